/*
 * Gives typed access to the family member title item layout, a ConstraintLayout root with one
 * title text view. inflate creates the tree from
 * LiveResourceIds.fragmentTabFamilyMemberListItemTitle and passes it to bind, which requires that
 * single child.
 */
package com.cydanix.dranolor.dranolor_api.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydanix.dranolor.dranolor_api.ViewIds2;
import com.cydanix.dranolor.dranolor_api.LiveResourceIds;

public final class FragmentTabFamilyMemberListItemTitleBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final TextView titleTextView;

    public FragmentTabFamilyMemberListItemTitleBinding(@NonNull ConstraintLayout constraintLayout, @NonNull TextView textView) {
        this.rootView = constraintLayout;
        this.titleTextView = textView;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static FragmentTabFamilyMemberListItemTitleBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // The parent only supplies layout params here; attachToParent true also needs a non-null
        // viewGroup, since addView is then called on it.
        View inflate = layoutInflater.inflate(LiveResourceIds.fragmentTabFamilyMemberListItemTitle, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @NonNull
    public static FragmentTabFamilyMemberListItemTitleBinding bind(@NonNull View view) {
        // The title uses familyMemberItemText, the same ID the search member item binds as its
        // second text view, so both layouts must keep it on a TextView for the cast to hold.
        int i = ViewIds2.familyMemberItemText;
        TextView textView = (TextView) ViewBindings.findChildViewById(view, i);
        if (textView != null) {
            return new FragmentTabFamilyMemberListItemTitleBinding((ConstraintLayout) view, textView);
        }
        // Only one lookup exists, so when this is reached the message always names
        // familyMemberItemText.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
