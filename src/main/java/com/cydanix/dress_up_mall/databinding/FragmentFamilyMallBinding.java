/*
 * Holds the root LinearLayout of fragment_family_mall and eleven views found by id, among them a
 * TabLayout, a ViewPager, a UiKitTitleBar and a ConstraintLayout balance container. inflate
 * creates the tree, and bind looks the eleven ids up in field order, which is alphabetical by
 * name. Only a full set reaches the private constructor, and every field is final and @NonNull, so
 * code that uses the binding needs no null checks on them.
 */
package com.cydanix.dress_up_mall.databinding;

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
import androidx.viewpager.widget.ViewPager;
import com.alrivio.core.uikit.view.UiKitTitleBar;
import com.cydanix.R;
import com.google.android.material.tabs.TabLayout;

/**
 * Binds R.layout.fragment_family_mall: each field is a view of that layout, looked up by id once in bind.
 */
public final class FragmentFamilyMallBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * avatarFrameManagement, sellingRecord and statusBarSpacer are typed as plain View. Any view
   * class under those ids is accepted, but only View methods are available without a cast.
   */
  @NonNull
  public final View avatarFrameManagement;

  @NonNull
  public final ConstraintLayout balanceContainer;

  @NonNull
  public final TextView btnBuyNow;

  @NonNull
  public final View sellingRecord;

  @NonNull
  public final View statusBarSpacer;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final UiKitTitleBar topBarView;

  @NonNull
  public final TextView tvBalance;

  @NonNull
  public final TextView tvFamilyRanking;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final ViewPager viewPager;

  private FragmentFamilyMallBinding(@NonNull LinearLayout rootView, @NonNull View avatarFrameManagement, @NonNull ConstraintLayout balanceContainer, @NonNull TextView btnBuyNow, @NonNull View sellingRecord, @NonNull View statusBarSpacer, @NonNull TabLayout tabLayout, @NonNull UiKitTitleBar topBarView, @NonNull TextView tvBalance, @NonNull TextView tvFamilyRanking, @NonNull TextView tvPrice, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.avatarFrameManagement = avatarFrameManagement;
    this.balanceContainer = balanceContainer;
    this.btnBuyNow = btnBuyNow;
    this.sellingRecord = sellingRecord;
    this.statusBarSpacer = statusBarSpacer;
    this.tabLayout = tabLayout;
    this.topBarView = topBarView;
    this.tvBalance = tvBalance;
    this.tvFamilyRanking = tvFamilyRanking;
    this.tvPrice = tvPrice;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFamilyMallBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_width and layout_height are not turned into layout
    // params. Use the three-argument form when the root's own size attributes must take effect.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFamilyMallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent even with attach false lets the inflater build layout params of the parent's
    // type from the root's layout_ attributes.
    View root = inflater.inflate(R.layout.fragment_family_mall, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFamilyMallBinding bind(@NonNull View rootView) {
    // The id of the view being looked up; the first one not found is named in the exception.
    int id;
    missingId: {
      id = R.id.avatarFrameManagement;
      View avatarFrameManagement = ViewBindings.findChildViewById(rootView, id);
      if (avatarFrameManagement == null) {
        break missingId;
      }

      id = R.id.balanceContainer;
      ConstraintLayout balanceContainer = ViewBindings.findChildViewById(rootView, id);
      if (balanceContainer == null) {
        break missingId;
      }

      id = R.id.btnBuyNow;
      TextView btnBuyNow = ViewBindings.findChildViewById(rootView, id);
      if (btnBuyNow == null) {
        break missingId;
      }

      id = R.id.sellingRecord;
      View sellingRecord = ViewBindings.findChildViewById(rootView, id);
      if (sellingRecord == null) {
        break missingId;
      }

      id = R.id.statusBarSpacer;
      View statusBarSpacer = ViewBindings.findChildViewById(rootView, id);
      if (statusBarSpacer == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.topBarView;
      // The assignment checks that the found view is a UiKitTitleBar. A different class under
      // topBarView throws ClassCastException rather than reporting a missing view.
      UiKitTitleBar topBarView = ViewBindings.findChildViewById(rootView, id);
      if (topBarView == null) {
        break missingId;
      }

      id = R.id.tvBalance;
      TextView tvBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvBalance == null) {
        break missingId;
      }

      id = R.id.tvFamilyRanking;
      TextView tvFamilyRanking = ViewBindings.findChildViewById(rootView, id);
      if (tvFamilyRanking == null) {
        break missingId;
      }

      id = R.id.tvPrice;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      // Example: if all ten ids before viewPager are found and viewPager is not, the break leaves
      // id at R.id.viewPager. The exception then names viewPager, and no binding is built.
      if (viewPager == null) {
        break missingId;
      }

      return new FragmentFamilyMallBinding((LinearLayout) rootView, avatarFrameManagement, balanceContainer, btnBuyNow, sellingRecord, statusBarSpacer, tabLayout, topBarView, tvBalance, tvFamilyRanking, tvPrice, viewPager);
    }
    // getResourceName throws Resources.NotFoundException itself if the id has no name in
    // rootView's resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
