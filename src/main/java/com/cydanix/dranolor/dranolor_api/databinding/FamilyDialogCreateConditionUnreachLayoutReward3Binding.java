/*
 * Gives typed access to one ImageView and two TextViews in layout
 * family_dialog_create_condition_unreach_layout_reward3. Inside the unreach binding it is built
 * from the included view under R.id.layoutReward3, after the first two reward bindings have
 * succeeded. Used alone, either inflate overload supplies the root.
 */
package com.cydanix.dranolor.dranolor_api.databinding;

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
 * Binds R.layout.family_dialog_create_condition_unreach_layout_reward3: each field is a view of that layout, looked up by id once in bind.
 */
public final class FamilyDialogCreateConditionUnreachLayoutReward3Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TextView tvCountTime;

  @NonNull
  public final TextView tvName;

  private FamilyDialogCreateConditionUnreachLayoutReward3Binding(@NonNull LinearLayout rootView, @NonNull ImageView ivIcon, @NonNull TextView tvCountTime, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.tvCountTime = tvCountTime;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FamilyDialogCreateConditionUnreachLayoutReward3Binding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation: no parent layout params and no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FamilyDialogCreateConditionUnreachLayoutReward3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so the returned view is this layout's root whether or not a parent
    // is given.
    View root = inflater.inflate(R.layout.family_dialog_create_condition_unreach_layout_reward3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Bound after any attaching, so the lookups run on the same tree the caller sees.
    return bind(root);
  }

  @NonNull
  public static FamilyDialogCreateConditionUnreachLayoutReward3Binding bind(@NonNull View rootView) {
    // The id of the view being looked up; the first one not found is named in the exception.
    int id;
    // Each id is written to id before its search, so reaching the throw means id holds the first
    // failed one.
    missingId: {
      id = R.id.ivIcon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.tvCountTime;
      // The cast to TextView happens on this assignment; a view of the wrong class throws
      // ClassCastException here.
      TextView tvCountTime = ViewBindings.findChildViewById(rootView, id);
      if (tvCountTime == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // Fails with ClassCastException if the included layout's root is not a LinearLayout.
      return new FamilyDialogCreateConditionUnreachLayoutReward3Binding((LinearLayout) rootView, ivIcon, tvCountTime, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
