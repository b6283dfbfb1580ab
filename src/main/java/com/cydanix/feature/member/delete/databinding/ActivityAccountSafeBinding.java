/*
 * Gives typed access to four TextViews of an inflated screen whose root is a LinearLayout. Both
 * inflate overloads build the tree and hand it to bind. bind looks each id up in field order below
 * the root and returns a binding only when all are present; otherwise it throws naming the missing
 * one. Callers reach the tree through getRoot, for example to set it as content, and reach the
 * views through the final fields.
 */
package com.cydanix.feature.member.delete.databinding;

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
 * Binds R.layout.activity_account_safe: each field is a view of that layout, looked up by id once in bind.
 */
public final class ActivityAccountSafeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnBack;

  @NonNull
  public final TextView btnClearAccount;

  @NonNull
  public final TextView titleBar;

  @NonNull
  public final TextView tvTitle;

  private ActivityAccountSafeBinding(@NonNull LinearLayout rootView, @NonNull TextView btnBack, @NonNull TextView btnClearAccount, @NonNull TextView titleBar, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnClearAccount = btnClearAccount;
    this.titleBar = titleBar;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAccountSafeBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to the three-argument form with no parent, so the root is neither attached nor
    // given parent-based layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAccountSafeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching and then adding by hand keeps bind working on the layout root
    // itself, not on the parent it went into.
    View root = inflater.inflate(R.layout.activity_account_safe, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAccountSafeBinding bind(@NonNull View rootView) {
    // The id of the view being looked up; the first one not found is named in the exception.
    int id;
    missingId: {
      id = R.id.btnBack;
      // A TextView with this id at any depth below the root counts, but the root itself is not
      // searched; with duplicate ids, the one under the earliest child wins.
      TextView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnClearAccount;
      TextView btnClearAccount = ViewBindings.findChildViewById(rootView, id);
      if (btnClearAccount == null) {
        break missingId;
      }

      id = R.id.titleBar;
      TextView titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Only reached once all four lookups succeeded; if the layout root is not a LinearLayout,
      // the cast throws ClassCastException.
      return new ActivityAccountSafeBinding((LinearLayout) rootView, btnBack, btnClearAccount, titleBar, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
