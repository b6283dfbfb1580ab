/*
 * Binds the itemRankBadgeNormal list item layout, exposing an avatar, four image views and four
 * text views under a ConstraintLayout root as final fields. inflate builds the layout from
 * LayoutIds.itemRankBadgeNormal and passes the root to bind. bind finds each child by ID in a
 * fixed order and throws a NullPointerException naming the first ID it cannot find. Three of the
 * image fields come from badge-specific IDs, so field names and IDs do not line up one to one.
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
 * itemRankBadgeNormal 布局的 ViewBinding。
 */
public final class ItemRankBadgeNormalBinding implements ViewBinding {

    /**
     * When created by bind this is the same ConstraintLayout as contentLayout; getRoot returns it.
     */
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final UiKitAvatarView avatarView;

    /**
     * Read from the badgeImageView ID, not from imageView.
     */
    @NonNull
    public final ImageView imageView;

    /**
     * Read from secondBadgeImageView; thirdImageView likewise comes from thirdBadgeImageView.
     */
    @NonNull
    public final ImageView secondImageView;

    @NonNull
    public final ImageView thirdImageView;

    /**
     * Read from the plain imageView ID, the same ID the anchor and charm item bindings use for
     * their imageView field.
     */
    @NonNull
    public final ImageView fourthImageView;

    @NonNull
    public final TextView textView;

    @NonNull
    public final TextView secondTextView;

    @NonNull
    public final TextView thirdTextView;

    @NonNull
    public final TextView fourthTextView;

    /**
     * Assigns the arguments as given; only bind checks them for null.
     */
    public ItemRankBadgeNormalBinding(
            @NonNull ConstraintLayout root,
            @NonNull ConstraintLayout contentLayout,
            @NonNull UiKitAvatarView avatarView,
            @NonNull ImageView imageView,
            @NonNull ImageView secondImageView,
            @NonNull ImageView thirdImageView,
            @NonNull ImageView fourthImageView,
            @NonNull TextView textView,
            @NonNull TextView secondTextView,
            @NonNull TextView thirdTextView,
            @NonNull TextView fourthTextView) {
        this.root = root;
        this.contentLayout = contentLayout;
        this.avatarView = avatarView;
        this.imageView = imageView;
        this.secondImageView = secondImageView;
        this.thirdImageView = thirdImageView;
        this.fourthImageView = fourthImageView;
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
     * Nine lookups run in field order, each nested in the previous check, so the first null ends
     * the chain. Because id is reassigned just before each lookup, the thrown message names the ID
     * that failed. For example, with the avatar and badgeImageView found but secondBadgeImageView
     * missing, the message reports secondBadgeImageView.
     */
    @NonNull
    public static ItemRankBadgeNormalBinding bind(@NonNull View rootView) {
        // Unchecked cast; a non-ConstraintLayout root throws ClassCastException before any child
        // is searched.
        ConstraintLayout contentLayout = (ConstraintLayout) rootView;
        int id = ViewIds.avatarView;
        UiKitAvatarView avatarView = ViewBindings.findChildViewById(rootView, id);
        if (avatarView != null) {
            id = ViewIds.badgeImageView;
            ImageView imageView = ViewBindings.findChildViewById(rootView, id);
            if (imageView != null) {
                id = ViewIds.secondBadgeImageView;
                ImageView secondImageView =
                        ViewBindings.findChildViewById(rootView, id);
                if (secondImageView != null) {
                    id = ViewIds.thirdBadgeImageView;
                    ImageView thirdImageView =
                            ViewBindings.findChildViewById(rootView, id);
                    if (thirdImageView != null) {
                        id = ViewIds.imageView;
                        ImageView fourthImageView =
                                ViewBindings.findChildViewById(rootView, id);
                        if (fourthImageView != null) {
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
                                            return new ItemRankBadgeNormalBinding(
                                                    contentLayout,
                                                    contentLayout,
                                                    avatarView,
                                                    imageView,
                                                    secondImageView,
                                                    thirdImageView,
                                                    fourthImageView,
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
            }
        }
        // Reached only when some lookup returned null; the resource name of the last tried id goes
        // into the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * The layout is inflated unattached so parent only provides layout params, then added by hand
     * if attachToParent is true. That case needs a non-null parent, because addView is called on
     * it. bind then runs on the new view.
     */
    @NonNull
    public static ItemRankBadgeNormalBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(LayoutIds.itemRankBadgeNormal, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

}
