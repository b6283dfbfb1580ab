/*
 * Turns layout drano_lor_invite_top_follow into a typed holder of its root LinearLayout and eleven
 * children: seven TextViews and four ImageViews. inflate builds the tree detached, attaches it
 * when asked and calls bind. bind resolves the eleven ids one by one, stops at the first missing
 * one and throws naming it, and otherwise passes them all to the private constructor. All fields
 * are final, so the binding reflects the tree as it was at bind time.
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
 * Binds R.layout.drano_lor_invite_top_follow: each field is a view of that layout, looked up by id once in bind.
 */
public final class DranoLorInviteTopFollowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnAccept;

  @NonNull
  public final TextView btnIgnore;

  @NonNull
  public final ImageView ivAvatar1;

  @NonNull
  public final ImageView ivAvatar2;

  @NonNull
  public final ImageView ivAvatar3;

  @NonNull
  public final ImageView ivDoubleButton;

  /**
   * Declared TextView, so bind requires the view with id layoutContent to be a TextView or a
   * subclass; any other class fails the assignment cast.
   */
  @NonNull
  public final TextView layoutContent;

  @NonNull
  public final TextView layoutDoubleButton;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvSingleButton;

  @NonNull
  public final TextView tvTitle;

  /**
   * Parameter order matches the order of the lookups in bind and of the field declarations. The
   * single call in bind relies on that order, since most parameters share the TextView type and a
   * swap would still compile.
   */
  private DranoLorInviteTopFollowBinding(@NonNull LinearLayout rootView, @NonNull TextView btnAccept, @NonNull TextView btnIgnore, @NonNull ImageView ivAvatar1, @NonNull ImageView ivAvatar2, @NonNull ImageView ivAvatar3, @NonNull ImageView ivDoubleButton, @NonNull TextView layoutContent, @NonNull TextView layoutDoubleButton, @NonNull TextView tvContent, @NonNull TextView tvSingleButton, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnAccept = btnAccept;
    this.btnIgnore = btnIgnore;
    this.ivAvatar1 = ivAvatar1;
    this.ivAvatar2 = ivAvatar2;
    this.ivAvatar3 = ivAvatar3;
    this.ivDoubleButton = ivDoubleButton;
    this.layoutContent = layoutContent;
    this.layoutDoubleButton = layoutDoubleButton;
    this.tvContent = tvContent;
    this.tvSingleButton = tvSingleButton;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DranoLorInviteTopFollowBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a binding whose root has no parent; the layout_ attributes on the XML root are
    // dropped because no parent generates LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DranoLorInviteTopFollowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.drano_lor_invite_top_follow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DranoLorInviteTopFollowBinding bind(@NonNull View rootView) {
    // The id of the view being looked up; the first one not found is named in the exception.
    int id;
    // The eleven lookups run in declared order. With ivAvatar2 missing, btnAccept, btnIgnore and
    // ivAvatar1 are found, the break leaves id as R.id.ivAvatar2, and the remaining seven are not
    // searched.
    missingId: {
      id = R.id.btnAccept;
      TextView btnAccept = ViewBindings.findChildViewById(rootView, id);
      if (btnAccept == null) {
        break missingId;
      }

      id = R.id.btnIgnore;
      TextView btnIgnore = ViewBindings.findChildViewById(rootView, id);
      if (btnIgnore == null) {
        break missingId;
      }

      id = R.id.ivAvatar1;
      ImageView ivAvatar1 = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar1 == null) {
        break missingId;
      }

      id = R.id.ivAvatar2;
      ImageView ivAvatar2 = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar2 == null) {
        break missingId;
      }

      id = R.id.ivAvatar3;
      ImageView ivAvatar3 = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar3 == null) {
        break missingId;
      }

      id = R.id.ivDoubleButton;
      ImageView ivDoubleButton = ViewBindings.findChildViewById(rootView, id);
      if (ivDoubleButton == null) {
        break missingId;
      }

      id = R.id.layoutContent;
      TextView layoutContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }

      id = R.id.layoutDoubleButton;
      TextView layoutDoubleButton = ViewBindings.findChildViewById(rootView, id);
      if (layoutDoubleButton == null) {
        break missingId;
      }

      id = R.id.tvContent;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvSingleButton;
      TextView tvSingleButton = ViewBindings.findChildViewById(rootView, id);
      if (tvSingleButton == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameters. The cast to LinearLayout is the
      // last check and throws ClassCastException for any other root class.
      return new DranoLorInviteTopFollowBinding((LinearLayout) rootView, btnAccept, btnIgnore, ivAvatar1, ivAvatar2, ivAvatar3, ivDoubleButton, layoutContent, layoutDoubleButton, tvContent, tvSingleButton, tvTitle);
    }
    // The name is resolved only on failure, so the success path does no resource-name lookups.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
