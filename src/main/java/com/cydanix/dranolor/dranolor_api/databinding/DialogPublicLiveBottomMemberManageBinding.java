/*
 * Binds the dialog_public_live_bottom_member_manage layout, exposing its LinearLayout root and the
 * two TextViews btnCancel and btnLeagueAdmin. Both inflate overloads lead to bind, which finds the
 * two views by id in that order and builds the instance only if both are present.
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
import com.cydanix.R;

/**
 * Binds R.layout.dialog_public_live_bottom_member_manage: each field is a view of that layout, looked up by id once in bind.
 */
public final class DialogPublicLiveBottomMemberManageBinding implements ViewBinding {
  /**
   * Same view given to bind; it is not searched by id.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final TextView btnLeagueAdmin;

  private DialogPublicLiveBottomMemberManageBinding(@NonNull LinearLayout rootView, @NonNull TextView btnCancel, @NonNull TextView btnLeagueAdmin) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnLeagueAdmin = btnLeagueAdmin;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPublicLiveBottomMemberManageBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and does not attach, so getRoot() of the result has no parent yet.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPublicLiveBottomMemberManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; the manual addView below does it, and a true
    // attachToParent with a null parent throws NullPointerException there.
    View root = inflater.inflate(R.layout.dialog_public_live_bottom_member_manage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPublicLiveBottomMemberManageBinding bind(@NonNull View rootView) {
    // The id of the view being looked up; the first one not found is named in the exception.
    int id;
    missingId: {
      id = R.id.btnCancel;
      // The search covers the children of rootView and their descendants, and if two views share
      // this id the first one reached is bound.
      TextView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnLeagueAdmin;
      TextView btnLeagueAdmin = ViewBindings.findChildViewById(rootView, id);
      if (btnLeagueAdmin == null) {
        break missingId;
      }

      // Both lookups returned views, so neither field can be null; the cast requires the root to
      // be a LinearLayout.
      return new DialogPublicLiveBottomMemberManageBinding((LinearLayout) rootView, btnCancel, btnLeagueAdmin);
    }
    // If btnCancel exists but btnLeagueAdmin does not, id is R.id.btnLeagueAdmin and its resource
    // name is put in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
