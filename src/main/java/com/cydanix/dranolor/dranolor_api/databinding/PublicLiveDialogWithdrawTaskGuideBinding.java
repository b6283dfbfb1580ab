/*
 * Holds the one required TextView, goText, of the withdraw-task guide layout, next to its
 * LinearLayout root. inflate creates the tree and always goes through bind, which does the single
 * lookup and either returns a holder with final fields or throws naming the id it could not find.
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
 * Binds R.layout.public_live_dialog_withdraw_task_guide: each field is a view of that layout, looked up by id once in bind.
 */
public final class PublicLiveDialogWithdrawTaskGuideBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView goText;

  private PublicLiveDialogWithdrawTaskGuideBinding(@NonNull LinearLayout rootView, @NonNull TextView goText) {
    this.rootView = rootView;
    this.goText = goText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PublicLiveDialogWithdrawTaskGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PublicLiveDialogWithdrawTaskGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.public_live_dialog_withdraw_task_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PublicLiveDialogWithdrawTaskGuideBinding bind(@NonNull View rootView) {
    // The id of the view being looked up; the first one not found is named in the exception.
    int id;
    missingId: {
      id = R.id.goText;
      // findChildViewById searches below rootView only; if rootView is not a ViewGroup it finds
      // nothing and bind throws for goText.
      TextView goText = ViewBindings.findChildViewById(rootView, id);
      if (goText == null) {
        break missingId;
      }

      return new PublicLiveDialogWithdrawTaskGuideBinding((LinearLayout) rootView, goText);
    }
    // getResourceName turns the int id into a name of the form package:id/goText, so the message
    // reads as the layout's id instead of a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
