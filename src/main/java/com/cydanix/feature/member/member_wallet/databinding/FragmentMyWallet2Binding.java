/*
 * Gives typed access to nine views of an inflated page whose root is a LinearLayout: six
 * TextViews, a UiKitTabLayout, a UiKitTitleBar and a ViewPager. Both inflate overloads build the
 * tree and delegate to bind. bind finds each id in field order below the root, records the id
 * being sought, and on the first absent view breaks out to throw with that id's resource name.
 * Only when all nine are present does it build the binding, whose final fields never change
 * afterwards.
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
import androidx.viewpager.widget.ViewPager;
import com.alrivio.core.uikit.view.UiKitTabLayout;
import com.alrivio.core.uikit.view.UiKitTitleBar;
import com.cydanix.R;

/**
 * Binds R.layout.fragment_my_wallet2 (the wallet page, MyWallet2Fragment): each field is a view of that layout,
 * looked up by id once in bind.
 */
public final class FragmentMyWallet2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView itemBillDetail;

  @NonNull
  public final TextView itemExchangeCoin;

  @NonNull
  public final TextView itemWithdraw;

  /**
   * Declared as the UI kit's tab layout class, so the view with this id must be that class or a
   * subclass, or bind throws ClassCastException.
   */
  @NonNull
  public final UiKitTabLayout tabLayout;

  @NonNull
  public final UiKitTitleBar titleBar;

  @NonNull
  public final TextView tvBalance;

  @NonNull
  public final TextView tvCoin;

  @NonNull
  public final TextView tvScore;

  /**
   * An androidx ViewPager; the view with this id must be that class, not another pager type.
   */
  @NonNull
  public final ViewPager viewPager;

  private FragmentMyWallet2Binding(@NonNull LinearLayout rootView, @NonNull TextView itemBillDetail,
      @NonNull TextView itemExchangeCoin, @NonNull TextView itemWithdraw, @NonNull UiKitTabLayout tabLayout,
      @NonNull UiKitTitleBar titleBar, @NonNull TextView tvBalance, @NonNull TextView tvCoin,
      @NonNull TextView tvScore, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.itemBillDetail = itemBillDetail;
    this.itemExchangeCoin = itemExchangeCoin;
    this.itemWithdraw = itemWithdraw;
    this.tabLayout = tabLayout;
    this.titleBar = titleBar;
    this.tvBalance = tvBalance;
    this.tvCoin = tvCoin;
    this.tvScore = tvScore;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMyWallet2Binding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no parent-based layout params and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyWallet2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, so parent only supplies layout params; the add
    // below is the single place the root joins parent.
    View root = inflater.inflate(R.layout.fragment_my_wallet2, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true, or this throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyWallet2Binding bind(@NonNull View rootView) {
    // The id of the view being looked up; the first one not found is named in the exception.
    int id;
    missingId: {
      id = R.id.itemBillDetail;
      // findChildViewById searches below the root only and returns null when nothing matches; with
      // duplicate ids, the view under the earliest child wins.
      TextView itemBillDetail = ViewBindings.findChildViewById(rootView, id);
      if (itemBillDetail == null) {
        break missingId;
      }
      id = R.id.itemExchangeCoin;
      TextView itemExchangeCoin = ViewBindings.findChildViewById(rootView, id);
      if (itemExchangeCoin == null) {
        break missingId;
      }
      id = R.id.itemWithdraw;
      TextView itemWithdraw = ViewBindings.findChildViewById(rootView, id);
      if (itemWithdraw == null) {
        break missingId;
      }
      id = R.id.tabLayout;
      // The generic return is cast to UiKitTabLayout at this assignment, so a view of another
      // class with this id throws ClassCastException here rather than yielding null.
      UiKitTabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }
      id = R.id.titleBar;
      UiKitTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }
      id = R.id.tvBalance;
      TextView tvBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvBalance == null) {
        break missingId;
      }
      id = R.id.tvCoin;
      TextView tvCoin = ViewBindings.findChildViewById(rootView, id);
      if (tvCoin == null) {
        break missingId;
      }
      id = R.id.tvScore;
      TextView tvScore = ViewBindings.findChildViewById(rootView, id);
      if (tvScore == null) {
        break missingId;
      }
      id = R.id.viewPager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }
      // Reached only when all nine lookups succeeded; the LinearLayout cast of the root is the
      // last step that can fail.
      return new FragmentMyWallet2Binding((LinearLayout) rootView, itemBillDetail, itemExchangeCoin,
          itemWithdraw, tabLayout, titleBar, tvBalance, tvCoin, tvScore, viewPager);
    }
    // id holds the last id sought; if tvCoin was absent, the message ends with a name of the form
    // package:id/tvCoin.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
