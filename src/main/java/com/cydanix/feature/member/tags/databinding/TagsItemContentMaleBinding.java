/*
 * Wraps an inflated layout whose root is a ConstraintLayout holding one StateTextView, so callers
 * reach both through final fields. inflate builds the view tree and hands its root to bind. bind
 * looks the child up by id and returns the binding, or throws a NullPointerException that names
 * the missing id.
 */
package com.cydanix.feature.member.tags.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydanix.feature.member.tags.IdRes2;
import com.cydanix.feature.member.tags.LayoutRes2;
import com.alrivio.core.uikit.view.stateview.StateTextView;

public final class TagsItemContentMaleBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final StateTextView stateText;

  public TagsItemContentMaleBinding(@NonNull ConstraintLayout rootView,
      @NonNull StateTextView stateText) {
    this.rootView = rootView;
    this.stateText = stateText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TagsItemContentMaleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false makes inflate return the layout's own root rather than
    // the parent, and bind needs that root; attaching is done separately below.
    View root = inflater.inflate(LayoutRes2.tagsItemContentMale, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true fails here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TagsItemContentMaleBinding bind(@NonNull View rootView) {
    // A missing child view breaks out to the error path below.
    int id;
    missingId: {
      id = IdRes2.stateText;
      StateTextView stateText = ViewBindings.findChildViewById(rootView, id);
      if (stateText == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails this cast with ClassCastException.
      return new TagsItemContentMaleBinding((ConstraintLayout) rootView, stateText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
