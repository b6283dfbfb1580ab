/*
 * Gives typed access to the video layout: a LinearLayout root holding a cover image, a
 * UiKitLoadingView, a text view named playButton and a VideoView. inflate builds the layout and
 * passes the root to bind. bind finds the four ids in order and succeeds only if every one
 * resolves.
 */
package com.alrivio.core.uikit.databinding;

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
 * Binds R.layout.uikit_view_video: each field is a view of that layout, looked up by id once in bind.
 */
public final class UikitViewVideoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView coverView;

  @NonNull
  public final UiKitLoadingView loading;

  @NonNull
  public final TextView playButton;

  /**
   * A framework VideoView. It is looked up last, so when it is the only missing view, the first
   * three lookups succeed before the throw.
   */
  @NonNull
  public final VideoView videoView;

  private UikitViewVideoBinding(@NonNull LinearLayout rootView, @NonNull ImageView coverView, @NonNull UiKitLoadingView loading, @NonNull TextView playButton, @NonNull VideoView videoView) {
    this.rootView = rootView;
    this.coverView = coverView;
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
  public static UikitViewVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached, with no layout params, until a caller adds it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UikitViewVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so only addView below can attach the root, and only when asked.
    View root = inflater.inflate(R.layout.uikit_view_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UikitViewVideoBinding bind(@NonNull View rootView) {
    // The id of the view being looked up; the first one not found is named in the exception.
    int id;
    // Leaving this block by break means a lookup failed; leaving it by return means all four views
    // were found.
    missingId: {
      id = R.id.coverView;
      ImageView coverView = ViewBindings.findChildViewById(rootView, id);
      if (coverView == null) {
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

      // The cast requires a LinearLayout root.
      return new UikitViewVideoBinding((LinearLayout) rootView, coverView, loading, playButton, videoView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
