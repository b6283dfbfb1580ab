/*
 * Binds the invite row, whose root is a LinearLayout. inflate builds
 * item_room_online_member_invite, and bind collects six children by id before calling the
 * constructor. The lookups run in a fixed order and stop at the first miss, throwing with that
 * id's resource name, so a returned binding never holds a null view.
 */
package com.cydanix.dranolor.dranolor_api.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydanix.dranolor.dranolor_api.LiveResourceIds;
import com.cydanix.dranolor.dranolor_api.ViewIds2;

public final class ItemRoomOnlineMemberInviteBinding implements ViewBinding {

    @NonNull
    public final ImageView ivFirst;

    @NonNull
    public final ImageView ivSecond;

    @NonNull
    public final FrameLayout layoutFlag;

    /**
     * A nested container found under layout_invite_container. It is a separate view from rootView,
     * which is the inflated root itself.
     */
    @NonNull
    public final LinearLayout rootContainer;

    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final TextView tvContent;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    @Override // androidx.viewbinding.ViewBinding
    public LinearLayout getRoot() {
        return this.rootView;
    }

    public ItemRoomOnlineMemberInviteBinding(@NonNull LinearLayout linearLayout, @NonNull TextView textView, @NonNull ImageView imageView, @NonNull ImageView imageView2, @NonNull FrameLayout frameLayout, @NonNull LinearLayout linearLayout2, @NonNull TextView textView2) {
        this.rootView = linearLayout;
        this.tvTitle = textView;
        this.ivFirst = imageView;
        this.ivSecond = imageView2;
        this.layoutFlag = frameLayout;
        this.rootContainer = linearLayout2;
        this.tvContent = textView2;
    }

    @NonNull
    public static ItemRoomOnlineMemberInviteBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // The parent is used only for layout params because attachToRoot is false. The view is
        // added to viewGroup afterwards when z is true, and a null viewGroup in that case throws
        // NullPointerException.
        View inflate = layoutInflater.inflate(LiveResourceIds.item_room_online_member_invite, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @NonNull
    public static ItemRoomOnlineMemberInviteBinding bind(@NonNull View view) {
        // i tracks the id being looked up. The images come from the shared ids iv_first and
        // iv_second, and the content text from tv_item_text, so with tv_invite_title found and
        // iv_first missing the message names iv_first.
        int i = ViewIds2.tv_invite_title;
        TextView textView = (TextView) ViewBindings.findChildViewById(view, i);
        if (textView != null) {
            i = ViewIds2.iv_first;
            ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, i);
            if (imageView != null) {
                i = ViewIds2.iv_second;
                ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(view, i);
                if (imageView2 != null) {
                    i = ViewIds2.layout_invite_flag;
                    FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(view, i);
                    if (frameLayout != null) {
                        i = ViewIds2.layout_invite_container;
                        LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, i);
                        if (linearLayout != null) {
                            i = ViewIds2.tv_item_text;
                            TextView textView2 = (TextView) ViewBindings.findChildViewById(view, i);
                            if (textView2 != null) {
                                // The cast of the root to LinearLayout happens only after all six
                                // lookups succeed.
                                return new ItemRoomOnlineMemberInviteBinding((LinearLayout) view, textView, imageView, imageView2, frameLayout, linearLayout, textView2);
                            }
                        }
                    }
                }
            }
        }
        // getResourceName converts the id left in i, which is the first one not found, into its
        // resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
