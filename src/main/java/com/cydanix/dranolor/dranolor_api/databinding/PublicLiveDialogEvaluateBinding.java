/*
 * Holds typed references to the evaluate dialog's view tree: a StateLinearLayout root, a
 * RecyclerView and a submit StateButton. inflate builds the tree from the layout resource and
 * passes it to bind. bind resolves both children by id and returns the holder, or throws a
 * NullPointerException naming the first child it could not find.
 */
package com.cydanix.dranolor.dranolor_api.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydanix.dranolor.dranolor_api.LiveResourceIds;
import com.cydanix.dranolor.dranolor_api.ViewIds2;
import com.alrivio.core.uikit.view.stateview.StateButton;
import com.alrivio.core.uikit.view.stateview.StateLinearLayout;

public final class PublicLiveDialogEvaluateBinding implements ViewBinding {

    @NonNull
    public final StateLinearLayout rootView;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final StateButton submitButton;

    public PublicLiveDialogEvaluateBinding(@NonNull StateLinearLayout rootView,
                                           @NonNull RecyclerView recyclerView,
                                           @NonNull StateButton submitButton) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
        this.submitButton = submitButton;
    }

    @NonNull
    @Override
    public StateLinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PublicLiveDialogEvaluateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated with attach set to false so parent can still supply layout params. When
        // attachToParent is true, parent must be non-null, since addView is then called on it.
        View root = inflater.inflate(LiveResourceIds.public_live_dialog_evaluate, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PublicLiveDialogEvaluateBinding bind(@NonNull View rootView) {
        // id always holds the id being looked up, so the trailing throw names the view that was
        // missing.
        int id = ViewIds2.evaluate_recycler_view;
        RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
        if (recyclerView != null) {
            id = ViewIds2.evaluate_submit_button;
            StateButton submitButton = ViewBindings.findChildViewById(rootView, id);
            if (submitButton != null) {
                // The root is cast only after both children are found, so a root that is not a
                // StateLinearLayout throws ClassCastException instead.
                return new PublicLiveDialogEvaluateBinding((StateLinearLayout) rootView, recyclerView, submitButton);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
