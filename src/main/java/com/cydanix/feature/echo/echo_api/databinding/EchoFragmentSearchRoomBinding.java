/*
 * Wraps the echo_fragment_search_room view tree: a LinearLayout root with a ConstraintLayout, a
 * View, a RecyclerView and a SearchHistoryView, each looked up once by id. The two inflate
 * overloads differ only in whether and where the root is attached, and both hand the inflated root
 * to bind. bind checks the four ids in field order and throws NullPointerException naming the
 * first one absent, so a partly filled binding is never returned.
 */
package com.cydanix.feature.echo.echo_api.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.cydanix.R;
import com.cydanix.feature.echo.echo_api.search.view.SearchHistoryView;

/**
 * Binds R.layout.echo_fragment_search_room: each field is a view of that layout, looked up by id once in bind.
 */
public final class EchoFragmentSearchRoomBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout emptyLayout;

  @NonNull
  public final View loadingView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SearchHistoryView searchHistoryView;

  private EchoFragmentSearchRoomBinding(@NonNull LinearLayout rootView, @NonNull ConstraintLayout emptyLayout, @NonNull View loadingView, @NonNull RecyclerView recyclerView, @NonNull SearchHistoryView searchHistoryView) {
    this.rootView = rootView;
    this.emptyLayout = emptyLayout;
    this.loadingView = loadingView;
    this.recyclerView = recyclerView;
    this.searchHistoryView = searchHistoryView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EchoFragmentSearchRoomBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached, with no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EchoFragmentSearchRoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.echo_fragment_search_room, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true; otherwise this throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EchoFragmentSearchRoomBinding bind(@NonNull View rootView) {
    // The id of the view being looked up; the first one not found is named in the exception.
    int id;
    missingId: {
      id = R.id.emptyLayout;
      // Lookups start beneath the root, so a root view carrying one of these ids still counts as
      // missing.
      ConstraintLayout emptyLayout = ViewBindings.findChildViewById(rootView, id);
      if (emptyLayout == null) {
        break missingId;
      }

      id = R.id.loadingView;
      View loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.searchHistoryView;
      // A view with this id that is not a SearchHistoryView throws ClassCastException at this
      // assignment.
      SearchHistoryView searchHistoryView = ViewBindings.findChildViewById(rootView, id);
      if (searchHistoryView == null) {
        break missingId;
      }

      // The root cast requires a LinearLayout root and throws ClassCastException otherwise.
      return new EchoFragmentSearchRoomBinding((LinearLayout) rootView, emptyLayout, loadingView, recyclerView, searchHistoryView);
    }
    // getResourceName gives the package-qualified id name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
