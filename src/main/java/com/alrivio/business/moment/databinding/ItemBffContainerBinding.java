/*
 * Binds the item_bff_container layout: a LinearLayout root with a RecyclerView named rvBff and a
 * TextView named tvBffEmpty. bind resolves rvBff first, then tvBffEmpty, and returns an instance
 * only if both exist. Otherwise it throws a NullPointerException naming the first missing id. Both
 * inflate overloads end in bind, so every instance has both fields set.
 */
package com.alrivio.business.moment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.cydanix.R;

/**
 * Binds R.layout.item_bff_container: each field is a view of that layout, looked up by id once in bind.
 */
public final class ItemBffContainerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvBff;

  @NonNull
  public final TextView tvBffEmpty;

  private ItemBffContainerBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView rvBff, @NonNull TextView tvBffEmpty) {
    this.rootView = rootView;
    this.rvBff = rvBff;
    this.tvBffEmpty = tvBffEmpty;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates detached with no parent; equivalent to inflate(inflater, null, false).
   */
  @NonNull
  public static ItemBffContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBffContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is false so that the item root, not parent, is returned and handed to
    // bind.
    View root = inflater.inflate(R.layout.item_bff_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBffContainerBinding bind(@NonNull View rootView) {
    // The id of the view being looked up; the first one not found is named in the exception.
    int id;
    // If rvBff is missing, the block breaks at once with id set to R.id.rvBff, and tvBffEmpty is
    // never looked up.
    missingId: {
      id = R.id.rvBff;
      RecyclerView rvBff = ViewBindings.findChildViewById(rootView, id);
      if (rvBff == null) {
        break missingId;
      }

      id = R.id.tvBffEmpty;
      TextView tvBffEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvBffEmpty == null) {
        break missingId;
      }

      // The root is cast rather than searched; a root that is not a LinearLayout throws
      // ClassCastException here.
      return new ItemBffContainerBinding((LinearLayout) rootView, rvBff, tvBffEmpty);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
