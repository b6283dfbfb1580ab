/*
 * Wraps one inflated msg_fragment_tab_playmate layout as a ViewBinding. inflate creates the view
 * tree, optionally attaches it, and hands its root to bind. bind looks up the background image,
 * status bar space, tab layout and view pager by id, and throws as soon as one of them is absent.
 * The fields are final and set once in the constructor, so callers read the views straight from
 * them.
 */
package com.velneto.relation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;
import com.alrivio.core.uikit.view.UiKitTabLayout;
import com.cydanix.R;

/**
 * Binds R.layout.msg_fragment_tab_playmate: each field is a view of that layout, looked up by id once in bind.
 */
public final class MsgFragmentTabPlaymateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBackground;

  @NonNull
  public final Space statusBarSpace;

  @NonNull
  public final UiKitTabLayout tabLayout;

  @NonNull
  public final ViewPager viewPager;

  private MsgFragmentTabPlaymateBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBackground, @NonNull Space statusBarSpace, @NonNull UiKitTabLayout tabLayout, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.ivBackground = ivBackground;
    this.statusBarSpace = statusBarSpace;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MsgFragmentTabPlaymateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MsgFragmentTabPlaymateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is passed as false here so the inflater returns the layout's own root rather
    // than the parent, which is the view bind must receive; attaching is done by hand below.
    View root = inflater.inflate(R.layout.msg_fragment_tab_playmate, parent, false);
    if (attachToParent) {
      // Asking to attach with a null parent throws here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MsgFragmentTabPlaymateBinding bind(@NonNull View rootView) {
    // The id of the view being looked up; the first one not found is named in the exception.
    int id;
    // Each lookup stores its id first, so breaking out of this block leaves id naming the first
    // view that was not found.
    missingId: {
      id = R.id.ivBackground;
      ImageView ivBackground = ViewBindings.findChildViewById(rootView, id);
      if (ivBackground == null) {
        break missingId;
      }

      id = R.id.statusBarSpace;
      Space statusBarSpace = ViewBindings.findChildViewById(rootView, id);
      if (statusBarSpace == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      UiKitTabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The root view must be a LinearLayout; any other root fails this cast.
      return new MsgFragmentTabPlaymateBinding((LinearLayout) rootView, ivBackground, statusBarSpace, tabLayout, viewPager);
    }
    // getResourceName gives the full package:type/name form, so the message names the exact view
    // that is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
