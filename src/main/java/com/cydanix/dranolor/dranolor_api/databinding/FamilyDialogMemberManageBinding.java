/*
 * Wraps the member-manage dialog layout in an object that keeps a typed, final reference to each
 * view it needs, so callers read fields instead of searching the view tree again. inflate loads
 * the layout resource and passes the root it gets to bind, and bind can also be called on a root
 * that already exists. bind checks the required children in a fixed order. It either builds the
 * instance or throws an exception that names the first id it could not find.
 */
package com.cydanix.dranolor.dranolor_api.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydanix.dranolor.dranolor_api.ViewIds2;
import com.cydanix.dranolor.dranolor_api.LiveResourceIds;
import com.alrivio.core.uikit.view.stateview.StateTextView;

public final class FamilyDialogMemberManageBinding implements ViewBinding {
  /**
   * The root passed to bind, cast to ConstraintLayout, and the value getRoot returns.
   */
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Same object as rootView, because bind fills both fields from one cast, so a change made
   * through either field affects one view.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final TextView textView;

  /**
   * Found under the dialogStateText id, which the other dialog bindings in this package also look
   * up; the search runs only below the given root, so the same id in another layout does not
   * clash.
   */
  @NonNull
  public final StateTextView stateTextView;

  @NonNull
  public final TextView secondTextView;

  public FamilyDialogMemberManageBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull ImageView imageView,
      @NonNull LinearLayout linearLayout, @NonNull ConstraintLayout contentLayout,
      @NonNull RadioGroup radioGroup, @NonNull TextView textView,
      @NonNull StateTextView stateTextView, @NonNull TextView secondTextView) {
    this.rootView = rootView;
    this.container = container;
    this.imageView = imageView;
    this.linearLayout = linearLayout;
    this.contentLayout = contentLayout;
    this.radioGroup = radioGroup;
    this.textView = textView;
    this.stateTextView = stateTextView;
    this.secondTextView = secondTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FamilyDialogMemberManageBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out to the error below.
    int id;
    missingId: {
      // The cast runs before any lookup, so a root that is not a ConstraintLayout fails with
      // ClassCastException instead of the missing-view error.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = ViewIds2.memberManageImage;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = ViewIds2.memberManageLinearLayout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = ViewIds2.memberManageContent;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = ViewIds2.memberManageRadioGroup;
      RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }

      id = ViewIds2.memberManageText;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = ViewIds2.dialogStateText;
      StateTextView stateTextView = ViewBindings.findChildViewById(rootView, id);
      if (stateTextView == null) {
        break missingId;
      }

      id = ViewIds2.dialogText;
      TextView secondTextView = ViewBindings.findChildViewById(rootView, id);
      if (secondTextView == null) {
        break missingId;
      }

      return new FamilyDialogMemberManageBinding((ConstraintLayout) rootView, container, imageView,
          linearLayout, contentLayout, radioGroup, textView, stateTextView, secondTextView);
    }
    // Reached only through a break, with id still holding the lookup that failed; if both the
    // radio group and the text are absent, the radio group's id is reported because it is checked
    // first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static FamilyDialogMemberManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build layout params that suit
    // parent without adding the view; the add, when asked for, happens in the next step before
    // bind runs.
    View root = inflater.inflate(LiveResourceIds.familyDialogMemberManage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
