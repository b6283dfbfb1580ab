/*
 * Wraps a layout whose LinearLayout root holds eight ImageView and two TextView children found by
 * id. The inflate overloads inflate the layout unattached, add it to parent if asked, and then
 * call bind. bind checks all ten ids in declaration order and throws on the first one absent,
 * naming its resource. The constructor runs only when every lookup returned a view, so no field is
 * ever null.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.cydanix.R;

/**
 * Binds R.layout.global_common_top_float_view: each field is a view of that layout, looked up by id once in bind.
 */
public final class GlobalCommonTopFloatViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivBtn;

  @NonNull
  public final ImageView ivSenderAvatar;

  @NonNull
  public final ImageView ivSingleAvatar;

  @NonNull
  public final ImageView ivSingleAvatarBg;

  @NonNull
  public final ImageView ivTargetAvatar;

  /**
   * Declared as ImageView, like layoutAvatar2, so the view under this id must be an ImageView or a
   * subclass, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final ImageView layoutAvatar1;

  @NonNull
  public final ImageView layoutAvatar2;

  @NonNull
  public final TextView marqueeContent;

  @NonNull
  public final TextView tvReceiveCoinCount;

  /**
   * Private, and called only from bind after all ten null checks, so every field is non-null.
   */
  private GlobalCommonTopFloatViewBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBg, @NonNull ImageView ivBtn, @NonNull ImageView ivSenderAvatar, @NonNull ImageView ivSingleAvatar, @NonNull ImageView ivSingleAvatarBg, @NonNull ImageView ivTargetAvatar, @NonNull ImageView layoutAvatar1, @NonNull ImageView layoutAvatar2, @NonNull TextView marqueeContent, @NonNull TextView tvReceiveCoinCount) {
    this.rootView = rootView;
    this.ivBg = ivBg;
    this.ivBtn = ivBtn;
    this.ivSenderAvatar = ivSenderAvatar;
    this.ivSingleAvatar = ivSingleAvatar;
    this.ivSingleAvatarBg = ivSingleAvatarBg;
    this.ivTargetAvatar = ivTargetAvatar;
    this.layoutAvatar1 = layoutAvatar1;
    this.layoutAvatar2 = layoutAvatar2;
    this.marqueeContent = marqueeContent;
    this.tvReceiveCoinCount = tvReceiveCoinCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GlobalCommonTopFloatViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GlobalCommonTopFloatViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the layout root itself. parent is used only for
    // layout params until the optional addView below, which requires a non-null parent.
    View root = inflater.inflate(R.layout.global_common_top_float_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GlobalCommonTopFloatViewBinding bind(@NonNull View rootView) {
    // The id of the view being looked up; the first one not found is named in the exception.
    int id;
    // The lookups run in declaration order. If the first six ids are found but layoutAvatar1 is
    // not, id holds R.id.layoutAvatar1 at the break, and the remaining three ids are never
    // searched.
    missingId: {
      id = R.id.ivBg;
      ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.ivBtn;
      ImageView ivBtn = ViewBindings.findChildViewById(rootView, id);
      if (ivBtn == null) {
        break missingId;
      }

      id = R.id.ivSenderAvatar;
      ImageView ivSenderAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivSenderAvatar == null) {
        break missingId;
      }

      id = R.id.ivSingleAvatar;
      ImageView ivSingleAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivSingleAvatar == null) {
        break missingId;
      }

      id = R.id.ivSingleAvatarBg;
      ImageView ivSingleAvatarBg = ViewBindings.findChildViewById(rootView, id);
      if (ivSingleAvatarBg == null) {
        break missingId;
      }

      id = R.id.ivTargetAvatar;
      ImageView ivTargetAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivTargetAvatar == null) {
        break missingId;
      }

      // Typed lookup: the generic findChildViewById result is cast to ImageView on assignment, so
      // a view of another class here throws ClassCastException rather than breaking out of the
      // block.
      id = R.id.layoutAvatar1;
      ImageView layoutAvatar1 = ViewBindings.findChildViewById(rootView, id);
      if (layoutAvatar1 == null) {
        break missingId;
      }

      id = R.id.layoutAvatar2;
      ImageView layoutAvatar2 = ViewBindings.findChildViewById(rootView, id);
      if (layoutAvatar2 == null) {
        break missingId;
      }

      id = R.id.marqueeContent;
      TextView marqueeContent = ViewBindings.findChildViewById(rootView, id);
      if (marqueeContent == null) {
        break missingId;
      }

      id = R.id.tvReceiveCoinCount;
      TextView tvReceiveCoinCount = ViewBindings.findChildViewById(rootView, id);
      if (tvReceiveCoinCount == null) {
        break missingId;
      }

      // The root is cast to LinearLayout after all lookups pass; another root type throws
      // ClassCastException.
      return new GlobalCommonTopFloatViewBinding((LinearLayout) rootView, ivBg, ivBtn, ivSenderAvatar, ivSingleAvatar, ivSingleAvatarBg, ivTargetAvatar, layoutAvatar1, layoutAvatar2, marqueeContent, tvReceiveCoinCount);
    }
    // The resource name of the last id tried is the only detail carried into the message, so only
    // the first missing view is reported even if several are absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
