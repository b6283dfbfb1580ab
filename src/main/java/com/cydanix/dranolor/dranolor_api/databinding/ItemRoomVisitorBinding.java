/*
 * Binds the visitor row. inflate builds item_room_visitor, attaches it only on request, and
 * delegates to bind. bind finds two images and two text views under a ConstraintLayout root,
 * stopping at the first missing id and throwing, so the constructor receives only non-null views.
 */
package com.cydanix.dranolor.dranolor_api.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydanix.dranolor.dranolor_api.LiveResourceIds;
import com.cydanix.dranolor.dranolor_api.ViewIds2;

public final class ItemRoomVisitorBinding implements ViewBinding {

    @NonNull
    public final ImageView ivFirst;

    @NonNull
    public final ImageView ivSecond;

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final TextView tvDesc;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    @Override // androidx.viewbinding.ViewBinding
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public ItemRoomVisitorBinding(@NonNull ConstraintLayout constraintLayout, @NonNull ImageView imageView, @NonNull ImageView imageView2, @NonNull TextView textView, @NonNull TextView textView2) {
        this.rootView = constraintLayout;
        this.ivFirst = imageView;
        this.ivSecond = imageView2;
        this.tvTitle = textView;
        this.tvDesc = textView2;
    }

    @NonNull
    public static ItemRoomVisitorBinding bind(@NonNull View view) {
        // tvTitle is read from tv_item_text, the same id the invite row uses for its content text.
        // i holds the id just tried, so if only tv_visitor_desc is missing, it is the id named in
        // the exception.
        int i = ViewIds2.iv_first;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, i);
        if (imageView != null) {
            i = ViewIds2.iv_second;
            ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(view, i);
            if (imageView2 != null) {
                i = ViewIds2.tv_item_text;
                TextView textView = (TextView) ViewBindings.findChildViewById(view, i);
                if (textView != null) {
                    i = ViewIds2.tv_visitor_desc;
                    TextView textView2 = (TextView) ViewBindings.findChildViewById(view, i);
                    if (textView2 != null) {
                        // The root must be a ConstraintLayout, and this cast runs only after all
                        // four children are found.
                        return new ItemRoomVisitorBinding((ConstraintLayout) view, imageView, imageView2, textView, textView2);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @NonNull
    public static ItemRoomVisitorBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // With attachToRoot false the parent only shapes the layout params. The explicit addView
        // when z is true requires a non-null viewGroup.
        View inflate = layoutInflater.inflate(LiveResourceIds.item_room_visitor, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}
