/*
 * Binds the live_bgm_add_music_local_fragment layout: a ConstraintLayout root holding a TextView,
 * a UiKitRefreshLayout and a RecyclerView. inflate creates the tree and calls bind. bind resolves
 * the three children by id in a fixed order and throws for the first one that is absent. The
 * resulting object is a plain holder whose getRoot returns the bound root.
 */
package com.cydanix.dranolor.dranolor_api.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydanix.dranolor.dranolor_api.R;
import com.alrivio.core.uikit.view.UiKitRefreshLayout;

public final class LiveBgmAddMusicLocalFragmentBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final UiKitRefreshLayout refreshLayout;

  @NonNull
  public final TextView text;

  /**
   * The parameter order (text, refreshLayout, recyclerView) differs from the field order, but each
   * has a distinct type, so a misordered call fails to compile instead of swapping views.
   */
  public LiveBgmAddMusicLocalFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView text, @NonNull UiKitRefreshLayout refreshLayout,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.text = text;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveBgmAddMusicLocalFragmentBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that a missing view can be named in the exception.
    int id;
    // The three lookups run in order, and the first null one exits the block with id set to that
    // view's id. For example, with no refresh layout present, the error names
    // add_music_refresh_layout and the RecyclerView is never searched for.
    missingId: {
      id = R.id.add_music_local_text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      id = R.id.add_music_refresh_layout;
      UiKitRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.add_music_recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // Casting the root fails with ClassCastException if the layout's top view is not a
      // ConstraintLayout.
      return new LiveBgmAddMusicLocalFragmentBinding((ConstraintLayout) rootView, text,
          refreshLayout, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static LiveBgmAddMusicLocalFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout parameters; attaching happens by hand when
    // attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.live_bgm_add_music_local_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
