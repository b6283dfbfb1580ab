/*
 * Binds the login_fragment_bind_btn layout, whose FrameLayout root is itself exposed as btnLayout
 * and which holds one TextView looked up by id. bind returns the binding when that view exists and
 * otherwise throws with the view's id name. The inflate overloads inflate the layout detached and
 * delegate to bind.
 */
package cn.com.alrivio.login.api.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.alrivio.login.api.LoginResources;

public final class LoginFragmentBindBtnBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * The same object as rootView, taken from the root without any id lookup.
   */
  @NonNull
  public final FrameLayout btnLayout;

  @NonNull
  public final TextView button;

  private LoginFragmentBindBtnBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout btnLayout, @NonNull TextView button) {
    this.rootView = rootView;
    this.btnLayout = btnLayout;
    this.button = button;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoginFragmentBindBtnBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoginFragmentBindBtnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A true attachToParent needs a non-null parent for addView; inflation itself never attaches.
    View root = inflater.inflate(LoginResources.layout.login_fragment_bind_btn, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoginFragmentBindBtnBinding bind(@NonNull View rootView) {
    // Leaving the block early reports the id of the first view that was not found.
    int id;
    missingId: {
      // The cast runs before id is set, so a root that is not a FrameLayout throws
      // ClassCastException. The only break follows the assignment of id, which keeps id assigned
      // wherever the error is built.
      FrameLayout btnLayout = (FrameLayout) rootView;

      id = LoginResources.id.button;
      TextView button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      return new LoginFragmentBindBtnBinding((FrameLayout) rootView, btnLayout, button);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
