/*
 * Gives typed access to the five views of a LinearLayout-rooted layout: an input view, a loading
 * view, a RecyclerView, a refresh layout and a text view. Both inflate overloads end in bind,
 * which finds every view by id or throws naming the first one it lacks, so a built binding always
 * holds five non-null views.
 */
package com.alrivio.business.moment.databinding;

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
import com.alrivio.business.moment.view.input.MomentInputThemeView;
import com.alrivio.core.uikit.view.UiKitLoadingView;
import com.alrivio.core.uikit.view.UiKitRefreshLayout;
import com.cydanix.R;

/**
 * Binds R.layout.moment_fragment_comment: each field is a view of that layout, looked up by id once in bind.
 */
public final class MomentFragmentCommentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MomentInputThemeView inputView;

  @NonNull
  public final UiKitLoadingView loadingView;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Named after its id, refreshView, unlike the refreshLayout field that
   * MomentFragmentBaseMomentBinding uses for the same view type.
   */
  @NonNull
  public final UiKitRefreshLayout refreshView;

  @NonNull
  public final TextView tvCommentTotal;

  /**
   * Private; bind is the only caller and passes the views in declaration order.
   */
  private MomentFragmentCommentBinding(@NonNull LinearLayout rootView, @NonNull MomentInputThemeView inputView, @NonNull UiKitLoadingView loadingView, @NonNull RecyclerView recyclerView, @NonNull UiKitRefreshLayout refreshView, @NonNull TextView tvCommentTotal) {
    this.rootView = rootView;
    this.inputView = inputView;
    this.loadingView = loadingView;
    this.recyclerView = recyclerView;
    this.refreshView = refreshView;
    this.tvCommentTotal = tvCommentTotal;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MomentFragmentCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MomentFragmentCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so parent only supplies layout params; attachToParent true with a
    // null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.moment_fragment_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MomentFragmentCommentBinding bind(@NonNull View rootView) {
    // The id of the view being looked up; the first one not found is named in the exception.
    int id;
    // Each failure breaks out with id still set to that view's id: with inputView and loadingView
    // found but recyclerView absent, the message names recyclerView and the last two ids are never
    // searched.
    missingId: {
      id = R.id.inputView;
      // Searches the root's descendants; the implicit cast throws ClassCastException if the view
      // found under this id is not a MomentInputThemeView.
      MomentInputThemeView inputView = ViewBindings.findChildViewById(rootView, id);
      if (inputView == null) {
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

      id = R.id.refreshView;
      UiKitRefreshLayout refreshView = ViewBindings.findChildViewById(rootView, id);
      if (refreshView == null) {
        break missingId;
      }

      id = R.id.tvCommentTotal;
      TextView tvCommentTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvCommentTotal == null) {
        break missingId;
      }

      // Throws ClassCastException if the view given to bind is not a LinearLayout.
      return new MomentFragmentCommentBinding((LinearLayout) rootView, inputView, loadingView, recyclerView, refreshView, tvCommentTotal);
    }
    // getResourceName turns the int id back into its package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
