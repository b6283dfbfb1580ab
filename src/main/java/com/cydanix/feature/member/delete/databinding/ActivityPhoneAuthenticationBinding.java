/*
 * Gives typed access to three TextViews of an inflated screen whose root is a LinearLayout.
 * inflate builds the tree and passes it to bind, or bind can be called on a tree already inflated
 * from this layout. bind looks up the ids in field order, breaking out at the first one absent to
 * throw with its resource name, so a returned binding always holds all three views.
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
 * Binds R.layout.activity_phone_authentication: each field is a view of that layout, looked up by id once in bind.
 */
public final class ActivityPhoneAuthenticationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnBack;

  @NonNull
  public final TextView btnLogout;

  @NonNull
  public final TextView tvTitle;

  private ActivityPhoneAuthenticationBinding(@NonNull LinearLayout rootView, @NonNull TextView btnBack, @NonNull TextView btnLogout, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnLogout = btnLogout;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPhoneAuthenticationBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds a detached view tree; the caller must add getRoot to a parent or set it as content
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPhoneAuthenticationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_phone_authentication, parent, false);
    if (attachToParent) {
      // parent must be non-null here; a null parent with attachToParent true fails with
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPhoneAuthenticationBinding bind(@NonNull View rootView) {
    // The id of the view being looked up; the first one not found is named in the exception.
    int id;
    missingId: {
      id = R.id.btnBack;
      // The search covers the whole subtree under the root, excluding the root; with duplicate ids
      // the match under the earliest child is taken.
      TextView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnLogout;
      TextView btnLogout = ViewBindings.findChildViewById(rootView, id);
      if (btnLogout == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ActivityPhoneAuthenticationBinding((LinearLayout) rootView, btnBack, btnLogout, tvTitle);
    }
    // getResourceName turns the stored id into a full name, of the form package:id/btnLogout when
    // btnLogout was the one absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
