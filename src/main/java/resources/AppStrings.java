package resources;

import com.cydanix.R;

/**
 * Resource ids read by name (birthday picker: date units, zodiac signs, tip). Each field points at
 * the resource of the same name in R.
 */
public final class AppStrings {
    public static final int aquarius = R.string.aquarius;
    public static final int aries = R.string.aries;
    public static final int cancer = R.string.cancer;
    public static final int capricorn = R.string.capricorn;
    public static final int dayUnit = R.string.dayUnit;
    public static final int gemini = R.string.gemini;
    public static final int leo = R.string.leo;
    public static final int libra = R.string.libra;
    public static final int monthUnit = R.string.monthUnit;
    public static final int pisces = R.string.pisces;
    public static final int sagittarius = R.string.sagittarius;
    public static final int scorpio = R.string.scorpio;
    public static final int taurus = R.string.taurus;
    public static final int tipsText = R.string.tipsText;
    public static final int virgo = R.string.virgo;
    public static final int yearUnit = R.string.yearUnit;

    private AppStrings() {
    }
}
