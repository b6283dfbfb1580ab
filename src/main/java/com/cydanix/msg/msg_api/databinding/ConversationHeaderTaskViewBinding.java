package com.cydanix.msg.msg_api.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.msgapi.LayoutIds2;
import app.msgapi.ViewIds;

/**
 * Binding for the task header. myL is the ConstraintLayout root itself, not a child, so it is
 * always the same object as rootView.
 */
public final class ConversationHeaderTaskViewBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivHeaderBg;

  @NonNull
  public final ImageView ivHeaderTag;

  @NonNull
  public final ConstraintLayout myL;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvEnergy;

  @NonNull
  public final TextView tvRemainTimes;

  @NonNull
  public final TextView tvTaskName;

  @NonNull
  public final TextView tvTitle;

  public ConversationHeaderTaskViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivHeaderBg, @NonNull ImageView ivHeaderTag, @NonNull ConstraintLayout myL,
      @NonNull TextView tvDesc, @NonNull TextView tvEnergy, @NonNull TextView tvRemainTimes,
      @NonNull TextView tvTaskName, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivHeaderBg = ivHeaderBg;
    this.ivHeaderTag = ivHeaderTag;
    this.myL = myL;
    this.tvDesc = tvDesc;
    this.tvEnergy = tvEnergy;
    this.tvRemainTimes = tvRemainTimes;
    this.tvTaskName = tvTaskName;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConversationHeaderTaskViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching and adds the view to parent only afterwards, so parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(LayoutIds2.conversationHeaderTaskView, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConversationHeaderTaskViewBinding bind(@NonNull View rootView) {
    // Lookups run in field order. The first null stops the chain, and its resource name is
    // reported in the NullPointerException.
    int id;
    missingId: {
      id = ViewIds.ivHeaderBg;
      ImageView ivHeaderBg = ViewBindings.findChildViewById(rootView, id);
      if (ivHeaderBg == null) {
        break missingId;
      }

      id = ViewIds.ivHeaderTag;
      ImageView ivHeaderTag = ViewBindings.findChildViewById(rootView, id);
      if (ivHeaderTag == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails here with ClassCastException, but only after
      // ivHeaderBg and ivHeaderTag were found.
      ConstraintLayout myL = (ConstraintLayout) rootView;

      id = ViewIds.tvDesc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = ViewIds.tvEnergy;
      TextView tvEnergy = ViewBindings.findChildViewById(rootView, id);
      if (tvEnergy == null) {
        break missingId;
      }

      id = ViewIds.tvRemainTimes;
      TextView tvRemainTimes = ViewBindings.findChildViewById(rootView, id);
      if (tvRemainTimes == null) {
        break missingId;
      }

      id = ViewIds.tvTaskName;
      TextView tvTaskName = ViewBindings.findChildViewById(rootView, id);
      if (tvTaskName == null) {
        break missingId;
      }

      id = ViewIds.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // tvDesc through tvTitle are all TextViews, so swapping arguments still compiles and quietly
      // binds the wrong views.
      return new ConversationHeaderTaskViewBinding((ConstraintLayout) rootView, ivHeaderBg,
          ivHeaderTag, myL, tvDesc, tvEnergy, tvRemainTimes, tvTaskName, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
