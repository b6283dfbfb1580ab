/*
 * Holds typed references to the required child views of the layout that
 * LiveResourceIds.publicLiveTtGameOverlay names. inflate creates the tree unattached, optionally
 * adds it to the parent, and calls bind on the new root. bind looks up every child in a fixed
 * order, mixing ViewIds and com.cydanix R.id constants, and casts the root to ConstraintLayout
 * only in the final constructor call. The first ID that finds no view stops binding with a
 * NullPointerException that names it.
 */
package com.cydanix.dranolor.dranolor_api.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydanix.R;
import com.cydanix.dranolor.dranolor_api.LiveResourceIds;
import com.cydanix.dranolor.dranolor_api.ViewIds;
import com.cydanix.dranolor.dranolor_api.pk.view.PKFamilyGameOperationView;
import com.cydanix.dranolor.dranolor_api.view.PublicLiveMessageView;
import com.cydanix.dranolor.dranolor_api.view.PublicLiveTTGameTopView;
import com.alrivio.core.uikit.view.stateview.StateLinearLayout;
import com.alrivio.core.uikit.view.stateview.StateTextView;
import com.velneto.game.match.view.GmLoadingProgressView;

/**
 * Fields are public final references set once in the constructor; the binding adds no behavior
 * beyond returning the root.
 */
public final class PublicLiveTtGameOverlayBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final PublicLiveMessageView messageView;

  @NonNull
  public final PublicLiveTTGameTopView topView;

  @NonNull
  public final GmLoadingProgressView loadingView;

  /**
   * Bound from ViewIds.ttGameBadgeIcon, not from an ID named badgeIcon, so the field name and the
   * ID name differ.
   */
  @NonNull
  public final ImageView badgeIcon;

  @NonNull
  public final ImageView bottomIcon;

  @NonNull
  public final ImageView centerIcon;

  @NonNull
  public final ImageView coinIcon;

  @NonNull
  public final ImageView cornerIcon;

  @NonNull
  public final ImageView effectIcon;

  @NonNull
  public final ImageView leftIcon;

  @NonNull
  public final ImageView markIcon;

  @NonNull
  public final ImageView rewardIcon;

  @NonNull
  public final ImageView rightIcon;

  @NonNull
  public final ImageView topIcon;

  @NonNull
  public final ConstraintLayout bottomPanel;

  @NonNull
  public final ConstraintLayout leftPanel;

  @NonNull
  public final RelativeLayout relativePanel;

  @NonNull
  public final StateLinearLayout stateLayout;

  @NonNull
  public final FrameLayout frameContainer;

  @NonNull
  public final ConstraintLayout rightPanel;

  @NonNull
  public final ConstraintLayout topPanel;

  @NonNull
  public final PKFamilyGameOperationView operationView;

  @NonNull
  public final StateTextView stateTextOne;

  @NonNull
  public final StateTextView stateTextTwo;

  @NonNull
  public final TextView hintText;

  @NonNull
  public final TextView subtitleText;

  /**
   * This field and the three after it are resolved through com.cydanix R.id; all earlier children
   * use ViewIds.
   */
  @NonNull
  public final ConstraintLayout layoutGameMessage;

  @NonNull
  public final ConstraintLayout layoutTtGameBottomButtonsPrepare;

  @NonNull
  public final ConstraintLayout layoutTtGameBottomButtonsGaming;

  @NonNull
  public final ConstraintLayout layoutTtGameMessageViewGaming;

  /**
   * Parameter order matches field order and assignment order, so the list can be read top to
   * bottom against the fields. Several parameters share a type, such as the ImageView icons and
   * the ConstraintLayout panels, so swapping two arguments compiles silently; no argument is
   * checked here.
   */
  public PublicLiveTtGameOverlayBinding(@NonNull ConstraintLayout rootView,
      @NonNull PublicLiveMessageView messageView, @NonNull PublicLiveTTGameTopView topView,
      @NonNull GmLoadingProgressView loadingView, @NonNull ImageView badgeIcon,
      @NonNull ImageView bottomIcon, @NonNull ImageView centerIcon, @NonNull ImageView coinIcon,
      @NonNull ImageView cornerIcon, @NonNull ImageView effectIcon, @NonNull ImageView leftIcon,
      @NonNull ImageView markIcon, @NonNull ImageView rewardIcon, @NonNull ImageView rightIcon,
      @NonNull ImageView topIcon, @NonNull ConstraintLayout bottomPanel,
      @NonNull ConstraintLayout leftPanel, @NonNull RelativeLayout relativePanel,
      @NonNull StateLinearLayout stateLayout, @NonNull FrameLayout frameContainer,
      @NonNull ConstraintLayout rightPanel, @NonNull ConstraintLayout topPanel,
      @NonNull PKFamilyGameOperationView operationView, @NonNull StateTextView stateTextOne,
      @NonNull StateTextView stateTextTwo, @NonNull TextView hintText,
      @NonNull TextView subtitleText, @NonNull ConstraintLayout layoutGameMessage,
      @NonNull ConstraintLayout layoutTtGameBottomButtonsPrepare,
      @NonNull ConstraintLayout layoutTtGameBottomButtonsGaming,
      @NonNull ConstraintLayout layoutTtGameMessageViewGaming) {
    this.rootView = rootView;
    this.messageView = messageView;
    this.topView = topView;
    this.loadingView = loadingView;
    this.badgeIcon = badgeIcon;
    this.bottomIcon = bottomIcon;
    this.centerIcon = centerIcon;
    this.coinIcon = coinIcon;
    this.cornerIcon = cornerIcon;
    this.effectIcon = effectIcon;
    this.leftIcon = leftIcon;
    this.markIcon = markIcon;
    this.rewardIcon = rewardIcon;
    this.rightIcon = rightIcon;
    this.topIcon = topIcon;
    this.bottomPanel = bottomPanel;
    this.leftPanel = leftPanel;
    this.relativePanel = relativePanel;
    this.stateLayout = stateLayout;
    this.frameContainer = frameContainer;
    this.rightPanel = rightPanel;
    this.topPanel = topPanel;
    this.operationView = operationView;
    this.stateTextOne = stateTextOne;
    this.stateTextTwo = stateTextTwo;
    this.hintText = hintText;
    this.subtitleText = subtitleText;
    this.layoutGameMessage = layoutGameMessage;
    this.layoutTtGameBottomButtonsPrepare = layoutTtGameBottomButtonsPrepare;
    this.layoutTtGameBottomButtonsGaming = layoutTtGameBottomButtonsGaming;
    this.layoutTtGameMessageViewGaming = layoutTtGameMessageViewGaming;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PublicLiveTtGameOverlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the result is the layout root itself; passing true would return the
    // parent and bind would search the wrong tree.
    View root = inflater.inflate(LiveResourceIds.publicLiveTtGameOverlay, parent, false);
    if (attachToParent) {
      // A non-null parent is required when attachToParent is true, since addView is called on it
      // directly.
      parent.addView(root);
    }
    // Attachment has already happened by this call, so a missing required ID throws with the view
    // still added to the parent.
    return bind(root);
  }

  @NonNull
  public static PublicLiveTtGameOverlayBinding bind(@NonNull View rootView) {
    // Tracks the ID being looked up; after a break it names the view that was not found.
    int id;
    // Any null lookup breaks out of this block to the throw below; a full pass returns from
    // inside. Because checks run in order, only the first absent ID is reported, for example a
    // missing topView is reported even if loadingView is also absent.
    missingId: {
      id = ViewIds.messageView;
      // findChildViewById returns null when no descendant has the ID; the result is cast to the
      // declared type on assignment, so a view of another class under this ID throws
      // ClassCastException instead.
      PublicLiveMessageView messageView = ViewBindings.findChildViewById(rootView, id);
      if (messageView == null) {
        break missingId;
      }

      id = ViewIds.topView;
      PublicLiveTTGameTopView topView = ViewBindings.findChildViewById(rootView, id);
      if (topView == null) {
        break missingId;
      }

      id = ViewIds.loadingView;
      GmLoadingProgressView loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = ViewIds.ttGameBadgeIcon;
      ImageView badgeIcon = ViewBindings.findChildViewById(rootView, id);
      if (badgeIcon == null) {
        break missingId;
      }

      id = ViewIds.bottomIcon;
      ImageView bottomIcon = ViewBindings.findChildViewById(rootView, id);
      if (bottomIcon == null) {
        break missingId;
      }

      id = ViewIds.centerIcon;
      ImageView centerIcon = ViewBindings.findChildViewById(rootView, id);
      if (centerIcon == null) {
        break missingId;
      }

      id = ViewIds.coinIcon;
      ImageView coinIcon = ViewBindings.findChildViewById(rootView, id);
      if (coinIcon == null) {
        break missingId;
      }

      id = ViewIds.cornerIcon;
      ImageView cornerIcon = ViewBindings.findChildViewById(rootView, id);
      if (cornerIcon == null) {
        break missingId;
      }

      id = ViewIds.effectIcon;
      ImageView effectIcon = ViewBindings.findChildViewById(rootView, id);
      if (effectIcon == null) {
        break missingId;
      }

      id = ViewIds.leftIcon;
      ImageView leftIcon = ViewBindings.findChildViewById(rootView, id);
      if (leftIcon == null) {
        break missingId;
      }

      id = ViewIds.markIcon;
      ImageView markIcon = ViewBindings.findChildViewById(rootView, id);
      if (markIcon == null) {
        break missingId;
      }

      id = ViewIds.rewardIcon;
      ImageView rewardIcon = ViewBindings.findChildViewById(rootView, id);
      if (rewardIcon == null) {
        break missingId;
      }

      id = ViewIds.rightIcon;
      ImageView rightIcon = ViewBindings.findChildViewById(rootView, id);
      if (rightIcon == null) {
        break missingId;
      }

      id = ViewIds.topIcon;
      ImageView topIcon = ViewBindings.findChildViewById(rootView, id);
      if (topIcon == null) {
        break missingId;
      }

      // The search covers nested descendants, so the panels and the views inside them are all
      // found from the root without first looking up a parent panel.
      id = ViewIds.bottomPanel;
      ConstraintLayout bottomPanel = ViewBindings.findChildViewById(rootView, id);
      if (bottomPanel == null) {
        break missingId;
      }

      id = ViewIds.leftPanel;
      ConstraintLayout leftPanel = ViewBindings.findChildViewById(rootView, id);
      if (leftPanel == null) {
        break missingId;
      }

      id = ViewIds.relativePanel;
      RelativeLayout relativePanel = ViewBindings.findChildViewById(rootView, id);
      if (relativePanel == null) {
        break missingId;
      }

      // StateLinearLayout and StateTextView children must be declared as these classes in the
      // layout, or the assignment cast fails.
      id = ViewIds.stateLayout;
      StateLinearLayout stateLayout = ViewBindings.findChildViewById(rootView, id);
      if (stateLayout == null) {
        break missingId;
      }

      id = ViewIds.frameContainer;
      FrameLayout frameContainer = ViewBindings.findChildViewById(rootView, id);
      if (frameContainer == null) {
        break missingId;
      }

      id = ViewIds.rightPanel;
      ConstraintLayout rightPanel = ViewBindings.findChildViewById(rootView, id);
      if (rightPanel == null) {
        break missingId;
      }

      id = ViewIds.topPanel;
      ConstraintLayout topPanel = ViewBindings.findChildViewById(rootView, id);
      if (topPanel == null) {
        break missingId;
      }

      id = ViewIds.operationView;
      PKFamilyGameOperationView operationView = ViewBindings.findChildViewById(rootView, id);
      if (operationView == null) {
        break missingId;
      }

      id = ViewIds.stateTextOne;
      StateTextView stateTextOne = ViewBindings.findChildViewById(rootView, id);
      if (stateTextOne == null) {
        break missingId;
      }

      id = ViewIds.stateTextTwo;
      StateTextView stateTextTwo = ViewBindings.findChildViewById(rootView, id);
      if (stateTextTwo == null) {
        break missingId;
      }

      id = ViewIds.hintText;
      TextView hintText = ViewBindings.findChildViewById(rootView, id);
      if (hintText == null) {
        break missingId;
      }

      id = ViewIds.subtitleText;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      // Switches to com.cydanix R.id for the last four lookups; the failure path resolves names
      // through the root's Resources either way.
      id = R.id.layoutGameMessage;
      ConstraintLayout layoutGameMessage = ViewBindings.findChildViewById(rootView, id);
      if (layoutGameMessage == null) {
        break missingId;
      }

      id = R.id.layoutTtGameBottomButtonsPrepare;
      ConstraintLayout layoutTtGameBottomButtonsPrepare = ViewBindings.findChildViewById(rootView, id);
      if (layoutTtGameBottomButtonsPrepare == null) {
        break missingId;
      }

      id = R.id.layoutTtGameBottomButtonsGaming;
      ConstraintLayout layoutTtGameBottomButtonsGaming = ViewBindings.findChildViewById(rootView, id);
      if (layoutTtGameBottomButtonsGaming == null) {
        break missingId;
      }

      // Last lookup; if it succeeds, every required child has been found.
      id = R.id.layoutTtGameMessageViewGaming;
      ConstraintLayout layoutTtGameMessageViewGaming = ViewBindings.findChildViewById(rootView, id);
      if (layoutTtGameMessageViewGaming == null) {
        break missingId;
      }

      // The root is cast only here, after every lookup has passed, so a root that is not a
      // ConstraintLayout fails with ClassCastException only once all children were found.
      return new PublicLiveTtGameOverlayBinding((ConstraintLayout) rootView, messageView,
          topView, loadingView, badgeIcon, bottomIcon, centerIcon, coinIcon, cornerIcon,
          effectIcon, leftIcon, markIcon, rewardIcon, rightIcon, topIcon, bottomPanel, leftPanel,
          relativePanel, stateLayout, frameContainer, rightPanel, topPanel, operationView,
          stateTextOne, stateTextTwo, hintText, subtitleText, layoutGameMessage,
          layoutTtGameBottomButtonsPrepare, layoutTtGameBottomButtonsGaming,
          layoutTtGameMessageViewGaming);
    }
    // Runs only after a break; getResourceName gives a package:type/entry name and throws
    // Resources.NotFoundException if the ID is not known to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as NullPointerException; callers that want to tell a layout
    // mismatch apart must catch this type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
