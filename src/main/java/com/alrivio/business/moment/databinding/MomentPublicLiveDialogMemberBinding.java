/*
 * Binds the layout moment_public_live_dialog_member, exposing outsideView and titleView as typed
 * fields. inflate creates the tree and can attach it, bind verifies both children and the root
 * type, and the private constructor only stores them.
 */
package com.alrivio.business.moment.databinding;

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
 * Binds R.layout.moment_public_live_dialog_member: each field is a view of that layout, looked up by id once in bind.
 */
public final class MomentPublicLiveDialogMemberBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Declared as View, so the layout may use any view class for it; only its presence is checked.
   */
  @NonNull
  public final View outsideView;

  @NonNull
  public final TextView titleView;

  private MomentPublicLiveDialogMemberBinding(@NonNull LinearLayout rootView, @NonNull View outsideView, @NonNull TextView titleView) {
    this.rootView = rootView;
    this.outsideView = outsideView;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MomentPublicLiveDialogMemberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MomentPublicLiveDialogMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent argument only supplies layout params during inflation. Attaching is done
    // separately so that bind gets the inflated root, and it needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.moment_public_live_dialog_member, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MomentPublicLiveDialogMemberBinding bind(@NonNull View rootView) {
    // The id of the view being looked up; the first one not found is named in the exception.
    int id;
    // There are two lookups, outsideView then titleView. If only titleView is absent, id is
    // R.id.titleView when the block breaks and the message names it.
    missingId: {
      id = R.id.outsideView;
      View outsideView = ViewBindings.findChildViewById(rootView, id);
      if (outsideView == null) {
        break missingId;
      }

      id = R.id.titleView;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      // Constructed only once both views are found, so neither field is ever null.
      return new MomentPublicLiveDialogMemberBinding((LinearLayout) rootView, outsideView, titleView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
