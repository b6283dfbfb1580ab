/*
 * Binds the views of one layout by looking up each required child by id under the given root and
 * holding them in final fields. bind is the only factory here. It checks the children one at a
 * time and builds the binding only when all five are present; otherwise it names the first missing
 * id in a NullPointerException. getRoot returns the root layout for callers that attach or show
 * it.
 */
package com.fennevik.skill.skill_main.databinding;

import res.ViewIds;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Holds the views of one inflated layout. The root is also used as animationRoot, so both fields
 * refer to the same ConstraintLayout.
 */
public final class SkillUpgradeSuccessAnimationBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final ConstraintLayout animationRoot;

    @NonNull
    public final ImageView ivSkillIcon;

    @NonNull
    public final ImageView secondaryImage;

    @NonNull
    public final ImageView tertiaryImage;

    @NonNull
    public final TextView tvCurrentValue;

    @NonNull
    public final TextView tvNewValue;

    public SkillUpgradeSuccessAnimationBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout animationRoot, @NonNull ImageView ivSkillIcon, @NonNull ImageView secondaryImage,
            @NonNull ImageView tertiaryImage, @NonNull TextView tvCurrentValue, @NonNull TextView tvNewValue) {
        this.root = rootView;
        this.animationRoot = animationRoot;
        this.ivSkillIcon = ivSkillIcon;
        this.secondaryImage = secondaryImage;
        this.tertiaryImage = tertiaryImage;
        this.tvCurrentValue = tvCurrentValue;
        this.tvNewValue = tvNewValue;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static SkillUpgradeSuccessAnimationBinding bind(@NonNull View rootView) {
        int id;
        // Each step stores its id before the lookup, so after a break out of this block id still
        // holds the view that was missing.
        missingId: {
            ConstraintLayout animationRoot = (ConstraintLayout) rootView;

            id = ViewIds.primaryImage;
            // Field names differ from the resource names: ivSkillIcon comes from primaryImage,
            // tvCurrentValue from titleText and tvNewValue from descriptionText.
            ImageView ivSkillIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivSkillIcon == null) {
                break missingId;
            }

            id = ViewIds.secondaryImage;
            ImageView secondaryImage = ViewBindings.findChildViewById(rootView, id);
            if (secondaryImage == null) {
                break missingId;
            }

            id = ViewIds.tertiaryImage;
            ImageView tertiaryImage = ViewBindings.findChildViewById(rootView, id);
            if (tertiaryImage == null) {
                break missingId;
            }

            id = ViewIds.titleText;
            TextView tvCurrentValue = ViewBindings.findChildViewById(rootView, id);
            if (tvCurrentValue == null) {
                break missingId;
            }

            id = ViewIds.descriptionText;
            TextView tvNewValue = ViewBindings.findChildViewById(rootView, id);
            if (tvNewValue == null) {
                break missingId;
            }

            return new SkillUpgradeSuccessAnimationBinding((ConstraintLayout) rootView, animationRoot, ivSkillIcon,
                    secondaryImage, tertiaryImage, tvCurrentValue, tvNewValue);
        }
        // The numeric id is turned into its resource name so the message shows a readable name
        // rather than a number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
