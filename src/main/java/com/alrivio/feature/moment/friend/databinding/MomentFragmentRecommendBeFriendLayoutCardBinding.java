/*
 * Wraps the recommend card: a FrameLayout root around one RelativeLayout. The recommend page's
 * binding builds two of these, one for each card view it finds, and each bind resolves only
 * cvItem.
 */
package com.alrivio.feature.moment.friend.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.cydanix.R;

/**
 * Binds R.layout.moment_fragment_recommend_be_friend_layout_card: each field is a view of that layout, looked up by id once in bind.
 */
public final class MomentFragmentRecommendBeFriendLayoutCardBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RelativeLayout cvItem;

  private MomentFragmentRecommendBeFriendLayoutCardBinding(@NonNull FrameLayout rootView, @NonNull RelativeLayout cvItem) {
    this.rootView = rootView;
    this.cvItem = cvItem;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MomentFragmentRecommendBeFriendLayoutCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MomentFragmentRecommendBeFriendLayoutCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true needs a non-null parent, because the view is added with addView after
    // inflating.
    View root = inflater.inflate(R.layout.moment_fragment_recommend_be_friend_layout_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MomentFragmentRecommendBeFriendLayoutCardBinding bind(@NonNull View rootView) {
    // The id of the view being looked up; the first one not found is named in the exception.
    int id;
    // This is the only lookup. Without cvItem, the exception names R.id.cvItem. With it, a root
    // that is not a FrameLayout fails at the cast on the return.
    missingId: {
      id = R.id.cvItem;
      RelativeLayout cvItem = ViewBindings.findChildViewById(rootView, id);
      if (cvItem == null) {
        break missingId;
      }

      return new MomentFragmentRecommendBeFriendLayoutCardBinding((FrameLayout) rootView, cvItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
