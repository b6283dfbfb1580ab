/*
 * Binds the search-result user item layout, exposing its avatar, id and nickname views as final
 * fields. inflate creates the tree and passes the root to bind. bind finds the views in
 * declaration order and either constructs the binding or throws with the name of the first id it
 * could not find. The root must be a LinearLayout, because bind casts it.
 */
package com.cydanix.feature.echo.echo_api.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.alrivio.core.uikit.view.UiKitAvatarView;
import com.cydanix.R;

/**
 * Binds R.layout.echo_item_search_user_view: each field is a view of that layout, looked up by id once in bind.
 */
public final class EchoItemSearchUserViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as UiKitAvatarView: if the view under R.id.avatarView is of another class, the
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final UiKitAvatarView avatarView;

  @NonNull
  public final TextView idView;

  @NonNull
  public final TextView nicknameView;

  private EchoItemSearchUserViewBinding(@NonNull LinearLayout rootView, @NonNull UiKitAvatarView avatarView, @NonNull TextView idView, @NonNull TextView nicknameView) {
    this.rootView = rootView;
    this.avatarView = avatarView;
    this.idView = idView;
    this.nicknameView = nicknameView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EchoItemSearchUserViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attach, so the caller must add getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EchoItemSearchUserViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the inflater returns the layout root, which bind needs.
    View root = inflater.inflate(R.layout.echo_item_search_user_view, parent, false);
    // Needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EchoItemSearchUserViewBinding bind(@NonNull View rootView) {
    // The id of the view being looked up; the first one not found is named in the exception.
    int id;
    // Breaking out of this block skips the constructor call and leads to the throw below.
    missingId: {
      // Setting id first keeps it pointing at the view being looked up, so the error can name it.
      id = R.id.avatarView;
      UiKitAvatarView avatarView = ViewBindings.findChildViewById(rootView, id);
      if (avatarView == null) {
        break missingId;
      }

      id = R.id.idView;
      TextView idView = ViewBindings.findChildViewById(rootView, id);
      if (idView == null) {
        break missingId;
      }

      id = R.id.nicknameView;
      TextView nicknameView = ViewBindings.findChildViewById(rootView, id);
      if (nicknameView == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a LinearLayout.
      return new EchoItemSearchUserViewBinding((LinearLayout) rootView, avatarView, idView, nicknameView);
    }
    // If avatarView is found but idView is not, the message names id/idView and nicknameView is
    // not searched for.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
