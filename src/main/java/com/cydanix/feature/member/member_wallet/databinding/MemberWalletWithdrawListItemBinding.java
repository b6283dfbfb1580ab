/*
 * Holds one withdraw list item's views under a LinearLayout root: the itemContainer block, two
 * ImageViews (ivCoinType and ivSelectState) and four TextViews. Each item gets its own instance
 * through inflate. bind either fills all seven fields or throws, so code that fills an item can
 * use every field without checks.
 */
package com.cydanix.feature.member.member_wallet.databinding;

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
import com.cydanix.R;

/**
 * Binds R.layout.member_wallet_withdraw_list_item: each field is a view of that layout, looked up by id once in bind.
 */
public final class MemberWalletWithdrawListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout itemContainer;

  @NonNull
  public final ImageView ivCoinType;

  /**
   * Declared as a TextView even though its name starts with iv; the lookup in bind casts to this
   * declared type, so the layout must hold a TextView under this id.
   */
  @NonNull
  public final TextView ivFirstTimeLabel;

  @NonNull
  public final ImageView ivSelectState;

  @NonNull
  public final TextView tvAmount;

  /**
   * A second label view, distinct from ivFirstTimeLabel; both ids must exist in the layout.
   */
  @NonNull
  public final TextView tvFirstTimeLabel;

  @NonNull
  public final TextView tvScore;

  /**
   * Private; bind passes the seven views in the order it finds them.
   */
  private MemberWalletWithdrawListItemBinding(@NonNull LinearLayout rootView, @NonNull ConstraintLayout itemContainer, @NonNull ImageView ivCoinType, @NonNull TextView ivFirstTimeLabel, @NonNull ImageView ivSelectState, @NonNull TextView tvAmount, @NonNull TextView tvFirstTimeLabel, @NonNull TextView tvScore) {
    this.rootView = rootView;
    this.itemContainer = itemContainer;
    this.ivCoinType = ivCoinType;
    this.ivFirstTimeLabel = ivFirstTimeLabel;
    this.ivSelectState = ivSelectState;
    this.tvAmount = tvAmount;
    this.tvFirstTimeLabel = tvFirstTimeLabel;
    this.tvScore = tvScore;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MemberWalletWithdrawListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MemberWalletWithdrawListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against the parent for layout parameters but not attached by the inflater; the
    // attach below is optional and needs a non-null parent.
    View root = inflater.inflate(R.layout.member_wallet_withdraw_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MemberWalletWithdrawListItemBinding bind(@NonNull View rootView) {
    // The id of the view being looked up; the first one not found is named in the exception.
    int id;
    missingId: {
      // itemContainer is looked up first, so it is the one named when several ids are absent.
      id = R.id.itemContainer;
      ConstraintLayout itemContainer = ViewBindings.findChildViewById(rootView, id);
      if (itemContainer == null) {
        break missingId;
      }

      id = R.id.ivCoinType;
      ImageView ivCoinType = ViewBindings.findChildViewById(rootView, id);
      if (ivCoinType == null) {
        break missingId;
      }

      id = R.id.ivFirstTimeLabel;
      // The generic lookup returns the view cast to TextView; a view of another type under this id
      // throws ClassCastException at this assignment rather than giving null.
      TextView ivFirstTimeLabel = ViewBindings.findChildViewById(rootView, id);
      if (ivFirstTimeLabel == null) {
        break missingId;
      }

      id = R.id.ivSelectState;
      ImageView ivSelectState = ViewBindings.findChildViewById(rootView, id);
      if (ivSelectState == null) {
        break missingId;
      }

      id = R.id.tvAmount;
      TextView tvAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tvFirstTimeLabel;
      TextView tvFirstTimeLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvFirstTimeLabel == null) {
        break missingId;
      }

      id = R.id.tvScore;
      TextView tvScore = ViewBindings.findChildViewById(rootView, id);
      if (tvScore == null) {
        break missingId;
      }

      // All seven views were found; only now is the root cast to LinearLayout.
      return new MemberWalletWithdrawListItemBinding((LinearLayout) rootView, itemContainer, ivCoinType, ivFirstTimeLabel, ivSelectState, tvAmount, tvFirstTimeLabel, tvScore);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
