/*
 * Gives typed access to the three TextViews of the layout frp_item_send_list, whose root is a
 * LinearLayout. Instances come only from bind, called directly or through either inflate overload.
 * bind succeeds only when tvAmount, tvBtnSend and tvNum are all found under the root.
 */
package com.velneto.playways.send.rp.databinding;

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
 * Binds R.layout.frp_item_send_list: each field is a view of that layout, looked up by id once in bind.
 */
public final class FrpItemSendListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvAmount;

  /**
   * Looked up as a TextView, so whatever view the layout gives this id must be a TextView or a
   * subclass of it.
   */
  @NonNull
  public final TextView tvBtnSend;

  @NonNull
  public final TextView tvNum;

  private FrpItemSendListBinding(@NonNull LinearLayout rootView, @NonNull TextView tvAmount, @NonNull TextView tvBtnSend, @NonNull TextView tvNum) {
    this.rootView = rootView;
    this.tvAmount = tvAmount;
    this.tvBtnSend = tvBtnSend;
    this.tvNum = tvNum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FrpItemSendListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true needs a non-null parent, because parent.addView is called on it once
   * inflation is done.
   */
  @NonNull
  public static FrpItemSendListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.frp_item_send_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FrpItemSendListBinding bind(@NonNull View rootView) {
    // The id of the view being looked up; the first one not found is named in the exception.
    int id;
    // Lookups run tvAmount, tvBtnSend, tvNum; if tvBtnSend and tvNum are both missing, only
    // tvBtnSend is named, since the first break ends the block.
    missingId: {
      id = R.id.tvAmount;
      TextView tvAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tvBtnSend;
      TextView tvBtnSend = ViewBindings.findChildViewById(rootView, id);
      if (tvBtnSend == null) {
        break missingId;
      }

      id = R.id.tvNum;
      TextView tvNum = ViewBindings.findChildViewById(rootView, id);
      if (tvNum == null) {
        break missingId;
      }

      // The cast holds only when the view given to bind is the layout's LinearLayout root.
      return new FrpItemSendListBinding((LinearLayout) rootView, tvAmount, tvBtnSend, tvNum);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
