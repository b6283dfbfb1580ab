/*
 * Wraps an inflated moment_activity_input_edit_text layout, holding its LinearLayout root, a
 * MomentInputTextView and a plain View named maskView. inflate builds the root and hands it to
 * bind. bind finds inputView first and maskView second, and throws a NullPointerException naming
 * the first absent id.
 */
package com.alrivio.business.moment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.alrivio.business.moment.view.input.MomentInputTextView;
import com.cydanix.R;

/**
 * Binds R.layout.moment_activity_input_edit_text: each field is a view of that layout, looked up by id once in bind.
 */
public final class MomentActivityInputEditTextBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MomentInputTextView inputView;

  /**
   * Typed only as View, so any view type under this id satisfies bind.
   */
  @NonNull
  public final View maskView;

  private MomentActivityInputEditTextBinding(@NonNull LinearLayout rootView, @NonNull MomentInputTextView inputView, @NonNull View maskView) {
    this.rootView = rootView;
    this.inputView = inputView;
    this.maskView = maskView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MomentActivityInputEditTextBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MomentActivityInputEditTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached through the inflater, so bind always receives this layout's root; attaching
    // happens below when requested.
    View root = inflater.inflate(R.layout.moment_activity_input_edit_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MomentActivityInputEditTextBinding bind(@NonNull View rootView) {
    // The id of the view being looked up; the first one not found is named in the exception.
    int id;
    missingId: {
      id = R.id.inputView;
      // If both views were missing, the exception would name inputView, because this lookup runs
      // first.
      MomentInputTextView inputView = ViewBindings.findChildViewById(rootView, id);
      if (inputView == null) {
        break missingId;
      }

      id = R.id.maskView;
      View maskView = ViewBindings.findChildViewById(rootView, id);
      if (maskView == null) {
        break missingId;
      }

      // The cast requires rootView to be a LinearLayout; any other root throws ClassCastException.
      return new MomentActivityInputEditTextBinding((LinearLayout) rootView, inputView, maskView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
