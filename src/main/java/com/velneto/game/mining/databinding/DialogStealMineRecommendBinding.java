/*
 * Gives typed access to the views of the dialog_steal_mine_recommend layout: closeArea, ivClose,
 * tvGo, tvName and avatar, under a LinearLayout root. inflate creates the tree from the layout
 * resource and passes its root to bind. bind looks each child up by id in a fixed order and builds
 * the binding only when all five exist. The fields are final, so a binding keeps the views it was
 * bound to and does not follow later changes to the tree.
 */
package com.velneto.game.mining.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import com.alrivio.core.uikit.view.UiKitAvatarView;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.cydanix.R;

/**
 * Binds R.layout.dialog_steal_mine_recommend: each field is a view of that layout, looked up by id once in bind.
 */
public final class DialogStealMineRecommendBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout closeArea;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvGo;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final UiKitAvatarView avatar;

  private DialogStealMineRecommendBinding(@NonNull LinearLayout rootView, @NonNull ConstraintLayout closeArea, @NonNull ImageView ivClose, @NonNull TextView tvGo, @NonNull TextView tvName, @NonNull UiKitAvatarView avatar) {
    this.rootView = rootView;
    this.closeArea = closeArea;
    this.ivClose = ivClose;
    this.tvGo = tvGo;
    this.tvName = tvName;
    this.avatar = avatar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogStealMineRecommendBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the root is left detached, and the caller adds it
    // wherever it belongs.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogStealMineRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_steal_mine_recommend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogStealMineRecommendBinding bind(@NonNull View rootView) {
    // The id of the view being looked up; the first one not found is named in the exception.
    int id;
    // The labeled block lets each failed lookup jump straight to the shared error path with id
    // still set. For example, if tvGo is missing, closeArea and ivClose were already found, id
    // holds R.id.tvGo, and the message names it.
    missingId: {
      id = R.id.closeArea;
      ConstraintLayout closeArea = ViewBindings.findChildViewById(rootView, id);
      if (closeArea == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tvGo;
      TextView tvGo = ViewBindings.findChildViewById(rootView, id);
      if (tvGo == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.avatar;

      UiKitAvatarView avatar = ViewBindings.findChildViewById(rootView, id);

      if (avatar == null) {

        break missingId;

      }


      return new DialogStealMineRecommendBinding((LinearLayout) rootView, closeArea, ivClose, tvGo, tvName, avatar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
