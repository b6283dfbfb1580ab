/*
 * Holds typed references to each view of the rank item layout. They are obtained either by
 * inflating that layout or by binding a root that is already inflated. inflate never lets the
 * inflater attach the root; it adds the root to the parent itself when asked and then passes the
 * root to bind. bind looks up the children by id in a fixed order and stops at the first one that
 * is missing, turning that id into a resource name for the NullPointerException it throws. Apart
 * from the final view fields set once in the constructor, the instance holds no state.
 */
package com.com.velneto.discover.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alrivio.core.uikit.view.UiKitAvatarView;

import resources.LayoutIds;
import resources.ViewIds;

public final class CpRankItemViewBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final RelativeLayout leftLayout;

  @NonNull
  public final UiKitAvatarView leftAvatarTop;

  @NonNull
  public final UiKitAvatarView leftAvatarBottom;

  @NonNull
  public final RelativeLayout middleLayout;

  @NonNull
  public final UiKitAvatarView middleAvatarTop;

  @NonNull
  public final UiKitAvatarView middleAvatarBottom;

  @NonNull
  public final RelativeLayout rightLayout;

  @NonNull
  public final UiKitAvatarView rightAvatarTop;

  @NonNull
  public final UiKitAvatarView rightAvatarBottom;

  @NonNull
  public final TextView nameText;

  /**
   * Stores the views exactly as given, with no lookup or check, so any caller other than bind must
   * pass views that actually belong to this layout.
   */
  public CpRankItemViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull RelativeLayout leftLayout,
      @NonNull UiKitAvatarView leftAvatarTop, @NonNull UiKitAvatarView leftAvatarBottom,
      @NonNull RelativeLayout middleLayout, @NonNull UiKitAvatarView middleAvatarTop,
      @NonNull UiKitAvatarView middleAvatarBottom, @NonNull RelativeLayout rightLayout,
      @NonNull UiKitAvatarView rightAvatarTop, @NonNull UiKitAvatarView rightAvatarBottom,
      @NonNull TextView nameText) {
    this.rootView = rootView;
    this.container = container;
    this.leftLayout = leftLayout;
    this.leftAvatarTop = leftAvatarTop;
    this.leftAvatarBottom = leftAvatarBottom;
    this.middleLayout = middleLayout;
    this.middleAvatarTop = middleAvatarTop;
    this.middleAvatarBottom = middleAvatarBottom;
    this.rightLayout = rightLayout;
    this.rightAvatarTop = rightAvatarTop;
    this.rightAvatarBottom = rightAvatarBottom;
    this.nameText = nameText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CpRankItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false still lets the inflater use the parent's layout
    // parameters. Attaching is done separately afterwards, so bind always receives the inflated
    // root and not the parent.
    View root = inflater.inflate(LayoutIds.cpRankItemView, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CpRankItemViewBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // Labelled block: each failed lookup breaks out with id still holding the id that failed,
    // which skips the return and reaches the error path after the block.
    missingId: {
      // The cast runs before any child lookup, so a root that is not a ConstraintLayout fails with
      // ClassCastException rather than with the missing-view error.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = ViewIds.leftLayout;
      // findChildViewById searches the root's descendants for the id. A match at any depth
      // satisfies the lookup, and the result is cast to the declared type.
      RelativeLayout leftLayout = ViewBindings.findChildViewById(rootView, id);
      if (leftLayout == null) {
        break missingId;
      }

      id = ViewIds.leftAvatarTop;
      UiKitAvatarView leftAvatarTop = ViewBindings.findChildViewById(rootView, id);
      if (leftAvatarTop == null) {
        break missingId;
      }

      id = ViewIds.leftAvatarBottom;
      UiKitAvatarView leftAvatarBottom = ViewBindings.findChildViewById(rootView, id);
      if (leftAvatarBottom == null) {
        break missingId;
      }

      id = ViewIds.middleLayout;
      RelativeLayout middleLayout = ViewBindings.findChildViewById(rootView, id);
      if (middleLayout == null) {
        break missingId;
      }

      id = ViewIds.middleAvatarTop;
      UiKitAvatarView middleAvatarTop = ViewBindings.findChildViewById(rootView, id);
      if (middleAvatarTop == null) {
        break missingId;
      }

      id = ViewIds.middleAvatarBottom;
      UiKitAvatarView middleAvatarBottom = ViewBindings.findChildViewById(rootView, id);
      if (middleAvatarBottom == null) {
        break missingId;
      }

      id = ViewIds.rightLayout;
      RelativeLayout rightLayout = ViewBindings.findChildViewById(rootView, id);
      if (rightLayout == null) {
        break missingId;
      }

      id = ViewIds.rightAvatarTop;
      UiKitAvatarView rightAvatarTop = ViewBindings.findChildViewById(rootView, id);
      if (rightAvatarTop == null) {
        break missingId;
      }

      id = ViewIds.rightAvatarBottom;
      UiKitAvatarView rightAvatarBottom = ViewBindings.findChildViewById(rootView, id);
      if (rightAvatarBottom == null) {
        break missingId;
      }

      id = ViewIds.nameText;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      return new CpRankItemViewBinding((ConstraintLayout) rootView, container, leftLayout,
          leftAvatarTop, leftAvatarBottom, middleLayout, middleAvatarTop, middleAvatarBottom,
          rightLayout, rightAvatarTop, rightAvatarBottom, nameText);
    }
    // Reached only through a break, so id names the first view that was not found. For example, if
    // both left avatars are present but middleLayout is absent, the message names middleLayout's
    // resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
