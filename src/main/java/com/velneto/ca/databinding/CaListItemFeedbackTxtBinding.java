/*
 * Inflates or wraps the feedback text item layout, holding a CheckBox b and a TextView d beneath a
 * LinearLayout root. Both inflate forms delegate to bind, which requires both ids under the root
 * and otherwise throws, naming the first absent one.
 */
package com.velneto.ca.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.cydanix.R;

/**
 * Binds R.layout.ca_list_item_feedback_txt: each field is a view of that layout, looked up by id once in bind.
 */
public final class CaListItemFeedbackTxtBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox b;

  @NonNull
  public final TextView d;

  /**
   * Callable only from bind, and only once both lookups succeeded, so b and d are never null.
   */
  private CaListItemFeedbackTxtBinding(@NonNull LinearLayout rootView, @NonNull CheckBox b, @NonNull TextView d) {
    this.rootView = rootView;
    this.b = b;
    this.d = d;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CaListItemFeedbackTxtBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attaching; the row receives no layout params
    // from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CaListItemFeedbackTxtBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.ca_list_item_feedback_txt, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CaListItemFeedbackTxtBinding bind(@NonNull View rootView) {
    // The id of the view being looked up; the first one not found is named in the exception.
    int id;
    missingId: {
      // Checked first: a layout lacking both ids is reported as missing b, not d.
      id = R.id.b;
      CheckBox b = ViewBindings.findChildViewById(rootView, id);
      if (b == null) {
        break missingId;
      }

      id = R.id.d;
      TextView d = ViewBindings.findChildViewById(rootView, id);
      if (d == null) {
        break missingId;
      }

      // The root must be a LinearLayout; the lookups above never examine the root's own class.
      return new CaListItemFeedbackTxtBinding((LinearLayout) rootView, b, d);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
