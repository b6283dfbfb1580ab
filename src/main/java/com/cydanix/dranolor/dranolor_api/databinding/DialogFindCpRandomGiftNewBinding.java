/*
 * Wraps the dialog_find_cp_random_gift_new layout: inflate builds the view tree and passes its
 * root to bind, which finds seven child views by id and hands them with the LinearLayout root to
 * the private constructor. The object only holds these references and keeps no other state.
 * Callers read the fields once inflate or bind has returned, and set text, images and click
 * listeners on them themselves.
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
 * Binds R.layout.dialog_find_cp_random_gift_new: each field is a view of that layout, looked up by id once in bind.
 */
public final class DialogFindCpRandomGiftNewBinding implements ViewBinding {
  /**
   * Exposed through getRoot, as ViewBinding requires. bind casts the layout root to LinearLayout,
   * so a root of any other class fails there with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final ImageView ivClose;

  /**
   * Typed TextView: the view carrying R.id.llPrice must be a TextView, or the assignment in bind
   * fails with ClassCastException.
   */
  @NonNull
  public final TextView llPrice;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvNickname;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvSend;

  private DialogFindCpRandomGiftNewBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivAvatar, @NonNull ImageView ivClose, @NonNull TextView llPrice, @NonNull TextView tvContent, @NonNull TextView tvNickname, @NonNull TextView tvPrice, @NonNull TextView tvSend) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.ivClose = ivClose;
    this.llPrice = llPrice;
    this.tvContent = tvContent;
    this.tvNickname = tvNickname;
    this.tvPrice = tvPrice;
    this.tvSend = tvSend;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFindCpRandomGiftNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFindCpRandomGiftNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the inflater can build layout params for the root, and attachment
    // happens by hand below. With attachToParent true, parent must be non-null, or addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.dialog_find_cp_random_gift_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFindCpRandomGiftNewBinding bind(@NonNull View rootView) {
    // The id of the view being looked up; the first one not found is named in the exception.
    int id;
    // Labelled block: a failed lookup breaks out to the throw with id still holding that view's
    // id. For example, if ivAvatar is found but ivClose is not, the exception names ivClose, and
    // the later five lookups never run.
    missingId: {
      id = R.id.ivAvatar;
      ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.llPrice;
      TextView llPrice = ViewBindings.findChildViewById(rootView, id);
      if (llPrice == null) {
        break missingId;
      }

      id = R.id.tvContent;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvNickname;
      TextView tvNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvNickname == null) {
        break missingId;
      }

      id = R.id.tvPrice;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tvSend;
      TextView tvSend = ViewBindings.findChildViewById(rootView, id);
      if (tvSend == null) {
        break missingId;
      }

      return new DialogFindCpRandomGiftNewBinding((LinearLayout) rootView, ivAvatar, ivClose, llPrice, tvContent, tvNickname, tvPrice, tvSend);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
