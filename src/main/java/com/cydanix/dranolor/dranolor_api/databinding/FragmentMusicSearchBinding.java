/*
 * Exposes the nine child views of the fragment_music_search layout and its LinearLayout root as
 * final typed fields. A view tree enters through inflate, or directly through bind, and bind
 * resolves each child by id before building the one immutable instance. If any child is absent,
 * bind throws a NullPointerException naming that id, and no binding is built. The two RecyclerView
 * fields and the several image and text views are looked up independently, so each must have a
 * distinct id within the tree.
 */
package com.cydanix.dranolor.dranolor_api.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.cydanix.R;

/**
 * Binds R.layout.fragment_music_search: each field is a view of that layout, looked up by id once in bind.
 */
public final class FragmentMusicSearchBinding implements ViewBinding {
  /**
   * Private, and reached only through getRoot; it is the same object bind received.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivBackground;

  @NonNull
  public final ImageView ivClear;

  /**
   * Typed as ConstraintLayout, so the view under R.id.layoutEmpty must be one; a different class
   * throws ClassCastException during bind.
   */
  @NonNull
  public final ConstraintLayout layoutEmpty;

  @NonNull
  public final RecyclerView rvHistory;

  @NonNull
  public final RecyclerView rvSearchResult;

  @NonNull
  public final TextView tvClearHistory;

  @NonNull
  public final TextView tvSearch;

  /**
   * Private, so bind is the only route to an instance, and bind calls this only after every lookup
   * has returned a view.
   */
  private FragmentMusicSearchBinding(@NonNull LinearLayout rootView, @NonNull EditText etSearch, @NonNull ImageView ivBack, @NonNull ImageView ivBackground, @NonNull ImageView ivClear, @NonNull ConstraintLayout layoutEmpty, @NonNull RecyclerView rvHistory, @NonNull RecyclerView rvSearchResult, @NonNull TextView tvClearHistory, @NonNull TextView tvSearch) {
    this.rootView = rootView;
    this.etSearch = etSearch;
    this.ivBack = ivBack;
    this.ivBackground = ivBackground;
    this.ivClear = ivClear;
    this.layoutEmpty = layoutEmpty;
    this.rvHistory = rvHistory;
    this.rvSearchResult = rvSearchResult;
    this.tvClearHistory = tvClearHistory;
    this.tvSearch = tvSearch;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Produces an unattached binding; the caller decides where its root goes.
   */
  @NonNull
  public static FragmentMusicSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is nullable only when attachToParent is false; a true flag with a null parent fails
   * at parent.addView.
   */
  @NonNull
  public static FragmentMusicSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes this call return the layout's own root, which bind
    // requires.
    View root = inflater.inflate(R.layout.fragment_music_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * findChildViewById walks the children of rootView and their subtrees, so rootView's own id is
   * never matched and a non-ViewGroup rootView fails on the first lookup, etSearch.
   */
  @NonNull
  public static FragmentMusicSearchBinding bind(@NonNull View rootView) {
    // The id of the view being looked up; the first one not found is named in the exception.
    int id;
    // A break leaves this block with id set to the id just tried; falling through to the end is
    // impossible, because the block ends with a return.
    missingId: {
      id = R.id.etSearch;
      EditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivBackground;
      ImageView ivBackground = ViewBindings.findChildViewById(rootView, id);
      if (ivBackground == null) {
        break missingId;
      }

      id = R.id.ivClear;
      ImageView ivClear = ViewBindings.findChildViewById(rootView, id);
      if (ivClear == null) {
        break missingId;
      }

      id = R.id.layoutEmpty;
      ConstraintLayout layoutEmpty = ViewBindings.findChildViewById(rootView, id);
      if (layoutEmpty == null) {
        break missingId;
      }

      id = R.id.rvHistory;
      RecyclerView rvHistory = ViewBindings.findChildViewById(rootView, id);
      if (rvHistory == null) {
        break missingId;
      }

      id = R.id.rvSearchResult;
      RecyclerView rvSearchResult = ViewBindings.findChildViewById(rootView, id);
      if (rvSearchResult == null) {
        break missingId;
      }

      id = R.id.tvClearHistory;
      TextView tvClearHistory = ViewBindings.findChildViewById(rootView, id);
      if (tvClearHistory == null) {
        break missingId;
      }

      id = R.id.tvSearch;
      TextView tvSearch = ViewBindings.findChildViewById(rootView, id);
      if (tvSearch == null) {
        break missingId;
      }

      // Casting the root happens last, after all nine children are found, so a wrong root class
      // surfaces as ClassCastException only when the children are all present.
      return new FragmentMusicSearchBinding((LinearLayout) rootView, etSearch, ivBack, ivBackground, ivClear, layoutEmpty, rvHistory, rvSearchResult, tvClearHistory, tvSearch);
    }
    // Example: with etSearch through layoutEmpty present but rvHistory absent, id is
    // R.id.rvHistory, and rvSearchResult, tvClearHistory and tvSearch are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
