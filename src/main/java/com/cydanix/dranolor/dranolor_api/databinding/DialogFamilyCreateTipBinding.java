/*
 * Binds the dialog_family_create_tip layout, exposing its ConstraintLayout root twice and
 * resolving four text views by id. inflate builds the tree and passes it to bind. bind casts the
 * root before any lookup, then resolves the text views in order and throws on the first missing
 * one.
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

public final class DialogFamilyCreateTipBinding implements ViewBinding {
    /**
     * clRootView and rootView are the same object, both set from the cast root in bind.
     */
    @NonNull
    public final ConstraintLayout clRootView;
    @NonNull
    public final TextView tvNotice;
    @NonNull
    public final TextView tvRewriteRoomType;
    @NonNull
    public final TextView tvTips1;
    /**
     * tvTips1Sub is filled from the view with id tv_notice, while tvNotice is filled from
     * tv_tip_notice.
     */
    @NonNull
    public final TextView tvTips1Sub;
    @NonNull
    public final ConstraintLayout rootView;

    public DialogFamilyCreateTipBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout clRootView, @NonNull TextView tvNotice, @NonNull TextView tvRewriteRoomType, @NonNull TextView tvTips1, @NonNull TextView tvTips1Sub) {
        this.rootView = rootView;
        this.clRootView = clRootView;
        this.tvNotice = tvNotice;
        this.tvRewriteRoomType = tvRewriteRoomType;
        this.tvTips1 = tvTips1;
        this.tvTips1Sub = tvTips1Sub;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    /**
     * Adds the root to parent only when attachToParent is true, and that path needs a non-null
     * parent.
     */
    @NonNull
    public static DialogFamilyCreateTipBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(LiveResourceIds.dialog_family_create_tip, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogFamilyCreateTipBinding bind(@NonNull View rootView) {
        // The cast runs before any lookup, so a root that is not a ConstraintLayout fails with
        // ClassCastException even when every child exists.
        ConstraintLayout constraintLayout = (ConstraintLayout) rootView;
        int i = ViewIds2.tv_tip_notice;
        TextView textView = (TextView) ViewBindings.findChildViewById(rootView, i);
        if (textView != null) {
            i = ViewIds2.tv_rewrite_room_type;
            TextView textView2 = (TextView) ViewBindings.findChildViewById(rootView, i);
            if (textView2 != null) {
                i = ViewIds2.tv_tips1;
                TextView textView3 = (TextView) ViewBindings.findChildViewById(rootView, i);
                if (textView3 != null) {
                    i = ViewIds2.tv_notice;
                    TextView textView4 = (TextView) ViewBindings.findChildViewById(rootView, i);
                    if (textView4 != null) {
                        return new DialogFamilyCreateTipBinding(constraintLayout, constraintLayout, textView, textView2, textView3, textView4);
                    }
                }
            }
        }
        // Example: if only tv_notice is missing, the first three lookups succeed and the message
        // names tv_notice.
        String resourceName = rootView.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
