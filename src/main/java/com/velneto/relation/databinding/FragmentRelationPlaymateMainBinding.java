/*
 * Inflates or wraps fragment_relation_playmate_main and exposes its required children as typed
 * fields, including game views, lists, a title bar and a nested section binding. bind looks up 28
 * ids under the root in alphabetical order of id name, stops at the first one absent and throws an
 * exception naming it. The view under R.id.n goes to FragmentRelationPlaymateMainNBinding.bind,
 * which checks that section's own children. The constructor stores each result and gives the
 * nested binding a second field name, and getRoot returns the LinearLayout handed to bind.
 */
package com.velneto.relation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.alrivio.core.uikit.view.UiKitRefreshLayout;
import com.alrivio.core.uikit.view.UiKitTitleBar;
import com.alrivio.core.uikit.view.gtv.GiftTransparentVideoViewV2;
import com.cydanix.R;
import com.cydanix.dranolor.dranolor_api.view.PublicLiveIntimacyConnectView;
import com.velneto.game.mining.view.MiningGameFlyAnimMineralFullScreenView;
import com.velneto.game.mining.view.MiningGameFlyAnimRedPackageFullScreenView;
import com.velneto.game.mining.view.MiningGameNotifyViewForHome;
import com.velneto.game.mining.view.guideview.FarmGameAddPlaymateGuideTipsView;
import com.velneto.game.mining.view.guideview.FarmGameStealPlaymateGuideTipsView;

/**
 * Binds R.layout.fragment_relation_playmate_main: each field is a view of that layout, looked up by id once in bind.
 */
public final class FragmentRelationPlaymateMainBinding implements ViewBinding {
  /**
   * The same object bind received, cast to LinearLayout; getRoot returns it unchanged.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FarmGameAddPlaymateGuideTipsView addPlaymateNavigation;

  @NonNull
  public final GiftTransparentVideoViewV2 assetCoin;

  @NonNull
  public final ConstraintLayout c;

  @NonNull
  public final View d;

  @NonNull
  public final FrameLayout e;

  /**
   * A ConstraintLayout Group: its visibility setting applies to each view it references within the
   * same ConstraintLayout.
   */
  @NonNull
  public final Group equipmentGroup;

  @NonNull
  public final MiningGameFlyAnimMineralFullScreenView f;

  @NonNull
  public final View fragmentPlaymateFollow;

  @NonNull
  public final MiningGameFlyAnimRedPackageFullScreenView g;

  @NonNull
  public final View i;

  @NonNull
  public final ImageView iconIntruction;

  @NonNull
  public final View isFirstin;

  @NonNull
  public final View isfirstinPup;

  @NonNull
  public final ImageView ivDock;

  @NonNull
  public final UiKitRefreshLayout k;

  @NonNull
  public final RecyclerView l;

  @NonNull
  public final View layDock;

  @NonNull
  public final View layokay;

  @NonNull
  public final RecyclerView listMain;

  @NonNull
  public final UiKitTitleBar m;

  @NonNull
  public final MiningGameNotifyViewForHome miningNotifyView;

  /**
   * Holds a binding, not a view. Its root is the view with R.id.n, and that section's children are
   * reached through its own fields.
   */
  @NonNull
  public final FragmentRelationPlaymateMainNBinding n;

  /**
   * The top asset bar under the name the page's split updaters read (GiftRoseUpdater,
   * MiningInfoCollector); the same include as n.
   */
  @NonNull
  public final FragmentRelationPlaymateMainNBinding topLayout;

  @NonNull
  public final View opbtnAid;

  @NonNull
  public final View opbtnMine;

  @NonNull
  public final FarmGameStealPlaymateGuideTipsView redPacketNavigation;

  @NonNull
  public final PublicLiveIntimacyConnectView relationDockMax;

  @NonNull
  public final ConstraintLayout relationPlayWithLayout;

  @NonNull
  public final RecyclerView rvList;

