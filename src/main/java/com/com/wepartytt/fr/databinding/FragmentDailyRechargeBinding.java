/*
 * Wraps the daily recharge fragment layout, giving typed references to its thirteen required
 * views: ImageViews, TextViews, a LinearLayout and a RecyclerView. inflate creates the tree and
 * always passes its root to bind. bind may also be called on a view tree that already exists. bind
 * checks every view in a fixed order and builds the binding only when all are found, so code using
 * it can reach each field without null checks.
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
 * Binds R.layout.fragment_daily_recharge: each field is a view of that layout, looked up by id once in bind.
 */
public final class FragmentDailyRechargeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView iv95Off;

  @NonNull
  public final ImageView ivTitle;

  @NonNull
  public final TextView llBtn;

  @NonNull
  public final LinearLayout lnTabs;

  @NonNull
  public final ImageView mBg;

  @NonNull
  public final RecyclerView rvRewardList;

  @NonNull
  public final TextView tvOldPrice;

  @NonNull
  public final TextView txtCurrentPrice;

  @NonNull
  public final TextView txtHours;

  @NonNull
  public final TextView txtMinutes;

  @NonNull
  public final TextView txtRechargeIntro;

  @NonNull
  public final TextView txtSeconds;

  @NonNull
  public final TextView tvTitle;

  /**
   * All thirteen views arrive here already null-checked by bind, in the same order as its lookups.
   */
  private FragmentDailyRechargeBinding(@NonNull LinearLayout rootView, @NonNull ImageView iv95Off, @NonNull ImageView ivTitle, @NonNull TextView llBtn, @NonNull LinearLayout lnTabs, @NonNull ImageView mBg, @NonNull RecyclerView rvRewardList, @NonNull TextView tvOldPrice, @NonNull TextView txtCurrentPrice, @NonNull TextView txtHours, @NonNull TextView txtMinutes, @NonNull TextView txtRechargeIntro, @NonNull TextView txtSeconds, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.iv95Off = iv95Off;
    this.ivTitle = ivTitle;
    this.llBtn = llBtn;
    this.lnTabs = lnTabs;
    this.mBg = mBg;
    this.rvRewardList = rvRewardList;
    this.tvOldPrice = tvOldPrice;
    this.txtCurrentPrice = txtCurrentPrice;
    this.txtHours = txtHours;
    this.txtMinutes = txtMinutes;
    this.txtRechargeIntro = txtRechargeIntro;
    this.txtSeconds = txtSeconds;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDailyRechargeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDailyRechargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false and adding the root by hand keeps the returned view the
    // layout root, which bind needs. Passing parent still gives the root layout params from it.
    View root = inflater.inflate(R.layout.fragment_daily_recharge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDailyRechargeBinding bind(@NonNull View rootView) {
    // The id of the view being looked up; the first one not found is named in the exception.
    int id;
    missingId: {
      // Lookups run top to bottom and stop at the first miss, so the order here decides which id
      // the exception names. For example, with iv95Off present but ivTitle and tvTitle absent, id
      // holds R.id.ivTitle at the break.
      id = R.id.iv95Off;
      ImageView iv95Off = ViewBindings.findChildViewById(rootView, id);
      if (iv95Off == null) {
        break missingId;
      }

      id = R.id.ivTitle;
      ImageView ivTitle = ViewBindings.findChildViewById(rootView, id);
      if (ivTitle == null) {
        break missingId;
      }

      id = R.id.llBtn;
      // The generic result is cast to TextView on assignment, so the view with this id must be a
      // TextView or subclass. A view of another type throws ClassCastException instead of reaching
      // the missing-view message.
      TextView llBtn = ViewBindings.findChildViewById(rootView, id);
      if (llBtn == null) {
        break missingId;
      }

      id = R.id.lnTabs;
      LinearLayout lnTabs = ViewBindings.findChildViewById(rootView, id);
      if (lnTabs == null) {
        break missingId;
      }

      id = R.id.mBg;
      ImageView mBg = ViewBindings.findChildViewById(rootView, id);
      if (mBg == null) {
        break missingId;
      }

      id = R.id.rvRewardList;
      RecyclerView rvRewardList = ViewBindings.findChildViewById(rootView, id);
      if (rvRewardList == null) {
        break missingId;
      }

      id = R.id.tvOldPrice;
      TextView tvOldPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvOldPrice == null) {
        break missingId;
      }

      id = R.id.txtCurrentPrice;
      TextView txtCurrentPrice = ViewBindings.findChildViewById(rootView, id);
      if (txtCurrentPrice == null) {
        break missingId;
      }

      id = R.id.txtHours;
      TextView txtHours = ViewBindings.findChildViewById(rootView, id);
      if (txtHours == null) {
        break missingId;
      }

      id = R.id.txtMinutes;
      TextView txtMinutes = ViewBindings.findChildViewById(rootView, id);
      if (txtMinutes == null) {
        break missingId;
      }

      id = R.id.txtRechargeIntro;
      TextView txtRechargeIntro = ViewBindings.findChildViewById(rootView, id);
      if (txtRechargeIntro == null) {
        break missingId;
      }

      id = R.id.txtSeconds;
      TextView txtSeconds = ViewBindings.findChildViewById(rootView, id);
      if (txtSeconds == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when none of the thirteen lookups broke out. The root is cast to
      // LinearLayout, so a layout whose root is another type fails here.
      return new FragmentDailyRechargeBinding((LinearLayout) rootView, iv95Off, ivTitle, llBtn, lnTabs, mBg, rvRewardList, tvOldPrice, txtCurrentPrice, txtHours, txtMinutes, txtRechargeIntro, txtSeconds, tvTitle);
    }
    // The numeric id is turned into its readable resource name for the message. Nothing is
    // returned on this path, so a caller never sees a partly filled binding.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
