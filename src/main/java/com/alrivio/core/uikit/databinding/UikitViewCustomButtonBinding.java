/*
 * Gives typed access to the custom button layout: a LinearLayout root holding a StateLinearLayout,
 * a label and two icon views. Either inflate overload creates the layout and passes the new root
 * to bind, which finds the four children in a fixed order. bind can also be called on a view
 * inflated elsewhere, as long as its root is a LinearLayout and all four ids are present.
 */
package com.alrivio.core.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.alrivio.core.uikit.view.stateview.StateLinearLayout;
import com.cydanix.R;

/**
 * Binds R.layout.uikit_view_custom_button: each field is a view of that layout, looked up by id once in bind.
 */
public final class UikitViewCustomButtonBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final StateLinearLayout contentLayout;

  @NonNull
  public final TextView contentText;

  @NonNull
  public final ImageView iconPaddingView;

  @NonNull
  public final ImageView iconView;

  /**
   * Only bind calls this, and only after every lookup has returned non-null.
   */
  private UikitViewCustomButtonBinding(@NonNull LinearLayout rootView, @NonNull StateLinearLayout contentLayout, @NonNull TextView contentText, @NonNull ImageView iconPaddingView, @NonNull ImageView iconView) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.contentText = contentText;
    this.iconPaddingView = iconPaddingView;
    this.iconView = iconView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_ attributes from the XML are not turned into
   * layout params until the view is added to a container.
   */
  @NonNull
  public static UikitViewCustomButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UikitViewCustomButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always given false here, so parent only supplies layout params. Attaching,
    // when asked, is done by addView below, and attachToParent true with a null parent throws on
    // that call.
    View root = inflater.inflate(R.layout.uikit_view_custom_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UikitViewCustomButtonBinding bind(@NonNull View rootView) {
    // The id of the view being looked up; the first one not found is named in the exception.
    int id;
    missingId: {
      id = R.id.contentLayout;
      StateLinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.contentText;
      TextView contentText = ViewBindings.findChildViewById(rootView, id);
      if (contentText == null) {
        break missingId;
      }

      id = R.id.iconPaddingView;
      ImageView iconPaddingView = ViewBindings.findChildViewById(rootView, id);
      if (iconPaddingView == null) {
        break missingId;
      }

      id = R.id.iconView;
      ImageView iconView = ViewBindings.findChildViewById(rootView, id);
      if (iconView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if a caller binds a view whose root is not a
      // LinearLayout.
      return new UikitViewCustomButtonBinding((LinearLayout) rootView, contentLayout, contentText, iconPaddingView, iconView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
