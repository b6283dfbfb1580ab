/*
 * Gives typed access to the eight child views of one inflated item layout. inflate creates the
 * tree from the layout resource and passes its root to bind. bind finds every child by id in a
 * fixed order and only then calls the private constructor. The first id not found stops bind with
 * an exception, so no field of a binding is ever null.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.cydanix.R;

/**
 * Binds R.layout.item_fr_result_reward: each field is a view of that layout, looked up by id once in bind.
 */
public final class ItemFrResultRewardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView d;

  @NonNull
  public final TextView e;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvSign;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final ImageView c;

  private ItemFrResultRewardBinding(@NonNull LinearLayout rootView, @NonNull TextView d, @NonNull TextView e, @NonNull ImageView ivBg, @NonNull ImageView ivIcon, @NonNull TextView tvName, @NonNull TextView tvSign, @NonNull TextView tvTitle, @NonNull ImageView c) {
    this.rootView = rootView;
    this.d = d;
    this.e = e;
    this.ivBg = ivBg;
    this.ivIcon = ivIcon;
    this.tvName = tvName;
    this.tvSign = tvSign;
    this.tvTitle = tvTitle;
    this.c = c;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFrResultRewardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFrResultRewardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate is told not to attach so that its return value is the layout's root, not parent.
    // With attachToParent true the root is added to parent afterwards, which must then be
    // non-null.
    View root = inflater.inflate(R.layout.item_fr_result_reward, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFrResultRewardBinding bind(@NonNull View rootView) {
    // The id of the view being looked up; the first one not found is named in the exception.
    int id;
    missingId: {
      id = R.id.d;
      TextView d = ViewBindings.findChildViewById(rootView, id);
      if (d == null) {
        break missingId;
      }

      id = R.id.e;
      TextView e = ViewBindings.findChildViewById(rootView, id);
      if (e == null) {
        break missingId;
      }

      id = R.id.ivBg;
      ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.ivIcon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.tvName;
      // The generic lookup result is cast to TextView at this assignment; a view with this id of
      // another class gives ClassCastException, not the missing-view exception.
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvSign;
      TextView tvSign = ViewBindings.findChildViewById(rootView, id);
      if (tvSign == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.c;
      ImageView c = ViewBindings.findChildViewById(rootView, id);
      if (c == null) {
        break missingId;
      }

      // Runs only after all eight lookups succeeded. The cast requires the root itself to be a
      // LinearLayout, or ClassCastException is thrown.
      return new ItemFrResultRewardBinding((LinearLayout) rootView, d, e, ivBg, ivIcon, tvName, tvSign, tvTitle, c);
    }
    // The ids are tried in field order, so if only the last one is absent, all seven earlier
    // lookups run first and the message names just that last id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
