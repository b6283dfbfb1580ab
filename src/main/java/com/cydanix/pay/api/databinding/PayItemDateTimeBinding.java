/*
 * Binds an already inflated row holding one date text view under a ConstraintLayout root. bind
 * looks that view up, builds the binding if it is present, and otherwise throws a
 * NullPointerException naming the missing resource.
 */
package com.cydanix.pay.api.databinding;

import app.ids.ViewIds;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class PayItemDateTimeBinding implements ViewBinding {
    @NonNull
    public final TextView dateView;

    @NonNull
    public final ConstraintLayout root;

    public PayItemDateTimeBinding(@NonNull ConstraintLayout root, @NonNull TextView dateView) {
        this.root = root;
        this.dateView = dateView;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static PayItemDateTimeBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first required view that is missing.
        int id;
        missingId: {
            // The lookup id is dateTimeView while the field is named dateView, so a missing view
            // is reported under the dateTimeView resource.
            id = ViewIds.dateTimeView;
            TextView dateView = ViewBindings.findChildViewById(rootView, id);
            if (dateView == null) {
                break missingId;
            }

            // The root is cast to ConstraintLayout, which the row's top view must be.
            return new PayItemDateTimeBinding((ConstraintLayout) rootView, dateView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
