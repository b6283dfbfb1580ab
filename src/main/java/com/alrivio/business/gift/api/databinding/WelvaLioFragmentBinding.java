/*
 * Wraps the welva_lio_fragment layout, a LinearLayout root with three FrameLayouts that bind finds
 * by id in declaration order. Creating it through inflate or bind either yields all three
 * containers or throws naming the first id not found. Code that adds child views to these
 * containers can therefore rely on every field being non-null.
 */
package com.alrivio.business.gift.api.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.cydanix.R;

/**
 * Binds R.layout.welva_lio_fragment: each field is a view of that layout, looked up by id once in bind.
 */
public final class WelvaLioFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Declared as android.widget.FrameLayout in full, so the view under each of these ids must be a
   * FrameLayout or subclass, or the assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final android.widget.FrameLayout flowerWelvaLioRl;

  @NonNull
  public final android.widget.FrameLayout micFlyEffectRl;

  @NonNull
  public final android.widget.FrameLayout welvaLioRl;

  private WelvaLioFragmentBinding(@NonNull LinearLayout rootView, @NonNull android.widget.FrameLayout flowerWelvaLioRl, @NonNull android.widget.FrameLayout micFlyEffectRl, @NonNull android.widget.FrameLayout welvaLioRl) {
    this.rootView = rootView;
    this.flowerWelvaLioRl = flowerWelvaLioRl;
    this.micFlyEffectRl = micFlyEffectRl;
    this.welvaLioRl = welvaLioRl;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, leaving the root unattached and without parent layout params; the
   * caller adds getRoot() itself.
   */
  @NonNull
  public static WelvaLioFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WelvaLioFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.welva_lio_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WelvaLioFragmentBinding bind(@NonNull View rootView) {
    // The id of the view being looked up; the first one not found is named in the exception.
    int id;
    missingId: {
      // Only descendants of rootView are searched; rootView itself is never matched, even if it
      // carries this id.
      id = R.id.flowerWelvaLioRl;
      android.widget.FrameLayout flowerWelvaLioRl = ViewBindings.findChildViewById(rootView, id);
      if (flowerWelvaLioRl == null) {
        break missingId;
      }

      id = R.id.micFlyEffectRl;
      android.widget.FrameLayout micFlyEffectRl = ViewBindings.findChildViewById(rootView, id);
      if (micFlyEffectRl == null) {
        break missingId;
      }

      id = R.id.welvaLioRl;
      android.widget.FrameLayout welvaLioRl = ViewBindings.findChildViewById(rootView, id);
      if (welvaLioRl == null) {
        break missingId;
      }

      return new WelvaLioFragmentBinding((LinearLayout) rootView, flowerWelvaLioRl, micFlyEffectRl, welvaLioRl);
    }
    // e.g. if only welvaLioRl is missing, the first two lookups pass and the message names
    // welvaLioRl.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
