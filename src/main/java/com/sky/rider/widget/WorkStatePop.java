/*
 * A popup built from a layout with two choices that share one click listener, so the listener has
 * to tell the clicked view apart. It measures its content once to learn a fixed size, which it
 * exposes in width and height. update() colours the current state's choice with colorPrimary and
 * the other with colorText.
 */
package com.sky.rider.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.sky.rider.R;

/**
 * Popup to choose the work state: off duty (0) or working (1); the current one is
 * highlighted.
 */
public class WorkStatePop extends PopupWindow {
    /**
     * Measured size of the popup, used to place it.
     */
    public int width;
    public int height;
    /**
     * Kept for resolving the colours each time update() runs.
     */
    private Context mContext;
    private TextView noWorkTv;
    private TextView workTv;

    public WorkStatePop(Context context, int workState, View.OnClickListener listener) {
        mContext = context;
        // Inflated with no parent, so the popup's size comes from the measure below.
        View view = LayoutInflater.from(context).inflate(R.layout.pop_work_state, null);
        noWorkTv = view.findViewById(R.id.no_work_tv);
        workTv = view.findViewById(R.id.work_tv);
        noWorkTv.setOnClickListener(listener);
        workTv.setOnClickListener(listener);
        setContentView(view);
        // An UNSPECIFIED spec lets the content take its natural size, which then becomes the
        // popup's fixed width and height.
        view.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        width = view.getMeasuredWidth();
        height = view.getMeasuredHeight();
        setWidth(width);
        setHeight(height);
        // Focusable, outside-touchable and a transparent background together let a tap outside or
        // back dismiss the popup.
        setFocusable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        update(workState);
    }

    /**
     * Any value other than 0 or 1 leaves both choices in colorText; for example 1 gives workTv
     * colorPrimary and noWorkTv colorText.
     */
    public void update(int workState) {
        int current = ContextCompat.getColor(mContext, R.color.colorPrimary);
        int other = ContextCompat.getColor(mContext, R.color.colorText);
        noWorkTv.setTextColor(workState == 0 ? current : other);
        workTv.setTextColor(workState == 1 ? current : other);
    }
}
