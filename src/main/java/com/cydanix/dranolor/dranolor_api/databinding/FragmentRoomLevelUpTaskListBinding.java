/*
 * Gives typed access to the views of the room level-up task list layout. inflate builds the tree
 * from LiveResourceIds.fragmentRoomLevelUpTaskList, adds it to the parent only when asked, and
 * passes it to bind. bind finds the container, recycler and title below the root and stores them,
 * with the root, in one object whose fields are all final. getRoot returns that ConstraintLayout
 * for the caller to attach or display.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydanix.dranolor.dranolor_api.ViewIds2;
import com.cydanix.dranolor.dranolor_api.LiveResourceIds;

public final class FragmentRoomLevelUpTaskListBinding implements ViewBinding {
    @NonNull
    public final LinearLayout layoutContainer;
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final RecyclerView taskRecyclerView;
    @NonNull
    public final TextView titleTextView;

    public FragmentRoomLevelUpTaskListBinding(@NonNull ConstraintLayout constraintLayout, @NonNull LinearLayout linearLayout, @NonNull RecyclerView recyclerView, @NonNull TextView textView) {
        this.rootView = constraintLayout;
        this.layoutContainer = linearLayout;
        this.taskRecyclerView = recyclerView;
        this.titleTextView = textView;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static FragmentRoomLevelUpTaskListBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // Passing viewGroup with attachToRoot false lets the inflater build layout params for the
        // new root from the parent without adding it, and viewGroup may be null here.
        View inflate = layoutInflater.inflate(LiveResourceIds.fragmentRoomLevelUpTaskList, viewGroup, false);
        if (attachToParent) {
            // Only reached when attachToParent is true, which therefore needs a non-null
            // viewGroup.
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @NonNull
    public static FragmentRoomLevelUpTaskListBinding bind(@NonNull View view) {
        // i is reassigned before each lookup, so it names the view being searched for; if the
        // recycler lookup returns null, i still holds levelUpTaskRecyclerView and the exception
        // below reports that name.
        int i = ViewIds2.levelUpTaskContainer;
        LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, i);
        if (linearLayout != null) {
            i = ViewIds2.levelUpTaskRecyclerView;
            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, i);
            if (recyclerView != null) {
                i = ViewIds2.levelUpTaskTitle;
                TextView textView = (TextView) ViewBindings.findChildViewById(view, i);
                if (textView != null) {
                    // The root is cast without a check, so a layout whose root is not a
                    // ConstraintLayout throws ClassCastException here instead of the missing-view
                    // exception.
                    return new FragmentRoomLevelUpTaskListBinding((ConstraintLayout) view, linearLayout, recyclerView, textView);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
