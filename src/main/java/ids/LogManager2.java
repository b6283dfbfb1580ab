/*
 * Layout resource ids from R.layout, one static final int for each of ten screen or dialog
 * layouts, so callers can inflate them by name through this class; the private constructor blocks
 * instances.
 */
package ids;

import com.cydanix.R;

/**
 * Resource ids read by name. Each field points at the resource of the same name in R.
 */
public final class LogManager2 {
    /**
     * These are R.layout ids, not view ids, so they name whole layout files rather than views
     * inside one.
     */
    public static final int devFragmentBrowser = R.layout.devFragmentBrowser;
    public static final int dialogBindInviter = R.layout.dialogBindInviter;
    public static final int dialogChangeLanguage = R.layout.dialogChangeLanguage;
    public static final int dialogInputInviteCode = R.layout.dialogInputInviteCode;
    public static final int dialogInviteFriend = R.layout.dialogInviteFriend;
    public static final int fragmentBlackList = R.layout.fragmentBlackList;
    public static final int fragmentMemberSetting = R.layout.fragmentMemberSetting;
    public static final int fragmentMemberSettingLanguage = R.layout.fragmentMemberSettingLanguage;
    public static final int fragmentMemberSettingNotification = R.layout.fragmentMemberSettingNotification;
    public static final int fragmentMemberSettingPrivacy = R.layout.fragmentMemberSettingPrivacy;

    private LogManager2() {
    }
}
