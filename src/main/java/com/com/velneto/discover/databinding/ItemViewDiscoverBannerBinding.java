/*
 * Wraps item_view_discover_banner: a LinearLayout root and 44 child views of platform,
 * ConstraintLayout and app view classes. The inflate overloads build the tree without attaching
 * it, optionally add it to a parent, and pass the root to bind. bind finds each child by id in a
 * fixed order and breaks out at the first one absent; otherwise it hands all 44 to the private
 * constructor. A returned binding therefore holds every view, and each field keeps the reference
 * found once in bind.
 */
package com.com.velneto.discover.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.alrivio.business.moment.view.MomentCardHeaderView;
import com.alrivio.core.uikit.view.UiKitAvatarView;
import com.alrivio.core.uikit.view.UiKitSVGAImageView;
import com.alrivio.core.uikit.view.stateview.StateTextView;
import com.cydanix.R;
import com.cydanix.view.LoopScrollAvatar;
import com.velneto.discover.ui.AutoScrollViewPager;

/**
 * Binds R.layout.item_view_discover_banner: each field is a view of that layout, looked up by id once in bind.
 */
public final class ItemViewDiscoverBannerBinding implements ViewBinding {
  /**
   * Private, reached through getRoot; it is the view passed to bind, cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as plain View, so the layout may use any view class under this id, and only View members
   * are available without a cast.
   */
  @NonNull
  public final View avatarView;

  /**
   * badgeLayout, nameplateLayout and tagLayout are separate ConstraintLayouts. bind finds each by
   * its own id, so how they nest in the XML does not matter to this class.
   */
  @NonNull
  public final ConstraintLayout badgeLayout;

  @NonNull
  public final TextView cityText;

  @NonNull
  public final TextView countText;

  @NonNull
  public final ImageView coverImage;

  @NonNull
  public final TextView emojiNameText;

  @NonNull
  public final ImageView familyLevelImage;

  /**
   * flWealth is a FrameLayout separate from wealthIcon and wealthText; each of the three is found
   * by its own id.
   */
  @NonNull
  public final FrameLayout flWealth;

  @NonNull
  public final ImageView iconFive;

  @NonNull
  public final ImageView iconFour;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final ImageView iconOne;

  @NonNull
  public final ImageView iconThree;

  @NonNull
  public final ImageView iconTwo;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final ImageView imageOne;

  /**
   * Bound as a StateTextView despite its name; the element with this id must be that class or a
   * subclass, or bind throws ClassCastException.
   */
  @NonNull
  public final StateTextView infoLayout;

  /**
   * ivAvatar and ivRoomAvatar share the UiKitAvatarView type but come from different ids, so they
   * are two different views.
   */
  @NonNull
  public final UiKitAvatarView ivAvatar;

  @NonNull
  public final ImageView ivGameType;

  @NonNull
  public final ImageView ivPopular;

  @NonNull
  public final UiKitAvatarView ivRoomAvatar;

  @NonNull
  public final ImageView ivVip;

  @NonNull
  public final LinearLayout llLocationCity;

  /**
   * loopAvatar, momentCard and svgaImage are app view classes imported directly, so this binding
   * compiles only with those classes available.
   */
  @NonNull
  public final LoopScrollAvatar loopAvatar;

  @NonNull
  public final MomentCardHeaderView momentCard;

  /**
   * R ids are shared by all layouts of the app; what makes nameText here this layout's view is
   * that bind searches only below this root.
   */
  @NonNull
  public final TextView nameText;

  @NonNull
  public final ConstraintLayout nameplateLayout;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final ImageView roomIcon;

  @NonNull
  public final StateTextView stateText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final UiKitSVGAImageView svgaImage;

  @NonNull
  public final ConstraintLayout tagLayout;

  @NonNull
  public final TextView tagText;

  @NonNull
  public final TextView textFive;

  @NonNull
  public final TextView textFour;

  @NonNull
  public final TextView textOne;

  @NonNull
  public final TextView textTwo;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView tvGameName;

  @NonNull
  public final TextView tvSameCity;

  /**
   * The binding only holds this AutoScrollViewPager; nothing here sets an adapter or starts
   * scrolling.
   */
  @NonNull
  public final AutoScrollViewPager viewPager;

  @NonNull
  public final ImageView wealthIcon;

  @NonNull
  public final TextView wealthText;

