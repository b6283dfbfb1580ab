/*
 * Holds direct references to the 35 child views of the dialog_first_recharge layout plus its
 * LinearLayout root, so callers can set text and images without repeated lookups. Control runs
 * from inflate to bind to the private constructor. Both inflate overloads build the tree from
 * R.layout.dialog_first_recharge and hand its root to bind. bind looks up each id in the
 * alphabetical order of the field names and stops at the first one that is absent, throwing a
 * NullPointerException that names it. When every lookup succeeds, bind casts the root to
 * LinearLayout and stores each view in a final field, which never changes afterwards.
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
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.cydanix.R;

/**
 * Binds R.layout.dialog_first_recharge: each field is a view of that layout, looked up by id once in bind.
 */
public final class DialogFirstRechargeBinding implements ViewBinding {
  /**
   * Root of the inflated layout, kept private and exposed only through getRoot. bind produces it
   * by casting the view it was given, so it is the very object bind received.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * First id bind checks, because lookups follow field-name order. For example, if both ivBtn and
   * tvTitle are absent, the exception names only ivBtn, since bind leaves at the first null.
   */
  @NonNull
  public final ImageView ivBtn;

  @NonNull
  public final ImageView ivBtnCoinIc;

  /**
   * Uses the app-wide R.id.ivClose constant, which every other binding in this package also looks
   * up. Each binding searches only under its own root, so the shared id never yields a view from
   * another dialog's layout.
   */
  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivCoin;

  /**
   * ivGift1 through ivGift7 are seven separate ImageView fields, not an array. Code that fills
   * them must name each one, and bind checks them in numeric order.
   */
  @NonNull
  public final ImageView ivGift1;

  @NonNull
  public final ImageView ivGift2;

  @NonNull
  public final ImageView ivGift3;

  @NonNull
  public final ImageView ivGift4;

  @NonNull
  public final ImageView ivGift5;

  @NonNull
  public final ImageView ivGift6;

  @NonNull
  public final ImageView ivGift7;

  /**
   * The only child here that is neither an ImageView nor a TextView. The binding just holds the
   * reference and adds no fragment to it.
   */
  @NonNull
  public final FragmentContainerView payFragmentContainer;

  /**
   * The TextView fields from tvCoin to tvTitle must each map to a TextView or a subclass in the
   * layout. A view of another class under one of these ids makes bind throw ClassCastException
   * instead of the missing-view exception.
   */
  @NonNull
  public final TextView tvCoin;

  @NonNull
  public final TextView tvCoinCount;

  @NonNull
  public final TextView tvCoinName;

  @NonNull
  public final TextView tvFrameDay;

  @NonNull
  public final TextView tvFrameName;

  @NonNull
  public final TextView tvFrameWorth;

  @NonNull
  public final TextView tvGiftName;

  @NonNull
  public final TextView tvGiftWorth;

  @NonNull
  public final TextView tvMineCoinCount;

  @NonNull
  public final TextView tvMineCoinWorth;

  @NonNull
  public final TextView tvMineReachLevel;

  @NonNull
  public final TextView tvMiningLevel;

  @NonNull
  public final TextView tvMiningLimit;

  @NonNull
  public final TextView tvMountDay;

  @NonNull
  public final TextView tvMountName;

  @NonNull
  public final TextView tvMountWorth;

  @NonNull
  public final TextView tvPlaymateCard;

  @NonNull
  public final TextView tvPlaymateCardCount;

  @NonNull
  public final TextView tvPlaymateWorth;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvRpCount;

  @NonNull
  public final TextView tvRpWorth;

  @NonNull
  public final TextView tvTitle;

