/*
 * Turns the dialog_steal_mine_list_item layout into typed view references. inflate builds the view
 * tree and hands its root to bind. bind finds nickname, stealNum, avatar and notFriend by id and
 * wraps them, with the root, in one object whose fields are all final. bind can also be called
 * directly on a view inflated elsewhere, and it fails with a NullPointerException naming the first
 * id it cannot find.
 */
package com.velneto.game.mining.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import com.alrivio.core.uikit.view.UiKitAvatarView;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.cydanix.R;

/**
 * Binds R.layout.dialog_steal_mine_list_item: each field is a view of that layout, looked up by id once in bind.
 */
public final class DialogStealMineListItemBinding implements ViewBinding {
  /**
   * The layout's root, kept private and exposed through getRoot. bind casts it to LinearLayout, so
   * a root of any other type fails there with a ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView nickname;

  @NonNull
  public final TextView stealNum;

  @NonNull
  public final UiKitAvatarView avatar;

  @NonNull
  public final View notFriend;

  /**
   * Private, so instances come only from bind, after every view has been found non-null.
   */
  private DialogStealMineListItemBinding(@NonNull LinearLayout rootView, @NonNull TextView nickname, @NonNull TextView stealNum, @NonNull UiKitAvatarView avatar, @NonNull View notFriend) {
    this.rootView = rootView;
    this.nickname = nickname;
    this.stealNum = stealNum;
    this.avatar = avatar;
    this.notFriend = notFriend;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogStealMineListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogStealMineListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only supplies layout parameters during inflation, because attaching is
    // done by hand below. With attachToParent true the parent must not be null, or addView throws.
    View root = inflater.inflate(R.layout.dialog_steal_mine_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogStealMineListItemBinding bind(@NonNull View rootView) {
    // The id of the view being looked up; the first one not found is named in the exception.
    int id;
    missingId: {
      id = R.id.nickname;
      TextView nickname = ViewBindings.findChildViewById(rootView, id);
      if (nickname == null) {
        break missingId;
      }

      id = R.id.stealNum;
      TextView stealNum = ViewBindings.findChildViewById(rootView, id);
      if (stealNum == null) {
        break missingId;
      }

      id = R.id.avatar;

      UiKitAvatarView avatar = ViewBindings.findChildViewById(rootView, id);

      if (avatar == null) {

        break missingId;

      }


      id = R.id.notFriend;


      View notFriend = ViewBindings.findChildViewById(rootView, id);


      if (notFriend == null) {


        break missingId;


      }



      return new DialogStealMineListItemBinding((LinearLayout) rootView, nickname, stealNum, avatar, notFriend);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
