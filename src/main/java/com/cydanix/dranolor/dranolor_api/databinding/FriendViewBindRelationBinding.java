/*
 * Wraps a layout whose LinearLayout root holds four children found by id: one TextView and three
 * views kept only as plain View. The inflate overloads inflate the layout unattached, optionally
 * add it to a parent, and then call bind. bind checks the ids in a fixed order and throws on the
 * first absent one, so a returned binding always has all four views.
 */
package com.cydanix.dranolor.dranolor_api.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.cydanix.R;

/**
 * Binds R.layout.friend_view_bind_relation: each field is a view of that layout, looked up by id once in bind.
 */
public final class FriendViewBindRelationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView addApprentices;

  /**
   * Typed as View, like addCp and addPlayMate, so any view class under this id passes the lookup;
   * code needing specific methods must cast.
   */
  @NonNull
  public final View addBff;

  @NonNull
  public final View addCp;

  @NonNull
  public final View addPlayMate;

  private FriendViewBindRelationBinding(@NonNull LinearLayout rootView, @NonNull TextView addApprentices, @NonNull View addBff, @NonNull View addCp, @NonNull View addPlayMate) {
    this.rootView = rootView;
    this.addApprentices = addApprentices;
    this.addBff = addBff;
    this.addCp = addCp;
    this.addPlayMate = addPlayMate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FriendViewBindRelationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FriendViewBindRelationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout root itself, and parent contributes
    // only layout params. The addView below needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.friend_view_bind_relation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FriendViewBindRelationBinding bind(@NonNull View rootView) {
    // The id of the view being looked up; the first one not found is named in the exception.
    int id;
    // For example, with addApprentices and addBff present but addCp absent, the break happens
    // while id is R.id.addCp, so the message names addCp and addPlayMate is never searched.
    missingId: {
      id = R.id.addApprentices;
      TextView addApprentices = ViewBindings.findChildViewById(rootView, id);
      if (addApprentices == null) {
        break missingId;
      }

      id = R.id.addBff;
      View addBff = ViewBindings.findChildViewById(rootView, id);
      if (addBff == null) {
        break missingId;
      }

      id = R.id.addCp;
      View addCp = ViewBindings.findChildViewById(rootView, id);
      if (addCp == null) {
        break missingId;
      }

      id = R.id.addPlayMate;
      View addPlayMate = ViewBindings.findChildViewById(rootView, id);
      if (addPlayMate == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; other root types throw ClassCastException.
      return new FriendViewBindRelationBinding((LinearLayout) rootView, addApprentices, addBff, addCp, addPlayMate);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
