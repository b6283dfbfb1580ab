/*
 * Wraps the views of layout dialog_public_live_league_manager_list in one typed object. Either
 * inflate overload builds the view tree detached, adds it to a parent only when asked, and passes
 * its root to bind. bind looks up btnAddManager, btnClose, emptyView and rvManagerList in that
 * order. It returns a holder only when all four exist and otherwise throws, and every field is
 * final once the holder is built.
 */
package com.cydanix.dranolor.dranolor_api.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.cydanix.R;

/**
 * Binds R.layout.dialog_public_live_league_manager_list: each field is a view of that layout, looked up by id once in bind.
 */
public final class DialogPublicLiveLeagueManagerListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnAddManager;

  @NonNull
  public final TextView btnClose;

  /**
   * Typed as plain View, so bind accepts a view of any class under this id; only the TextView and
   * RecyclerView fields force a cast that can fail.
   */
  @NonNull
  public final View emptyView;

  @NonNull
  public final RecyclerView rvManagerList;

  private DialogPublicLiveLeagueManagerListBinding(@NonNull LinearLayout rootView, @NonNull TextView btnAddManager, @NonNull TextView btnClose, @NonNull View emptyView, @NonNull RecyclerView rvManagerList) {
    this.rootView = rootView;
    this.btnAddManager = btnAddManager;
    this.btnClose = btnClose;
    this.emptyView = emptyView;
    this.rvManagerList = rvManagerList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPublicLiveLeagueManagerListBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the layout_ attributes on the XML root get no LayoutParams, because
    // LayoutInflater has no parent to build them from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPublicLiveLeagueManagerListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater's attachToRoot argument is false here, so inflate returns the layout's own root
    // rather than parent, while parent still supplies LayoutParams. With attachToParent true,
    // parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.dialog_public_live_league_manager_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPublicLiveLeagueManagerListBinding bind(@NonNull View rootView) {
    // The id of the view being looked up; the first one not found is named in the exception.
    int id;
    missingId: {
      id = R.id.btnAddManager;
      TextView btnAddManager = ViewBindings.findChildViewById(rootView, id);
      if (btnAddManager == null) {
        break missingId;
      }

      id = R.id.btnClose;
      TextView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.emptyView;
      View emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.rvManagerList;
      RecyclerView rvManagerList = ViewBindings.findChildViewById(rootView, id);
      if (rvManagerList == null) {
        break missingId;
      }

      return new DialogPublicLiveLeagueManagerListBinding((LinearLayout) rootView, btnAddManager, btnClose, emptyView, rvManagerList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
