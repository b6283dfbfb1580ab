package com.cydanix.dranolor.dranolor_api;

import com.cydanix.R;

/**
 * Resource ids read by name. Each field points at the resource of the same name in R.
 */
public final class LocaleRes {
    public static final int label_dialog_family_title = R.string.label_dialog_family_title;
    public static final int my_friend = R.string.my_friend;
    public static final int my_lover = R.string.my_lover;
    public static final int text_title_official = R.string.text_title_official;
    public static final int user_action = R.string.user_action;
    public static final int user_reject_invite = R.string.user_reject_invite;

    private LocaleRes() {
    }
}
