/*
 * Holds typed references to the thirty-nine child views of the layout
 * preheat_activity_room_list_item, which sit under its LinearLayout root. These include custom
 * views such as RoomListBannerView, RoomListPreheatBannerView, RoomListRankBannerView,
 * LoopScrollAvatar and TagLayout. Instances come only from bind, which both inflate overloads call
 * on the freshly inflated root. bind looks the views up one by one in a fixed order and builds the
 * binding only when all thirty-nine exist; the first missing one ends the search and is named in a
 * NullPointerException.
 */
package com.velneto.preheat.activity.databinding;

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
import com.alrivio.core.uikit.view.UiKitSVGAImageView;
import com.alrivio.core.uikit.view.stateview.StateTextView;
import com.cydanix.R;
import com.cydanix.ads.view.RoomListBannerView;
import com.cydanix.view.LoopScrollAvatar;
import com.fennevik.rank_list.banner.RoomListRankBannerView;
import com.velneto.preheat.activity.banner.RoomListPreheatBannerView;

/**
 * Binds R.layout.preheat_activity_room_list_item: each field is a view of that layout, looked up by id once in bind.
 */
public final class PreheatActivityRoomListItemBinding implements ViewBinding {
  /**
   * Distinct from itemRootView and clBannerItemRoot: this is the LinearLayout bind was given,
   * while those two are views found by id beneath it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final StateTextView ageText;

  @NonNull
  public final RoomListBannerView bannerView;

  @NonNull
  public final TextView btnSubscribe;

  @NonNull
  public final TextView cityText;

  @NonNull
  public final ConstraintLayout clBannerItemRoot;

  @NonNull
  public final TextView countText;

  /**
   * Typed as plain View, so a view of any class with this id satisfies the lookup; only its
   * absence makes bind fail.
   */
  @NonNull
  public final View gpkFlag;

  @NonNull
  public final ImageView iconImage1;

  /**
   * Declared as TextView, unlike iconImage1, iconImage3 and iconImage4; the layout's view with id
   * iconImage2 must therefore be a TextView or subclass, or bind throws ClassCastException.
   */
  @NonNull
  public final TextView iconImage2;

  @NonNull
  public final ImageView iconImage3;

  @NonNull
  public final ImageView iconImage4;

  /**
   * Also typed as View; like every field here, it is a descendant of rootView and never rootView
   * itself, since the lookup searches only below the root.
   */
  @NonNull
  public final View itemRootView;

  @NonNull
  public final ImageView ivRoomAvatar;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivFire;

  @NonNull
  public final ImageView ivTopSignIc;

  /**
   * A LoopScrollAvatar from the com.cydanix.view package; bind requires it like every other field,
   * so a layout without this id cannot be bound here.
   */
  @NonNull
  public final LoopScrollAvatar layoutAvatars;

  /**
   * Looked up as a StateTextView, the same class as ageText, stvLevel and tvPersonCount.
   */
  @NonNull
  public final StateTextView llBorder;

  @NonNull
  public final LinearLayout llLocationCity;

  @NonNull
  public final TextView nameText;

  /**
   * RoomListPreheatBannerView comes from this package's banner subpackage, while bannerView and
   * rankBanner come from other packages; all three must be present for bind to succeed.
   */
  @NonNull
  public final RoomListPreheatBannerView preheatBanner;

  @NonNull
  public final RoomListRankBannerView rankBanner;

  @NonNull
  public final ConstraintLayout rightLayout;

  @NonNull
  public final StateTextView stvLevel;

  @NonNull
  public final UiKitSVGAImageView svgaImage;

  @NonNull
  public final UiKitSVGAImageView svgaOngoing;

  @NonNull
  public final UiKitSVGAImageView svgaOnline;

  /**
   * One of four UiKitSVGAImageView fields, with svgaImage, svgaOngoing and svgaOnline; each id is
   * checked separately, so each must be present.
   */
  @NonNull
  public final UiKitSVGAImageView svgaRp;

  @NonNull
  public final TextView topSign;

  @NonNull
  public final TextView tvActivityDesc;

  @NonNull
  public final TextView tvActivityName;

  @NonNull
  public final TextView tvCountry;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvOngoing;

  @NonNull
  public final StateTextView tvPersonCount;

  @NonNull
  public final TextView tvRoomLevel;

  /**
   * A TagLayout rather than a TextView; the lookup casts to TagLayout, so a plain TextView with
   * this id would throw ClassCastException in bind.
   */
  @NonNull
  public final TagLayout tvRoomType;

