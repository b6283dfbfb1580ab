/*
 * Binds a ConstraintLayout whose only tracked child is a UiKitSVGAImageView. inflate builds
 * layout_mid_autumn_box and optionally attaches it to viewGroup. bind then resolves svga_player
 * and either returns the binding or throws.
 */
package com.cydanix.dranolor.dranolor_api.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydanix.dranolor.dranolor_api.LiveResourceIds;
import com.cydanix.dranolor.dranolor_api.ViewIds2;
import com.alrivio.core.uikit.view.UiKitSVGAImageView;

public final class LayoutMidAutumnBoxBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final UiKitSVGAImageView svgaPlayer;

    @NonNull
    @Override // androidx.viewbinding.ViewBinding
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public LayoutMidAutumnBoxBinding(@NonNull ConstraintLayout constraintLayout, @NonNull UiKitSVGAImageView uiKitSVGAImageView) {
        this.rootView = constraintLayout;
        this.svgaPlayer = uiKitSVGAImageView;
    }

    @NonNull
    public static LayoutMidAutumnBoxBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // The parent is used only for layout params because attachToRoot is false. addView runs
        // only when z is true, and a null viewGroup then throws NullPointerException.
        View inflate = layoutInflater.inflate(LiveResourceIds.layout_mid_autumn_box, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @NonNull
    public static LayoutMidAutumnBoxBinding bind(@NonNull View view) {
        int i = ViewIds2.svga_player;
        UiKitSVGAImageView uiKitSVGAImageView = (UiKitSVGAImageView) ViewBindings.findChildViewById(view, i);
        if (uiKitSVGAImageView != null) {
            return new LayoutMidAutumnBoxBinding((ConstraintLayout) view, uiKitSVGAImageView);
        }
        // Reached only when svga_player is not found among the root's descendants. The message
        // uses that id's resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
