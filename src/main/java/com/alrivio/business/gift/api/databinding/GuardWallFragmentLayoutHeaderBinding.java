/*
 * Wraps the guard wall header layout of ImageViews, ConstraintLayouts and TextViews. Five
 * ImageViews, three TextViews and layoutMyRank stand outside the numbered sets. Each of rank 1 to
 * 3 has avatar, frame and value-icon ImageViews, a ConstraintLayout, and name and value TextViews.
 * Bind looks up all 27 views from rootView, whatever their nesting in the layout, so every view is
 * a flat field. The views are looked up, passed and assigned in the same alphabetical order of
 * field names. Instances come from GuardWallFragmentBinding.bind, using the container under
 * R.id.layoutHeader, or from either inflate overload.
 */
package com.alrivio.business.gift.api.databinding;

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
import com.cydanix.R;

/**
 * Binds R.layout.guard_wall_fragment_layout_header: each field is a view of that layout, looked up by id once in bind.
 */
public final class GuardWallFragmentLayoutHeaderBinding implements ViewBinding {
  /**
   * getRoot returns this view; every other field is a descendant found below it, never the root
   * itself.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivHeaderBg;

  @NonNull
  public final ImageView ivMemberAvatar;

  @NonNull
  public final ImageView ivMyRankEnd;

  @NonNull
  public final ImageView ivMyRankStart;

  @NonNull
  public final ImageView ivMyValueIcon;

  /**
   * The rank 1, 2 and 3 sets repeat the same six views under names that differ only in the digit;
   * code filling them by rank has to pick the fields by name, as the binding offers no indexed
   * access.
   */
  @NonNull
  public final ImageView ivRank1Avatar;

  @NonNull
  public final ImageView ivRank1Frame;

  @NonNull
  public final ImageView ivRank1ValueIcon;

  @NonNull
  public final ImageView ivRank2Avatar;

  @NonNull
  public final ImageView ivRank2Frame;

  @NonNull
  public final ImageView ivRank2ValueIcon;

  @NonNull
  public final ImageView ivRank3Avatar;

  @NonNull
  public final ImageView ivRank3Frame;

  @NonNull
  public final ImageView ivRank3ValueIcon;

  /**
   * layoutMyRank and layoutRank1 to layoutRank3 are held as ConstraintLayouts; a view with one of
   * these ids that is not a ConstraintLayout fails in bind with ClassCastException.
   */
  @NonNull
  public final ConstraintLayout layoutMyRank;

  @NonNull
  public final ConstraintLayout layoutRank1;

  @NonNull
  public final ConstraintLayout layoutRank2;

  @NonNull
  public final ConstraintLayout layoutRank3;

  @NonNull
  public final TextView tvMyRankLabel;

  @NonNull
  public final TextView tvMyValue;

  @NonNull
  public final TextView tvProtect;

  @NonNull
  public final TextView tvRank1Name;

  @NonNull
  public final TextView tvRank1Value;

  @NonNull
  public final TextView tvRank2Name;

  @NonNull
  public final TextView tvRank2Value;

  @NonNull
  public final TextView tvRank3Name;

  @NonNull
  public final TextView tvRank3Value;

