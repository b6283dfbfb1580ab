/*
 * Binds the live_bind_relation_card layout: a ConstraintLayout root exposed both as rootView and
 * as content, plus six children found by id. These are a FrameLayout, two ShapeableImageViews, an
 * ImageView, a RecyclerView and an ArtisticTextViewV2. inflate builds the tree and calls bind.
 * bind casts the root, looks up the children in order, and throws naming the first id that is
 * absent. Both root fields refer to one object, so changes made through content apply to rootView.
 */
package com.cydanix.dranolor.dranolor_api.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.cydanix.dranolor.dranolor_api.R;
import com.alrivio.core.uikit.view.ArtisticTextViewV2;

public final class LiveBindRelationCardBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * The same object as rootView; bind fills it from the root itself rather than by an id lookup.
   */
  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final FrameLayout frame;

  /**
   * firstImage and secondImage share a type and are told apart only by their ids,
   * relation_card_first_image and relation_card_second_image.
   */
  @NonNull
  public final ShapeableImageView firstImage;

  @NonNull
  public final ShapeableImageView secondImage;

  @NonNull
  public final ImageView image;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ArtisticTextViewV2 artisticText;

  /**
   * firstImage and secondImage are both ShapeableImageView, so passing them in swapped order
   * compiles; the parameter order must be kept.
   */
  public LiveBindRelationCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout content, @NonNull FrameLayout frame,
      @NonNull ShapeableImageView firstImage, @NonNull ShapeableImageView secondImage,
      @NonNull ImageView image, @NonNull RecyclerView recyclerView,
      @NonNull ArtisticTextViewV2 artisticText) {
    this.rootView = rootView;
    this.content = content;
    this.frame = frame;
    this.firstImage = firstImage;
    this.secondImage = secondImage;
    this.image = image;
    this.recyclerView = recyclerView;
    this.artisticText = artisticText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveBindRelationCardBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that a missing view can be named in the exception.
    int id;
    missingId: {
      // The root is cast before any lookup, so a root that is not a ConstraintLayout throws
      // ClassCastException before the missing-view check is reached. This step cannot break out of
      // the block.
      ConstraintLayout content = (ConstraintLayout) rootView;

      // From here on, each null lookup leaves the block with id set to that child's id; for
      // example, a missing relation_card_frame is reported and none of the later lookups are
      // attempted.
      id = R.id.relation_card_frame;
      FrameLayout frame = ViewBindings.findChildViewById(rootView, id);
      if (frame == null) {
        break missingId;
      }

      id = R.id.relation_card_first_image;
      ShapeableImageView firstImage = ViewBindings.findChildViewById(rootView, id);
      if (firstImage == null) {
        break missingId;
      }

      id = R.id.relation_card_second_image;
      ShapeableImageView secondImage = ViewBindings.findChildViewById(rootView, id);
      if (secondImage == null) {
        break missingId;
      }

      id = R.id.relation_card_image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.relation_card_recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.relation_card_artistic_text;
      ArtisticTextViewV2 artisticText = ViewBindings.findChildViewById(rootView, id);
      if (artisticText == null) {
        break missingId;
      }

      // rootView and content are passed the same instance, which keeps the two fields identical.
      return new LiveBindRelationCardBinding((ConstraintLayout) rootView, content, frame, firstImage,
          secondImage, image, recyclerView, artisticText);
    }
    // Only reached through a break, so id always holds the first child that was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static LiveBindRelationCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters only; attaching is done here when attachToParent is
    // true, and that needs a non-null parent.
    View root = inflater.inflate(R.layout.live_bind_relation_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
