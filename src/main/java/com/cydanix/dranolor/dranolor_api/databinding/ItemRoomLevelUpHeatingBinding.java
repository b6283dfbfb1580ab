/*
 * Binds the heating row layout. inflate builds the view tree from its layout resource and attaches
 * it only on request, then hands it to bind. bind looks up six children by id, casts each to its
 * widget type and passes them to the constructor with the root. Because a failed lookup stops the
 * chain and throws, a returned binding never holds a null view, and the root is stored twice, as
 * rootView and rootBody.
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
import com.velneto.ui.res.textview.ShadowTextView;

public final class ItemRoomLevelUpHeatingBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivFirst;

    @NonNull
    public final ImageView ivSecond;

    @NonNull
    public final ImageView ivThird;

    /**
     * Refers to the same ConstraintLayout object as rootView, because bind passes the root view
     * for both constructor arguments.
     */
    @NonNull
    public final ConstraintLayout rootBody;

    @NonNull
    public final ShadowTextView tvContent;

    @NonNull
    public final TextView tvFirst;

    @NonNull
    public final TextView tvSecond;

    @NonNull
    @Override // androidx.viewbinding.ViewBinding
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public ItemRoomLevelUpHeatingBinding(@NonNull ConstraintLayout constraintLayout, @NonNull ConstraintLayout constraintLayout2, @NonNull ImageView imageView, @NonNull ImageView imageView2, @NonNull ImageView imageView3, @NonNull ShadowTextView shadowTextView, @NonNull TextView textView, @NonNull TextView textView2) {
        this.rootView = constraintLayout;
        this.rootBody = constraintLayout2;
        this.ivFirst = imageView;
        this.ivSecond = imageView2;
        this.ivThird = imageView3;
        this.tvContent = shadowTextView;
        this.tvFirst = textView;
        this.tvSecond = textView2;
    }

    @NonNull
    public static ItemRoomLevelUpHeatingBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // Passing viewGroup as the parent with attachToRoot false lets the parent supply the
        // root's layout params without adding it as a child. The next step adds it only when z is
        // true, and z true with a null viewGroup throws NullPointerException.
        View inflate = layoutInflater.inflate(LiveResourceIds.item_room_level_up_heating, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @NonNull
    public static ItemRoomLevelUpHeatingBinding bind(@NonNull View view) {
        // The root itself must be a ConstraintLayout, or this cast throws ClassCastException
        // before any child lookup runs.
        ConstraintLayout constraintLayout = (ConstraintLayout) view;
        // i always holds the id of the latest lookup, so the exception below names the first
        // missing child. For example, if the first and second image views are found but the third
        // is not, the message names iv_heating_third.
        int i = ViewIds2.iv_heating_first;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, i);
        if (imageView != null) {
            i = ViewIds2.iv_heating_second;
            ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(view, i);
            if (imageView2 != null) {
                i = ViewIds2.iv_heating_third;
                ImageView imageView3 = (ImageView) ViewBindings.findChildViewById(view, i);
                if (imageView3 != null) {
                    i = ViewIds2.tv_heating_content;
                    ShadowTextView shadowTextView = (ShadowTextView) ViewBindings.findChildViewById(view, i);
                    if (shadowTextView != null) {
                        i = ViewIds2.tv_heating_first;
                        TextView textView = (TextView) ViewBindings.findChildViewById(view, i);
                        if (textView != null) {
                            i = ViewIds2.tv_heating_second;
                            TextView textView2 = (TextView) ViewBindings.findChildViewById(view, i);
                            if (textView2 != null) {
                                return new ItemRoomLevelUpHeatingBinding(constraintLayout, constraintLayout, imageView, imageView2, imageView3, shadowTextView, textView, textView2);
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null. getResourceName turns the int id left in i
        // into a readable resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
