/*
 * Binds the set password dialog layout to typed fields: two StateButtons, a PasswordEditText, a
 * TextView and the LinearLayout root. inflate builds the tree from
 * LiveResourceIds.public_live_dialog_set_password and passes its root to bind. bind checks the
 * required children in order and throws on the first one missing. The root is stored twice, as
 * rootLayout and as containerLayout.
 */
package com.cydanix.dranolor.dranolor_api.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydanix.dranolor.dranolor_api.LiveResourceIds;
import com.cydanix.dranolor.dranolor_api.ViewIds2;
import com.cydanix.dranolor.dranolor_api.view.PasswordEditText;
import com.alrivio.core.uikit.view.stateview.StateButton;

public final class PublicLiveDialogSetPasswordBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final StateButton firstButton;

    @NonNull
    public final StateButton secondButton;

    @NonNull
    public final PasswordEditText passwordEditText;

    /**
     * Same object as rootLayout: bind casts the root view and passes it to both constructor slots.
     */
    @NonNull
    public final LinearLayout containerLayout;

    @NonNull
    public final TextView textView;

    public PublicLiveDialogSetPasswordBinding(@NonNull LinearLayout rootLayout,
            @NonNull StateButton firstButton,
            @NonNull StateButton secondButton,
            @NonNull PasswordEditText passwordEditText,
            @NonNull LinearLayout containerLayout,
            @NonNull TextView textView) {
        this.rootLayout = rootLayout;
        this.firstButton = firstButton;
        this.secondButton = secondButton;
        this.passwordEditText = passwordEditText;
        this.containerLayout = containerLayout;
        this.textView = textView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootLayout;
    }

    /**
     * Inflation never attaches directly; the root is added to parent afterwards only when
     * attachToParent is true, which then needs a non-null parent.
     */
    @NonNull
    public static PublicLiveDialogSetPasswordBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(LiveResourceIds.public_live_dialog_set_password, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }

        return bind(root);
    }

    @NonNull
    public static PublicLiveDialogSetPasswordBinding bind(@NonNull View rootView) {

        // 静态绑定
        int viewID = ViewIds2.set_password_button_1;
        // Looked up first, so when several views are missing the message names
        // set_password_button_1 if it is among them.
        StateButton firstButton = ViewBindings.findChildViewById(rootView, viewID);
        if (firstButton != null) {
            viewID = ViewIds2.set_password_button_2;
            StateButton secondButton = ViewBindings.findChildViewById(rootView, viewID);
            if (secondButton != null) {
                viewID = ViewIds2.set_password_edit;
                PasswordEditText passwordEditText = ViewBindings.findChildViewById(rootView, viewID);
                if (passwordEditText != null) {
                    // The cast happens before the dialog_text lookup, so a root that is not a
                    // LinearLayout fails with ClassCastException even when the text view is
                    // present; ViewIds2.dialog_text is also the ID the shared music binding looks
                    // up.
                    LinearLayout containerLayout = (LinearLayout) rootView;
                    viewID = ViewIds2.dialog_text;
                    TextView textView = ViewBindings.findChildViewById(rootView, viewID);
                    if (textView != null) {
                        return new PublicLiveDialogSetPasswordBinding((LinearLayout) rootView, firstButton, secondButton, passwordEditText, containerLayout, textView);
                    }
                }
            }
        }
        // Names the ID last assigned to viewID: for example, set_password_edit when both buttons
        // were found but the edit field was not.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(viewID)));
    }

}
