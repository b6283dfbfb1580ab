/*
 * Holds direct references to the views of one dialog layout so callers reach them without repeated
 * lookups. inflate builds the view tree from the layout resource and hands its root to bind. bind
 * resolves fourteen child ids in a fixed order and passes the views to the constructor, and
 * getRoot returns the root. All fields are final and set once, so each binding reflects exactly
 * one inflated tree.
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

public final class FamilyDialogTaskRewardReceiveBinding implements ViewBinding {

   /**
    * Receives the same view as rootLayout, because bind passes the root for both constructor
    * arguments; no child lookup sets it.
    */
   public final ConstraintLayout contentLayout;

   public final ImageView imageView;

   /**
    * The five rows have separate ids, and bind fails if any one of them is absent.
    */
   public final StateLinearLayout firstRow;

   public final StateLinearLayout secondRow;

   public final StateLinearLayout thirdRow;

   public final StateLinearLayout fourthRow;

   public final StateLinearLayout fifthRow;

   public final ScrollView scrollView;

   public final TextView titleText;

   public final TextView subtitleText;

   public final TextView rewardText;

   public final TextView amountText;

   public final TextView statusText;

   public final StateTextView confirmButton;

   public final TextView hintText;

   public final ConstraintLayout rootLayout;

   /**
    * Stores the given views without checks; only bind ensures that none is null, and direct
    * callers get no such check.
    */
   public FamilyDialogTaskRewardReceiveBinding(
         ConstraintLayout rootLayout,
         ConstraintLayout contentLayout,
         ImageView imageView,
         StateLinearLayout firstRow,
         StateLinearLayout secondRow,
         StateLinearLayout thirdRow,
         StateLinearLayout fourthRow,
         StateLinearLayout fifthRow,
         ScrollView scrollView,
         TextView titleText,
         TextView subtitleText,
         TextView rewardText,
         TextView amountText,
         TextView statusText,
         StateTextView confirmButton,
         TextView hintText) {
      this.rootLayout = rootLayout;
     this.contentLayout = contentLayout;
      this.imageView = imageView;
      this.firstRow = firstRow;
      this.secondRow = secondRow;
      this.thirdRow = thirdRow;
      this.fourthRow = fourthRow;
      this.fifthRow = fifthRow;
      this.scrollView = scrollView;
      this.titleText = titleText;
      this.subtitleText = subtitleText;
      this.rewardText = rewardText;
      this.amountText = amountText;
      this.statusText = statusText;
      this.confirmButton = confirmButton;
      this.hintText = hintText;
  }

  /**
   * Satisfies ViewBinding so generic code can reach the root without knowing the concrete binding
   * type.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static FamilyDialogTaskRewardReceiveBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false, so a given parent still supplies layout params for the
    // root while attaching stays under this method's control.
    View root = inflater.inflate(LiveResourceIds.family_dialog_task_reward_receive, parent, false);
    // The new root is added to the parent only when asked, after inflation and before binding.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FamilyDialogTaskRewardReceiveBinding bind(@NonNull View rootView) {
      // The cast throws ClassCastException when the root is not a ConstraintLayout, before any
      // child lookup runs.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;  {
    // Holds the id of the lookup in progress, so after a break it names the first view that was
    // not found.
    int id;
    // Each failed lookup breaks out of this labeled block, past the return and straight to the
    // throw below. For example, if firstRow is absent, id still holds reward_row_first and the
    // later lookups never run.
    missingId: {
      id = ViewIds2.reward_receive_image;
      // findChildViewById searches below the root and yields null when no view carries the id.
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = ViewIds2.reward_row_first;
      StateLinearLayout firstRow = ViewBindings.findChildViewById(rootView, id);
      if (firstRow == null) {
        break missingId;
      }

      id = ViewIds2.reward_row_second;
      StateLinearLayout secondRow = ViewBindings.findChildViewById(rootView, id);
      if (secondRow == null) {
        break missingId;
      }

      id = ViewIds2.reward_row_third;
      StateLinearLayout thirdRow = ViewBindings.findChildViewById(rootView, id);
      if (thirdRow == null) {
        break missingId;
      }

      id = ViewIds2.reward_row_fourth;
      StateLinearLayout fourthRow = ViewBindings.findChildViewById(rootView, id);
      if (fourthRow == null) {
        break missingId;
      }

      id = ViewIds2.reward_row_fifth;
      StateLinearLayout fifthRow = ViewBindings.findChildViewById(rootView, id);
      if (fifthRow == null) {
        break missingId;
      }

      id = ViewIds2.reward_scroll_view;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = ViewIds2.reward_title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = ViewIds2.reward_subtitle_text;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = ViewIds2.reward_text;
      TextView rewardText = ViewBindings.findChildViewById(rootView, id);
      if (rewardText == null) {
        break missingId;
      }

      id = ViewIds2.reward_amount_text;
      TextView amountText = ViewBindings.findChildViewById(rootView, id);
      if (amountText == null) {
        break missingId;
      }

      id = ViewIds2.reward_status_text;
      TextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      id = ViewIds2.confirm_button;
      StateTextView confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = ViewIds2.reward_hint_text;
      TextView hintText = ViewBindings.findChildViewById(rootView, id);
      if (hintText == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups succeeded; the root goes in as both rootLayout and
      // contentLayout.
      return new FamilyDialogTaskRewardReceiveBinding( rootLayout,rootLayout,
          imageView, firstRow, secondRow, thirdRow, fourthRow, fifthRow, scrollView, titleText, subtitleText, rewardText, amountText, statusText, confirmButton, hintText);
    }
    // Turns the numeric id into its resource name so the exception message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
    
  }
}
