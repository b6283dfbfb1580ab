/*
 * Gives typed access to a layout whose root is a LinearLayout holding one required TextView,
 * taskText. The two inflate overloads build the view tree and pass it to bind, and bind can also
 * be handed a tree inflated elsewhere. bind looks the text view up, and only if it is found casts
 * the root and builds the holder, whose fields are fixed from then on.
 */
package com.cydanix.dranolor.dranolor_api.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.cydanix.R;

/**
 * Binds R.layout.public_live_dialog_withdraw_task: each field is a view of that layout, looked up by id once in bind.
 */
public final class PublicLiveDialogWithdrawTaskBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView taskText;

  private PublicLiveDialogWithdrawTaskBinding(@NonNull LinearLayout rootView, @NonNull TextView taskText) {
    this.rootView = rootView;
    this.taskText = taskText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PublicLiveDialogWithdrawTaskBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PublicLiveDialogWithdrawTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so the inflater returns the layout's own root, not the parent;
    // the parent only supplies layout params here, and attachToParent true with a null parent
    // throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.public_live_dialog_withdraw_task, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PublicLiveDialogWithdrawTaskBinding bind(@NonNull View rootView) {
    // The id of the view being looked up; the first one not found is named in the exception.
    int id;
    missingId: {
      id = R.id.taskText;
      TextView taskText = ViewBindings.findChildViewById(rootView, id);
      if (taskText == null) {
        break missingId;
      }

      return new PublicLiveDialogWithdrawTaskBinding((LinearLayout) rootView, taskText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
