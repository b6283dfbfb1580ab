/*
 * Holds typed references to the consume_fragment layout. Its LinearLayout root contains a back
 * button, a list inside a refresh layout, an empty-state group (container, image, text and action)
 * and a loading view. Both inflate overloads create the tree and end in bind. bind looks up the
 * nine ids one by one and builds the holder with the private constructor only when all are
 * present. One missing id stops the lookup there and throws a NullPointerException naming it, so
 * later ids are not checked.
 */
package com.cydanix.pay.api.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.alrivio.core.uikit.view.UiKitRefreshLayout;
import com.cydanix.R;

/**
 * Binds R.layout.consume_fragment: each field is a view of that layout, looked up by id once in bind.
 */
public final class ConsumeFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as TextView, so the layout may use any TextView subclass here, but a view of another
   * class with this id fails the cast in bind.
   */
  @NonNull
  public final TextView backButton;

  @NonNull
  public final View emptyAction;

  @NonNull
  public final TextView emptyActionText;

  @NonNull
  public final ConstraintLayout emptyContainer;

  @NonNull
  public final ImageView emptyImage;

  @NonNull
  public final TextView emptyText;

  /**
   * Declared as plain View, so any view class with this id is accepted; code that needs a specific
   * loading view type has to cast it.
   */
  @NonNull
  public final View loadingView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final UiKitRefreshLayout refreshLayout;

  private ConsumeFragmentBinding(@NonNull LinearLayout rootView, @NonNull TextView backButton, @NonNull View emptyAction, @NonNull TextView emptyActionText, @NonNull ConstraintLayout emptyContainer, @NonNull ImageView emptyImage, @NonNull TextView emptyText, @NonNull View loadingView, @NonNull RecyclerView recyclerView, @NonNull UiKitRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.emptyAction = emptyAction;
    this.emptyActionText = emptyActionText;
    this.emptyContainer = emptyContainer;
    this.emptyImage = emptyImage;
    this.emptyText = emptyText;
    this.loadingView = loadingView;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConsumeFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConsumeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the layout's root itself, which bind needs; a
    // given parent only shapes the root's layout params.
    View root = inflater.inflate(R.layout.consume_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConsumeFragmentBinding bind(@NonNull View rootView) {
    // The id of the view being looked up; the first one not found is named in the exception.
    int id;
    missingId: {
      id = R.id.backButton;
      TextView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.emptyAction;
      View emptyAction = ViewBindings.findChildViewById(rootView, id);
      if (emptyAction == null) {
        break missingId;
      }

      id = R.id.emptyActionText;
      TextView emptyActionText = ViewBindings.findChildViewById(rootView, id);
      if (emptyActionText == null) {
        break missingId;
      }

      id = R.id.emptyContainer;
      ConstraintLayout emptyContainer = ViewBindings.findChildViewById(rootView, id);
      if (emptyContainer == null) {
        break missingId;
      }

      id = R.id.emptyImage;
      ImageView emptyImage = ViewBindings.findChildViewById(rootView, id);
      if (emptyImage == null) {
        break missingId;
      }

      id = R.id.emptyText;
      TextView emptyText = ViewBindings.findChildViewById(rootView, id);
      if (emptyText == null) {
        break missingId;
      }

      id = R.id.loadingView;
      View loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      // The list and the refresh layout are required like the rest, so a layout without either one
      // fails here.
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      UiKitRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      // The root cast comes last, after all nine lookups, so a non-LinearLayout root throws
      // ClassCastException only here.
      return new ConsumeFragmentBinding((LinearLayout) rootView, backButton, emptyAction, emptyActionText, emptyContainer, emptyImage, emptyText, loadingView, recyclerView, refreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
