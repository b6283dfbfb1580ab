/*
 * Inflates or wraps the view_jackpot layout and exposes its fourteen required children: three
 * image views, three ConstraintLayouts, three FrameLayouts and five text views. Both inflate
 * overloads end in bind, which looks the ids up one by one in declaration order and stops at the
 * first one that is absent. The constructor runs only after all fourteen are found, so a returned
 * binding never holds a null field. The root must be a LinearLayout.
 */
package com.velneto.ui.res.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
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
 * Binds R.layout.view_jackpot: each field is a view of that layout, looked up by id once in bind.
 */
public final class ViewJackpotBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final ImageView ivHelp;

  @NonNull
  public final ImageView ivMainBg;

  @NonNull
  public final ConstraintLayout layoutBottom;

  @NonNull
  public final ConstraintLayout layoutExpand;

  /**
   * layoutMajor, layoutMini and layoutMinor are FrameLayouts while layoutMega is a
   * ConstraintLayout. Each declared type must match the class the layout uses under that id, or
   * the generic findChildViewById result fails its cast with ClassCastException instead of taking
   * the missing-id path.
   */
  @NonNull
  public final FrameLayout layoutMajor;

  @NonNull
  public final ConstraintLayout layoutMega;

  @NonNull
  public final FrameLayout layoutMini;

  @NonNull
  public final FrameLayout layoutMinor;

  @NonNull
  public final TextView tvMajor;

  @NonNull
  public final TextView tvMega;

  @NonNull
  public final TextView tvMini;

  @NonNull
  public final TextView tvMinor;

  @NonNull
  public final TextView tvPoolTotal;

  /**
   * Private, so bind is the only way in. The views are stored exactly as given, with no checks,
   * relying on bind's null checks having passed.
   */
  private ViewJackpotBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivArrow, @NonNull ImageView ivHelp, @NonNull ImageView ivMainBg, @NonNull ConstraintLayout layoutBottom, @NonNull ConstraintLayout layoutExpand, @NonNull FrameLayout layoutMajor, @NonNull ConstraintLayout layoutMega, @NonNull FrameLayout layoutMini, @NonNull FrameLayout layoutMinor, @NonNull TextView tvMajor, @NonNull TextView tvMega, @NonNull TextView tvMini, @NonNull TextView tvMinor, @NonNull TextView tvPoolTotal) {
    this.rootView = rootView;
    this.ivArrow = ivArrow;
    this.ivHelp = ivHelp;
    this.ivMainBg = ivMainBg;
    this.layoutBottom = layoutBottom;
    this.layoutExpand = layoutExpand;
    this.layoutMajor = layoutMajor;
    this.layoutMega = layoutMega;
    this.layoutMini = layoutMini;
    this.layoutMinor = layoutMinor;
    this.tvMajor = tvMajor;
    this.tvMega = tvMega;
    this.tvMini = tvMini;
    this.tvMinor = tvMinor;
    this.tvPoolTotal = tvPoolTotal;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewJackpotBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the root comes back detached and its own XML
    // layout_ attributes are not turned into LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewJackpotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so inflate returns the layout root rather than parent, and
    // bind receives the right view. Attaching is done by addView below, which needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.view_jackpot, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewJackpotBinding bind(@NonNull View rootView) {
    // The id of the view being looked up; the first one not found is named in the exception.
    int id;
    // The labelled block lets every failed lookup leave with one break to the shared throw below,
    // with id still holding the id that failed. The block cannot fall through, since its last
    // statement returns.
    missingId: {
      // Lookups run in this fixed order. For example, if both ivHelp and tvMini are missing, id
      // equals R.id.ivHelp at the break, only ivHelp is named, and the ids after it are never
      // checked.
      id = R.id.ivArrow;
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.ivHelp;
      ImageView ivHelp = ViewBindings.findChildViewById(rootView, id);
      if (ivHelp == null) {
        break missingId;
      }

      id = R.id.ivMainBg;
      ImageView ivMainBg = ViewBindings.findChildViewById(rootView, id);
      if (ivMainBg == null) {
        break missingId;
      }

      id = R.id.layoutBottom;
      ConstraintLayout layoutBottom = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottom == null) {
        break missingId;
      }

      id = R.id.layoutExpand;
      ConstraintLayout layoutExpand = ViewBindings.findChildViewById(rootView, id);
      if (layoutExpand == null) {
        break missingId;
      }

      id = R.id.layoutMajor;
      FrameLayout layoutMajor = ViewBindings.findChildViewById(rootView, id);
      if (layoutMajor == null) {
        break missingId;
      }

      id = R.id.layoutMega;
      ConstraintLayout layoutMega = ViewBindings.findChildViewById(rootView, id);
      if (layoutMega == null) {
        break missingId;
      }

      id = R.id.layoutMini;
      FrameLayout layoutMini = ViewBindings.findChildViewById(rootView, id);
      if (layoutMini == null) {
        break missingId;
      }

      id = R.id.layoutMinor;
      FrameLayout layoutMinor = ViewBindings.findChildViewById(rootView, id);
      if (layoutMinor == null) {
        break missingId;
      }

      id = R.id.tvMajor;
      TextView tvMajor = ViewBindings.findChildViewById(rootView, id);
      if (tvMajor == null) {
        break missingId;
      }

      id = R.id.tvMega;
      TextView tvMega = ViewBindings.findChildViewById(rootView, id);
      if (tvMega == null) {
        break missingId;
      }

      id = R.id.tvMini;
      TextView tvMini = ViewBindings.findChildViewById(rootView, id);
      if (tvMini == null) {
        break missingId;
      }

      id = R.id.tvMinor;
      TextView tvMinor = ViewBindings.findChildViewById(rootView, id);
      if (tvMinor == null) {
        break missingId;
      }

      id = R.id.tvPoolTotal;
      TextView tvPoolTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvPoolTotal == null) {
        break missingId;
      }

      // Reached only after all fourteen checks pass. The cast requires the root to be a
      // LinearLayout, or it throws ClassCastException.
      return new ViewJackpotBinding((LinearLayout) rootView, ivArrow, ivHelp, ivMainBg, layoutBottom, layoutExpand, layoutMajor, layoutMega, layoutMini, layoutMinor, tvMajor, tvMega, tvMini, tvMinor, tvPoolTotal);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
