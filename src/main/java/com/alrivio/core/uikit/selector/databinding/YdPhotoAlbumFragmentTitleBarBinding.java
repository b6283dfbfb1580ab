/*
 * Builds a typed holder for the yd_photo_album_fragment_title_bar layout. It is either inflated on
 * its own through inflate or bound over a copy that is already inflated, as
 * YdPhotoAlbumFragmentBinding.bind does for its included title bar. bind checks five ids in a
 * fixed order and returns only when all of them are found. Otherwise it throws a
 * NullPointerException naming the first missing one, and in the nested case that exception reaches
 * the caller of the outer bind.
 */
package com.alrivio.core.uikit.selector.databinding;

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
import com.cydanix.R;

/**
 * Binds R.layout.yd_photo_album_fragment_title_bar: each field is a view of that layout, looked up by id once in bind.
 */
public final class YdPhotoAlbumFragmentTitleBarBinding implements ViewBinding {
  /**
   * When bound from an include, this is the include's root view, which must be a LinearLayout for
   * the cast in bind to pass.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView arrowView;

  @NonNull
  public final View backView;

  @NonNull
  public final TextView confirmView;

  @NonNull
  public final ConstraintLayout folderLayout;

  @NonNull
  public final TextView folderTitle;

  /**
   * Private, so bind is the only way to get an instance, and it passes only views it found.
   */
  private YdPhotoAlbumFragmentTitleBarBinding(@NonNull LinearLayout rootView, @NonNull ImageView arrowView, @NonNull View backView, @NonNull TextView confirmView, @NonNull ConstraintLayout folderLayout, @NonNull TextView folderTitle) {
    this.rootView = rootView;
    this.arrowView = arrowView;
    this.backView = backView;
    this.confirmView = confirmView;
    this.folderLayout = folderLayout;
    this.folderTitle = folderTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static YdPhotoAlbumFragmentTitleBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static YdPhotoAlbumFragmentTitleBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the returned view is this layout's root. Attaching afterwards needs a
    // non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.yd_photo_album_fragment_title_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static YdPhotoAlbumFragmentTitleBarBinding bind(@NonNull View rootView) {
    // The id of the view being looked up; the first one not found is named in the exception.
    int id;
    // id is updated before each search, so a break carries the id of the view that could not be
    // found to the throw below.
    missingId: {
      id = R.id.arrowView;
      ImageView arrowView = ViewBindings.findChildViewById(rootView, id);
      if (arrowView == null) {
        break missingId;
      }

      id = R.id.backView;
      View backView = ViewBindings.findChildViewById(rootView, id);
      if (backView == null) {
        break missingId;
      }

      id = R.id.confirmView;
      TextView confirmView = ViewBindings.findChildViewById(rootView, id);
      if (confirmView == null) {
        break missingId;
      }

      id = R.id.folderLayout;
      ConstraintLayout folderLayout = ViewBindings.findChildViewById(rootView, id);
      if (folderLayout == null) {
        break missingId;
      }

      id = R.id.folderTitle;
      TextView folderTitle = ViewBindings.findChildViewById(rootView, id);
      if (folderTitle == null) {
        break missingId;
      }

      // Reached only when all five lookups returned a view. A view of the wrong type would already
      // have thrown ClassCastException at its assignment.
      return new YdPhotoAlbumFragmentTitleBarBinding((LinearLayout) rootView, arrowView, backView, confirmView, folderLayout, folderTitle);
    }
    // Turns the id into its resource name, for example package:id/folderTitle, so the exception
    // says which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
