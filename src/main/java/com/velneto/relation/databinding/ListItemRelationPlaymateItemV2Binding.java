/*
 * Builds a typed holder for the views of another list item layout, inflated from
 * LayoutIds.listItemRelationPlaymateItemV2. inflate creates the view tree, can attach it to a
 * parent, and passes the inflated root to bind. bind checks fourteen child views by ID in a fixed
 * order and throws a NullPointerException naming the first ID it cannot find. Once all are
 * present, it hands them and the root to the constructor, which only stores them in public final
 * fields. The root fills two fields, and nothing is held beyond these references.
 */
package com.velneto.relation.databinding;

import app.relation.LayoutIds;
import app.relation.ViewIds;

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

import com.alrivio.core.uikit.view.UiKitAvatarView;
import com.alrivio.core.uikit.view.UiKitSVGARecycledImageView;

/** A view binding for the root layout. */
public final class ListItemRelationPlaymateItemV2Binding implements ViewBinding {
    /** The root layout. */
    @NonNull
    public final ConstraintLayout rootLayout;

    /** An avatar view. */
    @NonNull
    public final UiKitAvatarView avatar;

    /** The root layout. */
    @NonNull
    public final ConstraintLayout contentLayout;

    /** A text view. */
    @NonNull
    public final TextView titleText;

    /** A frame layout. */
    @NonNull
    public final FrameLayout frameOne;

    /** An image view. */
    @NonNull
    public final ImageView imageOne;

    /** An image view. */
    @NonNull
    public final ImageView imageTwo;

    /** An image view. */
    @NonNull
    public final ImageView imageThree;

    /** An image view. */
    @NonNull
    public final ImageView imageFour;

    /** A frame layout. */
    @NonNull
    public final FrameLayout frameTwo;

    /** A view. */
    @NonNull
    public final View divider;

    /** A recycled SVGA image view. */
    @NonNull
    public final UiKitSVGARecycledImageView svgaImage;

    /** A text view. */
    @NonNull
    public final TextView textOne;

    /** A text view. */
    @NonNull
    public final TextView textTwo;

    /** A text view. */
    @NonNull
    public final TextView textThree;

    /** A view. */
    @NonNull
    public final View footerView;

    public ListItemRelationPlaymateItemV2Binding(
        @NonNull ConstraintLayout rootLayout,
        @NonNull UiKitAvatarView avatar,
        @NonNull ConstraintLayout contentLayout,
        @NonNull TextView titleText,
        @NonNull FrameLayout frameOne,
        @NonNull ImageView imageOne,
        @NonNull ImageView imageTwo,
        @NonNull ImageView imageThree,
        @NonNull ImageView imageFour,
        @NonNull FrameLayout frameTwo,
        @NonNull View divider,
        @NonNull UiKitSVGARecycledImageView svgaImage,
        @NonNull TextView textOne,
        @NonNull TextView textTwo,
        @NonNull TextView textThree,
        @NonNull View footerView
    ) {
        // bind passes the same root view for rootLayout and contentLayout, so both fields name one
        // object.
        this.rootLayout = rootLayout;
        this.avatar = avatar;
        this.contentLayout = contentLayout;
        this.titleText = titleText;
        this.frameOne = frameOne;
        this.imageOne = imageOne;
        this.imageTwo = imageTwo;
        this.imageThree = imageThree;
        this.imageFour = imageFour;
        this.frameTwo = frameTwo;
        this.divider = divider;
        this.svgaImage = svgaImage;
        this.textOne = textOne;
        this.textTwo = textTwo;
        this.textThree = textThree;
        this.footerView = footerView;
    }

