/*
 * Gives typed access to the audio item layout, a LinearLayout root holding three TextViews and
 * three ImageViews. Callers obtain it through inflate or, for an already inflated view, through
 * bind, which resolves all six children by id in declaration order and returns a binding only when
 * each one is found.
 */
package com.cydanix.msg.msg_api.databinding;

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
 * Binds R.layout.msg_view_item_audio_view: each field is a view of that layout, looked up by id once in bind.
 */
public final class MsgViewItemAudioViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The view under R.id.audioItemContainer is held as a TextView, and bind's assignment casts to
   * that type, so a view of another class there fails with a ClassCastException.
   */
  @NonNull
  public final TextView audioItemContainer;

  @NonNull
  public final ImageView audioItemIcon;

  @NonNull
  public final ImageView audioItemMidIcon;

  @NonNull
  public final ImageView audioItemSecondIcon;

  @NonNull
  public final TextView audioItemTextFirst;

  @NonNull
  public final TextView audioItemTextSecond;

  private MsgViewItemAudioViewBinding(@NonNull LinearLayout rootView, @NonNull TextView audioItemContainer, @NonNull ImageView audioItemIcon, @NonNull ImageView audioItemMidIcon, @NonNull ImageView audioItemSecondIcon, @NonNull TextView audioItemTextFirst, @NonNull TextView audioItemTextSecond) {
    this.rootView = rootView;
    this.audioItemContainer = audioItemContainer;
    this.audioItemIcon = audioItemIcon;
    this.audioItemMidIcon = audioItemMidIcon;
    this.audioItemSecondIcon = audioItemSecondIcon;
    this.audioItemTextFirst = audioItemTextFirst;
    this.audioItemTextSecond = audioItemTextSecond;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MsgViewItemAudioViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the result's root is detached until the
    // caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MsgViewItemAudioViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.msg_view_item_audio_view, parent, false);
    if (attachToParent) {
      // Attaching after inflation keeps the inflater's return value the layout root rather than
      // parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MsgViewItemAudioViewBinding bind(@NonNull View rootView) {
    // The id of the view being looked up; the first one not found is named in the exception.
    int id;
    // Six lookups run one after another; a failure at any step jumps past the remaining ones, so
    // only the first absent id is ever reported.
    missingId: {
      id = R.id.audioItemContainer;
      TextView audioItemContainer = ViewBindings.findChildViewById(rootView, id);
      if (audioItemContainer == null) {
        break missingId;
      }

      id = R.id.audioItemIcon;
      ImageView audioItemIcon = ViewBindings.findChildViewById(rootView, id);
      if (audioItemIcon == null) {
        break missingId;
      }

      id = R.id.audioItemMidIcon;
      ImageView audioItemMidIcon = ViewBindings.findChildViewById(rootView, id);
      if (audioItemMidIcon == null) {
        break missingId;
      }

      id = R.id.audioItemSecondIcon;
      ImageView audioItemSecondIcon = ViewBindings.findChildViewById(rootView, id);
      if (audioItemSecondIcon == null) {
        break missingId;
      }

      id = R.id.audioItemTextFirst;
      TextView audioItemTextFirst = ViewBindings.findChildViewById(rootView, id);
      if (audioItemTextFirst == null) {
        break missingId;
      }

      id = R.id.audioItemTextSecond;
      TextView audioItemTextSecond = ViewBindings.findChildViewById(rootView, id);
      if (audioItemTextSecond == null) {
        break missingId;
      }

      // The root cast requires a LinearLayout; each view passed here was checked non-null above.
      return new MsgViewItemAudioViewBinding((LinearLayout) rootView, audioItemContainer, audioItemIcon, audioItemMidIcon, audioItemSecondIcon, audioItemTextFirst, audioItemTextSecond);
    }
    // Example: if the layout lacks audioItemMidIcon, the third check breaks out with id equal to
    // R.id.audioItemMidIcon, and the message names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
