package com.cydanix.msg.msg_api.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alrivio.core.uikit.view.UiKitRefreshLayout;
import com.alrivio.core.uikit.view.UiKitTitleBar;

import app.msgapi.LayoutIds2;
import app.msgapi.ViewIds;

/**
 * Typed handles to the views of the msgFragmentGamePraiseList layout. Every field is non-null once
 * bind returns.
 */
public final class MsgFragmentGamePraiseListBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final UiKitRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final UiKitTitleBar titleBar;

  @NonNull
  public final TextView noticeText;

  public MsgFragmentGamePraiseListBinding(@NonNull RelativeLayout rootView,
      @NonNull UiKitRefreshLayout refreshLayout, @NonNull RecyclerView recyclerView,
      @NonNull UiKitTitleBar titleBar,
      @NonNull TextView noticeText) {
    this.rootView = rootView;
    this.refreshLayout = refreshLayout;
    this.recyclerView = recyclerView;
    this.titleBar = titleBar;
    this.noticeText = noticeText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * parent only supplies layout params; attaching is done by addView. parent must be non-null when
   * attachToParent is true.
   */
  @NonNull
  public static MsgFragmentGamePraiseListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds2.msgFragmentGamePraiseList, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MsgFragmentGamePraiseListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Looked up by praiseRefreshLayout, not refreshLayout; the field name does not follow the
      // id.
      id = ViewIds.praiseRefreshLayout;
      UiKitRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = ViewIds.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = ViewIds.titleBar;
      UiKitTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = ViewIds.noticeText;
      TextView noticeText = ViewBindings.findChildViewById(rootView, id);
      if (noticeText == null) {
        break missingId;
      }

      // The cast is reached only after all four views are found. A ViewGroup root of another type
      // therefore fails with ClassCastException, not a missing-id error.
      return new MsgFragmentGamePraiseListBinding((RelativeLayout) rootView, refreshLayout,
          recyclerView, titleBar, noticeText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
