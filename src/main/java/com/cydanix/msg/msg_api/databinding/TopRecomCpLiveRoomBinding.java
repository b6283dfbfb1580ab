/*
 * Exposes the ten child views of R.layout.top_recom_cp_live_room as non-null final fields: three
 * ImageViews and seven TextViews. inflate turns the layout into a view tree, optionally adds it to
 * a parent, and passes the root to bind; bind can also be called on a tree inflated elsewhere.
 * bind checks the ids in field order, from age through tag3, and either returns a complete binding
 * or throws naming the first missing id.
 */
package com.cydanix.msg.msg_api.databinding;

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
 * Binds R.layout.top_recom_cp_live_room: each field is a view of that layout, looked up by id once in bind.
 */
public final class TopRecomCpLiveRoomBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView age;

  @NonNull
  public final ImageView avatarView;

  @NonNull
  public final ImageView background;

  @NonNull
  public final TextView closeButton;

  @NonNull
  public final ImageView genderIcon;

  @NonNull
  public final TextView joinButton;

  @NonNull
  public final TextView nickname;

  @NonNull
  public final TextView tag1;

  @NonNull
  public final TextView tag2;

  @NonNull
  public final TextView tag3;

  /**
   * Private, so a binding cannot be built with null views; bind is the only caller.
   */
  private TopRecomCpLiveRoomBinding(@NonNull View rootView, @NonNull TextView age, @NonNull ImageView avatarView, @NonNull ImageView background, @NonNull TextView closeButton, @NonNull ImageView genderIcon, @NonNull TextView joinButton, @NonNull TextView nickname, @NonNull TextView tag1, @NonNull TextView tag2, @NonNull TextView tag3) {
    this.rootView = rootView;
    this.age = age;
    this.avatarView = avatarView;
    this.background = background;
    this.closeButton = closeButton;
    this.genderIcon = genderIcon;
    this.joinButton = joinButton;
    this.nickname = nickname;
    this.tag1 = tag1;
    this.tag2 = tag2;
    this.tag3 = tag3;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static TopRecomCpLiveRoomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TopRecomCpLiveRoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the root gets layout parameters suited to it; attachment happens in
    // the next step.
    View root = inflater.inflate(R.layout.top_recom_cp_live_room, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true fails here, before bind runs.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TopRecomCpLiveRoomBinding bind(@NonNull View rootView) {
    // The id of the view being looked up; the first one not found is named in the exception.
    int id;
    missingId: {
      id = R.id.age;
      // The cast to TextView happens at this assignment, so a view of another class with this id
      // fails with ClassCastException, not with the missing-view error.
      TextView age = ViewBindings.findChildViewById(rootView, id);
      if (age == null) {
        break missingId;
      }

      id = R.id.avatarView;
      ImageView avatarView = ViewBindings.findChildViewById(rootView, id);
      if (avatarView == null) {
        break missingId;
      }

      id = R.id.background;
      ImageView background = ViewBindings.findChildViewById(rootView, id);
      if (background == null) {
        break missingId;
      }

      id = R.id.closeButton;
      TextView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.genderIcon;
      ImageView genderIcon = ViewBindings.findChildViewById(rootView, id);
      if (genderIcon == null) {
        break missingId;
      }

      id = R.id.joinButton;
      TextView joinButton = ViewBindings.findChildViewById(rootView, id);
      if (joinButton == null) {
        break missingId;
      }

      id = R.id.nickname;
      TextView nickname = ViewBindings.findChildViewById(rootView, id);
      if (nickname == null) {
        break missingId;
      }

      // tag1, tag2 and tag3 are checked in that order, so if tag2 and tag3 are both absent the
      // error names tag2.
      id = R.id.tag1;
      TextView tag1 = ViewBindings.findChildViewById(rootView, id);
      if (tag1 == null) {
        break missingId;
      }

      id = R.id.tag2;
      TextView tag2 = ViewBindings.findChildViewById(rootView, id);
      if (tag2 == null) {
        break missingId;
      }

      id = R.id.tag3;
      TextView tag3 = ViewBindings.findChildViewById(rootView, id);
      if (tag3 == null) {
        break missingId;
      }

      return new TopRecomCpLiveRoomBinding(rootView, age, avatarView, background, closeButton, genderIcon, joinButton, nickname, tag1, tag2, tag3);
    }
    // id still holds the lookup that failed when control arrives here from a break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
