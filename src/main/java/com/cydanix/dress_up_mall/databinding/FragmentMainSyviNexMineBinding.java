/*
 * Holds the root LinearLayout of fragment_main_syvi_nex_mine and seven views found by id, each
 * field named like its id. bind looks them up in the order b, c, e, f, g, h, i. Only a complete
 * set reaches the private constructor.
 */
package com.cydanix.dress_up_mall.databinding;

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
import com.alrivio.core.uikit.view.UiKitTitleBar;
import com.cydanix.R;
import com.google.android.material.tabs.TabLayout;

/**
 * Binds R.layout.fragment_main_syvi_nex_mine: each field is a view of that layout, looked up by id once in bind.
 */
public final class FragmentMainSyviNexMineBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View b;

  @NonNull
  public final View c;

  @NonNull
  public final TabLayout e;

  @NonNull
  public final UiKitTitleBar f;

  @NonNull
  public final TextView g;

  @NonNull
  public final TextView h;

  @NonNull
  public final ViewPager i;

  private FragmentMainSyviNexMineBinding(@NonNull LinearLayout rootView, @NonNull View b, @NonNull View c, @NonNull TabLayout e, @NonNull UiKitTitleBar f, @NonNull TextView g, @NonNull TextView h, @NonNull ViewPager i) {
    this.rootView = rootView;
    this.b = b;
    this.c = c;
    this.e = e;
    this.f = f;
    this.g = g;
    this.h = h;
    this.i = i;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMainSyviNexMineBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root comes back detached and its layout_ size attributes are not
    // applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMainSyviNexMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root, so the addView below is the only place it is attached.
    View root = inflater.inflate(R.layout.fragment_main_syvi_nex_mine, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMainSyviNexMineBinding bind(@NonNull View rootView) {
    // The id of the view being looked up; the first one not found is named in the exception.
    int id;
    missingId: {
      id = R.id.b;
      View b = ViewBindings.findChildViewById(rootView, id);
      if (b == null) {
        break missingId;
      }

      id = R.id.c;
      View c = ViewBindings.findChildViewById(rootView, id);
      if (c == null) {
        break missingId;
      }

      // From here on, lookups are assigned to types narrower than View. The found view must be of
      // that class, or a ClassCastException is thrown.
      id = R.id.e;
      TabLayout e = ViewBindings.findChildViewById(rootView, id);
      if (e == null) {
        break missingId;
      }

      id = R.id.f;
      UiKitTitleBar f = ViewBindings.findChildViewById(rootView, id);
      if (f == null) {
        break missingId;
      }

      id = R.id.g;
      TextView g = ViewBindings.findChildViewById(rootView, id);
      if (g == null) {
        break missingId;
      }

      id = R.id.h;
      TextView h = ViewBindings.findChildViewById(rootView, id);
      if (h == null) {
        break missingId;
      }

      id = R.id.i;
      ViewPager i = ViewBindings.findChildViewById(rootView, id);
      if (i == null) {
        break missingId;
      }

      return new FragmentMainSyviNexMineBinding((LinearLayout) rootView, b, c, e, f, g, h, i);
    }
    // Example: if b, c and e are found but f is not, id is R.id.f when the block is left and g, h
    // and i are never looked up. The message then names f's resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
