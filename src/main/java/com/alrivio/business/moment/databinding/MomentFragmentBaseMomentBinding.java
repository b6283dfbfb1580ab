/*
 * Gives typed access to ten views of a layout whose root is a FrameLayout, among them a
 * RecyclerView, a refresh layout, a loading view and two text buttons. Both inflate overloads end
 * in bind, which searches the root's descendants for each id in a fixed order. The binding is
 * built only when all ten are found; otherwise a NullPointerException names the first missing id.
 * The fields are final and set once, so they keep pointing at the views found at bind time.
 */
package com.alrivio.business.moment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.alrivio.business.moment.view.RecommendationTopTipView;
import com.alrivio.core.uikit.view.UiKitLoadingView;
import com.alrivio.core.uikit.view.UiKitRefreshLayout;
import com.cydanix.R;

/**
 * Binds R.layout.moment_fragment_base_moment: each field is a view of that layout, looked up by id once in bind.
 */
public final class MomentFragmentBaseMomentBinding implements ViewBinding {
  /**
   * Returned by getRoot; it holds the root after bind has cast it to FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Declared as plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View backgroundView;

  @NonNull
  public final TextView btnJumpTop;

  @NonNull
  public final TextView btnPublish;

  @NonNull
  public final RelativeLayout contentLayout;

  @NonNull
  public final ImageView ivPublishGuide;

  @NonNull
  public final UiKitLoadingView loadingView;

  @NonNull
  public final FrameLayout publishLayout;

  @NonNull
  public final RecommendationTopTipView recommendTopTip;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final UiKitRefreshLayout refreshLayout;

  /**
   * Private, so an instance only comes from bind, which passes the views in the same order as the
   * fields are declared.
   */
  private MomentFragmentBaseMomentBinding(@NonNull FrameLayout rootView, @NonNull View backgroundView, @NonNull TextView btnJumpTop, @NonNull TextView btnPublish, @NonNull RelativeLayout contentLayout, @NonNull ImageView ivPublishGuide, @NonNull UiKitLoadingView loadingView, @NonNull FrameLayout publishLayout, @NonNull RecommendationTopTipView recommendTopTip, @NonNull RecyclerView recyclerView, @NonNull UiKitRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.backgroundView = backgroundView;
    this.btnJumpTop = btnJumpTop;
    this.btnPublish = btnPublish;
    this.contentLayout = contentLayout;
    this.ivPublishGuide = ivPublishGuide;
    this.loadingView = loadingView;
    this.publishLayout = publishLayout;
    this.recommendTopTip = recommendTopTip;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MomentFragmentBaseMomentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MomentFragmentBaseMomentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so parent only supplies layout params; with attachToParent true,
    // a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.moment_fragment_base_moment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MomentFragmentBaseMomentBinding bind(@NonNull View rootView) {
    // The id of the view being looked up; the first one not found is named in the exception.
    int id;
    // Lookups run in alphabetical order of the ids, and each failure breaks out with id naming
    // that view: if backgroundView and btnJumpTop are found but btnPublish is not, the seven later
    // ids are never searched.
    missingId: {
      id = R.id.backgroundView;
      // findChildViewById searches below the root, and the assignment's implicit cast throws
      // ClassCastException if a view with this id has another type; the same holds for each lookup
      // below.
      View backgroundView = ViewBindings.findChildViewById(rootView, id);
      if (backgroundView == null) {
        break missingId;
      }

      id = R.id.btnJumpTop;
      TextView btnJumpTop = ViewBindings.findChildViewById(rootView, id);
      if (btnJumpTop == null) {
        break missingId;
      }

      id = R.id.btnPublish;
      TextView btnPublish = ViewBindings.findChildViewById(rootView, id);
      if (btnPublish == null) {
        break missingId;
      }

      id = R.id.contentLayout;
      RelativeLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.ivPublishGuide;
      ImageView ivPublishGuide = ViewBindings.findChildViewById(rootView, id);
      if (ivPublishGuide == null) {
        break missingId;
      }

      id = R.id.loadingView;
      UiKitLoadingView loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.publishLayout;
      FrameLayout publishLayout = ViewBindings.findChildViewById(rootView, id);
      if (publishLayout == null) {
        break missingId;
      }

      id = R.id.recommendTopTip;
      RecommendationTopTipView recommendTopTip = ViewBindings.findChildViewById(rootView, id);
      if (recommendTopTip == null) {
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

      // Throws ClassCastException if the view given to bind is not a FrameLayout.
      return new MomentFragmentBaseMomentBinding((FrameLayout) rootView, backgroundView, btnJumpTop, btnPublish, contentLayout, ivPublishGuide, loadingView, publishLayout, recommendTopTip, recyclerView, refreshLayout);
    }
    // getResourceName turns the int id back into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
