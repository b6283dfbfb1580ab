/*
 * Binds a layout that is inflated straight into a caller's container, so that container becomes
 * the binding's root. inflate adds the layout's views to parent and then binds parent. bind looks
 * for a TextView under family_task_tips_text.
 */
package com.velneto.game.mining.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velneto.game.mining.ImageRes;
import com.velneto.game.mining.ResIdHolderR;

public final class ViewAnchorPlanFamilyTaskTipsBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final TextView tipsText;

  public ViewAnchorPlanFamilyTaskTipsBinding(@NonNull View rootView, @NonNull TextView tipsText) {
    this.rootView = rootView;
    this.tipsText = tipsText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewAnchorPlanFamilyTaskTipsBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Enforces the NonNull contract at run time, throwing with the message "parent" before
    // anything is inflated.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // This two-argument inflate attaches to parent and returns parent, so bind(parent) searches
    // the container's children rather than a separate root.
    inflater.inflate(ImageRes.view_anchor_plan_family_task_tips, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewAnchorPlanFamilyTaskTipsBinding bind(@NonNull View rootView) {
    // Stops at the first required child that is missing and reports its resource name.
    int id;
    missingId: {
      id = ResIdHolderR.family_task_tips_text;
      TextView tipsText = ViewBindings.findChildViewById(rootView, id);
      if (tipsText == null) {
        break missingId;
      }

      return new ViewAnchorPlanFamilyTaskTipsBinding(rootView, tipsText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
