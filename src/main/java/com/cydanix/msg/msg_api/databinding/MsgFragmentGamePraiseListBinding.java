/*
 * Gives typed access to the game praise list screen's title bar, refresh layout, recycler view and
 * one text view. The single-argument inflate delegates with a null parent, and the three-argument
 * one inflates and optionally attaches. Both end in bind, which fails with a named
 * NullPointerException on the first view it cannot find.
 */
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
import com.cydanix.R;

/**
 * Binds R.layout.msg_fragment_game_praise_list: each field is a view of that layout, looked up by id once in bind.
 */
public final class MsgFragmentGamePraiseListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final UiKitTitleBar titleBar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final UiKitRefreshLayout refreshLayout;

  @NonNull
  public final TextView titleText;

  private MsgFragmentGamePraiseListBinding(@NonNull RelativeLayout rootView, @NonNull UiKitTitleBar titleBar, @NonNull RecyclerView recyclerView, @NonNull UiKitRefreshLayout refreshLayout, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.titleBar = titleBar;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MsgFragmentGamePraiseListBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root is neither attached nor given container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MsgFragmentGamePraiseListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach; with attachToParent true the parent must be non-null or
    // addView throws.
    View root = inflater.inflate(R.layout.msg_fragment_game_praise_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MsgFragmentGamePraiseListBinding bind(@NonNull View rootView) {
    // The id of the view being looked up; the first one not found is named in the exception.
    int id;
    missingId: {
      id = R.id.titleBar;
      UiKitTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The refreshLayout field comes from the view with id praiseRefreshLayout.
      id = R.id.praiseRefreshLayout;
      UiKitRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      // The titleText field is filled from the view whose id is noticeText, so the layout must
      // keep that id for this lookup to succeed.
      id = R.id.noticeText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The cast requires a RelativeLayout root, and the binding is built only after all four
      // lookups succeed.
      return new MsgFragmentGamePraiseListBinding((RelativeLayout) rootView, titleBar, recyclerView, refreshLayout, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

