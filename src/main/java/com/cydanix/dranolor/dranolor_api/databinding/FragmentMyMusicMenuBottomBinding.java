/*
 * Gives typed access to the five child views of the fragment_my_music_menu_bottom layout and its
 * LinearLayout root. inflate creates the tree and passes it to bind, or bind is given an existing
 * tree. bind finds every child by id in a fixed order and constructs the binding only if all five
 * exist. The resulting object is immutable and performs no further view lookups.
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
import com.alrivio.core.uikit.view.UiKitLoadingView;
import androidx.viewbinding.ViewBindings;
import com.cydanix.R;

/**
 * Binds R.layout.fragment_my_music_menu_bottom: each field is a view of that layout, looked up by id once in bind.
 */
public final class FragmentMyMusicMenuBottomBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Plain View type, so this id may belong to a view of any class.
   */
  @NonNull
  public final View createCategoryView;

  @NonNull
  public final TextView emptyCreateButton;

  /**
   * The view under R.id.emptyLayout must be a ConstraintLayout, or the assignment in bind throws
   * ClassCastException.
   */
  @NonNull
  public final ConstraintLayout emptyLayout;

  @NonNull
  public final UiKitLoadingView loadingView;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Only bind calls this, after every lookup has returned a view.
   */
  private FragmentMyMusicMenuBottomBinding(@NonNull LinearLayout rootView, @NonNull View createCategoryView, @NonNull TextView emptyCreateButton, @NonNull ConstraintLayout emptyLayout, @NonNull UiKitLoadingView loadingView, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.createCategoryView = createCategoryView;
    this.emptyCreateButton = emptyCreateButton;
    this.emptyLayout = emptyLayout;
    this.loadingView = loadingView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMyMusicMenuBottomBinding inflate(@NonNull LayoutInflater inflater) {
    // Supplies a null parent and false, so the addView branch in the other overload is skipped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyMusicMenuBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself, so its return value is this layout's root;
    // attachment, when asked for, happens below.
    View root = inflater.inflate(R.layout.fragment_my_music_menu_bottom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup searches the children of rootView and their descendants. A rootView that is not a
   * ViewGroup has no children, so createCategoryView is reported missing.
   */
  @NonNull
  public static FragmentMyMusicMenuBottomBinding bind(@NonNull View rootView) {
    // The id of the view being looked up; the first one not found is named in the exception.
    int id;
    // The checks run createCategoryView, emptyCreateButton, emptyLayout, loadingView,
    // recyclerView, and the first failure decides the id in the message.
    missingId: {
      id = R.id.createCategoryView;
      View createCategoryView = ViewBindings.findChildViewById(rootView, id);
      if (createCategoryView == null) {
        break missingId;
      }

      id = R.id.emptyCreateButton;
      TextView emptyCreateButton = ViewBindings.findChildViewById(rootView, id);
      if (emptyCreateButton == null) {
        break missingId;
      }

      id = R.id.emptyLayout;
      ConstraintLayout emptyLayout = ViewBindings.findChildViewById(rootView, id);
      if (emptyLayout == null) {
        break missingId;
      }

      id = R.id.loadingView;
      UiKitLoadingView loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The cast is not guarded, so a root of another class fails here with ClassCastException
      // even when all five children exist.
      return new FragmentMyMusicMenuBottomBinding((LinearLayout) rootView, createCategoryView, emptyCreateButton, emptyLayout, loadingView, recyclerView);
    }
    // Example: if only recyclerView is absent, the first four lookups succeed, id ends as
    // R.id.recyclerView, and its resource name is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
