/*
 * Wraps the avatar layout's views so callers reach them through typed fields instead of repeated
 * id lookups. inflate adds the layout's views directly to the given parent and hands that parent
 * to bind. bind then finds all eight child views in a fixed order and either builds the binding or
 * throws on the first one it cannot find. Unlike the other bindings in this package, the root is
 * whatever View the caller passes rather than a LinearLayout, and there is no way to inflate
 * without attaching.
 */
package com.alrivio.core.uikit.databinding;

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
import com.alrivio.core.uikit.view.UiKitSVGAImageView;
import com.alrivio.core.uikit.view.UiKitWaveView;
import com.cydanix.R;

/**
 * Binds R.layout.uikit_view_avatar: each field is a view of that layout, looked up by id once in bind.
 */
public final class UikitViewAvatarBinding implements ViewBinding {
  /**
   * The view the eight fields were found under; for a binding made by inflate, this is the
   * caller's parent.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ConstraintLayout liveStateLayout;

  @NonNull
  public final View onlineState;

  @NonNull
  public final ImageView rightTopTag;

  @NonNull
  public final ImageView staticAvatar;

  @NonNull
  public final UiKitSVGAImageView svgaAvatar;

  @NonNull
  public final UiKitSVGAImageView svgaAvatarLiveState;

  @NonNull
  public final TextView tagText;

  @NonNull
  public final UiKitWaveView waveView;

  /**
   * Private, so bind is the only way to get an instance, and bind passes only views it has checked
   * are non-null.
   */
  private UikitViewAvatarBinding(@NonNull View rootView, @NonNull ConstraintLayout liveStateLayout, @NonNull View onlineState, @NonNull ImageView rightTopTag, @NonNull ImageView staticAvatar, @NonNull UiKitSVGAImageView svgaAvatar, @NonNull UiKitSVGAImageView svgaAvatarLiveState, @NonNull TextView tagText, @NonNull UiKitWaveView waveView) {
    this.rootView = rootView;
    this.liveStateLayout = liveStateLayout;
    this.onlineState = onlineState;
    this.rightTopTag = rightTopTag;
    this.staticAvatar = staticAvatar;
    this.svgaAvatar = svgaAvatar;
    this.svgaAvatarLiveState = svgaAvatarLiveState;
    this.tagText = tagText;
    this.waveView = waveView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * The returned binding's getRoot is parent itself, which may also hold children other than the
   * avatar's views.
   */
  @NonNull
  public static UikitViewAvatarBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // Null is rejected explicitly before the inflater is called, with the parameter name as the
    // message.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The layout is a <merge>: its views are added straight to parent, which becomes the root.
    inflater.inflate(R.layout.uikit_view_avatar, parent);
    return bind(parent);
  }

  @NonNull
  public static UikitViewAvatarBinding bind(@NonNull View rootView) {
    // The id of the view being looked up; the first one not found is named in the exception.
    int id;
    // Each successful lookup falls through to the next one. A break leaves the block with id still
    // set to the failed lookup, so execution reaches the throw below instead of the return.
    missingId: {
      id = R.id.liveStateLayout;
      ConstraintLayout liveStateLayout = ViewBindings.findChildViewById(rootView, id);
      if (liveStateLayout == null) {
        break missingId;
      }

      id = R.id.onlineState;
      View onlineState = ViewBindings.findChildViewById(rootView, id);
      if (onlineState == null) {
        break missingId;
      }

      id = R.id.rightTopTag;
      ImageView rightTopTag = ViewBindings.findChildViewById(rootView, id);
      if (rightTopTag == null) {
        break missingId;
      }

      id = R.id.staticAvatar;
      ImageView staticAvatar = ViewBindings.findChildViewById(rootView, id);
      if (staticAvatar == null) {
        break missingId;
      }

      id = R.id.svgaAvatar;
      UiKitSVGAImageView svgaAvatar = ViewBindings.findChildViewById(rootView, id);
      if (svgaAvatar == null) {
        break missingId;
      }

      id = R.id.svgaAvatarLiveState;
      UiKitSVGAImageView svgaAvatarLiveState = ViewBindings.findChildViewById(rootView, id);
      if (svgaAvatarLiveState == null) {
        break missingId;
      }

      id = R.id.tagText;
      TextView tagText = ViewBindings.findChildViewById(rootView, id);
      if (tagText == null) {
        break missingId;
      }

      id = R.id.waveView;
      UiKitWaveView waveView = ViewBindings.findChildViewById(rootView, id);
      if (waveView == null) {
        break missingId;
      }

      return new UikitViewAvatarBinding(rootView, liveStateLayout, onlineState, rightTopTag, staticAvatar, svgaAvatar, svgaAvatarLiveState, tagText, waveView);
    }
    // Turns the integer id into its resource name for the message. For example, if svgaAvatar is
    // absent, the first four lookups succeed, id is R.id.svgaAvatar at the break, and that entry's
    // name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
