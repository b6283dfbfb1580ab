package com.velneto.login.facebook;

import com.cydanix.R;

/**
 * Resource ids read by name. Each field points at the resource of the same name in R.
 */
public final class FacebookViewIds {
    public static final int avatar = R.id.avatar;
    public static final int badge = R.id.badge;
    public static final int divider = R.id.divider;
    public static final int name = R.id.name;
    public static final int title = R.id.title;
    public static final int tvCancel = R.id.tvCancel;
    public static final int userList = R.id.userList;

    private FacebookViewIds() {
    }
}
