/*
 * Binds the test_fragment_image_opt layout. inflate builds it, attaches it to a parent if asked,
 * and passes the root to bind. bind looks up four ImageViews and three plain Views by id, in
 * order, and builds the binding whose getRoot returns the root as a FrameLayout. An absent view
 * stops bind at the first such id and throws with that id's resource name.
 */
package com.cydanix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydanix.R;

public final class TestFragmentImageOptBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ImageView imageView1;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final ImageView imageView3;

  @NonNull
  public final ImageView imageView4;

  /**
   * viewSpace1, viewSpace2 and secondView are typed as plain View, so any view class at those ids
   * is accepted.
   */
  @NonNull
  public final View viewSpace1;

  @NonNull
  public final View viewSpace2;

  @NonNull
  public final View secondView;

  public TestFragmentImageOptBinding(@NonNull FrameLayout rootView, @NonNull ImageView imageView1,
      @NonNull ImageView imageView2, @NonNull ImageView imageView3, @NonNull ImageView imageView4,
      @NonNull View viewSpace1, @NonNull View viewSpace2, @NonNull View secondView) {
    // This assignment order differs from the parameter order, with no effect on the result.
    this.secondView = secondView;
    this.rootView = rootView;
    this.imageView1 = imageView1;
    this.imageView2 = imageView2;
    this.imageView3 = imageView3;
    this.imageView4 = imageView4;
    this.viewSpace1 = viewSpace1;
    this.viewSpace2 = viewSpace2;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand with no parent and no attaching. The inflated root therefore gets no layout
   * parameters from a parent.
   */
  @NonNull
  public static TestFragmentImageOptBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TestFragmentImageOptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // As in the shorthand, the inflater never attaches. With attachToParent true, parent must be
    // non-null for addView below.
    View root = inflater.inflate(R.layout.test_fragment_image_opt, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TestFragmentImageOptBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.imageView1;
      ImageView imageView1 = ViewBindings.findChildViewById(rootView, id);
      if (imageView1 == null) {
        break missingId;
      }

      id = R.id.imageView2;
      ImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      id = R.id.imageView3;
      ImageView imageView3 = ViewBindings.findChildViewById(rootView, id);
      if (imageView3 == null) {
        break missingId;
      }

      id = R.id.imageView4;
      ImageView imageView4 = ViewBindings.findChildViewById(rootView, id);
      if (imageView4 == null) {
        break missingId;
      }

      id = R.id.viewSpace1;
      View viewSpace1 = ViewBindings.findChildViewById(rootView, id);
      if (viewSpace1 == null) {
        break missingId;
      }

      id = R.id.viewSpace2;
      View viewSpace2 = ViewBindings.findChildViewById(rootView, id);
      if (viewSpace2 == null) {
        break missingId;
      }

      id = R.id.secondView;
      View secondView = ViewBindings.findChildViewById(rootView, id);
      if (secondView == null) {
        break missingId;
      }

      // The root is cast to FrameLayout only after all seven lookups succeed; a root of another
      // type throws ClassCastException here.
      return new TestFragmentImageOptBinding((FrameLayout) rootView, imageView1, imageView2,
          imageView3, imageView4, viewSpace1, viewSpace2, secondView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
