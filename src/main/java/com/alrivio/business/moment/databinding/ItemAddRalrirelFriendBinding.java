/*
 * Binds the item_add_ralrirel_friend layout, whose LinearLayout root contains a single required
 * FrameLayout, flAddRalrirelFriend. inflate creates the tree and passes its root to bind. bind
 * makes one lookup and either returns the binding or throws a NullPointerException naming that id.
 */
package com.alrivio.business.moment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.cydanix.R;

/**
 * Binds R.layout.item_add_ralrirel_friend: each field is a view of that layout, looked up by id once in bind.
 */
public final class ItemAddRalrirelFriendBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The only child reference. bind fails unless a FrameLayout, or a subclass of it, with this id
   * exists below the root.
   */
  @NonNull
  public final FrameLayout flAddRalrirelFriend;

  private ItemAddRalrirelFriendBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout flAddRalrirelFriend) {
    this.rootView = rootView;
    this.flAddRalrirelFriend = flAddRalrirelFriend;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAddRalrirelFriendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAddRalrirelFriendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the item root; the optional addView below
    // attaches it.
    View root = inflater.inflate(R.layout.item_add_ralrirel_friend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAddRalrirelFriendBinding bind(@NonNull View rootView) {
    // The id of the view being looked up; the first one not found is named in the exception.
    int id;
    // With a single lookup the labeled block has only one break, so the throw can only ever name
    // flAddRalrirelFriend.
    missingId: {
      id = R.id.flAddRalrirelFriend;
      FrameLayout flAddRalrirelFriend = ViewBindings.findChildViewById(rootView, id);
      if (flAddRalrirelFriend == null) {
        break missingId;
      }

      // The root is cast, so a root that is not a LinearLayout throws ClassCastException even when
      // the FrameLayout is found.
      return new ItemAddRalrirelFriendBinding((LinearLayout) rootView, flAddRalrirelFriend);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
