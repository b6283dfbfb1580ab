/*
 * Turns R.layout.dialog_pk_each_game_family_result into an object that holds eleven views of its
 * tree: image and text views arranged as left and right pairs, a countdown text and a plain close
 * view. Either inflate overload inflates the root and passes it to bind, which looks up the ids in
 * a fixed order, throws at the first one absent, and otherwise calls the private constructor.
 * Instances share nothing and keep no state beyond these final references.
 */
package com.cydanix.dranolor.dranolor_api.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.cydanix.R;

/**
 * Binds R.layout.dialog_pk_each_game_family_result: each field is a view of that layout, looked up by id once in bind.
 */
public final class DialogPkEachGameFamilyResultBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBadge;

  @NonNull
  public final ImageView ivLeftAvatar;

  @NonNull
  public final ImageView ivLeftWin;

  @NonNull
  public final ImageView ivRightAvatar;

  @NonNull
  public final ImageView ivRightWin;

  @NonNull
  public final TextView tvCountDown;

  @NonNull
  public final TextView tvLeftName;

  @NonNull
  public final TextView tvLeftScore;

  @NonNull
  public final TextView tvRightName;

  @NonNull
  public final TextView tvRightScore;

  /**
   * Typed as plain View, so any view class with this id passes bind; a caller needing TextView or
   * ImageView methods must cast it.
   */
  @NonNull
  public final View viewClose;

  /**
   * Private and reached only after bind found every view, so no instance has a null field.
   */
  private DialogPkEachGameFamilyResultBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBadge, @NonNull ImageView ivLeftAvatar, @NonNull ImageView ivLeftWin, @NonNull ImageView ivRightAvatar, @NonNull ImageView ivRightWin, @NonNull TextView tvCountDown, @NonNull TextView tvLeftName, @NonNull TextView tvLeftScore, @NonNull TextView tvRightName, @NonNull TextView tvRightScore, @NonNull View viewClose) {
    this.rootView = rootView;
    this.ivBadge = ivBadge;
    this.ivLeftAvatar = ivLeftAvatar;
    this.ivLeftWin = ivLeftWin;
    this.ivRightAvatar = ivRightAvatar;
    this.ivRightWin = ivRightWin;
    this.tvCountDown = tvCountDown;
    this.tvLeftName = tvLeftName;
    this.tvLeftScore = tvLeftScore;
    this.tvRightName = tvRightName;
    this.tvRightScore = tvRightScore;
    this.viewClose = viewClose;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPkEachGameFamilyResultBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent: no LayoutParams are derived for the root, which is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPkEachGameFamilyResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always false here, since inflating with true would return the parent instead of the root
    // that bind needs.
    View root = inflater.inflate(R.layout.dialog_pk_each_game_family_result, parent, false);
    // Requires a non-null parent when true; otherwise addView throws NullPointerException before
    // any lookup.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPkEachGameFamilyResultBinding bind(@NonNull View rootView) {
    // The id of the view being looked up; the first one not found is named in the exception.
    int id;
    missingId: {
      // Checked first; when several ids are absent, the earliest in this sequence is the one
      // reported.
      id = R.id.ivBadge;
      ImageView ivBadge = ViewBindings.findChildViewById(rootView, id);
      if (ivBadge == null) {
        break missingId;
      }

      id = R.id.ivLeftAvatar;
      ImageView ivLeftAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivLeftAvatar == null) {
        break missingId;
      }

      id = R.id.ivLeftWin;
      ImageView ivLeftWin = ViewBindings.findChildViewById(rootView, id);
      if (ivLeftWin == null) {
        break missingId;
      }

      id = R.id.ivRightAvatar;
      ImageView ivRightAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivRightAvatar == null) {
        break missingId;
      }

      id = R.id.ivRightWin;
      ImageView ivRightWin = ViewBindings.findChildViewById(rootView, id);
      if (ivRightWin == null) {
        break missingId;
      }

      id = R.id.tvCountDown;
      TextView tvCountDown = ViewBindings.findChildViewById(rootView, id);
      if (tvCountDown == null) {
        break missingId;
      }

      id = R.id.tvLeftName;
      TextView tvLeftName = ViewBindings.findChildViewById(rootView, id);
      if (tvLeftName == null) {
        break missingId;
      }

      id = R.id.tvLeftScore;
      TextView tvLeftScore = ViewBindings.findChildViewById(rootView, id);
      if (tvLeftScore == null) {
        break missingId;
      }

      id = R.id.tvRightName;
      TextView tvRightName = ViewBindings.findChildViewById(rootView, id);
      if (tvRightName == null) {
        break missingId;
      }

      id = R.id.tvRightScore;
      TextView tvRightScore = ViewBindings.findChildViewById(rootView, id);
      if (tvRightScore == null) {
        break missingId;
      }

      id = R.id.viewClose;
      // No narrowing cast applies, because the local is View; this lookup can fail only by the id
      // being absent.
      View viewClose = ViewBindings.findChildViewById(rootView, id);
      if (viewClose == null) {
        break missingId;
      }

      // All eleven lookups passed; the root cast comes last, so a root that is not a LinearLayout
      // throws ClassCastException here.
      return new DialogPkEachGameFamilyResultBinding((LinearLayout) rootView, ivBadge, ivLeftAvatar, ivLeftWin, ivRightAvatar, ivRightWin, tvCountDown, tvLeftName, tvLeftScore, tvRightName, tvRightScore, viewClose);
    }
    // Converts the stored id into its package:id/name form for the message; an id with no resource
    // entry throws Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    // The error is an unchecked NullPointerException, so callers are not forced to catch it and it
    // ends the call unless handled.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
