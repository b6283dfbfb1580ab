/*
 * Binds the views of the rich-man rank list fragment layout into one object of typed final fields,
 * so callers reach each child without their own lookups. inflate builds the layout from
 * LayoutIds.fragmentRankListRichMan and hands the new view to bind. bind finds each required child
 * under the root by its ViewIds constant and passes them all to the constructor. A missing child
 * stops bind with a NullPointerException naming that ID, so a binding returned by bind holds no
 * null view. The header is not a plain view but a nested LayoutHeaderRichManBinding, built from
 * the view found by the headerView ID.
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
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alrivio.core.uikit.view.UiKitAvatarView;
import com.alrivio.core.uikit.view.UiKitRefreshLayout;
import com.alrivio.core.uikit.view.UiKitTitleBar;

/**
 * fragmentRankListRichMan 布局的 ViewBinding。
 */
public final class FragmentRankListRichManBinding implements ViewBinding {

    /**
     * When built by bind this is the same object as contentLayout, since bind passes the cast root
     * view for both; getRoot returns it.
     */
    @NonNull
    public final ConstraintLayout root;

    /**
     * The layout's root view itself, not a child found by ID; bind stores the same reference here
     * and in root.
     */
    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final CardView cardView;

    @NonNull
    public final UiKitAvatarView flAvatar;

    @NonNull
    public final ImageView bgImageView;

    @NonNull
    public final ImageView level;

    /**
     * Nested binding for the header, built in bind from the view with the headerView ID rather
     * than stored as that view.
     */
    @NonNull
    public final LayoutHeaderRichManBinding headerLayout;

    @NonNull
    public final UiKitRefreshLayout smartRefreshLayout;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final UiKitTitleBar titleView;

    @NonNull
    public final TextView emptyView;

    @NonNull
    public final TextView score;

    @NonNull
    public final TextView scoreHint;

    @NonNull
    public final TextView rank;

    @NonNull
    public final View space;

    /**
     * Stores the views as given, without checks; bind is the path that makes sure every argument
     * is non-null.
     */
    public FragmentRankListRichManBinding(
            @NonNull ConstraintLayout root,
            @NonNull ConstraintLayout contentLayout,
            @NonNull CardView cardView,
            @NonNull UiKitAvatarView flAvatar,
            @NonNull ImageView bgImageView,
            @NonNull ImageView level,
            @NonNull LayoutHeaderRichManBinding headerLayout,
            @NonNull UiKitRefreshLayout smartRefreshLayout,
            @NonNull RecyclerView recyclerView,
            @NonNull UiKitTitleBar titleView,
            @NonNull TextView emptyView,
            @NonNull TextView score,
            @NonNull TextView scoreHint,
            @NonNull TextView rank,
            @NonNull View space) {
        this.root = root;
        this.contentLayout = contentLayout;
        this.cardView = cardView;
        this.flAvatar = flAvatar;
        this.bgImageView = bgImageView;
        this.level = level;
        this.headerLayout = headerLayout;
        this.smartRefreshLayout = smartRefreshLayout;
        this.recyclerView = recyclerView;
        this.titleView = titleView;
        this.emptyView = emptyView;
        this.score = score;
        this.scoreHint = scoreHint;
        this.rank = rank;
        this.space = space;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    /**
     * Looks up children in field order, each check nested inside the previous one, so the first
     * missing ID ends the chain and later IDs are never searched. The local id is reassigned just
     * before each lookup, so after a failure it still holds the ID that was not found. For
     * example, if cardView and avatarView are found but firstImageView is not, the message names
     * firstImageView.
     */
    @NonNull
    public static FragmentRankListRichManBinding bind(@NonNull View rootView) {
        // Unchecked cast: a root view that is not a ConstraintLayout fails here with
        // ClassCastException before any lookup runs.
        ConstraintLayout contentLayout = (ConstraintLayout) rootView;
        int id = ViewIds.cardView;
        // findChildViewById searches the root's descendants and returns null when nothing matches;
        // the root view itself is not tested against the ID.
        CardView cardView = ViewBindings.findChildViewById(rootView, id);
        if (cardView != null) {
            id = ViewIds.avatarView;
            UiKitAvatarView flAvatar = ViewBindings.findChildViewById(rootView, id);
            if (flAvatar != null) {
                // Field names do not follow the IDs here: bgImageView is read from firstImageView,
                // and level from bgImageView.
                id = ViewIds.firstImageView;
                ImageView bgImageView = ViewBindings.findChildViewById(rootView, id);
                if (bgImageView != null) {
                    id = ViewIds.imageView;
                    ImageView level = ViewBindings.findChildViewById(rootView, id);
                    if (level != null) {
                        id = ViewIds.headerView;
                        // Kept as a plain View because only the binding built from it is stored.
                        // If LayoutHeaderRichManBinding.bind throws, that exception leaves this
                        // method unchanged, without the missing-ID message below.
                        View headerMerge = ViewBindings.findChildViewById(rootView, id);
                        if (headerMerge != null) {
                            LayoutHeaderRichManBinding headerLayout =
                                    LayoutHeaderRichManBinding.bind(headerMerge);
                            id = ViewIds.refreshLayout;
                            UiKitRefreshLayout smartRefreshLayout =
                                    ViewBindings.findChildViewById(rootView, id);
                            if (smartRefreshLayout != null) {
                                id = ViewIds.recyclerView;
                                RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
                                if (recyclerView != null) {
                                    id = ViewIds.titleBar;
                                    UiKitTitleBar titleView =
                                            ViewBindings.findChildViewById(rootView, id);
                                    if (titleView != null) {
                                        // emptyView is read from richTextView, and scoreHint
                                        // further down from richThirdTextView.
                                        id = ViewIds.richTextView;
                                        TextView emptyView =
                                                ViewBindings.findChildViewById(rootView, id);
                                        if (emptyView != null) {
                                            id = ViewIds.textView;
                                            TextView score =
                                                    ViewBindings.findChildViewById(rootView, id);
                                            if (score != null) {
                                                id = ViewIds.richThirdTextView;
                                                TextView scoreHint =
                                                        ViewBindings.findChildViewById(rootView, id);
                                                if (scoreHint != null) {
                                                    id = ViewIds.fourthTextView;
                                                    TextView rank =
                                                            ViewBindings.findChildViewById(rootView, id);
                                                    if (rank != null) {
                                                        id = ViewIds.divider;
                                                        View space = ViewBindings.findChildViewById(rootView, id);
                                                        if (space != null) {
                                                            return new FragmentRankListRichManBinding(
                                                                    contentLayout,
                                                                    contentLayout,
                                                                    cardView,
                                                                    flAvatar,
                                                                    bgImageView,
                                                                    level,
                                                                    headerLayout,
                                                                    smartRefreshLayout,
                                                                    recyclerView,
                                                                    titleView,
                                                                    emptyView,
                                                                    score,
                                                                    scoreHint,
                                                                    rank,
                                                                    space);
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
        // Reached only after a lookup returned null; getResourceName turns the numeric id into its
        // package:type/entry resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Inflates without attaching, so a given parent only supplies layout params, then adds the
     * view by hand when attachToParent is true. A true flag therefore needs a non-null parent,
     * because addView is called on it. The result always passes through bind, so a layout lacking
     * a required child throws here too.
     */
    @NonNull
    public static FragmentRankListRichManBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(LayoutIds.fragmentRankListRichMan, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

}
