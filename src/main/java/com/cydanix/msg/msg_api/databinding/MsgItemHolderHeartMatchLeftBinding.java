/*
 * Gives typed access to the fifteen child views of the msg_item_holder_heart_match_left layout
 * plus its LinearLayout root. Callers either inflate the layout through one of the two inflate
 * overloads or wrap an already inflated view with bind; both paths end in bind. It resolves the
 * ids in the same order as the fields are declared and stops at the first miss. A returned binding
 * therefore holds fifteen final, non-null references that never change after construction.
 */
package com.cydanix.msg.msg_api.databinding;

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
import com.alrivio.core.uikit.view.UiKitAvatarView;
import com.alrivio.core.uikit.view.UiKitSVGAImageView;
import com.cydanix.R;

/**
 * Binds R.layout.msg_item_holder_heart_match_left: each field is a view of that layout, looked up by id once in bind.
 */
public final class MsgItemHolderHeartMatchLeftBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final UiKitAvatarView avatarView;

  @NonNull
  public final TextView btnJoin;

  @NonNull
  public final View e;

  @NonNull
  public final View g;

  @NonNull
  public final UiKitAvatarView i;

  @NonNull
  public final ImageView ivLock;

  @NonNull
  public final UiKitSVGAImageView j;

  @NonNull
  public final TextView k;

  /**
   * layoutClosed and layoutOpen are both required and both bound; nothing here sets their
   * visibility, so choosing which one shows is left to the code that uses the binding.
   */
  @NonNull
  public final ConstraintLayout layoutClosed;

  @NonNull
  public final ConstraintLayout layoutOpen;

  @NonNull
  public final UiKitSVGAImageView m;

  @NonNull
  public final UiKitSVGAImageView svgaFlying;

  @NonNull
  public final UiKitSVGAImageView svgaIcon;

  @NonNull
  public final TextView tvLabel;

  @NonNull
  public final TextView tvTitle;

  /**
   * Only bind calls this constructor, in the same argument order as the lookups, so each field is
   * guaranteed non-null by the checks before it.
   */
  private MsgItemHolderHeartMatchLeftBinding(@NonNull LinearLayout rootView, @NonNull UiKitAvatarView avatarView, @NonNull TextView btnJoin, @NonNull View e, @NonNull View g, @NonNull UiKitAvatarView i, @NonNull ImageView ivLock, @NonNull UiKitSVGAImageView j, @NonNull TextView k, @NonNull ConstraintLayout layoutClosed, @NonNull ConstraintLayout layoutOpen, @NonNull UiKitSVGAImageView m, @NonNull UiKitSVGAImageView svgaFlying, @NonNull UiKitSVGAImageView svgaIcon, @NonNull TextView tvLabel, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.avatarView = avatarView;
    this.btnJoin = btnJoin;
    this.e = e;
    this.g = g;
    this.i = i;
    this.ivLock = ivLock;
    this.j = j;
    this.k = k;
    this.layoutClosed = layoutClosed;
    this.layoutOpen = layoutOpen;
    this.m = m;
    this.svgaFlying = svgaFlying;
    this.svgaIcon = svgaIcon;
    this.tvLabel = tvLabel;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MsgItemHolderHeartMatchLeftBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's layout_ attributes are not applied and the caller
    // must add the view to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MsgItemHolderHeartMatchLeftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed on to the inflater; with attach true it would return the
    // parent rather than the inflated root, which bind needs.
    View root = inflater.inflate(R.layout.msg_item_holder_heart_match_left, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true; a null parent here throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MsgItemHolderHeartMatchLeftBinding bind(@NonNull View rootView) {
    // The id of the view being looked up; the first one not found is named in the exception.
    int id;
    // Any null lookup breaks out of this labelled block to the throw below, skipping every later
    // lookup.
    missingId: {
      id = R.id.avatarView;
      // findChildViewById searches only below rootView, not rootView itself, and returns null when
      // no descendant has the id; the local's declared type drives an unchecked cast, so a view of
      // another class under this id throws ClassCastException.
      UiKitAvatarView avatarView = ViewBindings.findChildViewById(rootView, id);
      if (avatarView == null) {
        break missingId;
      }

      id = R.id.btnJoin;
      TextView btnJoin = ViewBindings.findChildViewById(rootView, id);
      if (btnJoin == null) {
        break missingId;
      }

      id = R.id.e;
      View e = ViewBindings.findChildViewById(rootView, id);
      if (e == null) {
        break missingId;
      }

      id = R.id.g;
      View g = ViewBindings.findChildViewById(rootView, id);
      if (g == null) {
        break missingId;
      }

      id = R.id.i;
      UiKitAvatarView i = ViewBindings.findChildViewById(rootView, id);
      if (i == null) {
        break missingId;
      }

      id = R.id.ivLock;
      ImageView ivLock = ViewBindings.findChildViewById(rootView, id);
      if (ivLock == null) {
        break missingId;
      }

      id = R.id.j;
      UiKitSVGAImageView j = ViewBindings.findChildViewById(rootView, id);
      if (j == null) {
        break missingId;
      }

      id = R.id.k;
      TextView k = ViewBindings.findChildViewById(rootView, id);
      if (k == null) {
        break missingId;
      }

      id = R.id.layoutClosed;
      ConstraintLayout layoutClosed = ViewBindings.findChildViewById(rootView, id);
      if (layoutClosed == null) {
        break missingId;
      }

      id = R.id.layoutOpen;
      ConstraintLayout layoutOpen = ViewBindings.findChildViewById(rootView, id);
      if (layoutOpen == null) {
        break missingId;
      }

      id = R.id.m;
      UiKitSVGAImageView m = ViewBindings.findChildViewById(rootView, id);
      if (m == null) {
        break missingId;
      }

      id = R.id.svgaFlying;
      UiKitSVGAImageView svgaFlying = ViewBindings.findChildViewById(rootView, id);
      if (svgaFlying == null) {
        break missingId;
      }

      id = R.id.svgaIcon;
      UiKitSVGAImageView svgaIcon = ViewBindings.findChildViewById(rootView, id);
      if (svgaIcon == null) {
        break missingId;
      }

      id = R.id.tvLabel;
      TextView tvLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups succeeded, in declaration order.
      return new MsgItemHolderHeartMatchLeftBinding((LinearLayout) rootView, avatarView, btnJoin, e, g, i, ivLock, j, k, layoutClosed, layoutOpen, m, svgaFlying, svgaIcon, tvLabel, tvTitle);
    }
    // id still holds the value set just before the failed lookup; e.g. a layout lacking layoutOpen
    // but having everything before it yields a message ending in id/layoutOpen.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
