/*
 * Wraps the login_guide_item_recom_member layout: a LinearLayout root with an avatar ImageView,
 * three TextViews (followButton, nicknameText, sayingText) and a tagsList RecyclerView. inflate
 * builds the views and bind finds the five children in field order. One binding therefore gives
 * typed access to all five views, each found once.
 */
package com.cydanix.feature.member.tags.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.cydanix.R;

/**
 * Binds R.layout.login_guide_item_recom_member: each field is a view of that layout, looked up by id once in bind.
 */
public final class LoginGuideItemRecomMemberBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView avatarImage;

  @NonNull
  public final TextView followButton;

  @NonNull
  public final TextView nicknameText;

  @NonNull
  public final TextView sayingText;

  @NonNull
  public final RecyclerView tagsList;

  private LoginGuideItemRecomMemberBinding(@NonNull LinearLayout rootView, @NonNull ImageView avatarImage, @NonNull TextView followButton, @NonNull TextView nicknameText, @NonNull TextView sayingText, @NonNull RecyclerView tagsList) {
    this.rootView = rootView;
    this.avatarImage = avatarImage;
    this.followButton = followButton;
    this.nicknameText = nicknameText;
    this.sayingText = sayingText;
    this.tagsList = tagsList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoginGuideItemRecomMemberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoginGuideItemRecomMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is false here even when the caller asks to attach: the parent only supplies
    // layout params, and the addView below does the attaching. A true flag with a null parent
    // fails there.
    View root = inflater.inflate(R.layout.login_guide_item_recom_member, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoginGuideItemRecomMemberBinding bind(@NonNull View rootView) {
    // The id of the view being looked up; the first one not found is named in the exception.
    int id;
    missingId: {
      // Lookups run in the order avatarImage, followButton, nicknameText, sayingText, tagsList,
      // and a missing view ends the search at once. If both nicknameText and tagsList are absent,
      // only nicknameText is reported.
      id = R.id.avatarImage;
      ImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
      if (avatarImage == null) {
        break missingId;
      }

      id = R.id.followButton;
      TextView followButton = ViewBindings.findChildViewById(rootView, id);
      if (followButton == null) {
        break missingId;
      }

      id = R.id.nicknameText;
      TextView nicknameText = ViewBindings.findChildViewById(rootView, id);
      if (nicknameText == null) {
        break missingId;
      }

      id = R.id.sayingText;
      TextView sayingText = ViewBindings.findChildViewById(rootView, id);
      if (sayingText == null) {
        break missingId;
      }

      id = R.id.tagsList;
      RecyclerView tagsList = ViewBindings.findChildViewById(rootView, id);
      if (tagsList == null) {
        break missingId;
      }

      // The root is cast, not looked up, so a root that is not a LinearLayout fails here with
      // ClassCastException even when all five children were found.
      return new LoginGuideItemRecomMemberBinding((LinearLayout) rootView, avatarImage, followButton, nicknameText, sayingText, tagsList);
    }
    // This line is reached only through a break, so id is the first id not found. getResourceName
    // turns that id into its package:type/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
