/*
 * Gives typed access to the five child views of the express-love dialog layout: four ImageViews
 * and one TextView. inflate turns the layout into a view tree and passes the root to bind. bind
 * finds each id once and either returns a binding or throws naming the first absent id. The
 * binding keeps only those references, so it stays valid for just that one tree.
 */
package com.cydanix.msg.msg_api.databinding;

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
 * Binds R.layout.dialog_cp_space_express_love: each field is a view of that layout, looked up by id once in bind.
 */
public final class DialogCpSpaceExpressLoveBinding implements ViewBinding {
  /**
   * bind casts its argument to LinearLayout, so the layout root must be one.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivAvatar1;

  @NonNull
  public final ImageView ivAvatar2;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvExpress;

  /**
   * Private: instances exist only after bind has found all five views.
   */
  private DialogCpSpaceExpressLoveBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivAvatar1, @NonNull ImageView ivAvatar2, @NonNull ImageView ivBg, @NonNull ImageView ivClose, @NonNull TextView tvExpress) {
    this.rootView = rootView;
    this.ivAvatar1 = ivAvatar1;
    this.ivAvatar2 = ivAvatar2;
    this.ivBg = ivBg;
    this.ivClose = ivClose;
    this.tvExpress = tvExpress;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCpSpaceExpressLoveBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCpSpaceExpressLoveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only shapes layout params here; attaching happens below so that bind
    // always gets the layout's own root.
    View root = inflater.inflate(R.layout.dialog_cp_space_express_love, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCpSpaceExpressLoveBinding bind(@NonNull View rootView) {
    // The id of the view being looked up; the first one not found is named in the exception.
    int id;
    // Breaking out of this labeled block on the first missing view keeps that view's id in id and
    // goes straight to the throw.
    missingId: {
      id = R.id.ivAvatar1;
      // The search covers the root's descendants; a view with this id but not an ImageView makes
      // the assignment throw ClassCastException.
      ImageView ivAvatar1 = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar1 == null) {
        break missingId;
      }

      id = R.id.ivAvatar2;
      ImageView ivAvatar2 = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar2 == null) {
        break missingId;
      }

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

      id = R.id.tvExpress;
      TextView tvExpress = ViewBindings.findChildViewById(rootView, id);
      if (tvExpress == null) {
        break missingId;
      }

      // Reached only when all five views were found.
      return new DialogCpSpaceExpressLoveBinding((LinearLayout) rootView, ivAvatar1, ivAvatar2, ivBg, ivClose, tvExpress);
    }
    // Example: if ivBg and tvExpress are both missing, ivBg is checked first, so the message names
    // ivBg.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
