/*
 * Binds one item_mentor_star_selection tree: a LinearLayout root and five required descendants,
 * two held only as plain View, one ImageView and two TextViews. inflate delegates to bind, which
 * checks each id in turn and refuses to build a binding unless all five are present.
 */
package com.velneto.expert.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.cydanix.R;

/**
 * Binds R.layout.item_mentor_star_selection: each field is a view of that layout, looked up by id once in bind.
 */
public final class ItemMentorStarSelectionBinding implements ViewBinding {
  /**
   * Stored as the cast root from bind and returned unchanged by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View b;

  @NonNull
  public final ImageView c;

  @NonNull
  public final View d;

  @NonNull
  public final TextView e;

  @NonNull
  public final TextView f;

  private ItemMentorStarSelectionBinding(@NonNull LinearLayout rootView, @NonNull View b, @NonNull ImageView c, @NonNull View d, @NonNull TextView e, @NonNull TextView f) {
    this.rootView = rootView;
    this.b = b;
    this.c = c;
    this.d = d;
    this.e = e;
    this.f = f;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMentorStarSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the result is detached and gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMentorStarSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false here regardless of the argument, so the returned view is the layout root
    // that bind expects rather than parent.
    View root = inflater.inflate(R.layout.item_mentor_star_selection, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMentorStarSelectionBinding bind(@NonNull View rootView) {
    // The id of the view being looked up; the first one not found is named in the exception.
    int id;
    // A null from any lookup breaks here, leaving id pointing at the view that was not found.
    missingId: {
      id = R.id.b;
      View b = ViewBindings.findChildViewById(rootView, id);
      if (b == null) {
        break missingId;
      }

      id = R.id.c;
      ImageView c = ViewBindings.findChildViewById(rootView, id);
      if (c == null) {
        break missingId;
      }

      id = R.id.d;
      View d = ViewBindings.findChildViewById(rootView, id);
      if (d == null) {
        break missingId;
      }

      id = R.id.e;
      TextView e = ViewBindings.findChildViewById(rootView, id);
      if (e == null) {
        break missingId;
      }

      id = R.id.f;
      TextView f = ViewBindings.findChildViewById(rootView, id);
      if (f == null) {
        break missingId;
      }

      return new ItemMentorStarSelectionBinding((LinearLayout) rootView, b, c, d, e, f);
    }
    // Turns the numeric id into its resource name; for example, a missing e yields a message
    // ending in the package:id/e entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
