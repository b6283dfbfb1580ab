/*
 * Binds the boss-entrance layout: an entrance image view, a ConstraintLayout, a ProgressBar and a
 * progress text view, all under a LinearLayout root. Both inflate overloads end in bind, which
 * finds the four children by id in the order the constructor takes them and throws
 * NullPointerException naming the first id it cannot find. The returned binding keeps the views in
 * final fields, so callers read them directly without further lookups.
 */
package com.cydanix.dranolor.dranolor_api.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.cydanix.R;

/**
 * Binds R.layout.public_live_rich_man_six_boss_entrance: each field is a view of that layout, looked up by id once in bind.
 */
public final class PublicLiveRichManSixBossEntranceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBossEntrance;

  @NonNull
  public final ConstraintLayout layoutProgressEntrance;

  @NonNull
  public final ProgressBar progressEntrance;

  @NonNull
  public final TextView tvProgress;

  private PublicLiveRichManSixBossEntranceBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBossEntrance, @NonNull ConstraintLayout layoutProgressEntrance, @NonNull ProgressBar progressEntrance, @NonNull TextView tvProgress) {
    this.rootView = rootView;
    this.ivBossEntrance = ivBossEntrance;
    this.layoutProgressEntrance = layoutProgressEntrance;
    this.progressEntrance = progressEntrance;
    this.tvProgress = tvProgress;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PublicLiveRichManSixBossEntranceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PublicLiveRichManSixBossEntranceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and calling addView separately means the inflater never attaches the root
    // itself; a null parent with attachToParent true ends in NullPointerException.
    View root = inflater.inflate(R.layout.public_live_rich_man_six_boss_entrance, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PublicLiveRichManSixBossEntranceBinding bind(@NonNull View rootView) {
    // The id of the view being looked up; the first one not found is named in the exception.
    int id;
    // Lookups run in field order; if both layoutProgressEntrance and tvProgress are absent, id
    // holds layoutProgressEntrance when the block is left, so only that one is reported.
    missingId: {
      id = R.id.ivBossEntrance;
      ImageView ivBossEntrance = ViewBindings.findChildViewById(rootView, id);
      if (ivBossEntrance == null) {
        break missingId;
      }

      id = R.id.layoutProgressEntrance;
      ConstraintLayout layoutProgressEntrance = ViewBindings.findChildViewById(rootView, id);
      if (layoutProgressEntrance == null) {
        break missingId;
      }

      id = R.id.progressEntrance;
      ProgressBar progressEntrance = ViewBindings.findChildViewById(rootView, id);
      if (progressEntrance == null) {
        break missingId;
      }

      id = R.id.tvProgress;
      TextView tvProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvProgress == null) {
        break missingId;
      }

      // The root is cast, not looked up, so a root of any type other than LinearLayout throws
      // ClassCastException.
      return new PublicLiveRichManSixBossEntranceBinding((LinearLayout) rootView, ivBossEntrance, layoutProgressEntrance, progressEntrance, tvProgress);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
