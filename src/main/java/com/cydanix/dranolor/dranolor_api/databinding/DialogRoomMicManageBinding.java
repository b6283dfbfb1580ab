/*
 * Gives typed access to the views of the room microphone-management dialog: five icon-and-slot
 * pairs, one list and six labels under a LinearLayout root. inflate creates the tree from
 * LiveResourceIds.dialog_room_mic_manage and passes its root to bind. bind resolves all seventeen
 * children in order and builds the binding only when none is missing; otherwise it throws a
 * NullPointerException naming the first absent ID. Several fields are found under IDs whose names
 * differ from the field names, so check the constants in bind when editing the layout.
 */
package com.cydanix.dranolor.dranolor_api.databinding;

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

import com.cydanix.dranolor.dranolor_api.LiveResourceIds;
import com.cydanix.dranolor.dranolor_api.ViewIds2;

public final class DialogRoomMicManageBinding implements ViewBinding {
  /**
   * Root view, which bind casts to LinearLayout. A layout with a different top element fails at
   * that cast.
   */
  @NonNull
  public final LinearLayout rootView;

  /**
   * Resolved under ViewIds2.icon_image, not under a mic_icon_1 constant.
   */
  @NonNull
  public final ImageView micIcon1;

  @NonNull
  public final ImageView micIcon2;

  @NonNull
  public final ImageView micIcon3;

  @NonNull
  public final ImageView micIcon4;

  @NonNull
  public final ImageView micIcon5;

  /**
   * Resolved under ViewIds2.left_panel, not under a mic_slot_1 constant.
   */
  @NonNull
  public final LinearLayout micSlot1;

  @NonNull
  public final LinearLayout micSlot2;

  @NonNull
  public final LinearLayout micSlot3;

  @NonNull
  public final LinearLayout micSlot4;

  @NonNull
  public final LinearLayout micSlot5;

  @NonNull
  public final RecyclerView micList;

  @NonNull
  public final TextView micLabel1;

  @NonNull
  public final TextView micLabel2;

  @NonNull
  public final TextView micLabel3;

  @NonNull
  public final TextView micLabel4;

  @NonNull
  public final TextView micLabel5;

  /**
   * Resolved under ViewIds2.desc_text, not under a mic_label_6 constant.
   */
  @NonNull
  public final TextView micLabel6;

