/*
 * Holds typed references to the views of a layout showing fans, follow and friends counts, each as
 * a count text and a label text inside its own LinearLayout. bind() looks up each child of a given
 * root by resource id, in a fixed order, and builds the binding only when every lookup succeeds.
 * Otherwise it throws an exception naming the first id it could not find.
 */
package com.cydanix.member.common.databinding;

import res.Id;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class MemberFriendsCountViewBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout layoutFans;

  @NonNull
  public final LinearLayout layoutFollow;

  @NonNull
  public final LinearLayout layoutFriends;

  @NonNull
  public final TextView textFansCount;

  @NonNull
  public final TextView textFansLabel;

  @NonNull
  public final TextView textFollowCount;

  @NonNull
  public final TextView textFollowLabel;

  @NonNull
  public final TextView textFriendsCount;

  @NonNull
  public final TextView textFriendsLabel;

  /**
   * Stores each reference as given, with no checks; bind() passes the same LinearLayout as both
   * rootView and layoutFriends.
   */
  public MemberFriendsCountViewBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutFans, @NonNull LinearLayout layoutFollow,
      @NonNull LinearLayout layoutFriends, @NonNull TextView textFansCount,
      @NonNull TextView textFansLabel, @NonNull TextView textFollowCount,
      @NonNull TextView textFollowLabel, @NonNull TextView textFriendsCount,
      @NonNull TextView textFriendsLabel) {
    this.rootView = rootView;
    this.layoutFans = layoutFans;
    this.layoutFollow = layoutFollow;
    this.layoutFriends = layoutFriends;
    this.textFansCount = textFansCount;
    this.textFansLabel = textFansLabel;
    this.textFollowCount = textFollowCount;
    this.textFollowLabel = textFollowLabel;
    this.textFriendsCount = textFriendsCount;
    this.textFriendsLabel = textFriendsLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * The lookup order is fans layout, follow layout, then the six texts, so the error message names
   * the earliest missing view in that order.
   */
  @NonNull
  public static MemberFriendsCountViewBinding bind(@NonNull View rootView) {
    // Each missing child view leaves the block and reports its resource name below.
    int id;
    missingId: {
      id = Id.layout_fans;
      LinearLayout layoutFans = ViewBindings.findChildViewById(rootView, id);
      if (layoutFans == null) {
        break missingId;
      }

      id = Id.layout_follow;
      LinearLayout layoutFollow = ViewBindings.findChildViewById(rootView, id);
      if (layoutFollow == null) {
        break missingId;
      }

      // The root view itself serves as the friends layout.
      LinearLayout layoutFriends = (LinearLayout) rootView;

      id = Id.text_fans_count;
      TextView textFansCount = ViewBindings.findChildViewById(rootView, id);
      if (textFansCount == null) {
        break missingId;
      }

      id = Id.text_fans_label;
      TextView textFansLabel = ViewBindings.findChildViewById(rootView, id);
      if (textFansLabel == null) {
        break missingId;
      }

      id = Id.text_follow_count;
      TextView textFollowCount = ViewBindings.findChildViewById(rootView, id);
      if (textFollowCount == null) {
        break missingId;
      }

      id = Id.text_follow_label;
      TextView textFollowLabel = ViewBindings.findChildViewById(rootView, id);
      if (textFollowLabel == null) {
        break missingId;
      }

      id = Id.text_friends_count;
      TextView textFriendsCount = ViewBindings.findChildViewById(rootView, id);
      if (textFriendsCount == null) {
        break missingId;
      }

      id = Id.text_friends_label;
      TextView textFriendsLabel = ViewBindings.findChildViewById(rootView, id);
      if (textFriendsLabel == null) {
        break missingId;
      }

      // The first and fourth arguments are one object, the root cast to LinearLayout. Because the
      // cast runs after the fans and follow lookups, a root missing either of those reports the
      // missing id before any ClassCastException can occur.
      return new MemberFriendsCountViewBinding(layoutFriends, layoutFans, layoutFollow,
          layoutFriends, textFansCount, textFansLabel, textFollowCount, textFollowLabel, textFriendsCount,
          textFriendsLabel);
    }
    // id still holds the resource id of the lookup that failed, and getResourceName turns it into
    // the "package:type/entry" form so the message names the view rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception propagates to the caller instead of a null being returned, so a layout lacking
    // any required child fails at bind time.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
