/*
 * Wraps the full dialog's title bar in typed references to its back button, the titleBarLin layout
 * and the title text. bind looks the three ids up in that order below the root and stops at the
 * first miss with a NullPointerException. WebviewFullDialogBinding calls it on the title container
 * it finds, and inflate calls it on a freshly inflated tree.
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
 * Binds R.layout.webview_full_dialog_title: each field is a view of that layout, looked up by id once in bind.
 */
public final class WebviewFullDialogTitleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView backBtn;

  @NonNull
  public final LinearLayout titleBarLin;

  @NonNull
  public final TextView titleText;

  private WebviewFullDialogTitleBinding(@NonNull LinearLayout rootView, @NonNull TextView backBtn, @NonNull LinearLayout titleBarLin, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.titleBarLin = titleBarLin;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WebviewFullDialogTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WebviewFullDialogTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true and a null parent, addView below throws a NullPointerException, so
    // attaching needs a parent.
    View root = inflater.inflate(R.layout.webview_full_dialog_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WebviewFullDialogTitleBinding bind(@NonNull View rootView) {
    // The id of the view being looked up; the first one not found is named in the exception.
    int id;
    missingId: {
      id = R.id.backBtn;
      TextView backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.titleBarLin;
      // A view with id titleBarLin that is not a LinearLayout fails here with ClassCastException,
      // since the lookup's type comes from this declaration.
      LinearLayout titleBarLin = ViewBindings.findChildViewById(rootView, id);
      if (titleBarLin == null) {
        break missingId;
      }

      id = R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // rootView is cast as well, so bind also needs a LinearLayout root; it becomes what getRoot
      // returns.
      return new WebviewFullDialogTitleBinding((LinearLayout) rootView, backBtn, titleBarLin, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
