/*
 * Builds a typed holder for the views of one list item layout. inflate creates that layout from
 * LayoutIds.listItemRelationPlaymateItemDialog, can attach it to a parent, and then hands the root
 * to bind. bind looks up fifteen child views by ID in a fixed order. At the first one it cannot
 * find, it throws a NullPointerException that names that ID's resource. When all are found it
 * passes them, with the root, to the constructor, which stores them in public final fields, so a
 * binding never changes after it is built.
 */
package com.velneto.relation.databinding;

import app.relation.LayoutIds;
import app.relation.ViewIds;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alrivio.core.uikit.view.UiKitAvatarView;
import com.alrivio.core.uikit.view.UiKitSVGAImageView;
import com.alrivio.core.uikit.view.UikitProgressBar;

/** A view binding for the root layout. */
public final class ListItemRelationPlaymateItemDialogBinding implements ViewBinding {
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
    public final ImageView firstImage;

    /** An image view. */
    @NonNull
    public final ImageView secondImage;

    /** An image view. */
    @NonNull
    public final ImageView thirdImage;

    /** An image view. */
    @NonNull
    public final ImageView fourthImage;

    /** A linear layout. */
    @NonNull
    public final LinearLayout tagLayout;

    /** A progress bar. */
    @NonNull
    public final UikitProgressBar progressBar;

    /** A view. */
    @NonNull
    public final View divider;

    /** An SVGA image view. */
    @NonNull
    public final UiKitSVGAImageView svgaImage;

    /** A text view. */
    @NonNull
    public final TextView firstText;

    /** A text view. */
    @NonNull
    public final TextView secondText;

    /** A text view. */
    @NonNull
    public final TextView thirdText;

    /** A text view. */
    @NonNull
    public final TextView fourthText;

    /** A text view. */
    @NonNull
    public final TextView fifthText;

    /** A text view. */
    @NonNull
    public final TextView sixthText;

    public ListItemRelationPlaymateItemDialogBinding(
        @NonNull ConstraintLayout rootLayout,
        @NonNull UiKitAvatarView avatar,
        @NonNull ConstraintLayout contentLayout,
        @NonNull ImageView firstImage,
        @NonNull ImageView secondImage,
        @NonNull ImageView thirdImage,
        @NonNull ImageView fourthImage,
        @NonNull LinearLayout tagLayout,
        @NonNull UikitProgressBar progressBar,
        @NonNull View divider,
        @NonNull UiKitSVGAImageView svgaImage,
        @NonNull TextView firstText,
        @NonNull TextView secondText,
        @NonNull TextView thirdText,
        @NonNull TextView fourthText,
        @NonNull TextView fifthText,
        @NonNull TextView sixthText
    ) {
        // When the binding comes from bind, rootLayout and contentLayout are the same object, so
        // work done through either field acts on one view.
        this.rootLayout = rootLayout;
        this.avatar = avatar;
        this.contentLayout = contentLayout;
        this.firstImage = firstImage;
        this.secondImage = secondImage;
        this.thirdImage = thirdImage;
        this.fourthImage = fourthImage;
        this.tagLayout = tagLayout;
        this.progressBar = progressBar;
        this.divider = divider;
        this.svgaImage = svgaImage;
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
        this.fourthText = fourthText;
        this.fifthText = fifthText;
        this.sixthText = sixthText;
    }

