/*
 * Holds a decoded icon bitmap and a display title, which CategoryAdapter reads when binding a grid
 * cell.
 */
package com.evritia.tinnhanyeuthuong.adapter;

import android.graphics.Bitmap;

public class CategoryItem {
    Bitmap icon;
    String title;

    public CategoryItem(Bitmap icon, String title) {
        this.icon = icon;
        this.title = title;
    }

    public Bitmap getIcon() {
        return icon;
    }

    public String getTitle() {
        return title;
    }
}
