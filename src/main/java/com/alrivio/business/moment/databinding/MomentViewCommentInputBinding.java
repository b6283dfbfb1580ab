package com.alrivio.business.moment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.alrivio.business.moment.view.CommonUseEmojiView;
import com.alrivio.business.moment.view.NewMultiImageViewLayout;
import com.cydanix.R;

/**
 * Binds R.layout.moment_view_comment_input: each field is a view of that layout, looked up by id once in bind.
 */
public final class MomentViewCommentInputBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View animation;

  @NonNull
  public final TextView b;

  @NonNull
  public final TextView btnSubmit;

  @NonNull
  public final NewMultiImageViewLayout c;

  @NonNull
  public final CommonUseEmojiView commonUseEmojiView;

  @NonNull
  public final EditText d;

  @NonNull
  public final ImageView e;

  @NonNull
  public final ConstraintLayout emojiContainer;

  @NonNull
  public final EditText etContent;

  @NonNull
  public final FrameLayout f;

  @NonNull
  public final View g;

  @NonNull
  public final View h;

  @NonNull
  public final View input;

  @NonNull
  public final View inputmethod;

  @NonNull
  public final ImageView ivEmoji;

  @NonNull
  public final ImageView loadingCover;

  @NonNull
  public final View loadingView;

  @NonNull
  public final View windowToken;

  private MomentViewCommentInputBinding(@NonNull LinearLayout rootView, @NonNull View animation, @NonNull TextView b, @NonNull TextView btnSubmit, @NonNull NewMultiImageViewLayout c, @NonNull CommonUseEmojiView commonUseEmojiView, @NonNull EditText d, @NonNull ImageView e, @NonNull ConstraintLayout emojiContainer, @NonNull EditText etContent, @NonNull FrameLayout f, @NonNull View g, @NonNull View h, @NonNull View input, @NonNull View inputmethod, @NonNull ImageView ivEmoji, @NonNull ImageView loadingCover, @NonNull View loadingView, @NonNull View windowToken) {
    this.rootView = rootView;
    this.animation = animation;
    this.b = b;
    this.btnSubmit = btnSubmit;
    this.c = c;
    this.commonUseEmojiView = commonUseEmojiView;
    this.d = d;
    this.e = e;
    this.emojiContainer = emojiContainer;
    this.etContent = etContent;
    this.f = f;
    this.g = g;
    this.h = h;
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
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MomentViewCommentInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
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
      View animation = ViewBindings.findChildViewById(rootView, id);
      if (animation == null) {
        break missingId;
      }

      id = R.id.b;
      TextView b = ViewBindings.findChildViewById(rootView, id);
      if (b == null) {
        break missingId;
      }

      id = R.id.btnSubmit;
      TextView btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.c;
      NewMultiImageViewLayout c = ViewBindings.findChildViewById(rootView, id);
      if (c == null) {
        break missingId;
      }

      id = R.id.commonUseEmojiView;
      CommonUseEmojiView commonUseEmojiView = ViewBindings.findChildViewById(rootView, id);
      if (commonUseEmojiView == null) {
        break missingId;
      }

      id = R.id.d;
      EditText d = ViewBindings.findChildViewById(rootView, id);
      if (d == null) {
        break missingId;
      }

      id = R.id.e;
      ImageView e = ViewBindings.findChildViewById(rootView, id);
      if (e == null) {
        break missingId;
      }

      id = R.id.emojiContainer;
      ConstraintLayout emojiContainer = ViewBindings.findChildViewById(rootView, id);
      if (emojiContainer == null) {
        break missingId;
      }

      id = R.id.etContent;
      EditText etContent = ViewBindings.findChildViewById(rootView, id);
      if (etContent == null) {
        break missingId;
      }

      id = R.id.f;
      FrameLayout f = ViewBindings.findChildViewById(rootView, id);
      if (f == null) {
        break missingId;
      }

      id = R.id.g;
      View g = ViewBindings.findChildViewById(rootView, id);
      if (g == null) {
        break missingId;
      }

      id = R.id.h;
      View h = ViewBindings.findChildViewById(rootView, id);
      if (h == null) {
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

      return new MomentViewCommentInputBinding((LinearLayout) rootView, animation, b, btnSubmit, c, commonUseEmojiView, d, e, emojiContainer, etContent, f, g, h, input, inputmethod, ivEmoji, loadingCover, loadingView, windowToken);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
