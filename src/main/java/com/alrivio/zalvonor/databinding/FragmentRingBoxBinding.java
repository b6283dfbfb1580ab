/*
 * Turns the fragment_ring_box layout into a typed holder. inflate builds the tree without
 * attaching it, adds it to the parent only when asked, and passes the root to bind. bind finds the
 * back image, the top bar and the ring list by id and hands them to the private constructor. The
 * first id bind cannot find ends the search with a NullPointerException naming it, so any binding
 * it returns holds all three views.
 */
package com.alrivio.zalvonor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import android.widget.FrameLayout;
import com.cydanix.R;

/**
 * Binds R.layout.fragment_ring_box: each field is a view of that layout, looked up by id once in bind.
 */
public final class FragmentRingBoxBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final FrameLayout layoutTopBar;

  @NonNull
  public final RecyclerView rvRings;

  private FragmentRingBoxBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack, @NonNull FrameLayout layoutTopBar, @NonNull RecyclerView rvRings) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.layoutTopBar = layoutTopBar;
    this.rvRings = rvRings;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRingBoxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRingBoxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets false here, so parent only supplies layout params for the root.
    // Attaching happens in the next step, which needs a non-null parent whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.fragment_ring_box, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRingBoxBinding bind(@NonNull View rootView) {
    // The id of the view being looked up; the first one not found is named in the exception.
    int id;
    missingId: {
      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.layoutTopBar;
      FrameLayout layoutTopBar = ViewBindings.findChildViewById(rootView, id);
      if (layoutTopBar == null) {
        break missingId;
      }

      id = R.id.rvRings;
      RecyclerView rvRings = ViewBindings.findChildViewById(rootView, id);
      if (rvRings == null) {
        break missingId;
      }

      // The root cast runs only after all three lookups pass; a layout whose root is not a
      // LinearLayout fails here with ClassCastException.
      return new FragmentRingBoxBinding((LinearLayout) rootView, ivBack, layoutTopBar, rvRings);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
