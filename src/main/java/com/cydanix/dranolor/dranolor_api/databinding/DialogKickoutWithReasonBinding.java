/*
 * Binds the dialog_kickout_with_reason layout under a LinearLayout root: three button texts, a
 * RecyclerView for the reason choices, and an other-reason row made of a ConstraintLayout, a check
 * image, a label and an EditText for free text. inflate builds the tree and delegates to bind,
 * which resolves all eight views by id before constructing the binding. The binding holds
 * references only; filling the list, toggling the check and reading the typed reason are done by
 * its caller.
 */
package com.cydanix.dranolor.dranolor_api.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.cydanix.R;

/**
 * Binds R.layout.dialog_kickout_with_reason: each field is a view of that layout, looked up by id once in bind.
 */
public final class DialogKickoutWithReasonBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cancelButton;

  @NonNull
  public final TextView closeButton;

  @NonNull
  public final TextView confirmButton;

  @NonNull
  public final ImageView otherReasonCheck;

  /**
   * Typed EditText, so callers can read or clear the typed reason without a cast. A view of
   * another class at R.id.otherReasonInput fails bind with ClassCastException.
   */
  @NonNull
  public final EditText otherReasonInput;

  @NonNull
  public final ConstraintLayout otherReasonLayout;

  @NonNull
  public final TextView otherReasonText;

  /**
   * Only the RecyclerView reference is held here; this class sets no adapter or layout manager on
   * it.
   */
  @NonNull
  public final RecyclerView reasonList;

  private DialogKickoutWithReasonBinding(@NonNull LinearLayout rootView, @NonNull TextView cancelButton, @NonNull TextView closeButton, @NonNull TextView confirmButton, @NonNull ImageView otherReasonCheck, @NonNull EditText otherReasonInput, @NonNull ConstraintLayout otherReasonLayout, @NonNull TextView otherReasonText, @NonNull RecyclerView reasonList) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.closeButton = closeButton;
    this.confirmButton = confirmButton;
    this.otherReasonCheck = otherReasonCheck;
    this.otherReasonInput = otherReasonInput;
    this.otherReasonLayout = otherReasonLayout;
    this.otherReasonText = otherReasonText;
    this.reasonList = reasonList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogKickoutWithReasonBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent and no attachment; the root gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogKickoutWithReasonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent given to the inflater only shapes the root's layout params. A null parent with
    // attachToParent true throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.dialog_kickout_with_reason, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogKickoutWithReasonBinding bind(@NonNull View rootView) {
    // The id of the view being looked up; the first one not found is named in the exception.
    int id;
    // Eight lookups from cancelButton to reasonList. For example, if only otherReasonLayout is
    // absent, the five views before it are found, the break leaves id at R.id.otherReasonLayout,
    // and the exception names it.
    missingId: {
      id = R.id.cancelButton;
      TextView cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.closeButton;
      TextView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.confirmButton;
      TextView confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.otherReasonCheck;
      ImageView otherReasonCheck = ViewBindings.findChildViewById(rootView, id);
      if (otherReasonCheck == null) {
        break missingId;
      }

      id = R.id.otherReasonInput;
      EditText otherReasonInput = ViewBindings.findChildViewById(rootView, id);
      if (otherReasonInput == null) {
        break missingId;
      }

      id = R.id.otherReasonLayout;
      ConstraintLayout otherReasonLayout = ViewBindings.findChildViewById(rootView, id);
      if (otherReasonLayout == null) {
        break missingId;
      }

      id = R.id.otherReasonText;
      TextView otherReasonText = ViewBindings.findChildViewById(rootView, id);
      if (otherReasonText == null) {
        break missingId;
      }

      id = R.id.reasonList;
      RecyclerView reasonList = ViewBindings.findChildViewById(rootView, id);
      if (reasonList == null) {
        break missingId;
      }

      // Reached only when all eight views were found. The LinearLayout cast fails with
      // ClassCastException if the layout root is of another class.
      return new DialogKickoutWithReasonBinding((LinearLayout) rootView, cancelButton, closeButton, confirmButton, otherReasonCheck, otherReasonInput, otherReasonLayout, otherReasonText, reasonList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
