/*
 * Holds typed references into the item_comment_praise layout: a LinearLayout root and ten
 * children. They are three ImageViews, a FrameLayout, a RelativeLayout, a plain View, three
 * TextViews and a UiKitEmojiconTextView. bind resolves all ten ids in alphabetical order and
 * returns an instance only when every one is found. The first miss ends the search with a
 * NullPointerException that names it. Every field is required, so a version of the layout that
 * leaves out any of these ids cannot be bound.
 */
package com.alrivio.business.moment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.alrivio.core.uikit.emoji.view.UiKitEmojiconTextView;
import com.cydanix.R;

/**
 * Binds R.layout.item_comment_praise: each field is a view of that layout, looked up by id once in bind.
 */
public final class ItemCommentPraiseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final ImageView ivMedia;

  @NonNull
  public final ImageView ivVideoPlay;

  @NonNull
  public final FrameLayout mediaContainer;

  @NonNull
  public final RelativeLayout rlContentBackground;

  /**
   * Typed as plain View, so a view of any class with this id satisfies the lookup.
   */
  @NonNull
  public final View topDivider;

  @NonNull
  public final TextView tvContent;

  /**
   * Typed as UiKitEmojiconTextView, unlike the other text fields; a plain TextView under this id
   * fails the assignment in bind with ClassCastException.
   */
  @NonNull
  public final UiKitEmojiconTextView tvExtraText;

  @NonNull
  public final TextView tvNickname;

  @NonNull
  public final TextView tvTime;

  /**
   * Parameters follow the same alphabetical order that bind uses for its lookups; only bind calls
   * this.
   */
  private ItemCommentPraiseBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivAvatar, @NonNull ImageView ivMedia, @NonNull ImageView ivVideoPlay, @NonNull FrameLayout mediaContainer, @NonNull RelativeLayout rlContentBackground, @NonNull View topDivider, @NonNull TextView tvContent, @NonNull UiKitEmojiconTextView tvExtraText, @NonNull TextView tvNickname, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.ivMedia = ivMedia;
    this.ivVideoPlay = ivVideoPlay;
    this.mediaContainer = mediaContainer;
    this.rlContentBackground = rlContentBackground;
    this.topDivider = topDivider;
    this.tvContent = tvContent;
    this.tvExtraText = tvExtraText;
    this.tvNickname = tvNickname;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent, leaving the root detached and its XML layout params unapplied.
   */
  @NonNull
  public static ItemCommentPraiseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCommentPraiseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is always false so that LayoutInflater returns the item root. When
    // attaching is requested, the addView below does it, and parent must then be non-null.
    View root = inflater.inflate(R.layout.item_comment_praise, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCommentPraiseBinding bind(@NonNull View rootView) {
    // The id of the view being looked up; the first one not found is named in the exception.
    int id;
    // The ten lookups run in field order. For example, if only tvNickname is missing, the seven
    // before it succeed, id becomes R.id.tvNickname, the block breaks, and tvTime is never
    // checked.
    missingId: {
      id = R.id.ivAvatar;
      ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.ivMedia;
      ImageView ivMedia = ViewBindings.findChildViewById(rootView, id);
      if (ivMedia == null) {
        break missingId;
      }

      id = R.id.ivVideoPlay;
      ImageView ivVideoPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivVideoPlay == null) {
        break missingId;
      }

      id = R.id.mediaContainer;
      FrameLayout mediaContainer = ViewBindings.findChildViewById(rootView, id);
      if (mediaContainer == null) {
        break missingId;
      }

      id = R.id.rlContentBackground;
      RelativeLayout rlContentBackground = ViewBindings.findChildViewById(rootView, id);
      if (rlContentBackground == null) {
        break missingId;
      }

      id = R.id.topDivider;
      View topDivider = ViewBindings.findChildViewById(rootView, id);
      if (topDivider == null) {
        break missingId;
      }

      id = R.id.tvContent;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvExtraText;
      UiKitEmojiconTextView tvExtraText = ViewBindings.findChildViewById(rootView, id);
      if (tvExtraText == null) {
        break missingId;
      }

      id = R.id.tvNickname;
      TextView tvNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvNickname == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // The root is cast and throws ClassCastException if it is not a LinearLayout, even after all
      // ten children were found.
      return new ItemCommentPraiseBinding((LinearLayout) rootView, ivAvatar, ivMedia, ivVideoPlay, mediaContainer, rlContentBackground, topDivider, tvContent, tvExtraText, tvNickname, tvTime);
    }
    // Resolved to a full resource name so the message identifies which of the ten views is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
