/*
 * Binds a coin recharge dialog layout and keeps references to fourteen descendants: the card,
 * content and pay containers, the coin and mineral reward groups with their icons and counts, and
 * several texts. Inflate builds the view tree and may attach it, then bind resolves each id once,
 * in alphabetical order of the field names. The first id that cannot be found ends bind with a
 * NullPointerException naming it. Fields are final and set only by the private constructor.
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
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.alrivio.core.uikit.view.ArtisticTextViewV2;
import com.cydanix.R;

/**
 * Binds R.layout.dialog_coin_recharge_v2: each field is a view of that layout, looked up by id once in bind.
 */
public final class DialogCoinRechargeV2Binding implements ViewBinding {
  /**
   * The view handed to bind, cast to LinearLayout, and the value getRoot returns.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Declared CardView, so R.id.cardBackground must resolve to a CardView or subclass. Otherwise
   * the typed assignment in bind throws ClassCastException.
   */
  @NonNull
  public final CardView cardBackground;

  @NonNull
  public final ImageView coinIcon;

  @NonNull
  public final ConstraintLayout coinRewardLayout;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView mineralIcon;

  @NonNull
  public final ConstraintLayout mineralRewardLayout;

  /**
   * payContainer is a ConstraintLayout. The binding only holds the reference and puts nothing
   * inside it.
   */
  @NonNull
  public final ConstraintLayout payContainer;

  @NonNull
  public final TextView tvBuyTimes;

  /**
   * tvCoinCount and tvMineralCount are declared ArtisticTextViewV2. A plain TextView at either id
   * would fail the cast in bind.
   */
  @NonNull
  public final ArtisticTextViewV2 tvCoinCount;

  @NonNull
  public final TextView tvFrName;

  @NonNull
  public final ArtisticTextViewV2 tvMineralCount;

  @NonNull
  public final TextView tvTips;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private; bind supplies the root and the fourteen views in lookup order.
   */
  private DialogCoinRechargeV2Binding(@NonNull LinearLayout rootView, @NonNull CardView cardBackground, @NonNull ImageView coinIcon, @NonNull ConstraintLayout coinRewardLayout, @NonNull ConstraintLayout contentLayout, @NonNull ImageView ivClose, @NonNull ImageView mineralIcon, @NonNull ConstraintLayout mineralRewardLayout, @NonNull ConstraintLayout payContainer, @NonNull TextView tvBuyTimes, @NonNull ArtisticTextViewV2 tvCoinCount, @NonNull TextView tvFrName, @NonNull ArtisticTextViewV2 tvMineralCount, @NonNull TextView tvTips, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.cardBackground = cardBackground;
    this.coinIcon = coinIcon;
    this.coinRewardLayout = coinRewardLayout;
    this.contentLayout = contentLayout;
    this.ivClose = ivClose;
    this.mineralIcon = mineralIcon;
    this.mineralRewardLayout = mineralRewardLayout;
    this.payContainer = payContainer;
    this.tvBuyTimes = tvBuyTimes;
    this.tvCoinCount = tvCoinCount;
    this.tvFrName = tvFrName;
    this.tvMineralCount = tvMineralCount;
    this.tvTips = tvTips;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCoinRechargeV2Binding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCoinRechargeV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the result is the dialog root itself, given layout params for
    // parent when parent is non-null.
    View root = inflater.inflate(R.layout.dialog_coin_recharge_v2, parent, false);
    if (attachToParent) {
      // A true attachToParent requires a non-null parent here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCoinRechargeV2Binding bind(@NonNull View rootView) {
    // The id of the view being looked up; the first one not found is named in the exception.
    int id;
    // Each null check breaks past the return to the exception. Because lookups are alphabetical, a
    // layout missing both ivClose and tvTitle reports ivClose.
    missingId: {
      id = R.id.cardBackground;
      // findChildViewById looks among the root's descendants and never matches the root itself. It
      // returns null when the root is not a ViewGroup, so cardBackground is reported.
      CardView cardBackground = ViewBindings.findChildViewById(rootView, id);
      if (cardBackground == null) {
        break missingId;
      }

      id = R.id.coinIcon;
      ImageView coinIcon = ViewBindings.findChildViewById(rootView, id);
      if (coinIcon == null) {
        break missingId;
      }

      id = R.id.coinRewardLayout;
      ConstraintLayout coinRewardLayout = ViewBindings.findChildViewById(rootView, id);
      if (coinRewardLayout == null) {
        break missingId;
      }

      id = R.id.contentLayout;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.mineralIcon;
      ImageView mineralIcon = ViewBindings.findChildViewById(rootView, id);
      if (mineralIcon == null) {
        break missingId;
      }

      id = R.id.mineralRewardLayout;
      ConstraintLayout mineralRewardLayout = ViewBindings.findChildViewById(rootView, id);
      if (mineralRewardLayout == null) {
        break missingId;
      }

      id = R.id.payContainer;
      ConstraintLayout payContainer = ViewBindings.findChildViewById(rootView, id);
      if (payContainer == null) {
        break missingId;
      }

      id = R.id.tvBuyTimes;
      TextView tvBuyTimes = ViewBindings.findChildViewById(rootView, id);
      if (tvBuyTimes == null) {
        break missingId;
      }

      // The count views are resolved after tvBuyTimes. tvMineralCount is reached only once
      // tvCoinCount and tvFrName exist.
      id = R.id.tvCoinCount;
      ArtisticTextViewV2 tvCoinCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCoinCount == null) {
        break missingId;
      }

      id = R.id.tvFrName;
      TextView tvFrName = ViewBindings.findChildViewById(rootView, id);
      if (tvFrName == null) {
        break missingId;
      }

      id = R.id.tvMineralCount;
      ArtisticTextViewV2 tvMineralCount = ViewBindings.findChildViewById(rootView, id);
      if (tvMineralCount == null) {
        break missingId;
      }

      id = R.id.tvTips;
      TextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root must be a LinearLayout. Any other class throws ClassCastException after all
      // fourteen lookups pass.
      return new DialogCoinRechargeV2Binding((LinearLayout) rootView, cardBackground, coinIcon, coinRewardLayout, contentLayout, ivClose, mineralIcon, mineralRewardLayout, payContainer, tvBuyTimes, tvCoinCount, tvFrName, tvMineralCount, tvTips, tvTitle);
    }
    // Converts the failing id into its full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
