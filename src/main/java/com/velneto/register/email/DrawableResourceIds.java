/*
 * Two int values set in a static block, so callers read them at run time instead of inlining them.
 */
package com.velneto.register.email;

public final class DrawableResourceIds {

    public static final int drawableFirst;

    public static final int drawableSecond;

    static {
        drawableFirst = 2131233601;
        drawableSecond = 2131233610;
    }

}
