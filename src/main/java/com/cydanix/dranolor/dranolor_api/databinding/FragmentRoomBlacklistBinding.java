/*
 * Inflates a layout holding a search input, a search button, an empty-state text, a refresh layout
 * and a list, or wraps one already inflated. bind resolves each view from an id carrying a
 * blacklist prefix and stores it under a shorter field name. It is the only path to the private
 * constructor and throws instead of returning a partial binding.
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
 * Binds R.layout.fragment_room_blacklist (the blacklist tab of the room's blacklist/visitor dialog):
 * each field is a view of that layout, looked up by id once in bind.
 */
public final class FragmentRoomBlacklistBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Bound from R.id.blacklistSearchInput. Each field here drops the prefix its id carries, so
   * trace a view back to the layout by its id name.
   */
  @NonNull
  public final EditText searchInput;

  @NonNull
  public final TextView searchButton;

  @NonNull
  public final TextView emptyText;

  @NonNull
  public final UiKitRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Parameters follow the lookup order in bind, and the call there passes them by position.
   * searchButton and emptyText are both TextView, so swapping them would compile and bind the
   * wrong views.
   */
  private FragmentRoomBlacklistBinding(@NonNull LinearLayout rootView, @NonNull EditText searchInput,
      @NonNull TextView searchButton, @NonNull TextView emptyText,
      @NonNull UiKitRefreshLayout refreshLayout, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.searchInput = searchInput;
    this.searchButton = searchButton;
    this.emptyText = emptyText;
    this.refreshLayout = refreshLayout;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRoomBlacklistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRoomBlacklistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent false, parent may be null and only affects the layout params the
    // inflater builds. With true, parent must not be null.
    View root = inflater.inflate(R.layout.fragment_room_blacklist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRoomBlacklistBinding bind(@NonNull View rootView) {
    // The id of the view being looked up; the first one not found is named in the exception.
    int id;
    // Five lookups in a fixed order; the first null skips the constructor and reports that id.
    missingId: {
      id = R.id.blacklistSearchInput;
      EditText searchInput = ViewBindings.findChildViewById(rootView, id);
      if (searchInput == null) {
        break missingId;
      }
      id = R.id.blacklistSearchButton;
      TextView searchButton = ViewBindings.findChildViewById(rootView, id);
      if (searchButton == null) {
        break missingId;
      }
      id = R.id.blacklistEmptyText;
      TextView emptyText = ViewBindings.findChildViewById(rootView, id);
      if (emptyText == null) {
        break missingId;
      }
      id = R.id.blacklistRefreshLayout;
      UiKitRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }
      id = R.id.blacklistRecyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }
      return new FragmentRoomBlacklistBinding((LinearLayout) rootView, searchInput, searchButton,
          emptyText, refreshLayout, recyclerView);
    }
    // For example, a layout without blacklistEmptyText yields a message ending in
    // id/blacklistEmptyText, which names the id rather than the field emptyText.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