  /**
   * All 28 parameters are positional and many share a type, 14 ImageViews and 9 TextViews, so two
   * same-typed arguments swapped in the call in bind would compile and bind fields to the wrong
   * views; a new view needs the same place here, in the field assignments and in that call.
   */
  private GuardWallFragmentLayoutHeaderBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivHeaderBg, @NonNull ImageView ivMemberAvatar, @NonNull ImageView ivMyRankEnd, @NonNull ImageView ivMyRankStart, @NonNull ImageView ivMyValueIcon, @NonNull ImageView ivRank1Avatar, @NonNull ImageView ivRank1Frame, @NonNull ImageView ivRank1ValueIcon, @NonNull ImageView ivRank2Avatar, @NonNull ImageView ivRank2Frame, @NonNull ImageView ivRank2ValueIcon, @NonNull ImageView ivRank3Avatar, @NonNull ImageView ivRank3Frame, @NonNull ImageView ivRank3ValueIcon, @NonNull ConstraintLayout layoutMyRank, @NonNull ConstraintLayout layoutRank1, @NonNull ConstraintLayout layoutRank2, @NonNull ConstraintLayout layoutRank3, @NonNull TextView tvMyRankLabel, @NonNull TextView tvMyValue, @NonNull TextView tvProtect, @NonNull TextView tvRank1Name, @NonNull TextView tvRank1Value, @NonNull TextView tvRank2Name, @NonNull TextView tvRank2Value, @NonNull TextView tvRank3Name, @NonNull TextView tvRank3Value) {
    this.rootView = rootView;
    this.ivHeaderBg = ivHeaderBg;
    this.ivMemberAvatar = ivMemberAvatar;
    this.ivMyRankEnd = ivMyRankEnd;
    this.ivMyRankStart = ivMyRankStart;
    this.ivMyValueIcon = ivMyValueIcon;
    this.ivRank1Avatar = ivRank1Avatar;
    this.ivRank1Frame = ivRank1Frame;
    this.ivRank1ValueIcon = ivRank1ValueIcon;
    this.ivRank2Avatar = ivRank2Avatar;
    this.ivRank2Frame = ivRank2Frame;
    this.ivRank2ValueIcon = ivRank2ValueIcon;
    this.ivRank3Avatar = ivRank3Avatar;
    this.ivRank3Frame = ivRank3Frame;
    this.ivRank3ValueIcon = ivRank3ValueIcon;
    this.layoutMyRank = layoutMyRank;
    this.layoutRank1 = layoutRank1;
    this.layoutRank2 = layoutRank2;
    this.layoutRank3 = layoutRank3;
    this.tvMyRankLabel = tvMyRankLabel;
    this.tvMyValue = tvMyValue;
    this.tvProtect = tvProtect;
    this.tvRank1Name = tvRank1Name;
    this.tvRank1Value = tvRank1Value;
    this.tvRank2Name = tvRank2Name;
    this.tvRank2Value = tvRank2Value;
    this.tvRank3Name = tvRank3Name;
    this.tvRank3Value = tvRank3Value;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent: the root gets no layout params from one and stays unattached.
   */
  @NonNull
  public static GuardWallFragmentLayoutHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GuardWallFragmentLayoutHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true needs a non-null parent; the root is inflated against parent only for
    // its layout params and then added explicitly.
    View root = inflater.inflate(R.layout.guard_wall_fragment_layout_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Takes either a freshly inflated root or the header container from the parent binding; in both
   * cases rootView must be a LinearLayout whose descendants carry all 27 ids.
   */
  @NonNull
  public static GuardWallFragmentLayoutHeaderBinding bind(@NonNull View rootView) {
    // The id of the view being looked up; the first one not found is named in the exception.
    int id;
    missingId: {
      // Lookups run in field-name order, image views first, so when several views are missing the
      // exception names the one earliest in this sequence; e.g. with ivRank2Frame and tvRank1Name
      // both gone it names ivRank2Frame.
      id = R.id.ivHeaderBg;
      ImageView ivHeaderBg = ViewBindings.findChildViewById(rootView, id);
      if (ivHeaderBg == null) {
        break missingId;
      }

      id = R.id.ivMemberAvatar;
      ImageView ivMemberAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivMemberAvatar == null) {
        break missingId;
      }

      id = R.id.ivMyRankEnd;
      ImageView ivMyRankEnd = ViewBindings.findChildViewById(rootView, id);
      if (ivMyRankEnd == null) {
        break missingId;
      }

      id = R.id.ivMyRankStart;
      ImageView ivMyRankStart = ViewBindings.findChildViewById(rootView, id);
      if (ivMyRankStart == null) {
        break missingId;
      }

      id = R.id.ivMyValueIcon;
      ImageView ivMyValueIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivMyValueIcon == null) {
        break missingId;
      }

      id = R.id.ivRank1Avatar;
      ImageView ivRank1Avatar = ViewBindings.findChildViewById(rootView, id);
      if (ivRank1Avatar == null) {
        break missingId;
      }

      id = R.id.ivRank1Frame;
      ImageView ivRank1Frame = ViewBindings.findChildViewById(rootView, id);
      if (ivRank1Frame == null) {
        break missingId;
      }

      id = R.id.ivRank1ValueIcon;
      ImageView ivRank1ValueIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivRank1ValueIcon == null) {
        break missingId;
      }

      id = R.id.ivRank2Avatar;
      ImageView ivRank2Avatar = ViewBindings.findChildViewById(rootView, id);
      if (ivRank2Avatar == null) {
        break missingId;
      }

      id = R.id.ivRank2Frame;
      ImageView ivRank2Frame = ViewBindings.findChildViewById(rootView, id);
      if (ivRank2Frame == null) {
        break missingId;
      }

      id = R.id.ivRank2ValueIcon;
      ImageView ivRank2ValueIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivRank2ValueIcon == null) {
        break missingId;
      }

      id = R.id.ivRank3Avatar;
      ImageView ivRank3Avatar = ViewBindings.findChildViewById(rootView, id);
      if (ivRank3Avatar == null) {
        break missingId;
      }

      id = R.id.ivRank3Frame;
      ImageView ivRank3Frame = ViewBindings.findChildViewById(rootView, id);
      if (ivRank3Frame == null) {
        break missingId;
      }

      id = R.id.ivRank3ValueIcon;
      ImageView ivRank3ValueIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivRank3ValueIcon == null) {
        break missingId;
      }

      // Finding a ConstraintLayout does not narrow the lookups after it, as each one starts again
      // at rootView.
      id = R.id.layoutMyRank;
      ConstraintLayout layoutMyRank = ViewBindings.findChildViewById(rootView, id);
      if (layoutMyRank == null) {
        break missingId;
      }

      id = R.id.layoutRank1;
      ConstraintLayout layoutRank1 = ViewBindings.findChildViewById(rootView, id);
      if (layoutRank1 == null) {
        break missingId;
      }

      id = R.id.layoutRank2;
      ConstraintLayout layoutRank2 = ViewBindings.findChildViewById(rootView, id);
      if (layoutRank2 == null) {
        break missingId;
      }

      id = R.id.layoutRank3;
      ConstraintLayout layoutRank3 = ViewBindings.findChildViewById(rootView, id);
      if (layoutRank3 == null) {
        break missingId;
      }

      id = R.id.tvMyRankLabel;
      TextView tvMyRankLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvMyRankLabel == null) {
        break missingId;
      }

      id = R.id.tvMyValue;
      TextView tvMyValue = ViewBindings.findChildViewById(rootView, id);
      if (tvMyValue == null) {
        break missingId;
      }

      // tvProtect sits between tvMyValue and tvRank1Name only because the sequence follows name
      // order; it belongs to no rank set.
      id = R.id.tvProtect;
      TextView tvProtect = ViewBindings.findChildViewById(rootView, id);
      if (tvProtect == null) {
        break missingId;
      }

      id = R.id.tvRank1Name;
      TextView tvRank1Name = ViewBindings.findChildViewById(rootView, id);
      if (tvRank1Name == null) {
        break missingId;
      }

      id = R.id.tvRank1Value;
      TextView tvRank1Value = ViewBindings.findChildViewById(rootView, id);
      if (tvRank1Value == null) {
        break missingId;
      }

      id = R.id.tvRank2Name;
      TextView tvRank2Name = ViewBindings.findChildViewById(rootView, id);
      if (tvRank2Name == null) {
        break missingId;
      }

      id = R.id.tvRank2Value;
      TextView tvRank2Value = ViewBindings.findChildViewById(rootView, id);
      if (tvRank2Value == null) {
        break missingId;
      }

      id = R.id.tvRank3Name;
      TextView tvRank3Name = ViewBindings.findChildViewById(rootView, id);
      if (tvRank3Name == null) {
        break missingId;
      }

      id = R.id.tvRank3Value;
      TextView tvRank3Value = ViewBindings.findChildViewById(rootView, id);
      if (tvRank3Value == null) {
        break missingId;
      }

      // Reached only after all 27 lookups succeed; the cast to LinearLayout is the last check, so
      // a root of another type fails here with ClassCastException even when every id is present.
      return new GuardWallFragmentLayoutHeaderBinding((LinearLayout) rootView, ivHeaderBg, ivMemberAvatar, ivMyRankEnd, ivMyRankStart, ivMyValueIcon, ivRank1Avatar, ivRank1Frame, ivRank1ValueIcon, ivRank2Avatar, ivRank2Frame, ivRank2ValueIcon, ivRank3Avatar, ivRank3Frame, ivRank3ValueIcon, layoutMyRank, layoutRank1, layoutRank2, layoutRank3, tvMyRankLabel, tvMyValue, tvProtect, tvRank1Name, tvRank1Value, tvRank2Name, tvRank2Value, tvRank3Name, tvRank3Value);
    }
    // getResourceName gives the package:id/name form, e.g. ending in id/tvRank3Value when only the
    // final lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
