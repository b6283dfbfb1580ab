/*
 * Binds the follow dialog layout, a ConstraintLayout root, to typed references. These cover an
 * avatar view, close, coin and mode image views, three plain View elements and three TextViews.
 * inflate creates the tree and passes it to bind, which resolves the ten children in a fixed
 * nested order. A binding exists only when every child is found; otherwise bind throws a
 * NullPointerException naming the first missing id.
 */
package com.cydanix.dranolor.dranolor_api.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydanix.dranolor.dranolor_api.LiveResourceIds;
import com.cydanix.dranolor.dranolor_api.ViewIds2;
import com.alrivio.core.uikit.view.UiKitAvatarView;

public final class PublicLiveDialogFollowBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;

    /**
     * A UiKitAvatarView found first, by ViewIds2.follow_avatar_view. A view of another class under
     * that id fails the cast of the lookup result.
     */
    @NonNull
    public final UiKitAvatarView avatarView;

    /**
     * Held as a plain View, so any view class under ViewIds2.follow_center_guideline satisfies the
     * lookup; only its presence is checked.
     */
    @NonNull
    public final View centerGuideline;

    /**
     * ImageView from ViewIds2.follow_close_button.
     */
    @NonNull
    public final ImageView closeButton;

    /**
     * ImageView from ViewIds2.follow_coin_icon, resolved between the close and mode buttons.
     */
    @NonNull
    public final ImageView coinIcon;

    /**
     * ImageView from ViewIds2.follow_mode_button.
     */
    @NonNull
    public final ImageView modeButton;

    /**
     * A plain View like bottomLine. Only presence under ViewIds2.follow_top_line is required, not
     * a particular class.
     */
    @NonNull
    public final View topLine;

    /**
     * A plain View from ViewIds2.follow_bottom_line, looked up only once topLine was found.
     */
    @NonNull
    public final View bottomLine;

    /**
     * TextView from ViewIds2.follow_record_text.
     */
    @NonNull
    public final TextView recordText;

    /**
     * TextView from ViewIds2.follow_stage_text.
     */
    @NonNull
    public final TextView stageText;

    /**
     * TextView from ViewIds2.follow_price_text, the last child resolved.
     */
    @NonNull
    public final TextView priceText;

    /**
     * Parameters follow field order. Several share the ImageView, View or TextView types, so
     * swapping two arguments compiles but binds the wrong views. Nothing is checked for null here.
     */
    public PublicLiveDialogFollowBinding(@NonNull ConstraintLayout rootView,
                                         @NonNull UiKitAvatarView avatarView,
                                         @NonNull View centerGuideline,
                                         @NonNull ImageView closeButton,
                                         @NonNull ImageView coinIcon,
                                         @NonNull ImageView modeButton,
                                         @NonNull View topLine,
                                         @NonNull View bottomLine,
                                         @NonNull TextView recordText,
                                         @NonNull TextView stageText,
                                         @NonNull TextView priceText) {
        this.rootView = rootView;
        this.avatarView = avatarView;
        this.centerGuideline = centerGuideline;
        this.closeButton = closeButton;
        this.coinIcon = coinIcon;
        this.modeButton = modeButton;
        this.topLine = topLine;
        this.bottomLine = bottomLine;
        this.recordText = recordText;
        this.stageText = stageText;
        this.priceText = priceText;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        // Returns the root narrowed to ConstraintLayout.
        return rootView;
    }

    @NonNull
    public static PublicLiveDialogFollowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater does not attach, so layout params come from parent while attaching is left
        // to the addView call below.
        View root = inflater.inflate(LiveResourceIds.public_live_dialog_follow, parent, false);
        // With attachToParent true, parent must be non-null. If bind then throws, the view stays
        // added to parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PublicLiveDialogFollowBinding bind(@NonNull View rootView) {
        // id tracks each lookup. If only follow_stage_text is missing, the seven lookups before
        // recordText and recordText itself succeed, id is left as follow_stage_text, and the final
        // throw reports it.
        int id = ViewIds2.follow_avatar_view;
        UiKitAvatarView avatarView = ViewBindings.findChildViewById(rootView, id);
        if (avatarView != null) {
            id = ViewIds2.follow_center_guideline;
            View centerGuideline = ViewBindings.findChildViewById(rootView, id);
            if (centerGuideline != null) {
                id = ViewIds2.follow_close_button;
                ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
                if (closeButton != null) {
                    id = ViewIds2.follow_coin_icon;
                    ImageView coinIcon = ViewBindings.findChildViewById(rootView, id);
                    if (coinIcon != null) {
                        id = ViewIds2.follow_mode_button;
                        ImageView modeButton = ViewBindings.findChildViewById(rootView, id);
                        if (modeButton != null) {
                            id = ViewIds2.follow_top_line;
                            View topLine = ViewBindings.findChildViewById(rootView, id);
                            if (topLine != null) {
                                id = ViewIds2.follow_bottom_line;
                                View bottomLine = ViewBindings.findChildViewById(rootView, id);
                                if (bottomLine != null) {
                                    id = ViewIds2.follow_record_text;
                                    TextView recordText = ViewBindings.findChildViewById(rootView, id);
                                    if (recordText != null) {
                                        id = ViewIds2.follow_stage_text;
                                        TextView stageText = ViewBindings.findChildViewById(rootView, id);
                                        if (stageText != null) {
                                            id = ViewIds2.follow_price_text;
                                            TextView priceText = ViewBindings.findChildViewById(rootView, id);
                                            if (priceText != null) {
                                                // The root is cast only after all ten children are
                                                // found, so a root that is not a ConstraintLayout
                                                // throws ClassCastException instead of the
                                                // missing-view error.
                                                return new PublicLiveDialogFollowBinding((ConstraintLayout) rootView, avatarView, centerGuideline, closeButton, coinIcon, modeButton, topLine, bottomLine, recordText, stageText, priceText);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName converts the last assigned id into its resource name, using the root's
        // Resources.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
