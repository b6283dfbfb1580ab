/*
 * Binds layout dialog_vip_item_preview to typed fields: a root LinearLayout, an EffectView, two
 * ImageViews and a GiftTransparentVideoViewV2. inflate creates the views and routes through bind,
 * which resolves the four children in order. bind throws a NullPointerException naming the first
 * missing id and otherwise constructs the immutable holder.
 */
package com.cydanix.dranolor.dranolor_api.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.alrivio.core.uikit.view.effect.EffectView;
import com.alrivio.core.uikit.view.gtv.GiftTransparentVideoViewV2;
import com.cydanix.R;

/**
 * Binds R.layout.dialog_vip_item_preview: each field is a view of that layout, looked up by id once in bind.
 */
public final class DialogVipItemPreviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EffectView effectView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivPreview;

  /**
   * bind assigns the generic lookup result to this type, so a view with id videoView of another
   * class fails there with ClassCastException rather than yielding null.
   */
  @NonNull
  public final GiftTransparentVideoViewV2 videoView;

  private DialogVipItemPreviewBinding(@NonNull LinearLayout rootView, @NonNull EffectView effectView, @NonNull ImageView ivClose, @NonNull ImageView ivPreview, @NonNull GiftTransparentVideoViewV2 videoView) {
    this.rootView = rootView;
    this.effectView = effectView;
    this.ivClose = ivClose;
    this.ivPreview = ivPreview;
    this.videoView = videoView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the view that was passed to bind, which is the top of the inflated tree and not any
    // parent it was added to.
    return rootView;
  }

  @NonNull
  public static DialogVipItemPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogVipItemPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_vip_item_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogVipItemPreviewBinding bind(@NonNull View rootView) {
    // The id of the view being looked up; the first one not found is named in the exception.
    int id;
    missingId: {
      id = R.id.effectView;
      EffectView effectView = ViewBindings.findChildViewById(rootView, id);
      if (effectView == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivPreview;
      ImageView ivPreview = ViewBindings.findChildViewById(rootView, id);
      if (ivPreview == null) {
        break missingId;
      }

      id = R.id.videoView;
      GiftTransparentVideoViewV2 videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      return new DialogVipItemPreviewBinding((LinearLayout) rootView, effectView, ivClose, ivPreview, videoView);
    }
    // getResourceName turns the int id into its package:type/entry name, so the message names the
    // view instead of a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    // An exception is thrown instead of returning null, so the @NonNull return of bind and of both
    // inflate overloads holds.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
