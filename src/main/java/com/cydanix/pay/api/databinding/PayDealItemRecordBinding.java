/*
 * Binds an already inflated list-row view into typed fields: an icon, an arrow, date, amount,
 * status, type and remark text views. bind runs seven lookups in a fixed order and builds the
 * binding only when every one succeeds. Otherwise it throws a NullPointerException naming the
 * first missing resource. There is no inflate method, so the row is created elsewhere and handed
 * to bind.
 */
package com.cydanix.pay.api.databinding;

import app.ids.ViewIds;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class PayDealItemRecordBinding implements ViewBinding {
    @NonNull
    public final ImageView arrowView;

    @NonNull
    public final TextView dateView;

    @NonNull
    public final TextView amountView;

    @NonNull
    public final TextView statusView;

    @NonNull
    public final TextView typeView;

    @NonNull
    public final TextView remarkView;

    @NonNull
    public final ConstraintLayout root;

    /**
     * bind passes the same cast root for this field and for root, so a binding made by bind holds
     * one view under both names.
     */
    @NonNull
    public final ConstraintLayout rootView_;

    /**
     * Looked up by ViewIds.recordIconView, not an id with the field's name.
     */
    @NonNull
    public final ImageView iconView;

    public PayDealItemRecordBinding(@NonNull ConstraintLayout root, @NonNull ImageView iconView, @NonNull ImageView arrowView, @NonNull ConstraintLayout rootView_, @NonNull TextView dateView, @NonNull TextView amountView, @NonNull TextView statusView, @NonNull TextView typeView, @NonNull TextView remarkView) {
        this.root = root;
        this.iconView = iconView;
        this.arrowView = arrowView;
        this.rootView_ = rootView_;
        this.dateView = dateView;
        this.amountView = amountView;
        this.statusView = statusView;
        this.typeView = typeView;
        this.remarkView = remarkView;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static PayDealItemRecordBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first required view that is missing.
        int id;
        missingId: {
            // The error message uses this id's resource name, so a missing icon is reported under
            // the recordIconView resource rather than under iconView.
            id = ViewIds.recordIconView;
            ImageView iconView = ViewBindings.findChildViewById(rootView, id);
            if (iconView == null) {
                break missingId;
            }

            id = ViewIds.arrowView;
            ImageView arrowView = ViewBindings.findChildViewById(rootView, id);
            if (arrowView == null) {
                break missingId;
            }

            id = ViewIds.dateView;
            TextView dateView = ViewBindings.findChildViewById(rootView, id);
            if (dateView == null) {
                break missingId;
            }

            id = ViewIds.amountView;
            TextView amountView = ViewBindings.findChildViewById(rootView, id);
            if (amountView == null) {
                break missingId;
            }

            id = ViewIds.statusView;
            TextView statusView = ViewBindings.findChildViewById(rootView, id);
            if (statusView == null) {
                break missingId;
            }

            id = ViewIds.typeView;
            TextView typeView = ViewBindings.findChildViewById(rootView, id);
            if (typeView == null) {
                break missingId;
            }

            id = ViewIds.remarkView;
            TextView remarkView = ViewBindings.findChildViewById(rootView, id);
            if (remarkView == null) {
                break missingId;
            }

            // rootView is cast twice to the same type and passed as both root and rootView_. A top
            // view that is not a ConstraintLayout throws ClassCastException here.
            return new PayDealItemRecordBinding((ConstraintLayout) rootView, iconView, arrowView,
                    (ConstraintLayout) rootView, dateView, amountView, statusView, typeView, remarkView);
        }
        // Reached only when a lookup broke out, with id set to that lookup.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
