/*
 * Binds the family red package panel: three image views, a FamilyRPProgressView, a
 * UiKitSVGAImageView and a text view under a ConstraintLayout root. inflate builds
 * layout_family_redpackage, attaches it to viewGroup only when asked, and passes it to bind. bind
 * resolves the six children in a fixed order and calls the constructor only when all of them are
 * found. Any missing child ends the chain with a NullPointerException naming that id.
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
import com.cydanix.dranolor.dranolor_api.family.redpackage.FamilyRPProgressView;
import com.alrivio.core.uikit.view.UiKitSVGAImageView;

public final class LayoutFamilyRedpackageBinding implements ViewBinding {

    @NonNull
    public final ImageView ivRedChest;

    @NonNull
    public final ImageView ivRedGot;

    @NonNull
    public final ImageView ivRedOpen;

    /**
     * bind casts the child found under prg_red_progress to this custom type, so a view of another
     * type under that id throws ClassCastException.
     */
    @NonNull
    public final FamilyRPProgressView prgRedProgress;

    @NonNull
    public final ConstraintLayout rootView;

    /**
     * Looked up under svga_player, the same id LayoutMidAutumnBoxBinding uses for its player view.
     */
    @NonNull
    public final UiKitSVGAImageView svgaPlayer;

    @NonNull
    public final TextView tvRedTimes;

    @NonNull
    @Override // androidx.viewbinding.ViewBinding
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public LayoutFamilyRedpackageBinding(@NonNull ConstraintLayout constraintLayout, @NonNull ImageView imageView, @NonNull ImageView imageView2, @NonNull ImageView imageView3, @NonNull FamilyRPProgressView familyRPProgressView, @NonNull UiKitSVGAImageView uiKitSVGAImageView, @NonNull TextView textView) {
        this.rootView = constraintLayout;
        this.ivRedChest = imageView;
        this.ivRedGot = imageView2;
        this.ivRedOpen = imageView3;
        this.prgRedProgress = familyRPProgressView;
        this.svgaPlayer = uiKitSVGAImageView;
        this.tvRedTimes = textView;
    }

    @NonNull
    public static LayoutFamilyRedpackageBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // attachToRoot false means viewGroup only provides layout params. The view joins viewGroup
        // only through the addView below when z is true, and that call needs viewGroup to be
        // non-null.
        View inflate = layoutInflater.inflate(LiveResourceIds.layout_family_redpackage, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @NonNull
    public static LayoutFamilyRedpackageBinding bind(@NonNull View view) {
        // i is updated before each lookup. If the three images and the progress view are found but
        // svga_player is not, the exception message carries the resource name of svga_player.
        int i = ViewIds2.iv_red_chest;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, i);
        if (imageView != null) {
            i = ViewIds2.iv_red_got;
            ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(view, i);
            if (imageView2 != null) {
                i = ViewIds2.iv_red_open;
                ImageView imageView3 = (ImageView) ViewBindings.findChildViewById(view, i);
                if (imageView3 != null) {
                    i = ViewIds2.prg_red_progress;
                    FamilyRPProgressView familyRPProgressView = (FamilyRPProgressView) ViewBindings.findChildViewById(view, i);
                    if (familyRPProgressView != null) {
                        i = ViewIds2.svga_player;
                        UiKitSVGAImageView uiKitSVGAImageView = (UiKitSVGAImageView) ViewBindings.findChildViewById(view, i);
                        if (uiKitSVGAImageView != null) {
                            i = ViewIds2.tv_red_times;
                            TextView textView = (TextView) ViewBindings.findChildViewById(view, i);
                            if (textView != null) {
                                return new LayoutFamilyRedpackageBinding((ConstraintLayout) view, imageView, imageView2, imageView3, familyRPProgressView, uiKitSVGAImageView, textView);
                            }
                        }
                    }
                }
            }
        }
        // Reached only after a failed lookup. getResourceName turns the id left in i into its
        // resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
