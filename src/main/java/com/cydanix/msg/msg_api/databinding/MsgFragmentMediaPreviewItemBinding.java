/*
 * Binds the media preview item layout, whose only looked-up child is a FrameLayout container under
 * a ConstraintLayout root. inflate creates the tree from LayoutIds2, optionally adds it to the
 * parent, and passes it to bind. bind throws a NullPointerException naming the id if the container
 * is absent.
 */
package com.cydanix.msg.msg_api.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.msgapi.LayoutIds2;
import app.msgapi.ViewIds;

public final class MsgFragmentMediaPreviewItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout mediaContainer;

  /**
   * Public, so callers can pair a root and a container directly without bind's lookup.
   */
  public MsgFragmentMediaPreviewItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout mediaContainer) {
    this.rootView = rootView;
    this.mediaContainer = mediaContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MsgFragmentMediaPreviewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true the parent must be non-null for addView below.
    View root = inflater.inflate(LayoutIds2.msgFragmentMediaPreviewItem, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MsgFragmentMediaPreviewItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = ViewIds.mediaContainer;
      FrameLayout mediaContainer = ViewBindings.findChildViewById(rootView, id);
      if (mediaContainer == null) {
        break missingId;
      }

      // The cast requires the root element to be a ConstraintLayout.
      return new MsgFragmentMediaPreviewItemBinding((ConstraintLayout) rootView, mediaContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
