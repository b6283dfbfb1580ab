/*
 * Binds the itemRankCpNormal list item layout which, unlike the single-avatar items, holds two
 * avatar views, one image and four text views under a ConstraintLayout root. inflate builds the
 * layout from LayoutIds.itemRankCpNormal and passes it to bind. bind looks the children up under
 * the root in field order and throws a NullPointerException with the resource name of the first
 * missing ID.
 */
package com.fennevik.rank_list.databinding;

import app.rank.LayoutIds;
import app.rank.ViewIds;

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

import com.alrivio.core.uikit.view.UiKitAvatarView;

/**
 * itemRankCpNormal 布局的 ViewBinding。
 */
public final class ItemRankCpNormalBinding implements ViewBinding {

    /**
     * When created by bind this is the same object as contentLayout; getRoot returns it.
     */
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final ConstraintLayout contentLayout;

    /**
     * Read from the firstAvatarView ID, while secondAvatarView below keeps the name of its ID.
     */
    @NonNull
    public final UiKitAvatarView avatarView;

    @NonNull
    public final UiKitAvatarView secondAvatarView;

    /**
     * Read from cpImageView, not from the plain imageView ID the anchor and charm items use.
     */
    @NonNull
    public final ImageView imageView;

    @NonNull
    public final TextView textView;

    @NonNull
    public final TextView secondTextView;

    @NonNull
    public final TextView thirdTextView;

    @NonNull
    public final TextView fourthTextView;

    /**
     * Stores the arguments unchecked; bind is what makes sure each is non-null.
     */
    public ItemRankCpNormalBinding(
            @NonNull ConstraintLayout root,
            @NonNull ConstraintLayout contentLayout,
            @NonNull UiKitAvatarView avatarView,
            @NonNull UiKitAvatarView secondAvatarView,
            @NonNull ImageView imageView,
            @NonNull TextView textView,
            @NonNull TextView secondTextView,
            @NonNull TextView thirdTextView,
            @NonNull TextView fourthTextView) {
        this.root = root;
        this.contentLayout = contentLayout;
        this.avatarView = avatarView;
        this.secondAvatarView = secondAvatarView;
        this.imageView = imageView;
        this.textView = textView;
        this.secondTextView = secondTextView;
        this.thirdTextView = thirdTextView;
        this.fourthTextView = fourthTextView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    /**
     * Seven lookups run in constructor order, each inside the previous null check, so the first
     * missing view ends the chain. id is set before each lookup, so the message names the view
     * that failed. For example, with both avatars found but cpImageView missing, the message
     * reports cpImageView and the text views are never searched.
     */
    @NonNull
    public static ItemRankCpNormalBinding bind(@NonNull View rootView) {
        // Unchecked cast; a root of another type fails with ClassCastException before any lookup.
        ConstraintLayout contentLayout = (ConstraintLayout) rootView;
        int id = ViewIds.firstAvatarView;
        UiKitAvatarView avatarView = ViewBindings.findChildViewById(rootView, id);
        if (avatarView != null) {
            id = ViewIds.secondAvatarView;
            UiKitAvatarView secondAvatarView =
                    ViewBindings.findChildViewById(rootView, id);
            if (secondAvatarView != null) {
                id = ViewIds.cpImageView;
                ImageView imageView = ViewBindings.findChildViewById(rootView, id);
                if (imageView != null) {
                    id = ViewIds.textView;
                    TextView textView = ViewBindings.findChildViewById(rootView, id);
                    if (textView != null) {
                        id = ViewIds.secondTextView;
                        TextView secondTextView =
                                ViewBindings.findChildViewById(rootView, id);
                        if (secondTextView != null) {
                            id = ViewIds.thirdTextView;
                            TextView thirdTextView =
                                    ViewBindings.findChildViewById(rootView, id);
                            if (thirdTextView != null) {
                                id = ViewIds.fourthTextView;
                                TextView fourthTextView =
                                        ViewBindings.findChildViewById(rootView, id);
                                if (fourthTextView != null) {
                                    return new ItemRankCpNormalBinding(
                                            contentLayout,
                                            contentLayout,
                                            avatarView,
                                            secondAvatarView,
                                            imageView,
                                            textView,
                                            secondTextView,
                                            thirdTextView,
                                            fourthTextView);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; the last tried id is turned into its resource
        // name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Inflates unattached so parent only provides layout params, then adds the view to parent if
     * attachToParent is true, which then needs a non-null parent. bind runs on the new view either
     * way.
     */
    @NonNull
    public static ItemRankCpNormalBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(LayoutIds.itemRankCpNormal, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

}
