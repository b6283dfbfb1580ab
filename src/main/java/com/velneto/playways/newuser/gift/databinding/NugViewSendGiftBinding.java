/*
 * Binds a layout that has no root of its own. The only inflate takes a required parent, adds the
 * layout's views to it and binds that parent, so getRoot returns the caller's container. bind
 * looks up the progress view, the image and two texts in order and throws on the first missing id.
 * It accepts any View as root, with no cast.
 */
package com.velneto.playways.newuser.gift.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.cydanix.R;
import com.velneto.playways.newuser.gift.view.CircularProgressView;

/**
 * Binds R.layout.nug_view_send_gift: each field is a view of that layout, looked up by id once in bind.
 */
public final class NugViewSendGiftBinding implements ViewBinding {
  /**
   * Typed as plain View, since the root is whatever container the views were merged into.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final CircularProgressView cpvProgress;

  @NonNull
  public final ImageView ivNewUserGift;

  @NonNull
  public final TextView tvCountDown;

  @NonNull
  public final TextView tvDesc;

  private NugViewSendGiftBinding(@NonNull View rootView, @NonNull CircularProgressView cpvProgress, @NonNull ImageView ivNewUserGift, @NonNull TextView tvCountDown, @NonNull TextView tvDesc) {
    this.rootView = rootView;
    this.cpvProgress = cpvProgress;
    this.ivNewUserGift = ivNewUserGift;
    this.tvCountDown = tvCountDown;
    this.tvDesc = tvDesc;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * There is no parent-less overload, because the layout's views need a container to live in.
   */
  @NonNull
  public static NugViewSendGiftBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // A null parent is rejected up front with the parameter name, before inflation starts.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The layout is a <merge>: its views are added straight to parent, which becomes the root.
    inflater.inflate(R.layout.nug_view_send_gift, parent);
    // bind searches all of parent's children, including any it held before this call; when ids are
    // duplicated, earlier children are matched first.
    return bind(parent);
  }

  @NonNull
  public static NugViewSendGiftBinding bind(@NonNull View rootView) {
    // The id of the view being looked up; the first one not found is named in the exception.
    int id;
    missingId: {
      id = R.id.cpvProgress;
      CircularProgressView cpvProgress = ViewBindings.findChildViewById(rootView, id);
      if (cpvProgress == null) {
        break missingId;
      }

      id = R.id.ivNewUserGift;
      ImageView ivNewUserGift = ViewBindings.findChildViewById(rootView, id);
      if (ivNewUserGift == null) {
        break missingId;
      }

      id = R.id.tvCountDown;
      TextView tvCountDown = ViewBindings.findChildViewById(rootView, id);
      if (tvCountDown == null) {
        break missingId;
      }

      id = R.id.tvDesc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      // No cast here: rootView is stored as given, unlike the LinearLayout-rooted bindings.
      return new NugViewSendGiftBinding(rootView, cpvProgress, ivNewUserGift, tvCountDown, tvDesc);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
