/*
 * View binding for the moment-publish screen's layout. The inflate overloads inflate
 * moment_fragment_publish_moment and pass its root to bind. bind looks up ten required views in a
 * fixed order and hands them, with the root cast to FrameLayout, to the private constructor. The
 * fields never change after that, and getRoot returns that FrameLayout.
 */
package com.alrivio.business.moment.publish.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.alrivio.core.uikit.view.UiKitLoadingView;
import com.cydanix.R;
import java.lang.NullPointerException;
import java.lang.Override;
import java.lang.String;

/**
 * Binds R.layout.moment_fragment_publish_moment (the "/moment/publish" page): each field is a view of that layout, looked up by id once in bind.
 */
public final class MomentFragmentPublishMomentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;
  @NonNull
  public final ImageView ivBack;
  @NonNull
  public final FrameLayout publishLayout;
  @NonNull
  public final TextView publishButton;
  @NonNull
  public final EditText etContent;

  @NonNull
  public final TextView tvAtFriends;

  @NonNull
  public final TextView tvTopic;
  @NonNull
  public final RecyclerView rvSelectedMedia;
  @NonNull
  public final ImageView ivAddMedia;
  @NonNull
  public final FrameLayout publishPickerContainer;
  @NonNull
  public final UiKitLoadingView loadingView;
  /**
   * Private: instances come only from bind, which checks each view for null, so every field is
   * non-null once the constructor has run.
   */
  private MomentFragmentPublishMomentBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivBack, @NonNull FrameLayout publishLayout, @NonNull TextView publishButton, @NonNull EditText etContent, @NonNull TextView tvAtFriends, @NonNull TextView tvTopic, @NonNull RecyclerView rvSelectedMedia, @NonNull ImageView ivAddMedia, @NonNull FrameLayout publishPickerContainer, @NonNull UiKitLoadingView loadingView) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.publishLayout = publishLayout;
    this.publishButton = publishButton;
    this.etContent = etContent;
    this.tvAtFriends = tvAtFriends;
    this.tvTopic = tvTopic;
    this.rvSelectedMedia = rvSelectedMedia;
    this.ivAddMedia = ivAddMedia;
    this.publishPickerContainer = publishPickerContainer;
    this.loadingView = loadingView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * No parent: the root gets no LayoutParams from the XML and stays detached until the caller adds
   * it.
   */
  @NonNull
  public static MomentFragmentPublishMomentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MomentFragmentPublishMomentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so the inflater uses parent only for LayoutParams; attaching happens in the
    // addView below, which throws NullPointerException for a null parent with attachToParent true.
    View root = inflater.inflate(R.layout.moment_fragment_publish_moment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MomentFragmentPublishMomentBinding bind(@NonNull View rootView) {
    // The id of the view being looked up; the first one not found is named in the exception.
    int id;
    // Lookups run in field order, and each sets id first, so a break leaves id on the view that
    // was missing. For example, if tvTopic and loadingView are both absent, the search stops at
    // tvTopic and the message names it.
    missingId: {
      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.publishLayout;
      FrameLayout publishLayout = ViewBindings.findChildViewById(rootView, id);
      if (publishLayout == null) {
        break missingId;
      }

      id = R.id.publishButton;
      TextView publishButton = ViewBindings.findChildViewById(rootView, id);
      if (publishButton == null) {
        break missingId;
      }

      id = R.id.etContent;
      EditText etContent = ViewBindings.findChildViewById(rootView, id);
      if (etContent == null) {
        break missingId;
      }

      id = R.id.tvAtFriends;
      TextView tvAtFriends = ViewBindings.findChildViewById(rootView, id);
      if (tvAtFriends == null) {
        break missingId;
      }

      id = R.id.tvTopic;
      TextView tvTopic = ViewBindings.findChildViewById(rootView, id);
      if (tvTopic == null) {
        break missingId;
      }

      id = R.id.rvSelectedMedia;
      // The RecyclerView gets no adapter or layout manager here; the caller must supply them
      // before it shows items.
      RecyclerView rvSelectedMedia = ViewBindings.findChildViewById(rootView, id);
      if (rvSelectedMedia == null) {
        break missingId;
      }

      id = R.id.ivAddMedia;
      ImageView ivAddMedia = ViewBindings.findChildViewById(rootView, id);
      if (ivAddMedia == null) {
        break missingId;
      }

      id = R.id.publishPickerContainer;
      FrameLayout publishPickerContainer = ViewBindings.findChildViewById(rootView, id);
      if (publishPickerContainer == null) {
        break missingId;
      }

      id = R.id.loadingView;
      // The target type comes from the local variable, so a view of another type under this id
      // fails with ClassCastException at this assignment.
      UiKitLoadingView loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      // A root of any type other than FrameLayout throws ClassCastException here.
      return new MomentFragmentPublishMomentBinding((FrameLayout) rootView, ivBack, publishLayout, publishButton, etContent, tvAtFriends, tvTopic, rvSelectedMedia, ivAddMedia, publishPickerContainer, loadingView);
    }
    // getResourceName gives the package:type/entry name; for ivBack, for example, the name ends in
    // id/ivBack.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
