package com.velneto.relation.databinding;

import app.relation.LayoutIds;
import app.relation.ViewIds;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alrivio.core.uikit.view.UiKitAvatarView;

/** A view binding for the root layout. */
public final class ListItemRelationPlaymateRecommendItemItemBinding implements ViewBinding {
    /** The root layout. */
    @NonNull
    public final ConstraintLayout rootLayout;

    /** An avatar view. */
    @NonNull
    public final UiKitAvatarView avatar;

    /** The root layout. */
    @NonNull
    public final ConstraintLayout contentLayout;

    /** An image view. */
    @NonNull
    public final ImageView image;

    /** A frame layout. */
    @NonNull
    public final FrameLayout frame;

    /** A linear layout. */
    @NonNull
    public final LinearLayout tagLayout;

    /** A text view. */
    @NonNull
    public final TextView nameText;

    /** A text view. */
    @NonNull
    public final TextView ageText;

    /** A text view. */
    @NonNull
    public final TextView infoText;

    public ListItemRelationPlaymateRecommendItemItemBinding(
        @NonNull ConstraintLayout rootLayout,
        @NonNull UiKitAvatarView avatar,
        @NonNull ConstraintLayout contentLayout,
        @NonNull ImageView image,
        @NonNull FrameLayout frame,
        @NonNull LinearLayout tagLayout,
        @NonNull TextView nameText,
        @NonNull TextView ageText,
        @NonNull TextView infoText
    ) {
        this.rootLayout = rootLayout;
        this.avatar = avatar;
        this.contentLayout = contentLayout;
        this.image = image;
        this.frame = frame;
        this.tagLayout = tagLayout;
        this.nameText = nameText;
        this.ageText = ageText;
        this.infoText = infoText;
    }

    /**
     * Get the root view for ListItemRelationPlaymateRecommendItemItemBinding.
     *
     * @return The root view.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    /**
     * Inflate a layout and get an view binding.
     *
     * @param inflater The layout inflater.
     * @param parent The parent layout.
     * @param attachToParent True if the parent layout should include the created layout as
     * a child.
     * @return The view binding.
     */
    @NonNull
    public static ListItemRelationPlaymateRecommendItemItemBinding inflate(@NonNull
            LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(LayoutIds.listItemRelationPlaymateRecommendItemItem, parent, false);
        if (attachToParent) {
            // parent must be non-null here. The view is attached before bind, so it remains in
            // parent if bind throws.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Bind a view to the view for ListItemRelationPlaymateRecommendItemItemBinding.
     *
     * @param rootView The root view.
     * @return The view binding.
     */
    @NonNull
    public static ListItemRelationPlaymateRecommendItemItemBinding bind(@NonNull View rootView) {
        // This is assigned only right before each break. The block otherwise ends in a return, so
        // the code after it runs only when a view is missing.
        int missingId;

        // Leaving this block through a break means the view with missingId was not found.
        missingId: {
            // The avatar comes from the recommendAvatar ID. It is checked first, and the first
            // missing view stops the lookups.
            UiKitAvatarView avatar = ViewBindings.findChildViewById(rootView, ViewIds.recommendAvatar);
            if (avatar == null) {
                missingId = ViewIds.recommendAvatar;
                break missingId;
            }

            // The cast follows the avatar lookup, so a missing avatar is reported before a wrong
            // root type throws.
            ConstraintLayout contentLayout = (ConstraintLayout) rootView;

            // image binds the thirdImage ID and frame binds secondFrame, so the field names do not
            // follow the IDs.
            ImageView image = ViewBindings.findChildViewById(rootView, ViewIds.thirdImage);
            if (image == null) {
                missingId = ViewIds.thirdImage;
                break missingId;
            }

            FrameLayout frame = ViewBindings.findChildViewById(rootView, ViewIds.secondFrame);
            if (frame == null) {
                missingId = ViewIds.secondFrame;
                break missingId;
            }

            // Each typed local performs a checked cast, so a view of another class under this ID
            // throws ClassCastException.
            LinearLayout tagLayout = ViewBindings.findChildViewById(rootView, ViewIds.tagContainer);
            if (tagLayout == null) {
                missingId = ViewIds.tagContainer;
                break missingId;
            }

            TextView nameText = ViewBindings.findChildViewById(rootView, ViewIds.nameText);
            if (nameText == null) {
                missingId = ViewIds.nameText;
                break missingId;
            }

            TextView ageText = ViewBindings.findChildViewById(rootView, ViewIds.ageText);
            if (ageText == null) {
                missingId = ViewIds.ageText;
                break missingId;
            }

            TextView infoText = ViewBindings.findChildViewById(rootView, ViewIds.infoText);
            if (infoText == null) {
                missingId = ViewIds.infoText;
                break missingId;
            }

            // The root is passed as both rootLayout and contentLayout, so the two fields always
            // hold the same view.
            return new ListItemRelationPlaymateRecommendItemItemBinding(contentLayout,
                avatar, contentLayout, image, frame, tagLayout, nameText, ageText, infoText);
        }
        // missingId holds whichever lookup failed first, and the exception carries its resource
        // name.
        String resourceName = rootView.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
