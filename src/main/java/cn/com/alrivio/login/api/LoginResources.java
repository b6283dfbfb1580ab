/*
 * Groups resource ids for the login screens in nested classes named like R's own (drawable, id,
 * layout and string), so LoginResources.drawable.login_bg_dialog_bind reads the way
 * R.drawable.login_bg_dialog_bind does; LoginBindDialog uses that very id for its root background.
 * Each field copies the R field of the same name, so two holders that name the same resource hold
 * the same int. The class keeps no state and performs no lookups.
 */
package cn.com.alrivio.login.api;

import com.cydanix.R;

/**
 * Resource ids read by name. Each field points at the resource of the same name in R.
 */
public final class LoginResources {
    /**
     * Drawables for the bind dialog and the provider icons; an id goes to setBackgroundResource or
     * a similar call, which loads the drawable.
     */
    public static final class drawable {
        public static final int login_bg_dialog_bind = R.drawable.login_bg_dialog_bind;
        public static final int login_ic_facebook = R.drawable.login_ic_facebook;
        public static final int login_ic_google = R.drawable.login_ic_google;
        public static final int login_icon_bind_google = R.drawable.login_icon_bind_google;
    }
    /**
     * View ids from the login layouts. View binding derives its fields from the same names in
     * camelCase, so login_facebook_btn_oppo_use is binding.loginFacebookBtnOppoUse and root_bg is
     * binding.rootBg; a field here only compiles while some resource still declares that id.
     */
    public static final class id {
        public static final int bind = R.id.bind;
        public static final int button = R.id.button;
        public static final int close = R.id.close;
        public static final int facebook = R.id.facebook;
        public static final int gl_top = R.id.gl_top;
        public static final int google = R.id.google;
        public static final int huaweiTips = R.id.huaweiTips;
        public static final int includeOtherContainer = R.id.includeOtherContainer;
        public static final int iv_logo = R.id.iv_logo;
        public static final int loading_view = R.id.loading_view;
        public static final int loginBtnIc = R.id.loginBtnIc;
        public static final int loginGoogleBtn = R.id.loginGoogleBtn;
        public static final int loginGoogleBtn2 = R.id.loginGoogleBtn2;
        public static final int loginHuaweiBtn = R.id.loginHuaweiBtn;
        public static final int loginTypeContainer = R.id.loginTypeContainer;
        public static final int login_btn_action = R.id.login_btn_action;
        public static final int login_btn_email_action = R.id.login_btn_email_action;
        public static final int login_btn_email_ic = R.id.login_btn_email_ic;
        public static final int login_btn_ic = R.id.login_btn_ic;
        public static final int login_btn_tk_action = R.id.login_btn_tk_action;
        public static final int login_btn_tk_ic = R.id.login_btn_tk_ic;
        public static final int login_email_btn = R.id.login_email_btn;
        public static final int login_facebook_btn = R.id.login_facebook_btn;
        public static final int login_facebook_btn_oppo_use = R.id.login_facebook_btn_oppo_use;
        public static final int login_tk_btn = R.id.login_tk_btn;
        public static final int login_twitter_btn = R.id.login_twitter_btn;
        public static final int privacy_view = R.id.privacy_view;
        public static final int root_bg = R.id.root_bg;
        public static final int tiktok = R.id.tiktok;
        public static final int top_logo_iv = R.id.top_logo_iv;
        public static final int tv_content = R.id.tv_content;
        public static final int tv_feedback = R.id.tv_feedback;
        public static final int tv_hw_tips = R.id.tv_hw_tips;
        public static final int tv_hw_tips_got_it = R.id.tv_hw_tips_got_it;
        public static final int tv_slogan = R.id.tv_slogan;
        public static final int tv_title = R.id.tv_title;
        public static final int tv_tourist_join = R.id.tv_tourist_join;
        public static final int type = R.id.type;
        public static final int user_terms_layout = R.id.user_terms_layout;
    }
    /**
     * Layouts by name. The binding classes follow the same names, so login_dialog_bind is inflated
     * by LoginDialogBindBinding and login_fragment_guide by LoginFragmentGuideBinding.
     */
    public static final class layout {
        public static final int dialog_test_domain = R.layout.dialog_test_domain;
        public static final int include_login_fragment_other_entry = R.layout.include_login_fragment_other_entry;
        public static final int login_dialog_bind = R.layout.login_dialog_bind;
        public static final int login_dialog_bind_prompt = R.layout.login_dialog_bind_prompt;
        public static final int login_dialog_bind_success = R.layout.login_dialog_bind_success;
        public static final int login_fragment_bind_btn = R.layout.login_fragment_bind_btn;
        public static final int login_fragment_guide = R.layout.login_fragment_guide;
        public static final int login_fragment_horizontal_btn = R.layout.login_fragment_horizontal_btn;
    }
    /**
     * String ids, not text; the text is read through a resource lookup when it is shown.
     */
    public static final class string {
        public static final int login_bind_google = R.string.login_bind_google;
        public static final int login_facebook_login = R.string.login_facebook_login;
        public static final int login_google_login = R.string.login_google_login;
        public static final int login_got_it = R.string.login_got_it;
        public static final int login_if_you_want_cancel_account = R.string.login_if_you_want_cancel_account;
        public static final int login_not_support = R.string.login_not_support;
        public static final int login_this_account_is_in_appeal_status = R.string.login_this_account_is_in_appeal_status;
        public static final int login_your_account_cancellation_is_accepted = R.string.login_your_account_cancellation_is_accepted;
        /**
         * The field name always equals the R name, so these two keep their own naming rather than
         * a login_ prefix.
         */
        public static final int member_avatar_jump_over = R.string.member_avatar_jump_over;
        public static final int moment_given_token = R.string.moment_given_token;
    }

    /**
     * This outer class is never instantiated; it only namespaces the nested holders.
     */
    private LoginResources() {
    }
}
