/*
 * Gives typed access to the back button, dot indicator and ViewPager2 of the friend state detail
 * layout. Both inflate overloads hand the new root to bind. bind resolves the three ids in that
 * order and constructs the instance only when all resolve. The first id not found is reported
 * through NullPointerException with its resource name, and a root that is not a LinearLayout fails
 * the cast.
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
import androidx.viewpager2.widget.ViewPager2;
import com.alrivio.business.moment.view.CircleDotIndicatorView;
import com.cydanix.R;

/**
 * Binds R.layout.fragment_friend_state_detail: each field is a view of that layout, looked up by id once in bind.
 */
public final class FragmentFriendStateDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView backButton;

  @NonNull
  public final CircleDotIndicatorView indicator;

  @NonNull
  public final ViewPager2 pager;

  private FragmentFriendStateDetailBinding(@NonNull LinearLayout rootView, @NonNull TextView backButton, @NonNull CircleDotIndicatorView indicator, @NonNull ViewPager2 pager) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.indicator = indicator;
    this.pager = pager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFriendStateDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root receives no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFriendStateDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params, and attach is deferred to the flag check below.
    View root = inflater.inflate(R.layout.fragment_friend_state_detail, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent, since addView is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFriendStateDetailBinding bind(@NonNull View rootView) {
    // The id of the view being looked up; the first one not found is named in the exception.
    int id;
    missingId: {
      id = R.id.backButton;
      TextView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.indicator;
      // The indicator's type is inferred from the declaration, so an id on a view of another class
      // throws ClassCastException here.
      CircleDotIndicatorView indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.pager;
      // For example, with the pager absent, the back button and indicator are already found and id
      // is left at R.id.pager, which is then named in the message.
      ViewPager2 pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      // Reached only after all three lookups are non-null.
      return new FragmentFriendStateDetailBinding((LinearLayout) rootView, backButton, indicator, pager);
    }
    // Runs only after a break, so id holds the missing view's id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
