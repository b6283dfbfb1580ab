/*
 * Gives typed access to the three child views of the msg_item_holder_retreat layout. Both inflate
 * overloads end in bind, which finds reEditView, retreatContainer and tvRetreatTip by id in that
 * order. bind calls the private constructor only when all three exist.
 */
package com.cydanix.msg.msg_api.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.cydanix.R;

/**
 * Binds R.layout.msg_item_holder_retreat: each field is a view of that layout, looked up by id once in bind.
 */
public final class MsgItemHolderRetreatBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as plain View, so the layout may use any view class for this id; the other two lookups
   * require a ConstraintLayout and a TextView.
   */
  @NonNull
  public final View reEditView;

  @NonNull
  public final ConstraintLayout retreatContainer;

  @NonNull
  public final TextView tvRetreatTip;

  private MsgItemHolderRetreatBinding(@NonNull LinearLayout rootView, @NonNull View reEditView, @NonNull ConstraintLayout retreatContainer, @NonNull TextView tvRetreatTip) {
    this.rootView = rootView;
    this.reEditView = reEditView;
    this.retreatContainer = retreatContainer;
    this.tvRetreatTip = tvRetreatTip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MsgItemHolderRetreatBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the XML root's layout_ attributes are not applied and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MsgItemHolderRetreatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching returns the layout root for bind; a true attachToParent then
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.msg_item_holder_retreat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MsgItemHolderRetreatBinding bind(@NonNull View rootView) {
    // The id of the view being looked up; the first one not found is named in the exception.
    int id;
    // Example: reEditView and retreatContainer are found and tvRetreatTip is absent; id was last
    // set to R.id.tvRetreatTip, so the exception names that view.
    missingId: {
      id = R.id.reEditView;
      View reEditView = ViewBindings.findChildViewById(rootView, id);
      if (reEditView == null) {
        break missingId;
      }

      id = R.id.retreatContainer;
      ConstraintLayout retreatContainer = ViewBindings.findChildViewById(rootView, id);
      if (retreatContainer == null) {
        break missingId;
      }

      id = R.id.tvRetreatTip;
      TextView tvRetreatTip = ViewBindings.findChildViewById(rootView, id);
      if (tvRetreatTip == null) {
        break missingId;
      }

      return new MsgItemHolderRetreatBinding((LinearLayout) rootView, reEditView, retreatContainer, tvRetreatTip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
