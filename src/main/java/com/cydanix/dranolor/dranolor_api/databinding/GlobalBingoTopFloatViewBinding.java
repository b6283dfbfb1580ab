/*
 * Wraps a layout whose LinearLayout root holds two ImageView and two TextView children found by
 * id. The inflate overloads create the views, optionally attach them to a parent, and call bind.
 * bind looks up the four ids in order and throws on the first missing one, so a returned binding
 * always holds all four views. getRoot hands back the root that bind received.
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
 * Binds R.layout.global_bingo_top_float_view: each field is a view of that layout, looked up by id once in bind.
 */
public final class GlobalBingoTopFloatViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Must be an ImageView in the layout, like ivIcon; a different class under this id fails the
   * typed assignment in bind.
   */
  @NonNull
  public final ImageView avatarImage;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TextView nicknameText;

  @NonNull
  public final TextView tvBanner;

  private GlobalBingoTopFloatViewBinding(@NonNull LinearLayout rootView, @NonNull ImageView avatarImage, @NonNull ImageView ivIcon, @NonNull TextView nicknameText, @NonNull TextView tvBanner) {
    this.rootView = rootView;
    this.avatarImage = avatarImage;
    this.ivIcon = ivIcon;
    this.nicknameText = nicknameText;
    this.tvBanner = tvBanner;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GlobalBingoTopFloatViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GlobalBingoTopFloatViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the layout root instead of parent. parent still
    // supplies layout params, and attaching is done next only when asked, which then needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.global_bingo_top_float_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GlobalBingoTopFloatViewBinding bind(@NonNull View rootView) {
    // The id of the view being looked up; the first one not found is named in the exception.
    int id;
    // The views are searched in declaration order. If avatarImage and ivIcon are found but
    // nicknameText is not, id still equals R.id.nicknameText at the break, so the message names it
    // and tvBanner is not searched.
    missingId: {
      id = R.id.avatarImage;
      ImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
      if (avatarImage == null) {
        break missingId;
      }

      id = R.id.ivIcon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.nicknameText;
      TextView nicknameText = ViewBindings.findChildViewById(rootView, id);
      if (nicknameText == null) {
        break missingId;
      }

      id = R.id.tvBanner;
      TextView tvBanner = ViewBindings.findChildViewById(rootView, id);
      if (tvBanner == null) {
        break missingId;
      }

      // The root is cast to LinearLayout; any other root type throws ClassCastException here.
      return new GlobalBingoTopFloatViewBinding((LinearLayout) rootView, avatarImage, ivIcon, nicknameText, tvBanner);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
