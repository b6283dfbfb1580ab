/*
 * Wraps the color_tags_item_content layout, whose root is a LinearLayout holding one
 * StateTextView. Callers either inflate the layout through inflate or hand an already inflated
 * root to bind. Both routes end in bind, which looks up the child and builds the binding, or
 * throws when the child is absent.
 */
package com.cydanix.feature.member.tags.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.alrivio.core.uikit.view.stateview.StateTextView;
import com.cydanix.R;

/**
 * Binds R.layout.color_tags_item_content: each field is a view of that layout, looked up by id once in bind.
 */
public final class ColorTagsItemContentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final StateTextView stateText;

  private ColorTagsItemContentBinding(@NonNull LinearLayout rootView, @NonNull StateTextView stateText) {
    this.rootView = rootView;
    this.stateText = stateText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ColorTagsItemContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ColorTagsItemContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so its layout params apply to the root, and the attaching is left
    // to the next step, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.color_tags_item_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ColorTagsItemContentBinding bind(@NonNull View rootView) {
    // The id of the view being looked up; the first one not found is named in the exception.
    int id;
    missingId: {
      id = R.id.stateText;
      StateTextView stateText = ViewBindings.findChildViewById(rootView, id);
      if (stateText == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root given to bind is not a LinearLayout.
      return new ColorTagsItemContentBinding((LinearLayout) rootView, stateText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
