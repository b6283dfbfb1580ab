/*
 * Wraps R.layout.public_live_dialog_create_room, exposing its LinearLayout root, the btnClear,
 * btnClose and btnCreate TextViews, the etTitle EditText and the tvCount TextView. Either inflate
 * overload builds the view tree and hands it to bind. bind checks the five ids in that order and
 * builds the binding only when all are found.
 */
package com.cydanix.dranolor.dranolor_api.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.cydanix.R;

/**
 * Binds R.layout.public_live_dialog_create_room: each field is a view of that layout, looked up by id once in bind.
 */
public final class PublicLiveDialogCreateRoomBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnClear;

  @NonNull
  public final TextView btnClose;

  @NonNull
  public final TextView btnCreate;

  @NonNull
  public final EditText etTitle;

  @NonNull
  public final TextView tvCount;

  private PublicLiveDialogCreateRoomBinding(@NonNull LinearLayout rootView, @NonNull TextView btnClear, @NonNull TextView btnClose, @NonNull TextView btnCreate, @NonNull EditText etTitle, @NonNull TextView tvCount) {
    this.rootView = rootView;
    this.btnClear = btnClear;
    this.btnClose = btnClose;
    this.btnCreate = btnCreate;
    this.etTitle = etTitle;
    this.tvCount = tvCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PublicLiveDialogCreateRoomBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is inflated without a parent, so its layout_ attributes give no LayoutParams until
    // it is added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PublicLiveDialogCreateRoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here whatever attachToParent says, so the returned view is the
    // inflated root and not parent.
    View root = inflater.inflate(R.layout.public_live_dialog_create_room, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PublicLiveDialogCreateRoomBinding bind(@NonNull View rootView) {
    // The id of the view being looked up; the first one not found is named in the exception.
    int id;
    missingId: {
      id = R.id.btnClear;
      TextView btnClear = ViewBindings.findChildViewById(rootView, id);
      if (btnClear == null) {
        break missingId;
      }

      id = R.id.btnClose;
      TextView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btnCreate;
      TextView btnCreate = ViewBindings.findChildViewById(rootView, id);
      if (btnCreate == null) {
        break missingId;
      }

      id = R.id.etTitle;
      // Declared as EditText, so a plain TextView carrying this id throws ClassCastException at
      // this assignment, even though it would pass the null check.
      EditText etTitle = ViewBindings.findChildViewById(rootView, id);
      if (etTitle == null) {
        break missingId;
      }

      id = R.id.tvCount;
      TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      // The root is cast only here, after all five children were found, so a missing child is
      // always reported before a wrong root type.
      return new PublicLiveDialogCreateRoomBinding((LinearLayout) rootView, btnClear, btnClose, btnCreate, etTitle, tvCount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
