/*
 * Collects typed references to the views of one family list row so callers can reach each widget
 * without repeating lookups. The static bind method searches the supplied root for fourteen child
 * views in a fixed order and casts each to its expected widget type. Only when all of them are
 * present does it pass them, with the root, to the constructor. The first absent ID ends the
 * search and is reported by resource name in a NullPointerException, so no partly filled object is
 * returned. Every field is final, and getRoot hands back the same root view the caller passed to
 * bind.
 */
package com.cydanix.dranolor.dranolor_api.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.cydanix.dranolor.dranolor_api.ViewIds2;
import com.alrivio.core.uikit.view.stateview.StateButton;

public final class ItemFamilyListBinding implements ViewBinding {
    /**
     * Holds the view given to bind, cast to ConstraintLayout; every other field is a descendant
     * found beneath it, and getRoot returns this one.
     */
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final StateButton actionButton;
    @NonNull
    public final ShapeableImageView familyImage;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final ImageView iconImage;
    @NonNull
    public final ImageView badgeImage;
    @NonNull
    public final ImageView markImage;
    @NonNull
    public final FrameLayout frameContainer;
    @NonNull
    public final LinearLayout infoLayout;
    @NonNull
    public final ConstraintLayout contentLayout;
    @NonNull
    public final TextView tagText;
    @NonNull
    public final TextView firstLabelText;
    @NonNull
    public final TextView secondLabelText;
    @NonNull
    public final TextView thirdLabelText;
    @NonNull
    public final TextView countText;

    public ItemFamilyListBinding(@NonNull ConstraintLayout rootView, @NonNull StateButton actionButton, @NonNull ShapeableImageView familyImage, @NonNull TextView titleText, @NonNull ImageView iconImage, @NonNull ImageView badgeImage, @NonNull ImageView markImage, @NonNull FrameLayout frameContainer, @NonNull LinearLayout infoLayout, @NonNull ConstraintLayout contentLayout, @NonNull TextView tagText, @NonNull TextView firstLabelText, @NonNull TextView secondLabelText, @NonNull TextView thirdLabelText, @NonNull TextView countText) {
        this.rootView = rootView;
        this.actionButton = actionButton;
        this.familyImage = familyImage;
        this.titleText = titleText;
        this.iconImage = iconImage;
        this.badgeImage = badgeImage;
        this.markImage = markImage;
        this.frameContainer = frameContainer;
        this.infoLayout = infoLayout;
        this.contentLayout = contentLayout;
        this.tagText = tagText;
        this.firstLabelText = firstLabelText;
        this.secondLabelText = secondLabelText;
        this.thirdLabelText = thirdLabelText;
        this.countText = countText;
    }

    /**
     * Requires a root whose descendants carry all fourteen IDs. Each nested if guards the next
     * lookup, so the search stops at the first miss and falls through to the throw at the end.
     */
    @NonNull
    public static ItemFamilyListBinding bind(@NonNull View rootView) {
        // id is overwritten before every lookup so that, once a lookup returns null and control
        // drops out of the nested ifs, it still holds the failing ID. For example, if titleText is
        // absent it holds ViewIds2.titleText, and the eleven later IDs are never tried.
        int id = ViewIds2.actionButton;
        // findChildViewById searches the root's descendants for the ID and yields null when none
        // matches. If a view with that ID exists but is not a StateButton, the cast throws
        // ClassCastException instead of reaching the missing-view message.
        StateButton button = (StateButton) ViewBindings.findChildViewById(rootView, id);
        if (button != null) {
            id = ViewIds2.familyImage;
            ShapeableImageView imageView = (ShapeableImageView) ViewBindings.findChildViewById(rootView, id);
            if (imageView != null) {
                id = ViewIds2.titleText;
                TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
                if (titleText != null) {
                    id = ViewIds2.iconImage;
                    ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(rootView, id);
                    if (imageView2 != null) {
                        id = ViewIds2.badgeImage;
                        ImageView imageView3 = (ImageView) ViewBindings.findChildViewById(rootView, id);
                        if (imageView3 != null) {
                            id = ViewIds2.markImage;
                            ImageView imageView4 = (ImageView) ViewBindings.findChildViewById(rootView, id);
                            if (imageView4 != null) {
                                id = ViewIds2.frameContainer;
                                FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
                                if (frameLayout != null) {
                                    id = ViewIds2.infoLayout;
                                    LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                                    if (linearLayout != null) {
                                        id = ViewIds2.contentLayout;
                                        ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
                                        if (constraintLayout != null) {
                                            id = ViewIds2.tagText;
                                            TextView textView2 = (TextView) ViewBindings.findChildViewById(rootView, id);
                                            if (textView2 != null) {
                                                id = ViewIds2.firstLabelText;
                                                TextView textView3 = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                if (textView3 != null) {
                                                    id = ViewIds2.secondLabelText;
                                                    TextView textView4 = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                    if (textView4 != null) {
                                                        id = ViewIds2.thirdLabelText;
                                                        TextView textView5 = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                        if (textView5 != null) {
                                                            id = ViewIds2.countText;
                                                            TextView textView6 = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                            if (textView6 != null) {
                                                                // The root is cast to ConstraintLayout only here,
                                                                // after every child is found, so a root of another
                                                                // type passes all fourteen lookups and then fails
                                                                // with ClassCastException.
                                                                return new ItemFamilyListBinding((ConstraintLayout) rootView, button, imageView, titleText, imageView2, imageView3, imageView4, frameLayout, linearLayout, constraintLayout, textView2, textView3, textView4, textView5, textView6);
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when some lookup returned null. getResourceName turns the integer ID into
        // its package-qualified resource name, so the message names the absent view rather than
        // printing a number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Satisfies ViewBinding by returning the stored root under its concrete ConstraintLayout type,
     * so callers need no cast.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