    /**
     * Get the root view for ListItemRelationPlaymateItemDialogBinding.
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
    public static ListItemRelationPlaymateItemDialogBinding inflate(@NonNull LayoutInflater inflater,
                                                                    @Nullable ViewGroup parent,
                                                                    boolean attachToParent) {
        // Inflating with the parent but without attaching lets the inflater take the root's layout
        // params from that parent, and it returns the inflated root rather than the parent, which
        // is the view bind needs.
        View root = inflater.inflate(LayoutIds.listItemRelationPlaymateItemDialog, parent, false);
        // A true flag with a null parent throws NullPointerException at addView, so true needs a
        // real parent.
        if (attachToParent) {
            parent.addView(root);
        }
        // Binding runs after any attach, so if bind throws, the view has already been added to the
        // parent.
        return bind(root);
    }

    /**
     * Bind a view to the view for ListItemRelationPlaymateItemDialogBinding.
     *
     * @param rootView The root view.
     * @return The view binding.
     */
    @NonNull
    public static ListItemRelationPlaymateItemDialogBinding bind(@NonNull View rootView) {
        // Holds the ID of the first required view that is not found. Every break assigns it first,
        // so it is definitely assigned where the block ends. The success path returns inside the
        // block, so the code after the block runs only on failure.
        int missingId;

        // Leaving this block through a break means the view with missingId was not found.
        missingId: {
            // Lookups run in this order and only the first absent ID is reported: if both the
            // avatar and the divider are absent, the message names the avatar.
            UiKitAvatarView avatar = ViewBindings.findChildViewById(rootView, ViewIds.avatar);
            if (avatar == null) {
                missingId = ViewIds.avatar;
                break missingId;
            }

            // The root itself serves as the content layout; the cast throws ClassCastException if
            // the root is not a ConstraintLayout, but only once the avatar lookup has passed.
            ConstraintLayout contentLayout = (ConstraintLayout) rootView;

            ImageView firstImage = ViewBindings.findChildViewById(rootView, ViewIds.firstImage);
            if (firstImage == null) {
                missingId = ViewIds.firstImage;
                break missingId;
            }

            ImageView secondImage = ViewBindings.findChildViewById(rootView, ViewIds.secondImage);
            if (secondImage == null) {
                missingId = ViewIds.secondImage;
                break missingId;
            }

            ImageView thirdImage = ViewBindings.findChildViewById(rootView, ViewIds.thirdImage);
            if (thirdImage == null) {
                missingId = ViewIds.thirdImage;
                break missingId;
            }

            // fourthImage is filled from the view whose ID is ViewIds.fifthImage, so that is the
            // ID the layout must carry for this field.
            ImageView fourthImage = ViewBindings.findChildViewById(rootView, ViewIds.fifthImage);
            if (fourthImage == null) {
                missingId = ViewIds.fifthImage;
                break missingId;
            }

            LinearLayout tagLayout = ViewBindings.findChildViewById(rootView, ViewIds.tagContainer);
            if (tagLayout == null) {
                missingId = ViewIds.tagContainer;
                break missingId;
            }

            UikitProgressBar progressBar = ViewBindings.findChildViewById(rootView, ViewIds.progressBar);
            if (progressBar == null) {
                missingId = ViewIds.progressBar;
                break missingId;
            }

            View divider = ViewBindings.findChildViewById(rootView, ViewIds.divider);
            if (divider == null) {
                missingId = ViewIds.divider;
                break missingId;
            }

            // The generic lookup is cast to the declared type, so a view under this ID that is not
            // a UiKitSVGAImageView throws ClassCastException here instead of taking the
            // missing-view path.
            UiKitSVGAImageView svgaImage = ViewBindings.findChildViewById(rootView, ViewIds.svgaImage);
            if (svgaImage == null) {
                missingId = ViewIds.svgaImage;
                break missingId;
            }

            // Text fields and IDs are offset: firstText reads ViewIds.nameText, secondText through
            // fifthText read ViewIds.firstText through ViewIds.fourthText, and sixthText reads
            // ViewIds.infoText.
            TextView firstText = ViewBindings.findChildViewById(rootView, ViewIds.nameText);
            if (firstText == null) {
                missingId = ViewIds.nameText;
                break missingId;
            }

            TextView secondText = ViewBindings.findChildViewById(rootView, ViewIds.firstText);
            if (secondText == null) {
                missingId = ViewIds.firstText;
                break missingId;
            }

            TextView thirdText = ViewBindings.findChildViewById(rootView, ViewIds.secondText);
            if (thirdText == null) {
                missingId = ViewIds.secondText;
                break missingId;
            }

            TextView fourthText = ViewBindings.findChildViewById(rootView, ViewIds.thirdText);
            if (fourthText == null) {
                missingId = ViewIds.thirdText;
                break missingId;
            }

            TextView fifthText = ViewBindings.findChildViewById(rootView, ViewIds.fourthText);
            if (fifthText == null) {
                missingId = ViewIds.fourthText;
                break missingId;
            }

            TextView sixthText = ViewBindings.findChildViewById(rootView, ViewIds.infoText);
            if (sixthText == null) {
                missingId = ViewIds.infoText;
                break missingId;
            }

            // The root is passed twice, as rootLayout and as contentLayout, followed by the
            // fifteen found views in constructor order.
            return new ListItemRelationPlaymateItemDialogBinding(contentLayout, avatar,
                contentLayout, firstImage, secondImage, thirdImage, fourthImage, tagLayout,
                progressBar, divider, svgaImage, firstText, secondText, thirdText, fourthText,
                fifthText, sixthText);
        }
        // Reached only through a break. The ID is turned into its full resource name for the
        // message. The error is an unchecked NullPointerException, so callers need no throws
        // clause.
        String resourceName = rootView.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
