/*
 * Binds the login_dialog_bind layout: a FrameLayout root with a close image, two fragment
 * containers, a background LinearLayout and a text view, each found by id. The inflate overloads
 * create the view tree detached and pass it to bind. bind returns a binding only when all five ids
 * resolve, and otherwise it throws with the resource name of the first missing id.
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

public final class LoginDialogBindBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView close;

  /**
   * Both fragment container fields are only holders; this binding places no fragment in either.
   */
  @NonNull
  public final FragmentContainerView facebook;

  @NonNull
  public final FragmentContainerView google;

  @NonNull
  public final LinearLayout rootBg;

  @NonNull
  public final TextView tiktok;

  private LoginDialogBindBinding(@NonNull FrameLayout rootView, @NonNull ImageView close,
      @NonNull FragmentContainerView facebook, @NonNull FragmentContainerView google,
      @NonNull LinearLayout rootBg, @NonNull TextView tiktok) {
    this.rootView = rootView;
    this.close = close;
    this.facebook = facebook;
    this.google = google;
    this.rootBg = rootBg;
    this.tiktok = tiktok;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoginDialogBindBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form passes a null parent, so the layout gets no parent layout params and
    // is never attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoginDialogBindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Because attachToRoot is false, the add below is controlled only by attachToParent, which
    // therefore needs a non-null parent when true.
    View root = inflater.inflate(LoginResources.layout.login_dialog_bind, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoginDialogBindBinding bind(@NonNull View rootView) {
    // Leaving the block early reports the id of the first view that was not found.
    int id;
    missingId: {
      // Lookups follow field order and stop at the first miss; a layout missing both the second
      // container and the text view reports the container's id.
      id = LoginResources.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = LoginResources.id.facebook;
      FragmentContainerView facebook = ViewBindings.findChildViewById(rootView, id);
      if (facebook == null) {
        break missingId;
      }

      id = LoginResources.id.google;
      FragmentContainerView google = ViewBindings.findChildViewById(rootView, id);
      if (google == null) {
        break missingId;
      }

      id = LoginResources.id.root_bg;
      LinearLayout rootBg = ViewBindings.findChildViewById(rootView, id);
      if (rootBg == null) {
        break missingId;
      }

      id = LoginResources.id.tiktok;
      TextView tiktok = ViewBindings.findChildViewById(rootView, id);
      if (tiktok == null) {
        break missingId;
      }

      // The root is cast to FrameLayout only after every lookup, so a wrong root type surfaces as
      // a ClassCastException rather than as the missing-view error.
      return new LoginDialogBindBinding((FrameLayout) rootView, close, facebook, google, rootBg,
          tiktok);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
