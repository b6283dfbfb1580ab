/*
 * Holds typed references to the nine child views of R.layout.fragment_league_assistant_review
 * under a LinearLayout root: seven TextViews, a RecyclerView and a UiKitTitleBar. Both inflate
 * overloads create the tree and forward its root to bind, and a caller with an existing tree calls
 * bind directly. bind resolves the ids in a fixed order and builds the holder only when all nine
 * are found, otherwise throwing for the first missing one, so fields are never null.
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
import com.alrivio.core.uikit.view.UiKitTitleBar;
import com.cydanix.R;

/**
 * Binds R.layout.fragment_league_assistant_review: each field is a view of that layout, looked up by id once in bind.
 */
public final class FragmentLeagueAssistantReviewBinding implements ViewBinding {
  /**
   * bind casts the passed root to LinearLayout, so the layout must have one on top.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * btnPass and btnReject are typed TextView, so their elements must be TextViews or subclasses;
   * no click handling is set up by this binding.
   */
  @NonNull
  public final TextView btnPass;

  @NonNull
  public final TextView btnReject;

  /**
   * Only the RecyclerView is held; adapter and layout manager are left to the caller.
   */
  @NonNull
  public final RecyclerView rvImages;

  @NonNull
  public final UiKitTitleBar titleBar;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvLeagueInfo;

  @NonNull
  public final TextView tvNotifyUsers;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so instances exist only after bind found all nine views; parameter order must match
   * bind's argument order.
   */
  private FragmentLeagueAssistantReviewBinding(@NonNull LinearLayout rootView, @NonNull TextView btnPass, @NonNull TextView btnReject, @NonNull RecyclerView rvImages, @NonNull UiKitTitleBar titleBar, @NonNull TextView tvContent, @NonNull TextView tvLeagueInfo, @NonNull TextView tvNotifyUsers, @NonNull TextView tvStatus, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnPass = btnPass;
    this.btnReject = btnReject;
    this.rvImages = rvImages;
    this.titleBar = titleBar;
    this.tvContent = tvContent;
    this.tvLeagueInfo = tvLeagueInfo;
    this.tvNotifyUsers = tvNotifyUsers;
    this.tvStatus = tvStatus;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLeagueAssistantReviewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root has no container layout params until it is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLeagueAssistantReviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the layout root; parent only supplies layout params.
    View root = inflater.inflate(R.layout.fragment_league_assistant_review, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLeagueAssistantReviewBinding bind(@NonNull View rootView) {
    // The id of the view being looked up; the first one not found is named in the exception.
    int id;
    // Any null lookup leaves this block early, so the throw below sees id set to the view that was
    // not found.
    missingId: {
      id = R.id.btnPass;
      // Each result is cast to its variable's type on assignment, so a view of the wrong class
      // with this id throws ClassCastException here rather than the missing-view exception.
      TextView btnPass = ViewBindings.findChildViewById(rootView, id);
      if (btnPass == null) {
        break missingId;
      }

      id = R.id.btnReject;
      TextView btnReject = ViewBindings.findChildViewById(rootView, id);
      if (btnReject == null) {
        break missingId;
      }

      id = R.id.rvImages;
      RecyclerView rvImages = ViewBindings.findChildViewById(rootView, id);
      if (rvImages == null) {
        break missingId;
      }

      id = R.id.titleBar;
      UiKitTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tvContent;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvLeagueInfo;
      TextView tvLeagueInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvLeagueInfo == null) {
        break missingId;
      }

      id = R.id.tvNotifyUsers;
      TextView tvNotifyUsers = ViewBindings.findChildViewById(rootView, id);
      if (tvNotifyUsers == null) {
        break missingId;
      }

      id = R.id.tvStatus;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only after all nine lookups succeeded; a root that is not a LinearLayout fails at
      // this cast.
      return new FragmentLeagueAssistantReviewBinding((LinearLayout) rootView, btnPass, btnReject, rvImages, titleBar, tvContent, tvLeagueInfo, tvNotifyUsers, tvStatus, tvTitle);
    }
    // For example, if tvNotifyUsers is missing, the six lookups before it succeed, id is
    // R.id.tvNotifyUsers, tvStatus and tvTitle are skipped, and the message names tvNotifyUsers.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
