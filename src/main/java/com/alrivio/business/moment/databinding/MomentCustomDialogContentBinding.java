/*
 * Gives typed access to the five views of the moment_custom_dialog_content layout. Both inflate
 * methods end in bind, which is also the entry point for a root view inflated elsewhere. bind
 * resolves content, firstItem, itemLayout, secondItem and title by id in that order, and throws a
 * NullPointerException naming the first one it cannot find. Callers read the views from the public
 * final fields and use getRoot to place the hierarchy on screen.
 */
package com.alrivio.business.moment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.cydanix.R;

/**
 * Binds R.layout.moment_custom_dialog_content: each field is a view of that layout, looked up by id once in bind.
 */
public final class MomentCustomDialogContentBinding implements ViewBinding {
  /**
   * The view passed to bind, cast to LinearLayout there; getRoot returns it unchanged.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView content;

  @NonNull
  public final TextView firstItem;

  @NonNull
  public final ConstraintLayout itemLayout;

  @NonNull
  public final TextView secondItem;

  @NonNull
  public final TextView title;

  private MomentCustomDialogContentBinding(@NonNull LinearLayout rootView, @NonNull TextView content, @NonNull TextView firstItem, @NonNull ConstraintLayout itemLayout, @NonNull TextView secondItem, @NonNull TextView title) {
    this.rootView = rootView;
    this.content = content;
    this.firstItem = firstItem;
    this.itemLayout = itemLayout;
    this.secondItem = secondItem;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MomentCustomDialogContentBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has nothing to build layout params from, so layout_
    // attributes on the layout's root element are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MomentCustomDialogContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed even when attachToParent is true, so the call returns the layout's own root
    // rather than parent. Attaching is left to addView, so parent must be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.moment_custom_dialog_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MomentCustomDialogContentBinding bind(@NonNull View rootView) {
    // The id of the view being looked up; the first one not found is named in the exception.
    int id;
    missingId: {
      id = R.id.content;
      TextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.firstItem;
      TextView firstItem = ViewBindings.findChildViewById(rootView, id);
      if (firstItem == null) {
        break missingId;
      }

      id = R.id.itemLayout;
      ConstraintLayout itemLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemLayout == null) {
        break missingId;
      }

      id = R.id.secondItem;
      TextView secondItem = ViewBindings.findChildViewById(rootView, id);
      if (secondItem == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new MomentCustomDialogContentBinding((LinearLayout) rootView, content, firstItem, itemLayout, secondItem, title);
    }
    // This is reached only through a break, so id still holds the last id assigned. For example,
    // if firstItem is absent, content was already found, id equals R.id.firstItem, and the message
    // ends with that resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
