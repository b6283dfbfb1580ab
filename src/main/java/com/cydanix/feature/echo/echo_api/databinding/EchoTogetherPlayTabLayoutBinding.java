/*
 * Wraps the together-play tab layout, giving typed access to one ViewPager and two RecyclerViews.
 * inflate produces the view tree and passes it to bind. bind checks each id in the order tabPager,
 * tabRecycler, topEnterRecycler and either returns a filled binding or throws for the first one it
 * could not find. The cast in bind requires the layout root to be a LinearLayout.
 */
package com.cydanix.feature.echo.echo_api.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;
import com.cydanix.R;

/**
 * Binds R.layout.echo_together_play_tab_layout: each field is a view of that layout, looked up by id once in bind.
 */
public final class EchoTogetherPlayTabLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ViewPager tabPager;

  /**
   * tabRecycler and topEnterRecycler share a type but have separate ids, so each is found and
   * checked on its own.
   */
  @NonNull
  public final RecyclerView tabRecycler;

  @NonNull
  public final RecyclerView topEnterRecycler;

  private EchoTogetherPlayTabLayoutBinding(@NonNull LinearLayout rootView, @NonNull ViewPager tabPager, @NonNull RecyclerView tabRecycler, @NonNull RecyclerView topEnterRecycler) {
    this.rootView = rootView;
    this.tabPager = tabPager;
    this.tabRecycler = tabRecycler;
    this.topEnterRecycler = topEnterRecycler;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EchoTogetherPlayTabLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attach, the root's XML layout params are not applied until the caller
    // adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EchoTogetherPlayTabLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false here so that root is the layout's own top view and not parent.
    View root = inflater.inflate(R.layout.echo_together_play_tab_layout, parent, false);
    // Requires parent to be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EchoTogetherPlayTabLayoutBinding bind(@NonNull View rootView) {
    // The id of the view being looked up; the first one not found is named in the exception.
    int id;
    // Each failed lookup leaves this block early, and control falls through to the error path
    // after it.
    missingId: {
      id = R.id.tabPager;
      ViewPager tabPager = ViewBindings.findChildViewById(rootView, id);
      if (tabPager == null) {
        break missingId;
      }

      // If tabPager was found, id now moves to tabRecycler, so a failure here reports tabRecycler
      // rather than tabPager.
      id = R.id.tabRecycler;
      RecyclerView tabRecycler = ViewBindings.findChildViewById(rootView, id);
      if (tabRecycler == null) {
        break missingId;
      }

      id = R.id.topEnterRecycler;
      RecyclerView topEnterRecycler = ViewBindings.findChildViewById(rootView, id);
      if (topEnterRecycler == null) {
        break missingId;
      }

      // A root that is not a LinearLayout makes this cast throw ClassCastException.
      return new EchoTogetherPlayTabLayoutBinding((LinearLayout) rootView, tabPager, tabRecycler, topEnterRecycler);
    }
    // Turns the failed id into a package:id/entry name; getResourceName itself throws if the id is
    // unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
