/*
 * Gives typed access to fifteen views of the chat gift panel layout, all looked up under a
 * LinearLayout root. inflate inflates the layout with attachToRoot false, adds the root to the
 * parent only when attachToParent is set, and then calls bind. bind checks each id in a fixed
 * order and builds the binding through the private constructor only after all fifteen are found;
 * the first missing id ends the lookups and is named in a NullPointerException. getRoot returns
 * the root that bind was given.
 */
package com.alrivio.business.gift.view.panel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.cydanix.R;
import com.google.android.material.tabs.TabLayout;

/**
 * Binds R.layout.gift_panel_chat: each field is a view of that layout, looked up by id once in bind.
 */
public final class GiftPanelChatBinding implements ViewBinding {
  /**
   * The same view that bind received, cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * This field and the next two are held as plain View, so using any subclass method needs a cast
   * by the caller.
   */
  @NonNull
  public final View giftBtnBuyRose;

  @NonNull
  public final View giftBtnBuySilver;

  @NonNull
  public final View giftGarteVia;

  /**
   * A ConstraintLayout Group: setting its visibility applies to each view it references.
   */
  @NonNull
  public final Group giftGoldCoinGroup;

  @NonNull
  public final Group giftSilverCoinGroup;

  /**
   * The avatar and classic sub panels share the class GiftSubPClassicView and are told apart only
   * by their ids.
   */
  @NonNull
  public final com.alrivio.business.gift.view.panel.subpanel.GiftSubPClassicView giftSubPanelAvatar;

  @NonNull
  public final com.alrivio.business.gift.view.panel.subpanel.GiftSubPClassicView giftSubPanelClassic;

  @NonNull
  public final android.widget.TextView giftTvAvatarTab;

  @NonNull
  public final android.widget.TextView giftTvClassicTab;

  @NonNull
  public final android.widget.TextView giftTvDiamondAmount;

  /**
   * Declared with the imported TextView, which is the same class as the fully qualified
   * android.widget.TextView fields.
   */
  @NonNull
  public final TextView giftTvNum;

  @NonNull
  public final android.widget.TextView giftTvRoseAmount;

  @NonNull
  public final android.widget.TextView giftTvSend;

  @NonNull
  public final android.widget.TextView giftTvSilverCoinAmount;

  /**
   * Typed as JalleRaPagerView, so a view of another type under this id fails with
   * ClassCastException in bind rather than later.
   */
  @NonNull
  public final com.alrivio.business.gift.view.panel.banner.JalleRaPagerView jalleRa;

  /**
   * Private, so instances come only from bind, after every view has been found; that is what makes
   * each field non-null.
   */
  private GiftPanelChatBinding(@NonNull LinearLayout rootView, @NonNull View giftBtnBuyRose, @NonNull View giftBtnBuySilver, @NonNull View giftGarteVia, @NonNull Group giftGoldCoinGroup, @NonNull Group giftSilverCoinGroup, @NonNull com.alrivio.business.gift.view.panel.subpanel.GiftSubPClassicView giftSubPanelAvatar, @NonNull com.alrivio.business.gift.view.panel.subpanel.GiftSubPClassicView giftSubPanelClassic, @NonNull android.widget.TextView giftTvAvatarTab, @NonNull android.widget.TextView giftTvClassicTab, @NonNull android.widget.TextView giftTvDiamondAmount, @NonNull TextView giftTvNum, @NonNull android.widget.TextView giftTvRoseAmount, @NonNull android.widget.TextView giftTvSend, @NonNull android.widget.TextView giftTvSilverCoinAmount, @NonNull com.alrivio.business.gift.view.panel.banner.JalleRaPagerView jalleRa) {
    this.rootView = rootView;
    this.giftBtnBuyRose = giftBtnBuyRose;
    this.giftBtnBuySilver = giftBtnBuySilver;
    this.giftGarteVia = giftGarteVia;
    this.giftGoldCoinGroup = giftGoldCoinGroup;
    this.giftSilverCoinGroup = giftSilverCoinGroup;
    this.giftSubPanelAvatar = giftSubPanelAvatar;
    this.giftSubPanelClassic = giftSubPanelClassic;
    this.giftTvAvatarTab = giftTvAvatarTab;
    this.giftTvClassicTab = giftTvClassicTab;
    this.giftTvDiamondAmount = giftTvDiamondAmount;
    this.giftTvNum = giftTvNum;
    this.giftTvRoseAmount = giftTvRoseAmount;
    this.giftTvSend = giftTvSend;
    this.giftTvSilverCoinAmount = giftTvSilverCoinAmount;
    this.jalleRa = jalleRa;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GiftPanelChatBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the returned root is never attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GiftPanelChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value as the layout root; the parent, if wanted, is added to
    // manually below.
    View root = inflater.inflate(R.layout.gift_panel_chat, parent, false);
    // attachToParent true with a null parent would fail here, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    // Any missing view makes bind throw, so a layout edit that drops an id shows up on the first
    // inflate.
    return bind(root);
  }

