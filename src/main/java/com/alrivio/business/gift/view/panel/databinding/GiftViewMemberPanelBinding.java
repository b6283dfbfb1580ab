/*
 * Binds a member panel layout with an avatar, a member info container and texts for panel name,
 * nickname, description, a blind box hint and member switching. inflate builds the layout and
 * passes its root to bind. bind resolves the seven ids in field order and builds the binding only
 * when all are found under a LinearLayout root. The fields are final, so the binding gives fixed
 * references for updating the panel's content.
 */
package com.alrivio.business.gift.view.panel.databinding;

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
 * Binds R.layout.gift_view_member_panel: each field is a view of that layout, looked up by id once in bind.
 */
public final class GiftViewMemberPanelBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivAvatar;

  /**
   * A ConstraintLayout, so its children sit inside it; hiding it also hides the views within.
   */
  @NonNull
  public final ConstraintLayout memberInfoLayout;

  /**
   * Required by bind even when not shown: a layout that hides this text must keep it in the tree,
   * for example with visibility gone, rather than drop it.
   */
  @NonNull
  public final TextView tvBlindBoxHint;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvNickname;

  @NonNull
  public final TextView tvPanelName;

  @NonNull
  public final TextView tvSwitchMember;

  /**
   * Only bind calls this, after null-checking all seven views.
   */
  private GiftViewMemberPanelBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivAvatar, @NonNull ConstraintLayout memberInfoLayout, @NonNull TextView tvBlindBoxHint, @NonNull TextView tvDesc, @NonNull TextView tvNickname, @NonNull TextView tvPanelName, @NonNull TextView tvSwitchMember) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.memberInfoLayout = memberInfoLayout;
    this.tvBlindBoxHint = tvBlindBoxHint;
    this.tvDesc = tvDesc;
    this.tvNickname = tvNickname;
    this.tvPanelName = tvPanelName;
    this.tvSwitchMember = tvSwitchMember;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GiftViewMemberPanelBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the root carries no parent-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GiftViewMemberPanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the new root; the parent, if any, is used only
    // for layout params.
    View root = inflater.inflate(R.layout.gift_view_member_panel, parent, false);
    // parent must be non-null when this is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GiftViewMemberPanelBinding bind(@NonNull View rootView) {
    // The id of the view being looked up; the first one not found is named in the exception.
    int id;
    // Order is ivAvatar, memberInfoLayout, tvBlindBoxHint, tvDesc, tvNickname, tvPanelName,
    // tvSwitchMember. If tvDesc and tvSwitchMember are both missing, tvDesc is reported, because
    // the search stops at the first miss.
    missingId: {
      // The search runs only under this rootView, so the same id name used in another layout does
      // not interfere.
      id = R.id.ivAvatar;
      ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.memberInfoLayout;
      ConstraintLayout memberInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (memberInfoLayout == null) {
        break missingId;
      }

      id = R.id.tvBlindBoxHint;
      TextView tvBlindBoxHint = ViewBindings.findChildViewById(rootView, id);
      if (tvBlindBoxHint == null) {
        break missingId;
      }

      id = R.id.tvDesc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tvNickname;
      TextView tvNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvNickname == null) {
        break missingId;
      }

      id = R.id.tvPanelName;
      TextView tvPanelName = ViewBindings.findChildViewById(rootView, id);
      if (tvPanelName == null) {
        break missingId;
      }

      id = R.id.tvSwitchMember;
      TextView tvSwitchMember = ViewBindings.findChildViewById(rootView, id);
      if (tvSwitchMember == null) {
        break missingId;
      }

      // Requires the layout root to be a LinearLayout, or the cast throws ClassCastException.
      return new GiftViewMemberPanelBinding((LinearLayout) rootView, ivAvatar, memberInfoLayout, tvBlindBoxHint, tvDesc, tvNickname, tvPanelName, tvSwitchMember);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message names the missing id in package:type/entry form, for example
    // <package>:id/tvNickname.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
