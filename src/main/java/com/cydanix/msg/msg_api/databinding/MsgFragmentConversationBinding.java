/*
 * Wraps the view tree inflated from R.layout.msg_fragment_conversation so callers reach the
 * conversation screen's views through typed final fields instead of repeated id lookups. Both
 * inflate overloads end in bind. bind finds each child by id under the given root. It stops at the
 * first absent child with a NullPointerException that names it; otherwise it hands every view to
 * the private constructor. The fields are set once and never reassigned, so a binding stays tied
 * to the one view tree it was built from.
 */
package com.cydanix.msg.msg_api.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.alrivio.core.uikit.view.UiKitLoadingView;
import com.cydanix.R;
import com.cydanix.msg.msg_api.view.ConversationHeaderCardView;
import com.cydanix.msg.msg_api.view.ConversationTaskView;
import com.cydanix.msg.msg_api.view.MentorTraineeTasksView;
import com.cydanix.msg.msg_api.view.MessageInputView;
import com.cydanix.msg.msg_api.view.RelationTitleBarView;
import com.velneto.game.match.view.ChatGameInviteConversationNotifyView;
import com.velneto.game.match.view.ChatGameInviteListView;

public final class MsgFragmentConversationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelationTitleBarView titleBar;

  @NonNull
  public final LinearLayout emptyPanel;

  @NonNull
  public final TextView tipText;

  @NonNull
  public final ImageView topIconRight;

  @NonNull
  public final ImageView topIconLeft;

  @NonNull
  public final TextView tvIntimacy;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final TextView hintText;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final LinearLayout llAgreePlaymate;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ConversationHeaderCardView headerCard;

  @NonNull
  public final ConversationTaskView taskView;

  @NonNull
  public final MentorTraineeTasksView mentorTasks;

  @NonNull
  public final ChatGameInviteListView gameInviteListView;

  @NonNull
  public final FrameLayout contentRoot;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ChatGameInviteConversationNotifyView gameInviteNotifyView;

  @NonNull
  public final LinearLayout errorPanel;

  @NonNull
  public final ImageView bottomIcon;

  @NonNull
  public final UiKitLoadingView loadingView;

  @NonNull
  public final MessageInputView inputView;

  /**
   * Private, so instances come only from bind, which has already checked that every argument is
   * non-null; the constructor itself does no checks and just stores the references.
   */
  private MsgFragmentConversationBinding(@NonNull LinearLayout rootView, @NonNull RelationTitleBarView titleBar, @NonNull LinearLayout emptyPanel, @NonNull TextView tipText, @NonNull ImageView topIconRight, @NonNull ImageView topIconLeft, @NonNull TextView tvIntimacy, @NonNull TextView timeText, @NonNull TextView hintText, @NonNull TextView nameText, @NonNull LinearLayout llAgreePlaymate, @NonNull TextView titleText, @NonNull ConversationHeaderCardView headerCard, @NonNull ConversationTaskView taskView, @NonNull MentorTraineeTasksView mentorTasks, @NonNull ChatGameInviteListView gameInviteListView, @NonNull FrameLayout contentRoot, @NonNull LinearLayout contentLayout, @NonNull SwipeRefreshLayout swipeRefresh, @NonNull RecyclerView recyclerView, @NonNull ChatGameInviteConversationNotifyView gameInviteNotifyView, @NonNull LinearLayout errorPanel, @NonNull ImageView bottomIcon, @NonNull UiKitLoadingView loadingView, @NonNull MessageInputView inputView) {
    this.rootView = rootView;
    this.titleBar = titleBar;
    this.emptyPanel = emptyPanel;
    this.tipText = tipText;
    this.topIconRight = topIconRight;
    this.topIconLeft = topIconLeft;
    this.tvIntimacy = tvIntimacy;
    this.timeText = timeText;
    this.hintText = hintText;
    this.nameText = nameText;
    this.llAgreePlaymate = llAgreePlaymate;
    this.titleText = titleText;
    this.headerCard = headerCard;
    this.taskView = taskView;
    this.mentorTasks = mentorTasks;
    this.gameInviteListView = gameInviteListView;
    this.contentRoot = contentRoot;
    this.contentLayout = contentLayout;
    this.swipeRefresh = swipeRefresh;
    this.recyclerView = recyclerView;
    this.gameInviteNotifyView = gameInviteNotifyView;
    this.errorPanel = errorPanel;
    this.bottomIcon = bottomIcon;
    this.loadingView = loadingView;
    this.inputView = inputView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MsgFragmentConversationBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and is not
    // attached; the caller must add getRoot to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MsgFragmentConversationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false to the inflater even when attaching, so the parent only supplies matching
    // layout params and the explicit addView below does the attaching; this keeps bind working on
    // the inflated root, not on the parent that an attaching inflate would return.
    View root = inflater.inflate(R.layout.msg_fragment_conversation, parent, false);
    // With attachToParent true the parent must be non-null, otherwise the addView call throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MsgFragmentConversationBinding bind(@NonNull View rootView) {
    // After a break this still holds the id of the view that was not found, which is what the
    // error message reports.
    int id;
    // Labeled block used as a forward jump: any failed lookup breaks out to the error path below,
    // and only a full run of successful lookups reaches the return inside it.
    missingId: {
      id = R.id.titleBar;
      // Lookups run in field order, so when several views are missing only the first in this
      // sequence is reported; for example, with tipText and inputView both absent the exception
      // names tipText.
      RelationTitleBarView titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.emptyPanel;
      LinearLayout emptyPanel = ViewBindings.findChildViewById(rootView, id);
      if (emptyPanel == null) {
        break missingId;
      }

      id = R.id.tipText;
      TextView tipText = ViewBindings.findChildViewById(rootView, id);
      if (tipText == null) {
        break missingId;
      }

      id = R.id.topIconRight;
      ImageView topIconRight = ViewBindings.findChildViewById(rootView, id);
      if (topIconRight == null) {
        break missingId;
      }

      id = R.id.topIconLeft;
      ImageView topIconLeft = ViewBindings.findChildViewById(rootView, id);
      if (topIconLeft == null) {
        break missingId;
      }

      id = R.id.tvIntimacy;
      TextView tvIntimacy = ViewBindings.findChildViewById(rootView, id);
      if (tvIntimacy == null) {
        break missingId;
      }

      id = R.id.timeText;
      TextView timeText = ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      id = R.id.hintText;
      TextView hintText = ViewBindings.findChildViewById(rootView, id);
      if (hintText == null) {
        break missingId;
      }

      id = R.id.nameText;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.llAgreePlaymate;
      LinearLayout llAgreePlaymate = ViewBindings.findChildViewById(rootView, id);
      if (llAgreePlaymate == null) {
        break missingId;
      }

      id = R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.headerCard;
      ConversationHeaderCardView headerCard = ViewBindings.findChildViewById(rootView, id);
      if (headerCard == null) {
        break missingId;
      }

      id = R.id.taskView;
      ConversationTaskView taskView = ViewBindings.findChildViewById(rootView, id);
      if (taskView == null) {
        break missingId;
      }

      id = R.id.mentorTasks;
      MentorTraineeTasksView mentorTasks = ViewBindings.findChildViewById(rootView, id);
      if (mentorTasks == null) {
        break missingId;
      }

      id = R.id.gameInviteListView;
      ChatGameInviteListView gameInviteListView = ViewBindings.findChildViewById(rootView, id);
      if (gameInviteListView == null) {
        break missingId;
      }

      id = R.id.contentRoot;
      FrameLayout contentRoot = ViewBindings.findChildViewById(rootView, id);
      if (contentRoot == null) {
        break missingId;
      }

      id = R.id.contentLayout;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.swipeRefresh;
      SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.gameInviteNotifyView;
      ChatGameInviteConversationNotifyView gameInviteNotifyView = ViewBindings.findChildViewById(rootView, id);
      if (gameInviteNotifyView == null) {
        break missingId;
      }

      id = R.id.errorPanel;
      LinearLayout errorPanel = ViewBindings.findChildViewById(rootView, id);
      if (errorPanel == null) {
        break missingId;
      }

      id = R.id.bottomIcon;
      ImageView bottomIcon = ViewBindings.findChildViewById(rootView, id);
      if (bottomIcon == null) {
        break missingId;
      }

      id = R.id.loadingView;
      UiKitLoadingView loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.inputView;
      MessageInputView inputView = ViewBindings.findChildViewById(rootView, id);
      if (inputView == null) {
        break missingId;
      }

      // The cast assumes the layout's root element is a LinearLayout; any other root type makes
      // this throw ClassCastException rather than the missing-view exception.
      return new MsgFragmentConversationBinding((LinearLayout) rootView, titleBar, emptyPanel, tipText, topIconRight, topIconLeft, tvIntimacy, timeText, hintText, nameText, llAgreePlaymate, titleText, headerCard, taskView, mentorTasks, gameInviteListView, contentRoot, contentLayout, swipeRefresh, recyclerView, gameInviteNotifyView, errorPanel, bottomIcon, loadingView, inputView);
    }
    // getResourceName turns the numeric id into its full resource name (package, type and entry),
    // so the message identifies the view by name, not by number.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers see the same exception type as a null dereference; nothing is returned on this path
    // and no partial binding is created.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
