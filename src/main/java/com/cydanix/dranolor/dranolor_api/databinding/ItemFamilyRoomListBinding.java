/*
 * Provides typed access to the views of a family room row and can also create that row. inflate
 * builds the itemFamilyRoomList layout, optionally attaches it to a parent, and then calls bind.
 * bind looks up nine children by ID in a fixed order and throws a NullPointerException naming the
 * first one that is absent. The root view fills both rootView and roomLayout, so those fields
 * point at the same object when built by bind.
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
import com.cydanix.view.LoopScrollAvatar;
import com.alrivio.core.uikit.emoji.view.UiKitEmojiconTextView;
import com.alrivio.core.uikit.view.UiKitAvatarView;
import com.alrivio.core.uikit.view.UiKitSVGAImageView;

public final class ItemFamilyRoomListBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final UiKitEmojiconTextView emojiText;
    /**
     * Not looked up by ID: bind stores the root here, so any change made through roomLayout is a
     * change to rootView as well.
     */
    @NonNull
    public final ConstraintLayout roomLayout;
    @NonNull
    public final ShapeableImageView coverImage;
    @NonNull
    public final ImageView roomIconImage;
    @NonNull
    public final UiKitAvatarView avatarView;
    @NonNull
    public final LoopScrollAvatar loopScrollAvatar;
    @NonNull
    public final UiKitSVGAImageView svgaImage;
    @NonNull
    public final TextView roomNameText;
    @NonNull
    public final TextView roomInfoText;
    @NonNull
    public final TextView statusText;

    public ItemFamilyRoomListBinding(@NonNull ConstraintLayout rootView, @NonNull UiKitEmojiconTextView emojiText, @NonNull ConstraintLayout roomLayout, @NonNull ShapeableImageView coverImage, @NonNull ImageView roomIconImage, @NonNull UiKitAvatarView avatarView, @NonNull LoopScrollAvatar loopScrollAvatar, @NonNull UiKitSVGAImageView svgaImage, @NonNull TextView roomNameText, @NonNull TextView roomInfoText, @NonNull TextView statusText) {
        this.rootView = rootView;
        this.emojiText = emojiText;
        this.roomLayout = roomLayout;
        this.coverImage = coverImage;
        this.roomIconImage = roomIconImage;
        this.avatarView = avatarView;
        this.loopScrollAvatar = loopScrollAvatar;
        this.svgaImage = svgaImage;
        this.roomNameText = roomNameText;
        this.roomInfoText = roomInfoText;
        this.statusText = statusText;
    }

    /**
     * Looks up emojiText first, then the remaining eight children. Because of the nesting, a later
     * ID is searched only when every earlier one was found.
     */
    @NonNull
    public static ItemFamilyRoomListBinding bind(@NonNull View rootView) {
        int id = ViewIds2.emojiText;
        UiKitEmojiconTextView textView = (UiKitEmojiconTextView) ViewBindings.findChildViewById(rootView, id);
        if (textView != null) {
            // The cast below runs after emojiText is found but before any other lookup. A root
            // that is not a ConstraintLayout therefore throws ClassCastException here, without
            // reaching the missing-view message.
            id = ViewIds2.coverImage;
            // The root view also serves as the roomLayout field.
            ConstraintLayout constraintLayout = (ConstraintLayout) rootView;
            ShapeableImageView imageView = (ShapeableImageView) ViewBindings.findChildViewById(rootView, id);
            if (imageView != null) {
                id = ViewIds2.roomIconImage;
                ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(rootView, id);
                if (imageView2 != null) {
                    id = ViewIds2.avatarView;
                    UiKitAvatarView avatarView = (UiKitAvatarView) ViewBindings.findChildViewById(rootView, id);
                    if (avatarView != null) {
                        id = ViewIds2.loopScrollAvatar;
                        LoopScrollAvatar loopScrollAvatar = (LoopScrollAvatar) ViewBindings.findChildViewById(rootView, id);
                        if (loopScrollAvatar != null) {
                            id = ViewIds2.svgaImage;
                            UiKitSVGAImageView image = (UiKitSVGAImageView) ViewBindings.findChildViewById(rootView, id);
                            if (image != null) {
                                id = ViewIds2.roomNameText;
                                TextView textView2 = (TextView) ViewBindings.findChildViewById(rootView, id);
                                if (textView2 != null) {
                                    id = ViewIds2.roomInfoText;
                                    TextView textView3 = (TextView) ViewBindings.findChildViewById(rootView, id);
                                    if (textView3 != null) {
                                        id = ViewIds2.statusText;
                                        TextView textView4 = (TextView) ViewBindings.findChildViewById(rootView, id);
                                        if (textView4 != null) {
                                            // constraintLayout is passed twice, as root and as
                                            // roomLayout, matching the constructor's first and
                                            // third parameters.
                                            return new ItemFamilyRoomListBinding(constraintLayout, textView, constraintLayout, imageView, imageView2, avatarView, loopScrollAvatar, image, textView2, textView3, textView4);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // id still holds whichever lookup failed, for example ViewIds2.avatarView if the avatar is
        // absent, and getResourceName turns it into a readable name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ItemFamilyRoomListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false lets the inflater derive layout params from
        // parent without adding the view, and leaves attachment to the step below.
        View root = inflater.inflate(LiveResourceIds.itemFamilyRoomList, parent, false);
        if (attachToParent) {
            // parent must be non-null whenever attachToParent is true, or addView is called on
            // null and throws NullPointerException. The view is added before bind runs, so a
            // missing child throws with the row already attached.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Exposes the stored root as ConstraintLayout, as ViewBinding requires.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
