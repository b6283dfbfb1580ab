/*
 * Binds the fragment_recommend layout: a LinearLayout root with a UiKitTabLayout, a TextView named
 * tvLocationRequest and a ViewPager. Both inflate overloads lead to bind, which checks the three
 * ids in alphabetical order. It either builds the binding or throws a NullPointerException for the
 * first missing id. The constructor is private, so every instance comes from a successful bind.
 */
package com.alrivio.business.moment.databinding;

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
import com.alrivio.core.uikit.view.UiKitTabLayout;
import com.cydanix.R;

/**
 * Binds R.layout.fragment_recommend: each field is a view of that layout, looked up by id once in bind.
 */
public final class FragmentRecommendBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final UiKitTabLayout tabLayout;

  /**
   * A plain TextView; its id must resolve to a TextView or a subclass for the lookup in bind to
   * succeed.
   */
  @NonNull
  public final TextView tvLocationRequest;

  @NonNull
  public final ViewPager viewPager;

  private FragmentRecommendBinding(@NonNull LinearLayout rootView, @NonNull UiKitTabLayout tabLayout, @NonNull TextView tvLocationRequest, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.tabLayout = tabLayout;
    this.tvLocationRequest = tvLocationRequest;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent, the root's layout_ attributes from the XML produce no LayoutParams, so a
   * caller that adds the root to a container later has to supply them.
   */
  @NonNull
  public static FragmentRecommendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that this returns the layout's root, which bind expects, whatever
    // attachToParent says.
    View root = inflater.inflate(R.layout.fragment_recommend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRecommendBinding bind(@NonNull View rootView) {
    // The id of the view being looked up; the first one not found is named in the exception.
    int id;
    // Lookups are sequential and stop at the first null: tabLayout, then tvLocationRequest, then
    // viewPager.
    missingId: {
      id = R.id.tabLayout;
      UiKitTabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tvLocationRequest;
      TextView tvLocationRequest = ViewBindings.findChildViewById(rootView, id);
      if (tvLocationRequest == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      return new FragmentRecommendBinding((LinearLayout) rootView, tabLayout, tvLocationRequest, viewPager);
    }
    // Converts the failing int id to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
