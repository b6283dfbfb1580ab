/*
 * Wraps an inflated item_member_ralrirel_friend_cp3 layout, holding a LinearLayout root and two
 * ViewStub children that are looked up once so callers reach them as fields. Both inflate
 * overloads end in bind. bind checks the two ids in order, stops at the first one missing and
 * throws a NullPointerException naming it. The fields keep the stubs as they were found at bind
 * time. Inflating a stub later removes it from its parent, so the field then refers to the
 * detached stub rather than the inflated content.
 */
package com.alrivio.business.moment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.cydanix.R;

/**
 * Binds R.layout.item_member_ralrirel_friend_cp3: each field is a view of that layout, looked up by id once in bind.
 */
public final class ItemMemberRalrirelFriendCp3Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ViewStub vsCpInclude;

  @NonNull
  public final ViewStub vsCpPlaceholder;

  private ItemMemberRalrirelFriendCp3Binding(@NonNull LinearLayout rootView, @NonNull ViewStub vsCpInclude, @NonNull ViewStub vsCpPlaceholder) {
    this.rootView = rootView;
    this.vsCpInclude = vsCpInclude;
    this.vsCpPlaceholder = vsCpPlaceholder;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMemberRalrirelFriendCp3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMemberRalrirelFriendCp3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only supplies layout params here, and attaching is done below, so bind gets the
    // layout root rather than the parent.
    View root = inflater.inflate(R.layout.item_member_ralrirel_friend_cp3, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws a NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMemberRalrirelFriendCp3Binding bind(@NonNull View rootView) {
    // The id of the view being looked up; the first one not found is named in the exception.
    int id;
    missingId: {
      id = R.id.vsCpInclude;
      ViewStub vsCpInclude = ViewBindings.findChildViewById(rootView, id);
      if (vsCpInclude == null) {
        break missingId;
      }

      id = R.id.vsCpPlaceholder;
      ViewStub vsCpPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (vsCpPlaceholder == null) {
        break missingId;
      }

      return new ItemMemberRalrirelFriendCp3Binding((LinearLayout) rootView, vsCpInclude, vsCpPlaceholder);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
