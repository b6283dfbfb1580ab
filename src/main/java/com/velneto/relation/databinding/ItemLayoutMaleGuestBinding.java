/*
 * Gives typed access to an ImageView and a TextView under a LinearLayout root. Both inflate
 * overloads build the view tree and hand it to bind. bind first rejects a null root, then searches
 * for the two children in order, and either returns a binding or throws naming the first id not
 * found.
 */
package com.velneto.relation.databinding;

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
 * Binds R.layout.item_layout_male_guest: each field is a view of that layout, looked up by id once in bind.
 */
public final class ItemLayoutMaleGuestBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView avatar;

  @NonNull
  public final TextView nickname;

  private ItemLayoutMaleGuestBinding(@NonNull LinearLayout rootView, @NonNull ImageView avatar,
      @NonNull TextView nickname) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.nickname = nickname;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLayoutMaleGuestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLayoutMaleGuestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params even though attachToRoot is false; the view is added to parent
    // below only when attachToParent is true.
    View root = inflater.inflate(R.layout.item_layout_male_guest, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLayoutMaleGuestBinding bind(@NonNull View rootView) {
    // Beyond the @NonNull annotation, this check makes a null root fail at once with the message
    // rootView, before any lookup is tried.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // Holds the id of the search in progress, so after a break it names the missing view; with
    // avatar present and nickname absent, it ends as R.id.nickname.
    int id;
    missingId: {
      id = R.id.avatar;
      ImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.nickname;
      TextView nickname = ViewBindings.findChildViewById(rootView, id);
      if (nickname == null) {
        break missingId;
      }

      // Throws ClassCastException unless rootView is a LinearLayout.
      return new ItemLayoutMaleGuestBinding((LinearLayout) rootView, avatar, nickname);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
