/*
 * Gives typed, final references to the seven child views of the
 * live_gift_pk_progress_and_operate_view layout. Both inflate overloads create the layout and pass
 * its root to bind, which finds every child by id in a fixed order. The binding is built only when
 * all seven are found; otherwise bind throws, naming the first missing id. getRoot returns the
 * LinearLayout that holds them all.
 */
package com.cydanix.dranolor.dranolor_api.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.cydanix.R;
import com.cydanix.dranolor.dranolor_api.component.view.LiveGiftPkProgressBar;

/**
 * Binds R.layout.live_gift_pk_progress_and_operate_view: each field is a view of that layout, looked up by id once in bind.
 */
public final class LiveGiftPkProgressAndOperateViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView blueScoreText;

  @NonNull
  public final TextView closeButton;

  @NonNull
  public final TextView countdownText;

  @NonNull
  public final TextView helpButton;

  /**
   * Typed as LiveGiftPkProgressBar, so the view with this id in the layout must be of that class
   * or a subclass.
   */
  @NonNull
  public final LiveGiftPkProgressBar pkProgress;

  @NonNull
  public final TextView redScoreText;

  @NonNull
  public final TextView startButton;

  /**
   * Arguments are matched by position, and six of the seven views are TextView, so a swapped pair
   * in the call from bind would still compile but would attach the wrong view.
   */
  private LiveGiftPkProgressAndOperateViewBinding(@NonNull LinearLayout rootView,
      @NonNull TextView blueScoreText, @NonNull TextView closeButton,
      @NonNull TextView countdownText, @NonNull TextView helpButton,
      @NonNull LiveGiftPkProgressBar pkProgress, @NonNull TextView redScoreText,
      @NonNull TextView startButton) {
    this.rootView = rootView;
    this.blueScoreText = blueScoreText;
    this.closeButton = closeButton;
    this.countdownText = countdownText;
    this.helpButton = helpButton;
    this.pkProgress = pkProgress;
    this.redScoreText = redScoreText;
    this.startButton = startButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_ attributes wait until the caller adds it to a
   * container.
   */
  @NonNull
  public static LiveGiftPkProgressAndOperateViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates unattached and adds by hand so the returned root is the inflated view and not the
   * parent; parent must be non-null when attachToParent is true, or addView throws
   * NullPointerException.
   */
  @NonNull
  public static LiveGiftPkProgressAndOperateViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.live_gift_pk_progress_and_operate_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveGiftPkProgressAndOperateViewBinding bind(@NonNull View rootView) {
    // Set before each search, so after a failed search it names the view that was not found.
    int id;
    // A failed lookup breaks to the throw below, and only a full pass reaches the return; the
    // search order blueScoreText, closeButton, countdownText and so on decides which id is
    // reported.
    missingId: {
      id = R.id.blueScoreText;
      TextView blueScoreText = ViewBindings.findChildViewById(rootView, id);
      if (blueScoreText == null) {
        break missingId;
      }

      id = R.id.closeButton;
      TextView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.countdownText;
      TextView countdownText = ViewBindings.findChildViewById(rootView, id);
      if (countdownText == null) {
        break missingId;
      }

      id = R.id.helpButton;
      TextView helpButton = ViewBindings.findChildViewById(rootView, id);
      if (helpButton == null) {
        break missingId;
      }

      id = R.id.pkProgress;
      // The result is cast on assignment, so a view with this id of another class throws
      // ClassCastException instead of giving null.
      LiveGiftPkProgressBar pkProgress = ViewBindings.findChildViewById(rootView, id);
      if (pkProgress == null) {
        break missingId;
      }

      id = R.id.redScoreText;
      TextView redScoreText = ViewBindings.findChildViewById(rootView, id);
      if (redScoreText == null) {
        break missingId;
      }

      id = R.id.startButton;
      TextView startButton = ViewBindings.findChildViewById(rootView, id);
      if (startButton == null) {
        break missingId;
      }

      // Requires the root to be a LinearLayout, or the cast throws ClassCastException.
      return new LiveGiftPkProgressAndOperateViewBinding((LinearLayout) rootView, blueScoreText,
          closeButton, countdownText, helpButton, pkProgress, redScoreText, startButton);
    }
    // The resource name has the package:type/entry form, such as one ending in ":id/startButton".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
