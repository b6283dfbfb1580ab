/*
 * Gives typed access to the SVGA image view and the two text views of the public_live_light_button
 * layout. Either inflate overload builds the view tree and hands its root to bind. bind looks up
 * each required child by id, in the order svgaHeart, tvSubtext, tvText. It then either returns a
 * binding holding all three views or throws, naming the first id it could not find.
 */
package com.cydanix.dranolor.dranolor_api.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.alrivio.core.uikit.view.UiKitSVGAImageView;
import com.cydanix.R;

/**
 * Binds R.layout.public_live_light_button: each field is a view of that layout, looked up by id once in bind.
 */
public final class PublicLiveLightButtonBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final UiKitSVGAImageView svgaHeart;

  @NonNull
  public final TextView tvSubtext;

  @NonNull
  public final TextView tvText;

  /**
   * Private, so every instance comes from bind, which passes only views it has already checked for
   * null.
   */
  private PublicLiveLightButtonBinding(@NonNull LinearLayout rootView, @NonNull UiKitSVGAImageView svgaHeart, @NonNull TextView tvSubtext, @NonNull TextView tvText) {
    this.rootView = rootView;
    this.svgaHeart = svgaHeart;
    this.tvSubtext = tvSubtext;
    this.tvText = tvText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PublicLiveLightButtonBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container and is attached to
    // nothing.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PublicLiveLightButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the root get layout params suited to parent while
    // still returning the inflated view itself; attaching happens below instead. If attachToParent
    // is true but parent is null, parent.addView throws NullPointerException.
    View root = inflater.inflate(R.layout.public_live_light_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PublicLiveLightButtonBinding bind(@NonNull View rootView) {
    // The id of the view being looked up; the first one not found is named in the exception.
    int id;
    // Each failed lookup leaves the labeled block with id still set to the missing view's id, so
    // the throw below names it. For example, if svgaHeart is found but tvSubtext is not, the
    // message names R.id.tvSubtext and tvText is never searched.
    missingId: {
      id = R.id.svgaHeart;
      UiKitSVGAImageView svgaHeart = ViewBindings.findChildViewById(rootView, id);
      if (svgaHeart == null) {
        break missingId;
      }

      id = R.id.tvSubtext;
      TextView tvSubtext = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtext == null) {
        break missingId;
      }

      id = R.id.tvText;
      TextView tvText = ViewBindings.findChildViewById(rootView, id);
      if (tvText == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a LinearLayout.
      return new PublicLiveLightButtonBinding((LinearLayout) rootView, svgaHeart, tvSubtext, tvText);
    }
    // getResourceName turns the numeric id into its readable package:type/name form for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
