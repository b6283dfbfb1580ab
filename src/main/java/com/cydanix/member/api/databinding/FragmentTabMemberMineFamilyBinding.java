/*
 * Wraps the fragment_tab_member_mine_family layout: a LinearLayout root with a GarteViaIconView
 * and an ImageView (ivPageBg). inflate creates the views and binds them, while bind alone wraps an
 * existing root. Either way, the two children are found once and kept in final fields.
 */
package com.cydanix.member.api.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.cydanix.R;
import com.velneto.fr.view.GarteViaIconView;

/**
 * Binds R.layout.fragment_tab_member_mine_family: each field is a view of that layout, looked up by id once in bind.
 */
public final class FragmentTabMemberMineFamilyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final GarteViaIconView garteViaIcon;

  @NonNull
  public final ImageView ivPageBg;

  private FragmentTabMemberMineFamilyBinding(@NonNull LinearLayout rootView, @NonNull GarteViaIconView garteViaIcon, @NonNull ImageView ivPageBg) {
    this.rootView = rootView;
    this.garteViaIcon = garteViaIcon;
    this.ivPageBg = ivPageBg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTabMemberMineFamilyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTabMemberMineFamilyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is kept false for the inflater so that only the parent's layout params apply.
    // The view is attached by addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_tab_member_mine_family, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTabMemberMineFamilyBinding bind(@NonNull View rootView) {
    // The id of the view being looked up; the first one not found is named in the exception.
    int id;
    missingId: {
      // garteViaIcon is searched first, so when both views are absent the exception names
      // garteViaIcon and ivPageBg is never looked up.
      id = R.id.garteViaIcon;
      GarteViaIconView garteViaIcon = ViewBindings.findChildViewById(rootView, id);
      if (garteViaIcon == null) {
        break missingId;
      }

      id = R.id.ivPageBg;
      ImageView ivPageBg = ViewBindings.findChildViewById(rootView, id);
      if (ivPageBg == null) {
        break missingId;
      }

      // This line is reached only with both children non-null, and the cast fails with
      // ClassCastException if the root is not a LinearLayout.
      return new FragmentTabMemberMineFamilyBinding((LinearLayout) rootView, garteViaIcon, ivPageBg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