  /**
   * Parameters come grouped by kind: icons 1 to 5, slots 1 to 5, the list, then labels 1 to 6.
   * bind passes them in exactly this order, and neighbouring parameters of the same type can be
   * swapped without a compile error.
   */
  public DialogRoomMicManageBinding(@NonNull LinearLayout rootView, @NonNull ImageView micIcon1,
      @NonNull ImageView micIcon2, @NonNull ImageView micIcon3, @NonNull ImageView micIcon4,
      @NonNull ImageView micIcon5, @NonNull LinearLayout micSlot1, @NonNull LinearLayout micSlot2,
      @NonNull LinearLayout micSlot3, @NonNull LinearLayout micSlot4,
      @NonNull LinearLayout micSlot5, @NonNull RecyclerView micList,
      @NonNull TextView micLabel1, @NonNull TextView micLabel2, @NonNull TextView micLabel3,
      @NonNull TextView micLabel4, @NonNull TextView micLabel5, @NonNull TextView micLabel6) {
    this.rootView = rootView;
    this.micIcon1 = micIcon1;
    this.micIcon2 = micIcon2;
    this.micIcon3 = micIcon3;
    this.micIcon4 = micIcon4;
    this.micIcon5 = micIcon5;
    this.micSlot1 = micSlot1;
    this.micSlot2 = micSlot2;
    this.micSlot3 = micSlot3;
    this.micSlot4 = micSlot4;
    this.micSlot5 = micSlot5;
    this.micList = micList;
    this.micLabel1 = micLabel1;
    this.micLabel2 = micLabel2;
    this.micLabel3 = micLabel3;
    this.micLabel4 = micLabel4;
    this.micLabel5 = micLabel5;
    this.micLabel6 = micLabel6;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates and binds in one call. Passing true for attachToParent requires a non-null parent,
   * since addView is called on it.
   */
  @NonNull
  public static DialogRoomMicManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the inflated root, not the parent, is returned here and handed
    // to bind.
    View root = inflater.inflate(LiveResourceIds.dialog_room_mic_manage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be this layout's own top view. Children are searched beneath it and it is stored
   * as the binding's root.
   */
  @NonNull
  public static DialogRoomMicManageBinding bind(@NonNull View rootView) {
    // Stops at the first view that is missing from the layout.
    int id;
    // Each failed lookup leaves this block early with id set to the ID that was not found. Only
    // when all seventeen lookups succeed does control reach the return inside.
    missingId: {
      // findChildViewById searches only under rootView, so the same ID used in other layouts, such
      // as the game-selection dialog's icon, does not interfere here.
      id = ViewIds2.icon_image;
      ImageView micIcon1 = ViewBindings.findChildViewById(rootView, id);
      if (micIcon1 == null) {
        break missingId;
      }

      id = ViewIds2.mic_icon_2;
      ImageView micIcon2 = ViewBindings.findChildViewById(rootView, id);
      if (micIcon2 == null) {
        break missingId;
      }

      id = ViewIds2.mic_icon_3;
      ImageView micIcon3 = ViewBindings.findChildViewById(rootView, id);
      if (micIcon3 == null) {
        break missingId;
      }

      id = ViewIds2.mic_icon_4;
      ImageView micIcon4 = ViewBindings.findChildViewById(rootView, id);
      if (micIcon4 == null) {
        break missingId;
      }

      id = ViewIds2.mic_icon_5;
      ImageView micIcon5 = ViewBindings.findChildViewById(rootView, id);
      if (micIcon5 == null) {
        break missingId;
      }

      // The first slot is located by the left_panel ID, so renaming that ID in the layout breaks
      // this lookup rather than a panel lookup.
      id = ViewIds2.left_panel;
      LinearLayout micSlot1 = ViewBindings.findChildViewById(rootView, id);
      if (micSlot1 == null) {
        break missingId;
      }

      id = ViewIds2.mic_slot_2;
      LinearLayout micSlot2 = ViewBindings.findChildViewById(rootView, id);
      if (micSlot2 == null) {
        break missingId;
      }

      id = ViewIds2.mic_slot_3;
      LinearLayout micSlot3 = ViewBindings.findChildViewById(rootView, id);
      if (micSlot3 == null) {
        break missingId;
      }

      id = ViewIds2.mic_slot_4;
      LinearLayout micSlot4 = ViewBindings.findChildViewById(rootView, id);
      if (micSlot4 == null) {
        break missingId;
      }

      id = ViewIds2.mic_slot_5;
      LinearLayout micSlot5 = ViewBindings.findChildViewById(rootView, id);
      if (micSlot5 == null) {
        break missingId;
      }

      id = ViewIds2.mic_list;
      RecyclerView micList = ViewBindings.findChildViewById(rootView, id);
      if (micList == null) {
        break missingId;
      }

      id = ViewIds2.mic_label_1;
      TextView micLabel1 = ViewBindings.findChildViewById(rootView, id);
      if (micLabel1 == null) {
        break missingId;
      }

      id = ViewIds2.mic_label_2;
      TextView micLabel2 = ViewBindings.findChildViewById(rootView, id);
      if (micLabel2 == null) {
        break missingId;
      }

      id = ViewIds2.mic_label_3;
      TextView micLabel3 = ViewBindings.findChildViewById(rootView, id);
      if (micLabel3 == null) {
        break missingId;
      }

      id = ViewIds2.mic_label_4;
      TextView micLabel4 = ViewBindings.findChildViewById(rootView, id);
      if (micLabel4 == null) {
        break missingId;
      }

      id = ViewIds2.mic_label_5;
      TextView micLabel5 = ViewBindings.findChildViewById(rootView, id);
      if (micLabel5 == null) {
        break missingId;
      }

      // The sixth label is located by desc_text, which also names the description text in the
      // sound-settings layout. Each search is confined to its own root.
      id = ViewIds2.desc_text;
      TextView micLabel6 = ViewBindings.findChildViewById(rootView, id);
      if (micLabel6 == null) {
        break missingId;
      }

      // Casting rootView to LinearLayout throws ClassCastException if the root has another type,
      // even after all children were found.
      return new DialogRoomMicManageBinding((LinearLayout) rootView, micIcon1, micIcon2, micIcon3,
          micIcon4, micIcon5, micSlot1, micSlot2, micSlot3, micSlot4, micSlot5, micList, micLabel1,
          micLabel2, micLabel3, micLabel4, micLabel5, micLabel6);
    }
    // id still holds the lookup that failed. Its resource name goes into the exception message, so
    // the log names the missing view instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
