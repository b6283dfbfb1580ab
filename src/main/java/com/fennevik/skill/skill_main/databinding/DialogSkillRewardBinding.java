/*
 * Holds typed references to the views of the skill reward dialog layout. inflate builds that
 * layout and hands its root to bind, which finds the five child views by id and passes them, with
 * the root, to the private constructor. Instances come only from bind, so every field is set once
 * and is non-null for the binding's life. A tree lacking any of the ids fails in bind instead of
 * yielding a partial binding.
 */
package com.fennevik.skill.skill_main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.cydanix.R;

/**
 * Binds R.layout.dialog_skill_reward: each field is a view of that layout, looked up by id once in bind.
 */
public final class DialogSkillRewardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView bgImage;

  @NonNull
  public final TextView closeButton;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ImageView singleGiftIcon;

  @NonNull
  public final TextView singleGiftName;

  /**
   * Only bind calls this, after every lookup has succeeded; it stores the references and does no
   * checks of its own.
   */
  private DialogSkillRewardBinding(@NonNull LinearLayout rootView, @NonNull ImageView bgImage, @NonNull TextView closeButton, @NonNull RecyclerView recyclerView, @NonNull ImageView singleGiftIcon, @NonNull TextView singleGiftName) {
    this.rootView = rootView;
    this.bgImage = bgImage;
    this.closeButton = closeButton;
    this.recyclerView = recyclerView;
    this.singleGiftIcon = singleGiftIcon;
    this.singleGiftName = singleGiftName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSkillRewardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSkillRewardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated with attachToParent false even when the caller asks to attach, so
    // parent only supplies layout params here and the add happens below; asking to attach with a
    // null parent fails at addView.
    View root = inflater.inflate(R.layout.dialog_skill_reward, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSkillRewardBinding bind(@NonNull View rootView) {
    // The id of the view being looked up; the first one not found is named in the exception.
    int id;
    missingId: {
      id = R.id.bgImage;
      // findChildViewById is generic, so the ImageView type is fixed by this variable; a view of
      // another class under this id throws ClassCastException here, not the missing-view
      // exception.
      ImageView bgImage = ViewBindings.findChildViewById(rootView, id);
      if (bgImage == null) {
        break missingId;
      }

      id = R.id.closeButton;
      TextView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.singleGiftIcon;
      ImageView singleGiftIcon = ViewBindings.findChildViewById(rootView, id);
      if (singleGiftIcon == null) {
        break missingId;
      }

      id = R.id.singleGiftName;
      TextView singleGiftName = ViewBindings.findChildViewById(rootView, id);
      if (singleGiftName == null) {
        break missingId;
      }

      // The root is cast to LinearLayout without a check; a root of another type throws
      // ClassCastException.
      return new DialogSkillRewardBinding((LinearLayout) rootView, bgImage, closeButton, recyclerView, singleGiftIcon, singleGiftName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
