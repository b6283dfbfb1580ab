/*
 * Wraps the video play layout: a LinearLayout root with a cover ImageView, a UiKitLoadingView, a
 * play TextView and a VideoView. The inflate overloads build the tree from the layout resource and
 * pass the root to bind. bind resolves the four children by id in turn. It returns a fully
 * populated object or throws for the first one it cannot find.
 */
package com.alrivio.business.moment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.VideoView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.alrivio.core.uikit.view.UiKitLoadingView;
import com.cydanix.R;

/**
 * Binds R.layout.moment_view_video_play: each field is a view of that layout, looked up by id once in bind.
 */
public final class MomentViewVideoPlayBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView coverImage;

  @NonNull
  public final UiKitLoadingView loading;

  @NonNull
  public final TextView playButton;

  @NonNull
  public final VideoView videoView;

  private MomentViewVideoPlayBinding(@NonNull LinearLayout rootView, @NonNull ImageView coverImage, @NonNull UiKitLoadingView loading, @NonNull TextView playButton, @NonNull VideoView videoView) {
    this.rootView = rootView;
    this.coverImage = coverImage;
    this.loading = loading;
    this.playButton = playButton;
    this.videoView = videoView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MomentViewVideoPlayBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating with no parent. The root is detached and carries no container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MomentViewVideoPlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated against parent only to take its layout params, then added by addView if
    // attachToParent is true. A null parent in that case fails at addView.
    View root = inflater.inflate(R.layout.moment_view_video_play, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MomentViewVideoPlayBinding bind(@NonNull View rootView) {
    // The id of the view being looked up; the first one not found is named in the exception.
    int id;
    missingId: {
      id = R.id.coverImage;
      // Each lookup must also match the declared type. A view of another class under this id
      // throws a ClassCastException instead of breaking out.
      ImageView coverImage = ViewBindings.findChildViewById(rootView, id);
      if (coverImage == null) {
        break missingId;
      }

      id = R.id.loading;
      UiKitLoadingView loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.playButton;
      TextView playButton = ViewBindings.findChildViewById(rootView, id);
      if (playButton == null) {
        break missingId;
      }

      id = R.id.videoView;
      VideoView videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      // All four views are present at this point. The cast requires the root passed to bind to be
      // a LinearLayout.
      return new MomentViewVideoPlayBinding((LinearLayout) rootView, coverImage, loading, playButton, videoView);
    }
    // The lookups run coverImage, loading, playButton, videoView. If loading and videoView are
    // both missing, the message names loading.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
