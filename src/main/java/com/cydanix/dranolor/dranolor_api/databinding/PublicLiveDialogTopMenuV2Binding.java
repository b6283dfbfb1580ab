/*
 * Wraps the top-menu dialog layout and exposes twenty-six child views under its LinearLayout root:
 * eighteen LinearLayouts, two ImageViews, four TextViews, one ConstraintLayout and one plain View.
 * Both inflate overloads create the tree and pass it to bind. bind resolves all twenty-six ids in
 * the alphabetical order of the fields and returns a binding only if every one is found; the first
 * missing id aborts the rest and is named in the exception. Fields are public and final, so
 * callers read them directly but cannot reassign them.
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
 * Binds R.layout.public_live_dialog_top_menu_v2: each field is a view of that layout, looked up by id once in bind.
 */
public final class PublicLiveDialogTopMenuV2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivHeaderClose;

  /**
   * The only ConstraintLayout child bound here; callers get ConstraintLayout methods on it without
   * a cast.
   */
  @NonNull
  public final ConstraintLayout layoutRichmanDescBanner;

  @NonNull
  public final LinearLayout llBackground;

  @NonNull
  public final LinearLayout llClearChat;

  /**
   * llCloseLockRoom and llOpenLockRoom are bound as separate required views, so the layout must
   * contain both ids for bind to succeed.
   */
  @NonNull
  public final LinearLayout llCloseLockRoom;

  @NonNull
  public final LinearLayout llDiamondMission;

  @NonNull
  public final LinearLayout llMinimize;

  @NonNull
  public final LinearLayout llModel;

  @NonNull
  public final LinearLayout llNotice;

  @NonNull
  public final LinearLayout llOpenLockRoom;

  @NonNull
  public final LinearLayout llPk;

  @NonNull
  public final LinearLayout llQuitRoom;

  @NonNull
  public final LinearLayout llReport;

  /**
   * llResetCount and llRoot are declared as TextView despite sharing the ll prefix with the
   * LinearLayout rows, so their layout entries must be TextViews (or subclasses), or bind throws
   * ClassCastException.
   */
  @NonNull
  public final TextView llResetCount;

  @NonNull
  public final TextView llRoot;

  @NonNull
  public final LinearLayout llSendRp;

  @NonNull
  public final LinearLayout llSetting1;

  @NonNull
  public final LinearLayout llShareScreen;

  @NonNull
  public final LinearLayout llSoundEffectsOn;

  @NonNull
  public final LinearLayout llSuperCloseRoom;

  @NonNull
  public final LinearLayout llToFamily;

  @NonNull
  public final LinearLayout llUnFollow;

  @NonNull
  public final ImageView mRichmanDescIv;

  /**
   * Typed as plain View, so bind accepts any view type under this id and checks only that it
   * exists.
   */
  @NonNull
  public final View topInsetSpace;

  @NonNull
  public final TextView tvRoomId;

  @NonNull
  public final TextView tvRoomTopicTitle;

  /**
   * Private and called only from the single return in bind, with arguments in the same order as
   * the lookups there.
   */
  private PublicLiveDialogTopMenuV2Binding(@NonNull LinearLayout rootView, @NonNull ImageView ivHeaderClose, @NonNull ConstraintLayout layoutRichmanDescBanner, @NonNull LinearLayout llBackground, @NonNull LinearLayout llClearChat, @NonNull LinearLayout llCloseLockRoom, @NonNull LinearLayout llDiamondMission, @NonNull LinearLayout llMinimize, @NonNull LinearLayout llModel, @NonNull LinearLayout llNotice, @NonNull LinearLayout llOpenLockRoom, @NonNull LinearLayout llPk, @NonNull LinearLayout llQuitRoom, @NonNull LinearLayout llReport, @NonNull TextView llResetCount, @NonNull TextView llRoot, @NonNull LinearLayout llSendRp, @NonNull LinearLayout llSetting1, @NonNull LinearLayout llShareScreen, @NonNull LinearLayout llSoundEffectsOn, @NonNull LinearLayout llSuperCloseRoom, @NonNull LinearLayout llToFamily, @NonNull LinearLayout llUnFollow, @NonNull ImageView mRichmanDescIv, @NonNull View topInsetSpace, @NonNull TextView tvRoomId, @NonNull TextView tvRoomTopicTitle) {
    this.rootView = rootView;
    this.ivHeaderClose = ivHeaderClose;
    // Plain assignments in parameter order. Adding a view means extending the field list, this
    // parameter list, the lookups in bind and the constructor call together.
    this.layoutRichmanDescBanner = layoutRichmanDescBanner;
    this.llBackground = llBackground;
    this.llClearChat = llClearChat;
    this.llCloseLockRoom = llCloseLockRoom;
    this.llDiamondMission = llDiamondMission;
    this.llMinimize = llMinimize;
    this.llModel = llModel;
    this.llNotice = llNotice;
    this.llOpenLockRoom = llOpenLockRoom;
    this.llPk = llPk;
    this.llQuitRoom = llQuitRoom;
    this.llReport = llReport;
    this.llResetCount = llResetCount;
    this.llRoot = llRoot;
    this.llSendRp = llSendRp;
    this.llSetting1 = llSetting1;
    this.llShareScreen = llShareScreen;
    this.llSoundEffectsOn = llSoundEffectsOn;
    this.llSuperCloseRoom = llSuperCloseRoom;
    this.llToFamily = llToFamily;
    this.llUnFollow = llUnFollow;
    this.mRichmanDescIv = mRichmanDescIv;
    this.topInsetSpace = topInsetSpace;
    this.tvRoomId = tvRoomId;
    this.tvRoomTopicTitle = tvRoomTopicTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Narrows ViewBinding's View return type to LinearLayout, matching the cast in bind.
    return rootView;
  }

  @NonNull
  public static PublicLiveDialogTopMenuV2Binding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflate(inflater, null, false): the menu root comes back detached and without
    // parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PublicLiveDialogTopMenuV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false and calling addView separately means the returned view is
    // always the layout's own root, not the parent, which bind needs for its LinearLayout cast.
    View root = inflater.inflate(R.layout.public_live_dialog_top_menu_v2, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PublicLiveDialogTopMenuV2Binding bind(@NonNull View rootView) {
    // The id of the view being looked up; the first one not found is named in the exception.
    int id;
    // Twenty-six lookups follow, each aborting the block on null; a layout missing several ids
    // reports only the first in this order.
    missingId: {
      id = R.id.ivHeaderClose;
      ImageView ivHeaderClose = ViewBindings.findChildViewById(rootView, id);
      if (ivHeaderClose == null) {
        break missingId;
      }

      id = R.id.layoutRichmanDescBanner;
      // The generic lookup casts the view under this id to ConstraintLayout at the assignment; a
      // different view type throws ClassCastException rather than breaking out of the block.
      ConstraintLayout layoutRichmanDescBanner = ViewBindings.findChildViewById(rootView, id);
      if (layoutRichmanDescBanner == null) {
        break missingId;
      }

      id = R.id.llBackground;
      LinearLayout llBackground = ViewBindings.findChildViewById(rootView, id);
      if (llBackground == null) {
        break missingId;
      }

      id = R.id.llClearChat;
      LinearLayout llClearChat = ViewBindings.findChildViewById(rootView, id);
      if (llClearChat == null) {
        break missingId;
      }

      id = R.id.llCloseLockRoom;
      LinearLayout llCloseLockRoom = ViewBindings.findChildViewById(rootView, id);
      if (llCloseLockRoom == null) {
        break missingId;
      }

      id = R.id.llDiamondMission;
      LinearLayout llDiamondMission = ViewBindings.findChildViewById(rootView, id);
      if (llDiamondMission == null) {
        break missingId;
      }

      id = R.id.llMinimize;
      LinearLayout llMinimize = ViewBindings.findChildViewById(rootView, id);
      if (llMinimize == null) {
        break missingId;
      }

      id = R.id.llModel;
      LinearLayout llModel = ViewBindings.findChildViewById(rootView, id);
      if (llModel == null) {
        break missingId;
      }

      id = R.id.llNotice;
      LinearLayout llNotice = ViewBindings.findChildViewById(rootView, id);
      if (llNotice == null) {
        break missingId;
      }

      id = R.id.llOpenLockRoom;
      LinearLayout llOpenLockRoom = ViewBindings.findChildViewById(rootView, id);
      if (llOpenLockRoom == null) {
        break missingId;
      }

      id = R.id.llPk;
      LinearLayout llPk = ViewBindings.findChildViewById(rootView, id);
      if (llPk == null) {
        break missingId;
      }

      id = R.id.llQuitRoom;
      LinearLayout llQuitRoom = ViewBindings.findChildViewById(rootView, id);
      if (llQuitRoom == null) {
        break missingId;
      }

      id = R.id.llReport;
      LinearLayout llReport = ViewBindings.findChildViewById(rootView, id);
      if (llReport == null) {
        break missingId;
      }

      id = R.id.llResetCount;
      TextView llResetCount = ViewBindings.findChildViewById(rootView, id);
      if (llResetCount == null) {
        break missingId;
      }

      id = R.id.llRoot;
      TextView llRoot = ViewBindings.findChildViewById(rootView, id);
      if (llRoot == null) {
        break missingId;
      }

      id = R.id.llSendRp;
      LinearLayout llSendRp = ViewBindings.findChildViewById(rootView, id);
      if (llSendRp == null) {
        break missingId;
      }

      id = R.id.llSetting1;
      LinearLayout llSetting1 = ViewBindings.findChildViewById(rootView, id);
      if (llSetting1 == null) {
        break missingId;
      }

      id = R.id.llShareScreen;
      LinearLayout llShareScreen = ViewBindings.findChildViewById(rootView, id);
      if (llShareScreen == null) {
        break missingId;
      }

      id = R.id.llSoundEffectsOn;
      LinearLayout llSoundEffectsOn = ViewBindings.findChildViewById(rootView, id);
      if (llSoundEffectsOn == null) {
        break missingId;
      }

      id = R.id.llSuperCloseRoom;
      LinearLayout llSuperCloseRoom = ViewBindings.findChildViewById(rootView, id);
      if (llSuperCloseRoom == null) {
        break missingId;
      }

      id = R.id.llToFamily;
      LinearLayout llToFamily = ViewBindings.findChildViewById(rootView, id);
      if (llToFamily == null) {
        break missingId;
      }

      id = R.id.llUnFollow;
      LinearLayout llUnFollow = ViewBindings.findChildViewById(rootView, id);
      if (llUnFollow == null) {
        break missingId;
      }

      id = R.id.mRichmanDescIv;
      ImageView mRichmanDescIv = ViewBindings.findChildViewById(rootView, id);
      if (mRichmanDescIv == null) {
        break missingId;
      }

      id = R.id.topInsetSpace;
      View topInsetSpace = ViewBindings.findChildViewById(rootView, id);
      if (topInsetSpace == null) {
        break missingId;
      }

      id = R.id.tvRoomId;
      // The last two lookups; reaching them means the twenty-four before were all found.
      TextView tvRoomId = ViewBindings.findChildViewById(rootView, id);
      if (tvRoomId == null) {
        break missingId;
      }

      id = R.id.tvRoomTopicTitle;
      TextView tvRoomTopicTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRoomTopicTitle == null) {
        break missingId;
      }

      // Reached only after all twenty-six lookups. The cast requires rootView itself to be a
      // LinearLayout, so passing a child of the dialog instead of its root fails here.
      return new PublicLiveDialogTopMenuV2Binding((LinearLayout) rootView, ivHeaderClose, layoutRichmanDescBanner, llBackground, llClearChat, llCloseLockRoom, llDiamondMission, llMinimize, llModel, llNotice, llOpenLockRoom, llPk, llQuitRoom, llReport, llResetCount, llRoot, llSendRp, llSetting1, llShareScreen, llSoundEffectsOn, llSuperCloseRoom, llToFamily, llUnFollow, mRichmanDescIv, topInsetSpace, tvRoomId, tvRoomTopicTitle);
    }
    // Example: if every id through llQuitRoom is found but llReport is missing, id holds
    // R.id.llReport when the break happens, and getResourceName yields that id's full
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported by throwing rather than by returning a binding with a null field,
    // so callers can rely on the NonNull annotations of every field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
