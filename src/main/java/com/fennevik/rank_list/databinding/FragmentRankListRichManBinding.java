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
     * Every field is set once and is never null after bind returns. root and contentLayout are
     * always the same ConstraintLayout, the inflated layout root.
     */
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final CardView cardView;

    @NonNull
    public final UiKitAvatarView avatarView;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final ImageView secondImageView;

    /**
     * This binding is built from the view with ID headerView. Its own bind has already resolved
     * the views inside that header.
     */
    @NonNull
    public final LayoutHeaderRichManBinding headerBinding;

    @NonNull
    public final UiKitRefreshLayout refreshLayout;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final UiKitTitleBar titleBar;

    @NonNull
    public final TextView textView;

    @NonNull
    public final TextView secondTextView;

    @NonNull
    public final TextView thirdTextView;

    @NonNull
    public final TextView fourthTextView;

    @NonNull
    public final View divider;

    /**
     * Stores the views as given and checks nothing. bind passes rootView for both root and
     * contentLayout.
     */
    public FragmentRankListRichManBinding(
            @NonNull ConstraintLayout root,
            @NonNull ConstraintLayout contentLayout,
            @NonNull CardView cardView,
            @NonNull UiKitAvatarView avatarView,
            @NonNull ImageView imageView,
            @NonNull ImageView secondImageView,
            @NonNull LayoutHeaderRichManBinding headerBinding,
            @NonNull UiKitRefreshLayout refreshLayout,
            @NonNull RecyclerView recyclerView,
            @NonNull UiKitTitleBar titleBar,
            @NonNull TextView textView,
            @NonNull TextView secondTextView,
            @NonNull TextView thirdTextView,
            @NonNull TextView fourthTextView,
            @NonNull View divider) {
        this.root = root;
        this.contentLayout = contentLayout;
        this.cardView = cardView;
        this.avatarView = avatarView;
        this.imageView = imageView;
        this.secondImageView = secondImageView;
        this.headerBinding = headerBinding;
        this.refreshLayout = refreshLayout;
        this.recyclerView = recyclerView;
        this.titleBar = titleBar;
        this.textView = textView;
        this.secondTextView = secondTextView;
        this.thirdTextView = thirdTextView;
        this.fourthTextView = fourthTextView;
        this.divider = divider;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    /**
     * rootView must be a ConstraintLayout, or the cast throws ClassCastException. Thirteen lookups
     * run in a fixed order, and the first one that returns null ends the chain. Only that view's
     * ID is reported, in a NullPointerException, so reordering the lookups changes which missing
     * view a broken layout reports.
     */
    @NonNull
    public static FragmentRankListRichManBinding bind(@NonNull View rootView) {
        ConstraintLayout contentLayout = (ConstraintLayout) rootView;
        // id always holds the ID being looked up, so after a failed check it names the view that
        // was not found.
        int id = ViewIds.cardView;
        CardView cardView = ViewBindings.findChildViewById(rootView, id);
        if (cardView != null) {
            id = ViewIds.avatarView;
            UiKitAvatarView avatarView = ViewBindings.findChildViewById(rootView, id);
            if (avatarView != null) {
                // Field names do not follow the IDs here: imageView is read from firstImageView,
                // and secondImageView from imageView.
                id = ViewIds.firstImageView;
                ImageView imageView = ViewBindings.findChildViewById(rootView, id);
                if (imageView != null) {
                    id = ViewIds.imageView;
                    ImageView secondImageView = ViewBindings.findChildViewById(rootView, id);
                    if (secondImageView != null) {
                        id = ViewIds.headerView;
                        // The header view is handed to the nested binding before the later lookups
                        // run. A view missing inside the header is therefore reported by that
                        // binding, ahead of any view missing further down this chain.
                        View headerMerge = ViewBindings.findChildViewById(rootView, id);
                        if (headerMerge != null) {
                            LayoutHeaderRichManBinding headerBinding =
                                    LayoutHeaderRichManBinding.bind(headerMerge);
                            id = ViewIds.refreshLayout;
                            UiKitRefreshLayout refreshLayout =
                                    ViewBindings.findChildViewById(rootView, id);
                            if (refreshLayout != null) {
                                id = ViewIds.recyclerView;
                                RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
                                if (recyclerView != null) {
                                    id = ViewIds.titleBar;
                                    UiKitTitleBar titleBar =
                                            ViewBindings.findChildViewById(rootView, id);
                                    if (titleBar != null) {
                                        // textView is read from richTextView, and thirdTextView
                                        // further down from richThirdTextView.
                                        id = ViewIds.richTextView;
                                        TextView textView =
                                                ViewBindings.findChildViewById(rootView, id);
                                        if (textView != null) {
                                            id = ViewIds.textView;
                                            TextView secondTextView =
                                                    ViewBindings.findChildViewById(rootView, id);
                                            if (secondTextView != null) {
                                                id = ViewIds.richThirdTextView;
                                                TextView thirdTextView =
                                                        ViewBindings.findChildViewById(rootView, id);
                                                if (thirdTextView != null) {
                                                    id = ViewIds.fourthTextView;
                                                    TextView fourthTextView =
                                                            ViewBindings.findChildViewById(rootView, id);
                                                    if (fourthTextView != null) {
                                                        id = ViewIds.divider;
                                                        View divider = ViewBindings.findChildViewById(rootView, id);
                                                        if (divider != null) {
                                                            return new FragmentRankListRichManBinding(
                                                                    contentLayout,
                                                                    contentLayout,
                                                                    cardView,
                                                                    avatarView,
                                                                    imageView,
                                                                    secondImageView,
                                                                    headerBinding,
                                                                    refreshLayout,
                                                                    recyclerView,
                                                                    titleBar,
                                                                    textView,
                                                                    secondTextView,
                                                                    thirdTextView,
                                                                    fourthTextView,
                                                                    divider);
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
        // This is reached only when a lookup returned null, and id is the first ID not found.
        // getResourceName gives the full package:type/name form for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * parent may be null only when attachToParent is false. When attaching, parent is dereferenced
     * directly.
     */
    @NonNull
    public static FragmentRankListRichManBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflating with attach set to false returns the layout's own root instead of parent,
        // which is what bind expects. parent still supplies the layout params, and attaching is
        // done by hand below.
        View root = inflater.inflate(LayoutIds.fragmentRankListRichMan, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

}
