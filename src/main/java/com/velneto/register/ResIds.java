/*
 * Gives two int constants fixed names for callers to use.
 */
package com.velneto.register;

public final class ResIds {
    public static final int valueOne = 2131099707;
    public static final int valueTwo = 2131100382;
}
