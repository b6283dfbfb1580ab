/*
 * Keeps the views of one recent-visitors row: an avatar, a nickname, a view-count container and
 * its text, a time text, and two views that may be absent. bind treats five ids as required and
 * two as optional, so a row layout can leave out the badge or the divider without failing. As in
 * the other bindings, a missing required id ends bind with an exception that names it.
 */
package com.cydanix.member.visitors.databinding;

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
 * Binds R.layout.item_rv_recent_visitors: each field is a view of that layout, looked up by id once in bind.
 */
public final class ItemRvRecentVisitorsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView avatar;

  @NonNull
  public final TextView nickname;

  /**
   * This field is null when the layout has no view with R.id.online_badge, so Kotlin callers see
   * it as a nullable type.
   */
  @Nullable
  public final View onlineBadge;

  @NonNull
  public final View viewTimesContainer;

  @NonNull
  public final TextView viewTimesText;

  @NonNull
  public final TextView timeText;

  /**
   * This field is null when the layout has no view with R.id.divider.
   */
  @Nullable
  public final View divider;

  private ItemRvRecentVisitorsBinding(@NonNull LinearLayout rootView, @NonNull ImageView avatar,
      @NonNull TextView nickname, @Nullable View onlineBadge, @NonNull View viewTimesContainer,
      @NonNull TextView viewTimesText, @NonNull TextView timeText, @Nullable View divider) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.nickname = nickname;
    this.onlineBadge = onlineBadge;
    this.viewTimesContainer = viewTimesContainer;
    this.viewTimesText = viewTimesText;
    this.timeText = timeText;
    this.divider = divider;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRvRecentVisitorsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRvRecentVisitorsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only to resolve the root's LayoutParams. Attaching happens through
    // addView, so attachToParent set to true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_rv_recent_visitors, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRvRecentVisitorsBinding bind(@NonNull View rootView) {
    // This holds the last required id looked up. The optional lookups pass their ids directly and
    // leave it unchanged, so an absent view_times_container is still named correctly even after
    // the badge lookup.
    int id;
    missingId: {
      id = R.id.avatar;
      ImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }
      id = R.id.nickname;
      TextView nickname = ViewBindings.findChildViewById(rootView, id);
      if (nickname == null) {
        break missingId;
      }
      // The online badge and the divider are optional rows of the layout.
      View onlineBadge = ViewBindings.findChildViewById(rootView, R.id.online_badge);
      id = R.id.view_times_container;
      View viewTimesContainer = ViewBindings.findChildViewById(rootView, id);
      if (viewTimesContainer == null) {
        break missingId;
      }
      id = R.id.view_times_text;
      TextView viewTimesText = ViewBindings.findChildViewById(rootView, id);
      if (viewTimesText == null) {
        break missingId;
      }
      id = R.id.time_text;
      TextView timeText = ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }
      // The divider is looked up last and is never checked, so its absence cannot cause the
      // exception.
      View divider = ViewBindings.findChildViewById(rootView, R.id.divider);
      // The cast throws ClassCastException if the root passed in is not a LinearLayout.
      return new ItemRvRecentVisitorsBinding((LinearLayout) rootView, avatar, nickname, onlineBadge,
          viewTimesContainer, viewTimesText, timeText, divider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
