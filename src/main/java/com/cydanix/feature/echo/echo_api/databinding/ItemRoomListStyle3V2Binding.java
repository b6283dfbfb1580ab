/*
 * Gives typed access to the ten child views of the style3 v2 room list item, plus its root.
 * inflate builds the tree under optional parent params, attaches it by hand if asked and then
 * calls bind, which looks up each child in a fixed order and constructs the object only when every
 * lookup succeeds. Because the constructor is private and reached only from bind, every field of a
 * built instance holds a view found in that tree, and getRoot returns the view that was bound.
 */
package com.cydanix.feature.echo.echo_api.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.alrivio.core.uikit.view.UiKitSVGAImageView;
import com.alrivio.core.uikit.view.stateview.StateConstraintLayout;
import com.alrivio.core.uikit.view.stateview.StateTextView;
import com.cydanix.R;
import com.cydanix.dranolor.dranolor_api.view.BorderAvatarImageView;
import com.cydanix.view.LoopScrollAvatar;

/**
 * Binds R.layout.item_room_list_style3_v2: each field is a view of that layout, looked up by id once in bind.
 */
public final class ItemRoomListStyle3V2Binding implements ViewBinding {
  @NonNull
  public final StateConstraintLayout itemRootView;

  @NonNull
  public final BorderAvatarImageView ivAvatar;

  @NonNull
  public final ImageView ivTopSignIc;

  @NonNull
  public final LoopScrollAvatar layoutAvatars;

  @NonNull
  public final UiKitSVGAImageView svgaOnline;

  @NonNull
  public final UiKitSVGAImageView svgaRp;

  @NonNull
  public final TextView topSign;

  @NonNull
  public final TextView tvCountry;

  @NonNull
  public final StateTextView tvPersonCount;

  @NonNull
  public final TextView tvRoomLevel;

  @NonNull
  public final TextView tvTitle;

  /**
   * Argument order follows the lookup order in bind, which is its only caller.
   */
  private ItemRoomListStyle3V2Binding(@NonNull StateConstraintLayout rootView, @NonNull BorderAvatarImageView ivAvatar, @NonNull ImageView ivTopSignIc, @NonNull LoopScrollAvatar layoutAvatars, @NonNull UiKitSVGAImageView svgaOnline, @NonNull UiKitSVGAImageView svgaRp, @NonNull TextView topSign, @NonNull TextView tvCountry, @NonNull StateTextView tvPersonCount, @NonNull TextView tvRoomLevel, @NonNull TextView tvTitle) {
    this.itemRootView = rootView;
    this.ivAvatar = ivAvatar;
    this.ivTopSignIc = ivTopSignIc;
    this.layoutAvatars = layoutAvatars;
    this.svgaOnline = svgaOnline;
    this.svgaRp = svgaRp;
    this.topSign = topSign;
    this.tvCountry = tvCountry;
    this.tvPersonCount = tvPersonCount;
    this.tvRoomLevel = tvRoomLevel;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public StateConstraintLayout getRoot() {
    return itemRootView;
  }

  @NonNull
  public static ItemRoomListStyle3V2Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so no parent supplies the root's layout params and the caller must
    // attach the root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRoomListStyle3V2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_room_list_style3_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRoomListStyle3V2Binding bind(@NonNull View rootView) {
    // The id of the view being looked up; the first one not found is named in the exception.
    int id;
    // Lookups run in the order below and stop at the first missing view; e.g. if ivAvatar,
    // ivTopSignIc and layoutAvatars are found but svgaOnline is not, the break leaves id at
    // R.id.svgaOnline and the later lookups never run.
    missingId: {
      id = R.id.ivAvatar;
      BorderAvatarImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.ivTopSignIc;
      ImageView ivTopSignIc = ViewBindings.findChildViewById(rootView, id);
      if (ivTopSignIc == null) {
        break missingId;
      }

      id = R.id.layoutAvatars;
      LoopScrollAvatar layoutAvatars = ViewBindings.findChildViewById(rootView, id);
      if (layoutAvatars == null) {
        break missingId;
      }

      // svgaOnline and svgaRp share a type but have separate ids, so each must exist on its own;
      // one cannot stand in for the other.
      id = R.id.svgaOnline;
      UiKitSVGAImageView svgaOnline = ViewBindings.findChildViewById(rootView, id);
      if (svgaOnline == null) {
        break missingId;
      }

      id = R.id.svgaRp;
      UiKitSVGAImageView svgaRp = ViewBindings.findChildViewById(rootView, id);
      if (svgaRp == null) {
        break missingId;
      }

      id = R.id.topSign;
      TextView topSign = ViewBindings.findChildViewById(rootView, id);
      if (topSign == null) {
        break missingId;
      }

      id = R.id.tvCountry;
      TextView tvCountry = ViewBindings.findChildViewById(rootView, id);
      if (tvCountry == null) {
        break missingId;
      }

      id = R.id.tvPersonCount;
      StateTextView tvPersonCount = ViewBindings.findChildViewById(rootView, id);
      if (tvPersonCount == null) {
        break missingId;
      }

      id = R.id.tvRoomLevel;
      TextView tvRoomLevel = ViewBindings.findChildViewById(rootView, id);
      if (tvRoomLevel == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root cast comes last, so a root that is not a StateConstraintLayout fails with
      // ClassCastException only after every child was found.
      return new ItemRoomListStyle3V2Binding((StateConstraintLayout) rootView, ivAvatar, ivTopSignIc, layoutAvatars, svgaOnline, svgaRp, topSign, tvCountry, tvPersonCount, tvRoomLevel, tvTitle);
    }
    // getResourceName turns the numeric id into its full resource name, so the message shows the
    // missing view's id name rather than a number; an id these resources do not know makes this
    // call throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
