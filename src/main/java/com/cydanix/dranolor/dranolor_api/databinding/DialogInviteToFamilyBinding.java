/*
 * Binds the dialog_invite_to_family layout: an avatar view, a nickname text, a body text and two
 * action texts under a LinearLayout root. inflate creates the tree and delegates to bind, which
 * looks up the five views by id and constructs the binding only when all are found. The fields are
 * final and are set once in the constructor, so a binding never changes which views it points at.
 * Filling them and wiring taps is left to the caller.
 */
package com.cydanix.dranolor.dranolor_api.databinding;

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
 * Binds R.layout.dialog_invite_to_family: each field is a view of that layout, looked up by id once in bind.
 */
public final class DialogInviteToFamilyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed UiKitAvatarView, so the view carrying R.id.avatar1 must be of that class, or bind fails
   * with ClassCastException.
   */
  @NonNull
  public final UiKitAvatarView avatar1;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvInviteToFamily;

  @NonNull
  public final TextView tvNickname;

  @NonNull
  public final TextView tvText;

  private DialogInviteToFamilyBinding(@NonNull LinearLayout rootView, @NonNull UiKitAvatarView avatar1, @NonNull TextView tvCancel, @NonNull TextView tvInviteToFamily, @NonNull TextView tvNickname, @NonNull TextView tvText) {
    this.rootView = rootView;
    this.avatar1 = avatar1;
    this.tvCancel = tvCancel;
    this.tvInviteToFamily = tvInviteToFamily;
    this.tvNickname = tvNickname;
    this.tvText = tvText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogInviteToFamilyBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent; the root stays detached and gets no container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogInviteToFamilyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is kept out of the inflater call and done on the next line only on request. A null
    // parent with attachToParent true throws NullPointerException there.
    View root = inflater.inflate(R.layout.dialog_invite_to_family, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogInviteToFamilyBinding bind(@NonNull View rootView) {
    // The id of the view being looked up; the first one not found is named in the exception.
    int id;
    // Lookups run in field order, avatar1 first and tvText last. Each null breaks to the throw
    // with id still set, so a layout lacking tvNickname and tvText reports only tvNickname.
    missingId: {
      id = R.id.avatar1;
      UiKitAvatarView avatar1 = ViewBindings.findChildViewById(rootView, id);
      if (avatar1 == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvInviteToFamily;
      TextView tvInviteToFamily = ViewBindings.findChildViewById(rootView, id);
      if (tvInviteToFamily == null) {
        break missingId;
      }

      id = R.id.tvNickname;
      TextView tvNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvNickname == null) {
        break missingId;
      }

      id = R.id.tvText;
      TextView tvText = ViewBindings.findChildViewById(rootView, id);
      if (tvText == null) {
        break missingId;
      }

      return new DialogInviteToFamilyBinding((LinearLayout) rootView, avatar1, tvCancel, tvInviteToFamily, tvNickname, tvText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
