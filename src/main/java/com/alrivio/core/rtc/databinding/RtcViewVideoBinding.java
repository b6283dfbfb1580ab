/*
 * Holds typed references to the video layout's root LinearLayout and to the views with ids b, d
 * and e: two FrameLayouts and a TextureView. inflate creates the views unattached and, if asked,
 * adds the root to the parent. It then calls bind, which looks up b, d and e in that order and
 * throws with the name of the first one missing.
 */
package com.alrivio.core.rtc.databinding;

import android.view.LayoutInflater;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.cydanix.R;

/**
 * Binds R.layout.rtc_view_video: each field is a view of that layout, looked up by id once in bind.
 */
public final class RtcViewVideoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout b;

  @NonNull
  public final TextureView d;

  @NonNull
  public final FrameLayout e;

  private RtcViewVideoBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout b, @NonNull TextureView d, @NonNull FrameLayout e) {
    this.rootView = rootView;
    this.b = b;
    this.d = d;
    this.e = e;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RtcViewVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RtcViewVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false gives the root LayoutParams of the parent's type without
    // adding it yet.
    View root = inflater.inflate(R.layout.rtc_view_video, parent, false);
    if (attachToParent) {
      // parent has to be non-null when attachToParent is true, or this throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RtcViewVideoBinding bind(@NonNull View rootView) {
    // The id of the view being looked up; the first one not found is named in the exception.
    int id;
    missingId: {
      // The lookup order decides which id the message names. If d and e are both absent, the
      // exception reports d.
      id = R.id.b;
      FrameLayout b = ViewBindings.findChildViewById(rootView, id);
      if (b == null) {
        break missingId;
      }

      id = R.id.d;
      // findChildViewById is generic, so the result is typed by this assignment. A view of another
      // type under this id fails here with ClassCastException.
      TextureView d = ViewBindings.findChildViewById(rootView, id);
      if (d == null) {
        break missingId;
      }

      id = R.id.e;
      FrameLayout e = ViewBindings.findChildViewById(rootView, id);
      if (e == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; any other root type throws
      // ClassCastException.
      return new RtcViewVideoBinding((LinearLayout) rootView, b, d, e);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
