/*
 * Wraps the inflated fragment_wealth_level layout, whose root is cast to LinearLayout, and holds
 * six child views. These are an ImageView, a RecyclerView, three TextViews and a ViewPager2. Every
 * entry point ends in bind, which resolves the ids from the root in alphabetical order. bind
 * returns a binding only when all six exist; otherwise it throws a NullPointerException with the
 * resource name of the first missing id. bind sets no adapter or text on any view.
 */
package com.alrivio.business.gift.view.panel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;
import com.cydanix.R;

/**
 * Binds R.layout.fragment_wealth_level: each field is a view of that layout, looked up by id once in bind.
 */
public final class FragmentWealthLevelBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivLvBg;

  /**
   * rvRewards and viewPager are bound as plain views, and their adapters have to be supplied by
   * whoever uses this binding.
   */
  @NonNull
  public final RecyclerView rvRewards;

  @NonNull
  public final TextView tvCurrentLevel;

  @NonNull
  public final TextView tvLevelUpMoreDesc;

  @NonNull
  public final TextView tvPrivileges;

  @NonNull
  public final ViewPager2 viewPager;

  private FragmentWealthLevelBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivLvBg, @NonNull RecyclerView rvRewards, @NonNull TextView tvCurrentLevel, @NonNull TextView tvLevelUpMoreDesc, @NonNull TextView tvPrivileges, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.ivLvBg = ivLvBg;
    this.rvRewards = rvRewards;
    this.tvCurrentLevel = tvCurrentLevel;
    this.tvLevelUpMoreDesc = tvLevelUpMoreDesc;
    this.tvPrivileges = tvPrivileges;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWealthLevelBinding inflate(@NonNull LayoutInflater inflater) {
    // Gives a detached root with no parent LayoutParams. The caller adds it to a container later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWealthLevelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here even when attachToParent is true. Attachment happens through
    // addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_wealth_level, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWealthLevelBinding bind(@NonNull View rootView) {
    // The id of the view being looked up; the first one not found is named in the exception.
    int id;
    missingId: {
      // The order is alphabetical by id. For example, if tvPrivileges and viewPager are both
      // missing, tvPrivileges is reported.
      id = R.id.ivLvBg;
      ImageView ivLvBg = ViewBindings.findChildViewById(rootView, id);
      if (ivLvBg == null) {
        break missingId;
      }

      id = R.id.rvRewards;
      RecyclerView rvRewards = ViewBindings.findChildViewById(rootView, id);
      if (rvRewards == null) {
        break missingId;
      }

      id = R.id.tvCurrentLevel;
      TextView tvCurrentLevel = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentLevel == null) {
        break missingId;
      }

      id = R.id.tvLevelUpMoreDesc;
      TextView tvLevelUpMoreDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvLevelUpMoreDesc == null) {
        break missingId;
      }

      id = R.id.tvPrivileges;
      TextView tvPrivileges = ViewBindings.findChildViewById(rootView, id);
      if (tvPrivileges == null) {
        break missingId;
      }

      id = R.id.viewPager;
      // The generic lookup is type-checked at this assignment. A non-ViewPager2 view with this id
      // throws ClassCastException instead of the missing-view error.
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Reached only with all six views found. The root must be a LinearLayout for the cast to
      // succeed.
      return new FragmentWealthLevelBinding((LinearLayout) rootView, ivLvBg, rvRewards, tvCurrentLevel, tvLevelUpMoreDesc, tvPrivileges, viewPager);
    }
    // id is left at the value of the failed lookup, and getResourceName gives its
    // package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
