/*
 * Ties the views of the layout named by LayoutIds.chatGuideLayout to typed fields, so callers need
 * no findViewById calls of their own. inflate builds the tree and passes it to bind. bind looks up
 * seven child views by RegisterIds constants in a fixed order and builds the binding only when all
 * of them exist. The root view fills both rootLayout and contentLayout, so the two refer to the
 * same ConstraintLayout. The first missing child stops binding with a NullPointerException that
 * names its resource id.
 */
package com.velneto.register.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alrivio.core.uikit.view.UiKitSVGAImageView;
import com.velneto.register.LayoutIds;
import com.velneto.register.RegisterIds;

public final class RegisterChatGuideFragmentBinding implements ViewBinding {
    @NonNull
    public final Button actionButton;
    @NonNull
    public final FrameLayout frameLayout;
    @NonNull
    public final ConstraintLayout contentLayout;
    @NonNull
    public final ImageView iconImage;
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final UiKitSVGAImageView svgaImage;
    @NonNull
    public final UiKitSVGAImageView svgaImageSecond;
    @NonNull
    public final TextView titleText;

    /**
     * Parameters follow bind's lookup order, not field order. A new view must go into the
     * signature and into the call in bind at the matching position.
     */
    public RegisterChatGuideFragmentBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout frameLayout, @NonNull ImageView iconImage, @NonNull ConstraintLayout contentLayout, @NonNull UiKitSVGAImageView svgaImage, @NonNull UiKitSVGAImageView svgaImageSecond, @NonNull TextView titleText, @NonNull TextView subtitleText, @NonNull Button actionButton) {
        this.rootLayout = rootView;
        this.frameLayout = frameLayout;
        this.iconImage = iconImage;
        this.contentLayout = contentLayout;
        this.svgaImage = svgaImage;
        this.svgaImageSecond = svgaImageSecond;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.actionButton = actionButton;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public ConstraintLayout getRoot() {
        // Returns the same object as contentLayout, since bind passes rootView for both.
        return this.rootLayout;
    }

    @NonNull
    public static RegisterChatGuideFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false lets the inflater give the root layout params
        // from parent. It also returns the inflated root rather than parent, which is the view
        // bind needs.
        View view = inflater.inflate(LayoutIds.chatGuideLayout, parent, false);
        if (attachToParent) {
            // attachToParent true needs a non-null parent, or this call throws
            // NullPointerException. The view is added before bind runs, so if bind fails the view
            // stays in parent.
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static RegisterChatGuideFragmentBinding bind(@NonNull View rootView) {
        int id = RegisterIds.frameLayout;
        // Each lookup returns null when no child of rootView carries the id, which sends control
        // to the matching else branch.
        FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
        if (frameLayout != null) {
            int id2 = RegisterIds.iconImage;
            ImageView iconImage = (ImageView) ViewBindings.findChildViewById(rootView, id2);
            if (iconImage != null) {
                // This view is not looked up: it is the root itself, cast. A root that is not a
                // ConstraintLayout throws ClassCastException here, once the first two lookups have
                // passed.
                ConstraintLayout contentLayout = (ConstraintLayout) rootView;
                int id3 = RegisterIds.svgaImage;
                UiKitSVGAImageView svgaImage = (UiKitSVGAImageView) ViewBindings.findChildViewById(rootView, id3);
                if (svgaImage != null) {
                    int id4 = RegisterIds.svgaImageSecond;
                    UiKitSVGAImageView svgaImageSecond = (UiKitSVGAImageView) ViewBindings.findChildViewById(rootView, id4);
                    if (svgaImageSecond != null) {
                        int id5 = RegisterIds.titleText;
                        TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id5);
                        if (titleText != null) {
                            int id6 = RegisterIds.subtitleText;
                            TextView subtitleText = (TextView) ViewBindings.findChildViewById(rootView, id6);
                            if (subtitleText != null) {
                                int id7 = RegisterIds.actionButton;
                                Button actionButton = (Button) ViewBindings.findChildViewById(rootView, id7);
                                if (actionButton != null) {
                                    // Reached only when all seven lookups succeed. The root is
                                    // cast again for the rootLayout argument.
                                    return new RegisterChatGuideFragmentBinding((ConstraintLayout) rootView, frameLayout, iconImage, contentLayout, svgaImage, svgaImageSecond, titleText, subtitleText, actionButton);
                                }
                                // Exactly one of these assignments runs, and it records the first
                                // id found missing. If frameLayout is the missing view, id still
                                // holds its starting value.
                                id = id7;
                            } else {
                                id = id6;
                            }
                        } else {
                            id = id5;
                        }
                    } else {
                        id = id4;
                    }
                } else {
                    id = id3;
                }
            } else {
                id = id2;
            }
        }
        // Example: frameLayout and iconImage exist but svgaImage does not. id is then id3, and the
        // message ends with the full package:type/entry name of RegisterIds.svgaImage.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
