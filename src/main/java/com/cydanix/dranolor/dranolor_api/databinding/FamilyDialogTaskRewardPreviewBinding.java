/*
 * Binds the task-reward-preview dialog layout, which has the same views as the join-family reward
 * dialog plus one preview text. inflate loads the layout and hands its root to bind. bind runs
 * fifteen lookups in a fixed order: the image, five reward rows, the scroll view, five reward
 * texts, the preview text and two dialog texts under shared ids. It builds the instance only when
 * all of them succeed and otherwise throws an exception that names the first missing id. Because
 * the ids match those of FamilyDialogRewardJoinFamilyBinding, renaming one of them in the layouts
 * affects both bindings.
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

public final class FamilyDialogTaskRewardPreviewBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Same object as rootView, because bind fills both from the single cast of the root.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ImageView imageView;

  /**
   * The rows and the reward texts are separate fields, and only the numbering in their names links
   * a row to its text.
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
   * The one field with no counterpart in FamilyDialogRewardJoinFamilyBinding; its lookup sits
   * between the fifth reward text and the dialog texts.
   */
  @NonNull
  public final TextView previewTextView;

  /**
   * Looked up under the shared dialogStateText id, searched only below this root, so the same id
   * in other dialogs does not clash.
   */
  @NonNull
  public final StateTextView stateTextView;

  @NonNull
  public final TextView textView;

  /**
   * Ten parameters are TextViews or StateLinearLayouts in a row, so an out-of-order argument still
   * compiles but binds the wrong view; the constructor itself checks nothing.
   */
  public FamilyDialogTaskRewardPreviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull ImageView imageView,
      @NonNull StateLinearLayout firstRewardLayout, @NonNull StateLinearLayout secondRewardLayout,
      @NonNull StateLinearLayout thirdRewardLayout, @NonNull StateLinearLayout fourthRewardLayout,
      @NonNull StateLinearLayout fifthRewardLayout, @NonNull ScrollView scrollView,
      @NonNull TextView firstRewardText, @NonNull TextView secondRewardText,
      @NonNull TextView thirdRewardText, @NonNull TextView fourthRewardText,
      @NonNull TextView fifthRewardText, @NonNull TextView previewTextView,
      @NonNull StateTextView stateTextView, @NonNull TextView textView) {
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
    this.previewTextView = previewTextView;
    this.stateTextView = stateTextView;
    this.textView = textView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FamilyDialogTaskRewardPreviewBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out to the error below.
    int id;
    missingId: {
      // The cast runs before any lookup, so a root of another type fails with ClassCastException
      // rather than the missing-view error.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = ViewIds2.rewardImage;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      // The rows are searched independently of the texts, so this class never checks which row
      // contains which text.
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

      // Checked after all five reward texts, so if the preview text and a reward text are both
      // absent, the reward text's id is the one reported.
      id = ViewIds2.rewardPreviewText;
      TextView previewTextView = ViewBindings.findChildViewById(rootView, id);
      if (previewTextView == null) {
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

      // The argument order must match the constructor's; previewTextView comes before the two
      // dialog texts in both places.
      return new FamilyDialogTaskRewardPreviewBinding((ConstraintLayout) rootView, container,
          imageView, firstRewardLayout, secondRewardLayout, thirdRewardLayout, fourthRewardLayout,
          fifthRewardLayout, scrollView, firstRewardText, secondRewardText, thirdRewardText,
          fourthRewardText, fifthRewardText, previewTextView, stateTextView, textView);
    }
    // Only a break reaches this line; if only the dialog text is missing, fourteen lookups have
    // succeeded and the message names the resource behind ViewIds2.dialogText.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static FamilyDialogTaskRewardPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the root gets layout params that suit parent; the optional add
    // follows, and binding comes last.
    View root = inflater.inflate(LiveResourceIds.familyDialogTaskRewardPreview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
