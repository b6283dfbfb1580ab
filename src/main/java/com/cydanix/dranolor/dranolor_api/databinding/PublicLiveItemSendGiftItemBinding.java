/*
 * Binds the public_live_item_send_gift_item layout, a LinearLayout holding a plain View divider
 * and six TextViews for gift, receiver, coin, diamond, charm and intimacy values. The inflate
 * overloads create the tree and pass it to bind. bind checks the seven ids in field order and
 * constructs the binding only after all are found. A missing id ends the checks at once, and the
 * NullPointerException names only that id.
 */
package com.cydanix.dranolor.dranolor_api.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.cydanix.R;

/**
 * Binds R.layout.public_live_item_send_gift_item: each field is a view of that layout, looked up by id once in bind.
 */
public final class PublicLiveItemSendGiftItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed only as View, so bind accepts any view class under divider.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final TextView tvCharmValue;

  @NonNull
  public final TextView tvCoinNum;

  @NonNull
  public final TextView tvDiamondNum;

  @NonNull
  public final TextView tvGiftInfo;

  @NonNull
  public final TextView tvGiftReceiverInfo;

  @NonNull
  public final TextView tvIntimacyScore;

  private PublicLiveItemSendGiftItemBinding(@NonNull LinearLayout rootView, @NonNull View divider, @NonNull TextView tvCharmValue, @NonNull TextView tvCoinNum, @NonNull TextView tvDiamondNum, @NonNull TextView tvGiftInfo, @NonNull TextView tvGiftReceiverInfo, @NonNull TextView tvIntimacyScore) {
    this.rootView = rootView;
    this.divider = divider;
    this.tvCharmValue = tvCharmValue;
    this.tvCoinNum = tvCoinNum;
    this.tvDiamondNum = tvDiamondNum;
    this.tvGiftInfo = tvGiftInfo;
    this.tvGiftReceiverInfo = tvGiftReceiverInfo;
    this.tvIntimacyScore = tvIntimacyScore;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PublicLiveItemSendGiftItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PublicLiveItemSendGiftItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params; attaching is left to attachToParent.
    View root = inflater.inflate(R.layout.public_live_item_send_gift_item, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PublicLiveItemSendGiftItemBinding bind(@NonNull View rootView) {
    // The id of the view being looked up; the first one not found is named in the exception.
    int id;
    missingId: {
      id = R.id.divider;
      // Checks start with divider; for example, if divider is present but tvCoinNum and
      // tvIntimacyScore are absent, the search stops at tvCoinNum and reports it.
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.tvCharmValue;
      // Each TextView lookup casts the found view, so a non-TextView under one of these ids throws
      // ClassCastException.
      TextView tvCharmValue = ViewBindings.findChildViewById(rootView, id);
      if (tvCharmValue == null) {
        break missingId;
      }

      id = R.id.tvCoinNum;
      TextView tvCoinNum = ViewBindings.findChildViewById(rootView, id);
      if (tvCoinNum == null) {
        break missingId;
      }

      id = R.id.tvDiamondNum;
      TextView tvDiamondNum = ViewBindings.findChildViewById(rootView, id);
      if (tvDiamondNum == null) {
        break missingId;
      }

      id = R.id.tvGiftInfo;
      TextView tvGiftInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvGiftInfo == null) {
        break missingId;
      }

      id = R.id.tvGiftReceiverInfo;
      TextView tvGiftReceiverInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvGiftReceiverInfo == null) {
        break missingId;
      }

      id = R.id.tvIntimacyScore;
      TextView tvIntimacyScore = ViewBindings.findChildViewById(rootView, id);
      if (tvIntimacyScore == null) {
        break missingId;
      }

      // Reached only after all seven lookups succeed; the root must be a LinearLayout for the cast
      // to succeed.
      return new PublicLiveItemSendGiftItemBinding((LinearLayout) rootView, divider, tvCharmValue, tvCoinNum, tvDiamondNum, tvGiftInfo, tvGiftReceiverInfo, tvIntimacyScore);
    }
    // getResourceName gives the full resource name for the id left by the failed step.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