    /**
     * Get the root view for ListItemRelationPlaymateItemV2Binding.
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
    public static ListItemRelationPlaymateItemV2Binding inflate(@NonNull LayoutInflater inflater,
                                                                @Nullable ViewGroup parent,
                                                                boolean attachToParent) {
        // The parent is given only so the inflater can build the root's layout params. With attach
        // false it returns the inflated root, which bind requires, rather than the parent.
        View root = inflater.inflate(LayoutIds.listItemRelationPlaymateItemV2, parent, false);
        // Passing true with a null parent throws NullPointerException at addView.
        if (attachToParent) {
            parent.addView(root);
        }
        // Runs after any attach, so a failed bind leaves the view already inside the parent.
        return bind(root);
    }

    /**
     * Bind a view to the view for ListItemRelationPlaymateItemV2Binding.
     *
     * @param rootView The root view.
     * @return The view binding.
     */
    @NonNull
    public static ListItemRelationPlaymateItemV2Binding bind(@NonNull View rootView) {
        // Set just before each break, so it always holds the ID of the first view not found. The
        // block returns on success, so the lines after it only build the error.
        int missingId;

        // Leaving this block through a break means the view with missingId was not found.
        missingId: {
            // Order decides which ID is reported: with the avatar and the footer both absent, the
            // message names the avatar.
            UiKitAvatarView avatar = ViewBindings.findChildViewById(rootView, ViewIds.avatar);
            if (avatar == null) {
                missingId = ViewIds.avatar;
                break missingId;
            }

            // Throws ClassCastException for a root that is not a ConstraintLayout, but only once
            // the avatar is found.
            ConstraintLayout contentLayout = (ConstraintLayout) rootView;

            TextView titleText = ViewBindings.findChildViewById(rootView, ViewIds.titleText);
            if (titleText == null) {
                missingId = ViewIds.titleText;
                break missingId;
            }

            FrameLayout frameOne = ViewBindings.findChildViewById(rootView, ViewIds.firstFrame);
            if (frameOne == null) {
                missingId = ViewIds.firstFrame;
                break missingId;
            }

            // imageOne through imageFour read ViewIds.secondImage through ViewIds.fifthImage, one
            // step ahead of their field names.
            ImageView imageOne = ViewBindings.findChildViewById(rootView, ViewIds.secondImage);
            if (imageOne == null) {
                missingId = ViewIds.secondImage;
                break missingId;
            }

            ImageView imageTwo = ViewBindings.findChildViewById(rootView, ViewIds.thirdImage);
            if (imageTwo == null) {
                missingId = ViewIds.thirdImage;
                break missingId;
            }

            ImageView imageThree = ViewBindings.findChildViewById(rootView, ViewIds.fourthImage);
            if (imageThree == null) {
                missingId = ViewIds.fourthImage;
                break missingId;
            }

            ImageView imageFour = ViewBindings.findChildViewById(rootView, ViewIds.fifthImage);
            if (imageFour == null) {
                missingId = ViewIds.fifthImage;
                break missingId;
            }

            // The same ID is bound as a LinearLayout in ListItemRelationPlaymateItemDialogBinding,
            // so each layout must declare the type its own binding expects or this assignment
            // throws ClassCastException.
            FrameLayout frameTwo = ViewBindings.findChildViewById(rootView, ViewIds.tagContainer);
            if (frameTwo == null) {
                missingId = ViewIds.tagContainer;
                break missingId;
            }

            View divider = ViewBindings.findChildViewById(rootView, ViewIds.divider);
            if (divider == null) {
                missingId = ViewIds.divider;
                break missingId;
            }

            // The view under ViewIds.svgaImage must be a UiKitSVGARecycledImageView here, while
            // the dialog binding expects a UiKitSVGAImageView under the same ID.
            UiKitSVGARecycledImageView svgaImage = ViewBindings.findChildViewById(rootView, ViewIds.svgaImage);
            if (svgaImage == null) {
                missingId = ViewIds.svgaImage;
                break missingId;
            }

            TextView textOne = ViewBindings.findChildViewById(rootView, ViewIds.firstText);
            if (textOne == null) {
                missingId = ViewIds.firstText;
                break missingId;
            }

            // textTwo reads ViewIds.thirdText and textThree reads ViewIds.infoText.
            TextView textTwo = ViewBindings.findChildViewById(rootView, ViewIds.thirdText);
            if (textTwo == null) {
                missingId = ViewIds.thirdText;
                break missingId;
            }

            TextView textThree = ViewBindings.findChildViewById(rootView, ViewIds.infoText);
            if (textThree == null) {
                missingId = ViewIds.infoText;
                break missingId;
            }

            // Checked last, so it is reported only when every earlier view was found.
            View footerView = ViewBindings.findChildViewById(rootView, ViewIds.footerView);
            if (footerView == null) {
                missingId = ViewIds.footerView;
                break missingId;
            }

            // The root appears twice, as rootLayout and contentLayout, ahead of the fourteen found
            // views in constructor order.
            return new ListItemRelationPlaymateItemV2Binding(contentLayout, avatar,
                contentLayout, titleText, frameOne, imageOne, imageTwo, imageThree, imageFour,
                frameTwo, divider, svgaImage, textOne, textTwo, textThree, footerView);
        }
        // Reached only after a break. The numeric ID becomes its resource name so that the
        // unchecked exception says which view the layout lacks.
        String resourceName = rootView.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
