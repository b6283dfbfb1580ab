/*
 * Gives typed access to the eight views of the moment_detail_user_title layout, including a
 * UiKitLiveVideoSvgView from another package. Either inflate method hands its root to bind, which
 * resolves the views by id in a fixed order and throws a NullPointerException naming the first
 * missing id. Instances are created only by bind, so every field of a returned binding refers to a
 * view found in the hierarchy.
 */
package com.alrivio.business.moment.databinding;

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
import com.alrivio.core.uikit.view.UiKitLiveVideoSvgView;
import com.cydanix.R;

/**
 * Binds R.layout.moment_detail_user_title: each field is a view of that layout, looked up by id once in bind.
 */
public final class MomentDetailUserTitleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView avatar;

  @NonNull
  public final ImageView backButton;

  /**
   * Shares the ConstraintLayout type with userWrapper, so only the id tells them apart; keep the
   * constructor argument order in step with the call in bind.
   */
  @NonNull
  public final ConstraintLayout defaultWrapper;

  @NonNull
  public final TextView moreButton;

  @NonNull
  public final TextView nickname;

  @NonNull
  public final UiKitLiveVideoSvgView svgaView;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final ConstraintLayout userWrapper;

  private MomentDetailUserTitleBinding(@NonNull LinearLayout rootView, @NonNull ImageView avatar, @NonNull ImageView backButton, @NonNull ConstraintLayout defaultWrapper, @NonNull TextView moreButton, @NonNull TextView nickname, @NonNull UiKitLiveVideoSvgView svgaView, @NonNull TextView timeText, @NonNull ConstraintLayout userWrapper) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.backButton = backButton;
    this.defaultWrapper = defaultWrapper;
    this.moreButton = moreButton;
    this.nickname = nickname;
    this.svgaView = svgaView;
    this.timeText = timeText;
    this.userWrapper = userWrapper;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MomentDetailUserTitleBinding inflate(@NonNull LayoutInflater inflater) {
    // Layout params on the root element are not applied because no parent is given.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MomentDetailUserTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the call returns the inflated root, which bind casts; parent only
    // lets the inflater build layout params.
    View root = inflater.inflate(R.layout.moment_detail_user_title, parent, false);
    // A null parent combined with attachToParent true fails at this addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MomentDetailUserTitleBinding bind(@NonNull View rootView) {
    // The id of the view being looked up; the first one not found is named in the exception.
    int id;
    // A failed lookup breaks out of this block and skips the return, while id still names that
    // lookup.
    missingId: {
      id = R.id.avatar;
      ImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.backButton;
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.defaultWrapper;
      ConstraintLayout defaultWrapper = ViewBindings.findChildViewById(rootView, id);
      if (defaultWrapper == null) {
        break missingId;
      }

      id = R.id.moreButton;
      TextView moreButton = ViewBindings.findChildViewById(rootView, id);
      if (moreButton == null) {
        break missingId;
      }

      id = R.id.nickname;
      TextView nickname = ViewBindings.findChildViewById(rootView, id);
      if (nickname == null) {
        break missingId;
      }

      id = R.id.svgaView;
      UiKitLiveVideoSvgView svgaView = ViewBindings.findChildViewById(rootView, id);
      if (svgaView == null) {
        break missingId;
      }

      id = R.id.timeText;
      TextView timeText = ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      id = R.id.userWrapper;
      ConstraintLayout userWrapper = ViewBindings.findChildViewById(rootView, id);
      if (userWrapper == null) {
        break missingId;
      }

      // The root passed to bind must be a LinearLayout; otherwise this cast throws
      // ClassCastException even after all eight lookups succeeded.
      return new MomentDetailUserTitleBinding((LinearLayout) rootView, avatar, backButton, defaultWrapper, moreButton, nickname, svgaView, timeText, userWrapper);
    }
    // For example, with nickname absent, avatar through moreButton were found, id equals
    // R.id.nickname, and its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
