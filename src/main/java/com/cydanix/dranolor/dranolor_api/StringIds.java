/*
 * Holds string resource ids as static int fields, each copied from the R.string entry of the same
 * name, so code that needs one of these ids can reach it through this class alone. Nothing here
 * loads or formats text; a field is only an id, and turning it into a string is left to whoever
 * passes it to the Android resource APIs.
 */
package com.cydanix.dranolor.dranolor_api;

import com.cydanix.R;

/**
 * Resource ids read by name. Each field points at the resource of the same name in R.
 */
public final class StringIds {
    public static final int andText = R.string.andText;
    public static final int blacklistBlockedText = R.string.blacklistBlockedText;
    public static final int blacklistUnblockedText = R.string.blacklistUnblockedText;
    public static final int bonusDurationFormat = R.string.bonusDurationFormat;
    public static final int cp_mic_seat_hint = R.string.cp_mic_seat_hint;
    public static final int family_role_1 = R.string.family_role_1;
    public static final int family_role_3 = R.string.family_role_3;
    public static final int family_role_4 = R.string.family_role_4;
    public static final int family_role_5 = R.string.family_role_5;
    public static final int family_role_6 = R.string.family_role_6;
    public static final int family_role_7 = R.string.family_role_7;
    public static final int family_role_8 = R.string.family_role_8;
    public static final int family_role_9 = R.string.family_role_9;
    public static final int invite = R.string.invite;
    public static final int invited = R.string.invited;
    public static final int mic_seat_hint = R.string.mic_seat_hint;
    public static final int musicIdleText = R.string.musicIdleText;
    public static final int musicOwnerText = R.string.musicOwnerText;
    public static final int onlineCountLabel = R.string.onlineCountLabel;
    public static final int rpLabel = R.string.rpLabel;
    public static final int summonSuccess = R.string.summonSuccess;
    public static final int weeklyNewFollowers = R.string.weeklyNewFollowers;
    public static final int zalvonor_relation_text = R.string.zalvonor_relation_text;

    /**
     * Private and empty, so the class is never instantiated and is used only through its static
     * fields.
     */
    private StringIds() {
    }
}
