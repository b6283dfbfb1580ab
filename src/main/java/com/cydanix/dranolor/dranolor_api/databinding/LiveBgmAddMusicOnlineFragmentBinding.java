/*
 * Binds the live_bgm_add_music_online_fragment layout, whose ConstraintLayout root holds a
 * LinearLayout, a UiKitRefreshLayout, a RecyclerView and a TextView. inflate builds the tree and
 * passes it to bind. bind finds each child by id, and any absent one stops the binding with an
 * exception naming it. The refresh layout and list use the same ids as the local add-music
 * fragment binding, which works because the lookup only searches under the given root.
 */
package com.cydanix.dranolor.dranolor_api.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydanix.dranolor.dranolor_api.R;
import com.alrivio.core.uikit.view.UiKitRefreshLayout;

public final class LiveBgmAddMusicOnlineFragmentBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final UiKitRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView text;

  /**
   * Arguments follow field order here; each view has its own type, so passing them in the wrong
   * order fails to compile.
   */
  public LiveBgmAddMusicOnlineFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout linearLayout, @NonNull UiKitRefreshLayout refreshLayout,
      @NonNull RecyclerView recyclerView, @NonNull TextView text) {
    this.rootView = rootView;
    this.linearLayout = linearLayout;
    this.refreshLayout = refreshLayout;
    this.recyclerView = recyclerView;
    this.text = text;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveBgmAddMusicOnlineFragmentBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that a missing view can be named in the exception.
    int id;
    // Lookups stop at the first null result, and id then still holds that child's id for the
    // message; for example, a missing add_music_online_layout is reported before the other three
    // are searched for.
    missingId: {
      id = R.id.add_music_online_layout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      // Same id as in the local fragment layout; the search is limited to children of this root,
      // so the other layout's view is never matched.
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

      id = R.id.add_music_online_text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      // The root must itself be a ConstraintLayout, or this cast throws ClassCastException.
      return new LiveBgmAddMusicOnlineFragmentBinding((ConstraintLayout) rootView, linearLayout,
          refreshLayout, recyclerView, text);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static LiveBgmAddMusicOnlineFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so the parent contributes only layout parameters, then adds the view
    // manually when attachToParent is true; a null parent in that case makes addView throw.
    View root = inflater.inflate(R.layout.live_bgm_add_music_online_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
