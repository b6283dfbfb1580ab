/*
 * Gives typed access to the search member item layout: a LinearLayout root with two text views.
 * inflate creates the tree from LiveResourceIds.fragmentTabFamilyMemberListItemSearchMember and
 * passes it to bind. bind finds searchMemberText and familyMemberItemText below the root and
 * builds the binding with the root passed as both rootView and contentLayout.
 */
package com.cydanix.dranolor.dranolor_api.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydanix.dranolor.dranolor_api.ViewIds2;
import com.cydanix.dranolor.dranolor_api.LiveResourceIds;

public final class FragmentTabFamilyMemberListItemSearchMemberBinding implements ViewBinding {
    @NonNull
    public final LinearLayout contentLayout;
    @NonNull
    public final TextView firstTextView;
    @NonNull
    public final LinearLayout rootView;
    @NonNull
    public final TextView secondTextView;

    public FragmentTabFamilyMemberListItemSearchMemberBinding(@NonNull LinearLayout linearLayout, @NonNull LinearLayout linearLayout2, @NonNull TextView textView, @NonNull TextView textView2) {
        this.rootView = linearLayout;
        this.contentLayout = linearLayout2;
        this.firstTextView = textView;
        this.secondTextView = textView2;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static FragmentTabFamilyMemberListItemSearchMemberBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // viewGroup only supplies layout params; the addView below runs only when attachToParent
        // is true, so a null viewGroup is accepted only with attachToParent false.
        View inflate = layoutInflater.inflate(LiveResourceIds.fragmentTabFamilyMemberListItemSearchMember, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @NonNull
    public static FragmentTabFamilyMemberListItemSearchMemberBinding bind(@NonNull View view) {
        // The root layout also serves as the content layout
        LinearLayout linearLayout = (LinearLayout) view;
        // searchMemberText is looked up first, so if both text views are missing the exception
        // names it; familyMemberItemText is the same ID the title item binding requires.
        int i = ViewIds2.searchMemberText;
        TextView textView = (TextView) ViewBindings.findChildViewById(view, i);
        if (textView != null) {
            i = ViewIds2.familyMemberItemText;
            TextView textView2 = (TextView) ViewBindings.findChildViewById(view, i);
            if (textView2 != null) {
                // Passing linearLayout twice makes contentLayout and rootView the same object, so
                // padding or visibility changes through either field apply to the whole item.
                return new FragmentTabFamilyMemberListItemSearchMemberBinding(linearLayout, linearLayout, textView, textView2);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
