/*
 * Holds the LinearLayout root of R.layout.dialog_family_room_list together with its RecyclerView
 * and two TextViews. Both inflate overloads end in bind. bind looks up each view below the root by
 * id and either builds the holder or throws, naming the first missing id, so every public field is
 * non-null once an instance exists.
 */
package com.cydanix.feature.echo.echo_api.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.cydanix.R;

/**
 * Binds R.layout.dialog_family_room_list: each field is a view of that layout, looked up by id once in bind.
 */
public final class DialogFamilyRoomListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvRoomList;

  @NonNull
  public final TextView tvRoomCount;

  @NonNull
  public final TextView tvRoomName;

  /**
   * Private, so instances come only from bind, after every lookup has succeeded.
   */
  private DialogFamilyRoomListBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView rvRoomList, @NonNull TextView tvRoomCount, @NonNull TextView tvRoomName) {
    this.rootView = rootView;
    this.rvRoomList = rvRoomList;
    this.tvRoomCount = tvRoomCount;
    this.tvRoomName = tvRoomName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFamilyRoomListBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are read without a parent's LayoutParams, and
    // the view is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFamilyRoomListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout params are built for it; attaching is always
    // done by hand below. With attachToParent true, parent must be non-null or addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.dialog_family_room_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFamilyRoomListBinding bind(@NonNull View rootView) {
    // The id of the view being looked up; the first one not found is named in the exception.
    int id;
    missingId: {
      id = R.id.rvRoomList;
      RecyclerView rvRoomList = ViewBindings.findChildViewById(rootView, id);
      if (rvRoomList == null) {
        break missingId;
      }

      id = R.id.tvRoomCount;
      TextView tvRoomCount = ViewBindings.findChildViewById(rootView, id);
      if (tvRoomCount == null) {
        break missingId;
      }

      id = R.id.tvRoomName;
      TextView tvRoomName = ViewBindings.findChildViewById(rootView, id);
      if (tvRoomName == null) {
        break missingId;
      }

      // The cast runs only after all three lookups succeed; a root that is not a LinearLayout
      // throws ClassCastException here.
      return new DialogFamilyRoomListBinding((LinearLayout) rootView, rvRoomList, tvRoomCount, tvRoomName);
    }
    // Example: if R.id.tvRoomCount is absent, id still holds that value after the break, so the
    // message ends with a name of the form package:id/tvRoomCount.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
