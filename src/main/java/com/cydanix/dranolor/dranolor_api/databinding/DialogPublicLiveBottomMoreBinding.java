/*
 * Binds the dialog_public_live_bottom_more layout: a LinearLayout root holding one
 * ConstraintLayout, one ImageView, eleven LinearLayouts, one TextView and one plain View. inflate
 * creates the tree and hands it to bind, which runs fifteen lookups in field order and passes the
 * results to the private constructor. The first id with no matching view ends bind with a
 * NullPointerException naming it, so every field of a built instance refers to a view that exists
 * in the tree. Fields are final and public, so callers read them directly for the life of the
 * binding.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.cydanix.R;

/**
 * Binds R.layout.dialog_public_live_bottom_more: each field is a view of that layout, looked up by id once in bind.
 */
public final class DialogPublicLiveBottomMoreBinding implements ViewBinding {
  /**
   * The root view given to bind; getRoot returns it, and it is excluded from the id searches,
   * which only look beneath it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout clRedPacket;

  @NonNull
  public final ImageView ivMuteOthers;

  /**
   * One of eleven LinearLayout fields; each must be present in the layout, since bind treats every
   * one as required.
   */
  @NonNull
  public final LinearLayout llBgm;

  @NonNull
  public final LinearLayout llConvene;

  @NonNull
  public final LinearLayout llFriend;

  @NonNull
  public final LinearLayout llGpk;

  @NonNull
  public final LinearLayout llLeagueData;

  @NonNull
  public final LinearLayout llMemberManage;

  @NonNull
  public final LinearLayout llMuteOthers;

  @NonNull
  public final LinearLayout llPk;

  @NonNull
  public final LinearLayout llPkData;

  @NonNull
  public final LinearLayout llShareScreen;

  @NonNull
  public final LinearLayout llTestUnityWeb;

  @NonNull
  public final TextView tvRedPacketCount;

  /**
   * Typed as plain View, so any view class under this id is accepted by bind without a
   * ClassCastException.
   */
  @NonNull
  public final View vGpkRedDot;

