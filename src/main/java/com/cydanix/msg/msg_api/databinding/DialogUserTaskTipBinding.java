/*
 * Inflates or wraps dialog_user_task_tip and gathers nine child views under a LinearLayout root:
 * an avatar view, three image views and five text views. bind looks them up in a fixed order and
 * stops at the first one missing. Only when all nine are found does it pass them to the
 * constructor. The constructor takes them in a different, positional order.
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
import com.alrivio.core.uikit.view.UiKitAvatarView;
import com.cydanix.R;

/**
 * Binds R.layout.dialog_user_task_tip: each field is a view of that layout, looked up by id once in bind.
 */
public final class DialogUserTaskTipBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final UiKitAvatarView avatar;

  @NonNull
  public final ImageView ivBackground;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivRewardIcon;

  @NonNull
  public final TextView tvBtn;

  @NonNull
  public final TextView tvNickname;

  @NonNull
  public final TextView tvRewardDesc;

  @NonNull
  public final TextView tvTaskDesc;

  @NonNull
  public final TextView tvTaskGo;

  /**
   * Arguments bind by position, and the assignments below run in yet another order. Adding a view
   * means changing the parameter list, the assignments and the call in bind together.
   */
  private DialogUserTaskTipBinding(@NonNull LinearLayout rootView, @NonNull UiKitAvatarView avatar, @NonNull ImageView ivBackground, @NonNull ImageView ivClose, @NonNull ImageView ivRewardIcon, @NonNull TextView tvBtn, @NonNull TextView tvNickname, @NonNull TextView tvRewardDesc, @NonNull TextView tvTaskDesc, @NonNull TextView tvTaskGo) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.ivRewardIcon = ivRewardIcon;
    this.tvRewardDesc = tvRewardDesc;
    this.ivBackground = ivBackground;
    this.ivClose = ivClose;
    this.tvBtn = tvBtn;
    this.tvNickname = tvNickname;
    this.tvTaskDesc = tvTaskDesc;
    this.tvTaskGo = tvTaskGo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogUserTaskTipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUserTaskTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params during inflation. Attaching is a
    // separate addView step, which requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_user_task_tip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUserTaskTipBinding bind(@NonNull View rootView) {
    // The id of the view being looked up; the first one not found is named in the exception.
    int id;
    // Lookups run avatar, ivRewardIcon, tvRewardDesc, ivBackground, ivClose, then the four text
    // views. If both ivRewardIcon and ivBackground are absent, the exception names ivRewardIcon,
    // since id still holds that value when the block is left.
    missingId: {
      id = R.id.avatar;
      // A view under this id that is not a UiKitAvatarView throws ClassCastException at this
      // assignment rather than being reported as missing.
      UiKitAvatarView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.ivRewardIcon;
      ImageView ivRewardIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivRewardIcon == null) {
        break missingId;
      }

      id = R.id.tvRewardDesc;
      TextView tvRewardDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvRewardDesc == null) {
        break missingId;
      }

      id = R.id.ivBackground;
      ImageView ivBackground = ViewBindings.findChildViewById(rootView, id);
      if (ivBackground == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tvBtn;
      TextView tvBtn = ViewBindings.findChildViewById(rootView, id);
      if (tvBtn == null) {
        break missingId;
      }

      id = R.id.tvNickname;
      TextView tvNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvNickname == null) {
        break missingId;
      }

      id = R.id.tvTaskDesc;
      TextView tvTaskDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvTaskDesc == null) {
        break missingId;
      }

      id = R.id.tvTaskGo;
      TextView tvTaskGo = ViewBindings.findChildViewById(rootView, id);
      if (tvTaskGo == null) {
        break missingId;
      }

      // The argument order follows the constructor, not the lookup order above. Swapping two
      // ImageViews or two TextViews here would still compile but fill the wrong fields.
      return new DialogUserTaskTipBinding((LinearLayout) rootView, avatar, ivBackground, ivClose, ivRewardIcon, tvBtn, tvNickname, tvRewardDesc, tvTaskDesc, tvTaskGo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries only the first missing id. Any later ids that are also absent stay
    // unreported until this one is present.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
