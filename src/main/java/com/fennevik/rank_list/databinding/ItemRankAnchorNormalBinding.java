/*
 * Binds the views of the itemRankAnchorNormal list item layout into typed final fields. inflate
 * builds the layout from LayoutIds.itemRankAnchorNormal, and bind fetches the avatar, one image
 * and four text views from under its root. bind checks each lookup in turn and throws a
 * NullPointerException naming the first missing ID, so a binding it returns holds no null view.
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
 * itemRankAnchorNormal 布局的 ViewBinding。
 */
public final class ItemRankAnchorNormalBinding implements ViewBinding {

    /**
     * When created by bind this refers to the same ConstraintLayout as contentLayout; getRoot
     * returns it.
     */
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final UiKitAvatarView avatarView;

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
     * No checks are made here; only bind makes sure the arguments are non-null.
     */
    public ItemRankAnchorNormalBinding(
            @NonNull ConstraintLayout root,
            @NonNull ConstraintLayout contentLayout,
            @NonNull UiKitAvatarView avatarView,
            @NonNull ImageView imageView,
            @NonNull TextView textView,
            @NonNull TextView secondTextView,
            @NonNull TextView thirdTextView,
            @NonNull TextView fourthTextView) {
        this.root = root;
        this.contentLayout = contentLayout;
        this.avatarView = avatarView;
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
     * Lookups run in constructor order, from avatarView through fourthTextView, and each field
     * name here matches its ID. The id local is updated before each lookup, so after a failure it
     * still holds the ID that was not found. For example, it holds thirdTextView when the first
     * three lookups succeed and the fourth fails.
     */
    @NonNull
    public static ItemRankAnchorNormalBinding bind(@NonNull View rootView) {
        // Unchecked cast; a root of another view type throws ClassCastException before any lookup.
        ConstraintLayout contentLayout = (ConstraintLayout) rootView;
        int id = ViewIds.avatarView;
        UiKitAvatarView avatarView = ViewBindings.findChildViewById(rootView, id);
        if (avatarView != null) {
            id = ViewIds.imageView;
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
                                return new ItemRankAnchorNormalBinding(
                                        contentLayout,
                                        contentLayout,
                                        avatarView,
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
        // Reached only after a null lookup; the resource name of id goes into the exception
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * The view is inflated unattached, with parent only supplying layout params, and is added
     * afterwards if attachToParent is true, which then needs a non-null parent. bind runs either
     * way.
     */
    @NonNull
    public static ItemRankAnchorNormalBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(LayoutIds.itemRankAnchorNormal, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

}
