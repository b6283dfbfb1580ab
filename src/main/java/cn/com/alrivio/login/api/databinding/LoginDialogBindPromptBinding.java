/*
 * Binds the login_dialog_bind_prompt layout, a FrameLayout root holding a bind text view, a close
 * image and a background LinearLayout. bind resolves the three ids and either returns the filled
 * binding or throws a NullPointerException carrying the resource name of the first id not found.
 * Both inflate overloads always go through bind.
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

public final class LoginDialogBindPromptBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Shares its name with the static bind method; Java keeps field names and method names in
   * separate namespaces, so the two coexist.
   */
  @NonNull
  public final TextView bind;

  @NonNull
  public final ImageView close;

  @NonNull
  public final LinearLayout rootBg;

  private LoginDialogBindPromptBinding(@NonNull FrameLayout rootView, @NonNull TextView bind,
      @NonNull ImageView close, @NonNull LinearLayout rootBg) {
    this.rootView = rootView;
    this.bind = bind;
    this.close = close;
    this.rootBg = rootBg;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoginDialogBindPromptBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoginDialogBindPromptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is never attached during inflation; a true attachToParent requires a non-null
    // parent for the addView call below.
    View root = inflater.inflate(LoginResources.layout.login_dialog_bind_prompt, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoginDialogBindPromptBinding bind(@NonNull View rootView) {
    // Leaving the block early reports the id of the first view that was not found.
    int id;
    missingId: {
      // Checks run bind, close, root_bg in that order; if close and root_bg are both absent, close
      // is the one reported.
      id = LoginResources.id.bind;
      TextView bind = ViewBindings.findChildViewById(rootView, id);
      if (bind == null) {
        break missingId;
      }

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

      // Throws ClassCastException if the given root is not a FrameLayout.
      return new LoginDialogBindPromptBinding((FrameLayout) rootView, bind, close, rootBg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
