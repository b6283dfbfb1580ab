/*
 * Holds typed references to the nine id-bearing views of the upload-avatar fragment layout, so
 * callers reach them without repeated lookups. Either inflate overload creates the tree and passes
 * the root to bind. bind resolves the ids from addAvatarView through uploadButton in a fixed
 * order. It stops at the first one it cannot find and throws with its resource name; otherwise it
 * builds the binding through the private constructor. The root must be a LinearLayout, because
 * bind casts it.
 */
package com.cydanix.feature.member.avatar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.cydanix.R;

/**
 * Binds R.layout.member_fragment_upload_avatar: each field is a view of that layout, looked up by id once in bind.
 */
public final class MemberFragmentUploadAvatarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View addAvatarView;

  @NonNull
  public final RecyclerView avatarList;

  @NonNull
  public final View avatarLoadingView;

  @NonNull
  public final TextView backButton;

  @NonNull
  public final ImageView changeAvatarImage;

  /**
   * loadingView and avatarLoadingView have separate ids and are found independently, so both must
   * exist in the layout.
   */
  @NonNull
  public final View loadingView;

  @NonNull
  public final TextView refreshButton;

  @NonNull
  public final ImageView selectedAvatarImage;

  @NonNull
  public final TextView uploadButton;

  /**
   * Private, so every instance comes from bind with all nine views already checked for null.
   */
  private MemberFragmentUploadAvatarBinding(@NonNull LinearLayout rootView, @NonNull View addAvatarView, @NonNull RecyclerView avatarList, @NonNull View avatarLoadingView, @NonNull TextView backButton, @NonNull ImageView changeAvatarImage, @NonNull View loadingView, @NonNull TextView refreshButton, @NonNull ImageView selectedAvatarImage, @NonNull TextView uploadButton) {
    this.rootView = rootView;
    this.addAvatarView = addAvatarView;
    this.avatarList = avatarList;
    this.avatarLoadingView = avatarLoadingView;
    this.backButton = backButton;
    this.changeAvatarImage = changeAvatarImage;
    this.loadingView = loadingView;
    this.refreshButton = refreshButton;
    this.selectedAvatarImage = selectedAvatarImage;
    this.uploadButton = uploadButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the root is returned unattached and without layout params from a
   * container.
   */
  @NonNull
  public static MemberFragmentUploadAvatarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MemberFragmentUploadAvatarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that root is the layout's LinearLayout rather than parent, which is
    // what bind casts.
    View root = inflater.inflate(R.layout.member_fragment_upload_avatar, parent, false);
    // Requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MemberFragmentUploadAvatarBinding bind(@NonNull View rootView) {
    // The id of the view being looked up; the first one not found is named in the exception.
    int id;
    // A failed lookup leaves this block early, skipping every later lookup and the return.
    missingId: {
      // id is set before each lookup so that, after a break, it names the view that was not found.
      id = R.id.addAvatarView;
      View addAvatarView = ViewBindings.findChildViewById(rootView, id);
      if (addAvatarView == null) {
        break missingId;
      }

      id = R.id.avatarList;
      RecyclerView avatarList = ViewBindings.findChildViewById(rootView, id);
      if (avatarList == null) {
        break missingId;
      }

      id = R.id.avatarLoadingView;
      View avatarLoadingView = ViewBindings.findChildViewById(rootView, id);
      if (avatarLoadingView == null) {
        break missingId;
      }

      id = R.id.backButton;
      TextView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.changeAvatarImage;
      ImageView changeAvatarImage = ViewBindings.findChildViewById(rootView, id);
      if (changeAvatarImage == null) {
        break missingId;
      }

      id = R.id.loadingView;
      View loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.refreshButton;
      TextView refreshButton = ViewBindings.findChildViewById(rootView, id);
      if (refreshButton == null) {
        break missingId;
      }

      id = R.id.selectedAvatarImage;
      ImageView selectedAvatarImage = ViewBindings.findChildViewById(rootView, id);
      if (selectedAvatarImage == null) {
        break missingId;
      }

      id = R.id.uploadButton;
      TextView uploadButton = ViewBindings.findChildViewById(rootView, id);
      if (uploadButton == null) {
        break missingId;
      }

      // Throws ClassCastException if the root view is not a LinearLayout.
      return new MemberFragmentUploadAvatarBinding((LinearLayout) rootView, addAvatarView, avatarList, avatarLoadingView, backButton, changeAvatarImage, loadingView, refreshButton, selectedAvatarImage, uploadButton);
    }
    // For example, if refreshButton is the first view not found, the six before it are already
    // resolved, the message ends in id/refreshButton, and selectedAvatarImage and uploadButton are
    // never searched for.
    String missingId = rootView.getResources().getResourceName(id);
    // Failure is signalled only by this exception, never by a null return, so a returned binding
    // always has every field set.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
