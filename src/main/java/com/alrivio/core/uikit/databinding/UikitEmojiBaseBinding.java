/*
 * Holds the views of R.layout.uikit_emoji_base. Both inflate overloads inflate that layout and
 * pass its root to bind, which finds the delete ImageView, the TabLayout and the ViewPager by id
 * and stores them, with the root, in final fields. bind needs a LinearLayout root and all three
 * views, and throws otherwise, so any instance it returns has no null view. The fields are set
 * once and never changed.
 */
package com.alrivio.core.uikit.databinding;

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
import com.google.android.material.tabs.TabLayout;

/**
 * Binds R.layout.uikit_emoji_base: each field is a view of that layout, looked up by id once in bind.
 */
public final class UikitEmojiBaseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager viewPager;

  private UikitEmojiBaseBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivDelete, @NonNull TabLayout tabLayout, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.ivDelete = ivDelete;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UikitEmojiBaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UikitEmojiBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attachToParent false so that the returned view is the layout's
    // own root, which bind casts to LinearLayout. Passing parent still gives the root its layout
    // params, and the root is then added to parent by hand. When attachToParent is true, parent
    // must not be null, or addView throws.
    View root = inflater.inflate(R.layout.uikit_emoji_base, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UikitEmojiBaseBinding bind(@NonNull View rootView) {
    // The id of the view being looked up; the first one not found is named in the exception.
    int id;
    missingId: {
      id = R.id.ivDelete;
      ImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      return new UikitEmojiBaseBinding((LinearLayout) rootView, ivDelete, tabLayout, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
