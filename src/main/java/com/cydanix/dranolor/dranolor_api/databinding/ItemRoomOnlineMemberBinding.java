/*
 * Binds the online member row. inflate builds item_room_online_member, and bind finds five
 * children by id under the ConstraintLayout root before handing them to the constructor. The null
 * checks are nested, so the constructor runs only after every child is found; otherwise a
 * NullPointerException names the missing id.
 */
package com.cydanix.dranolor.dranolor_api.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydanix.dranolor.dranolor_api.LiveResourceIds;
import com.cydanix.dranolor.dranolor_api.ViewIds2;

public final class ItemRoomOnlineMemberBinding implements ViewBinding {

    @NonNull
    public final ImageView ivFirst;

    @NonNull
    public final ImageView ivSecond;

    @NonNull
    public final FrameLayout layoutFlag;

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final TextView tvContent;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    @Override // androidx.viewbinding.ViewBinding
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    /**
     * The argument order differs from the field order: the title comes right after the root and
     * the content comes last, matching the order in which bind looks them up.
     */
    public ItemRoomOnlineMemberBinding(@NonNull ConstraintLayout constraintLayout, @NonNull TextView textView, @NonNull ImageView imageView, @NonNull ImageView imageView2, @NonNull FrameLayout frameLayout, @NonNull TextView textView2) {
        this.rootView = constraintLayout;
        this.tvTitle = textView;
        this.ivFirst = imageView;
        this.ivSecond = imageView2;
        this.layoutFlag = frameLayout;
        this.tvContent = textView2;
    }

    @NonNull
    public static ItemRoomOnlineMemberBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // viewGroup only supplies layout params here, since attachToRoot is false. The view is
        // added to viewGroup only when z is true, which needs a non-null viewGroup or addView
        // throws NullPointerException.
        View inflate = layoutInflater.inflate(LiveResourceIds.item_room_online_member, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @NonNull
    public static ItemRoomOnlineMemberBinding bind(@NonNull View view) {
        // Each step overwrites i before its lookup. If tv_member_title, iv_member_first and
        // iv_member_second resolve but layout_member_flag does not, the exception reports
        // layout_member_flag.
        int i = ViewIds2.tv_member_title;
        TextView textView = (TextView) ViewBindings.findChildViewById(view, i);
        if (textView != null) {
            i = ViewIds2.iv_member_first;
            ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, i);
            if (imageView != null) {
                i = ViewIds2.iv_member_second;
                ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(view, i);
                if (imageView2 != null) {
                    i = ViewIds2.layout_member_flag;
                    FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(view, i);
                    if (frameLayout != null) {
                        i = ViewIds2.tv_member_content;
                        TextView textView2 = (TextView) ViewBindings.findChildViewById(view, i);
                        if (textView2 != null) {
                            // The root is cast to ConstraintLayout only after all lookups succeed,
                            // so a wrong root type shows up as ClassCastException only when every
                            // child exists.
                            return new ItemRoomOnlineMemberBinding((ConstraintLayout) view, textView, imageView, imageView2, frameLayout, textView2);
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
