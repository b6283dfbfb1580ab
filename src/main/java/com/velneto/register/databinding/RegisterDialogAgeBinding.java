/*
 * Wraps the layout named by LayoutIds.ageDialogLayout and exposes its confirm button, spacer and
 * three UiKitWheelView children as typed fields. inflate builds the tree and hands it to bind.
 * bind resolves the five children by RegisterIds constants in the order wheelOne, confirmButton,
 * wheelTwo, spacer, wheelThree. The root is cast to ConstraintLayout only after every lookup
 * succeeds. The first missing child ends binding with a NullPointerException that names its id.
 */
package com.velneto.register.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alrivio.core.uikit.view.wheel.UiKitWheelView;
import com.velneto.register.LayoutIds;
import com.velneto.register.RegisterIds;

public final class RegisterDialogAgeBinding implements ViewBinding {
    @NonNull
    public final Button confirmButton;
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final Space spacer;
    @NonNull
    public final UiKitWheelView wheelOne;
    @NonNull
    public final UiKitWheelView wheelThree;
    @NonNull
    public final UiKitWheelView wheelTwo;

    /**
     * Parameters follow bind's lookup order rather than field order. Keep the two in step when
     * adding a view.
     */
    public RegisterDialogAgeBinding(@NonNull ConstraintLayout rootView, @NonNull UiKitWheelView wheelOne, @NonNull Button confirmButton, @NonNull UiKitWheelView wheelTwo, @NonNull Space spacer, @NonNull UiKitWheelView wheelThree) {
        this.rootLayout = rootView;
        this.wheelOne = wheelOne;
        this.confirmButton = confirmButton;
        this.wheelTwo = wheelTwo;
        this.spacer = spacer;
        this.wheelThree = wheelThree;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootLayout;
    }

    @NonNull
    public static RegisterDialogAgeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot false makes inflate return the new root, not parent, and bind needs that
        // root. Adding the root to parent is a separate step, and it requires a non-null parent
        // when attachToParent is true.
        View view = inflater.inflate(LayoutIds.ageDialogLayout, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static RegisterDialogAgeBinding bind(@NonNull View rootView) {
        int id = RegisterIds.wheelOne;
        UiKitWheelView wheelOne = (UiKitWheelView) ViewBindings.findChildViewById(rootView, id);
        if (wheelOne != null) {
            int id2 = RegisterIds.confirmButton;
            Button confirmButton = (Button) ViewBindings.findChildViewById(rootView, id2);
            if (confirmButton != null) {
                int id3 = RegisterIds.wheelTwo;
                UiKitWheelView wheelTwo = (UiKitWheelView) ViewBindings.findChildViewById(rootView, id3);
                if (wheelTwo != null) {
                    int id4 = RegisterIds.spacer;
                    Space spacer = (Space) ViewBindings.findChildViewById(rootView, id4);
                    if (spacer != null) {
                        int id5 = RegisterIds.wheelThree;
                        UiKitWheelView wheelThree = (UiKitWheelView) ViewBindings.findChildViewById(rootView, id5);
                        if (wheelThree != null) {
                            // The ConstraintLayout cast runs only here, after all lookups. A root
                            // of another type therefore throws ClassCastException, not the
                            // missing-view error.
                            return new RegisterDialogAgeBinding((ConstraintLayout) rootView, wheelOne, confirmButton, wheelTwo, spacer, wheelThree);
                        }
                        // The else branches record which lookup failed. A null wheelOne skips them
                        // all, because id already holds its id. Example: a missing spacer sets id
                        // to id4, so the message names RegisterIds.spacer.
                        id = id5;
                    } else {
                        id = id4;
                    }
                } else {
                    id = id3;
                }
            } else {
                id = id2;
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
