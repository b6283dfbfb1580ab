/*
 * Wraps a view_mentor_star_rank_enter_view tree whose only required descendant is the tvRankScore
 * TextView. inflate creates a detached or parent-attached tree and passes it to bind, which throws
 * if that TextView is absent.
 */
package com.velneto.expert.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.cydanix.R;

/**
 * Binds R.layout.view_mentor_star_rank_enter_view: each field is a view of that layout, looked up by id once in bind.
 */
public final class ViewMentorStarRankEnterViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvRankScore;

  private ViewMentorStarRankEnterViewBinding(@NonNull LinearLayout rootView, @NonNull TextView tvRankScore) {
    this.rootView = rootView;
    this.tvRankScore = tvRankScore;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMentorStarRankEnterViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no container layout params and stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewMentorStarRankEnterViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false keeps root as the layout root for bind; attaching happens next
    // and throws NullPointerException if requested with a null parent.
    View root = inflater.inflate(R.layout.view_mentor_star_rank_enter_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewMentorStarRankEnterViewBinding bind(@NonNull View rootView) {
    // The id of the view being looked up; the first one not found is named in the exception.
    int id;
    // The single lookup still uses the labeled-block form, so a missing tvRankScore reaches the
    // same named exception as the larger bindings.
    missingId: {
      id = R.id.tvRankScore;
      TextView tvRankScore = ViewBindings.findChildViewById(rootView, id);
      if (tvRankScore == null) {
        break missingId;
      }

      return new ViewMentorStarRankEnterViewBinding((LinearLayout) rootView, tvRankScore);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