  private DialogFirstRechargeBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBtn, @NonNull ImageView ivBtnCoinIc, @NonNull ImageView ivClose, @NonNull ImageView ivCoin, @NonNull ImageView ivGift1, @NonNull ImageView ivGift2, @NonNull ImageView ivGift3, @NonNull ImageView ivGift4, @NonNull ImageView ivGift5, @NonNull ImageView ivGift6, @NonNull ImageView ivGift7, @NonNull FragmentContainerView payFragmentContainer, @NonNull TextView tvCoin, @NonNull TextView tvCoinCount, @NonNull TextView tvCoinName, @NonNull TextView tvFrameDay, @NonNull TextView tvFrameName, @NonNull TextView tvFrameWorth, @NonNull TextView tvGiftName, @NonNull TextView tvGiftWorth, @NonNull TextView tvMineCoinCount, @NonNull TextView tvMineCoinWorth, @NonNull TextView tvMineReachLevel, @NonNull TextView tvMiningLevel, @NonNull TextView tvMiningLimit, @NonNull TextView tvMountDay, @NonNull TextView tvMountName, @NonNull TextView tvMountWorth, @NonNull TextView tvPlaymateCard, @NonNull TextView tvPlaymateCardCount, @NonNull TextView tvPlaymateWorth, @NonNull TextView tvPrice, @NonNull TextView tvRpCount, @NonNull TextView tvRpWorth, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivBtn = ivBtn;
    this.ivBtnCoinIc = ivBtnCoinIc;
    this.ivClose = ivClose;
    this.ivCoin = ivCoin;
    this.ivGift1 = ivGift1;
    this.ivGift2 = ivGift2;
    this.ivGift3 = ivGift3;
    this.ivGift4 = ivGift4;
    this.ivGift5 = ivGift5;
    this.ivGift6 = ivGift6;
    this.ivGift7 = ivGift7;
    this.payFragmentContainer = payFragmentContainer;
    this.tvCoin = tvCoin;
    this.tvCoinCount = tvCoinCount;
    this.tvCoinName = tvCoinName;
    this.tvFrameDay = tvFrameDay;
    this.tvFrameName = tvFrameName;
    this.tvFrameWorth = tvFrameWorth;
    this.tvGiftName = tvGiftName;
    this.tvGiftWorth = tvGiftWorth;
    this.tvMineCoinCount = tvMineCoinCount;
    this.tvMineCoinWorth = tvMineCoinWorth;
    this.tvMineReachLevel = tvMineReachLevel;
    this.tvMiningLevel = tvMiningLevel;
    this.tvMiningLimit = tvMiningLimit;
    this.tvMountDay = tvMountDay;
    this.tvMountName = tvMountName;
    this.tvMountWorth = tvMountWorth;
    this.tvPlaymateCard = tvPlaymateCard;
    this.tvPlaymateCardCount = tvPlaymateCardCount;
    this.tvPlaymateWorth = tvPlaymateWorth;
    this.tvPrice = tvPrice;
    this.tvRpCount = tvRpCount;
    this.tvRpWorth = tvRpWorth;
    this.tvTitle = tvTitle;
  }

  /**
   * Narrows the View return type of ViewBinding.getRoot to LinearLayout, matching the cast that
   * bind applies to the root.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent. With no parent, LayoutInflater builds no LayoutParams from the root's
   * layout_ attributes, so whatever container later receives getRoot decides the root's size.
   */
  @NonNull
  public static DialogFirstRechargeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true requires a non-null parent, since it leads straight to parent.addView.
   */
  @NonNull
  public static DialogFirstRechargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false so the inflater returns the layout root rather than the
    // parent. Passing parent still lets it build LayoutParams for the root that suit the parent's
    // type.
    View root = inflater.inflate(R.layout.dialog_first_recharge, parent, false);
    // Attaching happens here, after inflation and before bind, so a missing view throws only after
    // the root is already inside parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate paths finish in bind, so they share the same lookups and the same failure on a
    // missing id.
    return bind(root);
  }

  /**
   * Accepts any root that has all 35 ids and is itself a LinearLayout; it does not have to come
   * from inflate. This is the method to call when the tree was inflated elsewhere.
   */
  @NonNull
  public static DialogFirstRechargeBinding bind(@NonNull View rootView) {
    // The id of the view being looked up; the first one not found is named in the exception.
    int id;
    // Labelled block: each failed lookup breaks out with id still holding the missing view's id
    // and skips the constructor. The block ends in a return, so only such a break reaches the
    // lines after it.
    missingId: {
      id = R.id.ivBtn;
      // findChildViewById is generic, so the declared type of the local sets the cast target. A
      // view with this id but the wrong class throws ClassCastException here rather than giving
      // null.
      ImageView ivBtn = ViewBindings.findChildViewById(rootView, id);
      if (ivBtn == null) {
        break missingId;
      }

      id = R.id.ivBtnCoinIc;
      ImageView ivBtnCoinIc = ViewBindings.findChildViewById(rootView, id);
      if (ivBtnCoinIc == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivCoin;
      ImageView ivCoin = ViewBindings.findChildViewById(rootView, id);
      if (ivCoin == null) {
        break missingId;
      }

      id = R.id.ivGift1;
      ImageView ivGift1 = ViewBindings.findChildViewById(rootView, id);
      if (ivGift1 == null) {
        break missingId;
      }

      id = R.id.ivGift2;
      ImageView ivGift2 = ViewBindings.findChildViewById(rootView, id);
      if (ivGift2 == null) {
        break missingId;
      }

      id = R.id.ivGift3;
      ImageView ivGift3 = ViewBindings.findChildViewById(rootView, id);
      if (ivGift3 == null) {
        break missingId;
      }

      id = R.id.ivGift4;
      ImageView ivGift4 = ViewBindings.findChildViewById(rootView, id);
      if (ivGift4 == null) {
        break missingId;
      }

      id = R.id.ivGift5;
      ImageView ivGift5 = ViewBindings.findChildViewById(rootView, id);
      if (ivGift5 == null) {
        break missingId;
      }

      id = R.id.ivGift6;
      ImageView ivGift6 = ViewBindings.findChildViewById(rootView, id);
      if (ivGift6 == null) {
        break missingId;
      }

      id = R.id.ivGift7;
      ImageView ivGift7 = ViewBindings.findChildViewById(rootView, id);
      if (ivGift7 == null) {
        break missingId;
      }

      id = R.id.payFragmentContainer;
      // The generic lookup is cast to FragmentContainerView, so the layout must declare this id
      // with that class or a subclass.
      FragmentContainerView payFragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (payFragmentContainer == null) {
        break missingId;
      }

      // First TextView lookup. From here to tvTitle each check has the same shape, and only the
      // first absent id reaches the exception.
      id = R.id.tvCoin;
      TextView tvCoin = ViewBindings.findChildViewById(rootView, id);
      if (tvCoin == null) {
        break missingId;
      }

      id = R.id.tvCoinCount;
      TextView tvCoinCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCoinCount == null) {
        break missingId;
      }

      id = R.id.tvCoinName;
      TextView tvCoinName = ViewBindings.findChildViewById(rootView, id);
      if (tvCoinName == null) {
        break missingId;
      }

      id = R.id.tvFrameDay;
      TextView tvFrameDay = ViewBindings.findChildViewById(rootView, id);
      if (tvFrameDay == null) {
        break missingId;
      }

      id = R.id.tvFrameName;
      TextView tvFrameName = ViewBindings.findChildViewById(rootView, id);
      if (tvFrameName == null) {
        break missingId;
      }

      id = R.id.tvFrameWorth;
      TextView tvFrameWorth = ViewBindings.findChildViewById(rootView, id);
      if (tvFrameWorth == null) {
        break missingId;
      }

      id = R.id.tvGiftName;
      TextView tvGiftName = ViewBindings.findChildViewById(rootView, id);
      if (tvGiftName == null) {
        break missingId;
      }

      id = R.id.tvGiftWorth;
      TextView tvGiftWorth = ViewBindings.findChildViewById(rootView, id);
      if (tvGiftWorth == null) {
        break missingId;
      }

      id = R.id.tvMineCoinCount;
      TextView tvMineCoinCount = ViewBindings.findChildViewById(rootView, id);
      if (tvMineCoinCount == null) {
        break missingId;
      }

      id = R.id.tvMineCoinWorth;
      TextView tvMineCoinWorth = ViewBindings.findChildViewById(rootView, id);
      if (tvMineCoinWorth == null) {
        break missingId;
      }

      id = R.id.tvMineReachLevel;
      TextView tvMineReachLevel = ViewBindings.findChildViewById(rootView, id);
      if (tvMineReachLevel == null) {
        break missingId;
      }

      id = R.id.tvMiningLevel;
      TextView tvMiningLevel = ViewBindings.findChildViewById(rootView, id);
      if (tvMiningLevel == null) {
        break missingId;
      }

      id = R.id.tvMiningLimit;
      TextView tvMiningLimit = ViewBindings.findChildViewById(rootView, id);
      if (tvMiningLimit == null) {
        break missingId;
      }

      id = R.id.tvMountDay;
      TextView tvMountDay = ViewBindings.findChildViewById(rootView, id);
      if (tvMountDay == null) {
        break missingId;
      }

      id = R.id.tvMountName;
      TextView tvMountName = ViewBindings.findChildViewById(rootView, id);
      if (tvMountName == null) {
        break missingId;
      }

      id = R.id.tvMountWorth;
      TextView tvMountWorth = ViewBindings.findChildViewById(rootView, id);
      if (tvMountWorth == null) {
        break missingId;
      }

      id = R.id.tvPlaymateCard;
      TextView tvPlaymateCard = ViewBindings.findChildViewById(rootView, id);
      if (tvPlaymateCard == null) {
        break missingId;
      }

      id = R.id.tvPlaymateCardCount;
      TextView tvPlaymateCardCount = ViewBindings.findChildViewById(rootView, id);
      if (tvPlaymateCardCount == null) {
        break missingId;
      }

      id = R.id.tvPlaymateWorth;
      TextView tvPlaymateWorth = ViewBindings.findChildViewById(rootView, id);
      if (tvPlaymateWorth == null) {
        break missingId;
      }

      id = R.id.tvPrice;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tvRpCount;
      TextView tvRpCount = ViewBindings.findChildViewById(rootView, id);
      if (tvRpCount == null) {
        break missingId;
      }

      id = R.id.tvRpWorth;
      TextView tvRpWorth = ViewBindings.findChildViewById(rootView, id);
      if (tvRpWorth == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only after all 35 lookups succeeded. The LinearLayout cast on the root comes last,
      // so a root of another class passes every lookup and then fails here with
      // ClassCastException.
      return new DialogFirstRechargeBinding((LinearLayout) rootView, ivBtn, ivBtnCoinIc, ivClose, ivCoin, ivGift1, ivGift2, ivGift3, ivGift4, ivGift5, ivGift6, ivGift7, payFragmentContainer, tvCoin, tvCoinCount, tvCoinName, tvFrameDay, tvFrameName, tvFrameWorth, tvGiftName, tvGiftWorth, tvMineCoinCount, tvMineCoinWorth, tvMineReachLevel, tvMiningLevel, tvMiningLimit, tvMountDay, tvMountName, tvMountWorth, tvPlaymateCard, tvPlaymateCardCount, tvPlaymateWorth, tvPrice, tvRpCount, tvRpWorth, tvTitle);
    }
    // Turns the integer id into its full resource name in the package:type/entry form that
    // Resources.getResourceName returns, so the message names the view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as NullPointerException, the same type as a null dereference. The
    // message text is the only thing that separates the two.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
