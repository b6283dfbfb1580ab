/*
 * Binds the star task dialog layout: five TextViews, a LinearLayout and a nested binding for an
 * included item layout, all under a ConstraintLayout root. inflate builds the tree from
 * LiveResourceIds.public_live_dialog_star_task and passes the root to bind. bind checks the
 * children in a fixed order. For the included view it delegates to
 * PublicLiveDialogStarTaskItemBinding.bind before continuing with the rest, so the item's own
 * inner text view must also exist.
 */
package com.cydanix.dranolor.dranolor_api.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydanix.dranolor.dranolor_api.LiveResourceIds;
import com.cydanix.dranolor.dranolor_api.ViewIds2;

public final class PublicLiveDialogStarTaskBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final TextView firstTextView;

    @NonNull
    public final TextView secondTextView;

    /**
     * Wraps the view found under star_task_item; that view's root and text view are reached
     * through this object, not through fields of this class.
     */
    @NonNull
    public final PublicLiveDialogStarTaskItemBinding itemBinding;

    @NonNull
    public final TextView thirdTextView;

    @NonNull
    public final LinearLayout linearLayout;

    @NonNull
    public final TextView fourthTextView;

    @NonNull
    public final TextView fifthTextView;

    /**
     * Stores all eight references without checks, in the same order bind passes them.
     */
    public PublicLiveDialogStarTaskBinding(@NonNull ConstraintLayout rootLayout,
            @NonNull TextView firstTextView,
            @NonNull TextView secondTextView,
            @NonNull PublicLiveDialogStarTaskItemBinding itemBinding,
            @NonNull TextView thirdTextView,
            @NonNull LinearLayout linearLayout,
            @NonNull TextView fourthTextView,
            @NonNull TextView fifthTextView) {
        this.rootLayout = rootLayout;
        this.firstTextView = firstTextView;
        this.secondTextView = secondTextView;
        this.itemBinding = itemBinding;
        this.thirdTextView = thirdTextView;
        this.linearLayout = linearLayout;
        this.fourthTextView = fourthTextView;
        this.fifthTextView = fifthTextView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    /**
     * The parent is used only for layout params during inflation; the root is added to it
     * afterwards when attachToParent is true, which requires a non-null parent.
     */
    @NonNull
    public static PublicLiveDialogStarTaskBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(LiveResourceIds.public_live_dialog_star_task, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }

        return bind(root);
    }

    @NonNull
    public static PublicLiveDialogStarTaskBinding bind(@NonNull View rootView) {

        // 静态绑定
        int viewID = ViewIds2.star_task_text_1;
        TextView firstTextView = ViewBindings.findChildViewById(rootView, viewID);
        if (firstTextView != null) {
            viewID = ViewIds2.star_task_text_2;
            TextView secondTextView = ViewBindings.findChildViewById(rootView, viewID);
            if (secondTextView != null) {
                viewID = ViewIds2.star_task_item;
                // Only the container of the included layout is found here; its inner text view is
                // resolved by the nested bind call that follows.
                View i_team_info_Binding = ViewBindings.findChildViewById(rootView, viewID);
                if (i_team_info_Binding != null) {
                    // If the item's text view is missing, the nested bind throws its own
                    // NullPointerException naming star_task_item_text, and that exception leaves
                    // this method before the outer throw is reached.
                    PublicLiveDialogStarTaskItemBinding itemBinding = PublicLiveDialogStarTaskItemBinding.bind(i_team_info_Binding);
                    viewID = ViewIds2.star_task_text_3;
                    TextView thirdTextView = ViewBindings.findChildViewById(rootView, viewID);
                    if (thirdTextView != null) {
                        viewID = ViewIds2.star_task_layout;
                        LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, viewID);
                        if (linearLayout != null) {
                            viewID = ViewIds2.star_task_text_4;
                            TextView fourthTextView = ViewBindings.findChildViewById(rootView, viewID);
                            if (fourthTextView != null) {
                                viewID = ViewIds2.star_task_text_5;
                                TextView fifthTextView = ViewBindings.findChildViewById(rootView, viewID);
                                if (fifthTextView != null) {
                                    // The root is cast only after all seven lookups succeed, so a
                                    // root of the wrong class surfaces as ClassCastException
                                    // rather than the missing-view error.
                                    return new PublicLiveDialogStarTaskBinding((ConstraintLayout) rootView, firstTextView, secondTextView, itemBinding, thirdTextView, linearLayout, fourthTextView, fifthTextView);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when one of the outer lookups returned null; viewID then names that view,
        // for example star_task_layout when the three texts and the item were found.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(viewID)));
    }

}
