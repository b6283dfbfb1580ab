/*
 * Binds the national day cake float layout: a LinearLayout root with three ImageViews and one
 * TextView, each kept in a final field. inflate inflates the layout and optionally adds it to a
 * parent, then calls bind. bind fetches c, d, e and i by id in that order. If one of them is
 * missing, bind stops and throws with that id's resource name, so a returned binding always has
 * all four views.
 */
package com.cydanix.dranolor.dranolor_api.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.cydanix.R;

/**
 * Binds R.layout.public_live_national_day_cake_float_view: each field is a view of that layout, looked up by id once in bind.
 */
public final class PublicLiveNationalDayCakeFloatViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView c;

  @NonNull
  public final ImageView d;

  @NonNull
  public final ImageView e;

  @NonNull
  public final TextView i;

  /**
   * Only bind calls this, passing views already confirmed non-null.
   */
  private PublicLiveNationalDayCakeFloatViewBinding(@NonNull LinearLayout rootView, @NonNull ImageView c, @NonNull ImageView d, @NonNull ImageView e, @NonNull TextView i) {
    this.rootView = rootView;
    this.c = c;
    this.d = d;
    this.e = e;
    this.i = i;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PublicLiveNationalDayCakeFloatViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PublicLiveNationalDayCakeFloatViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps root as the inflated layout rather than parent. parent is still used for
    // the root's layout params when given.
    View root = inflater.inflate(R.layout.public_live_national_day_cake_float_view, parent, false);
    // When true, a null parent causes addView to throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PublicLiveNationalDayCakeFloatViewBinding bind(@NonNull View rootView) {
    // The id of the view being looked up; the first one not found is named in the exception.
    int id;
    // Lookups run c, d, e, i. The first null breaks out with id at that lookup, and the later ones
    // are not attempted.
    missingId: {
      id = R.id.c;
      ImageView c = ViewBindings.findChildViewById(rootView, id);
      if (c == null) {
        break missingId;
      }

      id = R.id.d;
      ImageView d = ViewBindings.findChildViewById(rootView, id);
      if (d == null) {
        break missingId;
      }

      id = R.id.e;
      ImageView e = ViewBindings.findChildViewById(rootView, id);
      if (e == null) {
        break missingId;
      }

      id = R.id.i;
      // The result is cast to TextView on assignment, so a view of another type under this id
      // throws ClassCastException.
      TextView i = ViewBindings.findChildViewById(rootView, id);
      if (i == null) {
        break missingId;
      }

      // The layout root has to be a LinearLayout for this cast.
      return new PublicLiveNationalDayCakeFloatViewBinding((LinearLayout) rootView, c, d, e, i);
    }
    // For example, if c, d and e are found but i is not, id equals R.id.i and its resource name
    // appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
