/*
 * Turns the root of the fragment_league_assistant_review_progress layout into an object that holds
 * ten typed child views plus the root. Either inflate overload builds the view tree and passes its
 * root to bind; bind can also be called directly on a tree inflated elsewhere. bind finds every
 * child by id and hands them all to the private constructor, or throws before any instance exists.
 * After construction the binding does no more lookups and keeps nothing but these final
 * references.
 */
package com.cydanix.dranolor.dranolor_api.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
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
 * Binds R.layout.fragment_league_assistant_review_progress: each field is a view of that layout, looked up by id once in bind.
 */
public final class FragmentLeagueAssistantReviewProgressBinding implements ViewBinding {
  /**
   * Private, so callers reach the root only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox cbRole3;

  @NonNull
  public final CheckBox cbRole4;

  @NonNull
  public final CheckBox cbRole5;

  @NonNull
  public final CheckBox cbRole6;

  @NonNull
  public final CheckBox cbRole7;

  @NonNull
  public final RecyclerView rvImages;

  @NonNull
  public final UiKitTitleBar titleBar;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvTitle;

  /**
   * Only bind calls this, and only after every lookup has succeeded, so no argument is null.
   */
  private FragmentLeagueAssistantReviewProgressBinding(@NonNull LinearLayout rootView, @NonNull CheckBox cbRole3, @NonNull CheckBox cbRole4, @NonNull CheckBox cbRole5, @NonNull CheckBox cbRole6, @NonNull CheckBox cbRole7, @NonNull RecyclerView rvImages, @NonNull UiKitTitleBar titleBar, @NonNull TextView tvContent, @NonNull TextView tvStatus, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.cbRole3 = cbRole3;
    this.cbRole4 = cbRole4;
    this.cbRole5 = cbRole5;
    this.cbRole6 = cbRole6;
    this.cbRole7 = cbRole7;
    this.rvImages = rvImages;
    this.titleBar = titleBar;
    this.tvContent = tvContent;
    this.tvStatus = tvStatus;
    this.tvTitle = tvTitle;
  }

  /**
   * Returns the same view that was given to bind, typed as the LinearLayout it was cast to there.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false): the result is detached, and with no parent its root
   * gets no layout parameters from a container.
   */
  @NonNull
  public static FragmentLeagueAssistantReviewProgressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLeagueAssistantReviewProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout parameters are built for it. Attachment is
    // always false here and is done by hand below, so the value kept is the inflated view and not
    // the parent.
    View root = inflater.inflate(R.layout.fragment_league_assistant_review_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks children up in field order. findChildViewById searches the children of rootView and
   * their descendants, not rootView itself, so a rootView that is not a ViewGroup fails on
   * cbRole3.
   */
  @NonNull
  public static FragmentLeagueAssistantReviewProgressBinding bind(@NonNull View rootView) {
    // The id of the view being looked up; the first one not found is named in the exception.
    int id;
    missingId: {
      id = R.id.cbRole3;
      CheckBox cbRole3 = ViewBindings.findChildViewById(rootView, id);
      if (cbRole3 == null) {
        break missingId;
      }

      id = R.id.cbRole4;
      CheckBox cbRole4 = ViewBindings.findChildViewById(rootView, id);
      if (cbRole4 == null) {
        break missingId;
      }

      id = R.id.cbRole5;
      CheckBox cbRole5 = ViewBindings.findChildViewById(rootView, id);
      if (cbRole5 == null) {
        break missingId;
      }

      id = R.id.cbRole6;
      CheckBox cbRole6 = ViewBindings.findChildViewById(rootView, id);
      if (cbRole6 == null) {
        break missingId;
      }

      id = R.id.cbRole7;
      CheckBox cbRole7 = ViewBindings.findChildViewById(rootView, id);
      if (cbRole7 == null) {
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

      // The cast runs only after all ten lookups succeed, and it throws ClassCastException if
      // rootView is not a LinearLayout.
      return new FragmentLeagueAssistantReviewProgressBinding((LinearLayout) rootView, cbRole3, cbRole4, cbRole5, cbRole6, cbRole7, rvImages, titleBar, tvContent, tvStatus, tvTitle);
    }
    // Example: if cbRole3 and cbRole4 are found but cbRole5 is not, id holds R.id.cbRole5, the
    // message names that resource, and the last five ids are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
