/*
 * Inflates or wraps the invite message item layout and exposes its root LinearLayout plus five
 * TextViews as typed fields. Both inflate overloads end in bind, and bind is the only caller of
 * the private constructor, so an instance exists only when every one of the five views was found.
 * Callers either inflate a fresh tree here or hand an already inflated root to bind.
 */
package com.velneto.ca.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.cydanix.R;

/**
 * Binds R.layout.ca_msg_item_invite: each field is a view of that layout, looked up by id once in bind.
 */
public final class CaMsgItemInviteBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView dateTop;

  @NonNull
  public final TextView tvBtn;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  private CaMsgItemInviteBinding(@NonNull LinearLayout rootView, @NonNull TextView dateTop, @NonNull TextView tvBtn, @NonNull TextView tvDesc, @NonNull TextView tvTime, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.dateTop = dateTop;
    this.tvBtn = tvBtn;
    this.tvDesc = tvDesc;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CaMsgItemInviteBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root's layout_ attributes have nothing to build layout params
    // from and stay unapplied until a later addView supplies them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CaMsgItemInviteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag is forced to false so the returned view is always the layout root; the
    // parent only lends its layout params type. Attaching then happens by hand, and a true flag
    // with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.ca_msg_item_invite, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CaMsgItemInviteBinding bind(@NonNull View rootView) {
    // The id of the view being looked up; the first one not found is named in the exception.
    int id;
    missingId: {
      id = R.id.dateTop;
      TextView dateTop = ViewBindings.findChildViewById(rootView, id);
      if (dateTop == null) {
        break missingId;
      }

      id = R.id.tvBtn;
      TextView tvBtn = ViewBindings.findChildViewById(rootView, id);
      if (tvBtn == null) {
        break missingId;
      }

      id = R.id.tvDesc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only after all five lookups succeeded; the cast throws ClassCastException if the
      // given root is not a LinearLayout.
      return new CaMsgItemInviteBinding((LinearLayout) rootView, dateTop, tvBtn, tvDesc, tvTime, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
