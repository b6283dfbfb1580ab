/*
 * Binds the five child views of R.layout.top_follow_me, one ImageView and four TextViews, to final
 * fields. The inflate methods create the tree and delegate to bind. bind searches below the root
 * for each id in turn and throws on the first one it cannot find.
 */
package com.cydanix.msg.msg_api.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.cydanix.R;

/**
 * Binds R.layout.top_follow_me: each field is a view of that layout, looked up by id once in bind.
 */
public final class TopFollowMeBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView avatar;

  @NonNull
  public final TextView closeButton;

  @NonNull
  public final TextView followButton;

  @NonNull
  public final TextView nicknameText;

  @NonNull
  public final TextView timerText;

  private TopFollowMeBinding(@NonNull View rootView, @NonNull ImageView avatar, @NonNull TextView closeButton, @NonNull TextView followButton, @NonNull TextView nicknameText, @NonNull TextView timerText) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.closeButton = closeButton;
    this.followButton = followButton;
    this.nicknameText = nicknameText;
    this.timerText = timerText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static TopFollowMeBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached root; the caller must add getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TopFollowMeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.top_follow_me, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TopFollowMeBinding bind(@NonNull View rootView) {
    // The id of the view being looked up; the first one not found is named in the exception.
    int id;
    missingId: {
      id = R.id.avatar;
      ImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.closeButton;
      // closeButton and followButton are typed TextView, so the views with these ids must be
      // TextViews or subclasses of it.
      TextView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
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

      id = R.id.timerText;
      TextView timerText = ViewBindings.findChildViewById(rootView, id);
      if (timerText == null) {
        break missingId;
      }

      // Only reached if all five lookups found a view.
      return new TopFollowMeBinding(rootView, avatar, closeButton, followButton, nicknameText, timerText);
    }
    // Builds the message from the full resource name of the id that broke out of the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