  /**
   * The constructor is private, so bind is the only way to build a binding. topLayout has no
   * parameter of its own and is filled from n.
   */
  private FragmentRelationPlaymateMainBinding(@NonNull LinearLayout rootView, @NonNull FarmGameAddPlaymateGuideTipsView addPlaymateNavigation, @NonNull GiftTransparentVideoViewV2 assetCoin, @NonNull ConstraintLayout c, @NonNull View d, @NonNull FrameLayout e, @NonNull Group equipmentGroup, @NonNull MiningGameFlyAnimMineralFullScreenView f, @NonNull View fragmentPlaymateFollow, @NonNull MiningGameFlyAnimRedPackageFullScreenView g, @NonNull View i, @NonNull ImageView iconIntruction, @NonNull View isFirstin, @NonNull View isfirstinPup, @NonNull ImageView ivDock, @NonNull UiKitRefreshLayout k, @NonNull RecyclerView l, @NonNull View layDock, @NonNull View layokay, @NonNull RecyclerView listMain, @NonNull UiKitTitleBar m, @NonNull MiningGameNotifyViewForHome miningNotifyView, @NonNull FragmentRelationPlaymateMainNBinding n, @NonNull View opbtnAid, @NonNull View opbtnMine, @NonNull FarmGameStealPlaymateGuideTipsView redPacketNavigation, @NonNull PublicLiveIntimacyConnectView relationDockMax, @NonNull ConstraintLayout relationPlayWithLayout, @NonNull RecyclerView rvList) {
    this.rootView = rootView;
    this.addPlaymateNavigation = addPlaymateNavigation;
    this.assetCoin = assetCoin;
    this.c = c;
    this.d = d;
    this.e = e;
    this.equipmentGroup = equipmentGroup;
    this.f = f;
    this.fragmentPlaymateFollow = fragmentPlaymateFollow;
    this.g = g;
    this.i = i;
    this.iconIntruction = iconIntruction;
    this.isFirstin = isFirstin;
    this.isfirstinPup = isfirstinPup;
    this.ivDock = ivDock;
    this.k = k;
    this.l = l;
    this.layDock = layDock;
    this.layokay = layokay;
    this.listMain = listMain;
    this.m = m;
    this.miningNotifyView = miningNotifyView;
    this.n = n;
    // Both fields hold the one instance built in bind, so the views reached through either name
    // are the same objects.
    this.topLayout = n;
    this.opbtnAid = opbtnAid;
    this.opbtnMine = opbtnMine;
    this.redPacketNavigation = redPacketNavigation;
    this.relationDockMax = relationDockMax;
    this.relationPlayWithLayout = relationPlayWithLayout;
    this.rvList = rvList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRelationPlaymateMainBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is returned unattached and without layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRelationPlaymateMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater uses parent only to build layout params for the root. Attaching is done by
    // addView below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_relation_playmate_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind reads only the subtree under root, so it sees the same views whether or not the root
    // was just attached.
    return bind(root);
  }

