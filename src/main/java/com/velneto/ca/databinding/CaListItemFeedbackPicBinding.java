/*
 * Inflates or wraps the feedback picture item layout and exposes three required child views, c, d
 * and e, alongside the LinearLayout root. bind finds them by id in that order and builds the
 * binding only if all three exist; the first absent one is named in a NullPointerException.
 */
package com.velneto.ca.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.cydanix.R;

/**
 * Binds R.layout.ca_list_item_feedback_pic: each field is a view of that layout, looked up by id once in bind.
 */
public final class CaListItemFeedbackPicBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View c;

  @NonNull
  public final View d;

  /**
   * Unlike c and d, which accept any View, e must be an ImageView or its lookup in bind fails with
   * ClassCastException.
   */
  @NonNull
  public final ImageView e;

  private CaListItemFeedbackPicBinding(@NonNull LinearLayout rootView, @NonNull View c, @NonNull View d, @NonNull ImageView e) {
    this.rootView = rootView;
    this.c = c;
    this.d = d;
    this.e = e;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CaListItemFeedbackPicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CaListItemFeedbackPicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is only used for layout params during inflation; the add below happens only when
    // attachToParent is true, and then parent must be non-null.
    View root = inflater.inflate(R.layout.ca_list_item_feedback_pic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CaListItemFeedbackPicBinding bind(@NonNull View rootView) {
    // The id of the view being looked up; the first one not found is named in the exception.
    int id;
    // If c is found but d is not, the block exits with id equal to R.id.d and e is never searched
    // for.
    missingId: {
      id = R.id.c;
      View c = ViewBindings.findChildViewById(rootView, id);
      if (c == null) {
        break missingId;
      }

      id = R.id.d;
      View d = ViewBindings.findChildViewById(rootView, id);
      if (d == null) {
        break missingId;
      }

      id = R.id.e;
      ImageView e = ViewBindings.findChildViewById(rootView, id);
      if (e == null) {
        break missingId;
      }

      return new CaListItemFeedbackPicBinding((LinearLayout) rootView, c, d, e);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
