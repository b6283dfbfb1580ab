/*
 * Holds typed references to the sixteen child views of the layout
 * echo_dialog_preheat_activity_detail, which sit under its LinearLayout root. Callers either
 * inflate the layout through one of the inflate overloads or pass an existing root to bind; both
 * paths end in bind, which searches for the views in a fixed order. The binding is created only
 * when every lookup succeeds. Otherwise a NullPointerException names the first missing id, so
 * every public field of an instance refers to a view.
 */
package com.velneto.preheat.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.cydanix.R;

/**
 * Binds R.layout.echo_dialog_preheat_activity_detail: each field is a view of that layout, looked up by id once in bind.
 */
public final class EchoDialogPreheatActivityDetailBinding implements ViewBinding {
  /**
   * Kept private; getRoot is the only way out and returns it as LinearLayout, the type bind casts
   * it to.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Declared as TextView, so the view with id btnSubscribe must be a TextView or a subclass for
   * the lookup to succeed.
   */
  @NonNull
  public final TextView btnSubscribe;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivGender;

  @NonNull
  public final ImageView ivRoomAvatar;

  /**
   * Three separate fields, one per id; bind requires each of the three ids to be present and never
   * builds a binding with only some of them.
   */
  @NonNull
  public final ImageView ivSubscriber1;

  @NonNull
  public final ImageView ivSubscriber2;

  @NonNull
  public final ImageView ivSubscriber3;

  @NonNull
  public final ImageView ivVip;

  /**
   * A ConstraintLayout container; the lookup in bind searches nested views as well as direct
   * children, so ids placed inside containers like this one are still found from the root.
   */
  @NonNull
  public final ConstraintLayout layoutGender;

  @NonNull
  public final TextView tvActivityDescription;

  @NonNull
  public final TextView tvActivityName;

  @NonNull
  public final TextView tvAge;

  @NonNull
  public final TextView tvNickname;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvSubscribe;

  @NonNull
  public final TextView tvSubscribedCount;

  /**
   * Private; bind is its only caller and passes the looked-up views in the same order as the
   * fields.
   */
  private EchoDialogPreheatActivityDetailBinding(@NonNull LinearLayout rootView, @NonNull TextView btnSubscribe, @NonNull ImageView ivClose, @NonNull ImageView ivGender, @NonNull ImageView ivRoomAvatar, @NonNull ImageView ivSubscriber1, @NonNull ImageView ivSubscriber2, @NonNull ImageView ivSubscriber3, @NonNull ImageView ivVip, @NonNull ConstraintLayout layoutGender, @NonNull TextView tvActivityDescription, @NonNull TextView tvActivityName, @NonNull TextView tvAge, @NonNull TextView tvNickname, @NonNull TextView tvStatus, @NonNull TextView tvSubscribe, @NonNull TextView tvSubscribedCount) {
    this.rootView = rootView;
    this.btnSubscribe = btnSubscribe;
    this.ivClose = ivClose;
    this.ivGender = ivGender;
    this.ivRoomAvatar = ivRoomAvatar;
    this.ivSubscriber1 = ivSubscriber1;
    this.ivSubscriber2 = ivSubscriber2;
    this.ivSubscriber3 = ivSubscriber3;
    this.ivVip = ivVip;
    this.layoutGender = layoutGender;
    this.tvActivityDescription = tvActivityDescription;
    this.tvActivityName = tvActivityName;
    this.tvAge = tvAge;
    this.tvNickname = tvNickname;
    this.tvStatus = tvStatus;
    this.tvSubscribe = tvSubscribe;
    this.tvSubscribedCount = tvSubscribedCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false): no parent, so the root gets no layout params from one
   * and is not attached.
   */
  @NonNull
  public static EchoDialogPreheatActivityDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true requires a non-null parent; the root is added by hand after inflation so
   * that root stays the layout itself rather than the parent.
   */
  @NonNull
  public static EchoDialogPreheatActivityDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.echo_dialog_preheat_activity_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Runs after any attach, so a missing view throws with root already inside parent.
    return bind(root);
  }

  @NonNull
  public static EchoDialogPreheatActivityDetailBinding bind(@NonNull View rootView) {
    // The id of the view being looked up; the first one not found is named in the exception.
    int id;
    // Each break leaves this block for the throw below; the return at the end of the block is the
    // only path that skips it.
    missingId: {
      id = R.id.btnSubscribe;
      TextView btnSubscribe = ViewBindings.findChildViewById(rootView, id);
      if (btnSubscribe == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivGender;
      ImageView ivGender = ViewBindings.findChildViewById(rootView, id);
      if (ivGender == null) {
        break missingId;
      }

      id = R.id.ivRoomAvatar;
      ImageView ivRoomAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivRoomAvatar == null) {
        break missingId;
      }

      // Lookups are sequential: if ivSubscriber2 and tvStatus were both missing, the exception
      // would name only ivSubscriber2, because tvStatus is never reached.
      id = R.id.ivSubscriber1;
      ImageView ivSubscriber1 = ViewBindings.findChildViewById(rootView, id);
      if (ivSubscriber1 == null) {
        break missingId;
      }

      id = R.id.ivSubscriber2;
      ImageView ivSubscriber2 = ViewBindings.findChildViewById(rootView, id);
      if (ivSubscriber2 == null) {
        break missingId;
      }

      id = R.id.ivSubscriber3;
      ImageView ivSubscriber3 = ViewBindings.findChildViewById(rootView, id);
      if (ivSubscriber3 == null) {
        break missingId;
      }

      id = R.id.ivVip;
      ImageView ivVip = ViewBindings.findChildViewById(rootView, id);
      if (ivVip == null) {
        break missingId;
      }

      id = R.id.layoutGender;
      ConstraintLayout layoutGender = ViewBindings.findChildViewById(rootView, id);
      if (layoutGender == null) {
        break missingId;
      }

      id = R.id.tvActivityDescription;
      TextView tvActivityDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityDescription == null) {
        break missingId;
      }

      id = R.id.tvActivityName;
      TextView tvActivityName = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityName == null) {
        break missingId;
      }

      id = R.id.tvAge;
      TextView tvAge = ViewBindings.findChildViewById(rootView, id);
      if (tvAge == null) {
        break missingId;
      }

      id = R.id.tvNickname;
      TextView tvNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvNickname == null) {
        break missingId;
      }

      id = R.id.tvStatus;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tvSubscribe;
      TextView tvSubscribe = ViewBindings.findChildViewById(rootView, id);
      if (tvSubscribe == null) {
        break missingId;
      }

      id = R.id.tvSubscribedCount;
      TextView tvSubscribedCount = ViewBindings.findChildViewById(rootView, id);
      if (tvSubscribedCount == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups returned non-null; the root cast is the last check
      // made.
      return new EchoDialogPreheatActivityDetailBinding((LinearLayout) rootView, btnSubscribe, ivClose, ivGender, ivRoomAvatar, ivSubscriber1, ivSubscriber2, ivSubscriber3, ivVip, layoutGender, tvActivityDescription, tvActivityName, tvAge, tvNickname, tvStatus, tvSubscribe, tvSubscribedCount);
    }
    // getResourceName gives the id's full name of the form package:id/entry, so a missing tvAge
    // shows up ending in id/tvAge.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
