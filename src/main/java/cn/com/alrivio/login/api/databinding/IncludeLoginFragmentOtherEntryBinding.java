/*
 * Binds the include_login_fragment_other_entry layout, a LinearLayout root with two button frames,
 * their icon and label views and a fragment container. bind checks seven child ids in a fixed
 * order. Once all seven are found, it builds the binding and also exposes the root itself as
 * otherContainer. The inflate overloads funnel into bind, so a layout missing any of those ids
 * fails there with a NullPointerException naming the first absent one.
 */
package cn.com.alrivio.login.api.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.alrivio.login.api.LoginResources;

public final class IncludeLoginFragmentOtherEntryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView loginBtnEmailAction;

  @NonNull
  public final ImageView loginBtnEmailIc;

  @NonNull
  public final TextView loginBtnTkAction;

  @NonNull
  public final ImageView loginBtnTkIc;

  @NonNull
  public final FrameLayout loginEmailBtn;

  /**
   * The binding only holds this container; it adds no fragment to it.
   */
  @NonNull
  public final FragmentContainerView loginGoogleBtn2;

  @NonNull
  public final FrameLayout loginTkBtn;

  /**
   * Not looked up by id: bind assigns the root view here, so it is the same object that getRoot
   * returns.
   */
  @NonNull
  public final LinearLayout otherContainer;

  private IncludeLoginFragmentOtherEntryBinding(@NonNull LinearLayout rootView,
      @NonNull TextView loginBtnEmailAction, @NonNull ImageView loginBtnEmailIc,
      @NonNull TextView loginBtnTkAction, @NonNull ImageView loginBtnTkIc,
      @NonNull FrameLayout loginEmailBtn, @NonNull FragmentContainerView loginGoogleBtn2,
      @NonNull FrameLayout loginTkBtn, @NonNull LinearLayout otherContainer) {
    this.rootView = rootView;
    this.loginBtnEmailAction = loginBtnEmailAction;
    this.loginBtnEmailIc = loginBtnEmailIc;
    this.loginBtnTkAction = loginBtnTkAction;
    this.loginBtnTkIc = loginBtnTkIc;
    this.loginEmailBtn = loginEmailBtn;
    this.loginGoogleBtn2 = loginGoogleBtn2;
    this.loginTkBtn = loginTkBtn;
    this.otherContainer = otherContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeLoginFragmentOtherEntryBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent with false inflates the layout detached, with no layout params taken
    // from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeLoginFragmentOtherEntryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attachToRoot false and added by hand afterwards; a true
    // attachToParent with a null parent makes addView throw a NullPointerException.
    View root = inflater.inflate(LoginResources.layout.include_login_fragment_other_entry, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeLoginFragmentOtherEntryBinding bind(@NonNull View rootView) {
    // Leaving the block early reports the id of the first view that was not found.
    int id;
    missingId: {
      // The seven lookups run in this order and stop at the first miss; for example, a layout
      // lacking only login_tk_btn passes six checks and then reports that id.
      id = LoginResources.id.login_btn_email_action;
      TextView loginBtnEmailAction = ViewBindings.findChildViewById(rootView, id);
      if (loginBtnEmailAction == null) {
        break missingId;
      }

      id = LoginResources.id.login_btn_email_ic;
      ImageView loginBtnEmailIc = ViewBindings.findChildViewById(rootView, id);
      if (loginBtnEmailIc == null) {
        break missingId;
      }

      id = LoginResources.id.login_btn_tk_action;
      TextView loginBtnTkAction = ViewBindings.findChildViewById(rootView, id);
      if (loginBtnTkAction == null) {
        break missingId;
      }

      id = LoginResources.id.login_btn_tk_ic;
      ImageView loginBtnTkIc = ViewBindings.findChildViewById(rootView, id);
      if (loginBtnTkIc == null) {
        break missingId;
      }

      id = LoginResources.id.login_email_btn;
      FrameLayout loginEmailBtn = ViewBindings.findChildViewById(rootView, id);
      if (loginEmailBtn == null) {
        break missingId;
      }

      id = LoginResources.id.loginGoogleBtn2;
      FragmentContainerView loginGoogleBtn2 = ViewBindings.findChildViewById(rootView, id);
      if (loginGoogleBtn2 == null) {
        break missingId;
      }

      id = LoginResources.id.login_tk_btn;
      FrameLayout loginTkBtn = ViewBindings.findChildViewById(rootView, id);
      if (loginTkBtn == null) {
        break missingId;
      }

      // No lookup is needed here, so this cast and the constructor's cast both require the root to
      // be a LinearLayout, or a ClassCastException is thrown.
      LinearLayout otherContainer = (LinearLayout) rootView;

      return new IncludeLoginFragmentOtherEntryBinding((LinearLayout) rootView, loginBtnEmailAction,
          loginBtnEmailIc, loginBtnTkAction, loginBtnTkIc, loginEmailBtn, loginGoogleBtn2,
          loginTkBtn, otherContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
