/*
 * Binds the live_bgm_adpter_item_playlist row, a LinearLayout root with three TextViews, an
 * ImageView, a UiKitSVGARecycledImageView and a plain View separator. inflate builds the row and
 * calls bind. bind looks up the six children in a fixed order and either builds the binding or
 * throws naming the first id it did not find. Some ids are also used by the plain item binding,
 * which is possible because each lookup only searches under the given root.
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

import com.cydanix.dranolor.dranolor_api.R;
import com.alrivio.core.uikit.view.UiKitSVGARecycledImageView;

public final class LiveBgmAdpterItemPlaylistBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView firstText;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView secondText;

  /**
   * Typed as a plain View, so any view class under this id satisfies the lookup.
   */
  @NonNull
  public final View separator;

  @NonNull
  public final UiKitSVGARecycledImageView svgaImage;

  @NonNull
  public final TextView thirdText;

  /**
   * Three of the arguments are TextViews, so swapping firstText, secondText and thirdText compiles
   * without error; the order must match the declared parameters.
   */
  public LiveBgmAdpterItemPlaylistBinding(@NonNull LinearLayout rootView,
      @NonNull TextView firstText, @NonNull ImageView image, @NonNull TextView secondText,
      @NonNull TextView thirdText, @NonNull UiKitSVGARecycledImageView svgaImage,
      @NonNull View separator) {
    this.rootView = rootView;
    this.firstText = firstText;
    this.image = image;
    this.secondText = secondText;
    this.thirdText = thirdText;
    this.svgaImage = svgaImage;
    this.separator = separator;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveBgmAdpterItemPlaylistBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that a missing view can be named in the exception.
    int id;
    missingId: {
      // The field a view lands in is set by the order of these lookups, not by the id name: the
      // view under bgm_third_text becomes firstText.
      id = R.id.bgm_third_text;
      TextView firstText = ViewBindings.findChildViewById(rootView, id);
      if (firstText == null) {
        break missingId;
      }

      id = R.id.bgm_playlist_image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      // The view under bgm_fourth_text becomes secondText, and the one under bgm_playlist_text
      // becomes thirdText.
      id = R.id.bgm_fourth_text;
      TextView secondText = ViewBindings.findChildViewById(rootView, id);
      if (secondText == null) {
        break missingId;
      }

      id = R.id.bgm_playlist_text;
      TextView thirdText = ViewBindings.findChildViewById(rootView, id);
      if (thirdText == null) {
        break missingId;
      }

      id = R.id.bgm_playlist_svga;
      UiKitSVGARecycledImageView svgaImage = ViewBindings.findChildViewById(rootView, id);
      if (svgaImage == null) {
        break missingId;
      }

      id = R.id.bgm_playlist_separator;
      // The lookup is by id only, so the separator needs no particular class, just the id.
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      return new LiveBgmAdpterItemPlaylistBinding((LinearLayout) rootView, firstText, image,
          secondText, thirdText, svgaImage, separator);
    }
    // Reached only after a break, so id is the first child whose lookup returned null, and the
    // message carries its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static LiveBgmAdpterItemPlaylistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so the parent supplies only layout parameters; when attachToParent is
    // true the row is added manually, and parent must not be null.
    View root = inflater.inflate(R.layout.live_bgm_adpter_item_playlist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
