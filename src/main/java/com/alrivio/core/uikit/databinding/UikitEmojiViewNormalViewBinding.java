/*
 * Holds the views of R.layout.uikit_emoji_view_normal_view. inflate inflates the layout and passes
 * its root to bind, which finds a FrameLayout, a plain View and a ConstraintLayout by id under a
 * LinearLayout root and keeps them in final fields. bind throws on the first one missing, so no
 * returned instance has a null field.
 */
package com.alrivio.core.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.cydanix.R;

/**
 * Binds R.layout.uikit_emoji_view_normal_view: each field is a view of that layout, looked up by id once in bind.
 */
public final class UikitEmojiViewNormalViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout b;

  /**
   * This field is declared as View, so the lookup of R.id.c accepts a view of any class.
   */
  @NonNull
  public final View c;

  @NonNull
  public final ConstraintLayout emojiContainer;

  private UikitEmojiViewNormalViewBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout b, @NonNull View c, @NonNull ConstraintLayout emojiContainer) {
    this.rootView = rootView;
    this.b = b;
    this.c = c;
    this.emojiContainer = emojiContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UikitEmojiViewNormalViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UikitEmojiViewNormalViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.uikit_emoji_view_normal_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UikitEmojiViewNormalViewBinding bind(@NonNull View rootView) {
    // The id of the view being looked up; the first one not found is named in the exception.
    int id;
    // The lookup order is b, c, emojiContainer. If b and c are found but emojiContainer is not, id
    // is R.id.emojiContainer at the break, the constructor is never reached, and the message names
    // emojiContainer.
    missingId: {
      id = R.id.b;
      FrameLayout b = ViewBindings.findChildViewById(rootView, id);
      if (b == null) {
        break missingId;
      }

      id = R.id.c;
      View c = ViewBindings.findChildViewById(rootView, id);
      if (c == null) {
        break missingId;
      }

      id = R.id.emojiContainer;
      ConstraintLayout emojiContainer = ViewBindings.findChildViewById(rootView, id);
      if (emojiContainer == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException after all three
      // lookups have succeeded.
      return new UikitEmojiViewNormalViewBinding((LinearLayout) rootView, b, c, emojiContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
