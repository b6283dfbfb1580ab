/*
 * Holds the views of the exchange-coin detail page: the amount field with its clear icon, four
 * StateTextView views, the balance text, the btnConfirm text view and the title bar. The
 * one-argument inflate passes no parent, the other passes one for layout parameters, and both hand
 * the new root to bind. bind finds all nine views in a fixed order and builds the instance. Once
 * built the fields never change, so a holder of the binding can read any of them without null
 * checks.
 */
package com.cydanix.feature.member.member_wallet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.alrivio.core.uikit.view.UiKitTitleBar;
import com.alrivio.core.uikit.view.stateview.StateTextView;
import com.cydanix.R;

/**
 * Binds R.layout.member_wallet_fragment_exchange_coin_detail: each field is a view of that layout, looked up by id once in bind.
 */
public final class MemberWalletFragmentExchangeCoinDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnConfirm;

  @NonNull
  public final EditText etAmount;

  @NonNull
  public final ImageView ivClear;

  @NonNull
  public final UiKitTitleBar titleBar;

  @NonNull
  public final StateTextView tvAmount100;

  @NonNull
  public final StateTextView tvAmount30;

  @NonNull
  public final StateTextView tvAmount50;

  @NonNull
  public final StateTextView tvAmountAll;

  @NonNull
  public final TextView tvBalance;

  /**
   * Takes the views in the same order bind finds them; it is private, so no instance exists with a
   * view missing.
   */
  private MemberWalletFragmentExchangeCoinDetailBinding(@NonNull LinearLayout rootView, @NonNull TextView btnConfirm, @NonNull EditText etAmount, @NonNull ImageView ivClear, @NonNull UiKitTitleBar titleBar, @NonNull StateTextView tvAmount100, @NonNull StateTextView tvAmount30, @NonNull StateTextView tvAmount50, @NonNull StateTextView tvAmountAll, @NonNull TextView tvBalance) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.etAmount = etAmount;
    this.ivClear = ivClear;
    this.titleBar = titleBar;
    this.tvAmount100 = tvAmount100;
    this.tvAmount30 = tvAmount30;
    this.tvAmount50 = tvAmount50;
    this.tvAmountAll = tvAmountAll;
    this.tvBalance = tvBalance;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MemberWalletFragmentExchangeCoinDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout attributes written on the layout's root are not applied to it
    // until a caller gives it parameters when adding it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MemberWalletFragmentExchangeCoinDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed to the inflater even when attaching, so the view returned is the layout's
    // own root and not the parent; when attaching, the parent must not be null.
    View root = inflater.inflate(R.layout.member_wallet_fragment_exchange_coin_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MemberWalletFragmentExchangeCoinDetailBinding bind(@NonNull View rootView) {
    // The id of the view being looked up; the first one not found is named in the exception.
    int id;
    // Each failed lookup breaks out of this block past the return and leaves id on the view not
    // found. For example, if etAmount is absent the break at that step skips ivClear and the rest,
    // and the message names etAmount's resource.
    missingId: {
      id = R.id.btnConfirm;
      TextView btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.etAmount;
      EditText etAmount = ViewBindings.findChildViewById(rootView, id);
      if (etAmount == null) {
        break missingId;
      }

      id = R.id.ivClear;
      ImageView ivClear = ViewBindings.findChildViewById(rootView, id);
      if (ivClear == null) {
        break missingId;
      }

      id = R.id.titleBar;
      UiKitTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tvAmount100;
      StateTextView tvAmount100 = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount100 == null) {
        break missingId;
      }

      id = R.id.tvAmount30;
      StateTextView tvAmount30 = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount30 == null) {
        break missingId;
      }

      id = R.id.tvAmount50;
      StateTextView tvAmount50 = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount50 == null) {
        break missingId;
      }

      id = R.id.tvAmountAll;
      StateTextView tvAmountAll = ViewBindings.findChildViewById(rootView, id);
      if (tvAmountAll == null) {
        break missingId;
      }

      id = R.id.tvBalance;
      TextView tvBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvBalance == null) {
        break missingId;
      }

      return new MemberWalletFragmentExchangeCoinDetailBinding((LinearLayout) rootView, btnConfirm, etAmount, ivClear, titleBar, tvAmount100, tvAmount30, tvAmount50, tvAmountAll, tvBalance);
    }
    // getResourceName gives the full package:type/entry name of the id, so the error points at the
    // exact layout entry that is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
