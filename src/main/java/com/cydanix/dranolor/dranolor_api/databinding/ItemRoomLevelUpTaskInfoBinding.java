/*
 * Holds direct references to the three text views of the room level-up task info item, whose root
 * is a ConstraintLayout. inflate builds the layout without attaching it and adds it to the parent
 * itself only when asked. It then hands the root to bind, which looks up each child by id and
 * either returns a filled binding or throws naming the first id it could not find.
 */
package com.cydanix.dranolor.dranolor_api.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydanix.dranolor.dranolor_api.LayoutIds;
import com.cydanix.dranolor.dranolor_api.ViewIds;

public final class ItemRoomLevelUpTaskInfoBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView descText;

  @NonNull
  public final TextView rewardText;

  @NonNull
  public final TextView titleText;

  public ItemRoomLevelUpTaskInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView descText, @NonNull TextView rewardText, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.descText = descText;
    this.rewardText = rewardText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRoomLevelUpTaskInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false stops the inflater from attaching the view, so it is added at most once, by
    // the addView below, while the parent still supplies the root's layout params.
    View root = inflater.inflate(LayoutIds.item_room_level_up_task_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRoomLevelUpTaskInfoBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // The labeled block lets a failed lookup skip the constructor and reach the shared error path
    // with id still holding the failed id. Lookups run desc, reward, title, so if desc_text and
    // title_text are both absent the message names desc_text.
    missingId: {
      id = ViewIds.desc_text;
      TextView descText = ViewBindings.findChildViewById(rootView, id);
      if (descText == null) {
        break missingId;
      }

      id = ViewIds.reward_text;
      TextView rewardText = ViewBindings.findChildViewById(rootView, id);
      if (rewardText == null) {
        break missingId;
      }

      id = ViewIds.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // Reached only when all three children were found; the root passed in must be a
      // ConstraintLayout, or this cast throws ClassCastException.
      return new ItemRoomLevelUpTaskInfoBinding((ConstraintLayout) rootView, descText, rewardText,
          titleText);
    }
    // getResourceName turns the numeric id into its full resource name so the exception message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
