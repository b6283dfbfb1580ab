/*
 * Binds the wealth level row: a LinearLayout root that holds one image and one text view. inflate
 * builds item_wealth_level_select and optionally attaches it, then bind resolves iv_wealth_level
 * and then tv_wealth_level. If either is missing, bind throws with the first missing id's resource
 * name.
 */
package com.cydanix.dranolor.dranolor_api.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydanix.dranolor.dranolor_api.LiveResourceIds;
import com.cydanix.dranolor.dranolor_api.ViewIds2;

public final class ItemWealthLevelSelectBinding implements ViewBinding {

    @NonNull
    public final ImageView ivImg;

    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final TextView tvContent;

    @NonNull
    @Override // androidx.viewbinding.ViewBinding
    public LinearLayout getRoot() {
        return this.rootView;
    }

    public ItemWealthLevelSelectBinding(@NonNull LinearLayout linearLayout, @NonNull ImageView imageView, @NonNull TextView textView) {
        this.rootView = linearLayout;
        this.ivImg = imageView;
        this.tvContent = textView;
    }

    @NonNull
    public static ItemWealthLevelSelectBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // The parent is passed only for layout params, since attachToRoot is false. When z is true
        // the view is added explicitly, which throws NullPointerException if viewGroup is null.
        View inflate = layoutInflater.inflate(LiveResourceIds.item_wealth_level_select, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @NonNull
    public static ItemWealthLevelSelectBinding bind(@NonNull View view) {
        int i = ViewIds2.iv_wealth_level;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, i);
        if (imageView != null) {
            // Overwriting i before the second lookup makes the message name tv_wealth_level when
            // only the image was found.
            i = ViewIds2.tv_wealth_level;
            TextView textView = (TextView) ViewBindings.findChildViewById(view, i);
            if (textView != null) {
                return new ItemWealthLevelSelectBinding((LinearLayout) view, imageView, textView);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
