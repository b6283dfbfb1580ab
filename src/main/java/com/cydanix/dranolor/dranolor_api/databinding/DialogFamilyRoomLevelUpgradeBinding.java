/*
 * Holds the ConstraintLayout root of LiveResourceIds.dialog_family_room_level_upgrade and five
 * child views, one of them a StateTextView from the uikit package. Instances come from inflate,
 * which builds the layout and calls bind, or from bind on a view already inflated elsewhere. bind
 * resolves each id from ViewIds2 in order and throws, naming the missing one, as soon as a lookup
 * finds nothing. All references are final and fixed at construction.
 */
package com.cydanix.dranolor.dranolor_api.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydanix.dranolor.dranolor_api.LiveResourceIds;
import com.cydanix.dranolor.dranolor_api.ViewIds2;
import com.alrivio.core.uikit.view.stateview.StateTextView;

public final class DialogFamilyRoomLevelUpgradeBinding implements ViewBinding {
  @NonNull
  public final ImageView levelImage;

  @NonNull
  public final ImageView levelBgImage;

  @NonNull
  public final ConstraintLayout rootView;

  /**
   * A StateTextView rather than a plain TextView; callers use this field's type, and bind checks
   * it by cast.
   */
  @NonNull
  public final StateTextView levelActionText;

  @NonNull
  public final TextView levelText;

  @NonNull
  public final TextView titleText;

  /**
   * Parameters follow bind's lookup order; levelImage and levelBgImage are both ImageView, as are
   * levelText and titleText, so swapped arguments compile without error.
   */
  public DialogFamilyRoomLevelUpgradeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView levelImage, @NonNull ImageView levelBgImage,
      @NonNull StateTextView levelActionText, @NonNull TextView levelText,
      @NonNull TextView titleText) {
    this.rootView = rootView;
    this.levelImage = levelImage;
    this.levelBgImage = levelBgImage;
    this.levelActionText = levelActionText;
    this.levelText = levelText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFamilyRoomLevelUpgradeBinding bind(@NonNull View rootView) {
    // Remembers the last id tried, which is the missing one when control leaves the block through
    // a break.
    int id;
    missingId: {
      // The first missing view in this order is the one reported; e.g. with level_bg_image and
      // title_text both absent, level_bg_image is named.
      id = ViewIds2.level_image;
      ImageView levelImage = ViewBindings.findChildViewById(rootView, id);
      if (levelImage == null) {
        break missingId;
      }

      id = ViewIds2.level_bg_image;
      ImageView levelBgImage = ViewBindings.findChildViewById(rootView, id);
      if (levelBgImage == null) {
        break missingId;
      }

      // If the view at this id is not a StateTextView, the implicit cast on assignment throws
      // ClassCastException instead of reaching the null check.
      id = ViewIds2.level_action_text;
      StateTextView levelActionText = ViewBindings.findChildViewById(rootView, id);
      if (levelActionText == null) {
        break missingId;
      }

      id = ViewIds2.level_text;
      TextView levelText = ViewBindings.findChildViewById(rootView, id);
      if (levelText == null) {
        break missingId;
      }

      id = ViewIds2.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // Built only after all five lookups succeeded; the root must be a ConstraintLayout for this
      // cast to pass.
      return new DialogFamilyRoomLevelUpgradeBinding((ConstraintLayout) rootView, levelImage,
          levelBgImage, levelActionText, levelText, titleText);
    }
    // The message carries the id's resource name so the missing view can be traced to its layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static DialogFamilyRoomLevelUpgradeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the return value is the inflated root, not parent.
    View root = inflater.inflate(LiveResourceIds.dialog_family_room_level_upgrade, parent, false);
    // Attachment is done here after inflation; parent must then be non-null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
