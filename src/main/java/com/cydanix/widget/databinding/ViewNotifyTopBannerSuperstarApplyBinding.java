/*
 * Binds view_notify_top_banner_superstar_apply: a LinearLayout root with seven required views,
 * namely five TextViews, an ImageView and a ConstraintLayout. inflate builds the hierarchy and
 * hands it to bind. bind looks the seven ids up in a fixed order and either returns a fully
 * populated binding or throws, naming the first absent id.
 */
package com.cydanix.widget.databinding;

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
 * Binds R.layout.view_notify_top_banner_superstar_apply: each field is a view of that layout, looked up by id once in bind.
 */
public final class ViewNotifyTopBannerSuperstarApplyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnApply;

  @NonNull
  public final TextView btnReject;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final ConstraintLayout layoutButtons;

  @NonNull
  public final TextView tvApplied;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTitle;

  private ViewNotifyTopBannerSuperstarApplyBinding(@NonNull LinearLayout rootView, @NonNull TextView btnApply, @NonNull TextView btnReject, @NonNull ImageView ivIcon, @NonNull ConstraintLayout layoutButtons, @NonNull TextView tvApplied, @NonNull TextView tvContent, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnApply = btnApply;
    this.btnReject = btnReject;
    this.ivIcon = ivIcon;
    this.layoutButtons = layoutButtons;
    this.tvApplied = tvApplied;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewNotifyTopBannerSuperstarApplyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewNotifyTopBannerSuperstarApplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A given parent only shapes the root's layout params during inflation. Attaching waits for
    // addView, so the binding's root is this layout and not the parent.
    View root = inflater.inflate(R.layout.view_notify_top_banner_superstar_apply, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewNotifyTopBannerSuperstarApplyBinding bind(@NonNull View rootView) {
    // The id of the view being looked up; the first one not found is named in the exception.
    int id;
    missingId: {
      // The search order matches the field declaration order; if btnApply is absent, none of the
      // other six are looked up.
      id = R.id.btnApply;
      TextView btnApply = ViewBindings.findChildViewById(rootView, id);
      if (btnApply == null) {
        break missingId;
      }

      id = R.id.btnReject;
      TextView btnReject = ViewBindings.findChildViewById(rootView, id);
      if (btnReject == null) {
        break missingId;
      }

      id = R.id.ivIcon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.layoutButtons;
      // The type comes from the generic return of findChildViewById, so a view with this id that
      // is not a ConstraintLayout fails with ClassCastException at this assignment.
      ConstraintLayout layoutButtons = ViewBindings.findChildViewById(rootView, id);
      if (layoutButtons == null) {
        break missingId;
      }

      id = R.id.tvApplied;
      TextView tvApplied = ViewBindings.findChildViewById(rootView, id);
      if (tvApplied == null) {
        break missingId;
      }

      id = R.id.tvContent;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // All seven views are non-null here, so a binding exists only once the whole layout is
      // resolved; the root cast requires a LinearLayout.
      return new ViewNotifyTopBannerSuperstarApplyBinding((LinearLayout) rootView, btnApply, btnReject, ivIcon, layoutButtons, tvApplied, tvContent, tvTitle);
    }
    // id still holds the lookup that failed, for example R.id.tvApplied when the first four were
    // found, and getResourceName turns it into readable text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
