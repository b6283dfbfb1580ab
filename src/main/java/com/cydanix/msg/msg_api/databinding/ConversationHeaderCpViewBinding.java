package com.cydanix.msg.msg_api.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alrivio.core.uikit.view.stateview.StateTextView;

import app.msgapi.ViewIds;

/**
 * This binding has no inflate method, so the caller passes in an already inflated view whose root
 * is a ConstraintLayout. rightL is that same root again, not a separate child.
 */
public final class ConversationHeaderCpViewBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout llBlue;

  @NonNull
  public final ImageView myIvLv;

  @NonNull
  public final ImageView ivAvatar1;

  @NonNull
  public final ImageView ivAvatarRing1;

  @NonNull
  public final ImageView myIvHeadUser;

  @NonNull
  public final ImageView otherIvAvatarRing;

  @NonNull
  public final ImageView otherIvLv;

  @NonNull
  public final ConstraintLayout rightL;

  @NonNull
  public final StateTextView sttvName1;

  @NonNull
  public final StateTextView sttvStatus;

  @NonNull
  public final TextView tvEndTime;

  @NonNull
  public final TextView tvEtName;

  @NonNull
  public final TextView tvMemo;

  @NonNull
  public final TextView tvMyName;

  @NonNull
  public final TextView tvOtherName;

  @NonNull
  public final StateTextView tvPartnerRank;

  @NonNull
  public final TextView tvStatus;

  public ConversationHeaderCpViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout llBlue, @NonNull ImageView myIvLv, @NonNull ImageView ivAvatar1,
      @NonNull ImageView ivAvatarRing1, @NonNull ImageView myIvHeadUser,
      @NonNull ImageView otherIvAvatarRing, @NonNull ImageView otherIvLv,
      @NonNull ConstraintLayout rightL,
      @NonNull StateTextView sttvName1, @NonNull StateTextView sttvStatus,
      @NonNull TextView tvEndTime, @NonNull TextView tvEtName, @NonNull TextView tvMemo,
      @NonNull TextView tvMyName, @NonNull TextView tvOtherName,
      @NonNull StateTextView tvPartnerRank, @NonNull TextView tvStatus) {
    this.rootView = rootView;
    this.llBlue = llBlue;
    this.myIvLv = myIvLv;
    this.ivAvatar1 = ivAvatar1;
    this.ivAvatarRing1 = ivAvatarRing1;
    this.myIvHeadUser = myIvHeadUser;
    this.otherIvAvatarRing = otherIvAvatarRing;
    this.otherIvLv = otherIvLv;
    this.rightL = rightL;
    this.sttvName1 = sttvName1;
    this.sttvStatus = sttvStatus;
    this.tvEndTime = tvEndTime;
    this.tvEtName = tvEtName;
    this.tvMemo = tvMemo;
    this.tvMyName = tvMyName;
    this.tvOtherName = tvOtherName;
    this.tvPartnerRank = tvPartnerRank;
    this.tvStatus = tvStatus;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConversationHeaderCpViewBinding bind(@NonNull View rootView) {
    // Views are looked up in field order and the chain stops at the first null. Only that view's
    // resource name is reported, through a NullPointerException.
    int id;
    missingId: {
      id = ViewIds.llBlue;
      LinearLayout llBlue = ViewBindings.findChildViewById(rootView, id);
      if (llBlue == null) {
        break missingId;
      }

      // myIvLv is looked up by ViewIds.ivTag, not by an ID of its own name. A missing view is
      // reported under the ivTag name, and renaming the field does not change the lookup.
      id = ViewIds.ivTag;
      ImageView myIvLv = ViewBindings.findChildViewById(rootView, id);
      if (myIvLv == null) {
        break missingId;
      }

      id = ViewIds.ivAvatar1;
      ImageView ivAvatar1 = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar1 == null) {
        break missingId;
      }

      id = ViewIds.ivAvatarRing1;
      ImageView ivAvatarRing1 = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatarRing1 == null) {
        break missingId;
      }

      id = ViewIds.myIvHeadUser;
      ImageView myIvHeadUser = ViewBindings.findChildViewById(rootView, id);
      if (myIvHeadUser == null) {
        break missingId;
      }

      id = ViewIds.otherIvAvatarRing;
      ImageView otherIvAvatarRing = ViewBindings.findChildViewById(rootView, id);
      if (otherIvAvatarRing == null) {
        break missingId;
      }

      id = ViewIds.otherIvLv;
      ImageView otherIvLv = ViewBindings.findChildViewById(rootView, id);
      if (otherIvLv == null) {
        break missingId;
      }

      // rightL is the root cast, the same object as rootView, so it can never be missing. A root
      // of another type throws ClassCastException here, but only after the seven lookups above
      // have succeeded.
      ConstraintLayout rightL = (ConstraintLayout) rootView;

      id = ViewIds.sttvName1;
      StateTextView sttvName1 = ViewBindings.findChildViewById(rootView, id);
      if (sttvName1 == null) {
        break missingId;
      }

      id = ViewIds.sttvStatus;
      StateTextView sttvStatus = ViewBindings.findChildViewById(rootView, id);
      if (sttvStatus == null) {
        break missingId;
      }

      id = ViewIds.tvEndTime;
      TextView tvEndTime = ViewBindings.findChildViewById(rootView, id);
      if (tvEndTime == null) {
        break missingId;
      }

      id = ViewIds.tvEtName;
      TextView tvEtName = ViewBindings.findChildViewById(rootView, id);
      if (tvEtName == null) {
        break missingId;
      }

      id = ViewIds.tvMemo;
      TextView tvMemo = ViewBindings.findChildViewById(rootView, id);
      if (tvMemo == null) {
        break missingId;
      }

      // tvMyName is found through ViewIds.tvTitle, so a missing view is reported under the tvTitle
      // name.
      id = ViewIds.tvTitle;
      TextView tvMyName = ViewBindings.findChildViewById(rootView, id);
      if (tvMyName == null) {
        break missingId;
      }

      id = ViewIds.tvOtherName;
      TextView tvOtherName = ViewBindings.findChildViewById(rootView, id);
      if (tvOtherName == null) {
        break missingId;
      }

      id = ViewIds.tvPartnerRank;
      StateTextView tvPartnerRank = ViewBindings.findChildViewById(rootView, id);
      if (tvPartnerRank == null) {
        break missingId;
      }

      id = ViewIds.tvStatus;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      // The argument order must match the constructor's parameter order. Many neighbouring
      // parameters share a type, so a swap would still compile and bind the wrong view.
      return new ConversationHeaderCpViewBinding((ConstraintLayout) rootView, llBlue, myIvLv,
          ivAvatar1, ivAvatarRing1, myIvHeadUser, otherIvAvatarRing, otherIvLv,
          rightL, sttvName1, sttvStatus, tvEndTime, tvEtName, tvMemo, tvMyName, tvOtherName,
          tvPartnerRank, tvStatus);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
