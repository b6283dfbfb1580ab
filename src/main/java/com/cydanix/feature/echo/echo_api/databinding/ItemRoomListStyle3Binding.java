/*
 * Gives typed access to the views of one room list item layout: inflate builds the view tree and
 * passes it to bind, or a caller hands an existing tree straight to bind. bind looks up four child
 * views by id and builds the object through the private constructor only once all of them are
 * found, so no instance holds a missing view. getRoot returns the same top-level view that was
 * given to bind.
 */
package com.cydanix.feature.echo.echo_api.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.alrivio.core.uikit.view.TagLayout;
import com.alrivio.core.uikit.view.stateview.StateConstraintLayout;
import com.alrivio.core.uikit.view.stateview.StateTextView;
import com.cydanix.R;

/**
 * Binds R.layout.item_room_list_style3: each field is a view of that layout, looked up by id once in bind.
 */
public final class ItemRoomListStyle3Binding implements ViewBinding {
  @NonNull
  public final StateConstraintLayout item_root;

  @NonNull
  public final View gpkFlag;

  @NonNull
  public final ImageView ivFire;

  @NonNull
  public final StateTextView stvLevel;

  @NonNull
  public final TagLayout tvRoomType;

  /**
   * Private, so bind is the only way to get an instance.
   */
  private ItemRoomListStyle3Binding(@NonNull StateConstraintLayout rootView, @NonNull View gpkFlag, @NonNull ImageView ivFire, @NonNull StateTextView stvLevel, @NonNull TagLayout tvRoomType) {
    this.item_root = rootView;
    this.gpkFlag = gpkFlag;
    this.ivFire = ivFire;
    this.stvLevel = stvLevel;
    this.tvRoomType = tvRoomType;
  }

  @Override
  @NonNull
  public StateConstraintLayout getRoot() {
    return item_root;
  }

  @NonNull
  public static ItemRoomListStyle3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRoomListStyle3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach set to false the parent only supplies layout params; attaching is done by hand
    // below, so the view passed to bind is always the inflated root and not the parent.
    View root = inflater.inflate(R.layout.item_room_list_style3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRoomListStyle3Binding bind(@NonNull View rootView) {
    // The id of the view being looked up; the first one not found is named in the exception.
    int id;
    // A failed lookup breaks past the return to the throw with id still set; e.g. gpkFlag found
    // but ivFire missing leaves id at R.id.ivFire, and the message names it.
    missingId: {
      id = R.id.gpkFlag;
      View gpkFlag = ViewBindings.findChildViewById(rootView, id);
      if (gpkFlag == null) {
        break missingId;
      }

      id = R.id.ivFire;
      ImageView ivFire = ViewBindings.findChildViewById(rootView, id);
      if (ivFire == null) {
        break missingId;
      }

      id = R.id.stvLevel;
      StateTextView stvLevel = ViewBindings.findChildViewById(rootView, id);
      if (stvLevel == null) {
        break missingId;
      }

      id = R.id.tvRoomType;
      TagLayout tvRoomType = ViewBindings.findChildViewById(rootView, id);
      if (tvRoomType == null) {
        break missingId;
      }

      // The root is cast only after all four lookups pass, so a root of another type throws
      // ClassCastException rather than the missing-view exception.
      return new ItemRoomListStyle3Binding((StateConstraintLayout) rootView, gpkFlag, ivFire, stvLevel, tvRoomType);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
