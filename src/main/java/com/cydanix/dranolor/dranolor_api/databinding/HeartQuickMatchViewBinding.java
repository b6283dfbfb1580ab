/*
 * Wraps the quick-match game screen layout, giving typed references to its countdown, two mic
 * containers, message list, animation views, action button and reward area with its piglet and
 * points rows. bind is the single place views are found: it walks 28 ids in a fixed order, stops
 * at the first one it cannot find and throws, otherwise passes all of them to the private
 * constructor. Callers get the screen either from inflate, which builds the view tree first, or
 * from bind on an existing tree; the binding then only holds the references.
 */
package com.cydanix.dranolor.dranolor_api.databinding;

import android.widget.FrameLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.alrivio.core.uikit.view.UiKitSVGAImageView;
import com.alrivio.core.uikit.view.stateview.StateTextView;
import com.cydanix.R;
import com.cydanix.dranolor.dranolor_api.view.AutoPlayTopicView;
import com.cydanix.dranolor.dranolor_api.view.PublicLiveCpGameMicContainer;
import com.velneto.voice.match.view.CommonCountDownView;

/**
 * Binds R.layout.heart_quick_match_view: each field is a view of that layout, looked up by id once in bind.
 */
public final class HeartQuickMatchViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as plain View, so any view class with this id satisfies bind; callers needing more than
   * View methods must cast themselves.
   */
  @NonNull
  public final View animOverlay;

  @NonNull
  public final CommonCountDownView countDownView;

  /**
   * Same class as micContainerView but bound from a different id, so the two fields are separate
   * views.
   */
  @NonNull
  public final PublicLiveCpGameMicContainer cpGameMicContainer;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivCountDownNumber;

  @NonNull
  public final ImageView ivExit;

  @NonNull
  public final ImageView ivGift;

  @NonNull
  public final ImageView ivLevelTitle;

  @NonNull
  public final ImageView ivMic;

  @NonNull
  public final ImageView ivTitleBg;

  @NonNull
  public final ImageView ivTopBg;

  @NonNull
  public final ConstraintLayout layoutCountDown;

  @NonNull
  public final ConstraintLayout layoutGame;

  @NonNull
  public final PublicLiveCpGameMicContainer micContainerView;

  /**
   * Typed as plain View; no binding for its contents is created here.
   */
  @NonNull
  public final View rewardView;

  /**
   * A RecyclerView reference only; bind sets no adapter, so the caller must supply one before
   * items show.
   */
  @NonNull
  public final RecyclerView rvMessages;

  /**
   * Both SVGA views are UiKitSVGAImageView instances; bind only stores them and does not load or
   * start any animation.
   */
  @NonNull
  public final UiKitSVGAImageView svgaSuccess;

  @NonNull
  public final UiKitSVGAImageView svgaTitle;

  @NonNull
  public final AutoPlayTopicView topicView;

  /**
   * A StateTextView from the uikit package; bind only finds it and sets no listener or state.
   */
  @NonNull
  public final StateTextView tvAction;

  /**
   * A FrameLayout, while the content and row fields after it are LinearLayouts; bind casts to this
   * class, so changing the element type in the layout requires changing this field too.
   */
  @NonNull
  public final FrameLayout layoutReward;

  @NonNull
  public final LinearLayout layoutRewardContent;

  /**
   * layoutPiglet with tvPiglet, and layoutPoints with ivPoints and tvPoints, are each found from
   * the root, so bind does not require any of them to sit inside another.
   */
  @NonNull
  public final LinearLayout layoutPiglet;

  @NonNull
  public final TextView tvPiglet;

  /**
   * Plain View, so any view class with this id is accepted.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final LinearLayout layoutPoints;

  @NonNull
  public final ImageView ivPoints;

  @NonNull
  public final TextView tvPoints;

  /**
   * Takes 29 arguments in the same order bind finds them; reordering parameters of the same type,
   * such as the ImageViews, would still compile but swap views silently.
   */
  private HeartQuickMatchViewBinding(@NonNull LinearLayout rootView, @NonNull View animOverlay, @NonNull CommonCountDownView countDownView, @NonNull PublicLiveCpGameMicContainer cpGameMicContainer, @NonNull ImageView ivBg, @NonNull ImageView ivCountDownNumber, @NonNull ImageView ivExit, @NonNull ImageView ivGift, @NonNull ImageView ivLevelTitle, @NonNull ImageView ivMic, @NonNull ImageView ivTitleBg, @NonNull ImageView ivTopBg, @NonNull ConstraintLayout layoutCountDown, @NonNull ConstraintLayout layoutGame, @NonNull PublicLiveCpGameMicContainer micContainerView, @NonNull View rewardView, @NonNull RecyclerView rvMessages, @NonNull UiKitSVGAImageView svgaSuccess, @NonNull UiKitSVGAImageView svgaTitle, @NonNull AutoPlayTopicView topicView, @NonNull StateTextView tvAction, @NonNull FrameLayout layoutReward, @NonNull LinearLayout layoutRewardContent, @NonNull LinearLayout layoutPiglet, @NonNull TextView tvPiglet, @NonNull View divider, @NonNull LinearLayout layoutPoints, @NonNull ImageView ivPoints, @NonNull TextView tvPoints) {
    this.rootView = rootView;
    this.animOverlay = animOverlay;
    this.countDownView = countDownView;
    this.cpGameMicContainer = cpGameMicContainer;
    this.ivBg = ivBg;
    this.ivCountDownNumber = ivCountDownNumber;
    this.ivExit = ivExit;
    this.ivGift = ivGift;
    this.ivLevelTitle = ivLevelTitle;
    this.ivMic = ivMic;
    this.ivTitleBg = ivTitleBg;
    this.ivTopBg = ivTopBg;
    this.layoutCountDown = layoutCountDown;
    this.layoutGame = layoutGame;
    this.micContainerView = micContainerView;
    this.rewardView = rewardView;
    this.rvMessages = rvMessages;
    this.svgaSuccess = svgaSuccess;
    this.svgaTitle = svgaTitle;
    this.topicView = topicView;
    this.tvAction = tvAction;
    this.layoutReward = layoutReward;
    this.layoutRewardContent = layoutRewardContent;
    this.layoutPiglet = layoutPiglet;
    this.tvPiglet = tvPiglet;
    this.divider = divider;
    this.layoutPoints = layoutPoints;
    this.ivPoints = ivPoints;
    this.tvPoints = tvPoints;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the object passed to bind, after its cast to LinearLayout.
    return rootView;
  }

  @NonNull
  public static HeartQuickMatchViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds a fresh tree without a parent; its root has no layout params until it is added
    // somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeartQuickMatchViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Any error while creating the custom views surfaces from this call as an inflation failure,
    // before bind checks ids.
    View root = inflater.inflate(R.layout.heart_quick_match_view, parent, false);
    // When attaching, parent must be non-null; it received the root only for layout params above.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeartQuickMatchViewBinding bind(@NonNull View rootView) {
    // The id of the view being looked up; the first one not found is named in the exception.
    int id;
    // A lookup that returns null breaks to the throw below, skipping the rest, so with several ids
    // absent only the earliest in this order, starting from animOverlay, is reported.
    missingId: {
      id = R.id.animOverlay;
      View animOverlay = ViewBindings.findChildViewById(rootView, id);
      if (animOverlay == null) {
        break missingId;
      }

      id = R.id.countDownView;
      // Generic lookups are cast to the variable type on assignment; a view with this id but
      // another class throws ClassCastException instead of the missing-view error.
      CommonCountDownView countDownView = ViewBindings.findChildViewById(rootView, id);
      if (countDownView == null) {
        break missingId;
      }

      id = R.id.cpGameMicContainer;
      PublicLiveCpGameMicContainer cpGameMicContainer = ViewBindings.findChildViewById(rootView, id);
      if (cpGameMicContainer == null) {
        break missingId;
      }

      id = R.id.ivBg;
      ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.ivCountDownNumber;
      ImageView ivCountDownNumber = ViewBindings.findChildViewById(rootView, id);
      if (ivCountDownNumber == null) {
        break missingId;
      }

      id = R.id.ivExit;
      ImageView ivExit = ViewBindings.findChildViewById(rootView, id);
      if (ivExit == null) {
        break missingId;
      }

      id = R.id.ivGift;
      ImageView ivGift = ViewBindings.findChildViewById(rootView, id);
      if (ivGift == null) {
        break missingId;
      }

      id = R.id.ivLevelTitle;
      ImageView ivLevelTitle = ViewBindings.findChildViewById(rootView, id);
      if (ivLevelTitle == null) {
        break missingId;
      }

      id = R.id.ivMic;
      ImageView ivMic = ViewBindings.findChildViewById(rootView, id);
      if (ivMic == null) {
        break missingId;
      }

      id = R.id.ivTitleBg;
      ImageView ivTitleBg = ViewBindings.findChildViewById(rootView, id);
      if (ivTitleBg == null) {
        break missingId;
      }

      id = R.id.ivTopBg;
      ImageView ivTopBg = ViewBindings.findChildViewById(rootView, id);
      if (ivTopBg == null) {
        break missingId;
      }

      id = R.id.layoutCountDown;
      ConstraintLayout layoutCountDown = ViewBindings.findChildViewById(rootView, id);
      if (layoutCountDown == null) {
        break missingId;
      }

      id = R.id.layoutGame;
      ConstraintLayout layoutGame = ViewBindings.findChildViewById(rootView, id);
      if (layoutGame == null) {
        break missingId;
      }

      id = R.id.micContainerView;
      // Looked up from the root, so this container may sit anywhere below it, even inside
      // layoutGame.
      PublicLiveCpGameMicContainer micContainerView = ViewBindings.findChildViewById(rootView, id);
      if (micContainerView == null) {
        break missingId;
      }

      id = R.id.rewardView;
      View rewardView = ViewBindings.findChildViewById(rootView, id);
      if (rewardView == null) {
        break missingId;
      }

      id = R.id.rvMessages;
      RecyclerView rvMessages = ViewBindings.findChildViewById(rootView, id);
      if (rvMessages == null) {
        break missingId;
      }

      id = R.id.svgaSuccess;
      UiKitSVGAImageView svgaSuccess = ViewBindings.findChildViewById(rootView, id);
      if (svgaSuccess == null) {
        break missingId;
      }

      id = R.id.svgaTitle;
      UiKitSVGAImageView svgaTitle = ViewBindings.findChildViewById(rootView, id);
      if (svgaTitle == null) {
        break missingId;
      }

      id = R.id.topicView;
      AutoPlayTopicView topicView = ViewBindings.findChildViewById(rootView, id);
      if (topicView == null) {
        break missingId;
      }

      id = R.id.tvAction;
      StateTextView tvAction = ViewBindings.findChildViewById(rootView, id);
      if (tvAction == null) {
        break missingId;
      }

      // From here the same R class is named in full; this changes nothing about which id is read.
      id = com.cydanix.R.id.layoutReward;
      FrameLayout layoutReward = ViewBindings.findChildViewById(rootView, id);
      if (layoutReward == null) {
        break missingId;
      }

      id = com.cydanix.R.id.layoutRewardContent;
      LinearLayout layoutRewardContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutRewardContent == null) {
        break missingId;
      }

      id = com.cydanix.R.id.layoutPiglet;
      LinearLayout layoutPiglet = ViewBindings.findChildViewById(rootView, id);
      if (layoutPiglet == null) {
        break missingId;
      }

      id = com.cydanix.R.id.tvPiglet;
      TextView tvPiglet = ViewBindings.findChildViewById(rootView, id);
      if (tvPiglet == null) {
        break missingId;
      }

      id = com.cydanix.R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = com.cydanix.R.id.layoutPoints;
      LinearLayout layoutPoints = ViewBindings.findChildViewById(rootView, id);
      if (layoutPoints == null) {
        break missingId;
      }

      id = com.cydanix.R.id.ivPoints;
      ImageView ivPoints = ViewBindings.findChildViewById(rootView, id);
      if (ivPoints == null) {
        break missingId;
      }

      id = com.cydanix.R.id.tvPoints;
      TextView tvPoints = ViewBindings.findChildViewById(rootView, id);
      if (tvPoints == null) {
        break missingId;
      }

      // The root cast is the last check; it runs only if all 28 lookups succeeded, and a root that
      // is not a LinearLayout fails here with ClassCastException.
      return new HeartQuickMatchViewBinding((LinearLayout) rootView, animOverlay, countDownView, cpGameMicContainer, ivBg, ivCountDownNumber, ivExit, ivGift, ivLevelTitle, ivMic, ivTitleBg, ivTopBg, layoutCountDown, layoutGame, micContainerView, rewardView, rvMessages, svgaSuccess, svgaTitle, topicView, tvAction, layoutReward, layoutRewardContent, layoutPiglet, tvPiglet, divider, layoutPoints, ivPoints, tvPoints);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
