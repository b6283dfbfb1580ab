/*
 * Builds a typed holder for the yd_photo_album_category layout. inflate inflates the layout
 * detached and hands its root to bind. bind walks seven ids from contentList to vgBg in a fixed
 * order and returns the holder only when all of them are found; otherwise it throws, naming the
 * first id it could not find. Once one id is missing, the later ones are not checked, so the
 * message reports a single absent view even if several are gone.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.alrivio.core.uikit.view.UiKitLoadingView;
import com.cydanix.R;

/**
 * Binds R.layout.yd_photo_album_category: each field is a view of that layout, looked up by id once in bind.
 */
public final class YdPhotoAlbumCategoryBinding implements ViewBinding {
  /**
   * Exposed only through getRoot; it is the view passed to bind, cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View contentList;

  @NonNull
  public final ConstraintLayout emptyLayout;

  @NonNull
  public final ImageView ivEmpty;

  @NonNull
  public final UiKitLoadingView loadingView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvEmpty;

  @NonNull
  public final View vgBg;

  private YdPhotoAlbumCategoryBinding(@NonNull LinearLayout rootView, @NonNull View contentList, @NonNull ConstraintLayout emptyLayout, @NonNull ImageView ivEmpty, @NonNull UiKitLoadingView loadingView, @NonNull RecyclerView recyclerView, @NonNull TextView tvEmpty, @NonNull View vgBg) {
    this.rootView = rootView;
    this.contentList = contentList;
    this.emptyLayout = emptyLayout;
    this.ivEmpty = ivEmpty;
    this.loadingView = loadingView;
    this.recyclerView = recyclerView;
    this.tvEmpty = tvEmpty;
    this.vgBg = vgBg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static YdPhotoAlbumCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and false, so the root comes back unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static YdPhotoAlbumCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build the root's layout params for that container, while
    // false keeps inflate returning the root itself. addView below attaches it only when asked,
    // and that needs a non-null parent.
    View root = inflater.inflate(R.layout.yd_photo_album_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static YdPhotoAlbumCategoryBinding bind(@NonNull View rootView) {
    // The id of the view being looked up; the first one not found is named in the exception.
    int id;
    // The labelled block gives every failure one exit: a break skips the return and falls through
    // to the throw, with id still holding the last id tried.
    missingId: {
      id = R.id.contentList;
      View contentList = ViewBindings.findChildViewById(rootView, id);
      if (contentList == null) {
        break missingId;
      }

      id = R.id.emptyLayout;
      ConstraintLayout emptyLayout = ViewBindings.findChildViewById(rootView, id);
      if (emptyLayout == null) {
        break missingId;
      }

      id = R.id.ivEmpty;
      ImageView ivEmpty = ViewBindings.findChildViewById(rootView, id);
      if (ivEmpty == null) {
        break missingId;
      }

      id = R.id.loadingView;
      UiKitLoadingView loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tvEmpty;
      TextView tvEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvEmpty == null) {
        break missingId;
      }

      id = R.id.vgBg;
      View vgBg = ViewBindings.findChildViewById(rootView, id);
      if (vgBg == null) {
        break missingId;
      }

      // Only reached with every lookup non-null. A root that is not a LinearLayout throws
      // ClassCastException here instead of the missing-view exception.
      return new YdPhotoAlbumCategoryBinding((LinearLayout) rootView, contentList, emptyLayout, ivEmpty, loadingView, recyclerView, tvEmpty, vgBg);
    }
    // getResourceName turns the numeric id into a readable name such as package:id/tvEmpty. If the
    // id has no resource name, it throws Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
