/*
 * Wraps one topic item layout: a LinearLayout root holding four child views, three TextViews and
 * one ConstraintLayout. Callers either inflate the layout resource, which hands the new root to
 * bind, or call bind on a root they already have. bind looks up each child by id and throws if one
 * is absent, so a returned object never holds a null view.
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
 * Binds R.layout.moment_topics_page_item_view: each field is a view of that layout, looked up by id once in bind.
 */
public final class MomentTopicsPageItemViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView joinCount;

  @NonNull
  public final TextView topicLabel;

  @NonNull
  public final ConstraintLayout topicLayout;

  @NonNull
  public final TextView topicName;

  private MomentTopicsPageItemViewBinding(@NonNull LinearLayout rootView, @NonNull TextView joinCount, @NonNull TextView topicLabel, @NonNull ConstraintLayout topicLayout, @NonNull TextView topicName) {
    this.rootView = rootView;
    this.joinCount = joinCount;
    this.topicLabel = topicLabel;
    this.topicLayout = topicLayout;
    this.topicName = topicName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MomentTopicsPageItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MomentTopicsPageItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachToRoot false, so the inflater uses it only to build the
    // root's layout params. The addView below then attaches the root only when asked. With
    // attachToParent true, parent must be non-null, because addView is called on it.
    View root = inflater.inflate(R.layout.moment_topics_page_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MomentTopicsPageItemViewBinding bind(@NonNull View rootView) {
    // The id of the view being looked up; the first one not found is named in the exception.
    int id;
    missingId: {
      id = R.id.joinCount;
      TextView joinCount = ViewBindings.findChildViewById(rootView, id);
      if (joinCount == null) {
        break missingId;
      }

      id = R.id.topicLabel;
      TextView topicLabel = ViewBindings.findChildViewById(rootView, id);
      if (topicLabel == null) {
        break missingId;
      }

      id = R.id.topicLayout;
      ConstraintLayout topicLayout = ViewBindings.findChildViewById(rootView, id);
      if (topicLayout == null) {
        break missingId;
      }

      id = R.id.topicName;
      TextView topicName = ViewBindings.findChildViewById(rootView, id);
      if (topicName == null) {
        break missingId;
      }

      // The cast runs only after all four lookups succeed. A root that is not a LinearLayout fails
      // here with a ClassCastException, not the missing-view error.
      return new MomentTopicsPageItemViewBinding((LinearLayout) rootView, joinCount, topicLabel, topicLayout, topicName);
    }
    // This is reached only through a break. If topicLabel and topicName are both absent, the
    // lookups stop at topicLabel, so only its id name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
