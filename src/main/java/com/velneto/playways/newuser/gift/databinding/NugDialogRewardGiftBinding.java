/*
 * Gives typed access to a dialog layout with three ImageViews and one TextView. inflate builds the
 * tree and calls bind, which resolves the four views in declaration order and throws on the first
 * one not found. A returned binding therefore never holds a null view.
 */
package com.velneto.playways.newuser.gift.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import android.widget.TextView;
import android.widget.ImageView;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.cydanix.R;

/**
 * Binds R.layout.nug_dialog_reward_gift: each field is a view of that layout, looked up by id once in bind.
 */
public final class NugDialogRewardGiftBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivRotate;

  @NonNull
  public final ImageView ivGiftIcon;

  /**
   * The single TextView; the others are ImageViews, and a view of another class under any of these
   * ids fails with ClassCastException in bind.
   */
  @NonNull
  public final TextView tvBtnGoToRoom;

  @NonNull
  public final ImageView ivClose;

  private NugDialogRewardGiftBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivRotate, @NonNull ImageView ivGiftIcon, @NonNull TextView tvBtnGoToRoom, @NonNull ImageView ivClose) {
    this.rootView = rootView;
    this.ivRotate = ivRotate;
    this.ivGiftIcon = ivGiftIcon;
    this.tvBtnGoToRoom = tvBtnGoToRoom;
    this.ivClose = ivClose;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NugDialogRewardGiftBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflate: no parent layout params and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NugDialogRewardGiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used for layout params only; attaching is done separately, so the returned view is
    // the dialog root.
    View root = inflater.inflate(R.layout.nug_dialog_reward_gift, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NugDialogRewardGiftBinding bind(@NonNull View rootView) {
    // The id of the view being looked up; the first one not found is named in the exception.
    int id;
    missingId: {
      id = R.id.ivRotate;
      ImageView ivRotate = ViewBindings.findChildViewById(rootView, id);
      if (ivRotate == null) {
        break missingId;
      }

      // As in every step, id is set before the lookup, so a null result leaves the right id for
      // the message.
      id = R.id.ivGiftIcon;

      ImageView ivGiftIcon = ViewBindings.findChildViewById(rootView, id);

      if (ivGiftIcon == null) {

        break missingId;

      }


      id = R.id.tvBtnGoToRoom;


      TextView tvBtnGoToRoom = ViewBindings.findChildViewById(rootView, id);


      if (tvBtnGoToRoom == null) {


        break missingId;


      }



      id = R.id.ivClose;



      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);



      // ivClose is checked last, so it is reported only when the three earlier views are all
      // present.
      if (ivClose == null) {



        break missingId;



      }




      // The root cast requires a LinearLayout root.
      return new NugDialogRewardGiftBinding((LinearLayout) rootView, ivRotate, ivGiftIcon, tvBtnGoToRoom, ivClose);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
