/*
 * Binds the greet setting layout to typed fields without data binding. inflate builds the view
 * tree and hands its root to bind, which looks up the switch item and title bar by ID and wraps
 * them with the root. Callers may also call bind on a view they already inflated. When a lookup
 * fails, bind throws, so any object it returns holds all three views.
 */
package com.cydanix.member.setting.databinding;

import res.FriendLivePresenter;
import res.LogManager2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydanix.member.common.view.MemberTitleBar;
import com.cydanix.member.common.view.MoreCommonSwitchItem;

public final class FragmentGreetSettingBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final MoreCommonSwitchItem switchItem;

  @NonNull
  public final MemberTitleBar titleBar;

  public FragmentGreetSettingBinding(@NonNull RelativeLayout rootView,
      @NonNull MoreCommonSwitchItem switchItem, @NonNull MemberTitleBar titleBar) {
    this.rootView = rootView;
    this.switchItem = switchItem;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGreetSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the parent's layout params still apply to the root. When
    // attachToParent is true, parent must be non-null for the addView below.
    View root = inflater.inflate(LogManager2.fragment_greet_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGreetSettingBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its ID in id before searching. A break out of this block therefore leaves
    // id naming the first missing view for the message below.
    missingId: {
      id = FriendLivePresenter.switch_item;
      MoreCommonSwitchItem switchItem = ViewBindings.findChildViewById(rootView, id);
      if (switchItem == null) {
        break missingId;
      }

      id = FriendLivePresenter.title_bar;
      MemberTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      // rootView must be a RelativeLayout, or this cast throws ClassCastException.
      return new FragmentGreetSettingBinding((RelativeLayout) rootView, switchItem, titleBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
