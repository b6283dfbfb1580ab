/*
 * Binds the public_live_join_family_request layout: a LinearLayout root holding a ConstraintLayout
 * container and three TextViews, agreeButton, messageText and rejectButton. Either inflate
 * overload creates the tree and passes it to bind. bind resolves the four ids in turn and returns
 * a binding only after all are found.
 */
package com.cydanix.dranolor.dranolor_api.databinding;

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
 * Binds R.layout.public_live_join_family_request: each field is a view of that layout, looked up by id once in bind.
 */
public final class PublicLiveJoinFamilyRequestBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView agreeButton;

  /**
   * Typed as ConstraintLayout, so the view under container must be a ConstraintLayout for bind to
   * succeed.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final TextView rejectButton;

  private PublicLiveJoinFamilyRequestBinding(@NonNull LinearLayout rootView, @NonNull TextView agreeButton, @NonNull ConstraintLayout container, @NonNull TextView messageText, @NonNull TextView rejectButton) {
    this.rootView = rootView;
    this.agreeButton = agreeButton;
    this.container = container;
    this.messageText = messageText;
    this.rejectButton = rejectButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PublicLiveJoinFamilyRequestBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the root is unattached and gets no parent layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PublicLiveJoinFamilyRequestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent only supplies layout params; the inflater does not attach the root to it.
    View root = inflater.inflate(R.layout.public_live_join_family_request, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if asked to attach with a null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PublicLiveJoinFamilyRequestBinding bind(@NonNull View rootView) {
    // The id of the view being looked up; the first one not found is named in the exception.
    int id;
    missingId: {
      id = R.id.agreeButton;
      // Lookups run agreeButton, container, messageText, rejectButton; the first one that returns
      // null stops the rest.
      TextView agreeButton = ViewBindings.findChildViewById(rootView, id);
      if (agreeButton == null) {
        break missingId;
      }

      id = R.id.container;
      ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.messageText;
      TextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      id = R.id.rejectButton;
      TextView rejectButton = ViewBindings.findChildViewById(rootView, id);
      if (rejectButton == null) {
        break missingId;
      }

      // All four views are present; the root is cast to LinearLayout, throwing ClassCastException
      // if it is another type.
      return new PublicLiveJoinFamilyRequestBinding((LinearLayout) rootView, agreeButton, container, messageText, rejectButton);
    }
    // id is the one that failed, for example rejectButton when only that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