  /**
   * Each step stores the id before searching, so on a miss the id variable still holds it for the
   * message. Example: if assetCoin and rvList are both absent, the exception names assetCoin and
   * the remaining 26 lookups never run.
   */
  @NonNull
  public static FragmentRelationPlaymateMainBinding bind(@NonNull View rootView) {
    // The id of the view being looked up; the first one not found is named in the exception.
    int id;
    missingId: {
      // This is the first lookup; the position of each lookup decides which id is reported when
      // several are missing.
      id = R.id.addPlaymateNavigation;
      FarmGameAddPlaymateGuideTipsView addPlaymateNavigation = ViewBindings.findChildViewById(rootView, id);
      if (addPlaymateNavigation == null) {
        break missingId;
      }

      id = R.id.assetCoin;
      GiftTransparentVideoViewV2 assetCoin = ViewBindings.findChildViewById(rootView, id);
      if (assetCoin == null) {
        break missingId;
      }

      id = R.id.c;
      ConstraintLayout c = ViewBindings.findChildViewById(rootView, id);
      if (c == null) {
        break missingId;
      }

      id = R.id.d;
      View d = ViewBindings.findChildViewById(rootView, id);
      if (d == null) {
        break missingId;
      }

      id = R.id.e;
      FrameLayout e = ViewBindings.findChildViewById(rootView, id);
      if (e == null) {
        break missingId;
      }

      id = R.id.equipmentGroup;
      // A Group is looked up like any other view, so the layout must give it this id even though
      // it draws nothing itself.
      Group equipmentGroup = ViewBindings.findChildViewById(rootView, id);
      if (equipmentGroup == null) {
        break missingId;
      }

      id = R.id.f;
      MiningGameFlyAnimMineralFullScreenView f = ViewBindings.findChildViewById(rootView, id);
      if (f == null) {
        break missingId;
      }

      id = R.id.fragmentPlaymateFollow;
      View fragmentPlaymateFollow = ViewBindings.findChildViewById(rootView, id);
      if (fragmentPlaymateFollow == null) {
        break missingId;
      }

      id = R.id.g;
      MiningGameFlyAnimRedPackageFullScreenView g = ViewBindings.findChildViewById(rootView, id);
      if (g == null) {
        break missingId;
      }

      id = R.id.i;
      View i = ViewBindings.findChildViewById(rootView, id);
      if (i == null) {
        break missingId;
      }

      id = R.id.iconIntruction;
      ImageView iconIntruction = ViewBindings.findChildViewById(rootView, id);
      if (iconIntruction == null) {
        break missingId;
      }

      id = R.id.isFirstin;
      View isFirstin = ViewBindings.findChildViewById(rootView, id);
      if (isFirstin == null) {
        break missingId;
      }

      id = R.id.isfirstinPup;
      View isfirstinPup = ViewBindings.findChildViewById(rootView, id);
      if (isfirstinPup == null) {
        break missingId;
      }

      id = R.id.ivDock;
      ImageView ivDock = ViewBindings.findChildViewById(rootView, id);
      if (ivDock == null) {
        break missingId;
      }

      id = R.id.k;
      UiKitRefreshLayout k = ViewBindings.findChildViewById(rootView, id);
      if (k == null) {
        break missingId;
      }

      id = R.id.l;
      RecyclerView l = ViewBindings.findChildViewById(rootView, id);
      if (l == null) {
        break missingId;
      }

      id = R.id.layDock;
      View layDock = ViewBindings.findChildViewById(rootView, id);
      if (layDock == null) {
        break missingId;
      }

      id = R.id.layokay;
      View layokay = ViewBindings.findChildViewById(rootView, id);
      if (layokay == null) {
        break missingId;
      }

      id = R.id.listMain;
      RecyclerView listMain = ViewBindings.findChildViewById(rootView, id);
      if (listMain == null) {
        break missingId;
      }

      id = R.id.m;
      UiKitTitleBar m = ViewBindings.findChildViewById(rootView, id);
      if (m == null) {
        break missingId;
      }

      id = R.id.miningNotifyView;
      MiningGameNotifyViewForHome miningNotifyView = ViewBindings.findChildViewById(rootView, id);
      if (miningNotifyView == null) {
        break missingId;
      }

      id = R.id.n;
      // Found as a plain View first, so if the whole section is absent the error names R.id.n
      // rather than one of its children.
      View n_ = ViewBindings.findChildViewById(rootView, id);
      if (n_ == null) {
        break missingId;
      }
      // This nested bind may throw its own exception naming one of the section's children. In that
      // case opbtnAid and every later id are never searched.
      FragmentRelationPlaymateMainNBinding n = FragmentRelationPlaymateMainNBinding.bind(n_);

      id = R.id.opbtnAid;
      View opbtnAid = ViewBindings.findChildViewById(rootView, id);
      if (opbtnAid == null) {
        break missingId;
      }

      id = R.id.opbtnMine;
      View opbtnMine = ViewBindings.findChildViewById(rootView, id);
      if (opbtnMine == null) {
        break missingId;
      }

      id = R.id.redPacketNavigation;
      FarmGameStealPlaymateGuideTipsView redPacketNavigation = ViewBindings.findChildViewById(rootView, id);
      if (redPacketNavigation == null) {
        break missingId;
      }

      id = R.id.relationDockMax;
      PublicLiveIntimacyConnectView relationDockMax = ViewBindings.findChildViewById(rootView, id);
      if (relationDockMax == null) {
        break missingId;
      }

      id = R.id.relationPlayWithLayout;
      ConstraintLayout relationPlayWithLayout = ViewBindings.findChildViewById(rootView, id);
      if (relationPlayWithLayout == null) {
        break missingId;
      }

      id = R.id.rvList;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order. Several share the types View,
      // RecyclerView or ConstraintLayout, so a swap would compile and wire the wrong view. The
      // root must also be a LinearLayout or the cast throws ClassCastException.
      return new FragmentRelationPlaymateMainBinding((LinearLayout) rootView, addPlaymateNavigation, assetCoin, c, d, e, equipmentGroup, f, fragmentPlaymateFollow, g, i, iconIntruction, isFirstin, isfirstinPup, ivDock, k, l, layDock, layokay, listMain, m, miningNotifyView, n, opbtnAid, opbtnMine, redPacketNavigation, relationDockMax, relationPlayWithLayout, rvList);
    }
    // id still holds the id whose lookup returned null; here it becomes a full resource name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
