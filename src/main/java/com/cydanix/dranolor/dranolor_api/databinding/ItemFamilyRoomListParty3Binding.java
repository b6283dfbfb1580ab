/*
 * Gives typed access to the views of a family room row, built either from an existing view with
 * bind or from the itemFamilyRoomListParty3 layout with inflate, which delegates to bind. bind
 * first casts the root to StateConstraintLayout, then looks up thirteen children by ID in a fixed
 * order. The first absent ID ends the search with a NullPointerException naming that resource. The
 * root fills both rootView and containerLayout, so after bind those two fields refer to one view,
 * and getRoot returns it.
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

import com.google.android.material.imageview.ShapeableImageView;
import com.cydanix.dranolor.dranolor_api.LiveResourceIds;
import com.cydanix.dranolor.dranolor_api.ViewIds2;
import com.alrivio.core.uikit.view.UiKitAvatarView;
import com.alrivio.core.uikit.view.UiKitSVGAImageView;
import com.alrivio.core.uikit.view.stateview.StateConstraintLayout;
import com.alrivio.core.uikit.view.stateview.StateLinearLayout;
import com.alrivio.core.uikit.view.stateview.StateTextView;

public final class ItemFamilyRoomListParty3Binding implements ViewBinding {
    @NonNull
    public final StateConstraintLayout rootView;
    /**
     * Not searched for by ID: bind passes the root in this slot as well, so it is the same
     * StateConstraintLayout as rootView.
     */
    @NonNull
    public final StateConstraintLayout containerLayout;
    @NonNull
    public final ShapeableImageView coverImage;
    @NonNull
    public final ImageView roomBadgeImage;
    @NonNull
    public final ImageView roomTagImage;
    @NonNull
    public final UiKitAvatarView avatarView;
    @NonNull
    public final ConstraintLayout roomInfoLayout;
    @NonNull
    public final StateLinearLayout labelLayout;
    @NonNull
    public final UiKitSVGAImageView svgaImage;
    @NonNull
    public final TextView hintText;
    @NonNull
    public final TextView countText;
    @NonNull
    public final TextView nameText;
    /**
     * Declared as StateTextView, unlike the plain TextView fields, so the view under
     * ViewIds2.stateText must be of that class for bind's cast to succeed.
     */
    @NonNull
    public final StateTextView stateText;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final TextView statusText;

    /**
     * Copies each argument into its final field, with nothing looked up or checked here. The
     * parameter order must line up with bind's call, because many adjacent parameters share a type
     * such as TextView or ImageView.
     */
    public ItemFamilyRoomListParty3Binding(
            @NonNull StateConstraintLayout rootView,
            @NonNull StateConstraintLayout containerLayout,
            @NonNull ShapeableImageView coverImage,
            @NonNull ImageView roomBadgeImage,
            @NonNull ImageView roomTagImage,
            @NonNull UiKitAvatarView avatarView,
            @NonNull ConstraintLayout roomInfoLayout,
            @NonNull StateLinearLayout labelLayout,
            @NonNull UiKitSVGAImageView svgaImage,
            @NonNull TextView hintText,
            @NonNull TextView countText,
            @NonNull TextView nameText,
            @NonNull StateTextView stateText,
            @NonNull TextView subtitleText,
            @NonNull TextView statusText
    ) {
        this.rootView = rootView;
        this.containerLayout = containerLayout;
        this.coverImage = coverImage;
        this.roomBadgeImage = roomBadgeImage;
        this.roomTagImage = roomTagImage;
        this.avatarView = avatarView;
        this.roomInfoLayout = roomInfoLayout;
        this.labelLayout = labelLayout;
        this.svgaImage = svgaImage;
        this.hintText = hintText;
        this.countText = countText;
        this.nameText = nameText;
        this.stateText = stateText;
        this.subtitleText = subtitleText;
        this.statusText = statusText;
    }

    /**
     * Expects a StateConstraintLayout root containing all thirteen child IDs. A root of the wrong
     * type fails at once with ClassCastException, before any lookup runs.
     */
    @NonNull
    public static ItemFamilyRoomListParty3Binding bind(@NonNull View rootView) {
        // The root view also serves as the containerLayout field.
        StateConstraintLayout layout = (StateConstraintLayout) rootView;
        // id is reassigned before each lookup so that, when one returns null, the fall-through at
        // the end still knows which ID failed. For instance, an absent svgaImage leaves
        // ViewIds2.svgaImage here and skips the six lookups after it.
        int id = ViewIds2.coverImage;
        // findChildViewById searches beneath the root and yields null when no descendant has the
        // ID; that null is what steers control to the throw.
        ShapeableImageView coverImage = (ShapeableImageView) ViewBindings.findChildViewById(rootView, id);
        if (coverImage != null) {
            id = ViewIds2.roomBadgeImage;
            ImageView roomBadgeImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (roomBadgeImage != null) {
                id = ViewIds2.roomTagImage;
                ImageView roomTagImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
                if (roomTagImage != null) {
                    id = ViewIds2.avatarView;
                    UiKitAvatarView avatarView = (UiKitAvatarView) ViewBindings.findChildViewById(rootView, id);
                    if (avatarView != null) {
                        id = ViewIds2.roomInfoLayout;
                        ConstraintLayout roomInfoLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
                        if (roomInfoLayout != null) {
                            id = ViewIds2.labelLayout;
                            StateLinearLayout labelLayout = (StateLinearLayout) ViewBindings.findChildViewById(rootView, id);
                            if (labelLayout != null) {
                                id = ViewIds2.svgaImage;
                                UiKitSVGAImageView svgaImage = (UiKitSVGAImageView) ViewBindings.findChildViewById(rootView, id);
                                if (svgaImage != null) {
                                    id = ViewIds2.hintText;
                                    TextView hintText = (TextView) ViewBindings.findChildViewById(rootView, id);
                                    if (hintText != null) {
                                        id = ViewIds2.countText;
                                        TextView countText = (TextView) ViewBindings.findChildViewById(rootView, id);
                                        if (countText != null) {
                                            id = ViewIds2.nameText;
                                            TextView nameText = (TextView) ViewBindings.findChildViewById(rootView, id);
                                            if (nameText != null) {
                                                id = ViewIds2.stateText;
                                                // The cast throws ClassCastException if the view
                                                // with this ID is not a StateTextView, which is a
                                                // separate failure from a missing ID.
                                                StateTextView stateText = (StateTextView) ViewBindings.findChildViewById(rootView, id);
                                                if (stateText != null) {
                                                    id = ViewIds2.subtitleText;
                                                    TextView subtitleText = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                    if (subtitleText != null) {
                                                        id = ViewIds2.statusText;
                                                        TextView statusText = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                        if (statusText != null) {
                                                            // layout is passed twice, filling both rootView and
                                                            // containerLayout, so the binding never holds two
                                                            // different root objects.
                                                            return new ItemFamilyRoomListParty3Binding(
                                                                    layout,
                                                                    layout,
                                                                    coverImage,
                                                                    roomBadgeImage,
                                                                    roomTagImage,
                                                                    avatarView,
                                                                    roomInfoLayout,
                                                                    labelLayout,
                                                                    svgaImage,
                                                                    hintText,
                                                                    countText,
                                                                    nameText,
                                                                    stateText,
                                                                    subtitleText,
                                                                    statusText
                                                            );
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
        // Runs only after some lookup returned null. getResourceName converts the failing ID into
        // its resource name, so the exception text identifies the missing view.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    /**
     * Inflates the itemFamilyRoomListParty3 layout and returns it already bound. A layout missing
     * any required child makes this throw, just as bind does.
     */
    @NonNull
    public static ItemFamilyRoomListParty3Binding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // parent is given to the inflater with attachToRoot false, so the new view gets layout
        // params suited to parent but is not yet added to it.
        View root = inflater.inflate(LiveResourceIds.itemFamilyRoomListParty3, parent, false);
        // With attachToParent true, a null parent makes this addView call throw
        // NullPointerException. Binding happens after attachment, so a bind failure leaves the
        // view inside parent.
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    /**
     * Returns the root under its StateConstraintLayout type, so callers need no cast to reach that
     * class's methods.
     */
    @Override
    @NonNull
    public StateConstraintLayout getRoot() {
        return this.rootView;
    }
}
