/*
 * Holds typed references to the views of the big-prize enter layout, so callers avoid repeated id
 * lookups. Either inflate overload creates the layout and hands its root to bind. bind finds six
 * child views by id in a fixed order, then either returns a binding or throws, naming the first id
 * it could not find. A binding cannot change after it is built: all view fields are final and set
 * once by the private constructor, so inflate and bind are the only ways to get one.
 */
package com.cydanix.dranolor.dranolor_api.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.cydanix.R;

/**
 * Binds R.layout.public_live_big_prize_enter_view: each field is a view of that layout, looked up by id once in bind.
 */
public final class PublicLiveBigPrizeEnterViewBinding implements ViewBinding {
  /**
   * The layout's top view. bind casts it to LinearLayout, so a root of any other type fails with
   * ClassCastException and no binding is built.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView avatar;

  @NonNull
  public final TextView coinText;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView nickname;

  @NonNull
  public final TextView title;

  private PublicLiveBigPrizeEnterViewBinding(@NonNull LinearLayout rootView, @NonNull ImageView avatar, @NonNull TextView coinText, @NonNull ConstraintLayout container, @NonNull ImageView icon, @NonNull TextView nickname, @NonNull TextView title) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.coinText = coinText;
    this.container = container;
    this.icon = icon;
    this.nickname = nickname;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PublicLiveBigPrizeEnterViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PublicLiveBigPrizeEnterViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater take layout params from parent without
    // attaching. The view is added below only on request, so the view handed to bind is the
    // inflated layout itself, not parent.
    View root = inflater.inflate(R.layout.public_live_big_prize_enter_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PublicLiveBigPrizeEnterViewBinding bind(@NonNull View rootView) {
    // The id of the view being looked up; the first one not found is named in the exception.
    int id;
    // Each failed lookup breaks out of this block with id still holding the failing id; reaching
    // the end of the block means every view was found. For example, if avatar is found but
    // coinText is not, bind stops there, never searches for icon, nickname or title, and the
    // message names the coinText id.
    missingId: {
      id = R.id.avatar;
      ImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.coinText;
      TextView coinText = ViewBindings.findChildViewById(rootView, id);
      if (coinText == null) {
        break missingId;
      }

      id = R.id.container;
      ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.nickname;
      TextView nickname = ViewBindings.findChildViewById(rootView, id);
      if (nickname == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new PublicLiveBigPrizeEnterViewBinding((LinearLayout) rootView, avatar, coinText, container, icon, nickname, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
