/*
 * Wraps the inflated guide-screen layout: it finds each required child view once and keeps it in a
 * public final field, so callers reach views without repeated lookups. Callers either inflate the
 * layout through one of the two inflate methods or hand an existing root to bind. Both paths go
 * through bind, which checks every required child in a fixed order. It either returns a binding
 * whose fields are all non-null or throws naming the first missing view. The rootView and
 * rootLayout fields hold the same ConstraintLayout, and includeOtherContainer is a nested binding
 * built from an included sub-layout rather than a view.
 */
package cn.com.alrivio.login.api.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.alrivio.login.api.LoginResources;

import com.alrivio.core.uikit.view.UiKitHrefTextView;
import com.alrivio.core.uikit.view.UiKitLoadingView;

public final class LoginFragmentGuideBinding implements ViewBinding {
    /**
     * Same object as rootLayout, since bind passes the cast root for both; getRoot exposes it
     * under this name.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final Guideline glTop;

    @NonNull
    public final LinearLayout huaweiTips;

    /**
     * A binding over the included sub-layout, not a view; its own fields are resolved when bind
     * builds it.
     */
    @NonNull
    public final IncludeLoginFragmentOtherEntryBinding includeOtherContainer;

    @NonNull
    public final ImageView ivLogo;

    @NonNull
    public final UiKitLoadingView loadingView;

    @NonNull
    public final TextView loginBtnAction;

    @NonNull
    public final ImageView loginBtnIc;

    @NonNull
    public final FragmentContainerView loginFacebookBtn;

    @NonNull
    public final FragmentContainerView loginFacebookBtnOppoUse;

    @NonNull
    public final FragmentContainerView loginGoogleBtn;

    @NonNull
    public final FrameLayout loginHuaweiBtn;

    @NonNull
    public final ImageView loginTwitterBtn;

    @NonNull
    public final LinearLayout loginTypeContainer;

    @NonNull
    public final UiKitHrefTextView privacyView;

    /**
     * Not looked up by ID: bind fills it by casting the root view, so it refers to the same
     * instance that getRoot returns.
     */
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final ImageView topLogoIv;

    @NonNull
    public final TextView tvFeedback;

    @NonNull
    public final TextView tvHwTips;

    @NonNull
    public final TextView tvHwTipsGotIt;

    @NonNull
    public final TextView tvSlogan;

    @NonNull
    public final TextView tvTouristJoin;

    @NonNull
    public final LinearLayout userTermsLayout;

