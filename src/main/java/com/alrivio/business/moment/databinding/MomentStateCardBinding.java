/*
 * Binds the moment state card layout, which has nine required children, several of them custom
 * view classes from the moment view package. Both inflate overloads inflate the layout without
 * attaching, add it to the parent on request, and pass the root to bind. bind searches the
 * children one by one, stops at the first missing id and reports it. Otherwise it builds an
 * immutable object holding the root and all nine views.
 */
package com.alrivio.business.moment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.alrivio.business.moment.view.CustomLinearLayout;
import com.alrivio.business.moment.view.MomentCardCommentView;
import com.alrivio.business.moment.view.MomentCardFooterView;
import com.alrivio.business.moment.view.MomentCardHeaderView;
import com.alrivio.business.moment.view.MomentStateCardHeaderView;
import com.cydanix.R;

/**
 * Binds R.layout.moment_state_card: each field is a view of that layout, looked up by id once in bind.
 */
public final class MomentStateCardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The local in bind is typed CustomLinearLayout, so a view of another class under contentLayout
   * fails with ClassCastException during bind rather than later.
   */
  @NonNull
  public final CustomLinearLayout contentLayout;

  /**
   * dateDivider and guestOverlay are plain View fields, so any view class under those ids is
   * accepted.
   */
  @NonNull
  public final View dateDivider;

  @NonNull
  public final View guestOverlay;

  @NonNull
  public final MomentCardHeaderView headerView;

  @NonNull
  public final FrameLayout likeAnimationView;

  @NonNull
  public final MomentCardCommentView momentCardComment;

  @NonNull
  public final MomentCardFooterView momentCardFooter;

  @NonNull
  public final MomentStateCardHeaderView momentStateCardHeader;

  @NonNull
  public final TextView tvDivideDate;

  /**
   * Private so that every instance passes through bind's checks. The argument order must match the
   * order used in bind's return statement.
   */
  private MomentStateCardBinding(@NonNull LinearLayout rootView, @NonNull CustomLinearLayout contentLayout, @NonNull View dateDivider, @NonNull View guestOverlay, @NonNull MomentCardHeaderView headerView, @NonNull FrameLayout likeAnimationView, @NonNull MomentCardCommentView momentCardComment, @NonNull MomentCardFooterView momentCardFooter, @NonNull MomentStateCardHeaderView momentStateCardHeader, @NonNull TextView tvDivideDate) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.dateDivider = dateDivider;
    this.guestOverlay = guestOverlay;
    this.headerView = headerView;
    this.likeAnimationView = likeAnimationView;
    this.momentCardComment = momentCardComment;
    this.momentCardFooter = momentCardFooter;
    this.momentStateCardHeader = momentStateCardHeader;
    this.tvDivideDate = tvDivideDate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MomentStateCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root gets no layout params from its XML attributes until the caller
    // adds it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MomentStateCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach true would return parent instead of this root; adding the view
    // afterwards keeps the return value usable by bind. attachToParent true with a null parent
    // throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.moment_state_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MomentStateCardBinding bind(@NonNull View rootView) {
    // The id of the view being looked up; the first one not found is named in the exception.
    int id;
    // Example: if the layout lacks momentCardComment, the five lookups before it succeed and id
    // holds R.id.momentCardComment at the break. The footer, state header and date lookups never
    // run.
    missingId: {
      id = R.id.contentLayout;
      CustomLinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.dateDivider;
      View dateDivider = ViewBindings.findChildViewById(rootView, id);
      if (dateDivider == null) {
        break missingId;
      }

      id = R.id.guestOverlay;
      View guestOverlay = ViewBindings.findChildViewById(rootView, id);
      if (guestOverlay == null) {
        break missingId;
      }

      id = R.id.headerView;
      MomentCardHeaderView headerView = ViewBindings.findChildViewById(rootView, id);
      if (headerView == null) {
        break missingId;
      }

      id = R.id.likeAnimationView;
      FrameLayout likeAnimationView = ViewBindings.findChildViewById(rootView, id);
      if (likeAnimationView == null) {
        break missingId;
      }

      id = R.id.momentCardComment;
      MomentCardCommentView momentCardComment = ViewBindings.findChildViewById(rootView, id);
      if (momentCardComment == null) {
        break missingId;
      }

      id = R.id.momentCardFooter;
      MomentCardFooterView momentCardFooter = ViewBindings.findChildViewById(rootView, id);
      if (momentCardFooter == null) {
        break missingId;
      }

      id = R.id.momentStateCardHeader;
      MomentStateCardHeaderView momentStateCardHeader = ViewBindings.findChildViewById(rootView, id);
      if (momentStateCardHeader == null) {
        break missingId;
      }

      id = R.id.tvDivideDate;
      TextView tvDivideDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDivideDate == null) {
        break missingId;
      }

      // The LinearLayout cast comes last, so a wrong root class is reported only after all nine
      // children have been found.
      return new MomentStateCardBinding((LinearLayout) rootView, contentLayout, dateDivider, guestOverlay, headerView, likeAnimationView, momentCardComment, momentCardFooter, momentStateCardHeader, tvDivideDate);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
