/*
 * Wraps the become-star tip dialog layout, exposing an avatar view, a close image and a button
 * text from under a LinearLayout root. Inflation delegates to bind, which resolves the three ids
 * in order and throws if any is absent, so the fields are never null once an instance exists.
 */
package com.velneto.expert.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import com.alrivio.core.uikit.view.UiKitAvatarView;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.cydanix.R;

/**
 * Binds R.layout.dialog_become_star_tip: each field is a view of that layout, looked up by id once in bind.
 */
public final class DialogBecomeStarTipBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * findChildViewById is generic and unchecked, so if the view carrying this id is not a
   * UiKitAvatarView the assignment in bind throws ClassCastException rather than returning null.
   */
  @NonNull
  public final UiKitAvatarView flAvatar;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvBtn;

  private DialogBecomeStarTipBinding(@NonNull LinearLayout rootView, @NonNull UiKitAvatarView flAvatar, @NonNull ImageView ivClose, @NonNull TextView tvBtn) {
    this.rootView = rootView;
    this.flAvatar = flAvatar;
    this.ivClose = ivClose;
    this.tvBtn = tvBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBecomeStarTipBinding inflate(@NonNull LayoutInflater inflater) {
    // The single-argument form gives no parent, so root layout_ attributes go unused until the
    // view is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBecomeStarTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_become_star_tip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBecomeStarTipBinding bind(@NonNull View rootView) {
    // The id of the view being looked up; the first one not found is named in the exception.
    int id;
    missingId: {
      id = R.id.flAvatar;
      UiKitAvatarView flAvatar = ViewBindings.findChildViewById(rootView, id);
      if (flAvatar == null) {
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

      return new DialogBecomeStarTipBinding((LinearLayout) rootView, flAvatar, ivClose, tvBtn);
    }
    // getResourceName yields the package:type/entry form of the id for the message, and itself
    // throws Resources.NotFoundException if the id is not known to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
