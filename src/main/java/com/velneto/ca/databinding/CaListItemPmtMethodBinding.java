/*
 * Inflates or wraps the payment method item layout and exposes an ImageView ivCopy and two
 * TextViews, tvMethod and tvNum, next to the LinearLayout root. bind searches for the three ids in
 * that order and returns a binding only if all exist; otherwise it throws a NullPointerException
 * naming the first absent id.
 */
package com.velneto.ca.databinding;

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
 * Binds R.layout.ca_list_item_pmt_method: each field is a view of that layout, looked up by id once in bind.
 */
public final class CaListItemPmtMethodBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The only field of image type; a view of any other class under R.id.ivCopy makes bind throw
   * ClassCastException.
   */
  @NonNull
  public final ImageView ivCopy;

  @NonNull
  public final TextView tvMethod;

  @NonNull
  public final TextView tvNum;

  private CaListItemPmtMethodBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivCopy, @NonNull TextView tvMethod, @NonNull TextView tvNum) {
    this.rootView = rootView;
    this.ivCopy = ivCopy;
    this.tvMethod = tvMethod;
    this.tvNum = tvNum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CaListItemPmtMethodBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CaListItemPmtMethodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, then added to parent only when asked, so inflate's return value is always
    // this layout's own root.
    View root = inflater.inflate(R.layout.ca_list_item_pmt_method, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CaListItemPmtMethodBinding bind(@NonNull View rootView) {
    // The id of the view being looked up; the first one not found is named in the exception.
    int id;
    missingId: {
      // ivCopy is searched first, so it is the one reported when the layout lacks all three ids.
      id = R.id.ivCopy;
      ImageView ivCopy = ViewBindings.findChildViewById(rootView, id);
      if (ivCopy == null) {
        break missingId;
      }

      id = R.id.tvMethod;
      TextView tvMethod = ViewBindings.findChildViewById(rootView, id);
      if (tvMethod == null) {
        break missingId;
      }

      id = R.id.tvNum;
      TextView tvNum = ViewBindings.findChildViewById(rootView, id);
      if (tvNum == null) {
        break missingId;
      }

      // Three non-null views are guaranteed at this point; only the root cast can still fail.
      return new CaListItemPmtMethodBinding((LinearLayout) rootView, ivCopy, tvMethod, tvNum);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
