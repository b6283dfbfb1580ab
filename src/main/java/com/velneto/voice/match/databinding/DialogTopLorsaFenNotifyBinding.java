/*
 * Inflates or wraps the dialog_top_lorsa_fen_notify layout and exposes fourteen required children:
 * four image views and ten text views, btnAccept and layoutContent among them. Both inflate
 * overloads end in bind, which looks up each id in declaration order and throws a
 * NullPointerException naming the first one missing, so a returned binding never has a null field.
 * The root must be a LinearLayout; it is kept private and reached through getRoot.
 */
package com.velneto.voice.match.databinding;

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
 * Binds R.layout.dialog_top_lorsa_fen_notify: each field is a view of that layout, looked up by id once in bind.
 */
public final class DialogTopLorsaFenNotifyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnAccept;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivGender;

  /**
   * Typed TextView, so the element under R.id.layoutContent must be a TextView or a subclass, or
   * the lookup in bind throws ClassCastException.
   */
  @NonNull
  public final TextView layoutContent;

  @NonNull
  public final TextView tvAccept;

  @NonNull
  public final TextView tvAge;

  @NonNull
  public final TextView tvCountdown;

  @NonNull
  public final TextView tvNickname;

  @NonNull
  public final TextView tvPrice;

  /**
   * tvTag1, tvTag2 and tvTag3 are three separate required views. If the layout drops any one of
   * them, bind fails outright rather than binding the rest.
   */
  @NonNull
  public final TextView tvTag1;

  @NonNull
  public final TextView tvTag2;

  @NonNull
  public final TextView tvTag3;

  /**
   * Takes the fifteen views in the order bind finds them, root first. Many parameters share a type
   * and could be swapped without a compile error, so the argument order in bind must match these
   * assignments.
   */
  private DialogTopLorsaFenNotifyBinding(@NonNull LinearLayout rootView, @NonNull TextView btnAccept, @NonNull ImageView ivAvatar, @NonNull ImageView ivBg, @NonNull ImageView ivClose, @NonNull ImageView ivGender, @NonNull TextView layoutContent, @NonNull TextView tvAccept, @NonNull TextView tvAge, @NonNull TextView tvCountdown, @NonNull TextView tvNickname, @NonNull TextView tvPrice, @NonNull TextView tvTag1, @NonNull TextView tvTag2, @NonNull TextView tvTag3) {
    this.rootView = rootView;
    this.btnAccept = btnAccept;
    this.ivAvatar = ivAvatar;
    this.ivBg = ivBg;
    this.ivClose = ivClose;
    this.ivGender = ivGender;
    this.layoutContent = layoutContent;
    this.tvAccept = tvAccept;
    this.tvAge = tvAge;
    this.tvCountdown = tvCountdown;
    this.tvNickname = tvNickname;
    this.tvPrice = tvPrice;
    this.tvTag1 = tvTag1;
    this.tvTag2 = tvTag2;
    this.tvTag3 = tvTag3;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTopLorsaFenNotifyBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching: the root comes back detached, and its XML layout_ attributes are
    // not turned into LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTopLorsaFenNotifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false and then calling addView keeps bind's input as the layout
    // root itself. Passing true to inflate would return the parent instead.
    View root = inflater.inflate(R.layout.dialog_top_lorsa_fen_notify, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTopLorsaFenNotifyBinding bind(@NonNull View rootView) {
    // The id of the view being looked up; the first one not found is named in the exception.
    int id;
    // Every check below breaks to the shared throw with id still naming the failed lookup. For
    // example, if ivBg is the first missing view, the message ends with the resource name of
    // R.id.ivBg, and the later ids are not checked at all.
    missingId: {
      id = R.id.btnAccept;
      TextView btnAccept = ViewBindings.findChildViewById(rootView, id);
      if (btnAccept == null) {
        break missingId;
      }

      id = R.id.ivAvatar;
      ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.ivBg;
      ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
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

      id = R.id.layoutContent;
      TextView layoutContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }

      id = R.id.tvAccept;
      TextView tvAccept = ViewBindings.findChildViewById(rootView, id);
      if (tvAccept == null) {
        break missingId;
      }

      id = R.id.tvAge;
      TextView tvAge = ViewBindings.findChildViewById(rootView, id);
      if (tvAge == null) {
        break missingId;
      }

      id = R.id.tvCountdown;
      TextView tvCountdown = ViewBindings.findChildViewById(rootView, id);
      if (tvCountdown == null) {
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

      id = R.id.tvTag1;
      TextView tvTag1 = ViewBindings.findChildViewById(rootView, id);
      if (tvTag1 == null) {
        break missingId;
      }

      id = R.id.tvTag2;
      TextView tvTag2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTag2 == null) {
        break missingId;
      }

      id = R.id.tvTag3;
      TextView tvTag3 = ViewBindings.findChildViewById(rootView, id);
      if (tvTag3 == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups succeed. The cast throws ClassCastException if the
      // root is not a LinearLayout.
      return new DialogTopLorsaFenNotifyBinding((LinearLayout) rootView, btnAccept, ivAvatar, ivBg, ivClose, ivGender, layoutContent, tvAccept, tvAge, tvCountdown, tvNickname, tvPrice, tvTag1, tvTag2, tvTag3);
    }
    // getResourceName turns the numeric id into its full resource name, so the message names the
    // view instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
