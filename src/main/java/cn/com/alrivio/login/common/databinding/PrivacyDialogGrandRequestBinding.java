/*
 * Turns the privacy grant layout into a binding object. inflate builds the view tree and hands its
 * root to bind, which looks up both required views and fails on the first one that is absent.
 * Callers then use the public fields for the two views and getRoot for the LinearLayout.
 */
package cn.com.alrivio.login.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.alrivio.core.uikit.view.UiKitHrefTextView;
import com.cydanix.R;

/**
 * Binds R.layout.privacy_dialog_grand_request: each field is a view of that layout, looked up by id once in bind.
 */
public final class PrivacyDialogGrandRequestBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView grantBtn;

  @NonNull
  public final UiKitHrefTextView privacyView;

  private PrivacyDialogGrandRequestBinding(@NonNull LinearLayout rootView, @NonNull TextView grantBtn, @NonNull UiKitHrefTextView privacyView) {
    this.rootView = rootView;
    this.grantBtn = grantBtn;
    this.privacyView = privacyView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PrivacyDialogGrandRequestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PrivacyDialogGrandRequestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for its layout params, and attaching is done by hand below, so
    // parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.privacy_dialog_grand_request, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PrivacyDialogGrandRequestBinding bind(@NonNull View rootView) {
    // The id of the view being looked up; the first one not found is named in the exception.
    int id;
    // A lookup that finds nothing breaks out of this block with id still holding that view's id;
    // grantBtn is checked before privacyView.
    missingId: {
      id = R.id.grantBtn;
      TextView grantBtn = ViewBindings.findChildViewById(rootView, id);
      if (grantBtn == null) {
        break missingId;
      }

      id = R.id.privacyView;
      UiKitHrefTextView privacyView = ViewBindings.findChildViewById(rootView, id);
      if (privacyView == null) {
        break missingId;
      }

      // The cast assumes rootView is the layout's root LinearLayout; any other view class makes it
      // throw ClassCastException.
      return new PrivacyDialogGrandRequestBinding((LinearLayout) rootView, grantBtn, privacyView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
