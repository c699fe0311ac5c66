/*
 * Builds a row of tab items from a list of BarEntity and keeps their look in step with the current
 * selection. setBars inflates one item per entity and marks the first one as chosen. A tap calls
 * select, which repaints every item's icon and text colour from the same list, and then notifies
 * the listener. The setters return this, so they can be chained.
 */
package com.sky.rider.widget.tab;

import android.content.Context;
import android.support.v4.app.FragmentManager;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sky.rider.R;

import java.util.List;

/**
 * Bottom tab bar: one icon-and-text item per BarEntity; a tap selects the item and reports its
 * index to the OnSelectListener.
 */
public class BottomTabBar extends LinearLayout {
    private FragmentManager manager;
    private OnSelectListener listener;

    public BottomTabBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public BottomTabBar setManager(FragmentManager manager) {
        this.manager = manager;
        return this;
    }

    public BottomTabBar setOnSelectListener(OnSelectListener listener) {
        this.listener = listener;
        return this;
    }

    /**
     * Builds one item per bar and selects the first.
     */
    public void setBars(final List<BarEntity> bars) {
        // Clears earlier items, so calling setBars again replaces the tabs instead of adding more.
        removeAllViews();
        for (int i = 0; i < bars.size(); i++) {
            View item = LayoutInflater.from(getContext()).inflate(R.layout.item_bottom_tab, this, false);
            ((TextView) item.findViewById(R.id.tab_tv)).setText(bars.get(i).getText());
            // Each click listener captures its own copy of the loop index.
            final int index = i;
            item.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The bar is repainted before the listener runs, so the listener already sees
                    // the new selection.
                    select(index, bars);
                    if (listener != null) {
                        listener.onSelect(index);
                    }
                }
            });
            addView(item);
        }
        // The first tab's selected look is set without calling the listener. An empty list selects
        // nothing.
        select(0, bars);
    }

    /**
     * Shows the item at position with its selected icon and colour, the others unselected.
     */
    public void select(int position, List<BarEntity> bars) {
        // Stops at whichever is shorter, the child views or the list, so a list that differs from
        // the built items cannot index past either.
        for (int i = 0; i < getChildCount() && i < bars.size(); i++) {
            View item = getChildAt(i);
            boolean selected = i == position;
            ((ImageView) item.findViewById(R.id.tab_iv)).setImageResource(
                    selected ? bars.get(i).getSelIcon() : bars.get(i).getUnSelIcon());
            ((TextView) item.findViewById(R.id.tab_tv)).setTextColor(ContextCompat.getColor(getContext(),
                    selected ? R.color.colorPrimary : R.color.colorGray));
        }
    }

    public interface OnSelectListener {
        void onSelect(int position);
    }
}
