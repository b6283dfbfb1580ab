/*
 * Gives typed access to the two child views of one inflated icon layout. inflate creates the tree
 * from the layout resource and passes its root to bind. bind looks up both children by id before
 * the private constructor stores them with the root. A missing id ends bind with an exception, so
 * a binding always holds both views.
 */
package com.com.wepartytt.fr.databinding;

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
 * Binds R.layout.view_first_recharge_icon: each field is a view of that layout, looked up by id once in bind.
 */
public final class ViewFirstRechargeIconBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TextView tvCountdown;

  private ViewFirstRechargeIconBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivIcon, @NonNull TextView tvCountdown) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.tvCountdown = tvCountdown;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewFirstRechargeIconBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewFirstRechargeIconBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached by the inflater, so the returned view is the layout's root; parent, if given,
    // only supplies LayoutParams unless attachToParent asks for addView below.
    View root = inflater.inflate(R.layout.view_first_recharge_icon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewFirstRechargeIconBinding bind(@NonNull View rootView) {
    // The id of the view being looked up; the first one not found is named in the exception.
    int id;
    missingId: {
      id = R.id.ivIcon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.tvCountdown;
      // Cast to TextView at this assignment, so a view with this id of another class fails with
      // ClassCastException instead of counting as missing.
      TextView tvCountdown = ViewBindings.findChildViewById(rootView, id);
      if (tvCountdown == null) {
        break missingId;
      }

      // The root itself must be a LinearLayout for this cast; any other root class throws
      // ClassCastException after both children were found.
      return new ViewFirstRechargeIconBinding((LinearLayout) rootView, ivIcon, tvCountdown);
    }
    // If ivIcon is absent, tvCountdown is never looked up, and the message names ivIcon by its
    // full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
