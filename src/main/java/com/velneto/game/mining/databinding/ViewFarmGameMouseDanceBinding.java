/*
 * Holds typed references to the views of a mouse-dance overlay so callers need no id lookups of
 * their own. inflate adds the layout's views into a parent the caller supplies and then passes
 * that parent to bind. bind finds the twelve required views by id in a fixed order and either
 * builds the binding with all of them or throws. The binding keeps no other state: its fields are
 * final and set once in the private constructor.
 */
package com.velneto.game.mining.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.alrivio.core.uikit.view.ArtisticTextViewV2;
import com.alrivio.core.uikit.view.gtv.GiftTransparentVideoViewV2;
import com.cydanix.R;

/**
 * Binds R.layout.view_farm_game_mouse_dance: each field is a view of that layout, looked up by id once in bind.
 */
public final class ViewFarmGameMouseDanceBinding implements ViewBinding {
  /**
   * This is the view bind received. After inflate it is the caller's parent rather than a view
   * from this layout, so getRoot returns a container that may also hold unrelated children.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final View mouseClose;

  @NonNull
  public final ImageView mouseComboBadge;

  @NonNull
  public final ConstraintLayout mouseComboBgLayout;

  @NonNull
  public final ConstraintLayout mouseComboCountBgLayout;

  @NonNull
  public final ArtisticTextViewV2 mouseComboCountText;

  /**
   * This is a ConstraintLayout Group: setting its visibility applies to every view it references
   * in the layout.
   */
  @NonNull
  public final Group mouseComboGroup;

  @NonNull
  public final ImageView mouseComboIcon;

  @NonNull
  public final ArtisticTextViewV2 mouseComboText;

  @NonNull
  public final GiftTransparentVideoViewV2 mouseDanceVideo;

  @NonNull
  public final TextView mouseGoldText;

  @NonNull
  public final ConstraintLayout mouseGoldTextLayout;

  @NonNull
  public final ImageView rewardIcon;

  /**
   * Private, so instances come only from bind, which passes only non-null views.
   */
  private ViewFarmGameMouseDanceBinding(@NonNull View rootView, @NonNull View mouseClose, @NonNull ImageView mouseComboBadge, @NonNull ConstraintLayout mouseComboBgLayout, @NonNull ConstraintLayout mouseComboCountBgLayout, @NonNull ArtisticTextViewV2 mouseComboCountText, @NonNull Group mouseComboGroup, @NonNull ImageView mouseComboIcon, @NonNull ArtisticTextViewV2 mouseComboText, @NonNull GiftTransparentVideoViewV2 mouseDanceVideo, @NonNull TextView mouseGoldText, @NonNull ConstraintLayout mouseGoldTextLayout, @NonNull ImageView rewardIcon) {
    this.rootView = rootView;
    this.mouseClose = mouseClose;
    this.mouseComboBadge = mouseComboBadge;
    this.mouseComboBgLayout = mouseComboBgLayout;
    this.mouseComboCountBgLayout = mouseComboCountBgLayout;
    this.mouseComboCountText = mouseComboCountText;
    this.mouseComboGroup = mouseComboGroup;
    this.mouseComboIcon = mouseComboIcon;
    this.mouseComboText = mouseComboText;
    this.mouseDanceVideo = mouseDanceVideo;
    this.mouseGoldText = mouseGoldText;
    this.mouseGoldTextLayout = mouseGoldTextLayout;
    this.rewardIcon = rewardIcon;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * parent must be non-null. A null parent fails here with a NullPointerException whose message is
   * "parent", before anything is inflated. Inflating twice into the same parent adds a second copy
   * of the views, and bind then gets whichever matching child the lookup meets first.
   */
  @NonNull
  public static ViewFarmGameMouseDanceBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The layout is a <merge>: its views are added straight to parent, which becomes the root.
    inflater.inflate(R.layout.view_farm_game_mouse_dance, parent);
    // The parent is bound rather than a layout root because a merge layout has no root view of its
    // own.
    return bind(parent);
  }

  /**
   * Accepts any view whose children hold these ids: a parent filled by inflate, or a view whose
   * own layout already contains them.
   */
  @NonNull
  public static ViewFarmGameMouseDanceBinding bind(@NonNull View rootView) {
    // The id of the view being looked up; the first one not found is named in the exception.
    int id;
    // Each failed lookup breaks out of this labeled block to the exception below. The block's only
    // other exit is the return at its end, so the code after it runs only when a view was missing.
    missingId: {
      id = R.id.mouseClose;
      // findChildViewById is generic, so the view is cast to the declared type at this assignment.
      // A view with the right id but an unrelated class throws ClassCastException instead of being
      // reported as missing.
      View mouseClose = ViewBindings.findChildViewById(rootView, id);
      if (mouseClose == null) {
        break missingId;
      }

      id = R.id.mouseComboBadge;
      ImageView mouseComboBadge = ViewBindings.findChildViewById(rootView, id);
      if (mouseComboBadge == null) {
        break missingId;
      }

      id = R.id.mouseComboBgLayout;
      ConstraintLayout mouseComboBgLayout = ViewBindings.findChildViewById(rootView, id);
      if (mouseComboBgLayout == null) {
        break missingId;
      }

      id = R.id.mouseComboCountBgLayout;
      ConstraintLayout mouseComboCountBgLayout = ViewBindings.findChildViewById(rootView, id);
      if (mouseComboCountBgLayout == null) {
        break missingId;
      }

      id = R.id.mouseComboCountText;
      ArtisticTextViewV2 mouseComboCountText = ViewBindings.findChildViewById(rootView, id);
      if (mouseComboCountText == null) {
        break missingId;
      }

      id = R.id.mouseComboGroup;
      Group mouseComboGroup = ViewBindings.findChildViewById(rootView, id);
      if (mouseComboGroup == null) {
        break missingId;
      }

      id = R.id.mouseComboIcon;
      ImageView mouseComboIcon = ViewBindings.findChildViewById(rootView, id);
      if (mouseComboIcon == null) {
        break missingId;
      }

      id = R.id.mouseComboText;
      ArtisticTextViewV2 mouseComboText = ViewBindings.findChildViewById(rootView, id);
      if (mouseComboText == null) {
        break missingId;
      }

      id = R.id.mouseDanceVideo;
      GiftTransparentVideoViewV2 mouseDanceVideo = ViewBindings.findChildViewById(rootView, id);
      if (mouseDanceVideo == null) {
        break missingId;
      }

      id = R.id.mouseGoldText;
      TextView mouseGoldText = ViewBindings.findChildViewById(rootView, id);
      if (mouseGoldText == null) {
        break missingId;
      }

      id = R.id.mouseGoldTextLayout;
      ConstraintLayout mouseGoldTextLayout = ViewBindings.findChildViewById(rootView, id);
      if (mouseGoldTextLayout == null) {
        break missingId;
      }

      id = R.id.rewardIcon;

      ImageView rewardIcon = ViewBindings.findChildViewById(rootView, id);

      if (rewardIcon == null) {

        break missingId;

      }


      // This is reached only after all twelve lookups succeed.
      return new ViewFarmGameMouseDanceBinding(rootView, mouseClose, mouseComboBadge, mouseComboBgLayout, mouseComboCountBgLayout, mouseComboCountText, mouseComboGroup, mouseComboIcon, mouseComboText, mouseDanceVideo, mouseGoldText, mouseGoldTextLayout, rewardIcon);
    }
    // id still holds the lookup that failed. For example, if mouseComboText is absent, the lookups
    // stop there and the message names it, even when rewardIcon is missing too.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
