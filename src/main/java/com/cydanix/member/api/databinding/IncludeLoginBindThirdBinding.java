/*
 * Gives typed access to the include_login_bind_third layout, whose root must be a LinearLayout
 * holding a view with id loginTextView. Both inflate overloads end in bind, which finds that view
 * and wraps it with the root, or throws if the view is absent.
 */
package com.cydanix.member.api.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.cydanix.R;

/**
 * Binds R.layout.include_login_bind_third: each field is a view of that layout, looked up by id once in bind.
 */
public final class IncludeLoginBindThirdBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View loginTextView;

  /**
   * Private, so instances come only from bind, after the lookup has found a non-null view.
   */
  private IncludeLoginBindThirdBinding(@NonNull LinearLayout rootView, @NonNull View loginTextView) {
    this.rootView = rootView;
    this.loginTextView = loginTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeLoginBindThirdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeLoginBindThirdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with false lets it supply the root's layout params without attaching it.
    // Attaching is done by hand below, so attachToParent true with a null parent throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.include_login_bind_third, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeLoginBindThirdBinding bind(@NonNull View rootView) {
    // The id of the view being looked up; the first one not found is named in the exception.
    int id;
    missingId: {
      id = R.id.loginTextView;
      View loginTextView = ViewBindings.findChildViewById(rootView, id);
      if (loginTextView == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails here with ClassCastException.
      return new IncludeLoginBindThirdBinding((LinearLayout) rootView, loginTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
