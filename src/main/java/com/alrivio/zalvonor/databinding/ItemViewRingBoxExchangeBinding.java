/*
 * Wraps the item_view_ring_box_exchange layout. inflate produces the view tree and calls bind,
 * which finds tvNeedCount, btnExchange and llAwards under the root, in that order, before building
 * the binding. A missing id stops the search and becomes a NullPointerException naming it. A view
 * of the wrong class under one of these ids fails the cast instead.
 */
package com.alrivio.zalvonor.databinding;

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
 * Binds R.layout.item_view_ring_box_exchange: each field is a view of that layout, looked up by id once in bind.
 */
public final class ItemViewRingBoxExchangeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvNeedCount;

  @NonNull
  public final TextView btnExchange;

  @NonNull
  public final LinearLayout llAwards;

  private ItemViewRingBoxExchangeBinding(@NonNull LinearLayout rootView, @NonNull TextView tvNeedCount, @NonNull TextView btnExchange, @NonNull LinearLayout llAwards) {
    this.rootView = rootView;
    this.tvNeedCount = tvNeedCount;
    this.btnExchange = btnExchange;
    this.llAwards = llAwards;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemViewRingBoxExchangeBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is used and nothing is attached, so the caller must add the returned root to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewRingBoxExchangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_view_ring_box_exchange, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemViewRingBoxExchangeBinding bind(@NonNull View rootView) {
    // The id being searched for; when a lookup breaks out, it is left holding the id that could
    // not be found.
    int id;
    missingId: {
      id = R.id.tvNeedCount;
      TextView tvNeedCount = ViewBindings.findChildViewById(rootView, id);
      if (tvNeedCount == null) {
        break missingId;
      }

      id = R.id.btnExchange;
      // btnExchange is typed TextView, so the layout may use a TextView or any subclass of it
      // under this id; the generic result is cast at this assignment.
      TextView btnExchange = ViewBindings.findChildViewById(rootView, id);
      if (btnExchange == null) {
        break missingId;
      }

      id = R.id.llAwards;
      // llAwards is a LinearLayout found among the root's descendants, separate from the root
      // LinearLayout itself.
      LinearLayout llAwards = ViewBindings.findChildViewById(rootView, id);
      if (llAwards == null) {
        break missingId;
      }

      return new ItemViewRingBoxExchangeBinding((LinearLayout) rootView, tvNeedCount, btnExchange, llAwards);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
