/*
 * Binds the BFF bar layout, a RecyclerView and a title text, to typed fields. inflate builds the
 * views and passes the root to bind. bind requires both children and throws NullPointerException
 * naming the first missing id. No adapter or layout manager is set here; configuring recyclerView
 * is left to the caller.
 */
package com.cydanix.member.info.databinding;

import member.route.LayoutIds;
import member.route.ViewIds;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * 用户中心 BFF 栏视图
 */
public final class MemberInfoBffBarViewBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TextView titleText;

    public MemberInfoBffBarViewBinding(@NonNull ConstraintLayout root, @NonNull RecyclerView recyclerView, @NonNull TextView titleText) {
        this.root = root;
        this.recyclerView = recyclerView;
        this.titleText = titleText;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static MemberInfoBffBarViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated detached; when attachToParent is true, the root is added afterwards, which
        // requires parent to be non-null.
        View root = inflater.inflate(LayoutIds.member_info_bff_bar_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MemberInfoBffBarViewBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            // The list is looked up before the title, so if both are missing, the error names
            // bff_list.
            id = ViewIds.bff_list;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView != null) {
                id = ViewIds.bff_title_text;
                TextView titleText = ViewBindings.findChildViewById(rootView, id);
                if (titleText != null) {
                    return new MemberInfoBffBarViewBinding((ConstraintLayout) rootView, recyclerView, titleText);
                }
            }
            // Only reached after a null lookup; id still holds that lookup's id for the message
            // below.
            break missingId;
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
