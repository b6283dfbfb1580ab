/*
 * Binds a ranking dialog layout: an image, two nested ConstraintLayout sections, a loading view, a
 * recycler list and four text views under a ConstraintLayout root. inflate builds the layout from
 * LiveResourceIds, adds it to a parent only when asked, and calls bind. bind resolves nine
 * children by their ViewIds2 ids before building the binding, and it puts the root view into both
 * rootView and rankRootLayout. The constructor runs only after every lookup succeeds, so each
 * public field holds a view from the moment the binding is returned.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydanix.dranolor.dranolor_api.LiveResourceIds;
import com.cydanix.dranolor.dranolor_api.ViewIds2;
import com.alrivio.core.uikit.view.UiKitLoadingView;

public final class PublicLiveFamilyGamePkDialogPacketRainRewardRankBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final ConstraintLayout rankRootLayout;
    @NonNull
    public final ImageView rankImage;
    @NonNull
    public final ConstraintLayout rankTopLayout;
    @NonNull
    public final ConstraintLayout rankContentLayout;
    @NonNull
    public final UiKitLoadingView rankLoadingView;
    @NonNull
    public final RecyclerView rankRecyclerView;
    @NonNull
    public final TextView contentText;
    @NonNull
    public final TextView rankLabelText;
    @NonNull
    public final TextView rankValueText;
    @NonNull
    public final TextView titleText;

    public PublicLiveFamilyGamePkDialogPacketRainRewardRankBinding(@NonNull ConstraintLayout constraintLayout, @NonNull ConstraintLayout constraintLayout2, @NonNull ImageView imageView, @NonNull ConstraintLayout constraintLayout3, @NonNull ConstraintLayout constraintLayout4, @NonNull UiKitLoadingView uikitLoadingView, @NonNull RecyclerView recyclerView, @NonNull TextView textView, @NonNull TextView textView2, @NonNull TextView textView3, @NonNull TextView textView4) {
        this.rootView = constraintLayout;
        this.rankRootLayout = constraintLayout2;
        this.rankImage = imageView;
        this.rankTopLayout = constraintLayout3;
        this.rankContentLayout = constraintLayout4;
        this.rankLoadingView = uikitLoadingView;
        this.rankRecyclerView = recyclerView;
        this.contentText = textView;
        this.rankLabelText = textView2;
        this.rankValueText = textView3;
        this.titleText = textView4;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static PublicLiveFamilyGamePkDialogPacketRainRewardRankBinding bind(@NonNull View view) {
        String str = "Missing required view with ID: ";
        // The root layout is bound twice: as the root and under its own id
        ConstraintLayout constraintLayout3 = (ConstraintLayout) view;
        // From here each lookup is nested in the previous null check, so the nine ids are tried
        // strictly in order and the first miss ends the chain. i is reassigned before each lookup,
        // so it always names the view that was just tried.
        int i = ViewIds2.rank_image;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, i);
        if (imageView != null) {
            i = ViewIds2.rank_top_layout;
            ConstraintLayout constraintLayout4 = (ConstraintLayout) ViewBindings.findChildViewById(view, i);
            if (constraintLayout4 != null) {
                i = ViewIds2.rank_content_layout;
                ConstraintLayout constraintLayout5 = (ConstraintLayout) ViewBindings.findChildViewById(view, i);
                if (constraintLayout5 != null) {
                    i = ViewIds2.rank_loading_view;
                    UiKitLoadingView uikitLoadingView = (UiKitLoadingView) ViewBindings.findChildViewById(view, i);
                    if (uikitLoadingView != null) {
                        i = ViewIds2.rank_recycler_view;
                        RecyclerView recyclerView2 = (RecyclerView) ViewBindings.findChildViewById(view, i);
                        if (recyclerView2 != null) {
                            i = ViewIds2.content_text;
                            TextView textView4 = (TextView) ViewBindings.findChildViewById(view, i);
                            if (textView4 != null) {
                                i = ViewIds2.rank_label_text;
                                TextView textView5 = (TextView) ViewBindings.findChildViewById(view, i);
                                if (textView5 != null) {
                                    i = ViewIds2.rank_value_text;
                                    TextView textView6 = (TextView) ViewBindings.findChildViewById(view, i);
                                    if (textView6 != null) {
                                        i = ViewIds2.title_text;
                                        TextView textView7 = (TextView) ViewBindings.findChildViewById(view, i);
                                        if (textView7 != null) {
                                            // Argument order must match the constructor: the root
                                            // twice, then the image, top layout, content layout,
                                            // loading view, list, and the content, label, value
                                            // and title texts. Swapping two TextViews would still
                                            // compile but would bind the wrong views.
                                            return new PublicLiveFamilyGamePkDialogPacketRainRewardRankBinding(constraintLayout3, constraintLayout3, imageView, constraintLayout4, constraintLayout5, uikitLoadingView, recyclerView2, textView4, textView5, textView6, textView7);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returns null. For example, if rank_value_text is missing, i
        // holds that id, getResourceName turns it into a package:type/entry string, and the
        // message is the prefix followed by that name.
        throw new NullPointerException(str.concat(view.getResources().getResourceName(i)));
    }

    @NonNull
    public static PublicLiveFamilyGamePkDialogPacketRainRewardRankBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // Inflating with attachToRoot false returns the layout root itself, which bind needs. When
        // z is true, the root is added to viewGroup afterward, so viewGroup must then be non-null.
        View inflate = layoutInflater.inflate(LiveResourceIds.public_live_family_game_pk_dialog_packet_rain_reward_rank, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}
