/*
 * Binds the fragment_my_music_play layout to an object with seven child views and the LinearLayout
 * root. The path runs from inflate, which builds the tree, through bind, which checks every child
 * id in order, to the private constructor, which only stores references. If bind finds any child
 * missing, it throws with that id's resource name instead of constructing the binding. There is no
 * state apart from the final fields, and no call order to follow after bind returns.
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
import com.alrivio.core.uikit.view.UiKitLoadingView;
import com.alrivio.core.uikit.view.UiKitRefreshLayout;
import com.cydanix.R;

/**
 * Binds R.layout.fragment_my_music_play: each field is a view of that layout, looked up by id once in bind.
 */
public final class FragmentMyMusicPlayBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Plain View, so any view class with R.id.back satisfies bind.
   */
  @NonNull
  public final View back;

  @NonNull
  public final TextView createButton;

  /**
   * Also plain View: its type is not checked, only its presence.
   */
  @NonNull
  public final View emptyView;

  @NonNull
  public final UiKitLoadingView loadingView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final UiKitRefreshLayout refreshLayout;

  @NonNull
  public final TextView uploadButton;

  /**
   * Private; bind is the only caller and passes views already known to be non-null.
   */
  private FragmentMyMusicPlayBinding(@NonNull LinearLayout rootView, @NonNull View back, @NonNull TextView createButton, @NonNull View emptyView, @NonNull UiKitLoadingView loadingView, @NonNull RecyclerView recyclerView, @NonNull UiKitRefreshLayout refreshLayout, @NonNull TextView uploadButton) {
    this.rootView = rootView;
    this.back = back;
    this.createButton = createButton;
    this.emptyView = emptyView;
    this.loadingView = loadingView;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.uploadButton = uploadButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMyMusicPlayBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a detached inflation with no parent-derived layout parameters.
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, a null parent throws NullPointerException at addView, after the
   * tree has been inflated.
   */
  @NonNull
  public static FragmentMyMusicPlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left false so that the returned view is this layout's root, which is then
    // bound; the parent, if any, only shapes its layout parameters.
    View root = inflater.inflate(R.layout.fragment_my_music_play, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each typed lookup casts at assignment, so, for example, a non-TextView under R.id.createButton
   * throws ClassCastException instead of being reported missing.
   */
  @NonNull
  public static FragmentMyMusicPlayBinding bind(@NonNull View rootView) {
    // The id of the view being looked up; the first one not found is named in the exception.
    int id;
    // Lookups go back, createButton, emptyView, loadingView, recyclerView, refreshLayout,
    // uploadButton, and each failure breaks out with id set to the id just tried.
    missingId: {
      id = R.id.back;
      View back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.createButton;
      TextView createButton = ViewBindings.findChildViewById(rootView, id);
      if (createButton == null) {
        break missingId;
      }

      id = R.id.emptyView;
      View emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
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

      id = R.id.refreshLayout;
      UiKitRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.uploadButton;
      TextView uploadButton = ViewBindings.findChildViewById(rootView, id);
      if (uploadButton == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeed. The root cast throws ClassCastException if
      // the root is not a LinearLayout.
      return new FragmentMyMusicPlayBinding((LinearLayout) rootView, back, createButton, emptyView, loadingView, recyclerView, refreshLayout, uploadButton);
    }
    // Example: if back and createButton are found and emptyView is not, id holds R.id.emptyView,
    // and the last four ids are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
