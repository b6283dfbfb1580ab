/*
 * Binds the four child views of dialog_first_recharge_result2 and its LinearLayout root. The
 * inflate overloads build the tree and pass it to bind. bind resolves ivBg, ivClose, ivIcon and
 * rvReward in that order and throws a NullPointerException naming the first missing one.
 */
package com.com.wepartytt.fr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.cydanix.R;

/**
 * Binds R.layout.dialog_first_recharge_result2: each field is a view of that layout, looked up by id once in bind.
 */
public final class DialogFirstRechargeResult2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivIcon;

  /**
   * The binding only holds this RecyclerView; it sets no adapter or layout manager, so the caller
   * must supply both before items appear.
   */
  @NonNull
  public final RecyclerView rvReward;

  private DialogFirstRechargeResult2Binding(@NonNull LinearLayout rootView, @NonNull ImageView ivBg, @NonNull ImageView ivClose, @NonNull ImageView ivIcon, @NonNull RecyclerView rvReward) {
    this.rootView = rootView;
    this.ivBg = ivBg;
    this.ivClose = ivClose;
    this.ivIcon = ivIcon;
    this.rvReward = rvReward;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFirstRechargeResult2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFirstRechargeResult2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns this layout's own root; parent is passed
    // only so LayoutParams fit the parent's type.
    View root = inflater.inflate(R.layout.dialog_first_recharge_result2, parent, false);
    // A null parent with attachToParent true fails at addView, so attaching needs a real parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFirstRechargeResult2Binding bind(@NonNull View rootView) {
    // The id of the view being looked up; the first one not found is named in the exception.
    int id;
    missingId: {
      id = R.id.ivBg;
      ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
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

      id = R.id.rvReward;
      // Cast target is RecyclerView, so the layout must use that class or a subclass for this id.
      RecyclerView rvReward = ViewBindings.findChildViewById(rootView, id);
      if (rvReward == null) {
        break missingId;
      }

      // Only reached with all four views non-null; the root must also be a LinearLayout or this
      // cast throws ClassCastException.
      return new DialogFirstRechargeResult2Binding((LinearLayout) rootView, ivBg, ivClose, ivIcon, rvReward);
    }
    // getResourceName yields the full resource name for the id left over from the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
