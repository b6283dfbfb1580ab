package com.velneto.feature.login.huawei.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import fn.ViewResIds;
import fn.LayoutResIds;

/**
 * The type Login fragment horizontal btn huawei binding.
 */
public final class LoginFragmentHorizontalBtnHuaweiBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;
  
  @NonNull
  public final FrameLayout frameView;
  
  @NonNull
  public final TextView labelText;
  
  public LoginFragmentHorizontalBtnHuaweiBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout frameView, @NonNull TextView labelText) {
    this.rootView = rootView;
    this.frameView = frameView;
    this.labelText = labelText;
  }
  
  /**
    * Gets the root view of this binding.
    *
    * @return The {@link View} which this binding operates on.
    */
  @NonNull
  @Override
  public FrameLayout getRoot() {
    return rootView;
  }
  
  /**
    * Inflates and binds the layout {@code R.layout.login_fragment_horizontal_btn_huawei} into the given
    * {@link ViewGroup}.
    *
   * @param inflater the layout inflater used to inflate the view
    * @param root the parent {@link ViewGroup} into which the layout is being inflated
    * @param attachToRoot whether the inflated hierarchy should be attached to root parameter?
    * @return New instance of this binding class
    */
  @NonNull
  public static LoginFragmentHorizontalBtnHuaweiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The view is inflated detached, then added to root only when attachToRoot is true. In that
    // case root must be non-null, or addView throws.
    View view = inflater.inflate(LayoutResIds.loginFragmentHorizontalBtnHuawei, root, false);
    if (attachToRoot) {
        root.addView(view);
    }
    return LoginFragmentHorizontalBtnHuaweiBinding.bind(view);
  }
  
  /**
    * Binds the layout {@code R.layout.login_fragment_horizontal_btn_huawei} to the given
    * {@link View}.
    *
    * @param rootView the view hierarchy which will bind the layout
    *
    * @return New instance of this binding class
    */
  @NonNull
  public static LoginFragmentHorizontalBtnHuaweiBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // frameView is the root itself, not a child, so it is the same object as rootView. The cast
      // throws ClassCastException if the layout root is not a FrameLayout.
      FrameLayout frameView = (FrameLayout) rootView;
      id = ViewResIds.labelText;
      // labelText is the only view looked up. If it is absent, id still holds its id for the
      // message below.
      TextView labelText = ViewBindings.findChildViewById(rootView, id);
      if (labelText == null) {
        break missingId;
      }
      return new LoginFragmentHorizontalBtnHuaweiBinding((FrameLayout) rootView, frameView, labelText);
    }
    // getResourceName gives the readable name of the missing id, and it throws if the id is not a
    // resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
