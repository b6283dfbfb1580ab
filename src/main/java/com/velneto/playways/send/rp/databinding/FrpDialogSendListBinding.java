/*
 * Wraps the layout frp_dialog_send_list, whose LinearLayout root must contain a RecyclerView with
 * id rvList; both inflate overloads inflate the layout and hand its root to bind, which either
 * returns the binding or throws naming the id it could not find.
 */
package com.velneto.playways.send.rp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.cydanix.R;

/**
 * Binds R.layout.frp_dialog_send_list: each field is a view of that layout, looked up by id once in bind.
 */
public final class FrpDialogSendListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The only child view this binding exposes; nothing in this class gives it an adapter or layout
   * manager.
   */
  @NonNull
  public final RecyclerView rvList;

  private FrpDialogSendListBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView rvList) {
    this.rootView = rootView;
    this.rvList = rvList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FrpDialogSendListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FrpDialogSendListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so that root is the layout itself rather than the parent;
    // passing parent still lets its layout params apply to the root.
    View root = inflater.inflate(R.layout.frp_dialog_send_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FrpDialogSendListBinding bind(@NonNull View rootView) {
    // The id of the view being looked up; the first one not found is named in the exception.
    int id;
    // With a single lookup, the block either returns the binding or breaks with id equal to
    // R.id.rvList, the only name the exception below can then carry.
    missingId: {
      id = R.id.rvList;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      return new FrpDialogSendListBinding((LinearLayout) rootView, rvList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