    /**
     * Private so that bind is the only way in, which guarantees each argument has passed bind's
     * null check before it is stored.
     */
    private LoginFragmentGuideBinding(@NonNull ConstraintLayout rootView, @NonNull Guideline glTop, @NonNull LinearLayout huaweiTips, @NonNull IncludeLoginFragmentOtherEntryBinding includeOtherContainer, @NonNull ImageView ivLogo, @NonNull UiKitLoadingView loadingView, @NonNull TextView loginBtnAction, @NonNull ImageView loginBtnIc, @NonNull FragmentContainerView loginFacebookBtn, @NonNull FragmentContainerView loginFacebookBtnOppoUse, @NonNull FragmentContainerView loginGoogleBtn, @NonNull FrameLayout loginHuaweiBtn, @NonNull ImageView loginTwitterBtn, @NonNull LinearLayout loginTypeContainer, @NonNull UiKitHrefTextView privacyView, @NonNull ConstraintLayout rootLayout, @NonNull ImageView topLogoIv, @NonNull TextView tvFeedback, @NonNull TextView tvHwTips, @NonNull TextView tvHwTipsGotIt, @NonNull TextView tvSlogan, @NonNull TextView tvTouristJoin, @NonNull LinearLayout userTermsLayout) {
        this.rootView = rootView;
        this.glTop = glTop;
        this.huaweiTips = huaweiTips;
        this.includeOtherContainer = includeOtherContainer;
        this.ivLogo = ivLogo;
        this.loadingView = loadingView;
        this.loginBtnAction = loginBtnAction;
        this.loginBtnIc = loginBtnIc;
        this.loginFacebookBtn = loginFacebookBtn;
        this.loginFacebookBtnOppoUse = loginFacebookBtnOppoUse;
        this.loginGoogleBtn = loginGoogleBtn;
        this.loginHuaweiBtn = loginHuaweiBtn;
        this.loginTwitterBtn = loginTwitterBtn;
        this.loginTypeContainer = loginTypeContainer;
        this.privacyView = privacyView;
        this.rootLayout = rootLayout;
        this.topLogoIv = topLogoIv;
        this.tvFeedback = tvFeedback;
        this.tvHwTips = tvHwTips;
        this.tvHwTipsGotIt = tvHwTipsGotIt;
        this.tvSlogan = tvSlogan;
        this.tvTouristJoin = tvTouristJoin;
        this.userTermsLayout = userTermsLayout;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    /**
     * Inflates with no parent, so the root is neither attached anywhere nor given layout params
     * from a parent.
     */
    @NonNull
    public static LoginFragmentGuideBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Precondition: parent must be non-null when attachToParent is true, because the attach step
     * calls parent.addView directly.
     */
    @NonNull
    public static LoginFragmentGuideBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates with attachToRoot false and attaches separately afterwards. Passing
        // parent still lets the inflater build layout params for the root, and keeping the
        // inflated root (not the parent) as the return value is what bind needs.
        View root = inflater.inflate(LoginResources.layout.login_fragment_guide, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LoginFragmentGuideBinding bind(@NonNull View rootView) {
        // Holds the ID of the lookup currently being tried; after a break it is the ID of the view
        // that was missing.
        int id;
        // Leaves the block with the ID of the first required view that is missing.
        missingId: {
            // Each step sets id before the lookup so a failure reports the right ID. The first
            // missing view in this order is the one reported, even if later ones are missing too.
            id = LoginResources.id.gl_top;
            Guideline glTop = ViewBindings.findChildViewById(rootView, id);
            if (glTop == null) {
                break missingId;
            }

            id = LoginResources.id.huaweiTips;
            LinearLayout huaweiTips = ViewBindings.findChildViewById(rootView, id);
            if (huaweiTips == null) {
                break missingId;
            }

            id = LoginResources.id.includeOtherContainer;
            // Looked up as a plain View because only its nested binding is stored.
            View includeOtherContainer = ViewBindings.findChildViewById(rootView, id);
            if (includeOtherContainer == null) {
                break missingId;
            }
            // The nested bind checks its own required children and can throw the same kind of
            // exception before any later view here is looked up.
            IncludeLoginFragmentOtherEntryBinding binding_includeOtherContainer = IncludeLoginFragmentOtherEntryBinding.bind(includeOtherContainer);

            id = LoginResources.id.iv_logo;
            ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
            if (ivLogo == null) {
                break missingId;
            }

            id = LoginResources.id.loading_view;
            UiKitLoadingView loadingView = ViewBindings.findChildViewById(rootView, id);
            if (loadingView == null) {
                break missingId;
            }

            id = LoginResources.id.login_btn_action;
            TextView loginBtnAction = ViewBindings.findChildViewById(rootView, id);
            if (loginBtnAction == null) {
                break missingId;
            }

            id = LoginResources.id.loginBtnIc;
            ImageView loginBtnIc = ViewBindings.findChildViewById(rootView, id);
            if (loginBtnIc == null) {
                break missingId;
            }

            id = LoginResources.id.login_facebook_btn;
            FragmentContainerView loginFacebookBtn = ViewBindings.findChildViewById(rootView, id);
            if (loginFacebookBtn == null) {
                break missingId;
            }

            id = LoginResources.id.login_facebook_btn_oppo_use;
            FragmentContainerView loginFacebookBtnOppoUse = ViewBindings.findChildViewById(rootView, id);
            if (loginFacebookBtnOppoUse == null) {
                break missingId;
            }

            id = LoginResources.id.loginGoogleBtn;
            FragmentContainerView loginGoogleBtn = ViewBindings.findChildViewById(rootView, id);
            if (loginGoogleBtn == null) {
                break missingId;
            }

            id = LoginResources.id.loginHuaweiBtn;
            FrameLayout loginHuaweiBtn = ViewBindings.findChildViewById(rootView, id);
            if (loginHuaweiBtn == null) {
                break missingId;
            }

            id = LoginResources.id.login_twitter_btn;
            ImageView loginTwitterBtn = ViewBindings.findChildViewById(rootView, id);
            if (loginTwitterBtn == null) {
                break missingId;
            }

            id = LoginResources.id.loginTypeContainer;
            LinearLayout loginTypeContainer = ViewBindings.findChildViewById(rootView, id);
            if (loginTypeContainer == null) {
                break missingId;
            }

            id = LoginResources.id.privacy_view;
            UiKitHrefTextView privacyView = ViewBindings.findChildViewById(rootView, id);
            if (privacyView == null) {
                break missingId;
            }

            // The root is taken by cast rather than by ID lookup; a root that is not a
            // ConstraintLayout fails here with ClassCastException instead of the missing-view
            // exception.
            ConstraintLayout rootLayout = (ConstraintLayout) rootView;

            id = LoginResources.id.top_logo_iv;
            ImageView topLogoIv = ViewBindings.findChildViewById(rootView, id);
            if (topLogoIv == null) {
                break missingId;
            }

            id = LoginResources.id.tv_feedback;
            TextView tvFeedback = ViewBindings.findChildViewById(rootView, id);
            if (tvFeedback == null) {
                break missingId;
            }

            id = LoginResources.id.tv_hw_tips;
            TextView tvHwTips = ViewBindings.findChildViewById(rootView, id);
            if (tvHwTips == null) {
                break missingId;
            }

            id = LoginResources.id.tv_hw_tips_got_it;
            TextView tvHwTipsGotIt = ViewBindings.findChildViewById(rootView, id);
            if (tvHwTipsGotIt == null) {
                break missingId;
            }

            id = LoginResources.id.tv_slogan;
            TextView tvSlogan = ViewBindings.findChildViewById(rootView, id);
            if (tvSlogan == null) {
                break missingId;
            }

            id = LoginResources.id.tv_tourist_join;
            TextView tvTouristJoin = ViewBindings.findChildViewById(rootView, id);
            if (tvTouristJoin == null) {
                break missingId;
            }

            id = LoginResources.id.user_terms_layout;
            LinearLayout userTermsLayout = ViewBindings.findChildViewById(rootView, id);
            if (userTermsLayout == null) {
                break missingId;
            }

            // Reached only when every lookup above found its view, so no field of the new binding
            // is null.
            return new LoginFragmentGuideBinding((ConstraintLayout) rootView, glTop, huaweiTips, binding_includeOtherContainer, ivLogo, loadingView, loginBtnAction, loginBtnIc, loginFacebookBtn, loginFacebookBtnOppoUse, loginGoogleBtn, loginHuaweiBtn, loginTwitterBtn, loginTypeContainer, privacyView, rootLayout, topLogoIv, tvFeedback, tvHwTips, tvHwTipsGotIt, tvSlogan, tvTouristJoin, userTermsLayout);
        }
        // Turns the numeric ID into its full resource name for the message; for example, if
        // tv_slogan is absent the message ends with the app package followed by ":id/tv_slogan".
        String missingId = rootView.getResources().getResourceName(id);
        // Throws rather than returning null, so a layout that lacks a required view fails at bind
        // time instead of at first use of a field.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