  @NonNull
  public final TextView tvSubscribeCount;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private and called only from bind; the forty arguments, root first, follow the field order
   * exactly, and each has already been checked for null.
   */
  private PreheatActivityRoomListItemBinding(@NonNull LinearLayout rootView, @NonNull StateTextView ageText, @NonNull RoomListBannerView bannerView, @NonNull TextView btnSubscribe, @NonNull TextView cityText, @NonNull ConstraintLayout clBannerItemRoot, @NonNull TextView countText, @NonNull View gpkFlag, @NonNull ImageView iconImage1, @NonNull TextView iconImage2, @NonNull ImageView iconImage3, @NonNull ImageView iconImage4, @NonNull View itemRootView, @NonNull ImageView ivRoomAvatar, @NonNull ImageView ivBg, @NonNull ImageView ivFire, @NonNull ImageView ivTopSignIc, @NonNull LoopScrollAvatar layoutAvatars, @NonNull StateTextView llBorder, @NonNull LinearLayout llLocationCity, @NonNull TextView nameText, @NonNull RoomListPreheatBannerView preheatBanner, @NonNull RoomListRankBannerView rankBanner, @NonNull ConstraintLayout rightLayout, @NonNull StateTextView stvLevel, @NonNull UiKitSVGAImageView svgaImage, @NonNull UiKitSVGAImageView svgaOngoing, @NonNull UiKitSVGAImageView svgaOnline, @NonNull UiKitSVGAImageView svgaRp, @NonNull TextView topSign, @NonNull TextView tvActivityDesc, @NonNull TextView tvActivityName, @NonNull TextView tvCountry, @NonNull TextView tvDate, @NonNull TextView tvOngoing, @NonNull StateTextView tvPersonCount, @NonNull TextView tvRoomLevel, @NonNull TagLayout tvRoomType, @NonNull TextView tvSubscribeCount, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ageText = ageText;
    this.bannerView = bannerView;
    this.btnSubscribe = btnSubscribe;
    this.cityText = cityText;
    this.clBannerItemRoot = clBannerItemRoot;
    this.countText = countText;
    this.gpkFlag = gpkFlag;
    this.iconImage1 = iconImage1;
    this.iconImage2 = iconImage2;
    this.iconImage3 = iconImage3;
    this.iconImage4 = iconImage4;
    this.itemRootView = itemRootView;
    this.ivRoomAvatar = ivRoomAvatar;
    this.ivBg = ivBg;
    this.ivFire = ivFire;
    this.ivTopSignIc = ivTopSignIc;
    this.layoutAvatars = layoutAvatars;
    this.llBorder = llBorder;
    this.llLocationCity = llLocationCity;
    this.nameText = nameText;
    this.preheatBanner = preheatBanner;
    this.rankBanner = rankBanner;
    this.rightLayout = rightLayout;
    this.stvLevel = stvLevel;
    this.svgaImage = svgaImage;
    this.svgaOngoing = svgaOngoing;
    this.svgaOnline = svgaOnline;
    this.svgaRp = svgaRp;
    this.topSign = topSign;
    this.tvActivityDesc = tvActivityDesc;
    this.tvActivityName = tvActivityName;
    this.tvCountry = tvCountry;
    this.tvDate = tvDate;
    this.tvOngoing = tvOngoing;
    this.tvPersonCount = tvPersonCount;
    this.tvRoomLevel = tvRoomLevel;
    this.tvRoomType = tvRoomType;
    this.tvSubscribeCount = tvSubscribeCount;
    this.tvTitle = tvTitle;
  }

  /**
   * Returns the root as LinearLayout, the same object bind cast and stored, not any of the child
   * containers found by id.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Equivalent to inflate(inflater, null, false); without a parent, the root's layout width and
   * height from the XML are not turned into layout params at inflation time.
   */
  @NonNull
  public static PreheatActivityRoomListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing a parent with attachToParent false lets the parent's layout params apply to the root
   * while leaving attachment to the caller; attachToParent true requires a non-null parent.
   */
  @NonNull
  public static PreheatActivityRoomListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false here because with true the inflater would return the parent,
    // and bind would then search and cast the wrong view.
    View root = inflater.inflate(R.layout.preheat_activity_room_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so a missing view throws while the root is already in parent.
    return bind(root);
  }

