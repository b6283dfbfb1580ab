/*
 * Holds the root LinearLayout of fragment_main_syvi_nex_mall and fourteen views found by id: four
 * ConstraintLayouts, four TextViews, an ImageView, a TabLayout, a UiKitTitleBar, a ViewPager and
 * two plain Views. bind runs the fourteen lookups in field order. Both inflate overloads hand
 * their new root to bind, which either fills every field through the private constructor or
 * throws.
 */
package com.cydanix.dress_up_mall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;
import com.alrivio.core.uikit.view.UiKitTitleBar;
import com.cydanix.R;
import com.google.android.material.tabs.TabLayout;

/**
 * Binds R.layout.fragment_main_syvi_nex_mall: each field is a view of that layout, looked up by id once in bind.
 */
public final class FragmentMainSyviNexMallBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * balanceContainer, bottomActionContainer, primaryFuncLayout and secondaryFuncLayout all have
   * the type ConstraintLayout, so only their ids tell them apart. A layout that swapped two of
   * those ids would still bind without error.
   */
  @NonNull
  public final ConstraintLayout balanceContainer;

  @NonNull
  public final ConstraintLayout bottomActionContainer;

  /**
   * buyButton is typed as TextView. Any TextView subclass, Button included, passes the check at
   * assignment.
   */
  @NonNull
  public final TextView buyButton;

  @NonNull
  public final ImageView costIcon;

  @NonNull
  public final TextView countText;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final ConstraintLayout primaryFuncLayout;

  @NonNull
  public final TextView scoreText;

  @NonNull
  public final ConstraintLayout secondaryFuncLayout;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final UiKitTitleBar titleBar;

  @NonNull
  public final ViewPager viewPager;

  /**
   * walletEntry and walletEntrySecondary are plain Views with separate ids. Both must be present,
   * though only View methods are reachable through them.
   */
  @NonNull
  public final View walletEntry;

  @NonNull
  public final View walletEntrySecondary;

  private FragmentMainSyviNexMallBinding(@NonNull LinearLayout rootView, @NonNull ConstraintLayout balanceContainer, @NonNull ConstraintLayout bottomActionContainer, @NonNull TextView buyButton, @NonNull ImageView costIcon, @NonNull TextView countText, @NonNull TextView priceText, @NonNull ConstraintLayout primaryFuncLayout, @NonNull TextView scoreText, @NonNull ConstraintLayout secondaryFuncLayout, @NonNull TabLayout tabLayout, @NonNull UiKitTitleBar titleBar, @NonNull ViewPager viewPager, @NonNull View walletEntry, @NonNull View walletEntrySecondary) {
    this.rootView = rootView;
    this.balanceContainer = balanceContainer;
    this.bottomActionContainer = bottomActionContainer;
    this.buyButton = buyButton;
    this.costIcon = costIcon;
    this.countText = countText;
    this.priceText = priceText;
    this.primaryFuncLayout = primaryFuncLayout;
    this.scoreText = scoreText;
    this.secondaryFuncLayout = secondaryFuncLayout;
    this.tabLayout = tabLayout;
    this.titleBar = titleBar;
    this.viewPager = viewPager;
    this.walletEntry = walletEntry;
    this.walletEntrySecondary = walletEntrySecondary;
  }

  /**
   * Returns the LinearLayout that bind received, which is the same root that inflate created.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMainSyviNexMallBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, so the addView branch is skipped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMainSyviNexMallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_main_syvi_nex_mall, parent, false);
    if (attachToParent) {
      // The binding attaches the root itself rather than the inflater, so this method can still
      // return the binding of the root. Inflating with attach set to true would hand back the
      // parent instead.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMainSyviNexMallBinding bind(@NonNull View rootView) {
    // The id of the view being looked up; the first one not found is named in the exception.
    int id;
    missingId: {
      id = R.id.balanceContainer;
      ConstraintLayout balanceContainer = ViewBindings.findChildViewById(rootView, id);
      if (balanceContainer == null) {
        break missingId;
      }

      id = R.id.bottomActionContainer;
      ConstraintLayout bottomActionContainer = ViewBindings.findChildViewById(rootView, id);
      if (bottomActionContainer == null) {
        break missingId;
      }

      id = R.id.buyButton;
      TextView buyButton = ViewBindings.findChildViewById(rootView, id);
      if (buyButton == null) {
        break missingId;
      }

      // Example: if costIcon is missing, the three ids before it have already been found and the
      // ten after it are never looked up.
      id = R.id.costIcon;
      ImageView costIcon = ViewBindings.findChildViewById(rootView, id);
      if (costIcon == null) {
        break missingId;
      }

      id = R.id.countText;
      TextView countText = ViewBindings.findChildViewById(rootView, id);
      if (countText == null) {
        break missingId;
      }

      id = R.id.priceText;
      TextView priceText = ViewBindings.findChildViewById(rootView, id);
      if (priceText == null) {
        break missingId;
      }

      id = R.id.primaryFuncLayout;
      ConstraintLayout primaryFuncLayout = ViewBindings.findChildViewById(rootView, id);
      if (primaryFuncLayout == null) {
        break missingId;
      }

      id = R.id.scoreText;
      TextView scoreText = ViewBindings.findChildViewById(rootView, id);
      if (scoreText == null) {
        break missingId;
      }

      id = R.id.secondaryFuncLayout;
      ConstraintLayout secondaryFuncLayout = ViewBindings.findChildViewById(rootView, id);
      if (secondaryFuncLayout == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.titleBar;
      UiKitTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      id = R.id.walletEntry;
      View walletEntry = ViewBindings.findChildViewById(rootView, id);
      if (walletEntry == null) {
        break missingId;
      }

      // This is the last lookup. Reaching the return below means all fourteen views were found.
      id = R.id.walletEntrySecondary;
      View walletEntrySecondary = ViewBindings.findChildViewById(rootView, id);
      if (walletEntrySecondary == null) {
        break missingId;
      }

      return new FragmentMainSyviNexMallBinding((LinearLayout) rootView, balanceContainer, bottomActionContainer, buyButton, costIcon, countText, priceText, primaryFuncLayout, scoreText, secondaryFuncLayout, tabLayout, titleBar, viewPager, walletEntry, walletEntrySecondary);
    }
    // At this point id holds the last id tried, which is the one whose lookup came back null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
