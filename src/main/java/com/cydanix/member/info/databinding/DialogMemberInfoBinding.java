/*
 * Holds view-binding references for the dialog_member_info layout, whose root FrameLayout is also
 * used as contentFrame, so both fields point to the same view; inflate creates the view and hands
 * it to bind, which casts it and builds the holder.
 */
package com.cydanix.member.info.databinding;

import member.route.LayoutIds;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

public final class DialogMemberInfoBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final FrameLayout contentFrame;

    public DialogMemberInfoBinding(@NonNull FrameLayout food, @NonNull FrameLayout contVal) {
        this.rootView = food;
        this.contentFrame = contVal;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogMemberInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated with attach set to false and added by hand afterwards, so a true attachToParent
        // with a null parent throws NullPointerException at addView.
        View root = inflater.inflate(LayoutIds.dialog_member_info, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogMemberInfoBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // A root that is not a FrameLayout throws ClassCastException here.
        FrameLayout contentFrame = (FrameLayout) rootView;

        return new DialogMemberInfoBinding((FrameLayout) rootView, contentFrame);
    }
}
