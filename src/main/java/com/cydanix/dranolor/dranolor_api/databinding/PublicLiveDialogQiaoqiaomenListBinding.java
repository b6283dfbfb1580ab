/*
 * Wraps the qiaoqiaomen list dialog layout, giving callers a close TextView, a count TextView and
 * a RecyclerView under the LinearLayout root. Both inflate overloads build the tree and pass it to
 * bind. bind fetches the three children by id in the order closeButton, countText, recyclerView
 * and either returns the binding or throws, naming the first missing id.
 */
package com.cydanix.dranolor.dranolor_api.databinding;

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
 * Binds R.layout.public_live_dialog_qiaoqiaomen_list: each field is a view of that layout, looked up by id once in bind.
 */
public final class PublicLiveDialogQiaoqiaomenListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView closeButton;

  @NonNull
  public final TextView countText;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Private; every argument is already non-null because bind checks each lookup before calling it.
   */
  private PublicLiveDialogQiaoqiaomenListBinding(@NonNull LinearLayout rootView, @NonNull TextView closeButton, @NonNull TextView countText, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.countText = countText;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PublicLiveDialogQiaoqiaomenListBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): root-level layout params from the XML are dropped
    // and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PublicLiveDialogQiaoqiaomenListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.public_live_dialog_qiaoqiaomen_list, parent, false);
    // Requires a non-null parent when true; addView without an index places the view after the
    // parent's existing children.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PublicLiveDialogQiaoqiaomenListBinding bind(@NonNull View rootView) {
    // The id of the view being looked up; the first one not found is named in the exception.
    int id;
    missingId: {
      id = R.id.closeButton;
      TextView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.countText;
      TextView countText = ViewBindings.findChildViewById(rootView, id);
      if (countText == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // Reached only when all three lookups returned views; the cast requires the root passed in
      // to be a LinearLayout.
      return new PublicLiveDialogQiaoqiaomenListBinding((LinearLayout) rootView, closeButton, countText, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
