/*
 * Wraps one inflated exchange-coin page. inflate builds the view tree from the layout. bind looks
 * up the coin text, the detail view and the title bar under its root, and the instance then holds
 * those views plus the root for the page to use. Both inflate overloads end in bind, so a layout
 * lacking any of the three ids fails when the binding is created, not at first use.
 */
package com.cydanix.feature.member.member_wallet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.alrivio.core.uikit.view.UiKitTitleBar;
import com.cydanix.R;

/**
 * Binds R.layout.member_wallet_fragment_exchange_coin: each field is a view of that layout, looked up by id once in bind.
 */
public final class MemberWalletFragmentExchangeCoinBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView coinText;

  @NonNull
  public final View detailView;

  @NonNull
  public final UiKitTitleBar titleBar;

  /**
   * Private so that instances come only from bind, after every view has been found.
   */
  private MemberWalletFragmentExchangeCoinBinding(@NonNull LinearLayout rootView, @NonNull TextView coinText, @NonNull View detailView, @NonNull UiKitTitleBar titleBar) {
    this.rootView = rootView;
    this.coinText = coinText;
    this.detailView = detailView;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MemberWalletFragmentExchangeCoinBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MemberWalletFragmentExchangeCoinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout parameters are built for it. Attaching is
    // done by hand below, and attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.member_wallet_fragment_exchange_coin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MemberWalletFragmentExchangeCoinBinding bind(@NonNull View rootView) {
    // The id of the view being looked up; the first one not found is named in the exception.
    int id;
    missingId: {
      id = R.id.coinText;
      TextView coinText = ViewBindings.findChildViewById(rootView, id);
      if (coinText == null) {
        break missingId;
      }

      id = R.id.detailView;
      View detailView = ViewBindings.findChildViewById(rootView, id);
      if (detailView == null) {
        break missingId;
      }

      id = R.id.titleBar;
      UiKitTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      // The cast runs only after all three lookups succeed; a root that is not a LinearLayout
      // fails here with ClassCastException.
      return new MemberWalletFragmentExchangeCoinBinding((LinearLayout) rootView, coinText, detailView, titleBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
