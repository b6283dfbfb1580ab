/*
 * Gives typed access to the seven child views of the invite-to-mic dialog layout plus its
 * FrameLayout root. inflate builds the layout from LiveResourceIds.friend_live_dialog_invite_mic
 * and passes the root to bind. bind resolves the dialog title, two StateButtons, content layout,
 * icon and two texts in that fixed order. The first id that cannot be found stops the lookups and
 * becomes the message of a NullPointerException, so a binding object only comes out of bind when
 * all seven views were found.
 */
package com.cydanix.dranolor.dranolor_api.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydanix.dranolor.dranolor_api.LiveResourceIds;
import com.cydanix.dranolor.dranolor_api.ViewIds2;
import com.alrivio.core.uikit.view.stateview.StateButton;

public final class DranoLorDialogInviteMicBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final StateButton confirmButton;

    @NonNull
    public final StateButton cancelButton;

    @NonNull
    public final LinearLayout contentLayout;

    @NonNull
    public final ImageView iconView;

    /**
     * Found by ViewIds2.tv_title, which is a separate view from the dialog title held in
     * titleText.
     */
    @NonNull
    public final TextView firstText;

    @NonNull
    public final TextView secondText;

    /**
     * Assigns each argument to its field unchanged; callers outside bind must themselves supply
     * views from the same hierarchy.
     */
    public DranoLorDialogInviteMicBinding(@NonNull FrameLayout rootView,
            @NonNull TextView titleText, @NonNull StateButton confirmButton,
            @NonNull StateButton cancelButton, @NonNull LinearLayout contentLayout,
            @NonNull ImageView iconView, @NonNull TextView firstText,
            @NonNull TextView secondText) {
        this.rootView = rootView;
        this.titleText = titleText;
        this.confirmButton = confirmButton;
        this.cancelButton = cancelButton;
        this.contentLayout = contentLayout;
        this.iconView = iconView;
        this.firstText = firstText;
        this.secondText = secondText;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DranoLorDialogInviteMicBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The third argument is false so inflation never attaches; the addView afterwards does it
        // only when attachToParent is true, and then parent must be non-null.
        View root = inflater.inflate(LiveResourceIds.friend_live_dialog_invite_mic, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DranoLorDialogInviteMicBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing id is reported.
        int id;
        missingId: {
            id = ViewIds2.tv_dialog_title;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = ViewIds2.confirm_btn;
            StateButton confirmButton = ViewBindings.findChildViewById(rootView, id);
            if (confirmButton == null) {
                break missingId;
            }

            id = ViewIds2.cancel_btn;
            StateButton cancelButton = ViewBindings.findChildViewById(rootView, id);
            if (cancelButton == null) {
                break missingId;
            }

            id = ViewIds2.content_layout;
            LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
            if (contentLayout == null) {
                break missingId;
            }

            id = ViewIds2.iv_icon;
            ImageView iconView = ViewBindings.findChildViewById(rootView, id);
            if (iconView == null) {
                break missingId;
            }

            id = ViewIds2.tv_title;
            TextView firstText = ViewBindings.findChildViewById(rootView, id);
            if (firstText == null) {
                break missingId;
            }

            id = ViewIds2.tv_second_text;
            TextView secondText = ViewBindings.findChildViewById(rootView, id);
            if (secondText == null) {
                break missingId;
            }

            // The root is cast to FrameLayout only here, after all lookups succeed; a root of
            // another type throws ClassCastException instead of the missing-view error.
            return new DranoLorDialogInviteMicBinding((FrameLayout) rootView, titleText,
                    confirmButton, cancelButton, contentLayout, iconView, firstText, secondText);
        }
        // Reached only by a break; for example, if iv_icon is absent, the first four lookups
        // succeed, id equals ViewIds2.iv_icon, and its resource name ends the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
