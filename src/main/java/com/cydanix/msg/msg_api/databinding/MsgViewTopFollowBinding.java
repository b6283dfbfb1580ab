/*
 * Wraps an already inflated follow banner view tree, exposing each child view as a final field
 * plus one nested binding for the message push section. bind first finds the push section's root
 * by id and hands it to MsgViewTopFollowMessagePushBinding.bind, which looks up that section's own
 * children. It then finds the remaining banner views and custom top views one by one. The outer
 * root is cast to RelativeLayout only in the return statement, after every lookup has passed. Any
 * missing view ends the call with an exception naming its id.
 */
package com.cydanix.msg.msg_api.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydanix.msg.msg_api.view.TopBossLingView;
import com.cydanix.msg.msg_api.view.TopCpMatchRoomView;
import com.cydanix.msg.msg_api.view.TopFloatApplyJoinFamilyView;
import com.cydanix.msg.msg_api.view.TopFollowMeView;
import com.cydanix.msg.msg_api.view.TopNotifyEncounterView;
import com.cydanix.msg.msg_api.view.TopRecomCpRoomView;

import app.msgapi.ViewIds;

public final class MsgViewTopFollowBinding implements ViewBinding {
  /**
   * The view passed to bind, cast to RelativeLayout; getRoot returns this same object.
   */
  @NonNull
  public final RelativeLayout rootView;

  /**
   * A whole nested binding rather than a view. Its root is the child found under
   * ViewIds.messagePush, and its own fields give access to that section's views.
   */
  @NonNull
  public final MsgViewTopFollowMessagePushBinding messagePush;

  @NonNull
  public final ImageView topFollowBossBg;

  @NonNull
  public final TextView topFollowBossName;

  @NonNull
  public final RelativeLayout topFollowCardCover;

  @NonNull
  public final TextView topFollowCardName;

  @NonNull
  public final ImageView topFollowTopCover;

  @NonNull
  public final TextView topFollowTextCard;

  @NonNull
  public final RelativeLayout topFollowEncounterBg;

  @NonNull
  public final TextView topFollowEncounterNum;

  @NonNull
  public final TextView topFollowFollowName;

  @NonNull
  public final TextView topFollowFollowText;

  /**
   * This and the five fields below hold custom view classes. The lookup in bind yields them
   * through an implicit cast, so the layout must declare a view of that class, or a subclass,
   * under each id.
   */
  @NonNull
  public final TopFloatApplyJoinFamilyView topShowJoinFamily;

  @NonNull
  public final TopCpMatchRoomView topShowCpMatch;

  @NonNull
  public final TopFollowMeView topShowFollowMe;

  @NonNull
  public final TopBossLingView topShowBossLing;

  @NonNull
  public final TopNotifyEncounterView topShowNotifyEncounter;

  @NonNull
  public final TopRecomCpRoomView topShowRecomCp;

