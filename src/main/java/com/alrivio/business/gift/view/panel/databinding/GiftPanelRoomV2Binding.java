/*
 * Wraps the room gift panel layout. inflate builds the view tree, may add it to a parent, and
 * passes the root to bind. bind finds each required child by id and stores it in a final field, so
 * callers reach the buttons, amount labels, member panels, tab list, pager and stubs without
 * repeated lookups. An instance is created only when every id resolves and the root is a
 * LinearLayout; otherwise bind throws. Fields never change after construction, so a binding stays
 * tied to the one view tree it was bound to.
 */
package com.alrivio.business.gift.view.panel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;
import com.alrivio.business.gift.view.panel.memberpanel.GiftCpBoxBannerView;
import com.alrivio.business.gift.view.panel.memberpanel.GiftMemberPViewNew;
import com.alrivio.business.gift.view.panel.memberpanel.GiftWealthLevelView;
import com.alrivio.business.gift.view.panel.memberpanel.GiftZalvoNorBannerView;
import com.alrivio.business.gift.view.panel.memberpanel.JalleRaView;
import com.cydanix.R;

/**
 * Binds R.layout.gift_panel_room_v2: each field is a view of that layout, looked up by id once in bind.
 */
public final class GiftPanelRoomV2Binding implements ViewBinding {
  /**
   * Held privately and exposed only through getRoot; it is the same view passed to bind, cast to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView buyRoseBtn;

  @NonNull
  public final TextView buySilverBtn;

  /**
   * Typed as plain View, so bind accepts any view class under this id, and callers must cast to
   * use anything beyond View methods.
   */
  @NonNull
  public final View garteViaView;

  @NonNull
  public final GiftCpBoxBannerView giftCpBoxBanner;

  @NonNull
  public final TextView giftNum;

  @NonNull
  public final GiftZalvoNorBannerView giftZalvoNorBanner;

  /**
   * A ConstraintLayout Group: setting its visibility applies to every view it references, so it
   * shows or hides several views with one call.
   */
  @NonNull
  public final Group goldCoinGroup;

  @NonNull
  public final JalleRaView jalleRaView;

  /**
   * Keeps pointing at the stub after it is inflated. A ViewStub removes itself from its parent on
   * inflate, so a second inflate call throws, and the inflated content must be reached through the
   * View that inflate returns.
   */
  @NonNull
  public final ViewStub luckyJalleRaStub;

  /**
   * memberPanel and memberPanelNew share the type GiftMemberPViewNew but are separate views with
   * separate ids, so code must pick the right field.
   */
  @NonNull
  public final GiftMemberPViewNew memberPanel;

  @NonNull
  public final GiftMemberPViewNew memberPanelNew;

  @NonNull
  public final ImageView pieceHintIcon;

  @NonNull
  public final android.widget.TextView roseAmount;

  @NonNull
  public final android.widget.TextView sendGift;

  @NonNull
  public final android.widget.TextView silverCoinAmount;

  @NonNull
  public final Group silverCoinGroup;

  /**
   * Same one-shot inflate rule as luckyJalleRaStub.
   */
  @NonNull
  public final ViewStub superLottoStub;

  @NonNull
  public final RecyclerView tabRecyclerView;

  @NonNull
  public final ViewPager2 viewPager;

  @NonNull
  public final GiftWealthLevelView wealthLevelView;

  private GiftPanelRoomV2Binding(@NonNull LinearLayout rootView, @NonNull TextView buyRoseBtn, @NonNull TextView buySilverBtn, @NonNull View garteViaView, @NonNull GiftCpBoxBannerView giftCpBoxBanner, @NonNull TextView giftNum, @NonNull GiftZalvoNorBannerView giftZalvoNorBanner, @NonNull Group goldCoinGroup, @NonNull JalleRaView jalleRaView, @NonNull ViewStub luckyJalleRaStub, @NonNull GiftMemberPViewNew memberPanel, @NonNull GiftMemberPViewNew memberPanelNew, @NonNull ImageView pieceHintIcon, @NonNull android.widget.TextView roseAmount, @NonNull android.widget.TextView sendGift, @NonNull android.widget.TextView silverCoinAmount, @NonNull Group silverCoinGroup, @NonNull ViewStub superLottoStub, @NonNull RecyclerView tabRecyclerView, @NonNull ViewPager2 viewPager, @NonNull GiftWealthLevelView wealthLevelView) {
    this.rootView = rootView;
    this.buyRoseBtn = buyRoseBtn;
    this.buySilverBtn = buySilverBtn;
    this.garteViaView = garteViaView;
    this.giftCpBoxBanner = giftCpBoxBanner;
    this.giftNum = giftNum;
    this.giftZalvoNorBanner = giftZalvoNorBanner;
    this.goldCoinGroup = goldCoinGroup;
    this.jalleRaView = jalleRaView;
    this.luckyJalleRaStub = luckyJalleRaStub;
    this.memberPanel = memberPanel;
    this.memberPanelNew = memberPanelNew;
    this.pieceHintIcon = pieceHintIcon;
    this.roseAmount = roseAmount;
    this.sendGift = sendGift;
    this.silverCoinAmount = silverCoinAmount;
    this.silverCoinGroup = silverCoinGroup;
    this.superLottoStub = superLottoStub;
    this.tabRecyclerView = tabRecyclerView;
    this.viewPager = viewPager;
    this.wealthLevelView = wealthLevelView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns LinearLayout rather than View, a covariant override of ViewBinding.getRoot, so
    // callers get the concrete root type without a cast.
    return rootView;
  }

