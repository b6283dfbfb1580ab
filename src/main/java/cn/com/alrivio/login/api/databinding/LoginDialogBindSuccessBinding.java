/*
 * Binds the login_dialog_bind_success layout: a FrameLayout root with a close image, a background
 * LinearLayout and a text view named type. Each inflate overload inflates the layout detached and
 * delegates to bind. bind looks up the three ids in order and throws a NullPointerException with
 * the first missing id's name instead of returning a partial binding.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.alrivio.login.api.LoginResources;

public final class LoginDialogBindSuccessBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView close;

  @NonNull
  public final LinearLayout rootBg;

  /**
   * A TextView found by the id type; the binding itself sets no text on it.
   */
  @NonNull
  public final TextView type;

  private LoginDialogBindSuccessBinding(@NonNull FrameLayout rootView, @NonNull ImageView close,
      @NonNull LinearLayout rootBg, @NonNull TextView type) {
    this.rootView = rootView;
    this.close = close;
    this.rootBg = rootBg;
    this.type = type;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoginDialogBindSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoginDialogBindSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached, so the addView below alone decides attachment, and it
    // fails on a null parent when attachToParent is true.
    View root = inflater.inflate(LoginResources.layout.login_dialog_bind_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoginDialogBindSuccessBinding bind(@NonNull View rootView) {
    // Leaving the block early reports the id of the first view that was not found.
    int id;
    missingId: {
      // The lookup order is close, root_bg, type; since id is reassigned before each lookup, the
      // thrown message always matches the view that was null.
      id = LoginResources.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = LoginResources.id.root_bg;
      LinearLayout rootBg = ViewBindings.findChildViewById(rootView, id);
      if (rootBg == null) {
        break missingId;
      }

      id = LoginResources.id.type;
      TextView type = ViewBindings.findChildViewById(rootView, id);
      if (type == null) {
        break missingId;
      }

      // The root must be a FrameLayout, otherwise this cast throws ClassCastException.
      return new LoginDialogBindSuccessBinding((FrameLayout) rootView, close, rootBg, type);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
