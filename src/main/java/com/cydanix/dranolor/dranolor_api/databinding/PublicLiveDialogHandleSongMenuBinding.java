/*
 * Wraps R.layout.public_live_dialog_handle_song_menu, keeping its LinearLayout root, the four
 * TextViews tvAction, tvCancel, tvDelete and tvReport, and the plain View viewDeleteLine. All
 * construction goes through bind, which both inflate overloads call after inflating. bind builds
 * the binding only when all five ids resolve.
 */
package com.cydanix.dranolor.dranolor_api.databinding;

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
 * Binds R.layout.public_live_dialog_handle_song_menu: each field is a view of that layout, looked up by id once in bind.
 */
public final class PublicLiveDialogHandleSongMenuBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvAction;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TextView tvReport;

  @NonNull
  public final View viewDeleteLine;

  /**
   * Private. The four TextView arguments are assigned in the order bind passes them, so reordering
   * either side would bind the wrong views without a compile error.
   */
  private PublicLiveDialogHandleSongMenuBinding(@NonNull LinearLayout rootView, @NonNull TextView tvAction, @NonNull TextView tvCancel, @NonNull TextView tvDelete, @NonNull TextView tvReport, @NonNull View viewDeleteLine) {
    this.rootView = rootView;
    this.tvAction = tvAction;
    this.tvCancel = tvCancel;
    this.tvDelete = tvDelete;
    this.tvReport = tvReport;
    this.viewDeleteLine = viewDeleteLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PublicLiveDialogHandleSongMenuBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attaching, so the root gets no LayoutParams from its layout_ attributes
    // until a caller adds it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PublicLiveDialogHandleSongMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.public_live_dialog_handle_song_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PublicLiveDialogHandleSongMenuBinding bind(@NonNull View rootView) {
    // The id of the view being looked up; the first one not found is named in the exception.
    int id;
    missingId: {
      id = R.id.tvAction;
      TextView tvAction = ViewBindings.findChildViewById(rootView, id);
      if (tvAction == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvDelete;
      TextView tvDelete = ViewBindings.findChildViewById(rootView, id);
      if (tvDelete == null) {
        break missingId;
      }

      id = R.id.tvReport;
      TextView tvReport = ViewBindings.findChildViewById(rootView, id);
      if (tvReport == null) {
        break missingId;
      }

      id = R.id.viewDeleteLine;
      // Typed as View, so any view class carrying this id is accepted; only a missing view makes
      // bind fail.
      View viewDeleteLine = ViewBindings.findChildViewById(rootView, id);
      if (viewDeleteLine == null) {
        break missingId;
      }

      // Reached only after all five lookups succeed. The root is cast here, so a root that is not
      // a LinearLayout throws ClassCastException only when every child was found.
      return new PublicLiveDialogHandleSongMenuBinding((LinearLayout) rootView, tvAction, tvCancel, tvDelete, tvReport, viewDeleteLine);
    }
    // Runs only after a break, with id holding the first missing view's id, which getResourceName
    // turns into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
