/*
 * Holds the root LinearLayout of dialog_frame_purchase_success and seven views found by id: two
 * ImageViews and five TextViews. Callers get a binding from inflate, which creates the views, or
 * from bind, which wraps a view tree that already exists. The public fields are final and set
 * once, so a binding stays tied to the one tree it was built from.
 */
package com.cydanix.dress_up_mall.databinding;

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
import com.cydanix.R;

/**
 * Binds R.layout.dialog_frame_purchase_success: each field is a view of that layout, looked up by id once in bind.
 */
public final class DialogFramePurchaseSuccessBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnClose;

  @NonNull
  public final TextView btnConfirm;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TextView tvCost;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvUsefulLife;

  private DialogFramePurchaseSuccessBinding(@NonNull LinearLayout rootView, @NonNull TextView btnClose, @NonNull TextView btnConfirm, @NonNull ImageView ivClose, @NonNull ImageView ivIcon, @NonNull TextView tvCost, @NonNull TextView tvName, @NonNull TextView tvUsefulLife) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnConfirm = btnConfirm;
    this.ivClose = ivClose;
    this.ivIcon = ivIcon;
    this.tvCost = tvCost;
    this.tvName = tvName;
    this.tvUsefulLife = tvUsefulLife;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFramePurchaseSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent and no attaching, so the returned root has no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFramePurchaseSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_frame_purchase_success, parent, false);
    // Attaching here, instead of letting the inflater attach, lets this method return the binding
    // of the inflated root. Inflating with attach set to true would return the parent instead.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFramePurchaseSuccessBinding bind(@NonNull View rootView) {
    // The id of the view being looked up; the first one not found is named in the exception.
    int id;
    missingId: {
      id = R.id.btnClose;
      // The generic lookup is assigned to a TextView. A view of another class under this id throws
      // ClassCastException instead of breaking out.
      TextView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btnConfirm;
      TextView btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivIcon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.tvCost;
      TextView tvCost = ViewBindings.findChildViewById(rootView, id);
      if (tvCost == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvUsefulLife;
      TextView tvUsefulLife = ViewBindings.findChildViewById(rootView, id);
      if (tvUsefulLife == null) {
        break missingId;
      }

      return new DialogFramePurchaseSuccessBinding((LinearLayout) rootView, btnClose, btnConfirm, ivClose, ivIcon, tvCost, tvName, tvUsefulLife);
    }
    // This is reached only through a break, with id still holding the lookup that failed. Example:
    // if btnClose, btnConfirm and ivClose are found but ivIcon is not, id is R.id.ivIcon and the
    // last three lookups never run. The message then ends with ivIcon's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