  @NonNull
  public static GiftPanelRoomV2Binding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater builds no layout params for the root, so the root's own
    // layout_ attributes are not applied until it is added somewhere with params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GiftPanelRoomV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when a parent is given. The parent is still used to build the root's
    // layout params, and inflate returns the new root itself rather than the parent, which is what
    // bind needs. Adding it afterwards gives the same attachment as inflating with true.
    View root = inflater.inflate(R.layout.gift_panel_room_v2, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView, so if it throws, the root stays added to parent.
    return bind(root);
  }

  /**
   * Looks the ids up under rootView in field order and returns a binding only if all are found.
   * rootView must also be a LinearLayout, or the final cast throws ClassCastException.
   */
  @NonNull
  public static GiftPanelRoomV2Binding bind(@NonNull View rootView) {
    // The id of the view being looked up; the first one not found is named in the exception.
    int id;
    // A failed lookup breaks out of this block, skipping the return and falling to the throw with
    // id still set to that lookup's id. Example: if giftNum and sendGift are both absent, the
    // search stops at giftNum, and only giftNum is named.
    missingId: {
      id = R.id.buyRoseBtn;
      // The generic result takes the local's declared type. A view with this id but an
      // incompatible class therefore fails with ClassCastException at this assignment, instead of
      // yielding null.
      TextView buyRoseBtn = ViewBindings.findChildViewById(rootView, id);
      if (buyRoseBtn == null) {
        break missingId;
      }

      id = R.id.buySilverBtn;
      TextView buySilverBtn = ViewBindings.findChildViewById(rootView, id);
      if (buySilverBtn == null) {
        break missingId;
      }

      id = R.id.garteViaView;
      // Requested as View, so this step checks only that the id is present, not the view's class.
      View garteViaView = ViewBindings.findChildViewById(rootView, id);
      if (garteViaView == null) {
        break missingId;
      }

      id = R.id.giftCpBoxBanner;
      GiftCpBoxBannerView giftCpBoxBanner = ViewBindings.findChildViewById(rootView, id);
      if (giftCpBoxBanner == null) {
        break missingId;
      }

      id = R.id.giftNum;
      TextView giftNum = ViewBindings.findChildViewById(rootView, id);
      if (giftNum == null) {
        break missingId;
      }

      id = R.id.giftZalvoNorBanner;
      GiftZalvoNorBannerView giftZalvoNorBanner = ViewBindings.findChildViewById(rootView, id);
      if (giftZalvoNorBanner == null) {
        break missingId;
      }

      id = R.id.goldCoinGroup;
      Group goldCoinGroup = ViewBindings.findChildViewById(rootView, id);
      if (goldCoinGroup == null) {
        break missingId;
      }

      id = R.id.jalleRaView;
      JalleRaView jalleRaView = ViewBindings.findChildViewById(rootView, id);
      if (jalleRaView == null) {
        break missingId;
      }

      id = R.id.luckyJalleRaStub;
      ViewStub luckyJalleRaStub = ViewBindings.findChildViewById(rootView, id);
      if (luckyJalleRaStub == null) {
        break missingId;
      }

      id = R.id.memberPanel;
      GiftMemberPViewNew memberPanel = ViewBindings.findChildViewById(rootView, id);
      if (memberPanel == null) {
        break missingId;
      }

      id = R.id.memberPanelNew;
      GiftMemberPViewNew memberPanelNew = ViewBindings.findChildViewById(rootView, id);
      if (memberPanelNew == null) {
        break missingId;
      }

      id = R.id.pieceHintIcon;
      ImageView pieceHintIcon = ViewBindings.findChildViewById(rootView, id);
      if (pieceHintIcon == null) {
        break missingId;
      }

      id = R.id.roseAmount;
      android.widget.TextView roseAmount = ViewBindings.findChildViewById(rootView, id);
      if (roseAmount == null) {
        break missingId;
      }

      id = R.id.sendGift;
      android.widget.TextView sendGift = ViewBindings.findChildViewById(rootView, id);
      if (sendGift == null) {
        break missingId;
      }

      id = R.id.silverCoinAmount;
      android.widget.TextView silverCoinAmount = ViewBindings.findChildViewById(rootView, id);
      if (silverCoinAmount == null) {
        break missingId;
      }

      id = R.id.silverCoinGroup;
      Group silverCoinGroup = ViewBindings.findChildViewById(rootView, id);
      if (silverCoinGroup == null) {
        break missingId;
      }

      id = R.id.superLottoStub;
      ViewStub superLottoStub = ViewBindings.findChildViewById(rootView, id);
      if (superLottoStub == null) {
        break missingId;
      }

      id = R.id.tabRecyclerView;
      RecyclerView tabRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (tabRecyclerView == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      id = R.id.wealthLevelView;
      GiftWealthLevelView wealthLevelView = ViewBindings.findChildViewById(rootView, id);
      if (wealthLevelView == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the cast requires the layout's root element to
      // be a LinearLayout.
      return new GiftPanelRoomV2Binding((LinearLayout) rootView, buyRoseBtn, buySilverBtn, garteViaView, giftCpBoxBanner, giftNum, giftZalvoNorBanner, goldCoinGroup, jalleRaView, luckyJalleRaStub, memberPanel, memberPanelNew, pieceHintIcon, roseAmount, sendGift, silverCoinAmount, silverCoinGroup, superLottoStub, tabRecyclerView, viewPager, wealthLevelView);
    }
    // getResourceName returns the full package:type/entry form, for example <package>:id/sendGift,
    // so the message carries a readable name rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    // Surfaces as NullPointerException at bind time, so a layout lacking a required view fails
    // before any field could be read as null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
