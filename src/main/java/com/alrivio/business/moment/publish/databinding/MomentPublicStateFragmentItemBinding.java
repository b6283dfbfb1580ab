/*
 * Holds eleven views of one inflated layout and its LinearLayout root, each looked up once by bind
 * and then read as a field. inflate creates the tree, optionally adds it to a parent and passes it
 * on to bind. bind searches the ids in declaration order and calls the private constructor only if
 * all were found. The first id not found stops the search and is named in a NullPointerException,
 * so callers can rely on every field being non-null.
 */
package com.alrivio.business.moment.publish.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.alrivio.core.uikit.view.UiKitLoadingView;
import com.alrivio.feature.moment.friend.ui.view.AvatarCircleView;
import com.cydanix.R;

/**
 * Binds R.layout.moment_public_state_fragment_item: each field is a view of that layout, looked up by id once in bind.
 */
public final class MomentPublicStateFragmentItemBinding implements ViewBinding {
  /**
   * Exposed only through getRoot. bind obtains it by a cast, so the layout's outer element has to
   * be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView avatarImage;

  @NonNull
  public final TextView clearButton;

  @NonNull
  public final TextView closeButton;

  @NonNull
  public final EditText contentEdit;

  @NonNull
  public final TextView hideKeyboardButton;

  @NonNull
  public final UiKitLoadingView loadingView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView releaseButton;

  /**
   * A plain View, so only its presence is checked, whatever view class the layout uses.
   */
  @NonNull
  public final View statusBackground;

  /**
   * Typed as AvatarCircleView, so the element with this id must be that class or a subclass, or
   * bind throws ClassCastException.
   */
  @NonNull
  public final AvatarCircleView statusColorView;

  @NonNull
  public final ImageView statusIcon;

  /**
   * Called only from bind after every lookup has succeeded, so no argument is null.
   */
  private MomentPublicStateFragmentItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView avatarImage, @NonNull TextView clearButton, @NonNull TextView closeButton, @NonNull EditText contentEdit, @NonNull TextView hideKeyboardButton, @NonNull UiKitLoadingView loadingView, @NonNull RecyclerView recyclerView, @NonNull TextView releaseButton, @NonNull View statusBackground, @NonNull AvatarCircleView statusColorView, @NonNull ImageView statusIcon) {
    this.rootView = rootView;
    this.avatarImage = avatarImage;
    this.clearButton = clearButton;
    this.closeButton = closeButton;
    this.contentEdit = contentEdit;
    this.hideKeyboardButton = hideKeyboardButton;
    this.loadingView = loadingView;
    this.recyclerView = recyclerView;
    this.releaseButton = releaseButton;
    this.statusBackground = statusBackground;
    this.statusColorView = statusColorView;
    this.statusIcon = statusIcon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MomentPublicStateFragmentItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from its layout_ attributes until it
    // is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MomentPublicStateFragmentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the result is the layout root; when attaching, LayoutInflater would
    // hand back the parent instead.
    View root = inflater.inflate(R.layout.moment_public_state_fragment_item, parent, false);
    // Adds the view by hand so that root still refers to the layout root that bind receives.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MomentPublicStateFragmentItemBinding bind(@NonNull View rootView) {
    // The id of the view being looked up; the first one not found is named in the exception.
    int id;
    // Each failed lookup jumps past the return below, leaving id at the missing view. If both
    // avatarImage and statusIcon are absent, only avatarImage is reported, because it is searched
    // first.
    missingId: {
      id = R.id.avatarImage;
      ImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
      if (avatarImage == null) {
        break missingId;
      }

      id = R.id.clearButton;
      TextView clearButton = ViewBindings.findChildViewById(rootView, id);
      if (clearButton == null) {
        break missingId;
      }

      id = R.id.closeButton;
      TextView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.contentEdit;
      EditText contentEdit = ViewBindings.findChildViewById(rootView, id);
      if (contentEdit == null) {
        break missingId;
      }

      id = R.id.hideKeyboardButton;
      TextView hideKeyboardButton = ViewBindings.findChildViewById(rootView, id);
      if (hideKeyboardButton == null) {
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

      id = R.id.releaseButton;
      TextView releaseButton = ViewBindings.findChildViewById(rootView, id);
      if (releaseButton == null) {
        break missingId;
      }

      id = R.id.statusBackground;
      View statusBackground = ViewBindings.findChildViewById(rootView, id);
      if (statusBackground == null) {
        break missingId;
      }

      id = R.id.statusColorView;
      AvatarCircleView statusColorView = ViewBindings.findChildViewById(rootView, id);
      if (statusColorView == null) {
        break missingId;
      }

      id = R.id.statusIcon;
      ImageView statusIcon = ViewBindings.findChildViewById(rootView, id);
      if (statusIcon == null) {
        break missingId;
      }

      // The root cast succeeds only for a LinearLayout or a subclass; any other class throws
      // ClassCastException.
      return new MomentPublicStateFragmentItemBinding((LinearLayout) rootView, avatarImage, clearButton, closeButton, contentEdit, hideKeyboardButton, loadingView, recyclerView, releaseButton, statusBackground, statusColorView, statusIcon);
    }
    // Only a break reaches this line; getResourceName turns the numeric id into a name of the form
    // package:id/entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
