/*
 * Binds the itemRankFamilyNormal list item layout: an avatar, a nested familyLayout
 * ConstraintLayout, two images and seven text views, all under a ConstraintLayout root. inflate
 * builds the layout and hands it to bind. bind looks up the children by ID in field order and
 * throws a NullPointerException naming the first ID it cannot find. Most fields take
 * family-prefixed IDs, but fifthTextView and seventhTextView take the plain thirdTextView and
 * fourthTextView IDs, so a field's name does not tell which ID backs it.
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
 * itemRankFamilyNormal 布局的 ViewBinding。
 */
public final class ItemRankFamilyNormalBinding implements ViewBinding {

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
     * A child ConstraintLayout found like any other view. bind searches the whole tree below the
     * root, so the family views are found whether or not they sit inside this layout.
     */
    @NonNull
    public final ConstraintLayout familyLayout;

    /**
     * Field names count up from imageView but their IDs carry a family prefix: imageView comes
     * from familyImageView, secondImageView from familySecondImageView, and textView through
     * fourthTextView from familyTextView through familyFourthTextView.
     */
    @NonNull
    public final ImageView imageView;

    @NonNull
    public final ImageView secondImageView;

    @NonNull
    public final TextView textView;

    @NonNull
    public final TextView secondTextView;

    @NonNull
    public final TextView thirdTextView;

    @NonNull
    public final TextView fourthTextView;

    /**
     * Read from the plain thirdTextView ID, not a family one, while the thirdTextView field itself
     * comes from familyThirdTextView.
     */
    @NonNull
    public final TextView fifthTextView;

    /**
     * Read from familySixthTextView; no familyFifthTextView ID is looked up.
     */
    @NonNull
    public final TextView sixthTextView;

    /**
     * Read from the plain fourthTextView ID, while the fourthTextView field comes from
     * familyFourthTextView.
     */
    @NonNull
    public final TextView seventhTextView;

    /**
     * Assigns all thirteen arguments unchecked; only bind makes sure they are non-null.
     */
    public ItemRankFamilyNormalBinding(
            @NonNull ConstraintLayout root,
            @NonNull ConstraintLayout contentLayout,
            @NonNull UiKitAvatarView avatarView,
            @NonNull ConstraintLayout familyLayout,
            @NonNull ImageView imageView,
            @NonNull ImageView secondImageView,
            @NonNull TextView textView,
            @NonNull TextView secondTextView,
            @NonNull TextView thirdTextView,
            @NonNull TextView fourthTextView,
            @NonNull TextView fifthTextView,
            @NonNull TextView sixthTextView,
            @NonNull TextView seventhTextView) {
        this.root = root;
        this.contentLayout = contentLayout;
        this.avatarView = avatarView;
        this.familyLayout = familyLayout;
        this.imageView = imageView;
        this.secondImageView = secondImageView;
        this.textView = textView;
        this.secondTextView = secondTextView;
        this.thirdTextView = thirdTextView;
        this.fourthTextView = fourthTextView;
        this.fifthTextView = fifthTextView;
        this.sixthTextView = sixthTextView;
        this.seventhTextView = seventhTextView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    /**
     * Eleven lookups run in field order, each nested in the previous null check, so the first
     * failure ends the chain. id is reassigned before each lookup, and the message reports the ID
     * rather than the field name. For example, if all family IDs up to familyFourthTextView are
     * found but thirdTextView is not, the message names thirdTextView even though the missing
     * field is fifthTextView.
     */
    @NonNull
    public static ItemRankFamilyNormalBinding bind(@NonNull View rootView) {
        // Unchecked cast; a root that is not a ConstraintLayout fails with ClassCastException
        // before any lookup.
        ConstraintLayout contentLayout = (ConstraintLayout) rootView;
        int id = ViewIds.avatarView;
        UiKitAvatarView avatarView = ViewBindings.findChildViewById(rootView, id);
        if (avatarView != null) {
            id = ViewIds.familyLayout;
            ConstraintLayout familyLayout =
                    ViewBindings.findChildViewById(rootView, id);
            if (familyLayout != null) {
                id = ViewIds.familyImageView;
                ImageView imageView = ViewBindings.findChildViewById(rootView, id);
                if (imageView != null) {
                    id = ViewIds.familySecondImageView;
                    ImageView secondImageView =
                            ViewBindings.findChildViewById(rootView, id);
                    if (secondImageView != null) {
                        id = ViewIds.familyTextView;
                        TextView textView = ViewBindings.findChildViewById(rootView, id);
                        if (textView != null) {
                            id = ViewIds.familySecondTextView;
                            TextView secondTextView =
                                    ViewBindings.findChildViewById(rootView, id);
                            if (secondTextView != null) {
                                id = ViewIds.familyThirdTextView;
                                TextView thirdTextView =
                                        ViewBindings.findChildViewById(rootView, id);
                                if (thirdTextView != null) {
                                    id = ViewIds.familyFourthTextView;
                                    TextView fourthTextView =
                                            ViewBindings.findChildViewById(rootView, id);
                                    if (fourthTextView != null) {
                                        // The ID here is thirdTextView even though the local is
                                        // fifthTextView, so a failure at this step reports
                                        // thirdTextView.
                                        id = ViewIds.thirdTextView;
                                        TextView fifthTextView =
                                                ViewBindings.findChildViewById(rootView, id);
                                        if (fifthTextView != null) {
                                            id = ViewIds.familySixthTextView;
                                            TextView sixthTextView =
                                                    ViewBindings.findChildViewById(rootView, id);
                                            if (sixthTextView != null) {
                                                id = ViewIds.fourthTextView;
                                                TextView seventhTextView =
                                                        ViewBindings.findChildViewById(rootView, id);
                                                if (seventhTextView != null) {
                                                    return new ItemRankFamilyNormalBinding(
                                                            contentLayout,
                                                            contentLayout,
                                                            avatarView,
                                                            familyLayout,
                                                            imageView,
                                                            secondImageView,
                                                            textView,
                                                            secondTextView,
                                                            thirdTextView,
                                                            fourthTextView,
                                                            fifthTextView,
                                                            sixthTextView,
                                                            seventhTextView);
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
        // Reached only after a null lookup; getResourceName converts the last tried id into a
        // readable name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * The layout is inflated unattached so parent only supplies layout params, then added to
     * parent when attachToParent is true. That case needs a non-null parent, because addView is
     * called on it. The new view then goes through bind, which throws if any required child is
     * missing.
     */
    @NonNull
    public static ItemRankFamilyNormalBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(LayoutIds.itemRankFamilyNormal, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

}
