/*
 * Wraps a LinearLayout-rooted tree from R.layout.public_live_view_ktv_popular_rank and exposes a
 * RecyclerView and two TextViews as final fields. The inflate overloads build the tree and pass it
 * to bind. bind checks rvRank, tvMyRank and tvMyScore in turn and throws a NullPointerException
 * naming the first one absent.
 */
package com.cydanix.dranolor.dranolor_api.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.cydanix.R;

/**
 * Binds R.layout.public_live_view_ktv_popular_rank: each field is a view of that layout, looked up by id once in bind.
 */
public final class PublicLiveViewKtvPopularRankBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * bind only looks this view up; any adapter must be attached by the caller.
   */
  @NonNull
  public final RecyclerView rvRank;

  @NonNull
  public final TextView tvMyRank;

  @NonNull
  public final TextView tvMyScore;

  private PublicLiveViewKtvPopularRankBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView rvRank, @NonNull TextView tvMyRank, @NonNull TextView tvMyScore) {
    this.rootView = rootView;
    this.rvRank = rvRank;
    this.tvMyRank = tvMyRank;
    this.tvMyScore = tvMyScore;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PublicLiveViewKtvPopularRankBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PublicLiveViewKtvPopularRankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only shapes the root's LayoutParams; attaching happens via addView, which needs
    // parent non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.public_live_view_ktv_popular_rank, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Fails with NullPointerException if rootView is not a ViewGroup, because the first lookup then
   * finds nothing.
   */
  @NonNull
  public static PublicLiveViewKtvPopularRankBinding bind(@NonNull View rootView) {
    // The id of the view being looked up; the first one not found is named in the exception.
    int id;
    missingId: {
      id = R.id.rvRank;
      RecyclerView rvRank = ViewBindings.findChildViewById(rootView, id);
      if (rvRank == null) {
        break missingId;
      }

      id = R.id.tvMyRank;
      TextView tvMyRank = ViewBindings.findChildViewById(rootView, id);
      if (tvMyRank == null) {
        break missingId;
      }

      id = R.id.tvMyScore;
      TextView tvMyScore = ViewBindings.findChildViewById(rootView, id);
      if (tvMyScore == null) {
        break missingId;
      }

      return new PublicLiveViewKtvPopularRankBinding((LinearLayout) rootView, rvRank, tvMyRank, tvMyScore);
    }
    // For example, with rvRank found and tvMyRank missing, id is R.id.tvMyRank and the message
    // ends in id/tvMyRank.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
