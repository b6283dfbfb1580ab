/*
 * Wraps the layout PayViewTypes.payFailFeedbackDialog, whose root is a StateLinearLayout holding
 * an icon and a RecyclerView. inflate builds the tree and then calls bind, which looks up the icon
 * first and the list second. The binding is constructed only if both are found. Otherwise a
 * NullPointerException reports the missing one by resource name.
 */
package com.cydanix.pay.api.databinding;

import app.ids.PayViewTypes;
import app.ids.ViewIds;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alrivio.core.uikit.view.stateview.StateLinearLayout;

public final class PayFailFeedbackDialogBinding implements ViewBinding {
    @NonNull
    public final ImageView iconView;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final StateLinearLayout root;

    public PayFailFeedbackDialogBinding(@NonNull StateLinearLayout root, @NonNull ImageView iconView,
                                     @NonNull RecyclerView recyclerView) {
        this.root = root;
        this.iconView = iconView;
        this.recyclerView = recyclerView;
    }

    @NonNull
    @Override
    public StateLinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static PayFailFeedbackDialogBinding inflate(@NonNull LayoutInflater inflater,
                                                   @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params here; attaching waits for the check below, which
        // needs a non-null parent.
        View root = inflater.inflate(PayViewTypes.payFailFeedbackDialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PayFailFeedbackDialogBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first required view that is missing.
        int id;
        missingId: {
            // The icon comes from ViewIds.feedbackIconView, so a missing icon is reported under
            // that resource name.
            id = ViewIds.feedbackIconView;
            ImageView iconView = ViewBindings.findChildViewById(rootView, id);
            if (iconView == null) {
                break missingId;
            }

            id = ViewIds.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            // The root is cast to StateLinearLayout, so this binding only works for layouts whose
            // top view has that type.
            return new PayFailFeedbackDialogBinding((StateLinearLayout) rootView, iconView, recyclerView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
