/*
 * Holds a LinearLayout as a view binding's root; rootView has no initializer or constructor, so it
 * must be assigned before getRoot is used.
 */
package com.alrivio.feature.config.config_api.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * This is the "root" layout of view_mining_reward_item.xml.
 */
public final class ViewMiningRewardItemBinding implements ViewBinding {
  @NonNull
  public LinearLayout rootView;

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}
