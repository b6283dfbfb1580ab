/*
 * Binds string ids for profile editing, phone binding and captcha prompts, upload errors and
 * assorted labels, each to the R string of the same name. A field here and a field in another
 * class that read the same R entry hold the same int, so either can be used.
 */
package res;

import com.cydanix.R;

/**
 * Resource ids read by name. Each field points at the resource of the same name in R.
 */
public final class StringRes {
    public static final int ageUnit = R.string.ageUnit;
    public static final int avatar_update_success = R.string.avatar_update_success;
    public static final int bind_success = R.string.bind_success;
    public static final int binding_phone_number = R.string.binding_phone_number;
    public static final int claimReward = R.string.claimReward;
    public static final int claimed = R.string.claimed;
    public static final int detail_female_identity = R.string.detail_female_identity;
    public static final int detail_male_identity = R.string.detail_male_identity;
    public static final int edit_success = R.string.edit_success;
    /**
     * The male and female ids are separate from detail_male_identity and detail_female_identity,
     * so the short gender label and the identity text can be worded differently.
     */
    public static final int female = R.string.female;
    public static final int gameTitle = R.string.gameTitle;
    public static final int goTopUp = R.string.goTopUp;
    public static final int identity_auth_avatar_over_size = R.string.identity_auth_avatar_over_size;
    public static final int liveCountFormat = R.string.liveCountFormat;
    public static final int loadingText = R.string.loadingText;
    public static final int male = R.string.male;
    public static final int momentTitle = R.string.momentTitle;
    public static final int nameplatesPlaceholder = R.string.nameplatesPlaceholder;
    public static final int needMoreCoinsFormat = R.string.needMoreCoinsFormat;
    public static final int network_not_connected = R.string.network_not_connected;
    public static final int offlineText = R.string.offlineText;
    public static final int onlineTitle = R.string.onlineTitle;
    public static final int ownerLabel = R.string.ownerLabel;
    public static final int playersUnit = R.string.playersUnit;
    /**
     * please_phone_number, please_true_phone_number and please_the_captcha are three distinct ids.
     * Code that tells an empty number from a malformed one must pick the matching field.
     */
    public static final int please_phone_number = R.string.please_phone_number;
    public static final int please_the_captcha = R.string.please_the_captcha;
    public static final int please_true_phone_number = R.string.please_true_phone_number;
    public static final int pledgeText = R.string.pledgeText;
    public static final int profile_editing = R.string.profile_editing;
    /**
     * Reads the same R entry as RelationStrings.recommendTitle, so both fields hold an equal
     * value, and editing the resource changes the text shown through either.
     */
    public static final int recommendTitle = R.string.recommendTitle;
    public static final int see_the_captcha = R.string.see_the_captcha;
    public static final int send_captcha = R.string.send_captcha;
    public static final int system_busy = R.string.system_busy;
    public static final int u_select_too_big_file1 = R.string.u_select_too_big_file1;
    public static final int uhf_demo_toast_file_select_failed = R.string.uhf_demo_toast_file_select_failed;
    public static final int unlikeSuccess = R.string.unlikeSuccess;
    public static final int upload_avatar_failed = R.string.upload_avatar_failed;
    public static final int young_mode_not_supported = R.string.young_mode_not_supported;

    private StringRes() {
    }
}
