/*
 * Binds a row view made of a divider and a message text under a ConstraintLayout root. bind finds
 * the divider first and then the message, constructs the binding only when both exist, and
 * otherwise throws a NullPointerException with the first missing resource name. It offers no
 * inflate method, so the row arrives already inflated.
 */
package com.cydanix.pay.api.databinding;

import app.ids.ViewIds;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class PayFailItemBinding implements ViewBinding {
    /**
     * Typed only as View, so any view type under ViewIds.dividerView is accepted.
     */
    @NonNull
    public final View dividerView;

    @NonNull
    public final TextView messageView;

    @NonNull
    public final ConstraintLayout root;

    public PayFailItemBinding(@NonNull ConstraintLayout root, @NonNull View dividerView,
            @NonNull TextView messageView) {
        this.root = root;
        this.dividerView = dividerView;
        this.messageView = messageView;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static PayFailItemBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first required view that is missing.
        int id;
        missingId: {
            id = ViewIds.dividerView;
            View dividerView = ViewBindings.findChildViewById(rootView, id);
            if (dividerView == null) {
                break missingId;
            }

            id = ViewIds.messageView;
            TextView messageView = ViewBindings.findChildViewById(rootView, id);
            if (messageView == null) {
                break missingId;
            }

            // The top view must be a ConstraintLayout, or this cast throws ClassCastException.
            return new PayFailItemBinding((ConstraintLayout) rootView, dividerView, messageView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
