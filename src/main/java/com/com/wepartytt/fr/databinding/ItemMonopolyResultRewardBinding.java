/*
 * Gives typed access to the three child views of one inflated result item. inflate builds the tree
 * from the layout resource and passes its root to bind. bind finds each child by id and then hands
 * them to the private constructor. The first id not found ends bind with an exception, so all
 * fields of a binding are non-null.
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
 * Binds R.layout.item_monopoly_result_reward: each field is a view of that layout, looked up by id once in bind.
 */
public final class ItemMonopolyResultRewardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final TextView tvSign;

  @NonNull
  public final TextView tvTitle;

  private ItemMonopolyResultRewardBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBg, @NonNull TextView tvSign, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivBg = ivBg;
    this.tvSign = tvSign;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMonopolyResultRewardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMonopolyResultRewardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the layout's own root comes back. parent then only shapes its
    // LayoutParams, and is added to by hand below when attachToParent is true.
    View root = inflater.inflate(R.layout.item_monopoly_result_reward, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMonopolyResultRewardBinding bind(@NonNull View rootView) {
    // The id of the view being looked up; the first one not found is named in the exception.
    int id;
    missingId: {
      id = R.id.ivBg;
      // The lookup searches below rootView, and its result is cast to ImageView here, so a view of
      // another class under this id throws ClassCastException.
      ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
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

      // Only reached after all three lookups succeed. The root itself must be a LinearLayout, or
      // this cast throws ClassCastException.
      return new ItemMonopolyResultRewardBinding((LinearLayout) rootView, ivBg, tvSign, tvTitle);
    }
    // With tvSign absent, id is left at R.id.tvSign, tvTitle is never looked up, and the message
    // carries tvSign's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
