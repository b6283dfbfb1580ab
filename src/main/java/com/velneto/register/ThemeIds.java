/*
 * Holds one named int constant, which javac inlines into callers.
 */
package com.velneto.register;

public final class ThemeIds {
    public static final int themeValue = 2131952262;
}
