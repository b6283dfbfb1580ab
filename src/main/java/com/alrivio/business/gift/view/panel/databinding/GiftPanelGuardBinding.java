/*
 * Gives typed access to twenty views of the guard gift panel layout under a LinearLayout root.
 * These are four tab text views, four sub panels of two view classes, two coin groups, the member
 * and guard-level views, and the remaining buttons and text views. inflate inflates the layout
 * unattached, adds it to the parent if asked, and hands the root to bind. bind looks up each id in
 * a fixed order and either builds the binding through the private constructor or throws a
 * NullPointerException naming the first id it could not find.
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
import com.alrivio.business.gift.view.panel.memberpanel.GiftGuardLevelView;
import com.alrivio.business.gift.view.panel.memberpanel.GiftMemberPViewNew;
import com.cydanix.R;
import com.google.android.material.tabs.TabLayout;

/**
 * Binds R.layout.gift_panel_guard: each field is a view of that layout, looked up by id once in bind.
 */
public final class GiftPanelGuardBinding implements ViewBinding {
  /**
   * The view given to bind, cast to LinearLayout and returned by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * This field and the next two are typed only as View, so their subclass methods are not
   * reachable without a cast.
   */
  @NonNull
  public final View giftBuyRose;

  @NonNull
  public final View giftBuySilver;

  @NonNull
  public final View giftGarteVia;

  /**
   * A ConstraintLayout Group; its visibility setting is applied to every view it references.
   */
  @NonNull
  public final Group giftGoldCoinGroup;

  @NonNull
  public final GiftGuardLevelView giftGuardLevelView;

  /**
   * The same GiftMemberPViewNew class is used in the free-gift panel binding.
   */
  @NonNull
  public final GiftMemberPViewNew giftMemberPanel;

  @NonNull
  public final Group giftSilverCoinGroup;

  /**
   * The avatar, classic and ZalvoNor panels share the class GiftSubPClassicView, while the CP
   * blind panel uses GiftSubCPBlindView. Nothing in this class links any panel to a tab text view.
   */
  @NonNull
  public final com.alrivio.business.gift.view.panel.subpanel.GiftSubPClassicView giftSubPanelAvatar;

  @NonNull
  public final com.alrivio.business.gift.view.panel.subpanel.GiftSubPClassicView giftSubPanelClassic;

  @NonNull
  public final com.alrivio.business.gift.view.panel.subpanel.GiftSubCPBlindView giftSubPanelCpBlind;

  @NonNull
  public final com.alrivio.business.gift.view.panel.subpanel.GiftSubPClassicView giftSubPanelZalvoNor;

  @NonNull
  public final android.widget.TextView giftTvAvatarTab;

  @NonNull
  public final android.widget.TextView giftTvCPBlindTab;

  @NonNull
  public final android.widget.TextView giftTvClassicTab;

  @NonNull
  public final android.widget.TextView giftTvDiamondAmount;

  /**
   * Uses the imported TextView, the same class as the fully qualified android.widget.TextView
   * fields.
   */
  @NonNull
  public final TextView giftTvGiftNum;

  @NonNull
  public final android.widget.TextView giftTvRoseAmount;

  @NonNull
  public final android.widget.TextView giftTvSend;

  @NonNull
  public final android.widget.TextView giftTvSilverCoinAmount;

  @NonNull
  public final android.widget.TextView giftTvZalvoNorTab;

