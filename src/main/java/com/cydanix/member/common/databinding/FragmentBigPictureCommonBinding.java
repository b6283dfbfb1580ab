/*
 * Holds typed references to the back button, page indicator and ViewPager of
 * fragment_big_picture_common. The inflate overloads inflate that layout and pass the root to
 * bind. bind resolves each view by id in order and throws a NullPointerException naming the first
 * one it cannot find, or else returns an instance whose fields never change.
 */
package com.cydanix.member.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;
import com.cydanix.R;

/**
 * Binds R.layout.fragment_big_picture_common: each field is a view of that layout, looked up by id once in bind.
 */
public final class FragmentBigPictureCommonBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView backButton;

  @NonNull
  public final TextView pageIndicator;

  /**
   * An androidx ViewPager. An adapter and page listeners still have to be set on it by the caller.
   */
  @NonNull
  public final ViewPager viewPager;

  private FragmentBigPictureCommonBinding(@NonNull LinearLayout rootView, @NonNull TextView backButton, @NonNull TextView pageIndicator, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.pageIndicator = pageIndicator;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBigPictureCommonBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so nothing is attached and the root gets no params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBigPictureCommonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false so the returned view is this layout's root, which bind needs;
    // addView below does the attaching.
    View root = inflater.inflate(R.layout.fragment_big_picture_common, parent, false);
    // When true, parent must not be null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBigPictureCommonBinding bind(@NonNull View rootView) {
    // The id of the view being looked up; the first one not found is named in the exception.
    int id;
    // A missing view breaks here, skipping the constructor call and jumping to the exception code.
    missingId: {
      id = R.id.backButton;
      TextView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.pageIndicator;
      TextView pageIndicator = ViewBindings.findChildViewById(rootView, id);
      if (pageIndicator == null) {
        break missingId;
      }

      id = R.id.viewPager;
      // Only views below rootView are searched, so the root itself is never matched by these ids.
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The root must be a LinearLayout or this cast throws.
      return new FragmentBigPictureCommonBinding((LinearLayout) rootView, backButton, pageIndicator, viewPager);
    }
    // Example: if only pageIndicator is missing, the first lookup succeeds and id is left at
    // R.id.pageIndicator, which the message names.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
