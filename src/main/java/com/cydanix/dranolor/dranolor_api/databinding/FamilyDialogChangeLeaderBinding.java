/*
 * Gives typed access to the views of layout family_dialog_change_leader, so callers do not need
 * their own findViewById calls. Both inflate overloads build the view tree and pass its root to
 * bind. bind looks up six child ids in a fixed order and hands the results to the private
 * constructor. Code that already holds an inflated root calls bind directly. An instance only
 * keeps these references and changes nothing on the views.
 */
package com.cydanix.dranolor.dranolor_api.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.alrivio.core.uikit.view.UiKitRefreshLayout;
import com.cydanix.R;

/**
 * Binds R.layout.family_dialog_change_leader: each field is a view of that layout, looked up by id once in bind.
 */
public final class FamilyDialogChangeLeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnChange;

  @NonNull
  public final TextView btnClose;

  @NonNull
  public final TextView btnSearch;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final UiKitRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvMemberList;

  private FamilyDialogChangeLeaderBinding(@NonNull LinearLayout rootView, @NonNull TextView btnChange, @NonNull TextView btnClose, @NonNull TextView btnSearch, @NonNull EditText etSearch, @NonNull UiKitRefreshLayout refreshLayout, @NonNull RecyclerView rvMemberList) {
    this.rootView = rootView;
    this.btnChange = btnChange;
    this.btnClose = btnClose;
    this.btnSearch = btnSearch;
    this.etSearch = etSearch;
    this.refreshLayout = refreshLayout;
    this.rvMemberList = rvMemberList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FamilyDialogChangeLeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent gives the root no parent-derived layout params and leaves it detached until
    // the caller adds getRoot() somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FamilyDialogChangeLeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the layout's own root rather than the
    // parent. When parent is non-null it is still used to build layout params for that root.
    View root = inflater.inflate(R.layout.family_dialog_change_leader, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true, or this call throws
      // NullPointerException; the binding is built after the view is attached.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FamilyDialogChangeLeaderBinding bind(@NonNull View rootView) {
    // The id of the view being looked up; the first one not found is named in the exception.
    int id;
    // Each step stores its id before searching, so a break leaves id naming the first view not
    // found and skips the rest. Reordering the steps changes which id an error reports.
    missingId: {
      id = R.id.btnChange;
      TextView btnChange = ViewBindings.findChildViewById(rootView, id);
      if (btnChange == null) {
        break missingId;
      }

      id = R.id.btnClose;
      TextView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btnSearch;
      TextView btnSearch = ViewBindings.findChildViewById(rootView, id);
      if (btnSearch == null) {
        break missingId;
      }

      id = R.id.etSearch;
      EditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      UiKitRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rvMemberList;
      RecyclerView rvMemberList = ViewBindings.findChildViewById(rootView, id);
      if (rvMemberList == null) {
        break missingId;
      }

      return new FamilyDialogChangeLeaderBinding((LinearLayout) rootView, btnChange, btnClose, btnSearch, etSearch, refreshLayout, rvMemberList);
    }
    // Reached only by a break; getResourceName turns the integer id into its package:type/entry
    // form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
