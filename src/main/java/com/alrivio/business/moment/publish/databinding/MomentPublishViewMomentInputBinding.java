/*
 * Holds eight views of one inflated layout plus its LinearLayout root, read by callers as fields
 * instead of looking them up again. The inflate overloads build the tree and pass it to bind,
 * which can also take a tree inflated elsewhere. bind checks each id in a fixed order and builds
 * the binding only when all were found. The first missing id is named in a NullPointerException.
 */
package com.alrivio.business.moment.publish.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.cydanix.R;

/**
 * Binds R.layout.moment_publish_view_moment_input: each field is a view of that layout, looked up by id once in bind.
 */
public final class MomentPublishViewMomentInputBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind fills it by casting its argument, so the layout's outer element must
   * be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * A plain View, so the lookup only checks that the id exists.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final ConstraintLayout dynamicLayout;

  @NonNull
  public final TextView dynamicText;

  @NonNull
  public final ConstraintLayout emojiContainer;

  /**
   * Also a plain View: any view class under this id is accepted.
   */
  @NonNull
  public final View inputmethod;

  @NonNull
  public final ImageView softOrEmojiIcon;

  @NonNull
  public final ConstraintLayout topicLayout;

  @NonNull
  public final TextView topicText;

  private MomentPublishViewMomentInputBinding(@NonNull LinearLayout rootView, @NonNull View divider, @NonNull ConstraintLayout dynamicLayout, @NonNull TextView dynamicText, @NonNull ConstraintLayout emojiContainer, @NonNull View inputmethod, @NonNull ImageView softOrEmojiIcon, @NonNull ConstraintLayout topicLayout, @NonNull TextView topicText) {
    this.rootView = rootView;
    this.divider = divider;
    this.dynamicLayout = dynamicLayout;
    this.dynamicText = dynamicText;
    this.emojiContainer = emojiContainer;
    this.inputmethod = inputmethod;
    this.softOrEmojiIcon = softOrEmojiIcon;
    this.topicLayout = topicLayout;
    this.topicText = topicText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MomentPublishViewMomentInputBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout_ attributes are not turned into layout params
    // until a container adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MomentPublishViewMomentInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so that the returned view is the layout root, which bind
    // needs.
    View root = inflater.inflate(R.layout.moment_publish_view_moment_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MomentPublishViewMomentInputBinding bind(@NonNull View rootView) {
    // The id of the view being looked up; the first one not found is named in the exception.
    int id;
    // A failed lookup breaks out past the return with id still set to that view; e.g. a missing
    // divider stops the search before dynamicLayout.
    missingId: {
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.dynamicLayout;
      ConstraintLayout dynamicLayout = ViewBindings.findChildViewById(rootView, id);
      if (dynamicLayout == null) {
        break missingId;
      }

      id = R.id.dynamicText;
      TextView dynamicText = ViewBindings.findChildViewById(rootView, id);
      if (dynamicText == null) {
        break missingId;
      }

      id = R.id.emojiContainer;
      ConstraintLayout emojiContainer = ViewBindings.findChildViewById(rootView, id);
      if (emojiContainer == null) {
        break missingId;
      }

      id = R.id.inputmethod;
      View inputmethod = ViewBindings.findChildViewById(rootView, id);
      if (inputmethod == null) {
        break missingId;
      }

      id = R.id.softOrEmojiIcon;
      ImageView softOrEmojiIcon = ViewBindings.findChildViewById(rootView, id);
      if (softOrEmojiIcon == null) {
        break missingId;
      }

      id = R.id.topicLayout;
      ConstraintLayout topicLayout = ViewBindings.findChildViewById(rootView, id);
      if (topicLayout == null) {
        break missingId;
      }

      id = R.id.topicText;
      TextView topicText = ViewBindings.findChildViewById(rootView, id);
      if (topicText == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout, even when every id
      // was found.
      return new MomentPublishViewMomentInputBinding((LinearLayout) rootView, divider, dynamicLayout, dynamicText, emojiContainer, inputmethod, softOrEmojiIcon, topicLayout, topicText);
    }
    // Reached only after a break; the resource name makes the message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
