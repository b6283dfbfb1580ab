/*
 * Inflates or wraps the dialog_top_cp_match layout and exposes its single TopCpMatchRoomView child
 * beside the LinearLayout root. Inflation funnels into bind, which must find that child before a
 * binding is built.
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
import com.cydanix.msg.msg_api.view.TopCpMatchRoomView;

/**
 * Binds R.layout.dialog_top_cp_match: each field is a view of that layout, looked up by id once in bind.
 */
public final class DialogTopCpMatchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TopCpMatchRoomView matchRoomView;

  private DialogTopCpMatchBinding(@NonNull LinearLayout rootView, @NonNull TopCpMatchRoomView matchRoomView) {
    this.rootView = rootView;
    this.matchRoomView = matchRoomView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTopCpMatchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTopCpMatchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent with attachToRoot false lets the inflater build layout params suited to
    // that parent. addView then attaches only on request, so attachToParent true needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.dialog_top_cp_match, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTopCpMatchBinding bind(@NonNull View rootView) {
    // The id of the view being looked up; the first one not found is named in the exception.
    int id;
    missingId: {
      id = R.id.matchRoomView;
      // The generic result is cast on assignment. A view of another class under this id throws
      // ClassCastException instead of reaching the missing-id path.
      TopCpMatchRoomView matchRoomView = ViewBindings.findChildViewById(rootView, id);
      if (matchRoomView == null) {
        break missingId;
      }

      return new DialogTopCpMatchBinding((LinearLayout) rootView, matchRoomView);
    }
    // getResourceName gives the full package:type/entry form, which is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
