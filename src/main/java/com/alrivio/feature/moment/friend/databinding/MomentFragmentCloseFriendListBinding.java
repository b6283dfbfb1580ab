/*
 * Wraps R.layout.moment_fragment_close_friend_list, which holds an invite button, an empty-state
 * layout and text, a loading view, an animation view, and a refreshable RecyclerView. inflate
 * builds the tree and calls bind. bind runs seven lookups in a fixed order and stores each result
 * in a final field. A binding exists only when all seven views are found; otherwise construction
 * stops at the first missing id and the exception names it. The order of the lookups below
 * therefore decides which id is reported when several are absent.
 */
package com.alrivio.feature.moment.friend.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.alrivio.core.uikit.view.UiKitLoadingView;
import com.alrivio.core.uikit.view.UiKitRefreshLayout;
import com.alrivio.core.uikit.view.UiKitSVGAImageView;
import com.cydanix.R;

/**
 * Binds R.layout.moment_fragment_close_friend_list: each field is a view of that layout, looked up by id once in bind.
 */
public final class MomentFragmentCloseFriendListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView closeFriendInviteBtn;

  @NonNull
  public final TextView mEmptyDataTextView;

  @NonNull
  public final ConstraintLayout mEmptyLayout;

  @NonNull
  public final UiKitLoadingView mLoadingView;

  @NonNull
  public final UiKitSVGAImageView mMomentPraiseAnimView;

  @NonNull
  public final UiKitRefreshLayout mRecyclerRefresh;

  @NonNull
  public final RecyclerView mRecyclerView;

  private MomentFragmentCloseFriendListBinding(@NonNull LinearLayout rootView, @NonNull TextView closeFriendInviteBtn, @NonNull TextView mEmptyDataTextView, @NonNull ConstraintLayout mEmptyLayout, @NonNull UiKitLoadingView mLoadingView, @NonNull UiKitSVGAImageView mMomentPraiseAnimView, @NonNull UiKitRefreshLayout mRecyclerRefresh, @NonNull RecyclerView mRecyclerView) {
    this.rootView = rootView;
    this.closeFriendInviteBtn = closeFriendInviteBtn;
    this.mEmptyDataTextView = mEmptyDataTextView;
    this.mEmptyLayout = mEmptyLayout;
    this.mLoadingView = mLoadingView;
    this.mMomentPraiseAnimView = mMomentPraiseAnimView;
    this.mRecyclerRefresh = mRecyclerRefresh;
    this.mRecyclerView = mRecyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MomentFragmentCloseFriendListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MomentFragmentCloseFriendListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params; attachment happens, if at all, on the next
    // line.
    View root = inflater.inflate(R.layout.moment_fragment_close_friend_list, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true, or this throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MomentFragmentCloseFriendListBinding bind(@NonNull View rootView) {
    // The id of the view being looked up; the first one not found is named in the exception.
    int id;
    // Each null lookup below breaks out of this labeled block, so later lookups are skipped, and
    // id holds the id that failed.
    missingId: {
      id = R.id.closeFriendInviteBtn;
      TextView closeFriendInviteBtn = ViewBindings.findChildViewById(rootView, id);
      if (closeFriendInviteBtn == null) {
        break missingId;
      }

      id = R.id.mEmptyDataTextView;
      TextView mEmptyDataTextView = ViewBindings.findChildViewById(rootView, id);
      if (mEmptyDataTextView == null) {
        break missingId;
      }

      id = R.id.mEmptyLayout;
      // The ConstraintLayout type comes from this assignment. A view under this id of another
      // class throws ClassCastException rather than being reported as missing.
      ConstraintLayout mEmptyLayout = ViewBindings.findChildViewById(rootView, id);
      if (mEmptyLayout == null) {
        break missingId;
      }

      id = R.id.mLoadingView;
      UiKitLoadingView mLoadingView = ViewBindings.findChildViewById(rootView, id);
      if (mLoadingView == null) {
        break missingId;
      }

      id = R.id.mMomentPraiseAnimView;
      // The same typing applies here: the view under R.id.mMomentPraiseAnimView must be a
      // UiKitSVGAImageView.
      UiKitSVGAImageView mMomentPraiseAnimView = ViewBindings.findChildViewById(rootView, id);
      if (mMomentPraiseAnimView == null) {
        break missingId;
      }

      id = R.id.mRecyclerRefresh;
      UiKitRefreshLayout mRecyclerRefresh = ViewBindings.findChildViewById(rootView, id);
      if (mRecyclerRefresh == null) {
        break missingId;
      }

      id = R.id.mRecyclerView;
      RecyclerView mRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (mRecyclerView == null) {
        break missingId;
      }

      // Reached only after all seven lookups succeed. The root must also be a LinearLayout, or the
      // cast throws.
      return new MomentFragmentCloseFriendListBinding((LinearLayout) rootView, closeFriendInviteBtn, mEmptyDataTextView, mEmptyLayout, mLoadingView, mMomentPraiseAnimView, mRecyclerRefresh, mRecyclerView);
    }
    // For example, with the first six views present and mRecyclerView absent, id is
    // R.id.mRecyclerView, and its resource name ends the message. If mEmptyLayout were also
    // absent, only mEmptyLayout would be named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
