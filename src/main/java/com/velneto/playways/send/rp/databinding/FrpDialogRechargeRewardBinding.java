/*
 * Gives typed access to a dialog layout with one ImageView and four TextViews. inflate builds the
 * tree and calls bind, which resolves the five views in declaration order. bind stops at the first
 * id that is missing and reports it by resource name, so a returned binding always holds all five.
 * This class sets no listeners or text; it only stores references.
 */
package com.velneto.playways.send.rp.databinding;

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
 * Binds R.layout.frp_dialog_recharge_reward: each field is a view of that layout, looked up by id once in bind.
 */
public final class FrpDialogRechargeRewardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivRewardBg;

  /**
   * tvBtnNotNow and tvBtnSendNow are plain TextViews; this binding attaches no click listeners to
   * them.
   */
  @NonNull
  public final TextView tvBtnNotNow;

  @NonNull
  public final TextView tvBtnSendNow;

  @NonNull
  public final TextView tvRewardDesc;

  @NonNull
  public final TextView tvTotalMoney;

  private FrpDialogRechargeRewardBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivRewardBg, @NonNull TextView tvBtnNotNow, @NonNull TextView tvBtnSendNow, @NonNull TextView tvRewardDesc, @NonNull TextView tvTotalMoney) {
    this.rootView = rootView;
    this.ivRewardBg = ivRewardBg;
    this.tvBtnNotNow = tvBtnNotNow;
    this.tvBtnSendNow = tvBtnSendNow;
    this.tvRewardDesc = tvRewardDesc;
    this.tvTotalMoney = tvTotalMoney;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FrpDialogRechargeRewardBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached: no parent supplies layout params and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FrpDialogRechargeRewardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so this returns the layout root itself; passing that root to bind
    // below is what makes the root cast valid.
    View root = inflater.inflate(R.layout.frp_dialog_recharge_reward, parent, false);
    if (attachToParent) {
      // Requires a non-null parent; addView on null throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FrpDialogRechargeRewardBinding bind(@NonNull View rootView) {
    // The id of the view being looked up; the first one not found is named in the exception.
    int id;
    missingId: {
      id = R.id.ivRewardBg;
      ImageView ivRewardBg = ViewBindings.findChildViewById(rootView, id);
      if (ivRewardBg == null) {
        break missingId;
      }

      id = R.id.tvBtnNotNow;
      TextView tvBtnNotNow = ViewBindings.findChildViewById(rootView, id);
      if (tvBtnNotNow == null) {
        break missingId;
      }

      id = R.id.tvBtnSendNow;
      TextView tvBtnSendNow = ViewBindings.findChildViewById(rootView, id);
      if (tvBtnSendNow == null) {
        break missingId;
      }

      id = R.id.tvRewardDesc;
      TextView tvRewardDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvRewardDesc == null) {
        break missingId;
      }

      id = R.id.tvTotalMoney;
      // Checked last: with five views, the exception names tvTotalMoney only when the first four
      // were found.
      TextView tvTotalMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalMoney == null) {
        break missingId;
      }

      return new FrpDialogRechargeRewardBinding((LinearLayout) rootView, ivRewardBg, tvBtnNotNow, tvBtnSendNow, tvRewardDesc, tvTotalMoney);
    }
    // For example, a layout missing only tvRewardDesc leaves id set to R.id.tvRewardDesc, and the
    // message ends with that id's package:id/tvRewardDesc name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
