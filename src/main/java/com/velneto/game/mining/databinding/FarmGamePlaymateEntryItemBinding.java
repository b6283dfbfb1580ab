/*
 * Holds the avatar and badge images of one farm_game_playmate_entry_item row together with its
 * LinearLayout root. inflate creates the row from the layout resource, optionally adds it to a
 * parent, and hands it to bind, which requires both ids to be present.
 */
package com.velneto.game.mining.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.cydanix.R;

/**
 * Binds R.layout.farm_game_playmate_entry_item: each field is a view of that layout, looked up by id once in bind.
 */
public final class FarmGamePlaymateEntryItemBinding implements ViewBinding {
  /**
   * The same view that was passed to bind, cast to LinearLayout and returned by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView avatar;

  @NonNull
  public final ImageView badge;

  private FarmGamePlaymateEntryItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView avatar, @NonNull ImageView badge) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.badge = badge;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FarmGamePlaymateEntryItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FarmGamePlaymateEntryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.farm_game_playmate_entry_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Also usable on a row view created elsewhere. It checks avatar, then badge, and throws a
   * NullPointerException naming the first one absent; for example, if only avatar is found, the
   * message carries badge's resource name.
   */
  @NonNull
  public static FarmGamePlaymateEntryItemBinding bind(@NonNull View rootView) {
    // The id of the view being looked up; the first one not found is named in the exception.
    int id;
    missingId: {
      id = R.id.avatar;
      ImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.badge;
      ImageView badge = ViewBindings.findChildViewById(rootView, id);
      if (badge == null) {
        break missingId;
      }

      return new FarmGamePlaymateEntryItemBinding((LinearLayout) rootView, avatar, badge);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