  /**
   * Accepts any root that is itself a LinearLayout and whose descendants carry all thirty-nine
   * ids; each lookup starts again from the root.
   */
  @NonNull
  public static PreheatActivityRoomListItemBinding bind(@NonNull View rootView) {
    // The id of the view being looked up; the first one not found is named in the exception.
    int id;
    // Every break jumps past the return to the code after this block, with id left at the lookup
    // that failed.
    missingId: {
      id = R.id.ageText;
      StateTextView ageText = ViewBindings.findChildViewById(rootView, id);
      if (ageText == null) {
        break missingId;
      }

      id = R.id.bannerView;
      RoomListBannerView bannerView = ViewBindings.findChildViewById(rootView, id);
      if (bannerView == null) {
        break missingId;
      }

      id = R.id.btnSubscribe;
      TextView btnSubscribe = ViewBindings.findChildViewById(rootView, id);
      if (btnSubscribe == null) {
        break missingId;
      }

      id = R.id.cityText;
      TextView cityText = ViewBindings.findChildViewById(rootView, id);
      if (cityText == null) {
        break missingId;
      }

      id = R.id.clBannerItemRoot;
      ConstraintLayout clBannerItemRoot = ViewBindings.findChildViewById(rootView, id);
      if (clBannerItemRoot == null) {
        break missingId;
      }

      id = R.id.countText;
      TextView countText = ViewBindings.findChildViewById(rootView, id);
      if (countText == null) {
        break missingId;
      }

      id = R.id.gpkFlag;
      View gpkFlag = ViewBindings.findChildViewById(rootView, id);
      if (gpkFlag == null) {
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

      id = R.id.itemRootView;
      View itemRootView = ViewBindings.findChildViewById(rootView, id);
      if (itemRootView == null) {
        break missingId;
      }

      // Searched before ivBg although it sorts after it by name: the order of these lookups, not
      // the alphabet, decides which id is reported when several are missing, so with ivRoomAvatar
      // and ivBg both absent the message names ivRoomAvatar.
      id = R.id.ivRoomAvatar;
      ImageView ivRoomAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivRoomAvatar == null) {
        break missingId;
      }

      id = R.id.ivBg;
      ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.ivFire;
      ImageView ivFire = ViewBindings.findChildViewById(rootView, id);
      if (ivFire == null) {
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

      id = R.id.llBorder;
      StateTextView llBorder = ViewBindings.findChildViewById(rootView, id);
      if (llBorder == null) {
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

      // If preheatBanner were absent, the exception would name it and the remaining lookups,
      // rankBanner through tvTitle, would not run.
      id = R.id.preheatBanner;
      RoomListPreheatBannerView preheatBanner = ViewBindings.findChildViewById(rootView, id);
      if (preheatBanner == null) {
        break missingId;
      }

      id = R.id.rankBanner;
      RoomListRankBannerView rankBanner = ViewBindings.findChildViewById(rootView, id);
      if (rankBanner == null) {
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

      id = R.id.svgaOngoing;
      UiKitSVGAImageView svgaOngoing = ViewBindings.findChildViewById(rootView, id);
      if (svgaOngoing == null) {
        break missingId;
      }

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

      id = R.id.tvActivityDesc;
      TextView tvActivityDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityDesc == null) {
        break missingId;
      }

      id = R.id.tvActivityName;
      TextView tvActivityName = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityName == null) {
        break missingId;
      }

      id = R.id.tvCountry;
      TextView tvCountry = ViewBindings.findChildViewById(rootView, id);
      if (tvCountry == null) {
        break missingId;
      }

      id = R.id.tvDate;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvOngoing;
      TextView tvOngoing = ViewBindings.findChildViewById(rootView, id);
      if (tvOngoing == null) {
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

      id = R.id.tvRoomType;
      TagLayout tvRoomType = ViewBindings.findChildViewById(rootView, id);
      if (tvRoomType == null) {
        break missingId;
      }

      id = R.id.tvSubscribeCount;
      TextView tvSubscribeCount = ViewBindings.findChildViewById(rootView, id);
      if (tvSubscribeCount == null) {
        break missingId;
      }

      // Last lookup; reaching the return below means all thirty-nine ids were found.
      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root cast is the final check; a root that is not a LinearLayout throws
      // ClassCastException only here, after every child lookup has succeeded.
      return new PreheatActivityRoomListItemBinding((LinearLayout) rootView, ageText, bannerView, btnSubscribe, cityText, clBannerItemRoot, countText, gpkFlag, iconImage1, iconImage2, iconImage3, iconImage4, itemRootView, ivRoomAvatar, ivBg, ivFire, ivTopSignIc, layoutAvatars, llBorder, llLocationCity, nameText, preheatBanner, rankBanner, rightLayout, stvLevel, svgaImage, svgaOngoing, svgaOnline, svgaRp, topSign, tvActivityDesc, tvActivityName, tvCountry, tvDate, tvOngoing, tvPersonCount, tvRoomLevel, tvRoomType, tvSubscribeCount, tvTitle);
    }
    // Produces a name of the form package:id/entry, for example ending in id/tvDate when tvDate
    // was the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    // Failures surface as a NullPointerException with this message, never as a binding with a null
    // field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
