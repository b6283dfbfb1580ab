/*
 * Wraps the sixteen child views of a room list row whose root is a StateConstraintLayout, so
 * callers can set text and images without searching the tree themselves. Either inflate overload
 * builds the tree from R.layout.item_room_list_style2 and passes its root to bind. bind looks up
 * each child by id in declaration order and either calls the private constructor or throws a
 * NullPointerException naming the first missing id.
 */
package com.cydanix.feature.echo.echo_api.databinding;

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
import com.alrivio.core.uikit.view.TagLayout;
import com.alrivio.core.uikit.view.UiKitAvatarView;
import com.alrivio.core.uikit.view.UiKitSVGAImageView;
import com.alrivio.core.uikit.view.stateview.StateConstraintLayout;
import com.alrivio.core.uikit.view.stateview.StateTextView;
import com.cydanix.R;

/**
 * Binds R.layout.item_room_list_style2: each field is a view of that layout, looked up by id once in bind.
 */
public final class ItemRoomListStyle2Binding implements ViewBinding {
  /**
   * Private unlike the other fields; callers reach the root only through getRoot.
   */
  @NonNull
  private final StateConstraintLayout rootView;

  @NonNull
  public final StateTextView ageText;

  @NonNull
  public final TextView cityText;

  @NonNull
  public final TextView countText;

  @NonNull
  public final ImageView iconImage1;

  /**
   * Declared and looked up as a TextView despite its name; a view of another type at that id
   * raises ClassCastException in bind.
   */
  @NonNull
  public final TextView iconImage2;

  @NonNull
  public final ImageView iconImage3;

  @NonNull
  public final ImageView iconImage4;

  @NonNull
  public final ImageView ivFire;

  @NonNull
  public final UiKitAvatarView ivRoomAvatar;

  @NonNull
  public final LinearLayout llLocationCity;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView nicknameText;

  @NonNull
  public final ConstraintLayout rightLayout;

  @NonNull
  public final StateTextView stvLevel;

  @NonNull
  public final UiKitSVGAImageView svgaImage;

  @NonNull
  public final TagLayout tvRoomType;

  /**
   * Private, so bind is the only way to build one, and each looked-up field has passed its null
   * check there.
   */
  private ItemRoomListStyle2Binding(@NonNull StateConstraintLayout rootView, @NonNull StateTextView ageText, @NonNull TextView cityText, @NonNull TextView countText, @NonNull ImageView iconImage1, @NonNull TextView iconImage2, @NonNull ImageView iconImage3, @NonNull ImageView iconImage4, @NonNull ImageView ivFire, @NonNull UiKitAvatarView ivRoomAvatar, @NonNull LinearLayout llLocationCity, @NonNull TextView nameText, @NonNull TextView nicknameText, @NonNull ConstraintLayout rightLayout, @NonNull StateTextView stvLevel, @NonNull UiKitSVGAImageView svgaImage, @NonNull TagLayout tvRoomType) {
    this.rootView = rootView;
    this.ageText = ageText;
    this.cityText = cityText;
    this.countText = countText;
    this.iconImage1 = iconImage1;
    this.iconImage2 = iconImage2;
    this.iconImage3 = iconImage3;
    this.iconImage4 = iconImage4;
    this.ivFire = ivFire;
    this.ivRoomAvatar = ivRoomAvatar;
    this.llLocationCity = llLocationCity;
    this.nameText = nameText;
    this.nicknameText = nicknameText;
    this.rightLayout = rightLayout;
    this.stvLevel = stvLevel;
    this.svgaImage = svgaImage;
    this.tvRoomType = tvRoomType;
  }

  @Override
  @NonNull
  public StateConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is not
   * attached, leaving the caller to add it.
   */
  @NonNull
  public static ItemRoomListStyle2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRoomListStyle2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent supplies layout params only; attachToRoot is false so the inflater returns the row
    // root, which bind must receive.
    View root = inflater.inflate(R.layout.item_room_list_style2, parent, false);
    // Attaching is done by hand; with attachToParent true a null parent makes addView throw a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRoomListStyle2Binding bind(@NonNull View rootView) {
    // The id of the view being looked up; the first one not found is named in the exception.
    int id;
    // Any break leaves this block and skips the constructor call, so a binding is never returned
    // with a null view; the first missing id stops all later lookups.
    missingId: {
      id = R.id.ageText;
      StateTextView ageText = ViewBindings.findChildViewById(rootView, id);
      if (ageText == null) {
        break missingId;
      }

      id = R.id.cityText;
      TextView cityText = ViewBindings.findChildViewById(rootView, id);
      if (cityText == null) {
        break missingId;
      }

      id = R.id.countText;
      TextView countText = ViewBindings.findChildViewById(rootView, id);
      if (countText == null) {
        break missingId;
      }

      id = R.id.iconImage1;
      ImageView iconImage1 = ViewBindings.findChildViewById(rootView, id);
      if (iconImage1 == null) {
        break missingId;
      }

      id = R.id.iconImage2;
      TextView iconImage2 = ViewBindings.findChildViewById(rootView, id);
      if (iconImage2 == null) {
        break missingId;
      }

      id = R.id.iconImage3;
      ImageView iconImage3 = ViewBindings.findChildViewById(rootView, id);
      if (iconImage3 == null) {
        break missingId;
      }

      id = R.id.iconImage4;
      ImageView iconImage4 = ViewBindings.findChildViewById(rootView, id);
      if (iconImage4 == null) {
        break missingId;
      }

      id = R.id.ivFire;
      ImageView ivFire = ViewBindings.findChildViewById(rootView, id);
      if (ivFire == null) {
        break missingId;
      }

      id = R.id.ivRoomAvatar;
      UiKitAvatarView ivRoomAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivRoomAvatar == null) {
        break missingId;
      }

      id = R.id.llLocationCity;
      LinearLayout llLocationCity = ViewBindings.findChildViewById(rootView, id);
      if (llLocationCity == null) {
        break missingId;
      }

      id = R.id.nameText;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.nicknameText;
      TextView nicknameText = ViewBindings.findChildViewById(rootView, id);
      if (nicknameText == null) {
        break missingId;
      }

      id = R.id.rightLayout;
      ConstraintLayout rightLayout = ViewBindings.findChildViewById(rootView, id);
      if (rightLayout == null) {
        break missingId;
      }

      id = R.id.stvLevel;
      StateTextView stvLevel = ViewBindings.findChildViewById(rootView, id);
      if (stvLevel == null) {
        break missingId;
      }

      id = R.id.svgaImage;
      UiKitSVGAImageView svgaImage = ViewBindings.findChildViewById(rootView, id);
      if (svgaImage == null) {
        break missingId;
      }

      // Last lookup; getting past this check means all sixteen children were found.
      id = R.id.tvRoomType;
      TagLayout tvRoomType = ViewBindings.findChildViewById(rootView, id);
      if (tvRoomType == null) {
        break missingId;
      }

      // The root must be a StateConstraintLayout or this cast throws ClassCastException even
      // though every child was found.
      return new ItemRoomListStyle2Binding((StateConstraintLayout) rootView, ageText, cityText, countText, iconImage1, iconImage2, iconImage3, iconImage4, ivFire, ivRoomAvatar, llLocationCity, nameText, nicknameText, rightLayout, stvLevel, svgaImage, tvRoomType);
    }
    // If ivFire is the first view absent, id still holds R.id.ivFire here and the message ends in
    // id/ivFire; views after it were never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
