/*
 * Wraps the image indicator layout: a LinearLayout root with a ViewPager and a TextView. inflate
 * creates the tree and passes its root to bind. bind finds both children by id and returns the
 * object only if both exist. Otherwise it throws, naming the missing one.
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
import com.cydanix.R;

/**
 * Binds R.layout.moment_view_img_indicator: each field is a view of that layout, looked up by id once in bind.
 */
public final class MomentViewImgIndicatorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView indicatorText;

  @NonNull
  public final ViewPager pager;

  private MomentViewImgIndicatorBinding(@NonNull LinearLayout rootView, @NonNull TextView indicatorText, @NonNull ViewPager pager) {
    this.rootView = rootView;
    this.indicatorText = indicatorText;
    this.pager = pager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MomentViewImgIndicatorBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets default layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MomentViewImgIndicatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used here only for the root's layout params. The root is added to parent just when
    // attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.moment_view_img_indicator, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MomentViewImgIndicatorBinding bind(@NonNull View rootView) {
    // The id of the view being looked up; the first one not found is named in the exception.
    int id;
    missingId: {
      id = R.id.indicatorText;
      TextView indicatorText = ViewBindings.findChildViewById(rootView, id);
      if (indicatorText == null) {
        break missingId;
      }

      id = R.id.pager;
      ViewPager pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      // Both lookups found their views. The root is cast to LinearLayout, which throws if it is
      // some other view class.
      return new MomentViewImgIndicatorBinding((LinearLayout) rootView, indicatorText, pager);
    }
    // indicatorText is looked up first. If it and pager are both missing, only indicatorText is
    // named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
