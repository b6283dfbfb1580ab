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
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View giftBuyRose;

  @NonNull
  public final View giftBuySilver;

  @NonNull
  public final View giftGarteVia;

  @NonNull
  public final Group giftGoldCoinGroup;

  @NonNull
  public final GiftGuardLevelView giftGuardLevelView;

  @NonNull
  public final GiftMemberPViewNew giftMemberPanel;

  @NonNull
  public final Group giftSilverCoinGroup;

  @NonNull
  public final ImageView giftSubPanelAvatar;

  @NonNull
  public final View giftSubPanelClassic;

  @NonNull
  public final View giftSubPanelCpBlind;

  @NonNull
  public final View giftSubPanelZalvoNor;

  @NonNull
  public final TabLayout giftTvAvatarTab;

  @NonNull
  public final TabLayout giftTvCPBlindTab;

  @NonNull
  public final TabLayout giftTvClassicTab;

  @NonNull
  public final View giftTvDiamondAmount;

  @NonNull
  public final TextView giftTvGiftNum;

  @NonNull
  public final View giftTvRoseAmount;

  @NonNull
  public final View giftTvSend;

  @NonNull
  public final View giftTvSilverCoinAmount;

  @NonNull
  public final TabLayout giftTvZalvoNorTab;

  private GiftPanelGuardBinding(@NonNull LinearLayout rootView, @NonNull View giftBuyRose, @NonNull View giftBuySilver, @NonNull View giftGarteVia, @NonNull Group giftGoldCoinGroup, @NonNull GiftGuardLevelView giftGuardLevelView, @NonNull GiftMemberPViewNew giftMemberPanel, @NonNull Group giftSilverCoinGroup, @NonNull ImageView giftSubPanelAvatar, @NonNull View giftSubPanelClassic, @NonNull View giftSubPanelCpBlind, @NonNull View giftSubPanelZalvoNor, @NonNull TabLayout giftTvAvatarTab, @NonNull TabLayout giftTvCPBlindTab, @NonNull TabLayout giftTvClassicTab, @NonNull View giftTvDiamondAmount, @NonNull TextView giftTvGiftNum, @NonNull View giftTvRoseAmount, @NonNull View giftTvSend, @NonNull View giftTvSilverCoinAmount, @NonNull TabLayout giftTvZalvoNorTab) {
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
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GiftPanelGuardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.gift_panel_guard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GiftPanelGuardBinding bind(@NonNull View rootView) {
    // The id of the view being looked up; the first one not found is named in the exception.
    int id;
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
      ImageView giftSubPanelAvatar = ViewBindings.findChildViewById(rootView, id);
      if (giftSubPanelAvatar == null) {
        break missingId;
      }

      id = R.id.giftSubPanelClassic;
      View giftSubPanelClassic = ViewBindings.findChildViewById(rootView, id);
      if (giftSubPanelClassic == null) {
        break missingId;
      }

      id = R.id.giftSubPanelCpBlind;
      View giftSubPanelCpBlind = ViewBindings.findChildViewById(rootView, id);
      if (giftSubPanelCpBlind == null) {
        break missingId;
      }

      id = R.id.giftSubPanelZalvoNor;
      View giftSubPanelZalvoNor = ViewBindings.findChildViewById(rootView, id);
      if (giftSubPanelZalvoNor == null) {
        break missingId;
      }

      id = R.id.giftTvAvatarTab;
      TabLayout giftTvAvatarTab = ViewBindings.findChildViewById(rootView, id);
      if (giftTvAvatarTab == null) {
        break missingId;
      }

      id = R.id.giftTvCPBlindTab;
      TabLayout giftTvCPBlindTab = ViewBindings.findChildViewById(rootView, id);
      if (giftTvCPBlindTab == null) {
        break missingId;
      }

      id = R.id.giftTvClassicTab;
      TabLayout giftTvClassicTab = ViewBindings.findChildViewById(rootView, id);
      if (giftTvClassicTab == null) {
        break missingId;
      }

      id = R.id.giftTvDiamondAmount;
      View giftTvDiamondAmount = ViewBindings.findChildViewById(rootView, id);
      if (giftTvDiamondAmount == null) {
        break missingId;
      }

      id = R.id.giftTvGiftNum;
      TextView giftTvGiftNum = ViewBindings.findChildViewById(rootView, id);
      if (giftTvGiftNum == null) {
        break missingId;
      }

      id = R.id.giftTvRoseAmount;
      View giftTvRoseAmount = ViewBindings.findChildViewById(rootView, id);
      if (giftTvRoseAmount == null) {
        break missingId;
      }

      id = R.id.giftTvSend;
      View giftTvSend = ViewBindings.findChildViewById(rootView, id);
      if (giftTvSend == null) {
        break missingId;
      }

      id = R.id.giftTvSilverCoinAmount;
      View giftTvSilverCoinAmount = ViewBindings.findChildViewById(rootView, id);
      if (giftTvSilverCoinAmount == null) {
        break missingId;
      }

      id = R.id.giftTvZalvoNorTab;
      TabLayout giftTvZalvoNorTab = ViewBindings.findChildViewById(rootView, id);
      if (giftTvZalvoNorTab == null) {
        break missingId;
      }

      return new GiftPanelGuardBinding((LinearLayout) rootView, giftBuyRose, giftBuySilver, giftGarteVia, giftGoldCoinGroup, giftGuardLevelView, giftMemberPanel, giftSilverCoinGroup, giftSubPanelAvatar, giftSubPanelClassic, giftSubPanelCpBlind, giftSubPanelZalvoNor, giftTvAvatarTab, giftTvCPBlindTab, giftTvClassicTab, giftTvDiamondAmount, giftTvGiftNum, giftTvRoseAmount, giftTvSend, giftTvSilverCoinAmount, giftTvZalvoNorTab);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
