/*
 * Binds the views of the monopoly enter layout to typed fields so callers reach them without
 * repeated lookups. inflate adds the layout's views under a parent the caller supplies and then
 * hands that same parent to bind. bind looks up twelve required children by id in a fixed order
 * and builds a binding only when all twelve are found. Each field is set once in the constructor
 * and not changed afterwards.
 */
package com.velneto.monopoly.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alrivio.core.uikit.view.ArtisticTextViewV2;
import com.alrivio.core.uikit.view.UiKitSVGAImageView;
import com.alrivio.core.uikit.view.UikitProgressBar;

import app.monopoly.MonopolyEnterViewIds;
import app.monopoly.MonopolyLayoutIds;

public final class ViewMonopolyEnterBinding implements ViewBinding {
  /**
   * The view the children were searched under; when the binding comes from inflate, this is the
   * caller's parent, not a view created from the layout.
   */
  @NonNull
  public final View rootView;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final ImageView image;

  @NonNull
  public final ArtisticTextViewV2 primaryText;

  @NonNull
  public final ArtisticTextViewV2 secondaryText;

  @NonNull
  public final Barrier firstBarrier;

  @NonNull
  public final Barrier secondBarrier;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final UiKitSVGAImageView svgaImage;

  @NonNull
  public final UikitProgressBar progressBar;

  @NonNull
  public final View spacer;

  @NonNull
  public final Group contentGroup;

  @NonNull
  public final TextView labelText;

  /**
   * Stores the given views as they are; bind is the path that checks that none of them is missing
   * before calling this.
   */
  public ViewMonopolyEnterBinding(@NonNull View rootView, @NonNull ConstraintLayout constraintLayout,
      @NonNull ImageView image, @NonNull ArtisticTextViewV2 primaryText,
      @NonNull ArtisticTextViewV2 secondaryText, @NonNull Barrier firstBarrier,
      @NonNull Barrier secondBarrier, @NonNull ImageView icon, @NonNull UiKitSVGAImageView svgaImage,
      @NonNull UikitProgressBar progressBar, @NonNull View spacer, @NonNull Group contentGroup,
      @NonNull TextView labelText) {
    this.rootView = rootView;
    this.constraintLayout = constraintLayout;
    this.image = image;
    this.primaryText = primaryText;
    this.secondaryText = secondaryText;
    this.firstBarrier = firstBarrier;
    this.secondBarrier = secondBarrier;
    this.icon = icon;
    this.svgaImage = svgaImage;
    this.progressBar = progressBar;
    this.spacer = spacer;
    this.contentGroup = contentGroup;
    this.labelText = labelText;
  }

  /**
   * Returns rootView as given, so after inflate the root is the parent container rather than a
   * view taken from the layout.
   */
  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMonopolyEnterBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The @NonNull annotation does not stop a null at run time, so this check fails with a named
    // exception before inflate is reached.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null root, inflate attaches the new views to parent, and its return value is
    // ignored here.
    inflater.inflate(MonopolyLayoutIds.view_monopoly_enter, parent);
    // bind receives parent itself, so its lookups run over parent's children, which now include
    // the views just inflated.
    return bind(parent);
  }

  @NonNull
  public static ViewMonopolyEnterBinding bind(@NonNull View rootView) {
    // Set before each lookup so that, after a break out of the block, it still holds the id of the
    // view that was not found.
    int id;
    // Labelled block: any failed lookup breaks to the code after it, so only a full set of twelve
    // views reaches the return inside.
    missingId: {
      id = MonopolyEnterViewIds.constraintLayout;
      // findChildViewById searches rootView's children and their descendants, not rootView itself,
      // and gives null when nothing matches.
      ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = MonopolyEnterViewIds.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = MonopolyEnterViewIds.primaryText;
      ArtisticTextViewV2 primaryText = ViewBindings.findChildViewById(rootView, id);
      if (primaryText == null) {
        break missingId;
      }

      id = MonopolyEnterViewIds.secondaryText;
      ArtisticTextViewV2 secondaryText = ViewBindings.findChildViewById(rootView, id);
      if (secondaryText == null) {
        break missingId;
      }

      id = MonopolyEnterViewIds.firstBarrier;
      Barrier firstBarrier = ViewBindings.findChildViewById(rootView, id);
      if (firstBarrier == null) {
        break missingId;
      }

      id = MonopolyEnterViewIds.secondBarrier;
      Barrier secondBarrier = ViewBindings.findChildViewById(rootView, id);
      if (secondBarrier == null) {
        break missingId;
      }

      id = MonopolyEnterViewIds.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = MonopolyEnterViewIds.svgaImage;
      UiKitSVGAImageView svgaImage = ViewBindings.findChildViewById(rootView, id);
      if (svgaImage == null) {
        break missingId;
      }

      id = MonopolyEnterViewIds.progressBar;
      UikitProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = MonopolyEnterViewIds.spacer;
      View spacer = ViewBindings.findChildViewById(rootView, id);
      if (spacer == null) {
        break missingId;
      }

      id = MonopolyEnterViewIds.contentGroup;
      Group contentGroup = ViewBindings.findChildViewById(rootView, id);
      if (contentGroup == null) {
        break missingId;
      }

      id = MonopolyEnterViewIds.labelText;
      TextView labelText = ViewBindings.findChildViewById(rootView, id);
      if (labelText == null) {
        break missingId;
      }

      // Reached only when every lookup above returned a view.
      return new ViewMonopolyEnterBinding(rootView, constraintLayout, image, primaryText,
          secondaryText, firstBarrier, secondBarrier, icon, svgaImage, progressBar, spacer,
          contentGroup, labelText);
    }
    // For example, if image is missing, id still holds MonopolyEnterViewIds.image and its resource
    // name goes into the message; lookups after the first missing view are never tried.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
