/*
 * Wraps layout dialog_worst_teammate_tip: a root LinearLayout holding four TextViews, an ImageView
 * and a ConstraintLayout, each kept as a final public field. Every binding is created in bind,
 * which needs all six ids present under the root and the root to be a LinearLayout. The inflate
 * overloads only add inflation and optional attachment before calling bind.
 */
package com.cydanix.dranolor.dranolor_api.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.cydanix.R;

/**
 * Binds R.layout.dialog_worst_teammate_tip: each field is a view of that layout, looked up by id once in bind.
 */
public final class DialogWorstTeammateTipBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnFat;

  @NonNull
  public final TextView btnPraise;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final ConstraintLayout messageContainer;

  @NonNull
  public final TextView tvCountDown;

  @NonNull
  public final TextView tvNickname;

  private DialogWorstTeammateTipBinding(@NonNull LinearLayout rootView, @NonNull TextView btnFat, @NonNull TextView btnPraise, @NonNull ImageView ivAvatar, @NonNull ConstraintLayout messageContainer, @NonNull TextView tvCountDown, @NonNull TextView tvNickname) {
    this.rootView = rootView;
    this.btnFat = btnFat;
    this.btnPraise = btnPraise;
    this.ivAvatar = ivAvatar;
    this.messageContainer = messageContainer;
    this.tvCountDown = tvCountDown;
    this.tvNickname = tvNickname;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogWorstTeammateTipBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the result is never attached, so the caller must add getRoot() to a view
    // hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogWorstTeammateTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_worst_teammate_tip, parent, false);
    // attachToParent is handled here rather than by the inflater so that root stays the inflated
    // layout; a null parent with true throws from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogWorstTeammateTipBinding bind(@NonNull View rootView) {
    // The id of the view being looked up; the first one not found is named in the exception.
    int id;
    // There are six sequential lookups. If ivAvatar is missing, the block exits after btnFat and
    // btnPraise are found, and the error names ivAvatar even if later ids are also absent.
    missingId: {
      id = R.id.btnFat;
      TextView btnFat = ViewBindings.findChildViewById(rootView, id);
      if (btnFat == null) {
        break missingId;
      }

      id = R.id.btnPraise;
      TextView btnPraise = ViewBindings.findChildViewById(rootView, id);
      if (btnPraise == null) {
        break missingId;
      }

      id = R.id.ivAvatar;
      ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.messageContainer;
      // The generic lookup is cast to ConstraintLayout on assignment, so a view of another class
      // with this id makes bind throw ClassCastException instead of NullPointerException.
      ConstraintLayout messageContainer = ViewBindings.findChildViewById(rootView, id);
      if (messageContainer == null) {
        break missingId;
      }

      id = R.id.tvCountDown;
      TextView tvCountDown = ViewBindings.findChildViewById(rootView, id);
      if (tvCountDown == null) {
        break missingId;
      }

      id = R.id.tvNickname;
      TextView tvNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvNickname == null) {
        break missingId;
      }

      // Each argument has passed its null check, so every field of the new binding is non-null.
      return new DialogWorstTeammateTipBinding((LinearLayout) rootView, btnFat, btnPraise, ivAvatar, messageContainer, tvCountDown, tvNickname);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