  /**
   * Private, so a binding exists only after bind has found all twenty views, which is why every
   * field is non-null.
   */
  private GiftPanelGuardBinding(@NonNull LinearLayout rootView, @NonNull View giftBuyRose, @NonNull View giftBuySilver, @NonNull View giftGarteVia, @NonNull Group giftGoldCoinGroup, @NonNull GiftGuardLevelView giftGuardLevelView, @NonNull GiftMemberPViewNew giftMemberPanel, @NonNull Group giftSilverCoinGroup, @NonNull com.alrivio.business.gift.view.panel.subpanel.GiftSubPClassicView giftSubPanelAvatar, @NonNull com.alrivio.business.gift.view.panel.subpanel.GiftSubPClassicView giftSubPanelClassic, @NonNull com.alrivio.business.gift.view.panel.subpanel.GiftSubCPBlindView giftSubPanelCpBlind, @NonNull com.alrivio.business.gift.view.panel.subpanel.GiftSubPClassicView giftSubPanelZalvoNor, @NonNull android.widget.TextView giftTvAvatarTab, @NonNull android.widget.TextView giftTvCPBlindTab, @NonNull android.widget.TextView giftTvClassicTab, @NonNull android.widget.TextView giftTvDiamondAmount, @NonNull TextView giftTvGiftNum, @NonNull android.widget.TextView giftTvRoseAmount, @NonNull android.widget.TextView giftTvSend, @NonNull android.widget.TextView giftTvSilverCoinAmount, @NonNull android.widget.TextView giftTvZalvoNorTab) {
    this.rootView = rootView;
    this.giftBuyRose = giftBuyRose;
    this.giftBuySilver = giftBuySilver;
    this.giftGarteVia = giftGarteVia;
    this.giftGoldCoinGroup = giftGoldCoinGroup;
    this.giftGuardLevelView = giftGuardLevelView;
    this.giftMemberPanel = giftMemberPanel;
    this.giftSilverCoinGroup = giftSilverCoinGroup;
    this.giftSubPanelAvatar = giftSubPanelAvatar;
    this.giftSubPanelClassic = giftSubPanelClassic;
    this.giftSubPanelCpBlind = giftSubPanelCpBlind;
    this.giftSubPanelZalvoNor = giftSubPanelZalvoNor;
    this.giftTvAvatarTab = giftTvAvatarTab;
    this.giftTvCPBlindTab = giftTvCPBlindTab;
    this.giftTvClassicTab = giftTvClassicTab;
    this.giftTvDiamondAmount = giftTvDiamondAmount;
    this.giftTvGiftNum = giftTvGiftNum;
    this.giftTvRoseAmount = giftTvRoseAmount;
    this.giftTvSend = giftTvSend;
    this.giftTvSilverCoinAmount = giftTvSilverCoinAmount;
    this.giftTvZalvoNorTab = giftTvZalvoNorTab;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GiftPanelGuardBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the inflated root without a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GiftPanelGuardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so that the layout root is returned and passed to bind,
    // even when it is added to a parent below.
    View root = inflater.inflate(R.layout.gift_panel_guard, parent, false);
    // A true attachToParent with a null parent fails at this addView call.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GiftPanelGuardBinding bind(@NonNull View rootView) {
    // The id of the view being looked up; the first one not found is named in the exception.
    int id;
    // The twenty lookups run in declaration order and the first miss ends them. For example, if
    // giftGuardLevelView is absent, the message names it even though the member panel and the
    // later ids were never checked.
    missingId: {
      id = R.id.giftBuyRose;
      View giftBuyRose = ViewBindings.findChildViewById(rootView, id);
      if (giftBuyRose == null) {
        break missingId;
      }

      id = R.id.giftBuySilver;
      View giftBuySilver = ViewBindings.findChildViewById(rootView, id);
      if (giftBuySilver == null) {
        break missingId;
      }

      id = R.id.giftGarteVia;
      View giftGarteVia = ViewBindings.findChildViewById(rootView, id);
      if (giftGarteVia == null) {
        break missingId;
      }

      id = R.id.giftGoldCoinGroup;
      Group giftGoldCoinGroup = ViewBindings.findChildViewById(rootView, id);
      if (giftGoldCoinGroup == null) {
        break missingId;
      }

      id = R.id.giftGuardLevelView;
      // findChildViewById is generic, so the GiftGuardLevelView type is checked by the cast at
      // this assignment and a mismatched view throws ClassCastException.
      GiftGuardLevelView giftGuardLevelView = ViewBindings.findChildViewById(rootView, id);
      if (giftGuardLevelView == null) {
        break missingId;
      }

      id = R.id.giftMemberPanel;
      GiftMemberPViewNew giftMemberPanel = ViewBindings.findChildViewById(rootView, id);
      if (giftMemberPanel == null) {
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

      id = R.id.giftSubPanelCpBlind;
      // The CP blind panel is the only sub panel cast to GiftSubCPBlindView; a GiftSubPClassicView
      // under this id would fail the cast.
      com.alrivio.business.gift.view.panel.subpanel.GiftSubCPBlindView giftSubPanelCpBlind = ViewBindings.findChildViewById(rootView, id);
      if (giftSubPanelCpBlind == null) {
        break missingId;
      }

      id = R.id.giftSubPanelZalvoNor;
      com.alrivio.business.gift.view.panel.subpanel.GiftSubPClassicView giftSubPanelZalvoNor = ViewBindings.findChildViewById(rootView, id);
      if (giftSubPanelZalvoNor == null) {
        break missingId;
      }

      id = R.id.giftTvAvatarTab;
      android.widget.TextView giftTvAvatarTab = ViewBindings.findChildViewById(rootView, id);
      if (giftTvAvatarTab == null) {
        break missingId;
      }

      id = R.id.giftTvCPBlindTab;
      android.widget.TextView giftTvCPBlindTab = ViewBindings.findChildViewById(rootView, id);
      if (giftTvCPBlindTab == null) {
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

      id = R.id.giftTvGiftNum;
      TextView giftTvGiftNum = ViewBindings.findChildViewById(rootView, id);
      if (giftTvGiftNum == null) {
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

      id = R.id.giftTvZalvoNorTab;
      android.widget.TextView giftTvZalvoNorTab = ViewBindings.findChildViewById(rootView, id);
      if (giftTvZalvoNorTab == null) {
        break missingId;
      }

      // The constructor assigns arguments by position, so this order must match its parameters.
      // The root cast throws if the root is not a LinearLayout.
      return new GiftPanelGuardBinding((LinearLayout) rootView, giftBuyRose, giftBuySilver, giftGarteVia, giftGoldCoinGroup, giftGuardLevelView, giftMemberPanel, giftSilverCoinGroup, giftSubPanelAvatar, giftSubPanelClassic, giftSubPanelCpBlind, giftSubPanelZalvoNor, giftTvAvatarTab, giftTvCPBlindTab, giftTvClassicTab, giftTvDiamondAmount, giftTvGiftNum, giftTvRoseAmount, giftTvSend, giftTvSilverCoinAmount, giftTvZalvoNorTab);
    }
    // Only a break reaches here, with id still set to the view that was missing. Its resource name
    // goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
