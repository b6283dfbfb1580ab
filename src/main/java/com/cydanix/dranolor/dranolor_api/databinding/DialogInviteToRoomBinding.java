/*
 * Binds the dialog_invite_to_room layout: ten child views (two button texts, a
 * ViewProviderConstraintLayout container, avatar and sex images, a LinearLayout holding sex and
 * age, and age, countdown, invite and nickname texts) under a LinearLayout root. Either inflate
 * overload builds the tree and calls bind, which resolves every view by id before constructing the
 * binding, so no field is ever null. The binding keeps only references; countdown timing, text and
 * click handling belong to its caller.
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
import com.cydanix.dranolor.dranolor_api.view.ViewProviderConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.cydanix.R;

/**
 * Binds R.layout.dialog_invite_to_room: each field is a view of that layout, looked up by id once in bind.
 */
public final class DialogInviteToRoomBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnClose;

  @NonNull
  public final TextView btnJoin;

  /**
   * Typed ViewProviderConstraintLayout; bind requires the view with R.id.containerLayout to be
   * that class, or the assignment throws ClassCastException.
   */
  @NonNull
  public final ViewProviderConstraintLayout containerLayout;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final ImageView ivSex;

  /**
   * Held as a LinearLayout in its own right, separate from ivSex and tvAge, which bind also finds
   * by their own ids.
   */
  @NonNull
  public final LinearLayout llSexAge;

  @NonNull
  public final TextView tvAge;

  @NonNull
  public final TextView tvCountdown;

  @NonNull
  public final TextView tvInviteText;

  @NonNull
  public final TextView tvNickname;

  private DialogInviteToRoomBinding(@NonNull LinearLayout rootView, @NonNull TextView btnClose, @NonNull TextView btnJoin, @NonNull ViewProviderConstraintLayout containerLayout, @NonNull ImageView ivAvatar, @NonNull ImageView ivSex, @NonNull LinearLayout llSexAge, @NonNull TextView tvAge, @NonNull TextView tvCountdown, @NonNull TextView tvInviteText, @NonNull TextView tvNickname) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnJoin = btnJoin;
    this.containerLayout = containerLayout;
    this.ivAvatar = ivAvatar;
    this.ivSex = ivSex;
    this.llSexAge = llSexAge;
    this.tvAge = tvAge;
    this.tvCountdown = tvCountdown;
    this.tvInviteText = tvInviteText;
    this.tvNickname = tvNickname;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogInviteToRoomBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, leaving placement of the root to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogInviteToRoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent serves only for layout params here. addView below runs only when attachToParent is
    // true, and then needs parent to be non-null.
    View root = inflater.inflate(R.layout.dialog_invite_to_room, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogInviteToRoomBinding bind(@NonNull View rootView) {
    // The id of the view being looked up; the first one not found is named in the exception.
    int id;
    // Ten lookups in fixed order, btnClose first and tvNickname last. If tvCountdown were missing,
    // the seven views before it would be found, the break would leave id at R.id.tvCountdown, and
    // the exception would name it without trying tvInviteText or tvNickname.
    missingId: {
      id = R.id.btnClose;
      TextView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btnJoin;
      TextView btnJoin = ViewBindings.findChildViewById(rootView, id);
      if (btnJoin == null) {
        break missingId;
      }

      id = R.id.containerLayout;
      ViewProviderConstraintLayout containerLayout = ViewBindings.findChildViewById(rootView, id);
      if (containerLayout == null) {
        break missingId;
      }

      id = R.id.ivAvatar;
      ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.ivSex;
      ImageView ivSex = ViewBindings.findChildViewById(rootView, id);
      if (ivSex == null) {
        break missingId;
      }

      id = R.id.llSexAge;
      LinearLayout llSexAge = ViewBindings.findChildViewById(rootView, id);
      if (llSexAge == null) {
        break missingId;
      }

      id = R.id.tvAge;
      TextView tvAge = ViewBindings.findChildViewById(rootView, id);
      if (tvAge == null) {
        break missingId;
      }

      id = R.id.tvCountdown;
      TextView tvCountdown = ViewBindings.findChildViewById(rootView, id);
      if (tvCountdown == null) {
        break missingId;
      }

      id = R.id.tvInviteText;
      TextView tvInviteText = ViewBindings.findChildViewById(rootView, id);
      if (tvInviteText == null) {
        break missingId;
      }

      id = R.id.tvNickname;
      TextView tvNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvNickname == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeeded. The cast requires the layout root to be a
      // LinearLayout.
      return new DialogInviteToRoomBinding((LinearLayout) rootView, btnClose, btnJoin, containerLayout, ivAvatar, ivSex, llSexAge, tvAge, tvCountdown, tvInviteText, tvNickname);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
