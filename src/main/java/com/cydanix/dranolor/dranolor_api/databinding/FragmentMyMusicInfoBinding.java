/*
 * Wraps the fragment_my_music_info layout, the widest binding here, with twelve child views plus
 * the LinearLayout root. A tree enters through inflate or directly through bind, and bind resolves
 * the twelve ids one after another before calling the private constructor with every result. The
 * first absent id stops bind with a NullPointerException carrying that id's resource name, so no
 * instance ever holds a null view. Fields are final and public; the root stays private behind
 * getRoot.
 */
package com.cydanix.dranolor.dranolor_api.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.alrivio.core.uikit.view.UiKitLoadingView;
import androidx.viewbinding.ViewBindings;
import com.alrivio.core.uikit.view.UiKitRefreshLayout;
import com.cydanix.R;

/**
 * Binds R.layout.fragment_my_music_info: each field is a view of that layout, looked up by id once in bind.
 */
public final class FragmentMyMusicInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView addSongsButton;

  @NonNull
  public final TextView addToRoomButton;

  /**
   * Declared as plain View, so a view of any class under R.id.bottomBar passes bind.
   */
  @NonNull
  public final View bottomBar;

  @NonNull
  public final TextView closeButton;

  @NonNull
  public final TextView deleteButton;

  @NonNull
  public final View emptyView;

  /**
   * Must be a CheckBox in the layout; a different class with this id throws ClassCastException in
   * bind.
   */
  @NonNull
  public final CheckBox isCheck;

  @NonNull
  public final UiKitLoadingView loadingView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final UiKitRefreshLayout refreshLayout;

  @NonNull
  public final ImageView selectAllIcon;

  @NonNull
  public final TextView titleText;

  /**
   * The parameter order must match the argument order of the single call in bind, since several
   * parameters share a type and a swap would still compile.
   */
  private FragmentMyMusicInfoBinding(@NonNull LinearLayout rootView, @NonNull TextView addSongsButton, @NonNull TextView addToRoomButton, @NonNull View bottomBar, @NonNull TextView closeButton, @NonNull TextView deleteButton, @NonNull View emptyView, @NonNull CheckBox isCheck, @NonNull UiKitLoadingView loadingView, @NonNull RecyclerView recyclerView, @NonNull UiKitRefreshLayout refreshLayout, @NonNull ImageView selectAllIcon, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.addSongsButton = addSongsButton;
    this.addToRoomButton = addToRoomButton;
    this.bottomBar = bottomBar;
    this.closeButton = closeButton;
    this.deleteButton = deleteButton;
    this.emptyView = emptyView;
    this.isCheck = isCheck;
    this.loadingView = loadingView;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.selectAllIcon = selectAllIcon;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMyMusicInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached result: nothing is added to any container.
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true requires a non-null parent, because the view is added with a direct
   * parent.addView call.
   */
  @NonNull
  public static FragmentMyMusicInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned value equal to the inflated root rather than the parent, so
    // bind always sees this layout's own root.
    View root = inflater.inflate(R.layout.fragment_my_music_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups follow field order from addSongsButton to titleText. Each search covers the children
   * of rootView and their subtrees, not rootView itself.
   */
  @NonNull
  public static FragmentMyMusicInfoBinding bind(@NonNull View rootView) {
    // The id of the view being looked up; the first one not found is named in the exception.
    int id;
    // Every lookup that fails breaks out here with id set, so the code after the block always
    // knows which view was missing.
    missingId: {
      id = R.id.addSongsButton;
      TextView addSongsButton = ViewBindings.findChildViewById(rootView, id);
      if (addSongsButton == null) {
        break missingId;
      }

      id = R.id.addToRoomButton;
      TextView addToRoomButton = ViewBindings.findChildViewById(rootView, id);
      if (addToRoomButton == null) {
        break missingId;
      }

      id = R.id.bottomBar;
      View bottomBar = ViewBindings.findChildViewById(rootView, id);
      if (bottomBar == null) {
        break missingId;
      }

      id = R.id.closeButton;
      TextView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.deleteButton;
      TextView deleteButton = ViewBindings.findChildViewById(rootView, id);
      if (deleteButton == null) {
        break missingId;
      }

      id = R.id.emptyView;
      View emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.isCheck;
      CheckBox isCheck = ViewBindings.findChildViewById(rootView, id);
      if (isCheck == null) {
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

      id = R.id.selectAllIcon;
      ImageView selectAllIcon = ViewBindings.findChildViewById(rootView, id);
      if (selectAllIcon == null) {
        break missingId;
      }

      id = R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // Runs only after all twelve views are found; the LinearLayout cast is the last check and
      // throws ClassCastException for any other root class.
      return new FragmentMyMusicInfoBinding((LinearLayout) rootView, addSongsButton, addToRoomButton, bottomBar, closeButton, deleteButton, emptyView, isCheck, loadingView, recyclerView, refreshLayout, selectAllIcon, titleText);
    }
    // Example: if the first seven lookups succeed and loadingView is absent, id is
    // R.id.loadingView, and recyclerView, refreshLayout, selectAllIcon and titleText are never
    // looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
