/*
 * Inflates a layout holding a tab layout, a title bar and a ViewPager, or wraps one already
 * inflated, and stores them in the fields b, c and d. Both inflate overloads delegate to bind,
 * which resolves the three views and calls the private constructor only when all are found.
 */
package com.cydanix.dranolor.dranolor_api.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;
import com.alrivio.core.uikit.view.UiKitTabLayout;
import com.alrivio.core.uikit.view.UiKitTitleBar;
import com.cydanix.R;

/**
 * Binds R.layout.fragment_public_live_member_activity_tab: each field is a view of that layout, looked up by id once in bind.
 */
public final class FragmentPublicLiveMemberActivityTabBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final UiKitTabLayout b;

  @NonNull
  public final UiKitTitleBar c;

  @NonNull
  public final ViewPager d;

  /**
   * bind is the only caller, and it passes each view after its null check, so every field is
   * non-null once constructed.
   */
  private FragmentPublicLiveMemberActivityTabBinding(@NonNull LinearLayout rootView, @NonNull UiKitTabLayout b, @NonNull UiKitTitleBar c, @NonNull ViewPager d) {
    this.rootView = rootView;
    this.b = b;
    this.c = c;
    this.d = d;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPublicLiveMemberActivityTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPublicLiveMemberActivityTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attachToParent true needs a non-null parent, since
    // addView is called on it.
    View root = inflater.inflate(R.layout.fragment_public_live_member_activity_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPublicLiveMemberActivityTabBinding bind(@NonNull View rootView) {
    // The id of the view being looked up; the first one not found is named in the exception.
    int id;
    // Lookups run b, then c, then d, and the first null jumps to the throw. A layout missing both
    // c and d reports only c.
    missingId: {
      id = R.id.b;
      UiKitTabLayout b = ViewBindings.findChildViewById(rootView, id);
      if (b == null) {
        break missingId;
      }

      id = R.id.c;
      UiKitTitleBar c = ViewBindings.findChildViewById(rootView, id);
      if (c == null) {
        break missingId;
      }

      id = R.id.d;
      ViewPager d = ViewBindings.findChildViewById(rootView, id);
      if (d == null) {
        break missingId;
      }

      return new FragmentPublicLiveMemberActivityTabBinding((LinearLayout) rootView, b, c, d);
    }
    // The message uses the resource name, so a missing view is reported by its id name rather than
    // its integer value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
