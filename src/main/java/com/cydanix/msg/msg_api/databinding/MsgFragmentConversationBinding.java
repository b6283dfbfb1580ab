package com.cydanix.msg.msg_api.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydanix.msg.msg_api.view.ConversationHeaderCardView;
import com.cydanix.msg.msg_api.view.ConversationTaskView;
import com.cydanix.msg.msg_api.view.MentorTraineeTasksView;
import com.cydanix.msg.msg_api.view.MessageInputView;
import com.cydanix.msg.msg_api.view.RelationTitleBarView;
import com.alrivio.core.uikit.view.UiKitAvatarView;
import com.alrivio.core.uikit.view.UiKitLoadingView;
import com.alrivio.core.uikit.view.UiKitSVGAImageView;
import com.alrivio.core.uikit.view.stateview.StateLinearLayout;
import com.velneto.game.match.view.ChatGameInviteConversationNotifyView;
import com.velneto.game.match.view.ChatGameInviteListView;

import app.msgapi.LayoutIds2;
import app.msgapi.ViewIds;

/**
 * Typed handles to the views of the msgFragmentConversation layout. bind either returns with every
 * field non-null or throws, so callers never need to null-check a field.
 */
public final class MsgFragmentConversationBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ChatGameInviteConversationNotifyView chatGameInviteNotifyView;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final FrameLayout contentContainer;

  @NonNull
  public final FrameLayout floatingContainer;

  @NonNull
  public final ChatGameInviteListView chatGameInviteListView;

  @NonNull
  public final FrameLayout headerContainer;

  @NonNull
  public final FrameLayout overlayContainer;

  @NonNull
  public final ConversationHeaderCardView conversationHeaderCardView;

  @NonNull
  public final ImageView backgroundImage;

  @NonNull
  public final UiKitAvatarView avatarView;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final ImageView moreImage;

  @NonNull
  public final FrameLayout bottomContainer;

  /**
   * When built by bind, this is the same object as rootView. Both fields are filled from the one
   * root.
   */
  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final LinearLayout topLayout;

  @NonNull
  public final LinearLayout tipsLayout;

  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final UiKitLoadingView loadingView;

  @NonNull
  public final MentorTraineeTasksView mentorTraineeTasksView;

  @NonNull
  public final MessageInputView messageInputView;

  @NonNull
  public final StateLinearLayout stateLinearLayout;

  @NonNull
  public final RelationTitleBarView relationTitleBarView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout inputLayout;

  @NonNull
  public final RelativeLayout panelLayout;

  @NonNull
  public final UiKitSVGAImageView svgaImageView;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final ConversationTaskView conversationTaskView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView hintText;

  @NonNull
  public final TextView tipText;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final TextView countText;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView descText;

  @NonNull
  public final TextView actionText;

  /**
   * Arguments follow field order. Nothing here checks ids or types again, so each argument must
   * already be the view found for the matching id.
   */
  public MsgFragmentConversationBinding(@NonNull RelativeLayout rootView,
      @NonNull ChatGameInviteConversationNotifyView chatGameInviteNotifyView,
      @NonNull ConstraintLayout constraintLayout, @NonNull FrameLayout contentContainer,
      @NonNull FrameLayout floatingContainer,
      @NonNull ChatGameInviteListView chatGameInviteListView, @NonNull FrameLayout headerContainer,
      @NonNull FrameLayout overlayContainer,
      @NonNull ConversationHeaderCardView conversationHeaderCardView,
      @NonNull ImageView backgroundImage,
      @NonNull UiKitAvatarView avatarView, @NonNull ImageView iconImage,
      @NonNull ImageView moreImage,
      @NonNull FrameLayout bottomContainer, @NonNull RelativeLayout rootLayout,
      @NonNull LinearLayout topLayout,
      @NonNull LinearLayout tipsLayout, @NonNull LinearLayout bottomLayout,
      @NonNull UiKitLoadingView loadingView, @NonNull MentorTraineeTasksView mentorTraineeTasksView,
      @NonNull MessageInputView messageInputView, @NonNull StateLinearLayout stateLinearLayout,
      @NonNull RelationTitleBarView relationTitleBarView, @NonNull RecyclerView recyclerView,
      @NonNull RelativeLayout inputLayout, @NonNull RelativeLayout panelLayout,
      @NonNull UiKitSVGAImageView svgaImageView,
      @NonNull SwipeRefreshLayout swipeRefreshLayout,
      @NonNull ConversationTaskView conversationTaskView, @NonNull TextView titleText,
      @NonNull TextView subtitleText, @NonNull TextView hintText, @NonNull TextView tipText,
      @NonNull TextView statusText,
      @NonNull TextView countText, @NonNull TextView nameText, @NonNull TextView descText,
      @NonNull TextView actionText) {
    this.rootView = rootView;
    this.chatGameInviteNotifyView = chatGameInviteNotifyView;
    this.constraintLayout = constraintLayout;
    this.contentContainer = contentContainer;
    this.floatingContainer = floatingContainer;
    this.chatGameInviteListView = chatGameInviteListView;
    this.headerContainer = headerContainer;
    this.overlayContainer = overlayContainer;
    this.conversationHeaderCardView = conversationHeaderCardView;
    this.backgroundImage = backgroundImage;
    this.avatarView = avatarView;
    this.iconImage = iconImage;
    this.moreImage = moreImage;
    this.bottomContainer = bottomContainer;
    this.rootLayout = rootLayout;
    this.topLayout = topLayout;
    this.tipsLayout = tipsLayout;
    this.bottomLayout = bottomLayout;
    this.loadingView = loadingView;
    this.mentorTraineeTasksView = mentorTraineeTasksView;
    this.messageInputView = messageInputView;
    this.stateLinearLayout = stateLinearLayout;
    this.relationTitleBarView = relationTitleBarView;
    this.recyclerView = recyclerView;
    this.inputLayout = inputLayout;
    this.panelLayout = panelLayout;
    this.svgaImageView = svgaImageView;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.conversationTaskView = conversationTaskView;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.hintText = hintText;
    this.tipText = tipText;
    this.statusText = statusText;
    this.countText = countText;
    this.nameText = nameText;
    this.descText = descText;
    this.actionText = actionText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * The layout is inflated with attachToParent false, so parent only supplies layout params;
   * attaching is done by addView afterwards. When attachToParent is true, parent must be non-null,
   * or addView throws a NullPointerException.
   */
  @NonNull
  public static MsgFragmentConversationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds2.msgFragmentConversation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind searches only the root's own subtree, so the result is the same whether or not the root
    // was added to parent.
    return bind(root);
  }

  /**
   * Looks up each required view under rootView in field order and throws on the first one absent.
   * findChildViewById searches the children's subtrees but never rootView itself. It returns null
   * when rootView is not a ViewGroup, so such a root is reported as missing
   * chatGameInviteNotifyView. If two children carry the same id, the first child in child order
   * wins.
   */
  @NonNull
  public static MsgFragmentConversationBinding bind(@NonNull View rootView) {
    // id is set before every lookup, so after a break it names the view that was not found. The
    // exception below depends on that order.
    int id;
    // Breaking out of this block is the only way to reach the throw; the success path returns from
    // inside it.
    missingId: {
      id = ViewIds.chatGameInviteNotifyView;
      ChatGameInviteConversationNotifyView chatGameInviteNotifyView =
          ViewBindings.findChildViewById(rootView, id);
      if (chatGameInviteNotifyView == null) {
        break missingId;
      }

      id = ViewIds.constraintLayout;
      ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = ViewIds.contentContainer;
      FrameLayout contentContainer = ViewBindings.findChildViewById(rootView, id);
      if (contentContainer == null) {
        break missingId;
      }

      id = ViewIds.floatingContainer;
      FrameLayout floatingContainer = ViewBindings.findChildViewById(rootView, id);
      if (floatingContainer == null) {
        break missingId;
      }

      id = ViewIds.chatGameInviteListView;
      ChatGameInviteListView chatGameInviteListView = ViewBindings.findChildViewById(rootView, id);
      if (chatGameInviteListView == null) {
        break missingId;
      }

      id = ViewIds.headerContainer;
      FrameLayout headerContainer = ViewBindings.findChildViewById(rootView, id);
      if (headerContainer == null) {
        break missingId;
      }

      id = ViewIds.overlayContainer;
      FrameLayout overlayContainer = ViewBindings.findChildViewById(rootView, id);
      if (overlayContainer == null) {
        break missingId;
      }

      id = ViewIds.conversationHeaderCardView;
      ConversationHeaderCardView conversationHeaderCardView =
          ViewBindings.findChildViewById(rootView, id);
      if (conversationHeaderCardView == null) {
        break missingId;
      }

      id = ViewIds.backgroundImage;
      ImageView backgroundImage = ViewBindings.findChildViewById(rootView, id);
      if (backgroundImage == null) {
        break missingId;
      }

      id = ViewIds.avatarView;
      UiKitAvatarView avatarView = ViewBindings.findChildViewById(rootView, id);
      if (avatarView == null) {
        break missingId;
      }

      id = ViewIds.iconImage;
      ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = ViewIds.moreImage;
      ImageView moreImage = ViewBindings.findChildViewById(rootView, id);
      if (moreImage == null) {
        break missingId;
      }

      id = ViewIds.bottomContainer;
      FrameLayout bottomContainer = ViewBindings.findChildViewById(rootView, id);
      if (bottomContainer == null) {
        break missingId;
      }

      // The root view itself also backs the rootLayout field.
      RelativeLayout rootLayout = (RelativeLayout) rootView;

      // Because the cast above comes after twelve lookups, a root missing one of those views is
      // reported as a missing id. A ViewGroup root that has them all but is not a RelativeLayout
      // fails at the cast with ClassCastException instead.
      id = ViewIds.topLayout;
      LinearLayout topLayout = ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }

      id = ViewIds.tipsLayout;
      LinearLayout tipsLayout = ViewBindings.findChildViewById(rootView, id);
      if (tipsLayout == null) {
        break missingId;
      }

      id = ViewIds.bottomLayout;
      LinearLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = ViewIds.loadingView;
      UiKitLoadingView loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = ViewIds.mentorTraineeTasksView;
      MentorTraineeTasksView mentorTraineeTasksView = ViewBindings.findChildViewById(rootView, id);
      if (mentorTraineeTasksView == null) {
        break missingId;
      }

      id = ViewIds.messageInputView;
      MessageInputView messageInputView = ViewBindings.findChildViewById(rootView, id);
      if (messageInputView == null) {
        break missingId;
      }

      id = ViewIds.stateLinearLayout;
      StateLinearLayout stateLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (stateLinearLayout == null) {
        break missingId;
      }

      id = ViewIds.relationTitleBarView;
      RelationTitleBarView relationTitleBarView = ViewBindings.findChildViewById(rootView, id);
      if (relationTitleBarView == null) {
        break missingId;
      }

      id = ViewIds.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = ViewIds.inputLayout;
      RelativeLayout inputLayout = ViewBindings.findChildViewById(rootView, id);
      if (inputLayout == null) {
        break missingId;
      }

      id = ViewIds.panelLayout;
      RelativeLayout panelLayout = ViewBindings.findChildViewById(rootView, id);
      if (panelLayout == null) {
        break missingId;
      }

      id = ViewIds.svgaImageView;
      UiKitSVGAImageView svgaImageView = ViewBindings.findChildViewById(rootView, id);
      if (svgaImageView == null) {
        break missingId;
      }

      id = ViewIds.swipeRefreshLayout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = ViewIds.conversationTaskView;
      ConversationTaskView conversationTaskView = ViewBindings.findChildViewById(rootView, id);
      if (conversationTaskView == null) {
        break missingId;
      }

      id = ViewIds.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = ViewIds.subtitleText;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = ViewIds.hintText;
      TextView hintText = ViewBindings.findChildViewById(rootView, id);
      if (hintText == null) {
        break missingId;
      }

      id = ViewIds.tipText;
      TextView tipText = ViewBindings.findChildViewById(rootView, id);
      if (tipText == null) {
        break missingId;
      }

      id = ViewIds.statusText;
      TextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      id = ViewIds.countText;
      TextView countText = ViewBindings.findChildViewById(rootView, id);
      if (countText == null) {
        break missingId;
      }

      id = ViewIds.nameText;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = ViewIds.descText;
      TextView descText = ViewBindings.findChildViewById(rootView, id);
      if (descText == null) {
        break missingId;
      }

      id = ViewIds.actionText;
      TextView actionText = ViewBindings.findChildViewById(rootView, id);
      if (actionText == null) {
        break missingId;
      }

      // rootLayout is passed twice, filling both the rootView and rootLayout parameters with the
      // same root.
      return new MsgFragmentConversationBinding(rootLayout, chatGameInviteNotifyView,
          constraintLayout, contentContainer, floatingContainer, chatGameInviteListView,
          headerContainer, overlayContainer, conversationHeaderCardView, backgroundImage,
          avatarView, iconImage, moreImage, bottomContainer, rootLayout, topLayout, tipsLayout,
          bottomLayout, loadingView, mentorTraineeTasksView, messageInputView, stateLinearLayout,
          relationTitleBarView, recyclerView, inputLayout, panelLayout, svgaImageView,
          swipeRefreshLayout, conversationTaskView, titleText, subtitleText, hintText, tipText,
          statusText, countText, nameText, descText, actionText);
    }
    // Reached only through a break. getResourceName returns the full name in the form
    // package:type/entry, and it throws Resources.NotFoundException if the id has no resource
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked exception, so callers of bind and inflate are not forced to catch it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
