// Stand-in for parts of the PictureSelector fork (com.luck.picture.lib) that the served
// io.github.lucksiege:pictureselector AAR does not have; the AAR's classes are used elsewhere.
package com.luck.picture.lib.config;

import android.graphics.drawable.Drawable;

/** Looks of the album-folder pop-up window. */
public class PicturePopWindowConfig {
    public final Drawable arrowUpDrawable;
    public final Drawable arrowDownDrawable;
    public final int maxHeight;
    public final int backgroundColor;
    public final int titleTextColor;
    public final int countTextColor;
    public final int checkedBackgroundColor;
    public final boolean darkMode;

    public PicturePopWindowConfig(Drawable arrowUpDrawable, Drawable arrowDownDrawable, int maxHeight, int backgroundColor,
                                  int titleTextColor, int countTextColor, int checkedBackgroundColor, boolean darkMode) {
        this.arrowUpDrawable = arrowUpDrawable;
        this.arrowDownDrawable = arrowDownDrawable;
        this.maxHeight = maxHeight;
        this.backgroundColor = backgroundColor;
        this.titleTextColor = titleTextColor;
        this.countTextColor = countTextColor;
        this.checkedBackgroundColor = checkedBackgroundColor;
        this.darkMode = darkMode;
    }
}
