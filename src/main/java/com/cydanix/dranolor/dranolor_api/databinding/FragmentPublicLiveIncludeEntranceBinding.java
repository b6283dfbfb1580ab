/*
 * Inflates an entrance layout, or wraps one already inflated, and resolves eleven views by id. It
 * also resolves one included view, which it passes to
 * FragmentPublicLiveIncludeWithdrawBinding.bind and keeps as a nested binding. Control runs
 * inflate, then bind, then the nested bind, then the private constructor. A missing id in either
 * layout ends in a NullPointerException instead of a binding.
 */
package com.cydanix.dranolor.dranolor_api.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import com.velneto.game.fish.view.FishEntryView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.alrivio.business.gift.common.widget.GiftRepeatClickView;
import com.cydanix.R;
import com.cydanix.dranolor.dranolor_api.view.PublicLiveBannerView;
import com.velneto.game.mining.view.MiningGameNotifyViewForHome;
import com.velneto.monopoly.view.MonopolyEnterView;
import com.velneto.view.RoomBossEnterView;

/**
 * Binds R.layout.fragment_public_live_include_entrance: each field is a view of that layout, looked up by id once in bind.
 */
public final class FragmentPublicLiveIncludeEntranceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Declared first but looked up last and passed last to the constructor. Field order has no
   * effect; only the parameter order matters.
   */
  @NonNull
  public final FishEntryView fishEntryView;

  @NonNull
  public final View banner;

  @NonNull
  public final PublicLiveBannerView bannerView;

  @NonNull
  public final RoomBossEnterView bossEntry;

  @NonNull
  public final View dashPointView;

  @NonNull
  public final ConstraintLayout entranceLayout;

  @NonNull
  public final View miningGameNotify;

  @NonNull
  public final View miningNotifyView;

  @NonNull
  public final MonopolyEnterView monopolyEnterView;

  @NonNull
  public final MiningGameNotifyViewForHome newStarTaskEnterView;

  @NonNull
  public final GiftRepeatClickView repeatClickView;

  /**
   * A nested binding rather than a view: its root is the view found under R.id.withdrawEntry, and
   * its own fields reach the views inside that included layout.
   */
  @NonNull
  public final FragmentPublicLiveIncludeWithdrawBinding withdrawEntry;

  /**
   * Arguments are positional, and the single call in bind passes them in exactly this order.
   * banner, dashPointView, miningGameNotify and miningNotifyView all share the type View, so a
   * swap among them would still compile; keep this list, the lookups and that call aligned when
   * adding a view.
   */
  private FragmentPublicLiveIncludeEntranceBinding(@NonNull LinearLayout rootView, @NonNull View banner, @NonNull PublicLiveBannerView bannerView, @NonNull RoomBossEnterView bossEntry, @NonNull View dashPointView, @NonNull ConstraintLayout entranceLayout, @NonNull View miningGameNotify, @NonNull View miningNotifyView, @NonNull MonopolyEnterView monopolyEnterView, @NonNull MiningGameNotifyViewForHome newStarTaskEnterView, @NonNull GiftRepeatClickView repeatClickView, @NonNull FragmentPublicLiveIncludeWithdrawBinding withdrawEntry, @NonNull FishEntryView fishEntryView) {
    this.fishEntryView = fishEntryView;
    this.rootView = rootView;
    this.banner = banner;
    this.bannerView = bannerView;
    this.bossEntry = bossEntry;
    this.dashPointView = dashPointView;
    this.entranceLayout = entranceLayout;
    this.miningGameNotify = miningGameNotify;
    this.miningNotifyView = miningNotifyView;
    this.monopolyEnterView = monopolyEnterView;
    this.newStarTaskEnterView = newStarTaskEnterView;
    this.repeatClickView = repeatClickView;
    this.withdrawEntry = withdrawEntry;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPublicLiveIncludeEntranceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPublicLiveIncludeEntranceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the layout params here; with attachToParent true it must not be null,
    // because addView is called on it.
    View root = inflater.inflate(R.layout.fragment_public_live_include_entrance, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPublicLiveIncludeEntranceBinding bind(@NonNull View rootView) {
    // The id of the view being looked up; the first one not found is named in the exception.
    int id;
    // The block is left at the first null lookup. For example, a layout missing both bossEntry and
    // fishEntryView reports only bossEntry, because bossEntry is looked up third and fishEntryView
    // last.
    missingId: {
      id = R.id.banner;
      View banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.bannerView;
      PublicLiveBannerView bannerView = ViewBindings.findChildViewById(rootView, id);
      if (bannerView == null) {
        break missingId;
      }

      id = R.id.bossEntry;
      RoomBossEnterView bossEntry = ViewBindings.findChildViewById(rootView, id);
      if (bossEntry == null) {
        break missingId;
      }

      id = R.id.dashPointView;
      View dashPointView = ViewBindings.findChildViewById(rootView, id);
      if (dashPointView == null) {
        break missingId;
      }

      id = R.id.entranceLayout;
      ConstraintLayout entranceLayout = ViewBindings.findChildViewById(rootView, id);
      if (entranceLayout == null) {
        break missingId;
      }

      id = R.id.miningGameNotify;
      View miningGameNotify = ViewBindings.findChildViewById(rootView, id);
      if (miningGameNotify == null) {
        break missingId;
      }

      id = R.id.miningNotifyView;
      View miningNotifyView = ViewBindings.findChildViewById(rootView, id);
      if (miningNotifyView == null) {
        break missingId;
      }

      id = R.id.monopolyEnterView;
      MonopolyEnterView monopolyEnterView = ViewBindings.findChildViewById(rootView, id);
      if (monopolyEnterView == null) {
        break missingId;
      }

      id = R.id.newStarTaskEnterView;
      MiningGameNotifyViewForHome newStarTaskEnterView = ViewBindings.findChildViewById(rootView, id);
      if (newStarTaskEnterView == null) {
        break missingId;
      }

      id = R.id.repeatClickView;
      GiftRepeatClickView repeatClickView = ViewBindings.findChildViewById(rootView, id);
      if (repeatClickView == null) {
        break missingId;
      }

      id = R.id.withdrawEntry;
      // Found first as a plain View so the null check can name withdrawEntry before the nested
      // bind runs.
      View withdrawEntry_ = ViewBindings.findChildViewById(rootView, id);
      if (withdrawEntry_ == null) {
        break missingId;
      }
      // The nested bind looks up three views inside the included view and casts it to
      // LinearLayout. If any of the three is absent, it throws its own NullPointerException naming
      // that inner id, and fishEntryView is never checked.
      FragmentPublicLiveIncludeWithdrawBinding withdrawEntry = FragmentPublicLiveIncludeWithdrawBinding.bind(withdrawEntry_);

      // com.cydanix.R is the same class as the imported R, so this id comes from the same table as
      // the lookups above.
      id = com.cydanix.R.id.fishEntryView;
      FishEntryView fishEntryView = ViewBindings.findChildViewById(rootView, id);
      if (fishEntryView == null) {
        break missingId;
      }

      return new FragmentPublicLiveIncludeEntranceBinding((LinearLayout) rootView, banner, bannerView, bossEntry, dashPointView, entranceLayout, miningGameNotify, miningNotifyView, monopolyEnterView, newStarTaskEnterView, repeatClickView, withdrawEntry, fishEntryView);
    }
    // getResourceName turns the integer id into its package:type/entry name, so a layout lacking
    // banner gives a message ending in id/banner.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
