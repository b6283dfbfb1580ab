/*
 * Binds a hint dialog layout: two StateButtons, a content ConstraintLayout, and title and content
 * text views, all under a RelativeLayout root. Two entry points lead to bind: inflate, which uses
 * no parent, and inflateAttached, which takes a parent that may or may not receive the view. bind
 * resolves each child by its ViewIds2 id and builds the binding only when all five are found.
 */
package com.cydanix.dranolor.dranolor_api.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydanix.dranolor.dranolor_api.LiveResourceIds;
import com.cydanix.dranolor.dranolor_api.ViewIds2;
import com.alrivio.core.uikit.view.stateview.StateButton;

public final class PublicLiveFamilyHintDialogBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;
    @NonNull
    public final StateButton startButton;
    @NonNull
    public final StateButton endButton;
    @NonNull
    public final ConstraintLayout dialogContentLayout;
    @NonNull
    public final TextView contentText;
    @NonNull
    public final TextView titleText;

    public PublicLiveFamilyHintDialogBinding(@NonNull RelativeLayout relativeLayout, @NonNull StateButton stateButton, @NonNull StateButton stateButton2, @NonNull ConstraintLayout constraintLayout, @NonNull TextView textView, @NonNull TextView textView2) {
        this.rootView = relativeLayout;
        this.startButton = stateButton;
        this.endButton = stateButton2;
        this.dialogContentLayout = constraintLayout;
        this.contentText = textView;
        this.titleText = textView2;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static PublicLiveFamilyHintDialogBinding bind(@NonNull View view) {
        String str = "Missing required view with ID: ";
        int i = ViewIds2.start_button;
        StateButton stateButton3 = (StateButton) ViewBindings.findChildViewById(view, i);
        if (stateButton3 != null) {
            i = ViewIds2.end_button;
            StateButton stateButton4 = (StateButton) ViewBindings.findChildViewById(view, i);
            if (stateButton4 != null) {
                i = ViewIds2.dialog_content_layout;
                ConstraintLayout constraintLayout2 = (ConstraintLayout) ViewBindings.findChildViewById(view, i);
                if (constraintLayout2 != null) {
                    i = ViewIds2.content_text;
                    TextView textView2 = (TextView) ViewBindings.findChildViewById(view, i);
                    if (textView2 != null) {
                        i = ViewIds2.title_text;
                        TextView textView3 = (TextView) ViewBindings.findChildViewById(view, i);
                        if (textView3 != null) {
                            // Unlike the screen bindings, this root is cast to RelativeLayout, so
                            // the layout's top view must be a RelativeLayout or this throws
                            // ClassCastException.
                            return new PublicLiveFamilyHintDialogBinding((RelativeLayout) view, stateButton3, stateButton4, constraintLayout2, textView2, textView3);
                        }
                    }
                }
            }
        }
        throw new NullPointerException(str.concat(view.getResources().getResourceName(i)));
    }

    @NonNull
    public static PublicLiveFamilyHintDialogBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflateAttached(layoutInflater, null, false);
    }

    @NonNull
    public static PublicLiveFamilyHintDialogBinding inflateAttached(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        View inflate = layoutInflater.inflate(LiveResourceIds.public_live_family_hint_dialog, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}
