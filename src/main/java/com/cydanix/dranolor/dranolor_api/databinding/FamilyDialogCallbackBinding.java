/*
 * Holds typed references to the root LinearLayout of layout family_dialog_callback and its four
 * children: two TextViews, an EditText and another TextView. Every instance is built by bind,
 * reached directly or via inflate. bind requires all four ids to be present and the root to be a
 * LinearLayout, and throws otherwise.
 */
package com.cydanix.dranolor.dranolor_api.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.cydanix.R;

/**
 * Binds R.layout.family_dialog_callback: each field is a view of that layout, looked up by id once in bind.
 */
public final class FamilyDialogCallbackBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final TextView btnConfirm;

  /**
   * Typed EditText, so the assignment in bind fails with ClassCastException if the view with id
   * etInput is a plain TextView.
   */
  @NonNull
  public final EditText etInput;

  @NonNull
  public final TextView tvCount;

  private FamilyDialogCallbackBinding(@NonNull LinearLayout rootView, @NonNull TextView btnCancel, @NonNull TextView btnConfirm, @NonNull EditText etInput, @NonNull TextView tvCount) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnConfirm = btnConfirm;
    this.etInput = etInput;
    this.tvCount = tvCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the view given to bind; after inflate with attachToParent true, it is a child of
    // that parent and not the parent itself.
    return rootView;
  }

  @NonNull
  public static FamilyDialogCallbackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FamilyDialogCallbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.family_dialog_callback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FamilyDialogCallbackBinding bind(@NonNull View rootView) {
    // The id of the view being looked up; the first one not found is named in the exception.
    int id;
    // There are four lookups in order. If etInput is missing, btnCancel and btnConfirm are found
    // first and id is left as R.id.etInput for the message.
    missingId: {
      id = R.id.btnCancel;
      TextView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnConfirm;
      TextView btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.etInput;
      EditText etInput = ViewBindings.findChildViewById(rootView, id);
      if (etInput == null) {
        break missingId;
      }

      id = R.id.tvCount;
      TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      return new FamilyDialogCallbackBinding((LinearLayout) rootView, btnCancel, btnConfirm, etInput, tvCount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Failing fast here keeps the @NonNull contract of bind, so callers get an exception instead
    // of a binding with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
