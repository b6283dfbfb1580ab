/*
 * Gives typed access to five child views of the dialog layout and to its LinearLayout root.
 * inflate creates the view tree without attaching it, optionally adds it to a parent, and passes
 * the root to bind. bind looks up background, ivClose, ivEquipment, ivSkill and titleImage in that
 * order, and builds the binding only when all five exist.
 */
package com.velneto.feature.game_caravan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.cydanix.R;

/**
 * Binds R.layout.dialog_caravan_result_plunder_failed: each field is a view of that layout, looked up by id once in bind.
 */
public final class DialogCaravanResultPlunderFailedBinding implements ViewBinding {
  /**
   * The view passed to bind, stored after the LinearLayout cast and returned as-is by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View background;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivEquipment;

  @NonNull
  public final ImageView ivSkill;

  @NonNull
  public final ImageView titleImage;

  private DialogCaravanResultPlunderFailedBinding(@NonNull LinearLayout rootView, @NonNull View background, @NonNull ImageView ivClose, @NonNull ImageView ivEquipment, @NonNull ImageView ivSkill, @NonNull ImageView titleImage) {
    this.rootView = rootView;
    this.background = background;
    this.ivClose = ivClose;
    this.ivEquipment = ivEquipment;
    this.ivSkill = ivSkill;
    this.titleImage = titleImage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCaravanResultPlunderFailedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCaravanResultPlunderFailedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflated root is kept separate from parent so that bind always sees the layout's own top
    // view.
    View root = inflater.inflate(R.layout.dialog_caravan_result_plunder_failed, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCaravanResultPlunderFailedBinding bind(@NonNull View rootView) {
    // The id of the view being looked up; the first one not found is named in the exception.
    int id;
    // The lookups run in declaration order, and each sets id first. If ivEquipment and titleImage
    // are both missing, the break happens at ivEquipment and only that id is reported.
    missingId: {
      id = R.id.background;
      // Returns null when no view below the root carries this id, which triggers the break.
      View background = ViewBindings.findChildViewById(rootView, id);
      if (background == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivEquipment;
      ImageView ivEquipment = ViewBindings.findChildViewById(rootView, id);
      if (ivEquipment == null) {
        break missingId;
      }

      id = R.id.ivSkill;
      ImageView ivSkill = ViewBindings.findChildViewById(rootView, id);
      if (ivSkill == null) {
        break missingId;
      }

      id = R.id.titleImage;
      ImageView titleImage = ViewBindings.findChildViewById(rootView, id);
      if (titleImage == null) {
        break missingId;
      }

      // Runs only when all five lookups succeeded; a root that is not a LinearLayout fails here
      // with ClassCastException.
      return new DialogCaravanResultPlunderFailedBinding((LinearLayout) rootView, background, ivClose, ivEquipment, ivSkill, titleImage);
    }
    // Converts the stored numeric id into its full resource name so the message shows which view
    // is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
