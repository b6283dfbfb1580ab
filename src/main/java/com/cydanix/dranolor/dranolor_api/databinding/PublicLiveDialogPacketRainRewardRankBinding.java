/*
 * Gives typed access to the red packet rain reward rank dialog: a ConstraintLayout root with a
 * close image, body and footer layouts, a loading view, a RecyclerView for the ranking and four
 * TextViews. Inflate creates the layout from its resource, optionally adds it to the parent, and
 * then calls bind. Bind casts the root first, resolves the other nine views by ID in order, and
 * constructs the instance. The header field is not looked up by ID; bind fills it with the root
 * itself. A missing child ends binding with an exception naming its resource name.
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

public final class PublicLiveDialogPacketRainRewardRankBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout bodyLayout;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView hintText;

  @NonNull
  public final ConstraintLayout headerLayout;

  @NonNull
  public final TextView rewardText;

  @NonNull
  public final ImageView closeImage;

  @NonNull
  public final RecyclerView rankList;

  @NonNull
  public final TextView myRankText;

  @NonNull
  public final UiKitLoadingView loadingView;

  @NonNull
  public final ConstraintLayout footerLayout;

  @NonNull
  public final ConstraintLayout rootLayout;

  public PublicLiveDialogPacketRainRewardRankBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull ConstraintLayout headerLayout, @NonNull ImageView closeImage,
      @NonNull ConstraintLayout bodyLayout, @NonNull ConstraintLayout footerLayout,
      @NonNull UiKitLoadingView loadingView, @NonNull RecyclerView rankList,
      @NonNull TextView titleText, @NonNull TextView myRankText, @NonNull TextView rewardText,
      @NonNull TextView hintText) {
    // rootLayout and headerLayout receive the same object from bind. Changing padding, visibility
    // or listeners through either field therefore affects the whole dialog, not only a header
    // region.
    this.rootLayout = rootLayout;
    this.headerLayout = headerLayout;
    this.closeImage = closeImage;
    this.bodyLayout = bodyLayout;
    this.footerLayout = footerLayout;
    this.loadingView = loadingView;
    this.rankList = rankList;
    this.titleText = titleText;
    this.myRankText = myRankText;
    this.rewardText = rewardText;
    this.hintText = hintText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static PublicLiveDialogPacketRainRewardRankBinding bind(@NonNull View rootView) {
    // The root cast below runs before any lookup. A root of the wrong class therefore throws
    // ClassCastException before a missing child could be reported. After that, id holds the first
    // ID not found.
    int id;
    missingId: {
      // The root view is bound twice: as the root and as the header layout.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = ViewIds2.close_image;
      ImageView closeImage = ViewBindings.findChildViewById(rootView, id);
      if (closeImage == null) {
        break missingId;
      }

      id = ViewIds2.body_layout;
      ConstraintLayout bodyLayout = ViewBindings.findChildViewById(rootView, id);
      if (bodyLayout == null) {
        break missingId;
      }

      id = ViewIds2.footer_layout;
      ConstraintLayout footerLayout = ViewBindings.findChildViewById(rootView, id);
      if (footerLayout == null) {
        break missingId;
      }

      id = ViewIds2.loading_view;
      UiKitLoadingView loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      // The binding only stores the RecyclerView. Setting its adapter and layout manager is left
      // to callers, and without them the list shows no rows.
      id = ViewIds2.rank_list;
      RecyclerView rankList = ViewBindings.findChildViewById(rootView, id);
      if (rankList == null) {
        break missingId;
      }

      id = ViewIds2.rank_title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = ViewIds2.my_rank_text;
      TextView myRankText = ViewBindings.findChildViewById(rootView, id);
      if (myRankText == null) {
        break missingId;
      }

      id = ViewIds2.reward_text;
      TextView rewardText = ViewBindings.findChildViewById(rootView, id);
      if (rewardText == null) {
        break missingId;
      }

      // hintText is filled from the view with ID desc_text, not from an ID named after hints.
      id = ViewIds2.desc_text;
      TextView hintText = ViewBindings.findChildViewById(rootView, id);
      if (hintText == null) {
        break missingId;
      }

      return new PublicLiveDialogPacketRainRewardRankBinding((ConstraintLayout) rootView,
          rootLayout, closeImage, bodyLayout, footerLayout, loadingView, rankList, titleText, myRankText, rewardText, hintText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static PublicLiveDialogPacketRainRewardRankBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps the inflater from attaching the view while still using the parent for layout
    // parameters. The branch below performs the attach when requested.
    View root = inflater.inflate(LiveResourceIds.public_live_dialog_packet_rain_reward_rank,
        parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
