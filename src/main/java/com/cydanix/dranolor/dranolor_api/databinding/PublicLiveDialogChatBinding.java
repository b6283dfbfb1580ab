/*
 * Wraps R.layout.public_live_dialog_chat, a LinearLayout root with a TextView btnClose and a plain
 * View viewMask. Instances come only from bind, which both inflate overloads call, so neither
 * field is null once the binding is built.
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
 * Binds R.layout.public_live_dialog_chat: each field is a view of that layout, looked up by id once in bind.
 */
public final class PublicLiveDialogChatBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnClose;

  @NonNull
  public final View viewMask;

  private PublicLiveDialogChatBinding(@NonNull LinearLayout rootView, @NonNull TextView btnClose, @NonNull View viewMask) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.viewMask = viewMask;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PublicLiveDialogChatBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no LayoutParams from its layout_ attributes. Callers that add
    // the view to a container should use the three-argument form.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PublicLiveDialogChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.public_live_dialog_chat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PublicLiveDialogChatBinding bind(@NonNull View rootView) {
    // The id of the view being looked up; the first one not found is named in the exception.
    int id;
    missingId: {
      id = R.id.btnClose;
      TextView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.viewMask;
      // This is typed as View, so any view class with this id passes; only a missing view makes
      // bind fail.
      View viewMask = ViewBindings.findChildViewById(rootView, id);
      if (viewMask == null) {
        break missingId;
      }

      return new PublicLiveDialogChatBinding((LinearLayout) rootView, btnClose, viewMask);
    }
    // This line is reached only through a break. getResourceName turns the failing id into its
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
