/*
 * Gives typed access to the eight child views of the dialog layout and to its LinearLayout root.
 * inflate builds the view tree and bind resolves each id once, in a fixed order, before the
 * private constructor stores the views. A lookup that returns null stops bind at once with an
 * exception naming that id, so no instance ever holds a missing view.
 */
package com.velneto.feature.game_caravan.databinding;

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
 * Binds R.layout.dialog_caravan_result_defense_success: each field is a view of that layout, looked up by id once in bind.
 */
public final class DialogCaravanResultDefenseSuccessBinding implements ViewBinding {
  /**
   * Returned by getRoot. It is the same view bind was handed, so it is identical to the inflated
   * layout's top element.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View background;

  @NonNull
  public final ImageView ivAddFriend;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivParise;

  @NonNull
  public final ConstraintLayout layoutAssist;

  @NonNull
  public final ImageView titleImage;

  @NonNull
  public final TextView tvAssist;

  /**
   * Reached only from bind, after every argument has passed its null check.
   */
  private DialogCaravanResultDefenseSuccessBinding(@NonNull LinearLayout rootView, @NonNull View background, @NonNull ImageView ivAddFriend, @NonNull ImageView ivAvatar, @NonNull ImageView ivClose, @NonNull ImageView ivParise, @NonNull ConstraintLayout layoutAssist, @NonNull ImageView titleImage, @NonNull TextView tvAssist) {
    this.rootView = rootView;
    this.background = background;
    this.ivAddFriend = ivAddFriend;
    this.ivAvatar = ivAvatar;
    this.ivClose = ivClose;
    this.ivParise = ivParise;
    this.layoutAssist = layoutAssist;
    this.titleImage = titleImage;
    this.tvAssist = tvAssist;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCaravanResultDefenseSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCaravanResultDefenseSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so that the inflated root, not the parent, reaches bind.
    // Attaching then happens by hand through addView.
    View root = inflater.inflate(R.layout.dialog_caravan_result_defense_success, parent, false);
    // parent must be non-null whenever this is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCaravanResultDefenseSuccessBinding bind(@NonNull View rootView) {
    // The id of the view being looked up; the first one not found is named in the exception.
    int id;
    // The labeled block is left early on the first failed lookup. id still holds that view's id,
    // which the code after the block turns into a resource name.
    missingId: {
      id = R.id.background;
      View background = ViewBindings.findChildViewById(rootView, id);
      if (background == null) {
        break missingId;
      }

      id = R.id.ivAddFriend;
      ImageView ivAddFriend = ViewBindings.findChildViewById(rootView, id);
      if (ivAddFriend == null) {
        break missingId;
      }

      id = R.id.ivAvatar;
      ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivParise;
      ImageView ivParise = ViewBindings.findChildViewById(rootView, id);
      if (ivParise == null) {
        break missingId;
      }

      id = R.id.layoutAssist;
      // The field's type is the cast target of the generic lookup, so a view with this id that is
      // not a ConstraintLayout fails with ClassCastException rather than returning null.
      ConstraintLayout layoutAssist = ViewBindings.findChildViewById(rootView, id);
      if (layoutAssist == null) {
        break missingId;
      }

      id = R.id.titleImage;
      ImageView titleImage = ViewBindings.findChildViewById(rootView, id);
      if (titleImage == null) {
        break missingId;
      }

      id = R.id.tvAssist;
      TextView tvAssist = ViewBindings.findChildViewById(rootView, id);
      if (tvAssist == null) {
        break missingId;
      }

      // The (LinearLayout) cast is reached only after all eight lookups succeed.
      return new DialogCaravanResultDefenseSuccessBinding((LinearLayout) rootView, background, ivAddFriend, ivAvatar, ivClose, ivParise, layoutAssist, titleImage, tvAssist);
    }
    // Resolves the numeric id to its package:id/entry name for the message, e.g. one ending in
    // id/ivParise.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
