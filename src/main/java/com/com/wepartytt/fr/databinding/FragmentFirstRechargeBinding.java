/*
 * Gives typed access to the views of the fragment_first_recharge layout. inflate builds the layout
 * and forwards its root to bind; bind checks nine ids in a fixed order and throws at the first one
 * absent. On success it passes all nine views and the root to the private constructor. Fields are
 * final and fixed at bind time.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.cydanix.R;

/**
 * Binds R.layout.fragment_first_recharge: each field is a view of that layout, looked up by id once in bind.
 */
public final class FragmentFirstRechargeBinding implements ViewBinding {
  /**
   * Same object bind received, narrowed to LinearLayout; getRoot returns it unchanged.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView iv95Off;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivTitle;

  /**
   * Declared TextView, so whatever carries this id in the layout must be a TextView or subclass,
   * or bind throws ClassCastException.
   */
  @NonNull
  public final TextView llBtn;

  @NonNull
  public final LinearLayout llTabs;

  @NonNull
  public final RecyclerView rvRewards;

  @NonNull
  public final TextView tvOldPrice;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private; bind is the only way in, so a constructed instance never holds a null view.
   */
  private FragmentFirstRechargeBinding(@NonNull LinearLayout rootView, @NonNull ImageView iv95Off, @NonNull ImageView ivBg, @NonNull ImageView ivTitle, @NonNull TextView llBtn, @NonNull LinearLayout llTabs, @NonNull RecyclerView rvRewards, @NonNull TextView tvOldPrice, @NonNull TextView tvPrice, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.iv95Off = iv95Off;
    this.ivBg = ivBg;
    this.ivTitle = ivTitle;
    this.llBtn = llBtn;
    this.llTabs = llTabs;
    this.rvRewards = rvRewards;
    this.tvOldPrice = tvOldPrice;
    this.tvPrice = tvPrice;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFirstRechargeBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root without parent-derived layout params, as LayoutInflater does
    // for any null parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFirstRechargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the layout root instead of the parent; the parent
    // still supplies layout params, and attaching happens by hand below.
    View root = inflater.inflate(R.layout.fragment_first_recharge, parent, false);
    // Passing true with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFirstRechargeBinding bind(@NonNull View rootView) {
    // The id of the view being looked up; the first one not found is named in the exception.
    int id;
    // Each failed lookup breaks out of this labeled block with id still naming that view, so later
    // lookups never run. For example, if only ivBg is missing, iv95Off is found, id becomes
    // R.id.ivBg, and the throw names ivBg.
    missingId: {
      id = R.id.iv95Off;
      // findChildViewById scans the root's children and their subtrees but not the root itself;
      // the result is cast to ImageView at this assignment.
      ImageView iv95Off = ViewBindings.findChildViewById(rootView, id);
      if (iv95Off == null) {
        break missingId;
      }

      id = R.id.ivBg;
      ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.ivTitle;
      ImageView ivTitle = ViewBindings.findChildViewById(rootView, id);
      if (ivTitle == null) {
        break missingId;
      }

      id = R.id.llBtn;
      TextView llBtn = ViewBindings.findChildViewById(rootView, id);
      if (llBtn == null) {
        break missingId;
      }

      id = R.id.llTabs;
      LinearLayout llTabs = ViewBindings.findChildViewById(rootView, id);
      if (llTabs == null) {
        break missingId;
      }

      id = R.id.rvRewards;
      RecyclerView rvRewards = ViewBindings.findChildViewById(rootView, id);
      if (rvRewards == null) {
        break missingId;
      }

      id = R.id.tvOldPrice;
      TextView tvOldPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvOldPrice == null) {
        break missingId;
      }

      id = R.id.tvPrice;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Narrowing to LinearLayout happens after all nine lookups, so a root of another class fails
      // here with ClassCastException.
      return new FragmentFirstRechargeBinding((LinearLayout) rootView, iv95Off, ivBg, ivTitle, llBtn, llTabs, rvRewards, tvOldPrice, tvPrice, tvTitle);
    }
    // getResourceName produces the package:type/entry form of the id, which gives a readable name
    // in the message instead of an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
