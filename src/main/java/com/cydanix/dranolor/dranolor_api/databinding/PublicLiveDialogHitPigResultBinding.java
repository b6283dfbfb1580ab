/*
 * Gives typed access to four TextViews (a countdown, a positive button, a subtitle and a title) in
 * a dialog layout whose root is a LinearLayout. The inflate overloads build the view tree and send
 * its root to bind. bind looks the views up in that order and either hands all four to the private
 * constructor or throws, naming the first id not found.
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
 * Binds R.layout.public_live_dialog_hit_pig_result: each field is a view of that layout, looked up by id once in bind.
 */
public final class PublicLiveDialogHitPigResultBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvCountDown;

  @NonNull
  public final TextView tvPositive;

  @NonNull
  public final TextView tvSubTitle;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so every instance has passed bind's null checks for all four views.
   */
  private PublicLiveDialogHitPigResultBinding(@NonNull LinearLayout rootView, @NonNull TextView tvCountDown, @NonNull TextView tvPositive, @NonNull TextView tvSubTitle, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.tvCountDown = tvCountDown;
    this.tvPositive = tvPositive;
    this.tvSubTitle = tvSubTitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PublicLiveDialogHitPigResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PublicLiveDialogHitPigResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching the root; a non-null parent only provides layout
    // params for it.
    View root = inflater.inflate(R.layout.public_live_dialog_hit_pig_result, parent, false);
    // If attachToParent is true while parent is null, addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PublicLiveDialogHitPigResultBinding bind(@NonNull View rootView) {
    // The id of the view being looked up; the first one not found is named in the exception.
    int id;
    // Each missing view breaks out of this labeled block past the return. Example: if tvCountDown
    // and tvPositive are found but tvSubTitle is not, id holds R.id.tvSubTitle and tvTitle is
    // never searched.
    missingId: {
      id = R.id.tvCountDown;
      TextView tvCountDown = ViewBindings.findChildViewById(rootView, id);
      if (tvCountDown == null) {
        break missingId;
      }

      id = R.id.tvPositive;
      TextView tvPositive = ViewBindings.findChildViewById(rootView, id);
      if (tvPositive == null) {
        break missingId;
      }

      id = R.id.tvSubTitle;
      TextView tvSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTitle == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Throws ClassCastException when bind is given a root that is not a LinearLayout.
      return new PublicLiveDialogHitPigResultBinding((LinearLayout) rootView, tvCountDown, tvPositive, tvSubTitle, tvTitle);
    }
    // Only a break reaches this line, so id is the missing view's id; getResourceName throws
    // Resources.NotFoundException if that id is unknown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
