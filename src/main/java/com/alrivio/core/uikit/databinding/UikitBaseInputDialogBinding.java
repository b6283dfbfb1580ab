/*
 * Wraps uikit_base_input_dialog, a LinearLayout root with two plain View children, vBgTrans and
 * vBtnSend, and one EditText, vEtInput. inflate builds the tree and passes its top view to bind,
 * which finds the three by id in that order and builds the binding only when all are present; the
 * first missing one is named in a NullPointerException.
 */
package com.alrivio.core.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.cydanix.R;

/**
 * Binds R.layout.uikit_base_input_dialog: each field is a view of that layout, looked up by id once in bind.
 */
public final class UikitBaseInputDialogBinding implements ViewBinding {
  /**
   * Returned by getRoot; set from the view bind receives, after a cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View vBgTrans;

  @NonNull
  public final View vBtnSend;

  @NonNull
  public final EditText vEtInput;

  private UikitBaseInputDialogBinding(@NonNull LinearLayout rootView, @NonNull View vBgTrans, @NonNull View vBtnSend, @NonNull EditText vEtInput) {
    this.rootView = rootView;
    this.vBgTrans = vBgTrans;
    this.vBtnSend = vBtnSend;
    this.vEtInput = vEtInput;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UikitBaseInputDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UikitBaseInputDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params; it must be non-null when attachToParent is
    // true, since addView is called on it.
    View root = inflater.inflate(R.layout.uikit_base_input_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UikitBaseInputDialogBinding bind(@NonNull View rootView) {
    // The id of the view being looked up; the first one not found is named in the exception.
    int id;
    missingId: {
      id = R.id.vBgTrans;
      View vBgTrans = ViewBindings.findChildViewById(rootView, id);
      if (vBgTrans == null) {
        break missingId;
      }

      id = R.id.vBtnSend;
      View vBtnSend = ViewBindings.findChildViewById(rootView, id);
      if (vBtnSend == null) {
        break missingId;
      }

      id = R.id.vEtInput;
      // The result is cast to EditText on assignment, so if vEtInput names a view of another class
      // the cast throws ClassCastException instead of reaching the null check.
      EditText vEtInput = ViewBindings.findChildViewById(rootView, id);
      if (vEtInput == null) {
        break missingId;
      }

      return new UikitBaseInputDialogBinding((LinearLayout) rootView, vBgTrans, vBtnSend, vEtInput);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
