/*
 * Keeps references to a FrameLayout header whose content sits behind two ViewStubs. inflate builds
 * the tree from LayoutIds2.conversaitonHeaderView and then calls bind. bind finds both stubs by id
 * under the root. bind does not inflate the stubs; the holder only keeps them, and inflating one
 * of them is left to whoever holds the binding.
 */
package com.cydanix.msg.msg_api.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.msgapi.LayoutIds2;
import app.msgapi.ViewIds;

public final class ConversaitonHeaderViewBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final FrameLayout flContent;

  @NonNull
  public final ViewStub vsFirst;

  @NonNull
  public final ViewStub vsSecond;

  public ConversaitonHeaderViewBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout flContent, @NonNull ViewStub vsFirst, @NonNull ViewStub vsSecond) {
    this.rootView = rootView;
    this.flContent = flContent;
    this.vsFirst = vsFirst;
    this.vsSecond = vsSecond;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConversaitonHeaderViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true needs a non-null parent, because the inflated root is added to it by
    // addView after inflation and not by the inflater.
    View root = inflater.inflate(LayoutIds2.conversaitonHeaderView, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConversaitonHeaderViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // flContent is the root itself, cast, not a child found by id, so flContent and rootView are
      // the same object. A root of another type fails here with ClassCastException before any stub
      // is searched.
      FrameLayout flContent = (FrameLayout) rootView;

      id = ViewIds.vsFirst;
      ViewStub vsFirst = ViewBindings.findChildViewById(rootView, id);
      if (vsFirst == null) {
        break missingId;
      }

      id = ViewIds.vsSecond;
      ViewStub vsSecond = ViewBindings.findChildViewById(rootView, id);
      if (vsSecond == null) {
        break missingId;
      }

      return new ConversaitonHeaderViewBinding((FrameLayout) rootView, flContent, vsFirst,
          vsSecond);
    }
    // This line is reached only after a break. getResourceName turns the numeric id into its full
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
