/*
 * Gives typed access to the prompt bubble layout: a LinearLayout root holding a plain View, a
 * UiKitTriangleView and a text view. inflate builds the layout and passes the root to bind. bind
 * finds the three ids in order and stops at the first one that is absent.
 */
package com.alrivio.core.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.alrivio.core.uikit.view.UiKitTriangleView;
import com.cydanix.R;

/**
 * Binds R.layout.uikit_view_prompt_bubble: each field is a view of that layout, looked up by id once in bind.
 */
public final class UikitViewPromptBubbleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed only as View, so any view class with this id satisfies bind.
   */
  @NonNull
  public final View animation;

  @NonNull
  public final UiKitTriangleView bubbleArrow;

  @NonNull
  public final TextView tvContent;

  private UikitViewPromptBubbleBinding(@NonNull LinearLayout rootView, @NonNull View animation, @NonNull UiKitTriangleView bubbleArrow, @NonNull TextView tvContent) {
    this.rootView = rootView;
    this.animation = animation;
    this.bubbleArrow = bubbleArrow;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UikitViewPromptBubbleBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): the returned root is detached and has no
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UikitViewPromptBubbleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so this method, not the inflater, decides whether to call
    // addView. A true flag with a null parent fails on that call.
    View root = inflater.inflate(R.layout.uikit_view_prompt_bubble, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UikitViewPromptBubbleBinding bind(@NonNull View rootView) {
    // The id of the view being looked up; the first one not found is named in the exception.
    int id;
    missingId: {
      id = R.id.animation;
      View animation = ViewBindings.findChildViewById(rootView, id);
      if (animation == null) {
        break missingId;
      }

      id = R.id.bubbleArrow;
      UiKitTriangleView bubbleArrow = ViewBindings.findChildViewById(rootView, id);
      if (bubbleArrow == null) {
        break missingId;
      }

      id = R.id.tvContent;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      // Reached only when all three lookups succeeded; the cast needs a LinearLayout root.
      return new UikitViewPromptBubbleBinding((LinearLayout) rootView, animation, bubbleArrow, tvContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
