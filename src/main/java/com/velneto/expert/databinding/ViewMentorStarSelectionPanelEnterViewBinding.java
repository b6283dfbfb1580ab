/*
 * Wraps a view_mentor_star_selection_panel_enter_view tree, exposing the LinearLayout root and one
 * required ConstraintLayout, clContentList. inflate passes a new tree to bind, and bind throws a
 * NullPointerException naming clContentList if the lookup finds nothing.
 */
package com.velneto.expert.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.cydanix.R;

/**
 * Binds R.layout.view_mentor_star_selection_panel_enter_view: each field is a view of that layout, looked up by id once in bind.
 */
public final class ViewMentorStarSelectionPanelEnterViewBinding implements ViewBinding {
  /**
   * Cast from the view given to bind; the cast happens only after clContentList was found.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout clContentList;

  private ViewMentorStarSelectionPanelEnterViewBinding(@NonNull LinearLayout rootView, @NonNull ConstraintLayout clContentList) {
    this.rootView = rootView;
    this.clContentList = clContentList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMentorStarSelectionPanelEnterViewBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the tree is built detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewMentorStarSelectionPanelEnterViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so bind receives the layout root and not parent; the addView that follows
    // throws NullPointerException if attaching was requested with a null parent.
    View root = inflater.inflate(R.layout.view_mentor_star_selection_panel_enter_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewMentorStarSelectionPanelEnterViewBinding bind(@NonNull View rootView) {
    // The id of the view being looked up; the first one not found is named in the exception.
    int id;
    missingId: {
      id = R.id.clContentList;
      ConstraintLayout clContentList = ViewBindings.findChildViewById(rootView, id);
      if (clContentList == null) {
        break missingId;
      }

      // A root of any type other than LinearLayout fails here with ClassCastException.
      return new ViewMentorStarSelectionPanelEnterViewBinding((LinearLayout) rootView, clContentList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
