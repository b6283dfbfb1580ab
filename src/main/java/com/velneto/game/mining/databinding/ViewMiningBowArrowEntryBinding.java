/*
 * Gives typed access to ten views of a merge layout, several of them custom view classes. inflate
 * adds the layout's views to the caller's parent and binds that parent. bind looks up the ten ids
 * in order and stops at the first one that is missing. Because of the generic cast at each
 * assignment, a lookup also fails if the view under an id has an unexpected class.
 */
package com.velneto.game.mining.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import com.velneto.game.fish.view.FishEntryView;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.cydanix.R;
import com.velneto.game.mining.view.guideview.OnMicWeakGuideTipsView;
import com.velneto.game.mining.view.guideview.CommonSvgaTipsView;

/**
 * Binds R.layout.view_mining_bow_arrow_entry: each field is a view of that layout, looked up by id once in bind.
 */
public final class ViewMiningBowArrowEntryBinding implements ViewBinding {
  /**
   * After inflate this is the caller's parent, so getRoot does not return a view of this layout.
   */
  @NonNull
  private final View rootView;

  /**
   * entryOnMic, entryRank, entryNotification and entryGoldPass are typed as plain View, so bind
   * accepts any view class under those ids.
   */
  @NonNull
  public final View entryOnMic;

  @NonNull
  public final TextView tvEntryOnMic;

  @NonNull
  public final FishEntryView fishEntry;

  @NonNull
  public final View entryRank;

  @NonNull
  public final View entryNotification;

  /**
   * notificationTips and onMicRewardTips share a class but have distinct ids, so they are separate
   * views.
   */
  @NonNull
  public final CommonSvgaTipsView notificationTips;

  @NonNull
  public final ImageView entryNotificationIcon;

  @NonNull
  public final OnMicWeakGuideTipsView onMIcTips;

  @NonNull
  public final View entryGoldPass;

  @NonNull
  public final CommonSvgaTipsView onMicRewardTips;

  /**
   * The assignments run in a different order from the parameters, which is harmless because each
   * final field is set once from the parameter of the same name.
   */
  private ViewMiningBowArrowEntryBinding(@NonNull View rootView, @NonNull View entryOnMic, @NonNull TextView tvEntryOnMic, @NonNull FishEntryView fishEntry, @NonNull View entryRank, @NonNull View entryNotification, @NonNull CommonSvgaTipsView notificationTips, @NonNull ImageView entryNotificationIcon, @NonNull OnMicWeakGuideTipsView onMIcTips, @NonNull View entryGoldPass, @NonNull CommonSvgaTipsView onMicRewardTips) {
    this.entryRank = entryRank;
    this.entryNotification = entryNotification;
    this.notificationTips = notificationTips;
    this.entryNotificationIcon = entryNotificationIcon;
    this.onMIcTips = onMIcTips;
    this.entryGoldPass = entryGoldPass;
    this.onMicRewardTips = onMicRewardTips;
    this.rootView = rootView;
    this.entryOnMic = entryOnMic;
    this.tvEntryOnMic = tvEntryOnMic;
    this.fishEntry = fishEntry;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMiningBowArrowEntryBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // A null parent fails here with the message "parent", before any inflation.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The layout is a <merge>: its views are added straight to parent, which becomes the root.
    inflater.inflate(R.layout.view_mining_bow_arrow_entry, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewMiningBowArrowEntryBinding bind(@NonNull View rootView) {
    // The id of the view being looked up; the first one not found is named in the exception.
    int id;
    // A break leaves this block for the missing-id exception. Leaving any other way requires the
    // return below.
    missingId: {
      id = R.id.entryOnMic;
      View entryOnMic = ViewBindings.findChildViewById(rootView, id);
      if (entryOnMic == null) {
        break missingId;
      }

      id = R.id.tvEntryOnMic;
      TextView tvEntryOnMic = ViewBindings.findChildViewById(rootView, id);
      if (tvEntryOnMic == null) {
        break missingId;
      }

      id = R.id.fishEntry;

      // The cast to FishEntryView happens at this assignment. An unrelated class under this id
      // throws ClassCastException rather than producing the missing-id message.
      FishEntryView fishEntry = ViewBindings.findChildViewById(rootView, id);

      if (fishEntry == null) {

        break missingId;

      }
      id = R.id.entryRank;
      View entryRank = ViewBindings.findChildViewById(rootView, id);
      if (entryRank == null) {
        break missingId;
      }

      id = R.id.entryNotification;
      View entryNotification = ViewBindings.findChildViewById(rootView, id);
      if (entryNotification == null) {
        break missingId;
      }

      id = R.id.notificationTips;
      CommonSvgaTipsView notificationTips = ViewBindings.findChildViewById(rootView, id);
      if (notificationTips == null) {
        break missingId;
      }

      id = R.id.entryNotificationIcon;
      ImageView entryNotificationIcon = ViewBindings.findChildViewById(rootView, id);
      if (entryNotificationIcon == null) {
        break missingId;
      }

      id = R.id.onMIcTips;
      OnMicWeakGuideTipsView onMIcTips = ViewBindings.findChildViewById(rootView, id);
      if (onMIcTips == null) {
        break missingId;
      }

      id = R.id.entryGoldPass;
      View entryGoldPass = ViewBindings.findChildViewById(rootView, id);
      if (entryGoldPass == null) {
        break missingId;
      }

      id = R.id.onMicRewardTips;
      CommonSvgaTipsView onMicRewardTips = ViewBindings.findChildViewById(rootView, id);
      if (onMicRewardTips == null) {
        break missingId;
      }

      // This is reached only after all ten lookups find a view.
      return new ViewMiningBowArrowEntryBinding(rootView, entryOnMic, tvEntryOnMic, fishEntry, entryRank, entryNotification, notificationTips, entryNotificationIcon, onMIcTips, entryGoldPass, onMicRewardTips);
    }
    // Only the first failure is reported. If fishEntry and entryRank are both absent, the block
    // exits at fishEntry and the message names only that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
