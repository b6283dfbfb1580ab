/*
 * Wraps a LinearLayout-rooted tree from R.layout.richman_six_fragment_room_guide and exposes a
 * ConstraintLayout plus ten TextViews as final fields. The inflate overloads build the tree and
 * delegate to bind. bind resolves the eleven ids in field order and throws a NullPointerException
 * naming the first absent one. clRoot is a descendant found by id and is a different view from the
 * LinearLayout that getRoot returns.
 */
package com.cydanix.dranolor.dranolor_api.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.cydanix.R;

/**
 * Binds R.layout.richman_six_fragment_room_guide: each field is a view of that layout, looked up by id once in bind.
 */
public final class RichmanSixFragmentRoomGuideBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Lookups never match rootView itself, so this ConstraintLayout always sits below the root.
   */
  @NonNull
  public final ConstraintLayout clRoot;

  /**
   * Declared as TextView, so the layout must use TextView or a subclass under this id, or bind
   * throws ClassCastException.
   */
  @NonNull
  public final TextView ivGuide1Content;

  @NonNull
  public final TextView ivGuide2Content;

  @NonNull
  public final TextView ivGuide3Content;

  @NonNull
  public final TextView ivTvGuide1Content;

  @NonNull
  public final TextView ivTvGuide2Content;

  @NonNull
  public final TextView ivTvGuide3Content;

  @NonNull
  public final TextView tvGuide1Content;

  @NonNull
  public final TextView tvGuide2Content;

  @NonNull
  public final TextView tvGuide3Content;

  @NonNull
  public final TextView tvGuideStep;

  /**
   * Private; bind is its only caller and passes views already checked for null.
   */
  private RichmanSixFragmentRoomGuideBinding(@NonNull LinearLayout rootView, @NonNull ConstraintLayout clRoot, @NonNull TextView ivGuide1Content, @NonNull TextView ivGuide2Content, @NonNull TextView ivGuide3Content, @NonNull TextView ivTvGuide1Content, @NonNull TextView ivTvGuide2Content, @NonNull TextView ivTvGuide3Content, @NonNull TextView tvGuide1Content, @NonNull TextView tvGuide2Content, @NonNull TextView tvGuide3Content, @NonNull TextView tvGuideStep) {
    this.rootView = rootView;
    this.clRoot = clRoot;
    this.ivGuide1Content = ivGuide1Content;
    this.ivGuide2Content = ivGuide2Content;
    this.ivGuide3Content = ivGuide3Content;
    this.ivTvGuide1Content = ivTvGuide1Content;
    this.ivTvGuide2Content = ivTvGuide2Content;
    this.ivTvGuide3Content = ivTvGuide3Content;
    this.tvGuide1Content = tvGuide1Content;
    this.tvGuide2Content = tvGuide2Content;
    this.tvGuide3Content = tvGuide3Content;
    this.tvGuideStep = tvGuideStep;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Returns the root detached, without parent-derived LayoutParams.
   */
  @NonNull
  public static RichmanSixFragmentRoomGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RichmanSixFragmentRoomGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation; parent only informs the root's LayoutParams, and the attach
    // happens below.
    View root = inflater.inflate(R.layout.richman_six_fragment_room_guide, parent, false);
    // attachToParent true with a null parent throws a NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    // Runs after the attach, so if an id is missing the root is left inside parent.
    return bind(root);
  }

  /**
   * Fails at the first lookup on a root that is not a ViewGroup, since nothing can be found in it.
   */
  @NonNull
  public static RichmanSixFragmentRoomGuideBinding bind(@NonNull View rootView) {
    // The id of the view being looked up; the first one not found is named in the exception.
    int id;
    // Each break jumps out of this block to the throw, with id naming the failed lookup.
    missingId: {
      id = R.id.clRoot;
      ConstraintLayout clRoot = ViewBindings.findChildViewById(rootView, id);
      if (clRoot == null) {
        break missingId;
      }

      id = R.id.ivGuide1Content;
      TextView ivGuide1Content = ViewBindings.findChildViewById(rootView, id);
      if (ivGuide1Content == null) {
        break missingId;
      }

      id = R.id.ivGuide2Content;
      TextView ivGuide2Content = ViewBindings.findChildViewById(rootView, id);
      if (ivGuide2Content == null) {
        break missingId;
      }

      id = R.id.ivGuide3Content;
      TextView ivGuide3Content = ViewBindings.findChildViewById(rootView, id);
      if (ivGuide3Content == null) {
        break missingId;
      }

      id = R.id.ivTvGuide1Content;
      TextView ivTvGuide1Content = ViewBindings.findChildViewById(rootView, id);
      if (ivTvGuide1Content == null) {
        break missingId;
      }

      id = R.id.ivTvGuide2Content;
      TextView ivTvGuide2Content = ViewBindings.findChildViewById(rootView, id);
      if (ivTvGuide2Content == null) {
        break missingId;
      }

      id = R.id.ivTvGuide3Content;
      TextView ivTvGuide3Content = ViewBindings.findChildViewById(rootView, id);
      if (ivTvGuide3Content == null) {
        break missingId;
      }

      id = R.id.tvGuide1Content;
      TextView tvGuide1Content = ViewBindings.findChildViewById(rootView, id);
      if (tvGuide1Content == null) {
        break missingId;
      }

      id = R.id.tvGuide2Content;
      TextView tvGuide2Content = ViewBindings.findChildViewById(rootView, id);
      if (tvGuide2Content == null) {
        break missingId;
      }

      id = R.id.tvGuide3Content;
      TextView tvGuide3Content = ViewBindings.findChildViewById(rootView, id);
      if (tvGuide3Content == null) {
        break missingId;
      }

      id = R.id.tvGuideStep;
      TextView tvGuideStep = ViewBindings.findChildViewById(rootView, id);
      if (tvGuideStep == null) {
        break missingId;
      }

      // All eleven lookups passed; the LinearLayout cast is the last check.
      return new RichmanSixFragmentRoomGuideBinding((LinearLayout) rootView, clRoot, ivGuide1Content, ivGuide2Content, ivGuide3Content, ivTvGuide1Content, ivTvGuide2Content, ivTvGuide3Content, tvGuide1Content, tvGuide2Content, tvGuide3Content, tvGuideStep);
    }
    // For example, with clRoot through ivTvGuide3Content found but tvGuide1Content missing, id is
    // R.id.tvGuide1Content and the message ends in id/tvGuide1Content.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
