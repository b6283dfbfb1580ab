/*
 * View binding for a fragment layout whose root is a ConstraintLayout holding a control view, a
 * token display, a jackpot view, a title, an image, a divider and a WebView. inflate builds the
 * view tree and passes it to bind. bind looks up the eight child views in a fixed order and fails
 * on the first one it can't find. The root is used both as rootView and as contentLayout, so those
 * two fields hold the same object.
 */
package com.velneto.game.mesh.databinding;

import res.Ids;
import res.Layouts;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velneto.game.mesh.view.MeshFootballGameCtlView;
import com.velneto.ui.res.jackpot.GameTokenDisplayView;
import com.velneto.ui.res.jackpot.JackpotView;

public final class FragmentGameMeshH5Binding implements ViewBinding {
  /**
   * Returned by getRoot. It is the same object as contentLayout.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final MeshFootballGameCtlView gameCtlView;

  @NonNull
  public final GameTokenDisplayView gameTokenDisplay;

  @NonNull
  public final View dividerView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final JackpotView jackpotView;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final WebView webView;

  public FragmentGameMeshH5Binding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout contentLayout, @NonNull LinearLayout linearLayout,
      @NonNull MeshFootballGameCtlView gameCtlView, @NonNull GameTokenDisplayView gameTokenDisplay,
      @NonNull View dividerView, @NonNull ImageView imageView, @NonNull JackpotView jackpotView,
      @NonNull TextView titleView, @NonNull WebView webView) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.linearLayout = linearLayout;
    this.gameCtlView = gameCtlView;
    this.gameTokenDisplay = gameTokenDisplay;
    this.dividerView = dividerView;
    this.imageView = imageView;
    this.jackpotView = jackpotView;
    this.titleView = titleView;
    this.webView = webView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGameMeshH5Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false still lets the parent supply layout params. The view is
    // attached by hand below, so if attachToParent is true, parent must not be null.
    View root = inflater.inflate(Layouts.fragment_game_mesh_h5, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGameMeshH5Binding bind(@NonNull View rootView) {
    // Leaves the block at the first missing child view.
    int id;
    // Each failed lookup breaks out of this block with id still holding the id that was searched
    // for. That id is then used to build the error message after the block.
    missingId: {
      // The root itself is the content layout. A root that is not a ConstraintLayout fails here
      // with a ClassCastException.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      id = Ids.linearLayout;
      // findChildViewById returns null when no view under the root has this id, which ends the
      // binding.
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = Ids.game_ctl_view;
      MeshFootballGameCtlView gameCtlView = ViewBindings.findChildViewById(rootView, id);
      if (gameCtlView == null) {
        break missingId;
      }

      id = Ids.game_token_display;
      GameTokenDisplayView gameTokenDisplay = ViewBindings.findChildViewById(rootView, id);
      if (gameTokenDisplay == null) {
        break missingId;
      }

      id = Ids.divider_view;
      View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      id = Ids.image_view;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = Ids.jackpotView;
      JackpotView jackpotView = ViewBindings.findChildViewById(rootView, id);
      if (jackpotView == null) {
        break missingId;
      }

      id = Ids.title_view;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = Ids.webView;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // rootView is passed twice, once as the root and once as contentLayout.
      return new FragmentGameMeshH5Binding((ConstraintLayout) rootView, contentLayout, linearLayout,
          gameCtlView, gameTokenDisplay, dividerView, imageView, jackpotView, titleView, webView);
    }
    // Turns the numeric id into its full resource name so that the message names the missing view.
    // An id unknown to the resources makes getResourceName throw instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
