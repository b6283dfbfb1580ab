/*
 * Gives typed access to the guard-level layout, which holds a progress bar and six text views.
 * Callers inflate through inflate or pass an inflated root to bind. bind looks up the seven
 * children in a fixed order, casts the root to LinearLayout, and returns a binding whose fields
 * are all set. Otherwise it throws NullPointerException naming the first id it could not find. The
 * fields are final, so a binding refers to one inflated tree for its whole life.
 */
package com.alrivio.business.gift.view.panel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.cydanix.R;

/**
 * Binds R.layout.gift_guard_level_view: each field is a view of that layout, looked up by id once in bind.
 */
public final class GiftGuardLevelViewBinding implements ViewBinding {
  /**
   * Held privately and exposed through getRoot; it is the very view bind received.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ProgressBar progressbar;

  @NonNull
  public final TextView tvCurrentLevel;

  @NonNull
  public final TextView tvNotInWall;

  @NonNull
  public final TextView tvProgressCurrent;

  @NonNull
  public final TextView tvProgressEnd;

  @NonNull
  public final TextView tvProgressStart;

  @NonNull
  public final TextView tvRemainGuardValue;

  /**
   * Private: the only caller is bind, after all seven lookups have returned non-null.
   */
  private GiftGuardLevelViewBinding(@NonNull LinearLayout rootView, @NonNull ProgressBar progressbar, @NonNull TextView tvCurrentLevel, @NonNull TextView tvNotInWall, @NonNull TextView tvProgressCurrent, @NonNull TextView tvProgressEnd, @NonNull TextView tvProgressStart, @NonNull TextView tvRemainGuardValue) {
    this.rootView = rootView;
    this.progressbar = progressbar;
    this.tvCurrentLevel = tvCurrentLevel;
    this.tvNotInWall = tvNotInWall;
    this.tvProgressCurrent = tvProgressCurrent;
    this.tvProgressEnd = tvProgressEnd;
    this.tvProgressStart = tvProgressStart;
    this.tvRemainGuardValue = tvRemainGuardValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GiftGuardLevelViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root is built without a container's layout parameters and is
    // never attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GiftGuardLevelViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. When attachToParent is true the explicit addView attaches
    // the root, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.gift_guard_level_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GiftGuardLevelViewBinding bind(@NonNull View rootView) {
    // The id of the view being looked up; the first one not found is named in the exception.
    int id;
    // The labeled block acts as an early exit. Each failed lookup breaks to the code after it with
    // id still set to that view's id, so the exception reports exactly one id: the first missing
    // one in this order.
    missingId: {
      id = R.id.progressbar;
      // The search covers descendants of the root. The root's own id is never matched, and a root
      // that is not a ViewGroup yields null here.
      ProgressBar progressbar = ViewBindings.findChildViewById(rootView, id);
      if (progressbar == null) {
        break missingId;
      }

      id = R.id.tvCurrentLevel;
      TextView tvCurrentLevel = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentLevel == null) {
        break missingId;
      }

      id = R.id.tvNotInWall;
      TextView tvNotInWall = ViewBindings.findChildViewById(rootView, id);
      if (tvNotInWall == null) {
        break missingId;
      }

      id = R.id.tvProgressCurrent;
      TextView tvProgressCurrent = ViewBindings.findChildViewById(rootView, id);
      if (tvProgressCurrent == null) {
        break missingId;
      }

      id = R.id.tvProgressEnd;
      TextView tvProgressEnd = ViewBindings.findChildViewById(rootView, id);
      if (tvProgressEnd == null) {
        break missingId;
      }

      id = R.id.tvProgressStart;
      TextView tvProgressStart = ViewBindings.findChildViewById(rootView, id);
      if (tvProgressStart == null) {
        break missingId;
      }

      id = R.id.tvRemainGuardValue;
      TextView tvRemainGuardValue = ViewBindings.findChildViewById(rootView, id);
      if (tvRemainGuardValue == null) {
        break missingId;
      }

      // bind accepts any View, so a root of another type can pass all lookups but fail at this
      // cast.
      return new GiftGuardLevelViewBinding((LinearLayout) rootView, progressbar, tvCurrentLevel, tvNotInWall, tvProgressCurrent, tvProgressEnd, tvProgressStart, tvRemainGuardValue);
    }
    // Resolves id to its package:id/name form; for example, the name ends in id/tvProgressEnd if
    // that view was the first missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
