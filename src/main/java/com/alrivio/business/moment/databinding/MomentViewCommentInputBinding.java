/*
 * Wraps the comment input layout: a LinearLayout root holding eleven required child views. These
 * are an emoji edit field, a submit TextView, an emoji toggle ImageView, a frame for emoji
 * content, a CommonUseEmojiView, a cover ImageView and five views typed only as View. inflate
 * builds the tree and defers to bind. bind checks the ids one after another and either returns a
 * fully populated object or throws naming the first absent id.
 */
package com.alrivio.business.moment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.alrivio.business.moment.view.CommonUseEmojiView;
import com.alrivio.core.uikit.emoji.view.UiKitEmojiconEditText;
import com.cydanix.R;

/**
 * Binds R.layout.moment_view_comment_input: each field is a view of that layout, looked up by id once in bind.
 */
public final class MomentViewCommentInputBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as plain View, like input, inputmethod, loadingView and windowToken. bind only checks
   * that a view with this id exists, whatever its class, and callers get only View methods on it.
   */
  @NonNull
  public final View animation;

  @NonNull
  public final TextView btnSubmit;

  @NonNull
  public final CommonUseEmojiView commonUseEmojiView;

  @NonNull
  public final FrameLayout emojiContainer;

  @NonNull
  public final UiKitEmojiconEditText etContent;

  @NonNull
  public final View input;

  @NonNull
  public final View inputmethod;

  @NonNull
  public final ImageView ivEmoji;

  /**
   * An ImageView, unlike loadingView below, which is held only as a View.
   */
  @NonNull
  public final ImageView loadingCover;

  @NonNull
  public final View loadingView;

  @NonNull
  public final View windowToken;

  private MomentViewCommentInputBinding(@NonNull LinearLayout rootView, @NonNull View animation, @NonNull TextView btnSubmit, @NonNull CommonUseEmojiView commonUseEmojiView, @NonNull FrameLayout emojiContainer, @NonNull UiKitEmojiconEditText etContent, @NonNull View input, @NonNull View inputmethod, @NonNull ImageView ivEmoji, @NonNull ImageView loadingCover, @NonNull View loadingView, @NonNull View windowToken) {
    this.rootView = rootView;
    this.animation = animation;
    this.btnSubmit = btnSubmit;
    this.commonUseEmojiView = commonUseEmojiView;
    this.emojiContainer = emojiContainer;
    this.etContent = etContent;
    this.input = input;
    this.inputmethod = inputmethod;
    this.ivEmoji = ivEmoji;
    this.loadingCover = loadingCover;
    this.loadingView = loadingView;
    this.windowToken = windowToken;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MomentViewCommentInputBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the root has no container layout params until
    // a caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MomentViewCommentInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated against parent but not attached, so it gets that parent's layout
    // params. The addView below attaches it only if attachToParent is true, which requires parent
    // to be non-null.
    View root = inflater.inflate(R.layout.moment_view_comment_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MomentViewCommentInputBinding bind(@NonNull View rootView) {
    // The id of the view being looked up; the first one not found is named in the exception.
    int id;
    missingId: {
      id = R.id.animation;
      // The order of these eleven lookups decides which id an exception names when several views
      // are missing.
      View animation = ViewBindings.findChildViewById(rootView, id);
      if (animation == null) {
        break missingId;
      }

      id = R.id.btnSubmit;
      TextView btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.commonUseEmojiView;
      CommonUseEmojiView commonUseEmojiView = ViewBindings.findChildViewById(rootView, id);
      if (commonUseEmojiView == null) {
        break missingId;
      }

      id = R.id.emojiContainer;
      FrameLayout emojiContainer = ViewBindings.findChildViewById(rootView, id);
      if (emojiContainer == null) {
        break missingId;
      }

      id = R.id.etContent;
      // The found view must be a UiKitEmojiconEditText or a subclass. A plain EditText under this
      // id would fail the assignment with a ClassCastException, not take the missing-view path.
      UiKitEmojiconEditText etContent = ViewBindings.findChildViewById(rootView, id);
      if (etContent == null) {
        break missingId;
      }

      id = R.id.input;
      View input = ViewBindings.findChildViewById(rootView, id);
      if (input == null) {
        break missingId;
      }

      id = R.id.inputmethod;
      View inputmethod = ViewBindings.findChildViewById(rootView, id);
      if (inputmethod == null) {
        break missingId;
      }

      id = R.id.ivEmoji;
      ImageView ivEmoji = ViewBindings.findChildViewById(rootView, id);
      if (ivEmoji == null) {
        break missingId;
      }

      id = R.id.loadingCover;
      ImageView loadingCover = ViewBindings.findChildViewById(rootView, id);
      if (loadingCover == null) {
        break missingId;
      }

      id = R.id.loadingView;
      View loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.windowToken;
      View windowToken = ViewBindings.findChildViewById(rootView, id);
      if (windowToken == null) {
        break missingId;
      }

      // Runs only when all eleven lookups found a view. The root must itself be a LinearLayout, or
      // the cast throws.
      return new MomentViewCommentInputBinding((LinearLayout) rootView, animation, btnSubmit, commonUseEmojiView, emojiContainer, etContent, input, inputmethod, ivEmoji, loadingCover, loadingView, windowToken);
    }
    // Only a break reaches this line. If, say, etContent and windowToken are both absent, the loop
    // stops at etContent, the fifth lookup, and windowToken is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
