/*
 * Holds the drawable ids of two dot backgrounds and two digit sets, white and yellow, each with
 * images for 0 through 9 and a prefix image; callers read the static fields directly.
 */
package app.gift6;

import com.cydanix.R;

/**
 * Resource ids read by name. Each field points at the resource of the same name in R.
 */
public final class DotDrawableIds {
    public static final int dotBlackBg = R.drawable.dotBlackBg;
    public static final int dotDefault = R.drawable.dotDefault;
    /**
     * The ten white digit ids follow in order from 0 to 9 as separate fields, not an array, so
     * code that turns a digit value into an id has to map each value itself.
     */
    public static final int whiteNumber0 = R.drawable.whiteNumber0;
    public static final int whiteNumber1 = R.drawable.whiteNumber1;
    public static final int whiteNumber2 = R.drawable.whiteNumber2;
    public static final int whiteNumber3 = R.drawable.whiteNumber3;
    public static final int whiteNumber4 = R.drawable.whiteNumber4;
    public static final int whiteNumber5 = R.drawable.whiteNumber5;
    public static final int whiteNumber6 = R.drawable.whiteNumber6;
    public static final int whiteNumber7 = R.drawable.whiteNumber7;
    public static final int whiteNumber8 = R.drawable.whiteNumber8;
    public static final int whiteNumber9 = R.drawable.whiteNumber9;
    public static final int whiteNumberPrefix = R.drawable.whiteNumberPrefix;
    /**
     * The yellow set mirrors the white one name for name, so switching colour means switching the
     * prefix of every field read.
     */
    public static final int yellowNumber0 = R.drawable.yellowNumber0;
    public static final int yellowNumber1 = R.drawable.yellowNumber1;
    public static final int yellowNumber2 = R.drawable.yellowNumber2;
    public static final int yellowNumber3 = R.drawable.yellowNumber3;
    public static final int yellowNumber4 = R.drawable.yellowNumber4;
    public static final int yellowNumber5 = R.drawable.yellowNumber5;
    public static final int yellowNumber6 = R.drawable.yellowNumber6;
    public static final int yellowNumber7 = R.drawable.yellowNumber7;
    public static final int yellowNumber8 = R.drawable.yellowNumber8;
    public static final int yellowNumber9 = R.drawable.yellowNumber9;
    public static final int yellowNumberPrefix = R.drawable.yellowNumberPrefix;

    /**
     * Private, so the class only holds constants and is never instantiated.
     */
    private DotDrawableIds() {
    }
}
