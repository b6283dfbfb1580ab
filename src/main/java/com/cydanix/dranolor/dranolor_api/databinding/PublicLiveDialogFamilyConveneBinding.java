/*
 * Binds the family convene dialog layout into one holder: a FrameLayout root holding a submit
 * StateButton, an EditText and a title TextView. inflate creates the tree and delegates to bind.
 * bind looks up the three children in a fixed order and either returns a complete binding or
 * throws a NullPointerException for the first absent id.
 */
package com.cydanix.dranolor.dranolor_api.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydanix.dranolor.dranolor_api.LiveResourceIds;
import com.cydanix.dranolor.dranolor_api.ViewIds2;
import com.alrivio.core.uikit.view.stateview.StateButton;

public final class PublicLiveDialogFamilyConveneBinding implements ViewBinding {

    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final StateButton submitButton;

    @NonNull
    public final EditText inputText;

    @NonNull
    public final TextView titleText;

    /**
     * Parameters follow field order and are stored without null checks.
     */
    public PublicLiveDialogFamilyConveneBinding(@NonNull FrameLayout rootView,
                                                @NonNull StateButton submitButton,
                                                @NonNull EditText inputText,
                                                @NonNull TextView titleText) {
        this.rootView = rootView;
        this.submitButton = submitButton;
        this.inputText = inputText;
        this.titleText = titleText;
    }

    @NonNull
    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PublicLiveDialogFamilyConveneBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches the view itself. Attaching is done by addView only when
        // asked, so a null parent works only with attachToParent false.
        View root = inflater.inflate(LiveResourceIds.public_live_dialog_family_convene, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PublicLiveDialogFamilyConveneBinding bind(@NonNull View rootView) {
        // Lookups run button, then input, then title. If the button and input exist but the title
        // does not, id ends as convene_title_text and that name appears in the message.
        int id = ViewIds2.convene_submit_button;
        StateButton submitButton = ViewBindings.findChildViewById(rootView, id);
        if (submitButton != null) {
            id = ViewIds2.convene_input_text;
            EditText inputText = ViewBindings.findChildViewById(rootView, id);
            if (inputText != null) {
                id = ViewIds2.convene_title_text;
                TextView titleText = ViewBindings.findChildViewById(rootView, id);
                if (titleText != null) {
                    // The root is cast only after all three children are found, so a root of
                    // another type throws ClassCastException rather than the missing-view error.
                    return new PublicLiveDialogFamilyConveneBinding((FrameLayout) rootView, submitButton, inputText, titleText);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