  /**
   * Takes the root and all 44 children in lookup order. Many share a type (ImageView, TextView),
   * so two swapped arguments of one type still compile but bind the wrong views. To add a view,
   * add a field, a parameter here and a lookup block, all in matching order.
   */
  private ItemViewDiscoverBannerBinding(@NonNull LinearLayout rootView, @NonNull View avatarView, @NonNull ConstraintLayout badgeLayout, @NonNull TextView cityText, @NonNull TextView countText, @NonNull ImageView coverImage, @NonNull TextView emojiNameText, @NonNull ImageView familyLevelImage, @NonNull FrameLayout flWealth, @NonNull ImageView iconFive, @NonNull ImageView iconFour, @NonNull ImageView iconImage, @NonNull ImageView iconOne, @NonNull ImageView iconThree, @NonNull ImageView iconTwo, @NonNull ImageView iconView, @NonNull ImageView imageOne, @NonNull StateTextView infoLayout, @NonNull UiKitAvatarView ivAvatar, @NonNull ImageView ivGameType, @NonNull ImageView ivPopular, @NonNull UiKitAvatarView ivRoomAvatar, @NonNull ImageView ivVip, @NonNull LinearLayout llLocationCity, @NonNull LoopScrollAvatar loopAvatar, @NonNull MomentCardHeaderView momentCard, @NonNull TextView nameText, @NonNull ConstraintLayout nameplateLayout, @NonNull TextView priceText, @NonNull ImageView roomIcon, @NonNull StateTextView stateText, @NonNull TextView subtitleText, @NonNull UiKitSVGAImageView svgaImage, @NonNull ConstraintLayout tagLayout, @NonNull TextView tagText, @NonNull TextView textFive, @NonNull TextView textFour, @NonNull TextView textOne, @NonNull TextView textTwo, @NonNull TextView titleText, @NonNull TextView tvGameName, @NonNull TextView tvSameCity, @NonNull AutoScrollViewPager viewPager, @NonNull ImageView wealthIcon, @NonNull TextView wealthText) {
    this.rootView = rootView;
    this.avatarView = avatarView;
    this.badgeLayout = badgeLayout;
    this.cityText = cityText;
    this.countText = countText;
    this.coverImage = coverImage;
    this.emojiNameText = emojiNameText;
    this.familyLevelImage = familyLevelImage;
    this.flWealth = flWealth;
    this.iconFive = iconFive;
    this.iconFour = iconFour;
    this.iconImage = iconImage;
    this.iconOne = iconOne;
    this.iconThree = iconThree;
    this.iconTwo = iconTwo;
    this.iconView = iconView;
    this.imageOne = imageOne;
    this.infoLayout = infoLayout;
    this.ivAvatar = ivAvatar;
    this.ivGameType = ivGameType;
    this.ivPopular = ivPopular;
    this.ivRoomAvatar = ivRoomAvatar;
    this.ivVip = ivVip;
    this.llLocationCity = llLocationCity;
    this.loopAvatar = loopAvatar;
    this.momentCard = momentCard;
    this.nameText = nameText;
    this.nameplateLayout = nameplateLayout;
    this.priceText = priceText;
    this.roomIcon = roomIcon;
    this.stateText = stateText;
    this.subtitleText = subtitleText;
    this.svgaImage = svgaImage;
    this.tagLayout = tagLayout;
    this.tagText = tagText;
    this.textFive = textFive;
    this.textFour = textFour;
    this.textOne = textOne;
    this.textTwo = textTwo;
    this.titleText = titleText;
    this.tvGameName = tvGameName;
    this.tvSameCity = tvSameCity;
    this.viewPager = viewPager;
    this.wealthIcon = wealthIcon;
    this.wealthText = wealthText;
  }

