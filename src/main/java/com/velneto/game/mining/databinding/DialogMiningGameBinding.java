/*
 * Gives typed access to the views of the mining game dialog layout, whose root is a
 * ConstraintLayout. Both inflate overloads end in bind. bind searches the root's children for nine
 * required views in a fixed order and takes rootLayout as the root itself without any search. If
 * an id cannot be found, bind throws naming the first missing one; otherwise it passes all the
 * views to the private constructor.
 */
package com.velneto.game.mining.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import com.velneto.game.mining.view.FarmGameTopView;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.cydanix.R;
import com.velneto.game.mining.view.MiningGameFlyAnimMineralFullScreenView;
import com.velneto.game.mining.view.MiningGameFlyAnimRedPackageFullScreenView;
import com.velneto.game.mining.view.MiningGameItemView;

/**
 * Binds R.layout.dialog_mining_game: each field is a view of that layout, looked up by id once in bind.
 */
public final class DialogMiningGameBinding implements ViewBinding {
  /**
   * Holds the same object as rootLayout, since bind passes the one root view for both.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout componentContainer;

  @NonNull
  public final ConstraintLayout containerMine;

  @NonNull
  public final MiningGameFlyAnimMineralFullScreenView flyMineralView;

  @NonNull
  public final MiningGameFlyAnimRedPackageFullScreenView flyRedPackageView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final MiningGameItemView miningPanel;

  /**
   * Not looked up by id: bind assigns the root here, so it can never be the cause of the
   * missing-view exception.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final TextView tvMineralNum;

  @NonNull
  public final View viewOutside;

  @NonNull
  public final FarmGameTopView topView;

  /**
   * Private and called only from bind after every lookup succeeds. rootView and rootLayout arrive
   * as the same object.
   */
  private DialogMiningGameBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout componentContainer, @NonNull ConstraintLayout containerMine, @NonNull MiningGameFlyAnimMineralFullScreenView flyMineralView, @NonNull MiningGameFlyAnimRedPackageFullScreenView flyRedPackageView, @NonNull ImageView ivClose, @NonNull MiningGameItemView miningPanel, @NonNull ConstraintLayout rootLayout, @NonNull TextView tvMineralNum, @NonNull View viewOutside, @NonNull FarmGameTopView topView) {
    this.rootView = rootView;
    this.componentContainer = componentContainer;
    this.containerMine = containerMine;
    this.flyMineralView = flyMineralView;
    this.flyRedPackageView = flyRedPackageView;
    this.ivClose = ivClose;
    this.miningPanel = miningPanel;
    this.rootLayout = rootLayout;
    this.tvMineralNum = tvMineralNum;
    this.viewOutside = viewOutside;
    this.topView = topView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMiningGameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is told not to attach, so it returns the ConstraintLayout root, which bind casts.
   * A true attachToParent makes a non-null parent required, since addView is called on it.
   */
  @NonNull
  public static DialogMiningGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_mining_game, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups use findChildViewById, which never matches rootView itself. That is why rootLayout is
   * taken by a cast instead of a search. A non-ConstraintLayout root throws ClassCastException at
   * that cast or at the constructor call.
   */
  @NonNull
  public static DialogMiningGameBinding bind(@NonNull View rootView) {
    // The id of the view being looked up; the first one not found is named in the exception.
    int id;
    // The first null lookup breaks out with id set to it. If containerMine and topView were both
    // missing, the message names containerMine.
    missingId: {
      id = R.id.componentContainer;
      ConstraintLayout componentContainer = ViewBindings.findChildViewById(rootView, id);
      if (componentContainer == null) {
        break missingId;
      }

      id = R.id.containerMine;
      ConstraintLayout containerMine = ViewBindings.findChildViewById(rootView, id);
      if (containerMine == null) {
        break missingId;
      }

      // The generic result is cast to this custom view type, so a different view class under this
      // id throws ClassCastException rather than taking the missing-id path.
      id = R.id.flyMineralView;
      MiningGameFlyAnimMineralFullScreenView flyMineralView = ViewBindings.findChildViewById(rootView, id);
      if (flyMineralView == null) {
        break missingId;
      }

      id = R.id.flyRedPackageView;
      MiningGameFlyAnimRedPackageFullScreenView flyRedPackageView = ViewBindings.findChildViewById(rootView, id);
      if (flyRedPackageView == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.miningPanel;
      MiningGameItemView miningPanel = ViewBindings.findChildViewById(rootView, id);
      if (miningPanel == null) {
        break missingId;
      }

      // The layout's root is rootLayout itself.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      // After the rootLayout step, id still holds R.id.miningPanel. It is reassigned here before
      // any further break, so a later failure never reports the wrong view.
      id = R.id.tvMineralNum;
      TextView tvMineralNum = ViewBindings.findChildViewById(rootView, id);
      if (tvMineralNum == null) {
        break missingId;
      }

      id = R.id.viewOutside;
      View viewOutside = ViewBindings.findChildViewById(rootView, id);
      if (viewOutside == null) {
        break missingId;
      }

      // topView is looked up last. If it fails, all eight earlier lookups have already succeeded
      // and the message names topView.
      id = R.id.topView;

      FarmGameTopView topView = ViewBindings.findChildViewById(rootView, id);

      if (topView == null) {

        break missingId;

      }


      // Both the first and the eighth arguments are the same root cast to ConstraintLayout, so
      // getRoot() and rootLayout refer to one view.
      return new DialogMiningGameBinding((ConstraintLayout) rootView, componentContainer, containerMine, flyMineralView, flyRedPackageView, ivClose, miningPanel, rootLayout, tvMineralNum, viewOutside, topView);
    }
    // Only reached through a break, so id is the first of the nine searched views that was not
    // found among rootView's children.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
