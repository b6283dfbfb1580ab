/*
 * Wraps the item_view_cp_ring_box layout, whose LinearLayout root holds ivRing, tvName and
 * tvCount. inflate creates the tree, optionally adds it to a parent and always ends in bind. bind
 * looks the three views up in turn and builds the binding only when all are found; otherwise it
 * throws, naming the first absent id.
 */
package com.alrivio.zalvonor.databinding;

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
 * Binds R.layout.item_view_cp_ring_box: each field is a view of that layout, looked up by id once in bind.
 */
public final class ItemViewCpRingBoxBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivRing;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvCount;

  private ItemViewCpRingBoxBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivRing, @NonNull TextView tvName, @NonNull TextView tvCount) {
    this.rootView = rootView;
    this.ivRing = ivRing;
    this.tvName = tvName;
    this.tvCount = tvCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemViewCpRingBoxBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching; the caller adds the root to
    // a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewCpRingBoxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_view_cp_ring_box, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemViewCpRingBoxBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress; after a break it still names the absent view, which
    // the exception message reports.
    int id;
    missingId: {
      id = R.id.ivRing;
      ImageView ivRing = ViewBindings.findChildViewById(rootView, id);
      if (ivRing == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // The order here is not alphabetical: a layout lacking both tvName and tvCount reports
      // tvName, since its lookup runs first.
      id = R.id.tvCount;
      TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      return new ItemViewCpRingBoxBinding((LinearLayout) rootView, ivRing, tvName, tvCount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
