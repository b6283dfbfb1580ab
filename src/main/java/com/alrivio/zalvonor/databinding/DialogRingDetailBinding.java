/*
 * Holds typed references to two ImageViews and a ViewPager of dialog_ring_detail, under a
 * LinearLayout root. inflate builds the layout, and bind resolves the three ids, throwing if any
 * of them is missing.
 */
package com.alrivio.zalvonor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;
import com.cydanix.R;

/**
 * Binds R.layout.dialog_ring_detail: each field is a view of that layout, looked up by id once in bind.
 */
public final class DialogRingDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivRingBg;

  /**
   * This field is an androidx ViewPager, so a view with this id of another class makes bind fail
   * with a ClassCastException.
   */
  @NonNull
  public final ViewPager viewPager;

  private DialogRingDetailBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivClose, @NonNull ImageView ivRingBg, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.ivRingBg = ivRingBg;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRingDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the inflater ignores the layout params declared on the root element.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRingDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_ring_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRingDetailBinding bind(@NonNull View rootView) {
    // The id of the view being looked up; the first one not found is named in the exception.
    int id;
    // There are three lookups, in the order ivClose, ivRingBg, viewPager. id always holds the one
    // being searched, so on a break it names the first missing view.
    missingId: {
      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivRingBg;
      ImageView ivRingBg = ViewBindings.findChildViewById(rootView, id);
      if (ivRingBg == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The binding is returned from inside the block, so the exception code below runs only after
      // a break.
      return new DialogRingDetailBinding((LinearLayout) rootView, ivClose, ivRingBg, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
