/*
 * Gives typed access to the eight child views of the msg_item_holder_invite_join_family_left
 * layout and its LinearLayout root. Callers either inflate through one of the two inflate
 * overloads or pass an existing view to bind; both paths end in bind. It resolves the ids in the
 * order c, e, f, g, l, m, n, o and stops at the first miss with a NullPointerException naming it.
 * On success every field is final and non-null.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.cydanix.R;

/**
 * Binds R.layout.msg_item_holder_invite_join_family_left: each field is a view of that layout, looked up by id once in bind.
 */
public final class MsgItemHolderInviteJoinFamilyLeftBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView c;

  @NonNull
  public final View e;

  @NonNull
  public final View f;

  @NonNull
  public final View g;

  @NonNull
  public final View l;

  @NonNull
  public final TextView m;

  @NonNull
  public final TextView n;

  @NonNull
  public final View o;

  /**
   * Private; bind is the only caller and passes its locals in the same order as the lookups, each
   * already null-checked.
   */
  private MsgItemHolderInviteJoinFamilyLeftBinding(@NonNull LinearLayout rootView, @NonNull ImageView c, @NonNull View e, @NonNull View f, @NonNull View g, @NonNull View l, @NonNull TextView m, @NonNull TextView n, @NonNull View o) {
    this.rootView = rootView;
    this.c = c;
    this.e = e;
    this.f = f;
    this.g = g;
    this.l = l;
    this.m = m;
    this.n = n;
    this.o = o;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MsgItemHolderInviteJoinFamilyLeftBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so root layout_ attributes are not applied and the view is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MsgItemHolderInviteJoinFamilyLeftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is always false so the inflater returns the inflated root, which bind requires,
    // rather than the parent.
    View root = inflater.inflate(R.layout.msg_item_holder_invite_join_family_left, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true; otherwise this throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MsgItemHolderInviteJoinFamilyLeftBinding bind(@NonNull View rootView) {
    // The id of the view being looked up; the first one not found is named in the exception.
    int id;
    // Every lookup assigns id first, so a break leaves id on the failing view; e.g. c, e and f
    // found but g missing ends with id equal to R.id.g, and l through o are never searched.
    missingId: {
      id = R.id.c;
      // Searches only below rootView and returns null when absent; the local's declared type
      // drives an unchecked cast, so a view of another class under this id throws
      // ClassCastException.
      ImageView c = ViewBindings.findChildViewById(rootView, id);
      if (c == null) {
        break missingId;
      }

      id = R.id.e;
      View e = ViewBindings.findChildViewById(rootView, id);
      if (e == null) {
        break missingId;
      }

      id = R.id.f;
      View f = ViewBindings.findChildViewById(rootView, id);
      if (f == null) {
        break missingId;
      }

      id = R.id.g;
      View g = ViewBindings.findChildViewById(rootView, id);
      if (g == null) {
        break missingId;
      }

      id = R.id.l;
      View l = ViewBindings.findChildViewById(rootView, id);
      if (l == null) {
        break missingId;
      }

      id = R.id.m;
      TextView m = ViewBindings.findChildViewById(rootView, id);
      if (m == null) {
        break missingId;
      }

      id = R.id.n;
      TextView n = ViewBindings.findChildViewById(rootView, id);
      if (n == null) {
        break missingId;
      }

      id = R.id.o;
      View o = ViewBindings.findChildViewById(rootView, id);
      if (o == null) {
        break missingId;
      }

      // Reached only after all eight lookups succeeded.
      return new MsgItemHolderInviteJoinFamilyLeftBinding((LinearLayout) rootView, c, e, f, g, l, m, n, o);
    }
    // Converts the failing int id into its package:id/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
