/*
 * Binds the join-family reward dialog layout: a header image, five reward rows and five reward
 * texts, a scroll view, and two dialog texts found under ids that other dialogs share. inflate
 * loads the layout and hands its root to bind. bind runs fourteen lookups in a fixed order: the
 * image, the rows, the scroll view, the reward texts, then the dialog texts. It builds the
 * instance only if every lookup succeeds. These ids match the ones
 * FamilyDialogTaskRewardPreviewBinding uses, apart from its extra preview text.
 */
package com.cydanix.dranolor.dranolor_api.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydanix.dranolor.dranolor_api.ViewIds2;
import com.cydanix.dranolor.dranolor_api.LiveResourceIds;
import com.alrivio.core.uikit.view.stateview.StateLinearLayout;
import com.alrivio.core.uikit.view.stateview.StateTextView;

public final class FamilyDialogRewardJoinFamilyBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Same object as rootView, because bind assigns both from one cast.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ImageView imageView;

  /**
   * The five rows and the five reward texts are kept as separate fields, and nothing in this class
   * ties a row to the text with the same number beyond the naming.
   */
  @NonNull
  public final StateLinearLayout firstRewardLayout;

  @NonNull
  public final StateLinearLayout secondRewardLayout;

  @NonNull
  public final StateLinearLayout thirdRewardLayout;

  @NonNull
  public final StateLinearLayout fourthRewardLayout;

  @NonNull
  public final StateLinearLayout fifthRewardLayout;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView firstRewardText;

  @NonNull
  public final TextView secondRewardText;

  @NonNull
  public final TextView thirdRewardText;

  @NonNull
  public final TextView fourthRewardText;

  @NonNull
  public final TextView fifthRewardText;

  /**
   * Looked up under the shared dialogStateText id; the search stays below this dialog's root, so
   * other layouts that use the id are not affected.
   */
  @NonNull
  public final StateTextView stateTextView;

  @NonNull
  public final TextView textView;

  /**
   * Fourteen of the sixteen parameters repeat three types, so the argument order in bind must
   * match this parameter order exactly or views end up in the wrong fields.
   */
  public FamilyDialogRewardJoinFamilyBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull ImageView imageView,
      @NonNull StateLinearLayout firstRewardLayout, @NonNull StateLinearLayout secondRewardLayout,
      @NonNull StateLinearLayout thirdRewardLayout, @NonNull StateLinearLayout fourthRewardLayout,
      @NonNull StateLinearLayout fifthRewardLayout, @NonNull ScrollView scrollView,
      @NonNull TextView firstRewardText, @NonNull TextView secondRewardText,
      @NonNull TextView thirdRewardText, @NonNull TextView fourthRewardText,
      @NonNull TextView fifthRewardText, @NonNull StateTextView stateTextView,
      @NonNull TextView textView) {
    this.rootView = rootView;
    this.container = container;
    this.imageView = imageView;
    this.firstRewardLayout = firstRewardLayout;
    this.secondRewardLayout = secondRewardLayout;
    this.thirdRewardLayout = thirdRewardLayout;
    this.fourthRewardLayout = fourthRewardLayout;
    this.fifthRewardLayout = fifthRewardLayout;
    this.scrollView = scrollView;
    this.firstRewardText = firstRewardText;
    this.secondRewardText = secondRewardText;
    this.thirdRewardText = thirdRewardText;
    this.fourthRewardText = fourthRewardText;
    this.fifthRewardText = fifthRewardText;
    this.stateTextView = stateTextView;
    this.textView = textView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FamilyDialogRewardJoinFamilyBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out to the error below.
    int id;
    missingId: {
      // The cast runs before any lookup, so a root that is not a ConstraintLayout throws
      // ClassCastException first.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = ViewIds2.rewardImage;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      // Each row is found by its own id anywhere below the root, so nothing here checks that a
      // text lives inside the row with the matching number.
      id = ViewIds2.firstRewardLayout;
      StateLinearLayout firstRewardLayout = ViewBindings.findChildViewById(rootView, id);
      if (firstRewardLayout == null) {
        break missingId;
      }

      id = ViewIds2.secondRewardLayout;
      StateLinearLayout secondRewardLayout = ViewBindings.findChildViewById(rootView, id);
      if (secondRewardLayout == null) {
        break missingId;
      }

      id = ViewIds2.thirdRewardLayout;
      StateLinearLayout thirdRewardLayout = ViewBindings.findChildViewById(rootView, id);
      if (thirdRewardLayout == null) {
        break missingId;
      }

      id = ViewIds2.fourthRewardLayout;
      StateLinearLayout fourthRewardLayout = ViewBindings.findChildViewById(rootView, id);
      if (fourthRewardLayout == null) {
        break missingId;
      }

      id = ViewIds2.fifthRewardLayout;
      StateLinearLayout fifthRewardLayout = ViewBindings.findChildViewById(rootView, id);
      if (fifthRewardLayout == null) {
        break missingId;
      }

      id = ViewIds2.rewardScroll;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      // The reward texts are looked up only after the scroll view, so a missing scroll view is
      // reported even when texts are also absent.
      id = ViewIds2.firstRewardText;
      TextView firstRewardText = ViewBindings.findChildViewById(rootView, id);
      if (firstRewardText == null) {
        break missingId;
      }

      id = ViewIds2.secondRewardText;
      TextView secondRewardText = ViewBindings.findChildViewById(rootView, id);
      if (secondRewardText == null) {
        break missingId;
      }

      id = ViewIds2.thirdRewardText;
      TextView thirdRewardText = ViewBindings.findChildViewById(rootView, id);
      if (thirdRewardText == null) {
        break missingId;
      }

      id = ViewIds2.fourthRewardText;
      TextView fourthRewardText = ViewBindings.findChildViewById(rootView, id);
      if (fourthRewardText == null) {
        break missingId;
      }

      id = ViewIds2.fifthRewardText;
      TextView fifthRewardText = ViewBindings.findChildViewById(rootView, id);
      if (fifthRewardText == null) {
        break missingId;
      }

      id = ViewIds2.dialogStateText;
      StateTextView stateTextView = ViewBindings.findChildViewById(rootView, id);
      if (stateTextView == null) {
        break missingId;
      }

      id = ViewIds2.dialogText;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      // The argument order follows the constructor; the two root arguments are the same view.
      return new FamilyDialogRewardJoinFamilyBinding((ConstraintLayout) rootView, container,
          imageView, firstRewardLayout, secondRewardLayout, thirdRewardLayout, fourthRewardLayout,
          fifthRewardLayout, scrollView, firstRewardText, secondRewardText, thirdRewardText,
          fourthRewardText, fifthRewardText, stateTextView, textView);
    }
    // Only a break reaches this line; if the scroll view is missing, the image and five rows have
    // already been found, the rewardScroll id is reported, and none of the text lookups run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static FamilyDialogRewardJoinFamilyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is not attached here, so the root gets parent's layout params but is added only
    // when attachToParent asks for it.
    View root = inflater.inflate(LiveResourceIds.familyDialogRewardJoinFamily, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
