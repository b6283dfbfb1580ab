/*
 * Binds the permission-unlock reward dialog layout, whose root is a FrameLayout, to typed fields
 * for its images, texts, scroll view, linear layout and five reward item slots. inflate loads the
 * layout and hands the root to bind. For each slot, bind finds the slot's root view and passes it
 * to the matching item binding's bind, so the two large and three small slots are exposed as
 * nested bindings rather than plain views. Lookups follow a fixed order, and the first missing id
 * stops the whole bind with an exception that names it.
 */
package com.cydanix.dranolor.dranolor_api.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydanix.dranolor.dranolor_api.ViewIds2;
import com.cydanix.dranolor.dranolor_api.LiveResourceIds;

public final class FamilyDialogPermissionUnlockRewardBinding implements ViewBinding {
  /**
   * Unlike the other dialog bindings in this package, this one has no separate container field, so
   * the root is reachable only through this field and getRoot.
   */
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView textView;

  @NonNull
  public final ConstraintLayout contentLayout;

  /**
   * Nested bindings for the item slots; each wraps the view found under its own slot id, and its
   * inner fields are set by that item binding's bind, not by lookups in this class.
   */
  @NonNull
  public final FamilyRewardItemLargeBinding firstLargeItem;

  @NonNull
  public final FamilyRewardItemLargeBinding secondLargeItem;

  @NonNull
  public final FamilyRewardItemSmallBinding firstSmallItem;

  @NonNull
  public final FamilyRewardItemSmallBinding secondSmallItem;

  @NonNull
  public final FamilyRewardItemSmallBinding thirdSmallItem;

  @NonNull
  public final ImageView secondImageView;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView secondTextView;

  @NonNull
  public final TextView thirdTextView;

  @NonNull
  public final TextView fourthTextView;

  /**
   * Several parameters share a type (three TextViews, two ImageViews, two and three item
   * bindings), so passing arguments in the wrong order still compiles but wires the wrong views.
   */
  public FamilyDialogPermissionUnlockRewardBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView imageView, @NonNull TextView textView,
      @NonNull ConstraintLayout contentLayout, @NonNull FamilyRewardItemLargeBinding firstLargeItem,
      @NonNull FamilyRewardItemLargeBinding secondLargeItem,
      @NonNull FamilyRewardItemSmallBinding firstSmallItem,
      @NonNull FamilyRewardItemSmallBinding secondSmallItem,
      @NonNull FamilyRewardItemSmallBinding thirdSmallItem, @NonNull ImageView secondImageView,
      @NonNull LinearLayout linearLayout, @NonNull ScrollView scrollView,
      @NonNull TextView secondTextView, @NonNull TextView thirdTextView,
      @NonNull TextView fourthTextView) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.textView = textView;
    this.contentLayout = contentLayout;
    this.firstLargeItem = firstLargeItem;
    this.secondLargeItem = secondLargeItem;
    this.firstSmallItem = firstSmallItem;
    this.secondSmallItem = secondSmallItem;
    this.thirdSmallItem = thirdSmallItem;
    this.secondImageView = secondImageView;
    this.linearLayout = linearLayout;
    this.scrollView = scrollView;
    this.secondTextView = secondTextView;
    this.thirdTextView = thirdTextView;
    this.fourthTextView = fourthTextView;
  }

  /**
   * Narrows ViewBinding's View return type to FrameLayout, so callers get the concrete root type
   * without a cast.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FamilyDialogPermissionUnlockRewardBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out to the error below.
    int id;
    missingId: {
      // No cast comes before the first lookup here; the FrameLayout cast happens only when the
      // instance is built, so a root of another type passes every lookup and then fails with
      // ClassCastException at construction.
      id = ViewIds2.unlockRewardImage;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = ViewIds2.unlockRewardText;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = ViewIds2.unlockRewardContent;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = ViewIds2.firstLargeRewardItem;
      // The slot is first found as a plain View, so this null check covers only the slot's own
      // root; anything inside the slot is dealt with by the item binding's bind just below.
      View firstLargeItemView = ViewBindings.findChildViewById(rootView, id);
      if (firstLargeItemView == null) {
        break missingId;
      }
      // Runs right after its slot is found, so the slots are bound in the order first large,
      // second large, then the three small ones; an exception thrown inside an item binding ends
      // this method before any later slot is looked up.
      FamilyRewardItemLargeBinding firstLargeItem =
          FamilyRewardItemLargeBinding.bind(firstLargeItemView);

      id = ViewIds2.secondLargeRewardItem;
      View secondLargeItemView = ViewBindings.findChildViewById(rootView, id);
      if (secondLargeItemView == null) {
        break missingId;
      }
      FamilyRewardItemLargeBinding secondLargeItem =
          FamilyRewardItemLargeBinding.bind(secondLargeItemView);

      id = ViewIds2.firstSmallRewardItem;
      View firstSmallItemView = ViewBindings.findChildViewById(rootView, id);
      if (firstSmallItemView == null) {
        break missingId;
      }
      // The small slots go through a different binding class than the large ones, so each slot id
      // must point at a view that matches the class used here.
      FamilyRewardItemSmallBinding firstSmallItem =
          FamilyRewardItemSmallBinding.bind(firstSmallItemView);

      id = ViewIds2.secondSmallRewardItem;
      View secondSmallItemView = ViewBindings.findChildViewById(rootView, id);
      if (secondSmallItemView == null) {
        break missingId;
      }
      FamilyRewardItemSmallBinding secondSmallItem =
          FamilyRewardItemSmallBinding.bind(secondSmallItemView);

      id = ViewIds2.thirdSmallRewardItem;
      View thirdSmallItemView = ViewBindings.findChildViewById(rootView, id);
      if (thirdSmallItemView == null) {
        break missingId;
      }
      FamilyRewardItemSmallBinding thirdSmallItem =
          FamilyRewardItemSmallBinding.bind(thirdSmallItemView);

      id = ViewIds2.unlockRewardSecondImage;
      ImageView secondImageView = ViewBindings.findChildViewById(rootView, id);
      if (secondImageView == null) {
        break missingId;
      }

      id = ViewIds2.unlockRewardLinearLayout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = ViewIds2.unlockRewardScroll;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = ViewIds2.unlockRewardSecondText;
      TextView secondTextView = ViewBindings.findChildViewById(rootView, id);
      if (secondTextView == null) {
        break missingId;
      }

      id = ViewIds2.unlockRewardThirdText;
      TextView thirdTextView = ViewBindings.findChildViewById(rootView, id);
      if (thirdTextView == null) {
        break missingId;
      }

      id = ViewIds2.unlockRewardFourthText;
      TextView fourthTextView = ViewBindings.findChildViewById(rootView, id);
      if (fourthTextView == null) {
        break missingId;
      }

      // The argument order must follow the constructor's parameter order exactly, because many of
      // the neighbouring arguments share a type.
      return new FamilyDialogPermissionUnlockRewardBinding((FrameLayout) rootView, imageView,
          textView, contentLayout, firstLargeItem, secondLargeItem, firstSmallItem,
          secondSmallItem, thirdSmallItem, secondImageView, linearLayout, scrollView,
          secondTextView, thirdTextView, fourthTextView);
    }
    // The id is turned into its resource name for the message; if only the third small slot is
    // absent, every earlier lookup has succeeded and the message names the resource behind
    // ViewIds2.thirdSmallRewardItem.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static FamilyDialogPermissionUnlockRewardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the root gets layout params that suit parent; attaching, when
    // asked for, is done separately before binding.
    View root = inflater.inflate(LiveResourceIds.familyDialogPermissionUnlockReward, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
