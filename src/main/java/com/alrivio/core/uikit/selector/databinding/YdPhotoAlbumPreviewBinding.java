/*
 * Builds a typed holder for the yd_photo_album_preview layout. inflate inflates the layout
 * detached, attaches it to the parent only on request, and then calls bind. bind checks eleven ids
 * in a fixed order, from bottomPanel to tvSelect. It returns the holder only when every one is
 * found; otherwise the first missing id is turned into its resource name and thrown in a
 * NullPointerException. Every field is final and non-null, so callers can use any view without
 * checking.
 */
package com.alrivio.core.uikit.selector.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;
import com.cydanix.R;

/**
 * Binds R.layout.yd_photo_album_preview: each field is a view of that layout, looked up by id once in bind.
 */
public final class YdPhotoAlbumPreviewBinding implements ViewBinding {
  /**
   * The view passed to bind, cast to LinearLayout; getRoot hands it back.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout bottomPanel;

  @NonNull
  public final CheckBox checkLayout;

  /**
   * Declared as preview.DragCloseLayout, so the view under R.id.dragLayout must be that class or a
   * subclass, or its assignment in bind throws ClassCastException.
   */
  @NonNull
  public final preview.DragCloseLayout dragLayout;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ViewPager2 previewPager;

  @NonNull
  public final ConstraintLayout selectLayout;

  @NonNull
  public final ConstraintLayout topPanel;

  @NonNull
  public final TextView tvCheckNum;

  @NonNull
  public final TextView tvFinish;

  @NonNull
  public final TextView tvIndex;

  @NonNull
  public final TextView tvSelect;

  /**
   * Private, so instances exist only after bind has found all eleven views.
   */
  private YdPhotoAlbumPreviewBinding(@NonNull LinearLayout rootView, @NonNull ConstraintLayout bottomPanel, @NonNull CheckBox checkLayout, @NonNull preview.DragCloseLayout dragLayout, @NonNull ImageView ivBack, @NonNull ViewPager2 previewPager, @NonNull ConstraintLayout selectLayout, @NonNull ConstraintLayout topPanel, @NonNull TextView tvCheckNum, @NonNull TextView tvFinish, @NonNull TextView tvIndex, @NonNull TextView tvSelect) {
    this.rootView = rootView;
    this.bottomPanel = bottomPanel;
    this.checkLayout = checkLayout;
    this.dragLayout = dragLayout;
    this.ivBack = ivBack;
    this.previewPager = previewPager;
    this.selectLayout = selectLayout;
    this.topPanel = topPanel;
    this.tvCheckNum = tvCheckNum;
    this.tvFinish = tvFinish;
    this.tvIndex = tvIndex;
    this.tvSelect = tvSelect;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static YdPhotoAlbumPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root keeps only the layout params its own XML gives it and
    // stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static YdPhotoAlbumPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the layout's own root comes back for bind. The manual addView
    // that follows needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.yd_photo_album_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static YdPhotoAlbumPreviewBinding bind(@NonNull View rootView) {
    // The id of the view being looked up; the first one not found is named in the exception.
    int id;
    // Each lookup writes its id first; a break then leaves that id for the throw after the block.
    // For example, a missing tvIndex gives a message ending in package:id/tvIndex.
    missingId: {
      id = R.id.bottomPanel;
      ConstraintLayout bottomPanel = ViewBindings.findChildViewById(rootView, id);
      if (bottomPanel == null) {
        break missingId;
      }

      id = R.id.checkLayout;
      CheckBox checkLayout = ViewBindings.findChildViewById(rootView, id);
      if (checkLayout == null) {
        break missingId;
      }

      id = R.id.dragLayout;
      // The fully qualified type means the search result is cast to preview.DragCloseLayout on
      // assignment; a plain view with this id would throw there, not break.
      preview.DragCloseLayout dragLayout = ViewBindings.findChildViewById(rootView, id);
      if (dragLayout == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.previewPager;
      ViewPager2 previewPager = ViewBindings.findChildViewById(rootView, id);
      if (previewPager == null) {
        break missingId;
      }

      id = R.id.selectLayout;
      ConstraintLayout selectLayout = ViewBindings.findChildViewById(rootView, id);
      if (selectLayout == null) {
        break missingId;
      }

      id = R.id.topPanel;
      ConstraintLayout topPanel = ViewBindings.findChildViewById(rootView, id);
      if (topPanel == null) {
        break missingId;
      }

      id = R.id.tvCheckNum;
      TextView tvCheckNum = ViewBindings.findChildViewById(rootView, id);
      if (tvCheckNum == null) {
        break missingId;
      }

      id = R.id.tvFinish;
      TextView tvFinish = ViewBindings.findChildViewById(rootView, id);
      if (tvFinish == null) {
        break missingId;
      }

      id = R.id.tvIndex;
      TextView tvIndex = ViewBindings.findChildViewById(rootView, id);
      if (tvIndex == null) {
        break missingId;
      }

      id = R.id.tvSelect;
      TextView tvSelect = ViewBindings.findChildViewById(rootView, id);
      if (tvSelect == null) {
        break missingId;
      }

      // Reached only once every lookup found its view. The root cast is the last check and throws
      // ClassCastException for a root that is not a LinearLayout.
      return new YdPhotoAlbumPreviewBinding((LinearLayout) rootView, bottomPanel, checkLayout, dragLayout, ivBack, previewPager, selectLayout, topPanel, tvCheckNum, tvFinish, tvIndex, tvSelect);
    }
    // getResourceName gives the package:id/name form for the failed id. It throws
    // Resources.NotFoundException itself if the id has no resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
