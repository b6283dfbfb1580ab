/*
 * Exposes the withdraw tip dialog's two images and two text views as typed fields of one object.
 * Inflation goes through inflate, which always hands the new root to bind. bind looks the four
 * views up in a fixed order and either returns a complete binding or throws an exception naming
 * the first id that is absent.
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
 * Binds R.layout.dialog_first_recharge_withdraw_tip: each field is a view of that layout, looked up by id once in bind.
 */
public final class DialogFirstRechargeWithdrawTipBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvBtnWithdraw;

  @NonNull
  public final TextView tvContent;

  private DialogFirstRechargeWithdrawTipBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBg, @NonNull ImageView ivClose, @NonNull TextView tvBtnWithdraw, @NonNull TextView tvContent) {
    this.rootView = rootView;
    this.ivBg = ivBg;
    this.ivClose = ivClose;
    this.tvBtnWithdraw = tvBtnWithdraw;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFirstRechargeWithdrawTipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFirstRechargeWithdrawTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_first_recharge_withdraw_tip, parent, false);
    // When attachToParent is true, parent is dereferenced here, so that case needs a non-null
    // parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFirstRechargeWithdrawTipBinding bind(@NonNull View rootView) {
    // The id of the view being looked up; the first one not found is named in the exception.
    int id;
    // Each lookup stores its id before searching, so a break leaves id holding the view that
    // failed. For example, if tvBtnWithdraw and tvContent are both absent, the block exits at
    // tvBtnWithdraw and only that name reaches the message.
    missingId: {
      id = R.id.ivBg;
      ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tvBtnWithdraw;
      TextView tvBtnWithdraw = ViewBindings.findChildViewById(rootView, id);
      if (tvBtnWithdraw == null) {
        break missingId;
      }

      id = R.id.tvContent;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      return new DialogFirstRechargeWithdrawTipBinding((LinearLayout) rootView, ivBg, ivClose, tvBtnWithdraw, tvContent);
    }
    // getResourceName turns the numeric id into its package:type/name form so the message is
    // readable. The NullPointerException then ends binding, and no partial object is ever
    // returned.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
