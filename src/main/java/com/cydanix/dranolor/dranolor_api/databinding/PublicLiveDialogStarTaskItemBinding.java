/*
 * Binds an included item layout made of a ConstraintLayout root and one TextView. It has no
 * inflate method, so it is built from an already inflated view, as
 * PublicLiveDialogStarTaskBinding.bind does for its star_task_item child.
 */
package com.cydanix.dranolor.dranolor_api.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydanix.dranolor.dranolor_api.ViewIds2;

public final class PublicLiveDialogStarTaskItemBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final TextView textView;

    public PublicLiveDialogStarTaskItemBinding(@NonNull ConstraintLayout rootLayout,
            @NonNull TextView textView) {
        this.rootLayout = rootLayout;
        this.textView = textView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static PublicLiveDialogStarTaskItemBinding bind(@NonNull View rootView) {

        // 静态绑定
        int viewID = ViewIds2.star_task_item_text;
        TextView textView = ViewBindings.findChildViewById(rootView, viewID);
        if (textView != null) {
            // Throws ClassCastException if the given view is not a ConstraintLayout, even though
            // its text view was found.
            return new PublicLiveDialogStarTaskItemBinding((ConstraintLayout) rootView, textView);
        }
        // The message names star_task_item_text, the only ID this bind checks.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(viewID)));
    }

}
