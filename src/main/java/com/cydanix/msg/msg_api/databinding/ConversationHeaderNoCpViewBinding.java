package com.cydanix.msg.msg_api.databinding;

import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alrivio.core.uikit.view.RoundCornerImageView;
import com.alrivio.core.uikit.view.stateview.StateLinearLayout;
import com.alrivio.core.uikit.view.stateview.StateTextView;

import app.msgapi.ViewIds;

/**
 * This binding has no inflate method, so callers pass an inflated view whose root is a
 * ConstraintLayout. myL is that same root, not a separate child.
 */
public final class ConversationHeaderNoCpViewBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivTag;

  @NonNull
  public final HorizontalScrollView myHScroll;

  @NonNull
  public final ImageView myIvLv;

  @NonNull
  public final ConstraintLayout myL;

  @NonNull
  public final StateLinearLayout myLButtons;

  @NonNull
  public final RoundCornerImageView rivMyBind;

  @NonNull
  public final RoundCornerImageView rivMyIntimacy;

  @NonNull
  public final RoundCornerImageView rivMyLove;

  @NonNull
  public final RoundCornerImageView rivPartnerLove;

  @NonNull
  public final TextView tvMyLoveText;

  @NonNull
  public final TextView tvOtherLoveText;

  @NonNull
  public final StateTextView tvUserBind;

  @NonNull
  public final StateTextView tvUserIntimacy;

  @NonNull
  public final StateTextView tvUserLove;

  @NonNull
  public final StateTextView tvUserOtherLove;

  @NonNull
  public final TextView tvUserPartnerName;

  public ConversationHeaderNoCpViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivTag, @NonNull HorizontalScrollView myHScroll, @NonNull ImageView myIvLv,
      @NonNull ConstraintLayout myL, @NonNull StateLinearLayout myLButtons,
      @NonNull RoundCornerImageView rivMyBind, @NonNull RoundCornerImageView rivMyIntimacy,
      @NonNull RoundCornerImageView rivMyLove, @NonNull RoundCornerImageView rivPartnerLove,
      @NonNull TextView tvMyLoveText, @NonNull TextView tvOtherLoveText,
      @NonNull StateTextView tvUserBind, @NonNull StateTextView tvUserIntimacy,
      @NonNull StateTextView tvUserLove, @NonNull StateTextView tvUserOtherLove,
      @NonNull TextView tvUserPartnerName) {
    this.rootView = rootView;
    this.ivTag = ivTag;
    this.myHScroll = myHScroll;
    this.myIvLv = myIvLv;
    this.myL = myL;
    this.myLButtons = myLButtons;
    this.rivMyBind = rivMyBind;
    this.rivMyIntimacy = rivMyIntimacy;
    this.rivMyLove = rivMyLove;
    this.rivPartnerLove = rivPartnerLove;
    this.tvMyLoveText = tvMyLoveText;
    this.tvOtherLoveText = tvOtherLoveText;
    this.tvUserBind = tvUserBind;
    this.tvUserIntimacy = tvUserIntimacy;
    this.tvUserLove = tvUserLove;
    this.tvUserOtherLove = tvUserOtherLove;
    this.tvUserPartnerName = tvUserPartnerName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConversationHeaderNoCpViewBinding bind(@NonNull View rootView) {
    // Lookups run in field order and stop at the first missing view, whose resource name goes into
    // the NullPointerException message. Views after it are not checked.
    int id;
    missingId: {
      id = ViewIds.ivTag;
      ImageView ivTag = ViewBindings.findChildViewById(rootView, id);
      if (ivTag == null) {
        break missingId;
      }

      id = ViewIds.myHScroll;
      HorizontalScrollView myHScroll = ViewBindings.findChildViewById(rootView, id);
      if (myHScroll == null) {
        break missingId;
      }

      id = ViewIds.myIvLv;
      ImageView myIvLv = ViewBindings.findChildViewById(rootView, id);
      if (myIvLv == null) {
        break missingId;
      }

      // myL is the root cast to ConstraintLayout, so it can never be missing. A root of another
      // type throws ClassCastException here, but only after ivTag, myHScroll and myIvLv were
      // found; if one of those is absent, the missing-ID error is thrown instead.
      ConstraintLayout myL = (ConstraintLayout) rootView;

      id = ViewIds.myLButtons;
      StateLinearLayout myLButtons = ViewBindings.findChildViewById(rootView, id);
      if (myLButtons == null) {
        break missingId;
      }

      id = ViewIds.rivMyBind;
      RoundCornerImageView rivMyBind = ViewBindings.findChildViewById(rootView, id);
      if (rivMyBind == null) {
        break missingId;
      }

      id = ViewIds.rivMyIntimacy;
      RoundCornerImageView rivMyIntimacy = ViewBindings.findChildViewById(rootView, id);
      if (rivMyIntimacy == null) {
        break missingId;
      }

      id = ViewIds.rivMyLove;
      RoundCornerImageView rivMyLove = ViewBindings.findChildViewById(rootView, id);
      if (rivMyLove == null) {
        break missingId;
      }

      id = ViewIds.rivPartnerLove;
      RoundCornerImageView rivPartnerLove = ViewBindings.findChildViewById(rootView, id);
      if (rivPartnerLove == null) {
        break missingId;
      }

      id = ViewIds.tvMyLoveText;
      TextView tvMyLoveText = ViewBindings.findChildViewById(rootView, id);
      if (tvMyLoveText == null) {
        break missingId;
      }

      id = ViewIds.tvOtherLoveText;
      TextView tvOtherLoveText = ViewBindings.findChildViewById(rootView, id);
      if (tvOtherLoveText == null) {
        break missingId;
      }

      id = ViewIds.tvUserBind;
      StateTextView tvUserBind = ViewBindings.findChildViewById(rootView, id);
      if (tvUserBind == null) {
        break missingId;
      }

      id = ViewIds.tvUserIntimacy;
      StateTextView tvUserIntimacy = ViewBindings.findChildViewById(rootView, id);
      if (tvUserIntimacy == null) {
        break missingId;
      }

      id = ViewIds.tvUserLove;
      StateTextView tvUserLove = ViewBindings.findChildViewById(rootView, id);
      if (tvUserLove == null) {
        break missingId;
      }

      id = ViewIds.tvUserOtherLove;
      StateTextView tvUserOtherLove = ViewBindings.findChildViewById(rootView, id);
      if (tvUserOtherLove == null) {
        break missingId;
      }

      id = ViewIds.tvUserPartnerName;
      TextView tvUserPartnerName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserPartnerName == null) {
        break missingId;
      }

      // The root is cast again for the rootView parameter and is the same object as myL. The
      // neighbouring RoundCornerImageView and StateTextView arguments share types, so reordering
      // them would still compile while binding the wrong views.
      return new ConversationHeaderNoCpViewBinding((ConstraintLayout) rootView, ivTag, myHScroll,
          myIvLv, myL, myLButtons, rivMyBind, rivMyIntimacy, rivMyLove, rivPartnerLove,
          tvMyLoveText, tvOtherLoveText, tvUserBind, tvUserIntimacy, tvUserLove, tvUserOtherLove,
          tvUserPartnerName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
