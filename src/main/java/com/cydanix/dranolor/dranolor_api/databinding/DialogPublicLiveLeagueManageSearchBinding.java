/*
 * Binds the dialog_public_live_league_manage_search layout: a LinearLayout root with two
 * ConstraintLayouts, one EditText, two ImageViews and five TextViews. inflate creates the view
 * tree and passes it to bind, which searches for each id in field order and builds the instance
 * only after all ten are found. Both ConstraintLayouts clEmpty and clResult, and the views inside
 * them, must be present in the tree at bind time whether or not they are visible. The first
 * missing id ends bind with a NullPointerException naming it.
 */
package com.cydanix.dranolor.dranolor_api.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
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
 * Binds R.layout.dialog_public_live_league_manage_search: each field is a view of that layout, looked up by id once in bind.
 */
public final class DialogPublicLiveLeagueManageSearchBinding implements ViewBinding {
  /**
   * The root passed to bind; getRoot returns it and it is never matched by the id searches.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Required alongside clResult; bind fails if either is absent, even if only one is visible at a
   * time.
   */
  @NonNull
  public final ConstraintLayout clEmpty;

  @NonNull
  public final ConstraintLayout clResult;

  /**
   * Typed as EditText, so the view under this id must be an EditText or a subclass or bind throws
   * ClassCastException.
   */
  @NonNull
  public final EditText etSearch;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvFamilyName;

  @NonNull
  public final TextView tvFamilyRole;

  @NonNull
  public final TextView tvNickname;

  @NonNull
  public final TextView tvSearch;

  /**
   * Ten child views in the order bind passes them; five share the TextView type, so the order here
   * and in the call must stay in step.
   */
  private DialogPublicLiveLeagueManageSearchBinding(@NonNull LinearLayout rootView, @NonNull ConstraintLayout clEmpty, @NonNull ConstraintLayout clResult, @NonNull EditText etSearch, @NonNull ImageView ivAvatar, @NonNull ImageView ivClose, @NonNull TextView tvConfirm, @NonNull TextView tvFamilyName, @NonNull TextView tvFamilyRole, @NonNull TextView tvNickname, @NonNull TextView tvSearch) {
    this.rootView = rootView;
    this.clEmpty = clEmpty;
    this.clResult = clResult;
    this.etSearch = etSearch;
    this.ivAvatar = ivAvatar;
    this.ivClose = ivClose;
    this.tvConfirm = tvConfirm;
    this.tvFamilyName = tvFamilyName;
    this.tvFamilyRole = tvFamilyRole;
    this.tvNickname = tvNickname;
    this.tvSearch = tvSearch;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPublicLiveLeagueManageSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds a detached root with no parent, leaving placement to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPublicLiveLeagueManageSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not given to the inflater, so it returns the layout's root; the addView
    // below attaches it and throws NullPointerException if attachToParent is true with a null
    // parent.
    View root = inflater.inflate(R.layout.dialog_public_live_league_manage_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPublicLiveLeagueManageSearchBinding bind(@NonNull View rootView) {
    // The id of the view being looked up; the first one not found is named in the exception.
    int id;
    // The block is left by break at the first null, so lookups after a missing view never run.
    missingId: {
      id = R.id.clEmpty;
      ConstraintLayout clEmpty = ViewBindings.findChildViewById(rootView, id);
      if (clEmpty == null) {
        break missingId;
      }

      id = R.id.clResult;
      ConstraintLayout clResult = ViewBindings.findChildViewById(rootView, id);
      if (clResult == null) {
        break missingId;
      }

      id = R.id.etSearch;
      // The generic result is cast to EditText on assignment; a plain TextView under this id would
      // fail here.
      EditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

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

      id = R.id.tvConfirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tvFamilyName;
      TextView tvFamilyName = ViewBindings.findChildViewById(rootView, id);
      if (tvFamilyName == null) {
        break missingId;
      }

      id = R.id.tvFamilyRole;
      TextView tvFamilyRole = ViewBindings.findChildViewById(rootView, id);
      if (tvFamilyRole == null) {
        break missingId;
      }

      id = R.id.tvNickname;
      TextView tvNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvNickname == null) {
        break missingId;
      }

      id = R.id.tvSearch;
      // If two views share this id, the first one the search reaches is the one bound.
      TextView tvSearch = ViewBindings.findChildViewById(rootView, id);
      if (tvSearch == null) {
        break missingId;
      }

      // All ten lookups succeeded; the cast requires the root given to bind to be a LinearLayout.
      return new DialogPublicLiveLeagueManageSearchBinding((LinearLayout) rootView, clEmpty, clResult, etSearch, ivAvatar, ivClose, tvConfirm, tvFamilyName, tvFamilyRole, tvNickname, tvSearch);
    }
    // Example: if clEmpty, clResult and etSearch are found but ivAvatar is not, id is
    // R.id.ivAvatar and its full resource name ends the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
