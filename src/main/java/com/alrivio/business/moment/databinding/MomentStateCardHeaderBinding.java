/*
 * Binds the state card header layout to twelve typed child views plus its LinearLayout root. The
 * inflate overloads create the tree and can add it to a parent, then hand the root to bind. bind
 * looks the twelve ids up in a fixed order, from avatarLayout to tvStateName. The first absent id
 * aborts with a NullPointerException naming it; the object is built only when all are present.
 */
package com.alrivio.business.moment.databinding;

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
import com.alrivio.core.uikit.view.UiKitLiveVideoSvgView;
import com.alrivio.core.uikit.view.stateview.StateLinearLayout;
import com.cydanix.R;

/**
 * Binds R.layout.moment_state_card_header: each field is a view of that layout, looked up by id once in bind.
 */
public final class MomentStateCardHeaderBinding implements ViewBinding {
  /**
   * Held as LinearLayout because bind casts the given root to that class; getRoot returns it
   * without any further check.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout avatarLayout;

  /**
   * avatarView and contentSpacer are typed as plain View, so their lookups accept any view class
   * and fail only when the id is absent.
   */
  @NonNull
  public final View avatarView;

  @NonNull
  public final View contentSpacer;

  @NonNull
  public final ImageView imgAvatar;

  @NonNull
  public final ImageView imgStateIcon;

  @NonNull
  public final ConstraintLayout infoLayout;

  @NonNull
  public final StateLinearLayout stateLayout;

  /**
   * Its lookup in bind is typed UiKitLiveVideoSvgView, so a view of another class under
   * svgaLiveStatus fails there with ClassCastException.
   */
  @NonNull
  public final UiKitLiveVideoSvgView svgaLiveStatus;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvNickname;

  @NonNull
  public final TextView tvStateName;

  /**
   * Private, so instances come only from bind. It takes the twelve children in the same order bind
   * finds them.
   */
  private MomentStateCardHeaderBinding(@NonNull LinearLayout rootView, @NonNull ConstraintLayout avatarLayout, @NonNull View avatarView, @NonNull View contentSpacer, @NonNull ImageView imgAvatar, @NonNull ImageView imgStateIcon, @NonNull ConstraintLayout infoLayout, @NonNull StateLinearLayout stateLayout, @NonNull UiKitLiveVideoSvgView svgaLiveStatus, @NonNull TextView tvContent, @NonNull TextView tvDate, @NonNull TextView tvNickname, @NonNull TextView tvStateName) {
    this.rootView = rootView;
    this.avatarLayout = avatarLayout;
    this.avatarView = avatarView;
    this.contentSpacer = contentSpacer;
    this.imgAvatar = imgAvatar;
    this.imgStateIcon = imgStateIcon;
    this.infoLayout = infoLayout;
    this.stateLayout = stateLayout;
    this.svgaLiveStatus = svgaLiveStatus;
    this.tvContent = tvContent;
    this.tvDate = tvDate;
    this.tvNickname = tvNickname;
    this.tvStateName = tvStateName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MomentStateCardHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, which leaves the root without layout params from its XML
    // attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MomentStateCardHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, if any, lends layout params during inflation only. The view is added afterwards so
    // that the inflated root, not parent, reaches bind.
    View root = inflater.inflate(R.layout.moment_state_card_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MomentStateCardHeaderBinding bind(@NonNull View rootView) {
    // The id of the view being looked up; the first one not found is named in the exception.
    int id;
    // Example: if imgStateIcon is missing, the four lookups before it have already run and id
    // equals R.id.imgStateIcon at the break. The remaining seven ids are never searched.
    missingId: {
      id = R.id.avatarLayout;
      ConstraintLayout avatarLayout = ViewBindings.findChildViewById(rootView, id);
      if (avatarLayout == null) {
        break missingId;
      }

      id = R.id.avatarView;
      View avatarView = ViewBindings.findChildViewById(rootView, id);
      if (avatarView == null) {
        break missingId;
      }

      id = R.id.contentSpacer;
      View contentSpacer = ViewBindings.findChildViewById(rootView, id);
      if (contentSpacer == null) {
        break missingId;
      }

      id = R.id.imgAvatar;
      ImageView imgAvatar = ViewBindings.findChildViewById(rootView, id);
      if (imgAvatar == null) {
        break missingId;
      }

      id = R.id.imgStateIcon;
      ImageView imgStateIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgStateIcon == null) {
        break missingId;
      }

      id = R.id.infoLayout;
      ConstraintLayout infoLayout = ViewBindings.findChildViewById(rootView, id);
      if (infoLayout == null) {
        break missingId;
      }

      id = R.id.stateLayout;
      StateLinearLayout stateLayout = ViewBindings.findChildViewById(rootView, id);
      if (stateLayout == null) {
        break missingId;
      }

      id = R.id.svgaLiveStatus;
      UiKitLiveVideoSvgView svgaLiveStatus = ViewBindings.findChildViewById(rootView, id);
      if (svgaLiveStatus == null) {
        break missingId;
      }

      id = R.id.tvContent;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvDate;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvNickname;
      TextView tvNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvNickname == null) {
        break missingId;
      }

      id = R.id.tvStateName;
      TextView tvStateName = ViewBindings.findChildViewById(rootView, id);
      if (tvStateName == null) {
        break missingId;
      }

      // Reached only when all twelve lookups returned non-null views, which is what backs the
      // NonNull marks on every field.
      return new MomentStateCardHeaderBinding((LinearLayout) rootView, avatarLayout, avatarView, contentSpacer, imgAvatar, imgStateIcon, infoLayout, stateLayout, svgaLiveStatus, tvContent, tvDate, tvNickname, tvStateName);
    }
    // The name comes from the root's Resources. An id with no resource entry makes getResourceName
    // throw Resources.NotFoundException before the throw below is reached.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
