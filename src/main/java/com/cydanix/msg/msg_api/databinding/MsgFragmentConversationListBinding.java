/*
 * Wraps the view tree of the conversation list layout, whose layout and view ids come from
 * LayoutIds2 and ViewIds rather than R, and gives typed access to its search row, banner, refresh
 * and list views. inflate creates the tree and hands its root to bind. bind looks up each view
 * under that root in order and either builds the binding or throws, naming the first absent id.
 * Here the constructor and the rootView field are public, and only the three-argument inflate is
 * offered.
 */
package com.cydanix.msg.msg_api.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydanix.ads.view.ConversationListBannerView;
import com.alrivio.core.uikit.view.UiKitLoadingView;
import com.alrivio.core.uikit.view.UiKitRefreshLayout;
import com.alrivio.core.uikit.view.stateview.StateLinearLayout;

import app.msgapi.LayoutIds2;
import app.msgapi.ViewIds;

public final class MsgFragmentConversationListBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ConversationListBannerView bannerView;

  @NonNull
  public final ImageView searchImage;

  @NonNull
  public final EditText searchEdit;

  @NonNull
  public final LinearLayout searchLayout;

  @NonNull
  public final UiKitLoadingView loadingView;

  @NonNull
  public final UiKitRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final StateLinearLayout stateLayout;

  @NonNull
  public final TextView noticeText;

  public MsgFragmentConversationListBinding(@NonNull RelativeLayout rootView,
      @NonNull ConversationListBannerView bannerView, @NonNull ImageView searchImage,
      @NonNull EditText searchEdit,
      @NonNull LinearLayout searchLayout, @NonNull UiKitLoadingView loadingView,
      @NonNull UiKitRefreshLayout refreshLayout,
      @NonNull RecyclerView recyclerView, @NonNull StateLinearLayout stateLayout,
      @NonNull TextView noticeText) {
    this.rootView = rootView;
    this.bannerView = bannerView;
    this.searchImage = searchImage;
    this.searchEdit = searchEdit;
    this.searchLayout = searchLayout;
    this.loadingView = loadingView;
    this.refreshLayout = refreshLayout;
    this.recyclerView = recyclerView;
    this.stateLayout = stateLayout;
    this.noticeText = noticeText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MsgFragmentConversationListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so the parent only supplies layout params; when
    // attachToParent is true the parent must be non-null for the addView call below.
    View root = inflater.inflate(LayoutIds2.msgFragmentConversationList, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MsgFragmentConversationListBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labeled block with id still set to the missing view,
    // so the exception below names exactly that view.
    missingId: {
      id = ViewIds.bannerView;
      ConversationListBannerView bannerView = ViewBindings.findChildViewById(rootView, id);
      if (bannerView == null) {
        break missingId;
      }

      id = ViewIds.searchImage;
      ImageView searchImage = ViewBindings.findChildViewById(rootView, id);
      if (searchImage == null) {
        break missingId;
      }

      id = ViewIds.searchEdit;
      EditText searchEdit = ViewBindings.findChildViewById(rootView, id);
      if (searchEdit == null) {
        break missingId;
      }

      id = ViewIds.searchLayout;
      LinearLayout searchLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchLayout == null) {
        break missingId;
      }

      id = ViewIds.loadingView;
      UiKitLoadingView loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = ViewIds.refreshLayout;
      UiKitRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = ViewIds.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The stateLayout field is filled from the view whose id is listStateLayout, so the layout
      // must use that id, not one matching the field name.
      id = ViewIds.listStateLayout;
      StateLinearLayout stateLayout = ViewBindings.findChildViewById(rootView, id);
      if (stateLayout == null) {
        break missingId;
      }

      id = ViewIds.noticeText;
      TextView noticeText = ViewBindings.findChildViewById(rootView, id);
      if (noticeText == null) {
        break missingId;
      }

      // The cast requires the layout root to be a RelativeLayout, otherwise ClassCastException is
      // thrown instead of the missing-view exception.
      return new MsgFragmentConversationListBinding((RelativeLayout) rootView, bannerView,
          searchImage, searchEdit, searchLayout, loadingView, refreshLayout, recyclerView,
          stateLayout, noticeText);
    }
    // getResourceName resolves the id to its resource name for the message; this exception is the
    // only failure signal, and nothing is returned.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
