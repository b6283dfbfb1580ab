/*
 * Binds the item_room_blacklist_visitor_tab layout to its LinearLayout root, an ImageView
 * ivSelectedDecoration and a TextView tvTab. inflate creates the views, and bind looks up both
 * ids, ivSelectedDecoration first, then hands them to the private constructor. If either is
 * missing, bind throws a NullPointerException naming it.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.cydanix.R;

/**
 * Binds R.layout.item_room_blacklist_visitor_tab: each field is a view of that layout, looked up by id once in bind.
 */
public final class ItemRoomBlacklistVisitorTabBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivSelectedDecoration;

  @NonNull
  public final TextView tvTab;

  private ItemRoomBlacklistVisitorTabBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivSelectedDecoration, @NonNull TextView tvTab) {
    this.rootView = rootView;
    this.ivSelectedDecoration = ivSelectedDecoration;
    this.tvTab = tvTab;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRoomBlacklistVisitorTabBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are not applied as layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRoomBlacklistVisitorTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; addView does it below when attachToParent is true, which
    // then needs a non-null parent.
    View root = inflater.inflate(R.layout.item_room_blacklist_visitor_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRoomBlacklistVisitorTabBinding bind(@NonNull View rootView) {
    // The id of the view being looked up; the first one not found is named in the exception.
    int id;
    // If ivSelectedDecoration is missing, tvTab is not searched, and the message names
    // ivSelectedDecoration even when both are absent.
    missingId: {
      id = R.id.ivSelectedDecoration;
      ImageView ivSelectedDecoration = ViewBindings.findChildViewById(rootView, id);
      if (ivSelectedDecoration == null) {
        break missingId;
      }

      id = R.id.tvTab;
      TextView tvTab = ViewBindings.findChildViewById(rootView, id);
      if (tvTab == null) {
        break missingId;
      }

      // The cast to LinearLayout throws ClassCastException if the root passed to bind is another
      // view type.
      return new ItemRoomBlacklistVisitorTabBinding((LinearLayout) rootView, ivSelectedDecoration, tvTab);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
