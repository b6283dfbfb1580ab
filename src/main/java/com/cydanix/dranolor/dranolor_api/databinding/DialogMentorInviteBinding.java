/*
 * Binds the dialog_mentor_invite layout: a root LinearLayout holding one ImageView, one
 * RecyclerView and fifteen TextViews. Both inflate overloads create the tree and end in bind. bind
 * checks all seventeen ids one after another and returns the binding only if each is found; the
 * first failure throws with that id's name. bind only locates rvRewardPreview and sets up no
 * adapter or layout manager for it; callers fill text, images and the list afterwards through the
 * public final fields.
 */
package com.cydanix.dranolor.dranolor_api.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.cydanix.R;

/**
 * Binds R.layout.dialog_mentor_invite: each field is a view of that layout, looked up by id once in bind.
 */
public final class DialogMentorInviteBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the given view to LinearLayout, so the layout root must be
   * one.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * btnAccept and tvAccept are distinct views with separate ids, and both are typed TextView.
   */
  @NonNull
  public final TextView btnAccept;

  @NonNull
  public final TextView btnClose;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final RecyclerView rvRewardPreview;

  @NonNull
  public final TextView tvAccept;

  @NonNull
  public final TextView tvBenefitDesc;

  @NonNull
  public final TextView tvBenefitTitle;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvDisclaimer;

  @NonNull
  public final TextView tvDisclaimerTitle;

  @NonNull
  public final TextView tvGraduationTitle;

  @NonNull
  public final TextView tvInviteText;

  @NonNull
  public final TextView tvInviteTip;

  @NonNull
  public final TextView tvQuota;

  @NonNull
  public final TextView tvReject;

  @NonNull
  public final TextView tvRewardTitle;

  @NonNull
  public final TextView tvTitle;

  /**
   * Seventeen positional parameters, fifteen of them TextView. Any reordering among those still
   * compiles but binds text to the wrong field, so this list must stay in step with the arguments
   * in bind.
   */
  private DialogMentorInviteBinding(@NonNull LinearLayout rootView, @NonNull TextView btnAccept, @NonNull TextView btnClose, @NonNull ImageView ivAvatar, @NonNull RecyclerView rvRewardPreview, @NonNull TextView tvAccept, @NonNull TextView tvBenefitDesc, @NonNull TextView tvBenefitTitle, @NonNull TextView tvDesc, @NonNull TextView tvDisclaimer, @NonNull TextView tvDisclaimerTitle, @NonNull TextView tvGraduationTitle, @NonNull TextView tvInviteText, @NonNull TextView tvInviteTip, @NonNull TextView tvQuota, @NonNull TextView tvReject, @NonNull TextView tvRewardTitle, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnAccept = btnAccept;
    this.btnClose = btnClose;
    this.ivAvatar = ivAvatar;
    this.rvRewardPreview = rvRewardPreview;
    this.tvAccept = tvAccept;
    this.tvBenefitDesc = tvBenefitDesc;
    this.tvBenefitTitle = tvBenefitTitle;
    this.tvDesc = tvDesc;
    this.tvDisclaimer = tvDisclaimer;
    this.tvDisclaimerTitle = tvDisclaimerTitle;
    this.tvGraduationTitle = tvGraduationTitle;
    this.tvInviteText = tvInviteText;
    this.tvInviteTip = tvInviteTip;
    this.tvQuota = tvQuota;
    this.tvReject = tvReject;
    this.tvRewardTitle = tvRewardTitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMentorInviteBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, leaving the root unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMentorInviteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false keeps the inflater from adding the root itself; the branch below
    // adds it once.
    View root = inflater.inflate(R.layout.dialog_mentor_invite, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent, or addView throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMentorInviteBinding bind(@NonNull View rootView) {
    // The id of the view being looked up; the first one not found is named in the exception.
    int id;
    // id always holds the id being searched. If only tvQuota is missing, the twelve earlier
    // lookups succeed, the break leaves id at tvQuota, and tvReject, tvRewardTitle and tvTitle are
    // never looked up.
    missingId: {
      id = R.id.btnAccept;
      TextView btnAccept = ViewBindings.findChildViewById(rootView, id);
      if (btnAccept == null) {
        break missingId;
      }

      id = R.id.btnClose;
      TextView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.ivAvatar;
      ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.rvRewardPreview;
      RecyclerView rvRewardPreview = ViewBindings.findChildViewById(rootView, id);
      if (rvRewardPreview == null) {
        break missingId;
      }

      id = R.id.tvAccept;
      TextView tvAccept = ViewBindings.findChildViewById(rootView, id);
      if (tvAccept == null) {
        break missingId;
      }

      id = R.id.tvBenefitDesc;
      TextView tvBenefitDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvBenefitDesc == null) {
        break missingId;
      }

      id = R.id.tvBenefitTitle;
      TextView tvBenefitTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvBenefitTitle == null) {
        break missingId;
      }

      id = R.id.tvDesc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tvDisclaimer;
      TextView tvDisclaimer = ViewBindings.findChildViewById(rootView, id);
      if (tvDisclaimer == null) {
        break missingId;
      }

      id = R.id.tvDisclaimerTitle;
      TextView tvDisclaimerTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDisclaimerTitle == null) {
        break missingId;
      }

      id = R.id.tvGraduationTitle;
      TextView tvGraduationTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvGraduationTitle == null) {
        break missingId;
      }

      id = R.id.tvInviteText;
      TextView tvInviteText = ViewBindings.findChildViewById(rootView, id);
      if (tvInviteText == null) {
        break missingId;
      }

      id = R.id.tvInviteTip;
      TextView tvInviteTip = ViewBindings.findChildViewById(rootView, id);
      if (tvInviteTip == null) {
        break missingId;
      }

      id = R.id.tvQuota;
      TextView tvQuota = ViewBindings.findChildViewById(rootView, id);
      if (tvQuota == null) {
        break missingId;
      }

      id = R.id.tvReject;
      TextView tvReject = ViewBindings.findChildViewById(rootView, id);
      if (tvReject == null) {
        break missingId;
      }

      id = R.id.tvRewardTitle;
      TextView tvRewardTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRewardTitle == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when every one of the seventeen lookups returned a view.
      return new DialogMentorInviteBinding((LinearLayout) rootView, btnAccept, btnClose, ivAvatar, rvRewardPreview, tvAccept, tvBenefitDesc, tvBenefitTitle, tvDesc, tvDisclaimer, tvDisclaimerTitle, tvGraduationTitle, tvInviteText, tvInviteTip, tvQuota, tvReject, tvRewardTitle, tvTitle);
    }
    // The thrown message names the first missing view by its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
