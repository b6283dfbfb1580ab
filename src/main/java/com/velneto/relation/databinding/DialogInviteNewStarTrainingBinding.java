/*
 * Wraps an inflated dialog_invite_new_star_training layout in an object that holds its root
 * LinearLayout and five child views. Both inflate overloads end in bind. bind finds the children
 * in a fixed order and throws with the resource name of the first one missing. Because the
 * constructor is private, every instance has all fields set.
 */
package com.velneto.relation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.cydanix.R;

/**
 * Binds R.layout.dialog_invite_new_star_training: each field is a view of that layout, looked up by id once in bind.
 */
public final class DialogInviteNewStarTrainingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View c;

  @NonNull
  public final RecyclerView d;

  @NonNull
  public final View e;

  @NonNull
  public final View f;

  /**
   * b is declared last and also looked up last in bind, after c, d, e and f. The constructor takes
   * the views in that same order.
   */
  @NonNull
  public final ImageView b;

  private DialogInviteNewStarTrainingBinding(@NonNull LinearLayout rootView, @NonNull View c, @NonNull RecyclerView d, @NonNull View e, @NonNull View f, @NonNull ImageView b) {
    this.rootView = rootView;
    this.c = c;
    this.d = d;
    this.e = e;
    this.f = f;
    this.b = b;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogInviteNewStarTrainingBinding inflate(@NonNull LayoutInflater inflater) {
    // This defaults to a detached inflate with no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogInviteNewStarTrainingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed so inflate returns the layout root. Adding it to the parent afterwards still
    // hands bind that root.
    View root = inflater.inflate(R.layout.dialog_invite_new_star_training, parent, false);
    // A true flag requires a non-null parent, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogInviteNewStarTrainingBinding bind(@NonNull View rootView) {
    // The id of the view being looked up; the first one not found is named in the exception.
    int id;
    missingId: {
      id = R.id.c;
      View c = ViewBindings.findChildViewById(rootView, id);
      if (c == null) {
        break missingId;
      }

      id = R.id.d;
      // The typed lookups here, RecyclerView for d and ImageView for b, throw ClassCastException
      // if the view with that id has another type.
      RecyclerView d = ViewBindings.findChildViewById(rootView, id);
      if (d == null) {
        break missingId;
      }

      id = R.id.e;
      View e = ViewBindings.findChildViewById(rootView, id);
      if (e == null) {
        break missingId;
      }

      id = R.id.f;
      View f = ViewBindings.findChildViewById(rootView, id);
      if (f == null) {
        break missingId;
      }

      id = R.id.b;
      ImageView b = ViewBindings.findChildViewById(rootView, id);
      if (b == null) {
        break missingId;
      }

      return new DialogInviteNewStarTrainingBinding((LinearLayout) rootView, c, d, e, f, b);
    }
    // id still holds the lookup that failed, so the message names exactly that view's resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