  /**
   * Stores each argument as given without checks; only bind guarantees they are all present.
   */
  public MsgViewTopFollowBinding(@NonNull RelativeLayout rootView,
      @NonNull MsgViewTopFollowMessagePushBinding messagePush,
      @NonNull ImageView topFollowBossBg, @NonNull TextView topFollowBossName,
      @NonNull RelativeLayout topFollowCardCover, @NonNull TextView topFollowCardName,
      @NonNull ImageView topFollowTopCover, @NonNull TextView topFollowTextCard,
      @NonNull RelativeLayout topFollowEncounterBg, @NonNull TextView topFollowEncounterNum,
      @NonNull TextView topFollowFollowName, @NonNull TextView topFollowFollowText,
      @NonNull TopFloatApplyJoinFamilyView topShowJoinFamily,
      @NonNull TopCpMatchRoomView topShowCpMatch, @NonNull TopFollowMeView topShowFollowMe,
      @NonNull TopBossLingView topShowBossLing,
      @NonNull TopNotifyEncounterView topShowNotifyEncounter,
      @NonNull TopRecomCpRoomView topShowRecomCp) {
    this.rootView = rootView;
    this.messagePush = messagePush;
    this.topFollowBossBg = topFollowBossBg;
    this.topFollowBossName = topFollowBossName;
    this.topFollowCardCover = topFollowCardCover;
    this.topFollowCardName = topFollowCardName;
    this.topFollowTopCover = topFollowTopCover;
    this.topFollowTextCard = topFollowTextCard;
    this.topFollowEncounterBg = topFollowEncounterBg;
    this.topFollowEncounterNum = topFollowEncounterNum;
    this.topFollowFollowName = topFollowFollowName;
    this.topFollowFollowText = topFollowFollowText;
    this.topShowJoinFamily = topShowJoinFamily;
    this.topShowCpMatch = topShowCpMatch;
    this.topShowFollowMe = topShowFollowMe;
    this.topShowBossLing = topShowBossLing;
    this.topShowNotifyEncounter = topShowNotifyEncounter;
    this.topShowRecomCp = topShowRecomCp;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * The messagePush lookup runs first, so a caller sees a missing push section, or a failure
   * inside its nested bind, before any later missing view.
   */
  @NonNull
  public static MsgViewTopFollowBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = ViewIds.messagePush;
      // Held as a plain View because the nested binding does its own cast and lookups on it.
      View messagePushView = ViewBindings.findChildViewById(rootView, id);
      if (messagePushView == null) {
        break missingId;
      }
      // Runs the nested binding's own checks. A missing inner child throws from inside that call
      // with the inner id in its message, and a push root that is not a FrameLayout throws
      // ClassCastException there. Neither case reaches the throw below.
      MsgViewTopFollowMessagePushBinding messagePush =
          MsgViewTopFollowMessagePushBinding.bind(messagePushView);

      id = ViewIds.topFollowBossBg;
      ImageView topFollowBossBg = ViewBindings.findChildViewById(rootView, id);
      if (topFollowBossBg == null) {
        break missingId;
      }

      id = ViewIds.topFollowBossName;
      TextView topFollowBossName = ViewBindings.findChildViewById(rootView, id);
      if (topFollowBossName == null) {
        break missingId;
      }

      id = ViewIds.topFollowCardCover;
      RelativeLayout topFollowCardCover = ViewBindings.findChildViewById(rootView, id);
      if (topFollowCardCover == null) {
        break missingId;
      }

      id = ViewIds.topFollowCardName;
      TextView topFollowCardName = ViewBindings.findChildViewById(rootView, id);
      if (topFollowCardName == null) {
        break missingId;
      }

      id = ViewIds.topFollowTopCover;
      ImageView topFollowTopCover = ViewBindings.findChildViewById(rootView, id);
      if (topFollowTopCover == null) {
        break missingId;
      }

      id = ViewIds.topFollowTextCard;
      TextView topFollowTextCard = ViewBindings.findChildViewById(rootView, id);
      if (topFollowTextCard == null) {
        break missingId;
      }

      id = ViewIds.topFollowEncounterBg;
      RelativeLayout topFollowEncounterBg = ViewBindings.findChildViewById(rootView, id);
      if (topFollowEncounterBg == null) {
        break missingId;
      }

      id = ViewIds.topFollowEncounterNum;
      TextView topFollowEncounterNum = ViewBindings.findChildViewById(rootView, id);
      if (topFollowEncounterNum == null) {
        break missingId;
      }

      id = ViewIds.topFollowFollowName;
      TextView topFollowFollowName = ViewBindings.findChildViewById(rootView, id);
      if (topFollowFollowName == null) {
        break missingId;
      }

      id = ViewIds.topFollowFollowText;
      TextView topFollowFollowText = ViewBindings.findChildViewById(rootView, id);
      if (topFollowFollowText == null) {
        break missingId;
      }

      id = ViewIds.topShowJoinFamily;
      TopFloatApplyJoinFamilyView topShowJoinFamily = ViewBindings.findChildViewById(rootView, id);
      if (topShowJoinFamily == null) {
        break missingId;
      }

      id = ViewIds.topShowCpMatch;
      TopCpMatchRoomView topShowCpMatch = ViewBindings.findChildViewById(rootView, id);
      if (topShowCpMatch == null) {
        break missingId;
      }

      id = ViewIds.topShowFollowMe;
      TopFollowMeView topShowFollowMe = ViewBindings.findChildViewById(rootView, id);
      if (topShowFollowMe == null) {
        break missingId;
      }

      id = ViewIds.topShowBossLing;
      TopBossLingView topShowBossLing = ViewBindings.findChildViewById(rootView, id);
      if (topShowBossLing == null) {
        break missingId;
      }

      id = ViewIds.topShowNotifyEncounter;
      TopNotifyEncounterView topShowNotifyEncounter = ViewBindings.findChildViewById(rootView, id);
      if (topShowNotifyEncounter == null) {
        break missingId;
      }

      id = ViewIds.topShowRecomCp;
      TopRecomCpRoomView topShowRecomCp = ViewBindings.findChildViewById(rootView, id);
      if (topShowRecomCp == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only here. With a root of another class, every missing
      // child is still reported first, and the ClassCastException comes only once all lookups
      // succeed.
      return new MsgViewTopFollowBinding((RelativeLayout) rootView, messagePush, topFollowBossBg,
          topFollowBossName, topFollowCardCover, topFollowCardName, topFollowTopCover,
          topFollowTextCard, topFollowEncounterBg, topFollowEncounterNum, topFollowFollowName,
          topFollowFollowText, topShowJoinFamily, topShowCpMatch, topShowFollowMe, topShowBossLing,
          topShowNotifyEncounter, topShowRecomCp);
    }
    // id is the last value assigned before the break. getResourceName expands it into its full
    // resource name, and throws Resources.NotFoundException if these resources do not know it.
    String missingId = rootView.getResources().getResourceName(id);
    // Uses the same exception type and message prefix as the other bindings here, so a caller can
    // treat every missing-view failure alike.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
