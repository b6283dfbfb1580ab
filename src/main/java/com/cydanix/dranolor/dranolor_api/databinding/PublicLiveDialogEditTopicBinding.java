/*
 * Wraps R.layout.public_live_dialog_edit_topic, keeping its LinearLayout root, the btnClear,
 * btnClose and btnSave TextViews, the etSlogan and etTopic EditTexts and the tvTopicCount
 * TextView. Either inflate overload creates the tree and calls bind. bind resolves the six ids in
 * that order and either returns a full binding or throws, naming the first missing id.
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
 * Binds R.layout.public_live_dialog_edit_topic: each field is a view of that layout, looked up by id once in bind.
 */
public final class PublicLiveDialogEditTopicBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnClear;

  @NonNull
  public final TextView btnClose;

  @NonNull
  public final TextView btnSave;

  @NonNull
  public final EditText etSlogan;

  @NonNull
  public final EditText etTopic;

  @NonNull
  public final TextView tvTopicCount;

  /**
   * Private and reached only from bind. etSlogan and etTopic share a type, so the argument order
   * must match, or the two fields would swap without a compile error.
   */
  private PublicLiveDialogEditTopicBinding(@NonNull LinearLayout rootView, @NonNull TextView btnClear, @NonNull TextView btnClose, @NonNull TextView btnSave, @NonNull EditText etSlogan, @NonNull EditText etTopic, @NonNull TextView tvTopicCount) {
    this.rootView = rootView;
    this.btnClear = btnClear;
    this.btnClose = btnClose;
    this.btnSave = btnSave;
    this.etSlogan = etSlogan;
    this.etTopic = etTopic;
    this.tvTopicCount = tvTopicCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PublicLiveDialogEditTopicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PublicLiveDialogEditTopicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.public_live_dialog_edit_topic, parent, false);
    // Attaching after inflation lets the inflater return the root itself. A null parent with
    // attachToParent true throws NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PublicLiveDialogEditTopicBinding bind(@NonNull View rootView) {
    // The id of the view being looked up; the first one not found is named in the exception.
    int id;
    // The lookups must stay inside this labeled block: a break exits to the failure lines below,
    // while success returns from within. If etTopic is missing, id equals R.id.etTopic and
    // tvTopicCount is not searched.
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

      id = R.id.btnSave;
      TextView btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.etSlogan;
      EditText etSlogan = ViewBindings.findChildViewById(rootView, id);
      if (etSlogan == null) {
        break missingId;
      }

      id = R.id.etTopic;
      EditText etTopic = ViewBindings.findChildViewById(rootView, id);
      if (etTopic == null) {
        break missingId;
      }

      id = R.id.tvTopicCount;
      TextView tvTopicCount = ViewBindings.findChildViewById(rootView, id);
      if (tvTopicCount == null) {
        break missingId;
      }

      return new PublicLiveDialogEditTopicBinding((LinearLayout) rootView, btnClear, btnClose, btnSave, etSlogan, etTopic, tvTopicCount);
    }
    // getResourceName gives the package:type/entry name of the id, so the message names the view
    // rather than showing an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
