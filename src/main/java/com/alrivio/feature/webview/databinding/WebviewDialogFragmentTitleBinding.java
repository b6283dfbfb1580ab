/*
 * Wraps the dialog title bar's view tree in typed references to its close view, divider and title
 * text. bind looks the three ids up in a fixed order under the root, and the first one not found
 * ends bind with a NullPointerException. WebviewDialogFragmentBinding calls bind on the title
 * container it finds, and inflate calls it on a freshly inflated tree.
 */
package com.alrivio.feature.webview.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.cydanix.R;

/**
 * Binds R.layout.webview_dialog_fragment_title: each field is a view of that layout, looked up by id once in bind.
 */
public final class WebviewDialogFragmentTitleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View closeView;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView titleView;

  /**
   * Only bind calls this, with views it has already checked for null.
   */
  private WebviewDialogFragmentTitleBinding(@NonNull LinearLayout rootView, @NonNull View closeView, @NonNull View divider, @NonNull TextView titleView) {
    this.rootView = rootView;
    this.closeView = closeView;
    this.divider = divider;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WebviewDialogFragmentTitleBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WebviewDialogFragmentTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.webview_dialog_fragment_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WebviewDialogFragmentTitleBinding bind(@NonNull View rootView) {
    // The id of the view being looked up; the first one not found is named in the exception.
    int id;
    // Each break leaves id set to the failed lookup. For example, a tree with a close view but no
    // divider throws naming the divider id, without looking for titleView.
    missingId: {
      id = R.id.closeView;
      View closeView = ViewBindings.findChildViewById(rootView, id);
      if (closeView == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.titleView;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      return new WebviewDialogFragmentTitleBinding((LinearLayout) rootView, closeView, divider, titleView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
