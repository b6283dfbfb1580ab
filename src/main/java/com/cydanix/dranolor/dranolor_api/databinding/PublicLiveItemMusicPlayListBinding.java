/*
 * Binds the public_live_item_music_play_list layout: a LinearLayout row with an ImageView
 * btnDelete, a UiKitSVGAImageView and two TextViews for song name and source. inflate builds the
 * row and passes it to bind. bind resolves the four ids in field order and constructs the binding
 * only if every one is present. The first absent id ends the search and is reported in a
 * NullPointerException.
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
import com.alrivio.core.uikit.view.UiKitSVGAImageView;
import com.cydanix.R;

/**
 * Binds R.layout.public_live_item_music_play_list: each field is a view of that layout, looked up by id once in bind.
 */
public final class PublicLiveItemMusicPlayListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnDelete;

  /**
   * Declared as UiKitSVGAImageView, so the view under svgaPlaying must be that class or a
   * subclass, or the cast in bind fails.
   */
  @NonNull
  public final UiKitSVGAImageView svgaPlaying;

  @NonNull
  public final TextView tvSongName;

  @NonNull
  public final TextView tvSource;

  private PublicLiveItemMusicPlayListBinding(@NonNull LinearLayout rootView, @NonNull ImageView btnDelete, @NonNull UiKitSVGAImageView svgaPlaying, @NonNull TextView tvSongName, @NonNull TextView tvSource) {
    this.rootView = rootView;
    this.btnDelete = btnDelete;
    this.svgaPlaying = svgaPlaying;
    this.tvSongName = tvSongName;
    this.tvSource = tvSource;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PublicLiveItemMusicPlayListBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are dropped and the row is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PublicLiveItemMusicPlayListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps attaching out of the inflater, so the flag below decides it.
    View root = inflater.inflate(R.layout.public_live_item_music_play_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PublicLiveItemMusicPlayListBinding bind(@NonNull View rootView) {
    // The id of the view being looked up; the first one not found is named in the exception.
    int id;
    missingId: {
      id = R.id.btnDelete;
      // Lookup order matters only for the error: if btnDelete and tvSource were both missing, the
      // message would name btnDelete.
      ImageView btnDelete = ViewBindings.findChildViewById(rootView, id);
      if (btnDelete == null) {
        break missingId;
      }

      id = R.id.svgaPlaying;
      UiKitSVGAImageView svgaPlaying = ViewBindings.findChildViewById(rootView, id);
      if (svgaPlaying == null) {
        break missingId;
      }

      id = R.id.tvSongName;
      TextView tvSongName = ViewBindings.findChildViewById(rootView, id);
      if (tvSongName == null) {
        break missingId;
      }

      id = R.id.tvSource;
      TextView tvSource = ViewBindings.findChildViewById(rootView, id);
      if (tvSource == null) {
        break missingId;
      }

      // All four lookups succeeded; the root cast requires a LinearLayout.
      return new PublicLiveItemMusicPlayListBinding((LinearLayout) rootView, btnDelete, svgaPlaying, tvSongName, tvSource);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
