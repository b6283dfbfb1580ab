/*
 * Typed view holder for buy_rose_result_fragment: a LinearLayout root and four children, two typed
 * as TextView and two only as View. Calls flow from either inflate overload into bind, which finds
 * each child by id and stops at the first one missing. Otherwise bind builds the holder through
 * the private constructor. Failures are exceptions and never a null result: NullPointerException
 * for a missing id, and ClassCastException for a child or root of the wrong class.
 */
package com.cydanix.pay.api.databinding;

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
 * Binds R.layout.buy_rose_result_fragment: each field is a view of that layout, looked up by id once in bind.
 */
public final class BuyRoseResultFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View b;

  @NonNull
  public final TextView c;

  @NonNull
  public final View e;

  @NonNull
  public final TextView h;

  private BuyRoseResultFragmentBinding(@NonNull LinearLayout rootView, @NonNull View b, @NonNull TextView c, @NonNull View e, @NonNull TextView h) {
    this.rootView = rootView;
    this.b = b;
    this.c = c;
    this.e = e;
    this.h = h;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BuyRoseResultFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent and no attaching, so the result has no parent until the
    // caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BuyRoseResultFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.buy_rose_result_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BuyRoseResultFragmentBinding bind(@NonNull View rootView) {
    // The id of the view being looked up; the first one not found is named in the exception.
    int id;
    missingId: {
      id = R.id.b;
      View b = ViewBindings.findChildViewById(rootView, id);
      if (b == null) {
        break missingId;
      }

      id = R.id.c;
      TextView c = ViewBindings.findChildViewById(rootView, id);
      if (c == null) {
        break missingId;
      }

      id = R.id.e;
      View e = ViewBindings.findChildViewById(rootView, id);
      if (e == null) {
        break missingId;
      }

      id = R.id.h;
      TextView h = ViewBindings.findChildViewById(rootView, id);
      if (h == null) {
        break missingId;
      }

      return new BuyRoseResultFragmentBinding((LinearLayout) rootView, b, c, e, h);
    }
    // getResourceName gives the full package:type/entry name of the id, so the message points at
    // the exact resource entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
