/*
 * Resolves the three children of the like button layout, ids b, c and d, into typed fields. The
 * inflate overloads build the tree and can attach it, then bind checks the children in that order
 * and rejects the first one that is absent.
 */
package com.alrivio.business.moment.databinding;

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
 * Binds R.layout.moment_like_button: each field is a view of that layout, looked up by id once in bind.
 */
public final class MomentLikeButtonBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView b;

  @NonNull
  public final View c;

  @NonNull
  public final TextView d;

  private MomentLikeButtonBinding(@NonNull LinearLayout rootView, @NonNull ImageView b, @NonNull View c, @NonNull TextView d) {
    this.rootView = rootView;
    this.b = b;
    this.c = c;
    this.d = d;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MomentLikeButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MomentLikeButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation keeps attach off so that the inflated root is what reaches bind. The view is then
    // added to parent by hand when asked, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.moment_like_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MomentLikeButtonBinding bind(@NonNull View rootView) {
    // The id of the view being looked up; the first one not found is named in the exception.
    int id;
    missingId: {
      id = R.id.b;
      ImageView b = ViewBindings.findChildViewById(rootView, id);
      if (b == null) {
        break missingId;
      }

      id = R.id.c;
      View c = ViewBindings.findChildViewById(rootView, id);
      if (c == null) {
        break missingId;
      }

      id = R.id.d;
      TextView d = ViewBindings.findChildViewById(rootView, id);
      if (d == null) {
        break missingId;
      }

      // The cast to LinearLayout happens only after all three lookups succeed, so a wrong root
      // type surfaces as ClassCastException rather than as a missing-view error.
      return new MomentLikeButtonBinding((LinearLayout) rootView, b, c, d);
    }
    // getResourceName turns the failing id into its full resource name for the message. If the id
    // has no resource entry, it throws Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