  /**
   * Sixteen parameters of which eleven share the LinearLayout type, so the order must match the
   * call at the end of bind or views get swapped without a compile error.
   */
  private DialogPublicLiveBottomMoreBinding(@NonNull LinearLayout rootView, @NonNull ConstraintLayout clRedPacket, @NonNull ImageView ivMuteOthers, @NonNull LinearLayout llBgm, @NonNull LinearLayout llConvene, @NonNull LinearLayout llFriend, @NonNull LinearLayout llGpk, @NonNull LinearLayout llLeagueData, @NonNull LinearLayout llMemberManage, @NonNull LinearLayout llMuteOthers, @NonNull LinearLayout llPk, @NonNull LinearLayout llPkData, @NonNull LinearLayout llShareScreen, @NonNull LinearLayout llTestUnityWeb, @NonNull TextView tvRedPacketCount, @NonNull View vGpkRedDot) {
    this.rootView = rootView;
    this.clRedPacket = clRedPacket;
    this.ivMuteOthers = ivMuteOthers;
    this.llBgm = llBgm;
    this.llConvene = llConvene;
    this.llFriend = llFriend;
    this.llGpk = llGpk;
    this.llLeagueData = llLeagueData;
    this.llMemberManage = llMemberManage;
    this.llMuteOthers = llMuteOthers;
    this.llPk = llPk;
    this.llPkData = llPkData;
    this.llShareScreen = llShareScreen;
    this.llTestUnityWeb = llTestUnityWeb;
    this.tvRedPacketCount = tvRedPacketCount;
    this.vGpkRedDot = vGpkRedDot;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPublicLiveBottomMoreBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's layout_ attributes have no parent to apply to and
    // the result is unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPublicLiveBottomMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, shapes the root's layout params; attaching is done separately by
    // addView so bind gets the root and not the parent.
    View root = inflater.inflate(R.layout.dialog_public_live_bottom_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPublicLiveBottomMoreBinding bind(@NonNull View rootView) {
    // The id of the view being looked up; the first one not found is named in the exception.
    int id;
    // Lookups run in the same order as the fields; each one is a separate search under rootView,
    // and the block exits on the first null.
    missingId: {
      id = R.id.clRedPacket;
      ConstraintLayout clRedPacket = ViewBindings.findChildViewById(rootView, id);
      if (clRedPacket == null) {
        break missingId;
      }

      id = R.id.ivMuteOthers;
      // The result is cast to ImageView on assignment, so a different view type under this id
      // throws ClassCastException rather than a missing-view error.
      ImageView ivMuteOthers = ViewBindings.findChildViewById(rootView, id);
      if (ivMuteOthers == null) {
        break missingId;
      }

      id = R.id.llBgm;
      LinearLayout llBgm = ViewBindings.findChildViewById(rootView, id);
      if (llBgm == null) {
        break missingId;
      }

      id = R.id.llConvene;
      LinearLayout llConvene = ViewBindings.findChildViewById(rootView, id);
      if (llConvene == null) {
        break missingId;
      }

      id = R.id.llFriend;
      LinearLayout llFriend = ViewBindings.findChildViewById(rootView, id);
      if (llFriend == null) {
        break missingId;
      }

      id = R.id.llGpk;
      LinearLayout llGpk = ViewBindings.findChildViewById(rootView, id);
      if (llGpk == null) {
        break missingId;
      }

      id = R.id.llLeagueData;
      LinearLayout llLeagueData = ViewBindings.findChildViewById(rootView, id);
      if (llLeagueData == null) {
        break missingId;
      }

      id = R.id.llMemberManage;
      LinearLayout llMemberManage = ViewBindings.findChildViewById(rootView, id);
      if (llMemberManage == null) {
        break missingId;
      }

      id = R.id.llMuteOthers;
      LinearLayout llMuteOthers = ViewBindings.findChildViewById(rootView, id);
      if (llMuteOthers == null) {
        break missingId;
      }

      id = R.id.llPk;
      LinearLayout llPk = ViewBindings.findChildViewById(rootView, id);
      if (llPk == null) {
        break missingId;
      }

      id = R.id.llPkData;
      LinearLayout llPkData = ViewBindings.findChildViewById(rootView, id);
      if (llPkData == null) {
        break missingId;
      }

      id = R.id.llShareScreen;
      LinearLayout llShareScreen = ViewBindings.findChildViewById(rootView, id);
      if (llShareScreen == null) {
        break missingId;
      }

      id = R.id.llTestUnityWeb;
      LinearLayout llTestUnityWeb = ViewBindings.findChildViewById(rootView, id);
      if (llTestUnityWeb == null) {
        break missingId;
      }

      id = R.id.tvRedPacketCount;
      TextView tvRedPacketCount = ViewBindings.findChildViewById(rootView, id);
      if (tvRedPacketCount == null) {
        break missingId;
      }

      id = R.id.vGpkRedDot;
      // The last lookup; reaching the constructor call after it means all fifteen views were
      // found.
      View vGpkRedDot = ViewBindings.findChildViewById(rootView, id);
      if (vGpkRedDot == null) {
        break missingId;
      }

      // The cast requires the view passed to bind to be a LinearLayout.
      return new DialogPublicLiveBottomMoreBinding((LinearLayout) rootView, clRedPacket, ivMuteOthers, llBgm, llConvene, llFriend, llGpk, llLeagueData, llMemberManage, llMuteOthers, llPk, llPkData, llShareScreen, llTestUnityWeb, tvRedPacketCount, vGpkRedDot);
    }
    // Example: if the first ten views are found but llPkData is not, id holds R.id.llPkData, its
    // resource name goes into the message, and the four lookups after it are skipped.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
