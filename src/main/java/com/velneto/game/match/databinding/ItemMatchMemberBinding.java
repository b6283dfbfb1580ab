/*
 * Binds the item_match_member layout, exposing an avatar ImageView and two TextViews for
 * description and nickname. The inflate overloads inflate the layout and delegate to bind. bind
 * resolves the three children in order and returns an instance only when all exist; otherwise it
 * throws, naming the first missing one.
 */
package com.velneto.game.match.databinding;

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
 * Binds R.layout.item_match_member: each field is a view of that layout, looked up by id once in bind.
 */
public final class ItemMatchMemberBinding implements ViewBinding {
  /**
   * Returned by getRoot; the root must be a LinearLayout because bind casts to it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView avatarView;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvNickname;

  /**
   * Private, so every instance comes from bind with all three views present.
   */
  private ItemMatchMemberBinding(@NonNull LinearLayout rootView, @NonNull ImageView avatarView, @NonNull TextView tvDesc, @NonNull TextView tvNickname) {
    this.rootView = rootView;
    this.avatarView = avatarView;
    this.tvDesc = tvDesc;
    this.tvNickname = tvNickname;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMatchMemberBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attach, so the returned root is detached and its XML layout params
    // are not resolved.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMatchMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag makes inflate return this layout's root. Attaching is then done by hand,
    // which requires parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_match_member, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMatchMemberBinding bind(@NonNull View rootView) {
    // The id of the view being looked up; the first one not found is named in the exception.
    int id;
    // The order is avatarView, tvDesc, tvNickname. If only tvDesc is missing, avatarView is found,
    // tvNickname is never searched, and the message names tvDesc.
    missingId: {
      id = R.id.avatarView;
      ImageView avatarView = ViewBindings.findChildViewById(rootView, id);
      if (avatarView == null) {
        break missingId;
      }

      id = R.id.tvDesc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tvNickname;
      TextView tvNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvNickname == null) {
        break missingId;
      }

      // Throws ClassCastException instead of NullPointerException when the root is not a
      // LinearLayout.
      return new ItemMatchMemberBinding((LinearLayout) rootView, avatarView, tvDesc, tvNickname);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
