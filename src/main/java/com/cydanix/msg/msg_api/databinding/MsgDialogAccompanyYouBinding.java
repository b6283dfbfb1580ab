/*
 * Inflates or wraps msg_dialog_accompany_you and gathers six child views under a LinearLayout
 * root: three images, two text views and a plain View. bind resolves them in field order and
 * throws on the first one absent. The private constructor is reached only with all six present.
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
 * Binds R.layout.msg_dialog_accompany_you: each field is a view of that layout, looked up by id once in bind.
 */
public final class MsgDialogAccompanyYouBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivLeftAvatar;

  @NonNull
  public final ImageView ivRightAvatar;

  @NonNull
  public final TextView tvJoin;

  @NonNull
  public final TextView tvMatchScore;

  /**
   * Typed as plain View, so any view class under this id satisfies bind with no cast failure.
   */
  @NonNull
  public final View viewClose;

  private MsgDialogAccompanyYouBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBg, @NonNull ImageView ivLeftAvatar, @NonNull ImageView ivRightAvatar, @NonNull TextView tvJoin, @NonNull TextView tvMatchScore, @NonNull View viewClose) {
    this.rootView = rootView;
    this.ivBg = ivBg;
    this.ivLeftAvatar = ivLeftAvatar;
    this.ivRightAvatar = ivRightAvatar;
    this.tvJoin = tvJoin;
    this.tvMatchScore = tvMatchScore;
    this.viewClose = viewClose;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MsgDialogAccompanyYouBinding inflate(@NonNull LayoutInflater inflater) {
    // Forwards null and false, so the root's layout params come from no container and the root is
    // left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MsgDialogAccompanyYouBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches. The explicit addView below does, and it needs a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.msg_dialog_accompany_you, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MsgDialogAccompanyYouBinding bind(@NonNull View rootView) {
    // The id of the view being looked up; the first one not found is named in the exception.
    int id;
    // Lookups proceed ivBg, ivLeftAvatar, ivRightAvatar, tvJoin, tvMatchScore, viewClose. If
    // ivLeftAvatar and tvJoin are both missing, only ivLeftAvatar is named, because the block is
    // left before id changes again.
    missingId: {
      id = R.id.ivBg;
      ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.ivLeftAvatar;
      ImageView ivLeftAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivLeftAvatar == null) {
        break missingId;
      }

      id = R.id.ivRightAvatar;
      ImageView ivRightAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivRightAvatar == null) {
        break missingId;
      }

      id = R.id.tvJoin;
      TextView tvJoin = ViewBindings.findChildViewById(rootView, id);
      if (tvJoin == null) {
        break missingId;
      }

      id = R.id.tvMatchScore;
      TextView tvMatchScore = ViewBindings.findChildViewById(rootView, id);
      if (tvMatchScore == null) {
        break missingId;
      }

      id = R.id.viewClose;
      // Because the target type is View, this lookup can fail only by the id being absent, never
      // by a class mismatch.
      View viewClose = ViewBindings.findChildViewById(rootView, id);
      if (viewClose == null) {
        break missingId;
      }

      // Casting the root throws ClassCastException if the layout's top view is not a LinearLayout.
      return new MsgDialogAccompanyYouBinding((LinearLayout) rootView, ivBg, ivLeftAvatar, ivRightAvatar, tvJoin, tvMatchScore, viewClose);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
