/*
 * Wraps a layout whose root is itself a single TextView, so there are no child lookups: bind only
 * checks and casts the root, and getRoot returns that TextView.
 */
package com.cydanix.feature.member.member_wallet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.cydanix.R;

public final class MemberWalletWithdrawBtnItemBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private MemberWalletWithdrawBtnItemBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static MemberWalletWithdrawBtnItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MemberWalletWithdrawBtnItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.member_wallet_withdraw_btn_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MemberWalletWithdrawBtnItemBinding bind(@NonNull View rootView) {
    // The @NonNull annotation is not checked at run time, so a null passed by a Java caller is
    // stopped here with the parameter's name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // A root of any other type throws ClassCastException.
    return new MemberWalletWithdrawBtnItemBinding((TextView) rootView);
  }
}
