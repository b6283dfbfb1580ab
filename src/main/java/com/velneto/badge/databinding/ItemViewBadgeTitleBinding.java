/*
 * Wraps the inflated badge-title row, a LinearLayout root with a ConstraintLayout container, an
 * icon and two text views, exposing each as a field. The inflate overloads build the view tree and
 * pass its root to bind, which looks up the four children in turn and builds the instance through
 * the private constructor only when all are found.
 */
package com.velneto.badge.databinding;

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
 * Binds R.layout.item_view_badge_title: each field is a view of that layout, looked up by id once in bind.
 */
public final class ItemViewBadgeTitleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView title;

  private ItemViewBadgeTitleBinding(@NonNull LinearLayout rootView, @NonNull ConstraintLayout container, @NonNull ImageView icon, @NonNull TextView nameText, @NonNull TextView title) {
    this.title = title;
    this.rootView = rootView;
    this.container = container;
    this.icon = icon;
    this.nameText = nameText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemViewBadgeTitleBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, LayoutInflater has nothing to build the root's layout params from, so those
    // set on the XML root are dropped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewBadgeTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout's root rather than the parent, which bind
    // needs; attaching is done by hand below, and parent must then be non-null.
    View root = inflater.inflate(R.layout.item_view_badge_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemViewBadgeTitleBinding bind(@NonNull View rootView) {
    // The id of the view being looked up; the first one not found is named in the exception.
    int id;
    // Lookups run as container, icon, nameText, title; each miss leaves the block at once, so with
    // icon absent id is R.id.icon and the found container is dropped.
    missingId: {
      id = R.id.container;
      ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.nameText;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.title;

      TextView title = ViewBindings.findChildViewById(rootView, id);

      if (title == null) {

        break missingId;

      }


      // The cast holds only while the layout's root is a LinearLayout; any other root throws
      // ClassCastException here.
      return new ItemViewBadgeTitleBinding((LinearLayout) rootView, container, icon, nameText, title);
    }
    // getResourceName gives the full package:type/entry form of the id, so the message names the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