  /**
   * Narrows ViewBinding's View return type to LinearLayout, so callers can use LinearLayout
   * members without casting.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemViewDiscoverBannerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's XML size attributes give no layout params, and
    // leaves the root for the caller to add to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewDiscoverBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, if given, only supplies layout params, since attaching is forced off here. The flag
    // is applied in the next step, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.item_view_discover_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Runs 44 searches of rootView's subtree, one per child; keep the binding for a root instead of
   * calling bind again on the same views.
   */
  @NonNull
  public static ItemViewDiscoverBannerBinding bind(@NonNull View rootView) {
    // The id of the view being looked up; the first one not found is named in the exception.
    int id;
    // Each lookup that finds nothing breaks out of this block to the throw below; only when all 44
    // are found is the return reached.
    missingId: {
      id = R.id.avatarView;
      // With View as the target type, this lookup can fail only by a missing id, never by a class
      // mismatch.
      View avatarView = ViewBindings.findChildViewById(rootView, id);
      if (avatarView == null) {
        break missingId;
      }

      id = R.id.badgeLayout;
      // Lookups run in the ASCII order of the id names, with uppercase before lowercase. A new id
      // goes where its name sorts, with the constructor and field order kept in step.
      ConstraintLayout badgeLayout = ViewBindings.findChildViewById(rootView, id);
      if (badgeLayout == null) {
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

      id = R.id.coverImage;
      ImageView coverImage = ViewBindings.findChildViewById(rootView, id);
      if (coverImage == null) {
        break missingId;
      }

      id = R.id.emojiNameText;
      TextView emojiNameText = ViewBindings.findChildViewById(rootView, id);
      if (emojiNameText == null) {
        break missingId;
      }

      id = R.id.familyLevelImage;
      ImageView familyLevelImage = ViewBindings.findChildViewById(rootView, id);
      if (familyLevelImage == null) {
        break missingId;
      }

      id = R.id.flWealth;
      // The cast is to FrameLayout, so any FrameLayout subclass under this id is accepted too.
      FrameLayout flWealth = ViewBindings.findChildViewById(rootView, id);
      if (flWealth == null) {
        break missingId;
      }

      id = R.id.iconFive;
      ImageView iconFive = ViewBindings.findChildViewById(rootView, id);
      if (iconFive == null) {
        break missingId;
      }

      id = R.id.iconFour;
      ImageView iconFour = ViewBindings.findChildViewById(rootView, id);
      if (iconFour == null) {
        break missingId;
      }

      id = R.id.iconImage;
      ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = R.id.iconOne;
      ImageView iconOne = ViewBindings.findChildViewById(rootView, id);
      if (iconOne == null) {
        break missingId;
      }

      id = R.id.iconThree;
      ImageView iconThree = ViewBindings.findChildViewById(rootView, id);
      if (iconThree == null) {
        break missingId;
      }

      id = R.id.iconTwo;
      ImageView iconTwo = ViewBindings.findChildViewById(rootView, id);
      if (iconTwo == null) {
        break missingId;
      }

      id = R.id.iconView;
      ImageView iconView = ViewBindings.findChildViewById(rootView, id);
      if (iconView == null) {
        break missingId;
      }

      id = R.id.imageOne;
      ImageView imageOne = ViewBindings.findChildViewById(rootView, id);
      if (imageOne == null) {
        break missingId;
      }

      id = R.id.infoLayout;
      // findChildViewById is generic and unchecked, so the StateTextView cast happens at this
      // assignment. A plain TextView under this id throws ClassCastException here rather than the
      // missing-id error.
      StateTextView infoLayout = ViewBindings.findChildViewById(rootView, id);
      if (infoLayout == null) {
        break missingId;
      }

      id = R.id.ivAvatar;
      UiKitAvatarView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.ivGameType;
      ImageView ivGameType = ViewBindings.findChildViewById(rootView, id);
      if (ivGameType == null) {
        break missingId;
      }

      id = R.id.ivPopular;
      ImageView ivPopular = ViewBindings.findChildViewById(rootView, id);
      if (ivPopular == null) {
        break missingId;
      }

      id = R.id.ivRoomAvatar;
      // Searched from rootView again, not from within ivAvatar; every lookup starts over at the
      // root's children.
      UiKitAvatarView ivRoomAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivRoomAvatar == null) {
        break missingId;
      }

      id = R.id.ivVip;
      ImageView ivVip = ViewBindings.findChildViewById(rootView, id);
      if (ivVip == null) {
        break missingId;
      }

      id = R.id.llLocationCity;
      LinearLayout llLocationCity = ViewBindings.findChildViewById(rootView, id);
      if (llLocationCity == null) {
        break missingId;
      }

      id = R.id.loopAvatar;
      // As with every typed lookup, the assignment casts to LoopScrollAvatar, so another class
      // under this id fails with ClassCastException.
      LoopScrollAvatar loopAvatar = ViewBindings.findChildViewById(rootView, id);
      if (loopAvatar == null) {
        break missingId;
      }

      id = R.id.momentCard;
      MomentCardHeaderView momentCard = ViewBindings.findChildViewById(rootView, id);
      if (momentCard == null) {
        break missingId;
      }

      id = R.id.nameText;
      // nameText is looked up before nameplateLayout because uppercase T sorts before lowercase p.
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.nameplateLayout;
      ConstraintLayout nameplateLayout = ViewBindings.findChildViewById(rootView, id);
      if (nameplateLayout == null) {
        break missingId;
      }

      id = R.id.priceText;
      TextView priceText = ViewBindings.findChildViewById(rootView, id);
      if (priceText == null) {
        break missingId;
      }

      id = R.id.roomIcon;
      ImageView roomIcon = ViewBindings.findChildViewById(rootView, id);
      if (roomIcon == null) {
        break missingId;
      }

      id = R.id.stateText;
      StateTextView stateText = ViewBindings.findChildViewById(rootView, id);
      if (stateText == null) {
        break missingId;
      }

      id = R.id.subtitleText;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.svgaImage;
      UiKitSVGAImageView svgaImage = ViewBindings.findChildViewById(rootView, id);
      if (svgaImage == null) {
        break missingId;
      }

      // tagLayout comes before tagText because uppercase L sorts before uppercase T.
      id = R.id.tagLayout;
      ConstraintLayout tagLayout = ViewBindings.findChildViewById(rootView, id);
      if (tagLayout == null) {
        break missingId;
      }

      id = R.id.tagText;
      TextView tagText = ViewBindings.findChildViewById(rootView, id);
      if (tagText == null) {
        break missingId;
      }

      id = R.id.textFive;
      TextView textFive = ViewBindings.findChildViewById(rootView, id);
      if (textFive == null) {
        break missingId;
      }

      id = R.id.textFour;
      TextView textFour = ViewBindings.findChildViewById(rootView, id);
      if (textFour == null) {
        break missingId;
      }

      id = R.id.textOne;
      TextView textOne = ViewBindings.findChildViewById(rootView, id);
      if (textOne == null) {
        break missingId;
      }

      id = R.id.textTwo;
      TextView textTwo = ViewBindings.findChildViewById(rootView, id);
      if (textTwo == null) {
        break missingId;
      }

      id = R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.tvGameName;
      TextView tvGameName = ViewBindings.findChildViewById(rootView, id);
      if (tvGameName == null) {
        break missingId;
      }

      id = R.id.tvSameCity;
      TextView tvSameCity = ViewBindings.findChildViewById(rootView, id);
      if (tvSameCity == null) {
        break missingId;
      }

      id = R.id.viewPager;
      // If two views under the root carried this id, findChildViewById would return the first one
      // its tree walk reaches, and the other would stay unbound.
      AutoScrollViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      id = R.id.wealthIcon;
      ImageView wealthIcon = ViewBindings.findChildViewById(rootView, id);
      if (wealthIcon == null) {
        break missingId;
      }

      id = R.id.wealthText;
      // The last lookup; passing it means all 44 children are non-null, which the @NonNull
      // annotations on the fields state.
      TextView wealthText = ViewBindings.findChildViewById(rootView, id);
      if (wealthText == null) {
        break missingId;
      }

      // The root cast comes after every lookup; a root that is not a LinearLayout passes them all
      // and then throws ClassCastException here.
      return new ItemViewDiscoverBannerBinding((LinearLayout) rootView, avatarView, badgeLayout, cityText, countText, coverImage, emojiNameText, familyLevelImage, flWealth, iconFive, iconFour, iconImage, iconOne, iconThree, iconTwo, iconView, imageOne, infoLayout, ivAvatar, ivGameType, ivPopular, ivRoomAvatar, ivVip, llLocationCity, loopAvatar, momentCard, nameText, nameplateLayout, priceText, roomIcon, stateText, subtitleText, svgaImage, tagLayout, tagText, textFive, textFour, textOne, textTwo, titleText, tvGameName, tvSameCity, viewPager, wealthIcon, wealthText);
    }
    // id still holds the value from the failed lookup, e.g. R.id.wealthText when only that view is
    // missing, and getResourceName turns it into its package:id/wealthText form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
