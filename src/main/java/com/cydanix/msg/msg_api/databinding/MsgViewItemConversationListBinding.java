/*
 * Gives typed access to the conversation list item layout, a LinearLayout root with eighteen child
 * views: a CheckBox, seven TextViews, six ImageViews, a LinearLayout, a StateLinearLayout, a
 * UiKitAvatarView and a UiKitSVGAImageView. bind resolves every one by id in the order the fields
 * are declared, so a missing view is reported by its id before any later ones are tried; inflate
 * only builds the tree and calls bind.
 */
package com.cydanix.msg.msg_api.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.alrivio.core.uikit.view.UiKitAvatarView;
import com.alrivio.core.uikit.view.UiKitSVGAImageView;
import com.alrivio.core.uikit.view.stateview.StateLinearLayout;
import com.cydanix.R;

/**
 * Binds R.layout.msg_view_item_conversation_list: each field is a view of that layout, looked up by id once in bind.
 */
public final class MsgViewItemConversationListBinding implements ViewBinding {
  /**
   * Kept as a LinearLayout, matching the cast in bind; getRoot returns this same instance.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox selectBox;

  @NonNull
  public final UiKitAvatarView l;

  @NonNull
  public final ImageView v;

  @NonNull
  public final TextView x;

  @NonNull
  public final ImageView h;

  @NonNull
  public final ImageView b;

  @NonNull
  public final ImageView n;

  @NonNull
  public final ImageView e;

  @NonNull
  public final TextView z;

  @NonNull
  public final LinearLayout s;

  @NonNull
  public final UiKitSVGAImageView E;

  @NonNull
  public final TextView y;

  @NonNull
  public final StateLinearLayout j;

  @NonNull
  public final ImageView g;

  @NonNull
  public final TextView M;

  @NonNull
  public final TextView A;

  @NonNull
  public final TextView B;

  @NonNull
  public final TextView C;

  /**
   * Takes the eighteen views in the same order as the fields and lookups; only bind calls it,
   * after every argument was checked non-null.
   */
  private MsgViewItemConversationListBinding(@NonNull LinearLayout rootView, @NonNull CheckBox selectBox, @NonNull UiKitAvatarView l, @NonNull ImageView v, @NonNull TextView x, @NonNull ImageView h, @NonNull ImageView b, @NonNull ImageView n, @NonNull ImageView e, @NonNull TextView z, @NonNull LinearLayout s, @NonNull UiKitSVGAImageView E, @NonNull TextView y, @NonNull StateLinearLayout j, @NonNull ImageView g, @NonNull TextView M, @NonNull TextView A, @NonNull TextView B, @NonNull TextView C) {
    this.rootView = rootView;
    this.selectBox = selectBox;
    this.l = l;
    this.v = v;
    this.x = x;
    this.h = h;
    this.b = b;
    this.n = n;
    this.e = e;
    this.z = z;
    this.s = s;
    this.E = E;
    this.y = y;
    this.j = j;
    this.g = g;
    this.M = M;
    this.A = A;
    this.B = B;
    this.C = C;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MsgViewItemConversationListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent; the root view gets no layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MsgViewItemConversationListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached so that parent only supplies layout params; the addView
    // below is the sole attaching step.
    View root = inflater.inflate(R.layout.msg_view_item_conversation_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MsgViewItemConversationListBinding bind(@NonNull View rootView) {
    // The id of the view being looked up; the first one not found is named in the exception.
    int id;
    // Each step sets id before the lookup, so when a break leaves the block, id names the view
    // that failed; views after it are never searched.
    missingId: {
      id = R.id.selectBox;
      CheckBox selectBox = ViewBindings.findChildViewById(rootView, id);
      // A null result ends the lookup chain at once; the select box is the first view checked, so
      // its absence is reported before any other.
      if (selectBox == null) {
        break missingId;
      }

      id = R.id.l;
      // The assignment casts the found view to the declared type; a view of another class under
      // this id throws ClassCastException instead of the missing-view exception.
      UiKitAvatarView l = ViewBindings.findChildViewById(rootView, id);
      if (l == null) {
        break missingId;
      }

      id = R.id.v;
      ImageView v = ViewBindings.findChildViewById(rootView, id);
      if (v == null) {
        break missingId;
      }

      id = R.id.x;
      TextView x = ViewBindings.findChildViewById(rootView, id);
      if (x == null) {
        break missingId;
      }

      id = R.id.h;
      ImageView h = ViewBindings.findChildViewById(rootView, id);
      if (h == null) {
        break missingId;
      }

      id = R.id.b;
      ImageView b = ViewBindings.findChildViewById(rootView, id);
      if (b == null) {
        break missingId;
      }

      id = R.id.n;
      ImageView n = ViewBindings.findChildViewById(rootView, id);
      if (n == null) {
        break missingId;
      }

      id = R.id.e;
      ImageView e = ViewBindings.findChildViewById(rootView, id);
      if (e == null) {
        break missingId;
      }

      id = R.id.z;
      TextView z = ViewBindings.findChildViewById(rootView, id);
      if (z == null) {
        break missingId;
      }

      id = R.id.s;
      LinearLayout s = ViewBindings.findChildViewById(rootView, id);
      if (s == null) {
        break missingId;
      }

      id = R.id.E;
      UiKitSVGAImageView E = ViewBindings.findChildViewById(rootView, id);
      if (E == null) {
        break missingId;
      }

      id = R.id.y;
      TextView y = ViewBindings.findChildViewById(rootView, id);
      if (y == null) {
        break missingId;
      }

      id = R.id.j;
      StateLinearLayout j = ViewBindings.findChildViewById(rootView, id);
      if (j == null) {
        break missingId;
      }

      id = R.id.g;
      ImageView g = ViewBindings.findChildViewById(rootView, id);
      if (g == null) {
        break missingId;
      }

      id = R.id.M;
      TextView M = ViewBindings.findChildViewById(rootView, id);
      if (M == null) {
        break missingId;
      }

      id = R.id.A;
      TextView A = ViewBindings.findChildViewById(rootView, id);
      if (A == null) {
        break missingId;
      }

      id = R.id.B;
      TextView B = ViewBindings.findChildViewById(rootView, id);
      if (B == null) {
        break missingId;
      }

      id = R.id.C;
      TextView C = ViewBindings.findChildViewById(rootView, id);
      if (C == null) {
        break missingId;
      }

      // All eighteen lookups succeeded by this point; the argument order must match the
      // constructor's parameter order, since several share a type and a swap would still compile.
      return new MsgViewItemConversationListBinding((LinearLayout) rootView, selectBox, l, v, x, h, b, n, e, z, s, E, y, j, g, M, A, B, C);
    }
    // Example: if R.id.s is absent, the first nine checks pass, the tenth breaks out, and the
    // message names the resource for id s.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

