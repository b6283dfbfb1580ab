/*
 * Inflates or wraps the dialog_top_recom_cp layout and exposes its one TopRecomCpRoomView child
 * with the LinearLayout root. Both inflate paths pass the new root to bind, which fails unless
 * that child is present.
 */
package com.cydanix.msg.msg_api.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.cydanix.R;
import com.cydanix.msg.msg_api.view.TopRecomCpRoomView;

/**
 * Binds R.layout.dialog_top_recom_cp: each field is a view of that layout, looked up by id once in bind.
 */
public final class DialogTopRecomCpBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TopRecomCpRoomView recomRoomView;

  private DialogTopRecomCpBinding(@NonNull LinearLayout rootView, @NonNull TopRecomCpRoomView recomRoomView) {
    this.rootView = rootView;
    this.recomRoomView = recomRoomView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTopRecomCpBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, leaving placement of the root entirely to the
    // caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTopRecomCpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true with a null parent reaches addView on null and throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.dialog_top_recom_cp, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTopRecomCpBinding bind(@NonNull View rootView) {
    // The id of the view being looked up; the first one not found is named in the exception.
    int id;
    missingId: {
      id = R.id.recomRoomView;
      // The search runs through rootView's children and their descendants, not rootView itself, so
      // the root carrying this id would not match.
      TopRecomCpRoomView recomRoomView = ViewBindings.findChildViewById(rootView, id);
      if (recomRoomView == null) {
        break missingId;
      }

      // The root is cast here, so a layout whose root is not a LinearLayout fails with
      // ClassCastException.
      return new DialogTopRecomCpBinding((LinearLayout) rootView, recomRoomView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Unchecked, so callers of inflate and bind receive it without any declared exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