  @NonNull
  public static GiftPanelChatBinding bind(@NonNull View rootView) {
    // The id of the view being looked up; the first one not found is named in the exception.
    int id;
    // The fifteen lookups run in declaration order and stop at the first miss. For example, if
    // giftTvSend is absent, the message names giftTvSend even when giftTvSilverCoinAmount and
    // jalleRa are also missing, because they are never looked up.
    missingId: {
      id = R.id.giftBtnBuyRose;
      View giftBtnBuyRose = ViewBindings.findChildViewById(rootView, id);
      if (giftBtnBuyRose == null) {
        break missingId;
      }

      id = R.id.giftBtnBuySilver;
      View giftBtnBuySilver = ViewBindings.findChildViewById(rootView, id);
      if (giftBtnBuySilver == null) {
        break missingId;
      }

      id = R.id.giftGarteVia;
      View giftGarteVia = ViewBindings.findChildViewById(rootView, id);
      if (giftGarteVia == null) {
        break missingId;
      }

      id = R.id.giftGoldCoinGroup;
      // findChildViewById is generic, so the Group type is enforced by the cast at this
      // assignment; a different view type under this id throws ClassCastException.
      Group giftGoldCoinGroup = ViewBindings.findChildViewById(rootView, id);
      if (giftGoldCoinGroup == null) {
        break missingId;
      }

      id = R.id.giftSilverCoinGroup;
      Group giftSilverCoinGroup = ViewBindings.findChildViewById(rootView, id);
      if (giftSilverCoinGroup == null) {
        break missingId;
      }

      id = R.id.giftSubPanelAvatar;
      com.alrivio.business.gift.view.panel.subpanel.GiftSubPClassicView giftSubPanelAvatar = ViewBindings.findChildViewById(rootView, id);
      if (giftSubPanelAvatar == null) {
        break missingId;
      }

      id = R.id.giftSubPanelClassic;
      com.alrivio.business.gift.view.panel.subpanel.GiftSubPClassicView giftSubPanelClassic = ViewBindings.findChildViewById(rootView, id);
      if (giftSubPanelClassic == null) {
        break missingId;
      }

      id = R.id.giftTvAvatarTab;
      android.widget.TextView giftTvAvatarTab = ViewBindings.findChildViewById(rootView, id);
      if (giftTvAvatarTab == null) {
        break missingId;
      }

      id = R.id.giftTvClassicTab;
      android.widget.TextView giftTvClassicTab = ViewBindings.findChildViewById(rootView, id);
      if (giftTvClassicTab == null) {
        break missingId;
      }

      id = R.id.giftTvDiamondAmount;
      android.widget.TextView giftTvDiamondAmount = ViewBindings.findChildViewById(rootView, id);
      if (giftTvDiamondAmount == null) {
        break missingId;
      }

      id = R.id.giftTvNum;
      TextView giftTvNum = ViewBindings.findChildViewById(rootView, id);
      if (giftTvNum == null) {
        break missingId;
      }

      id = R.id.giftTvRoseAmount;
      android.widget.TextView giftTvRoseAmount = ViewBindings.findChildViewById(rootView, id);
      if (giftTvRoseAmount == null) {
        break missingId;
      }

      id = R.id.giftTvSend;
      android.widget.TextView giftTvSend = ViewBindings.findChildViewById(rootView, id);
      if (giftTvSend == null) {
        break missingId;
      }

      id = R.id.giftTvSilverCoinAmount;
      android.widget.TextView giftTvSilverCoinAmount = ViewBindings.findChildViewById(rootView, id);
      if (giftTvSilverCoinAmount == null) {
        break missingId;
      }

      id = R.id.jalleRa;
      com.alrivio.business.gift.view.panel.banner.JalleRaPagerView jalleRa = ViewBindings.findChildViewById(rootView, id);
      if (jalleRa == null) {
        break missingId;
      }

      // The arguments follow the constructor's parameter order, which is assigned by position. The
      // root cast throws if the layout root is not a LinearLayout.
      return new GiftPanelChatBinding((LinearLayout) rootView, giftBtnBuyRose, giftBtnBuySilver, giftGarteVia, giftGoldCoinGroup, giftSilverCoinGroup, giftSubPanelAvatar, giftSubPanelClassic, giftTvAvatarTab, giftTvClassicTab, giftTvDiamondAmount, giftTvNum, giftTvRoseAmount, giftTvSend, giftTvSilverCoinAmount, jalleRa);
    }
    // Reached only by a break, with id still holding the id that was not found. getResourceName
    // turns it into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
