/*
 * Holds string resource ids for the settings, language, invite, share, notification and dialog
 * texts, each equal to the R.string entry of the same name. The fields are ids, not text. Resolve
 * them through getString or setText(int) so that the value for the current locale is used. Passing
 * one where a CharSequence is expected shows the number, not the words.
 */
package app.ids.group1;

import com.cydanix.R;

/**
 * Resource ids read by name. Each field points at the resource of the same name in R.
 */
public final class StringResIds {
    public static final int bindInviterSuccess = R.string.bindInviterSuccess;
    /**
     * cancel and cancelButtonText are two separate string resources. Changing the wording of one
     * leaves the other unchanged, and the same holds for confirmButtonText beside
     * exit_dialog_confirm.
     */
    public static final int cancel = R.string.cancel;
    public static final int cancelButtonText = R.string.cancelButtonText;
    public static final int changeLanguageMessage = R.string.changeLanguageMessage;
    public static final int confirmButtonText = R.string.confirmButtonText;
    public static final int copy_label = R.string.copy_label;
    public static final int copy_success_tip = R.string.copy_success_tip;
    public static final int exit_dialog_confirm = R.string.exit_dialog_confirm;
    public static final int exit_dialog_title = R.string.exit_dialog_title;
    public static final int greetTitle = R.string.greetTitle;
    public static final int host_certification_url_missing = R.string.host_certification_url_missing;
    /**
     * The empty and invalid invite-code tips are separate strings, so the check that chooses
     * between them decides which one the user sees.
     */
    public static final int invite_code_empty_tip = R.string.invite_code_empty_tip;
    public static final int invite_code_invalid_tip = R.string.invite_code_invalid_tip;
    public static final int languageLoadingProgress = R.string.languageLoadingProgress;
    public static final int languageTitle = R.string.languageTitle;
    public static final int notificationSettingTitle = R.string.notificationSettingTitle;
    /**
     * Off and on are two separate strings. Showing a state means choosing one id per state, not
     * building the text from a flag.
     */
    public static final int notificationStatusOff = R.string.notificationStatusOff;
    public static final int notificationStatusOn = R.string.notificationStatusOn;
    public static final int operations_dialog_content = R.string.operations_dialog_content;
    public static final int operations_dialog_link_label = R.string.operations_dialog_link_label;
    public static final int operations_dialog_title = R.string.operations_dialog_title;
    public static final int privacySettingTitle = R.string.privacySettingTitle;
    public static final int setting_title = R.string.setting_title;
    public static final int setting_version = R.string.setting_version;
    /**
     * share_content, share_title and share_copy_link_text are three independent resources. Any
     * placeholders inside them are set in the resource files, not here.
     */
    public static final int share_content = R.string.share_content;
    public static final int share_copy_link_text = R.string.share_copy_link_text;
    public static final int share_title = R.string.share_title;
    public static final int timeLabel = R.string.timeLabel;

    private StringResIds() {
    }
}
