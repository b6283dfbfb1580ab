/*
 * Holds typed references to the thirteen child views of a family list row, plus its root, for code
 * that fills the row. bind looks up each child by ID beneath the root in a fixed order, from
 * actionButton through extraText, and casts it to its widget type. It then hands all of them to
 * the constructor. The first missing ID ends the search with a NullPointerException naming that
 * resource.
 */
package com.cydanix.dranolor.dranolor_api.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.cydanix.dranolor.dranolor_api.ViewIds2;
import com.alrivio.core.uikit.emoji.view.UiKitEmojiconTextView;
import com.alrivio.core.uikit.view.stateview.StateButton;

public final class ItemFamilyListNewBinding implements ViewBinding {
    /**
     * The root passed to bind, typed ConstraintLayout; lookups for all other fields search only
     * beneath it.
     */
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final StateButton actionButton;
    /**
     * Typed as UiKitEmojiconTextView rather than plain TextView, so bind's cast requires the view
     * with ID emojiText to be that class.
     */
    @NonNull
    public final UiKitEmojiconTextView emojiText;
    @NonNull
    public final ShapeableImageView familyImage;
    @NonNull
    public final ImageView flagImage;
    @NonNull
    public final ImageView badgeImage;
    @NonNull
    public final ImageView markImage;
    @NonNull
    public final LinearLayout infoLayout;
    @NonNull
    public final ConstraintLayout contentLayout;
    @NonNull
    public final TextView secondLabelText;
    @NonNull
    public final TextView thirdLabelText;
    @NonNull
    public final TextView countText;
    @NonNull
    public final TextView descText;
    @NonNull
    public final TextView extraText;

    /**
     * Assigns fields in the same order as the parameters. bind's call must match that order
     * exactly, since several parameters share the TextView or ImageView type and a swapped pair
     * would still compile.
     */
    public ItemFamilyListNewBinding(@NonNull ConstraintLayout rootView, @NonNull StateButton actionButton, @NonNull UiKitEmojiconTextView emojiText, @NonNull ShapeableImageView familyImage, @NonNull ImageView flagImage, @NonNull ImageView badgeImage, @NonNull ImageView markImage, @NonNull LinearLayout infoLayout, @NonNull ConstraintLayout contentLayout, @NonNull TextView secondLabelText, @NonNull TextView thirdLabelText, @NonNull TextView countText, @NonNull TextView descText, @NonNull TextView extraText) {
        this.rootView = rootView;
        this.actionButton = actionButton;
        this.emojiText = emojiText;
        this.familyImage = familyImage;
        this.flagImage = flagImage;
        this.badgeImage = badgeImage;
        this.markImage = markImage;
        this.infoLayout = infoLayout;
        this.contentLayout = contentLayout;
        this.secondLabelText = secondLabelText;
        this.thirdLabelText = thirdLabelText;
        this.countText = countText;
        this.descText = descText;
        this.extraText = extraText;
    }

    /**
     * Walks the IDs one at a time, with each lookup guarded by a null check on the previous one,
     * and returns only after all thirteen succeed.
     */
    @NonNull
    public static ItemFamilyListNewBinding bind(@NonNull View rootView) {
        // id tracks the ID currently being looked up, and it is the value left over when a lookup
        // fails. For example, a missing descText leaves ViewIds2.descText here for the error
        // message.
        int id = ViewIds2.actionButton;
        StateButton button = (StateButton) ViewBindings.findChildViewById(rootView, id);
        if (button != null) {
            id = ViewIds2.emojiText;
            UiKitEmojiconTextView textView = (UiKitEmojiconTextView) ViewBindings.findChildViewById(rootView, id);
            if (textView != null) {
                id = ViewIds2.familyImage;
                ShapeableImageView imageView = (ShapeableImageView) ViewBindings.findChildViewById(rootView, id);
                if (imageView != null) {
                    id = ViewIds2.flagImage;
                    // The local named iconView holds the view found under ViewIds2.flagImage and
                    // is passed in the flagImage position of the constructor.
                    ImageView iconView = (ImageView) ViewBindings.findChildViewById(rootView, id);
                    if (iconView != null) {
                        id = ViewIds2.badgeImage;
                        ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(rootView, id);
                        if (imageView2 != null) {
                            id = ViewIds2.markImage;
                            ImageView imageView3 = (ImageView) ViewBindings.findChildViewById(rootView, id);
                            if (imageView3 != null) {
                                id = ViewIds2.infoLayout;
                                LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                                if (linearLayout != null) {
                                    id = ViewIds2.contentLayout;
                                    ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
                                    if (constraintLayout != null) {
                                        id = ViewIds2.secondLabelText;
                                        TextView textView2 = (TextView) ViewBindings.findChildViewById(rootView, id);
                                        if (textView2 != null) {
                                            id = ViewIds2.thirdLabelText;
                                            TextView textView3 = (TextView) ViewBindings.findChildViewById(rootView, id);
                                            if (textView3 != null) {
                                                id = ViewIds2.countText;
                                                TextView textView4 = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                if (textView4 != null) {
                                                    id = ViewIds2.descText;
                                                    TextView textView5 = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                    if (textView5 != null) {
                                                        id = ViewIds2.extraText;
                                                        TextView textView6 = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                        if (textView6 != null) {
                                                            // The root is cast last, after every lookup has
                                                            // succeeded, so a root that is not a
                                                            // ConstraintLayout raises ClassCastException only at
                                                            // this point.
                                                            return new ItemFamilyListNewBinding((ConstraintLayout) rootView, button, textView, imageView, iconView, imageView2, imageView3, linearLayout, constraintLayout, textView2, textView3, textView4, textView5, textView6);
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
        // Converts the failing integer ID into its full resource name for the exception text. This
        // runs only on the failure path, so a successful bind never touches Resources.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Returns the stored root under its concrete type, fulfilling the ViewBinding contract.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
