/*
 * Holds typed references to seven views of the dialog_steal_mine_list layout, under a LinearLayout
 * root. The views are three images, a ConstraintLayout Group, a RecyclerView, a Lottie animation
 * view and a text view. Both inflate overloads inflate the layout and pass its root to bind. bind
 * looks up the ids in declaration order and either returns the binding or throws, naming the first
 * id not found.
 */
package com.velneto.game.mining.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import com.airbnb.lottie.LottieAnimationView;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.alrivio.core.uikit.view.UiKitSVGAImageView;
import com.cydanix.R;

/**
 * Binds R.layout.dialog_steal_mine_list: each field is a view of that layout, looked up by id once in bind.
 */
public final class DialogStealMineListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView bottomBg;

  /**
   * A ConstraintLayout Group: its visibility is applied to the views it references, and it is
   * found by id like any other view.
   */
  @NonNull
  public final Group butlerGroup;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivClose;

  /**
   * Only the list view is bound here; no adapter or layout manager is attached.
   */
  @NonNull
  public final RecyclerView rvList;

  /**
   * Typed as a LottieAnimationView, so the view with this id must be of that class.
   */
  @NonNull
  public final LottieAnimationView svgaButler;

  @NonNull
  public final TextView tvBtnPrice;

  /**
   * Parameters follow the same order bind uses for its lookups.
   */
  private DialogStealMineListBinding(@NonNull LinearLayout rootView, @NonNull ImageView bottomBg, @NonNull Group butlerGroup, @NonNull ImageView ivBg, @NonNull ImageView ivClose, @NonNull RecyclerView rvList, @NonNull LottieAnimationView svgaButler, @NonNull TextView tvBtnPrice) {
    this.rootView = rootView;
    this.bottomBg = bottomBg;
    this.butlerGroup = butlerGroup;
    this.ivBg = ivBg;
    this.ivClose = ivClose;
    this.rvList = rvList;
    this.svgaButler = svgaButler;
    this.tvBtnPrice = tvBtnPrice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogStealMineListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, leaving the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogStealMineListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A given parent supplies layout params. When attachToParent is true, parent must be non-null
    // for addView.
    View root = inflater.inflate(R.layout.dialog_steal_mine_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogStealMineListBinding bind(@NonNull View rootView) {
    // The id of the view being looked up; the first one not found is named in the exception.
    int id;
    missingId: {
      id = R.id.bottomBg;
      ImageView bottomBg = ViewBindings.findChildViewById(rootView, id);
      if (bottomBg == null) {
        break missingId;
      }

      // The Group is searched under the root like the other views, so it must be part of this
      // layout's tree.
      id = R.id.butlerGroup;
      Group butlerGroup = ViewBindings.findChildViewById(rootView, id);
      if (butlerGroup == null) {
        break missingId;
      }

      id = R.id.ivBg;
      ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.rvList;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.svgaButler;
      LottieAnimationView svgaButler = ViewBindings.findChildViewById(rootView, id);
      if (svgaButler == null) {
        break missingId;
      }

      id = R.id.tvBtnPrice;
      TextView tvBtnPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvBtnPrice == null) {
        break missingId;
      }

      // Reached with all seven views resolved. The cast requires a LinearLayout root.
      return new DialogStealMineListBinding((LinearLayout) rootView, bottomBg, butlerGroup, ivBg, ivClose, rvList, svgaButler, tvBtnPrice);
    }
    // For example, if bottomBg resolves but butlerGroup does not, the exception names butlerGroup
    // in the form package:id/butlerGroup, whatever else is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
