/*
 * Gives typed access to the three TextViews of the msg_item_holder_risk_hint layout. bind finds
 * them by id before the private constructor runs, so each field is non-null once built. Both
 * inflate overloads create the layout and pass its root to bind.
 */
package com.cydanix.msg.msg_api.databinding;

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
 * Binds R.layout.msg_item_holder_risk_hint: each field is a view of that layout, looked up by id once in bind.
 */
public final class MsgItemHolderRiskHintBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Looked up as a TextView, so the view with this id must be a TextView or a subclass, or the
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final TextView layoutRiskHint;

  @NonNull
  public final TextView tvContact;

  @NonNull
  public final TextView tvDismiss;

  private MsgItemHolderRiskHintBinding(@NonNull LinearLayout rootView, @NonNull TextView layoutRiskHint, @NonNull TextView tvContact, @NonNull TextView tvDismiss) {
    this.rootView = rootView;
    this.layoutRiskHint = layoutRiskHint;
    this.tvContact = tvContact;
    this.tvDismiss = tvDismiss;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MsgItemHolderRiskHintBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MsgItemHolderRiskHintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false returns the layout's own root for bind; a true attachToParent requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.msg_item_holder_risk_hint, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MsgItemHolderRiskHintBinding bind(@NonNull View rootView) {
    // The id of the view being looked up; the first one not found is named in the exception.
    int id;
    // Views are checked as layoutRiskHint, tvContact, tvDismiss; the first null breaks out with id
    // naming it, so only one missing view is reported even if several are absent.
    missingId: {
      id = R.id.layoutRiskHint;
      TextView layoutRiskHint = ViewBindings.findChildViewById(rootView, id);
      if (layoutRiskHint == null) {
        break missingId;
      }

      id = R.id.tvContact;
      TextView tvContact = ViewBindings.findChildViewById(rootView, id);
      if (tvContact == null) {
        break missingId;
      }

      id = R.id.tvDismiss;
      TextView tvDismiss = ViewBindings.findChildViewById(rootView, id);
      if (tvDismiss == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws.
      return new MsgItemHolderRiskHintBinding((LinearLayout) rootView, layoutRiskHint, tvContact, tvDismiss);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
