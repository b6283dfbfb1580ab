/*
 * Holds typed references to the four child views of
 * R.layout.fragment_league_assistant_message_list under a LinearLayout root: a plain View, a
 * RecyclerView, a UiKitRefreshLayout and a UiKitTitleBar. inflate builds the tree and hands its
 * root to bind, which looks each id up in turn and returns a filled holder only when all are
 * present, throwing otherwise. The fields are final and set once by the private constructor.
 */
package com.cydanix.dranolor.dranolor_api.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.alrivio.core.uikit.view.UiKitRefreshLayout;
import com.alrivio.core.uikit.view.UiKitTitleBar;
import com.cydanix.R;

/**
 * Binds R.layout.fragment_league_assistant_message_list: each field is a view of that layout, looked up by id once in bind.
 */
public final class FragmentLeagueAssistantMessageListBinding implements ViewBinding {
  /**
   * The root given to bind; it has to be a LinearLayout because of the cast in bind.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as plain View, so any view class carrying this id is accepted; narrower access needs a
   * cast by the caller.
   */
  @NonNull
  public final View emptyView;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * The view with id refresh must be a UiKitRefreshLayout or a subclass; a different class fails
   * when bind assigns it.
   */
  @NonNull
  public final UiKitRefreshLayout refresh;

  @NonNull
  public final UiKitTitleBar titleBar;

  /**
   * Reached only from bind after all four lookups returned non-null views.
   */
  private FragmentLeagueAssistantMessageListBinding(@NonNull LinearLayout rootView, @NonNull View emptyView, @NonNull RecyclerView recyclerView, @NonNull UiKitRefreshLayout refresh, @NonNull UiKitTitleBar titleBar) {
    this.rootView = rootView;
    this.emptyView = emptyView;
    this.recyclerView = recyclerView;
    this.refresh = refresh;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLeagueAssistantMessageListBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root gets no layout params from a container until added.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLeagueAssistantMessageListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is kept false so the layout root, not the parent, is what bind receives.
    View root = inflater.inflate(R.layout.fragment_league_assistant_message_list, parent, false);
    // parent must be non-null when attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLeagueAssistantMessageListBinding bind(@NonNull View rootView) {
    // The id of the view being looked up; the first one not found is named in the exception.
    int id;
    // Breaking out of this block skips the return and reaches the throw with id set to the failing
    // lookup.
    missingId: {
      id = R.id.emptyView;
      View emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refresh;
      UiKitRefreshLayout refresh = ViewBindings.findChildViewById(rootView, id);
      if (refresh == null) {
        break missingId;
      }

      id = R.id.titleBar;
      UiKitTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      // Every view was found; the cast requires the root to be a LinearLayout.
      return new FragmentLeagueAssistantMessageListBinding((LinearLayout) rootView, emptyView, recyclerView, refresh, titleBar);
    }
    // For example, if refresh is absent, emptyView and recyclerView were found, id is
    // R.id.refresh, titleBar is not checked, and the message names refresh.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
