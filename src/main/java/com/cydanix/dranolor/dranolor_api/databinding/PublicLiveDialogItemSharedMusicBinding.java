/*
 * Gives typed access to the views of a list-item layout for a shared song, whose root is a
 * LinearLayout: a plain View, two ImageViews and two TextViews for the song name and uploader.
 * inflate creates the view tree and passes its root to bind. bind finds each view by id in field
 * order and builds the binding, or throws an exception naming the first id not found.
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
 * Binds R.layout.public_live_dialog_item_shared_music: each field is a view of that layout, looked up by id once in bind.
 */
public final class PublicLiveDialogItemSharedMusicBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Held only as a View, so any view type with this id passes the lookup.
   */
  @NonNull
  public final View addedView;

  @NonNull
  public final ImageView btnReport;

  @NonNull
  public final ImageView ivAdd;

  @NonNull
  public final TextView tvSongName;

  @NonNull
  public final TextView tvUploader;

  /**
   * Private, so every instance comes from bind with all five views non-null.
   */
  private PublicLiveDialogItemSharedMusicBinding(@NonNull LinearLayout rootView, @NonNull View addedView, @NonNull ImageView btnReport, @NonNull ImageView ivAdd, @NonNull TextView tvSongName, @NonNull TextView tvUploader) {
    this.rootView = rootView;
    this.addedView = addedView;
    this.btnReport = btnReport;
    this.ivAdd = ivAdd;
    this.tvSongName = tvSongName;
    this.tvUploader = tvUploader;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PublicLiveDialogItemSharedMusicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PublicLiveDialogItemSharedMusicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false leaves attaching to the check below; a non-null parent only supplies the root's layout
    // params.
    View root = inflater.inflate(R.layout.public_live_dialog_item_shared_music, parent, false);
    // attachToParent true with a null parent makes addView throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PublicLiveDialogItemSharedMusicBinding bind(@NonNull View rootView) {
    // The id of the view being looked up; the first one not found is named in the exception.
    int id;
    // Each null lookup breaks out of this labeled block, skipping the return. Example: if
    // addedView and btnReport are found but ivAdd is not, id holds R.id.ivAdd, and tvSongName and
    // tvUploader are never searched.
    missingId: {
      id = R.id.addedView;
      View addedView = ViewBindings.findChildViewById(rootView, id);
      if (addedView == null) {
        break missingId;
      }

      id = R.id.btnReport;
      ImageView btnReport = ViewBindings.findChildViewById(rootView, id);
      if (btnReport == null) {
        break missingId;
      }

      id = R.id.ivAdd;
      ImageView ivAdd = ViewBindings.findChildViewById(rootView, id);
      if (ivAdd == null) {
        break missingId;
      }

      id = R.id.tvSongName;
      TextView tvSongName = ViewBindings.findChildViewById(rootView, id);
      if (tvSongName == null) {
        break missingId;
      }

      id = R.id.tvUploader;
      TextView tvUploader = ViewBindings.findChildViewById(rootView, id);
      if (tvUploader == null) {
        break missingId;
      }

      // Throws ClassCastException if the root passed to bind is not a LinearLayout.
      return new PublicLiveDialogItemSharedMusicBinding((LinearLayout) rootView, addedView, btnReport, ivAdd, tvSongName, tvUploader);
    }
    // Reached only through a break, so id is the missing view's id; it becomes the full resource
    // name in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
