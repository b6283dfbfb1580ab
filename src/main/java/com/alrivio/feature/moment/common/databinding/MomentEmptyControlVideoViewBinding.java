/*
 * Holds a RelativeLayout as a view binding's root; getRoot returns rootView as stored, so it must
 * be set before use.
 */
package com.alrivio.feature.moment.common.databinding;

import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * This is the "root" layout of moment_empty_control_video_view.xml.
 */
public final class MomentEmptyControlVideoViewBinding implements ViewBinding {
  @NonNull
  public RelativeLayout rootView;

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }
}
