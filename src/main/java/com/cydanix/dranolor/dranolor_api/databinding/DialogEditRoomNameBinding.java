/*
 * Binds the dialog_edit_room_name layout: an EditText, a LinearLayout and a StateRelativeLayout,
 * clear, edit and close icons, a room name text view, and two StateTextView buttons. inflate
 * builds the tree and delegates to bind, which resolves the nine children in order and throws on
 * the first one that is missing. The resulting binding exposes each view through a final field,
 * and getRoot returns the ConstraintLayout root.
 */
package com.cydanix.dranolor.dranolor_api.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydanix.dranolor.dranolor_api.ViewIds2;
import com.cydanix.dranolor.dranolor_api.LiveResourceIds;
import com.alrivio.core.uikit.view.stateview.StateRelativeLayout;
import com.alrivio.core.uikit.view.stateview.StateTextView;

public final class DialogEditRoomNameBinding implements ViewBinding {
    @NonNull
    public final ImageView ivClear;
    @NonNull
    public final ImageView ivEditIcon;
    /**
     * ivRoomClose is filled from the view with id iv_close, the same id the create family binding
     * stores in its imageView10.
     */
    @NonNull
    public final ImageView ivRoomClose;
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final StateRelativeLayout rvMainInput;
    @NonNull
    public final StateTextView tvConfirmButton;
    @NonNull
    public final TextView tvRoomName;
    @NonNull
    public final StateTextView tvSkipButton;
    /**
     * tvTxtRoomName is an EditText despite the tv prefix, so it is the editable field, not a plain
     * label.
     */
    @NonNull
    public final EditText tvTxtRoomName;
    @NonNull
    public final LinearLayout tvTxtRoomNameLy;

    /**
     * Parameter order differs from the field declaration order, and bind passes its locals in
     * parameter order.
     */
    public DialogEditRoomNameBinding(@NonNull ConstraintLayout rootView, @NonNull StateTextView tvConfirmButton, @NonNull StateTextView tvSkipButton, @NonNull LinearLayout tvTxtRoomNameLy, @NonNull EditText tvTxtRoomName, @NonNull StateRelativeLayout rvMainInput, @NonNull ImageView ivClear, @NonNull ImageView ivEditIcon, @NonNull ImageView ivRoomClose, @NonNull TextView tvRoomName) {
        this.rootView = rootView;
        this.tvConfirmButton = tvConfirmButton;
        this.tvSkipButton = tvSkipButton;
        this.tvTxtRoomNameLy = tvTxtRoomNameLy;
        this.tvTxtRoomName = tvTxtRoomName;
        this.rvMainInput = rvMainInput;
        this.ivClear = ivClear;
        this.ivEditIcon = ivEditIcon;
        this.ivRoomClose = ivRoomClose;
        this.tvRoomName = tvRoomName;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    /**
     * The root is added to parent only after inflation and only when attachToParent is true. A
     * true flag therefore requires a non-null parent.
     */
    @NonNull
    public static DialogEditRoomNameBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(LiveResourceIds.dialog_edit_room_name, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogEditRoomNameBinding bind(@NonNull View rootView) {
        // Buttons are resolved first, then the input views, then the icons and the room name text.
        // i tracks whichever id is being resolved.
        int i = ViewIds2.tv_confirm_button;
        StateTextView stateTextView = (StateTextView) ViewBindings.findChildViewById(rootView, i);
        if (stateTextView != null) {
            i = ViewIds2.tv_skip_button;
            StateTextView stateTextView2 = (StateTextView) ViewBindings.findChildViewById(rootView, i);
            if (stateTextView2 != null) {
                i = ViewIds2.tv_txt_room_name_ly;
                LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, i);
                if (linearLayout != null) {
                    i = ViewIds2.tv_txt_room_name;
                    EditText editText = (EditText) ViewBindings.findChildViewById(rootView, i);
                    if (editText != null) {
                        i = ViewIds2.rv_main_input;
                        StateRelativeLayout stateRelativeLayout = (StateRelativeLayout) ViewBindings.findChildViewById(rootView, i);
                        if (stateRelativeLayout != null) {
                            i = ViewIds2.iv_clear;
                            ImageView imageView = (ImageView) ViewBindings.findChildViewById(rootView, i);
                            if (imageView != null) {
                                i = ViewIds2.iv_edit_icon;
                                ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(rootView, i);
                                if (imageView2 != null) {
                                    i = ViewIds2.iv_close;
                                    ImageView imageView3 = (ImageView) ViewBindings.findChildViewById(rootView, i);
                                    if (imageView3 != null) {
                                        i = ViewIds2.tv_room_name;
                                        TextView textView = (TextView) ViewBindings.findChildViewById(rootView, i);
                                        if (textView != null) {
                                            // rootView must be a ConstraintLayout, or the cast
                                            // throws ClassCastException.
                                            return new DialogEditRoomNameBinding((ConstraintLayout) rootView, stateTextView, stateTextView2, linearLayout, editText, stateRelativeLayout, imageView, imageView2, imageView3, textView);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Example: if rv_main_input is absent, the four earlier views resolve, i stays at
        // rv_main_input, and the exception message carries its resource name.
        String resourceName = rootView.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
