/*
 * Holds resource ids of three kinds in one class: colors (Black, primary, secondary, titleText),
 * view ids, and layouts for several member setting screens. Each is copied from the same-named R
 * field when the class initializes. Every field is a plain int with no resource-type annotation,
 * so the compiler will not stop a color id from being passed where a view id or layout is
 * expected. Callers must pick the API that matches each field's kind.
 */
package res;

import com.cydanix.R;

/**
 * Resource ids read by name. Each field points at the resource of the same name in R.
 */
public final class LogManager2 {
    /**
     * A color resource id, not a color value: it must be resolved through the resources before it
     * can be used as an ARGB int.
     */
    public static final int Black = R.color.Black;
    public static final int agree_text = R.id.agree_text;
    public static final int agreement_body_text = R.id.agreement_body_text;
    public static final int agreement_dialog_body = R.id.agreement_dialog_body;
    public static final int agreement_dialog_title = R.id.agreement_dialog_title;
    public static final int agreement_link_text = R.id.agreement_link_text;
    public static final int agreement_title_text = R.id.agreement_title_text;
    public static final int ali_body_text = R.id.ali_body_text;
    public static final int auth_action_text = R.id.auth_action_text;
    public static final int camera_preview = R.id.camera_preview;
    public static final int checkIcon = R.id.checkIcon;
    public static final int clickArea = R.id.clickArea;
    public static final int count_text = R.id.count_text;
    public static final int divider_view = R.id.divider_view;
    public static final int error_text = R.id.error_text;
    public static final int face_image = R.id.face_image;
    /**
     * These five are layout ids, meant for inflation rather than view lookup, even though they sit
     * among view ids in this class.
     */
    public static final int fragment_greet_setting = R.layout.fragment_greet_setting;
    public static final int fragment_member_setting = R.layout.fragment_member_setting;
    public static final int fragment_member_setting_language = R.layout.fragment_member_setting_language;
    public static final int fragment_member_setting_notification = R.layout.fragment_member_setting_notification;
    public static final int fragment_member_setting_privacy = R.layout.fragment_member_setting_privacy;
    public static final int hint_text = R.id.hint_text;
    public static final int primary = R.color.primary;
    public static final int progress_view = R.id.progress_view;
    public static final int result_action_text = R.id.result_action_text;
    public static final int result_detail_text = R.id.result_detail_text;
    public static final int result_image = R.id.result_image;
    public static final int result_message_text = R.id.result_message_text;
    public static final int result_title_text = R.id.result_title_text;
    public static final int secondary = R.color.secondary;
    public static final int status_text = R.id.status_text;
    public static final int step_text = R.id.step_text;
    public static final int timer_text = R.id.timer_text;
    public static final int tip_text = R.id.tip_text;
    /**
     * This is a color id even though it sits next to titleView. ViewIds has a field of the same
     * name that points at R.id.titleText, a different resource of a different kind.
     */
    public static final int titleText = R.color.titleText;
    public static final int titleView = R.id.titleView;
    public static final int title_bar = R.id.title_bar;

    private LogManager2() {
    }
}
