/*
 * Inflates or wraps the dialog_new_star_invited layout and exposes its six required child views as
 * typed fields. Both inflate overloads end in bind. bind looks each id up once under the root,
 * stops at the first id it cannot find and throws an exception naming it, and otherwise builds the
 * binding through the private constructor. getRoot then returns the same LinearLayout that bind
 * received.
 */
package com.velneto.relation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ImageView;
import com.alrivio.core.uikit.view.UiKitAvatarView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.cydanix.R;

/**
 * Binds R.layout.dialog_new_star_invited: each field is a view of that layout, looked up by id once in bind.
 */
public final class DialogNewStarInvitedBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView background;

  @NonNull
  public final UiKitAvatarView avatar;

  @NonNull
  public final TextView closeButton;

  @NonNull
  public final TextView description;

  @NonNull
  public final TextView joinButton;

  @NonNull
  public final TextView nickname;

  /**
   * Parameters follow the order in which bind looks the views up, not the field order. Four of
   * them are TextView, so swapping two arguments at the call in bind would still compile and
   * quietly wire the wrong views.
   */
  private DialogNewStarInvitedBinding(@NonNull LinearLayout rootView, @NonNull TextView closeButton, @NonNull TextView description, @NonNull TextView joinButton, @NonNull TextView nickname, @NonNull ImageView background, @NonNull UiKitAvatarView avatar) {
    this.background = background;
    this.avatar = avatar;
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.description = description;
    this.joinButton = joinButton;
    this.nickname = nickname;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogNewStarInvitedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogNewStarInvitedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent goes to the inflater only so it can build layout params for the root. Attaching
    // happens separately below, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_new_star_invited, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run closeButton, description, joinButton, nickname, background, avatar. For example,
   * if description and avatar are both absent, the exception names description and avatar is never
   * searched.
   */
  @NonNull
  public static DialogNewStarInvitedBinding bind(@NonNull View rootView) {
    // The id of the view being looked up; the first one not found is named in the exception.
    int id;
    missingId: {
      id = R.id.closeButton;
      TextView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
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

      id = R.id.background;
      ImageView background = ViewBindings.findChildViewById(rootView, id);
      if (background == null) {
        break missingId;
      }

      id = R.id.avatar;
      UiKitAvatarView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      // The root must itself be a LinearLayout; any other view type makes this cast throw
      // ClassCastException, even after every child was found.
      return new DialogNewStarInvitedBinding((LinearLayout) rootView, closeButton, description, joinButton, nickname, background, avatar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
