package com.sky.rider.widget.tab;

/**
 * One bottom tab: its text and the icons for the selected and unselected states.
 */
public class BarEntity {
    private String text;
    /**
     * Drawable resource ids for the two states; BottomTabBar.select picks one per item.
     */
    private int selIcon;
    private int unSelIcon;

    public BarEntity(String text, int selIcon, int unSelIcon) {
        this.text = text;
        this.selIcon = selIcon;
        this.unSelIcon = unSelIcon;
    }

    public String getText() {
        return text;
    }

    public int getSelIcon() {
        return selIcon;
    }

    public int getUnSelIcon() {
        return unSelIcon;
    }
}
