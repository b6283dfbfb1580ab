/*
 * Binds an already inflated record row with title, subtitle and amount text views under a
 * ConstraintLayout root. bind looks them up in that order, and only when all three are found does
 * it call the constructor. It passes the root both as root and as rootView_. The first missing
 * view ends bind with a NullPointerException carrying its resource name.
 */
package com.cydanix.pay.api.databinding;

import app.ids.ViewIds;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class PayItemRecordBinding implements ViewBinding {
    @NonNull
    public final TextView amountView;

    @NonNull
    public final TextView titleView;

    @NonNull
    public final TextView subtitleView;

    @NonNull
    public final ConstraintLayout root;

    /**
     * When built by bind, this is the same object as root.
     */
    @NonNull
    public final ConstraintLayout rootView_;

    public PayItemRecordBinding(@NonNull ConstraintLayout root, @NonNull TextView titleView,
                                 @NonNull TextView subtitleView, @NonNull ConstraintLayout rootView_, @NonNull TextView amountView) {
        this.root = root;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.rootView_ = rootView_;
        this.amountView = amountView;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static PayItemRecordBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first required view that is missing.
        int id;
        missingId: {
            // Title and amount are found through the record-prefixed ids, so a missing one is
            // reported under those resource names.
            id = ViewIds.recordTitleView;
            TextView titleView = ViewBindings.findChildViewById(rootView, id);
            if (titleView == null) {
                break missingId;
            }

            id = ViewIds.subtitleView;
            TextView subtitleView = ViewBindings.findChildViewById(rootView, id);
            if (subtitleView == null) {
                break missingId;
            }

            id = ViewIds.recordAmountView;
            TextView amountView = ViewBindings.findChildViewById(rootView, id);
            if (amountView == null) {
                break missingId;
            }

            // The single root view fills both root and rootView_, and both casts require it to be
            // a ConstraintLayout.
            return new PayItemRecordBinding((ConstraintLayout) rootView, titleView, subtitleView,
                    (ConstraintLayout) rootView, amountView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
