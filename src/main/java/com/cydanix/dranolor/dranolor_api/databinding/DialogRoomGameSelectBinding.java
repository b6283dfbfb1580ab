/*
 * Binds the views of the room game-selection dialog layout to typed final fields, so callers can
 * reach them without looking them up. inflate builds the view tree from
 * LiveResourceIds.dialog_room_game_select and hands its root to bind. bind looks up each of the
 * sixteen required child views in a fixed order and constructs the binding only if every lookup
 * succeeds. The first missing view stops binding with a NullPointerException that names that
 * view's resource. After construction the object holds nothing else, and its fields never change.
 */
package com.cydanix.dranolor.dranolor_api.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydanix.R;
import com.cydanix.dranolor.dranolor_api.LiveResourceIds;
import com.cydanix.dranolor.dranolor_api.ViewIds2;

public final class DialogRoomGameSelectBinding implements ViewBinding {
  /**
   * Root of the inflated layout. bind casts the view it receives to LinearLayout, so the layout's
   * top element has to be one.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final RecyclerView gameList;

  @NonNull
  public final TextView emptyText;

  @NonNull
  public final LinearLayout leftPanel;

  @NonNull
  public final LinearLayout rightPanel;

  @NonNull
  public final ProgressBar loadingBar;

  @NonNull
  public final RecyclerView modeList;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final RecyclerView rvSelectedGames;

  @NonNull
  public final TextView tvEmpty;

  @NonNull
  public final LinearLayout llIndicator;

  @NonNull
  public final RecyclerView rvAllGames;

  @NonNull
  public final FrameLayout loadingLayout;

  @NonNull
  public final TextView tvConfirm;

  /**
   * Parameters follow the lookup order used in bind, not the order the fields are declared in.
   * Swapping two views of the same type still compiles but stores each in the other's field.
   */
  public DialogRoomGameSelectBinding(@NonNull LinearLayout rootView, @NonNull TextView titleText,
      @NonNull ImageView iconImage, @NonNull LinearLayout leftPanel,
      @NonNull LinearLayout rightPanel, @NonNull ProgressBar loadingBar,
      @NonNull RecyclerView gameList, @NonNull RecyclerView modeList,
      @NonNull TextView emptyText, @NonNull TextView tvCount, @NonNull ImageView ivClose,
      @NonNull RecyclerView rvSelectedGames, @NonNull TextView tvEmpty,
      @NonNull LinearLayout llIndicator, @NonNull RecyclerView rvAllGames,
      @NonNull FrameLayout loadingLayout, @NonNull TextView tvConfirm) {
    this.rootView = rootView;
    this.iconImage = iconImage;
    this.gameList = gameList;
    this.emptyText = emptyText;
    this.leftPanel = leftPanel;
    this.rightPanel = rightPanel;
    this.loadingBar = loadingBar;
    this.modeList = modeList;
    this.titleText = titleText;
    this.tvCount = tvCount;
    this.ivClose = ivClose;
    this.rvSelectedGames = rvSelectedGames;
    this.tvEmpty = tvEmpty;
    this.llIndicator = llIndicator;
    this.rvAllGames = rvAllGames;
    this.loadingLayout = loadingLayout;
    this.tvConfirm = tvConfirm;
  }

  /**
   * Returns the exact view that was passed to bind, so this is the view to place into a dialog or
   * window.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates and binds in one step. If attachToParent is true, parent must be non-null because it
   * is dereferenced to add the root.
   */
  @NonNull
  public static DialogRoomGameSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false lets the parent supply layout parameters but leaves the
    // add to the explicit addView below. That way the inflated root, never the parent, is what
    // reaches bind.
    View root = inflater.inflate(LiveResourceIds.dialog_room_game_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds a tree that is already inflated. rootView must be this layout's top view, since children
   * are searched beneath it and it is stored as the root.
   */
  @NonNull
  public static DialogRoomGameSelectBinding bind(@NonNull View rootView) {
    // Stops at the first view that is missing from the layout.
    int id;
    // A failed lookup breaks out of this labeled block while id still holds the ID just tried, so
    // the code after the block knows which view was missing. Reaching the return inside means all
    // sixteen lookups succeeded.
    missingId: {
      id = ViewIds2.game_select_title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = ViewIds2.icon_image;
      ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = ViewIds2.left_panel;
      LinearLayout leftPanel = ViewBindings.findChildViewById(rootView, id);
      if (leftPanel == null) {
        break missingId;
      }

      id = ViewIds2.right_panel;
      LinearLayout rightPanel = ViewBindings.findChildViewById(rootView, id);
      if (rightPanel == null) {
        break missingId;
      }

      id = ViewIds2.loading_bar;
      ProgressBar loadingBar = ViewBindings.findChildViewById(rootView, id);
      if (loadingBar == null) {
        break missingId;
      }

      id = ViewIds2.game_list;
      RecyclerView gameList = ViewBindings.findChildViewById(rootView, id);
      if (gameList == null) {
        break missingId;
      }

      id = ViewIds2.game_mode_list;
      RecyclerView modeList = ViewBindings.findChildViewById(rootView, id);
      if (modeList == null) {
        break missingId;
      }

      id = ViewIds2.empty_text;
      TextView emptyText = ViewBindings.findChildViewById(rootView, id);
      if (emptyText == null) {
        break missingId;
      }

      // From here the IDs come from R.id instead of ViewIds2. Both kinds are searched under the
      // same root, so each must match an ID present in the inflated layout.
      id = R.id.tvCount;
      TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.rvSelectedGames;
      RecyclerView rvSelectedGames = ViewBindings.findChildViewById(rootView, id);
      if (rvSelectedGames == null) {
        break missingId;
      }

      id = R.id.tvEmpty;
      TextView tvEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvEmpty == null) {
        break missingId;
      }

      id = R.id.llIndicator;
      LinearLayout llIndicator = ViewBindings.findChildViewById(rootView, id);
      if (llIndicator == null) {
        break missingId;
      }

      id = R.id.rvAllGames;
      RecyclerView rvAllGames = ViewBindings.findChildViewById(rootView, id);
      if (rvAllGames == null) {
        break missingId;
      }

      id = R.id.loadingLayout;
      FrameLayout loadingLayout = ViewBindings.findChildViewById(rootView, id);
      if (loadingLayout == null) {
        break missingId;
      }

      id = R.id.tvConfirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a LinearLayout, even when every
      // child was found.
      return new DialogRoomGameSelectBinding((LinearLayout) rootView, titleText, iconImage,
          leftPanel, rightPanel, loadingBar, gameList, modeList, emptyText, tvCount, ivClose,
          rvSelectedGames, tvEmpty, llIndicator, rvAllGames, loadingLayout, tvConfirm);
    }
    // Converts the numeric ID left over from the failed lookup into its resource name, so the
    // message identifies the view by name rather than by integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
