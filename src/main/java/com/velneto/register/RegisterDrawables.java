/*
 * Holds the register module's drawable resource ids as static constants, each copied from
 * R.drawable when the class is initialized. Twelve of the fields are named after the zodiac signs.
 * The rest pair a selected and an unselected background, and a normal and a selected icon for each
 * gender.
 */
package com.velneto.register;

import com.cydanix.R;

/**
 * Resource ids read by name. Each field points at the resource of the same name in R.
 */
public final class RegisterDrawables {
    public static final int aquarius = R.drawable.aquarius;
    public static final int aries = R.drawable.aries;
    /**
     * The two selected backgrounds are per gender, but bgUnselected is a single id that serves
     * both.
     */
    public static final int bgFemaleSelected = R.drawable.bgFemaleSelected;
    public static final int bgMaleSelected = R.drawable.bgMaleSelected;
    public static final int bgUnselected = R.drawable.bgUnselected;
    public static final int cancer = R.drawable.cancer;
    public static final int capricorn = R.drawable.capricorn;
    public static final int chatGuideBackground = R.drawable.chatGuideBackground;
    public static final int defaultAvatar = R.drawable.defaultAvatar;
    public static final int gemini = R.drawable.gemini;
    public static final int icFemaleNormal = R.drawable.icFemaleNormal;
    public static final int icFemaleSelected = R.drawable.icFemaleSelected;
    public static final int icMaleNormal = R.drawable.icMaleNormal;
    public static final int icMaleSelected = R.drawable.icMaleSelected;
    public static final int leo = R.drawable.leo;
    public static final int libra = R.drawable.libra;
    public static final int pisces = R.drawable.pisces;
    public static final int sagittarius = R.drawable.sagittarius;
    public static final int scorpio = R.drawable.scorpio;
    public static final int taurus = R.drawable.taurus;
    public static final int virgo = R.drawable.virgo;

    /**
     * With a private constructor the class cannot be instantiated, and the constants are only read
     * statically.
     */
    private RegisterDrawables() {
    }
}
