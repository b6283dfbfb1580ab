/*
 * Holds the withdraw page's views under a LinearLayout root: the accountLayout block with
 * bankAccountText, bankOrgText and bindAccountText, the money and real-money texts, the tips text,
 * the agreeCheckBox check box with the privacyText view, the submit button and the title bar.
 * inflate builds the tree, and bind fetches all eleven views in alphabetical order of their ids.
 * The fields of a built instance are therefore all non-null and stay fixed. A layout edit that
 * drops or renames any of these ids makes every inflate of this page throw.
 */
package com.cydanix.feature.member.member_wallet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.alrivio.core.uikit.view.UiKitHrefTextView;
import com.alrivio.core.uikit.view.UiKitTitleBar;
import com.cydanix.R;

/**
 * Binds R.layout.member_wallet_fragment_with_draw: each field is a view of that layout, looked up by id once in bind.
 */
public final class MemberWalletFragmentWithDrawBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * accountLayout is a ConstraintLayout found by id like any leaf view; the views inside it are
   * still reachable from the same root lookups.
   */
  @NonNull
  public final ConstraintLayout accountLayout;

  @NonNull
  public final CheckBox agreeCheckBox;

  @NonNull
  public final TextView bankAccountText;

  @NonNull
  public final TextView bankOrgText;

  @NonNull
  public final TextView bindAccountText;

  @NonNull
  public final TextView moneyText;

  @NonNull
  public final UiKitHrefTextView privacyText;

  @NonNull
  public final TextView realMoneyText;

  @NonNull
  public final TextView submitButton;

  @NonNull
  public final TextView tipsText;

  @NonNull
  public final UiKitTitleBar titleBar;

  /**
   * The parameter order matches the lookup order in bind.
   */
  private MemberWalletFragmentWithDrawBinding(@NonNull LinearLayout rootView, @NonNull ConstraintLayout accountLayout, @NonNull CheckBox agreeCheckBox, @NonNull TextView bankAccountText, @NonNull TextView bankOrgText, @NonNull TextView bindAccountText, @NonNull TextView moneyText, @NonNull UiKitHrefTextView privacyText, @NonNull TextView realMoneyText, @NonNull TextView submitButton, @NonNull TextView tipsText, @NonNull UiKitTitleBar titleBar) {
    this.rootView = rootView;
    this.accountLayout = accountLayout;
    this.agreeCheckBox = agreeCheckBox;
    this.bankAccountText = bankAccountText;
    this.bankOrgText = bankOrgText;
    this.bindAccountText = bindAccountText;
    this.moneyText = moneyText;
    this.privacyText = privacyText;
    this.realMoneyText = realMoneyText;
    this.submitButton = submitButton;
    this.tipsText = tipsText;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MemberWalletFragmentWithDrawBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds the page with no parent; the root then gets layout parameters only when a caller adds
    // it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MemberWalletFragmentWithDrawBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is always inflated detached; when attachToParent is true it is added as the
    // parent's last child.
    View root = inflater.inflate(R.layout.member_wallet_fragment_with_draw, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MemberWalletFragmentWithDrawBinding bind(@NonNull View rootView) {
    // The id of the view being looked up; the first one not found is named in the exception.
    int id;
    // The lookups run one at a time and the first null ends them. For example, a layout missing
    // both moneyText and tipsText reports moneyText, the earlier one.
    missingId: {
      id = R.id.accountLayout;
      ConstraintLayout accountLayout = ViewBindings.findChildViewById(rootView, id);
      if (accountLayout == null) {
        break missingId;
      }

      id = R.id.agreeCheckBox;
      CheckBox agreeCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (agreeCheckBox == null) {
        break missingId;
      }

      id = R.id.bankAccountText;
      TextView bankAccountText = ViewBindings.findChildViewById(rootView, id);
      if (bankAccountText == null) {
        break missingId;
      }

      id = R.id.bankOrgText;
      TextView bankOrgText = ViewBindings.findChildViewById(rootView, id);
      if (bankOrgText == null) {
        break missingId;
      }

      id = R.id.bindAccountText;
      TextView bindAccountText = ViewBindings.findChildViewById(rootView, id);
      if (bindAccountText == null) {
        break missingId;
      }

      id = R.id.moneyText;
      TextView moneyText = ViewBindings.findChildViewById(rootView, id);
      if (moneyText == null) {
        break missingId;
      }

      id = R.id.privacyText;
      UiKitHrefTextView privacyText = ViewBindings.findChildViewById(rootView, id);
      if (privacyText == null) {
        break missingId;
      }

      id = R.id.realMoneyText;
      TextView realMoneyText = ViewBindings.findChildViewById(rootView, id);
      if (realMoneyText == null) {
        break missingId;
      }

      id = R.id.submitButton;
      TextView submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      id = R.id.tipsText;
      TextView tipsText = ViewBindings.findChildViewById(rootView, id);
      if (tipsText == null) {
        break missingId;
      }

      id = R.id.titleBar;
      UiKitTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      // The root cast comes last, so a missing view is reported before a wrong root type would be.
      return new MemberWalletFragmentWithDrawBinding((LinearLayout) rootView, accountLayout, agreeCheckBox, bankAccountText, bankOrgText, bindAccountText, moneyText, privacyText, realMoneyText, submitButton, tipsText, titleBar);
    }
    // id still holds the last lookup attempted, which is the one that failed; getResourceName
    // turns it into package:type/entry text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
