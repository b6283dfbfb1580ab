/*
 * Gives typed access to the four required children of the public_live_mic_avatar layout: an
 * ImageView, a ConstraintLayout, an SVGA image view and a wave view. inflate builds the tree and
 * passes its root to bind. bind looks up avatarImage, buffContainer, guardSvga and waveView in
 * that order. It returns a binding holding them all, or throws naming the first id it could not
 * find.
 */
package com.cydanix.dranolor.dranolor_api.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.alrivio.core.uikit.view.UiKitSVGAImageView;
import com.alrivio.core.uikit.view.UiKitWaveView;
import com.cydanix.R;

/**
 * Binds R.layout.public_live_mic_avatar: each field is a view of that layout, looked up by id once in bind.
 */
public final class PublicLiveMicAvatarBinding implements ViewBinding {
  /**
   * bind casts its argument to LinearLayout, so the root is always one; exposed through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView avatarImage;

  @NonNull
  public final ConstraintLayout buffContainer;

  @NonNull
  public final UiKitSVGAImageView guardSvga;

  @NonNull
  public final UiKitWaveView waveView;

  /**
   * Private; bind passes only views it has already found.
   */
  private PublicLiveMicAvatarBinding(@NonNull LinearLayout rootView, @NonNull ImageView avatarImage, @NonNull ConstraintLayout buffContainer, @NonNull UiKitSVGAImageView guardSvga, @NonNull UiKitWaveView waveView) {
    this.rootView = rootView;
    this.avatarImage = avatarImage;
    this.buffContainer = buffContainer;
    this.guardSvga = guardSvga;
    this.waveView = waveView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PublicLiveMicAvatarBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, so the root has no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PublicLiveMicAvatarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false gives the root parent-suited layout params while returning
    // the inflated view. The addView below attaches it only when asked, and throws
    // NullPointerException for a null parent.
    View root = inflater.inflate(R.layout.public_live_mic_avatar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PublicLiveMicAvatarBinding bind(@NonNull View rootView) {
    // The id of the view being looked up; the first one not found is named in the exception.
    int id;
    // The first lookup that returns null exits the block, with id set to that view's id. For
    // example, if avatarImage and buffContainer are found but guardSvga is absent, the message
    // names R.id.guardSvga and waveView is not searched.
    missingId: {
      id = R.id.avatarImage;
      ImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
      if (avatarImage == null) {
        break missingId;
      }

      id = R.id.buffContainer;
      ConstraintLayout buffContainer = ViewBindings.findChildViewById(rootView, id);
      if (buffContainer == null) {
        break missingId;
      }

      id = R.id.guardSvga;
      UiKitSVGAImageView guardSvga = ViewBindings.findChildViewById(rootView, id);
      if (guardSvga == null) {
        break missingId;
      }

      id = R.id.waveView;
      UiKitWaveView waveView = ViewBindings.findChildViewById(rootView, id);
      if (waveView == null) {
        break missingId;
      }

      // Runs only after all four lookups succeed; a root that is not a LinearLayout causes
      // ClassCastException.
      return new PublicLiveMicAvatarBinding((LinearLayout) rootView, avatarImage, buffContainer, guardSvga, waveView);
    }
    // Turns the missing id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
