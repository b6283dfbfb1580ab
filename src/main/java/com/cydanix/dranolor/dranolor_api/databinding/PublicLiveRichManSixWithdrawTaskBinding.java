/*
 * Binds the withdraw-task layout: a ConstraintLayout, a UiKitSVGAImageView and a text view, all
 * under a LinearLayout root. Inflating calls bind, which looks up the three children in order and
 * throws NullPointerException naming the first one that is missing; only a complete set reaches
 * the constructor.
 */
package com.cydanix.dranolor.dranolor_api.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.alrivio.core.uikit.view.UiKitSVGAImageView;
import com.cydanix.R;

/**
 * Binds R.layout.public_live_rich_man_six_withdraw_task: each field is a view of that layout, looked up by id once in bind.
 */
public final class PublicLiveRichManSixWithdrawTaskBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout layoutGuide;

  /**
   * Must be a UiKitSVGAImageView in the layout; another view type under this id makes bind throw
   * ClassCastException instead of the missing-view error.
   */
  @NonNull
  public final UiKitSVGAImageView svgaWithdrawTask;

  @NonNull
  public final TextView tvGuide;

  private PublicLiveRichManSixWithdrawTaskBinding(@NonNull LinearLayout rootView, @NonNull ConstraintLayout layoutGuide, @NonNull UiKitSVGAImageView svgaWithdrawTask, @NonNull TextView tvGuide) {
    this.rootView = rootView;
    this.layoutGuide = layoutGuide;
    this.svgaWithdrawTask = svgaWithdrawTask;
    this.tvGuide = tvGuide;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PublicLiveRichManSixWithdrawTaskBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PublicLiveRichManSixWithdrawTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.public_live_rich_man_six_withdraw_task, parent, false);
    if (attachToParent) {
      // addView on a null parent throws NullPointerException, so attachToParent true needs a
      // parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PublicLiveRichManSixWithdrawTaskBinding bind(@NonNull View rootView) {
    // The id of the view being looked up; the first one not found is named in the exception.
    int id;
    // Breaking out keeps id at the failed lookup; with layoutGuide present but svgaWithdrawTask
    // missing, tvGuide is never looked up and the message names svgaWithdrawTask.
    missingId: {
      id = R.id.layoutGuide;
      ConstraintLayout layoutGuide = ViewBindings.findChildViewById(rootView, id);
      if (layoutGuide == null) {
        break missingId;
      }

      id = R.id.svgaWithdrawTask;
      UiKitSVGAImageView svgaWithdrawTask = ViewBindings.findChildViewById(rootView, id);
      if (svgaWithdrawTask == null) {
        break missingId;
      }

      id = R.id.tvGuide;
      TextView tvGuide = ViewBindings.findChildViewById(rootView, id);
      if (tvGuide == null) {
        break missingId;
      }

      return new PublicLiveRichManSixWithdrawTaskBinding((LinearLayout) rootView, layoutGuide, svgaWithdrawTask, tvGuide);
    }
    // Builds the message from the resource name, so it shows a name ending in id/tvGuide, for
    // example, instead of the bare integer id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
