/*
 * Binds the exit-tip dialog layout DialogLayoutIds.exitGameTip: a close image plus title, content
 * and confirm labels under a ConstraintLayout root. inflate creates the tree and passes its root
 * to bind. bind resolves each child by DialogViewIds id in order and throws NullPointerException
 * with the resource name of the first one not found. containerLayout is filled with the same root
 * object.
 */
package com.velneto.game.match.databinding;

import gamematch.DialogViewIds;
import gamematch.DialogLayoutIds;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DialogGmExitGameTipBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  /**
   * This is the same instance as root, since bind passes root for both.
   */
  @NonNull
  public final ConstraintLayout containerLayout;

  // 关闭按钮
  @NonNull
  public final ImageView closeButton;

  // 标题
  @NonNull
  public final TextView titleText;

  // 内容
  @NonNull
  public final TextView contentText;

  // 确认按钮
  @NonNull
  public final TextView confirmText;

  public DialogGmExitGameTipBinding(
      @NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout containerLayout,
      @NonNull ImageView closeButton,
      @NonNull TextView titleText,
      @NonNull TextView contentText,
      @NonNull TextView confirmText) {
    this.root = rootView;
    this.containerLayout = containerLayout;
    this.closeButton = closeButton;
    this.titleText = titleText;
    this.contentText = contentText;
    this.confirmText = confirmText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static DialogGmExitGameTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes the returned view the dialog's own root rather than parent. Parent
    // still supplies layout params when it is non-null.
    View root = inflater.inflate(DialogLayoutIds.exitGameTip, parent, false);
    // addView is invoked on parent here, so parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogGmExitGameTipBinding bind(@NonNull View rootView) {
    // The cast happens first, so a root that is not a ConstraintLayout throws ClassCastException
    // before any lookup.
    ConstraintLayout root = (ConstraintLayout) rootView;

    // 关闭按钮
    ImageView closeButton = ViewBindings.findChildViewById(rootView, DialogViewIds.closeButton);
    // The title lookup that follows uses the shared id dialogTitleText, while content and confirm
    // use exit-specific ids.
    if (closeButton == null) {
      throw new NullPointerException("Missing required view with ID: "
          + rootView.getResources().getResourceName(DialogViewIds.closeButton));
    }

    // 标题
    TextView titleText = ViewBindings.findChildViewById(rootView, DialogViewIds.dialogTitleText);
    if (titleText == null) {
      throw new NullPointerException("Missing required view with ID: "
          + rootView.getResources().getResourceName(DialogViewIds.dialogTitleText));
    }

    // 内容
    TextView contentText = ViewBindings.findChildViewById(rootView, DialogViewIds.exitContentText);
    if (contentText == null) {
      throw new NullPointerException("Missing required view with ID: "
          + rootView.getResources().getResourceName(DialogViewIds.exitContentText));
    }

    // 确认按钮
    TextView confirmText = ViewBindings.findChildViewById(rootView, DialogViewIds.exitConfirmText);
    if (confirmText == null) {
      throw new NullPointerException("Missing required view with ID: "
          + rootView.getResources().getResourceName(DialogViewIds.exitConfirmText));
    }

    // The root appears twice, filling both root and containerLayout.
    return new DialogGmExitGameTipBinding(
        root,
        root,
        closeButton,
        titleText,
        contentText,
        confirmText
    );
  }
}
