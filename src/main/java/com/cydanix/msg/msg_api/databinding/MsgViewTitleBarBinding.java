/*
 * Wraps an already inflated title bar view tree in one object whose final fields hold its child
 * views, so callers reach them without doing their own lookups. The static bind method looks up
 * each child by id under the given root, casts the root itself to RelativeLayout, and only then
 * calls the constructor. The first lookup that finds nothing ends the call with an exception
 * naming that id. After bind returns, every field is set and fixed, and getRoot hands back the
 * same root view that was passed in. Nothing here inflates layouts or changes the views.
 */
package com.cydanix.msg.msg_api.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.cydanix.R;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alrivio.core.uikit.view.stateview.StateLinearLayout;
import com.alrivio.core.uikit.view.stateview.StateTextView;

import app.msgapi.ViewIds;

public final class MsgViewTitleBarBinding implements ViewBinding {
  /**
   * This is the root given to bind, cast to RelativeLayout. The constructor receives the same
   * object for this field and for titleBar, so both refer to one view.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView actionBack;

  @NonNull
  public final StateLinearLayout actionLayout;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ImageView titleCloseCall;

  @NonNull
  public final ImageView titleHide;

  @NonNull
  public final ImageView titleMore;

  @NonNull
  public final LinearLayout titleCover;

  @NonNull
  public final LinearLayout titleNameLayout;

  /**
   * This field is not looked up by id. bind fills it with the root itself, so setting visibility
   * or padding through it changes rootView as well.
   */
  @NonNull
  public final RelativeLayout titleBar;

  @NonNull
  public final ImageView titleIcon;

  @NonNull
  public final LinearLayout titleRightLayout;

  @NonNull
  public final TextView titleNameText;

  @NonNull
  public final StateTextView titleNav;

  @NonNull
  public final TextView titleSubNameText;

  @NonNull
  public final TextView titleTagText;

  @NonNull
  public final TextView titleTipText;

  @NonNull
  public final ImageView ivLeft;

  @NonNull
  public final ImageView ivRight;

  @NonNull
  public final ImageView ivNewFlag;

  @NonNull
  public final TextView tvNickname;

  @NonNull
  public final RelativeLayout titleBarLayout;

  @NonNull
  public final StateLinearLayout stateLayout;

  @NonNull
  public final ImageView stateIcon;

  @NonNull
  public final TextView tvStateName;

  @NonNull
  public final TextView tvIntimacy;

  @NonNull
  public final LinearLayout subTextLayout;

  @NonNull
  public final TextView tvSubText;

  @NonNull
  public final ImageView ivSubIcon;

  @NonNull
  public final TextView btnFollow;

  @NonNull
  public final TextView tvJoinRoom;

  /**
   * Stores the views exactly as given and checks none of them. The NonNull annotations are only
   * hints for tools, so a caller that skips bind must pass real views itself.
   */
  public MsgViewTitleBarBinding(@NonNull RelativeLayout rootView, @NonNull ImageView actionBack,
      @NonNull StateLinearLayout actionLayout, @NonNull TextView titleText,
      @NonNull ImageView titleCloseCall, @NonNull ImageView titleHide,
      @NonNull ImageView titleMore, @NonNull LinearLayout titleCover,
      @NonNull LinearLayout titleNameLayout, @NonNull RelativeLayout titleBar,
      @NonNull ImageView titleIcon, @NonNull LinearLayout titleRightLayout,
      @NonNull TextView titleNameText, @NonNull StateTextView titleNav,
      @NonNull TextView titleSubNameText, @NonNull TextView titleTagText,
      @NonNull TextView titleTipText, @NonNull ImageView ivLeft, @NonNull ImageView ivRight, @NonNull ImageView ivNewFlag, @NonNull TextView tvNickname, @NonNull RelativeLayout titleBarLayout, @NonNull StateLinearLayout stateLayout, @NonNull ImageView stateIcon, @NonNull TextView tvStateName, @NonNull TextView tvIntimacy, @NonNull LinearLayout subTextLayout, @NonNull TextView tvSubText, @NonNull ImageView ivSubIcon, @NonNull TextView btnFollow, @NonNull TextView tvJoinRoom) {
    this.ivLeft = ivLeft;
    this.ivRight = ivRight;
    this.ivNewFlag = ivNewFlag;
    this.tvNickname = tvNickname;
    this.titleBarLayout = titleBarLayout;
    this.stateLayout = stateLayout;
    this.stateIcon = stateIcon;
    this.tvStateName = tvStateName;
    this.tvIntimacy = tvIntimacy;
    this.subTextLayout = subTextLayout;
    this.tvSubText = tvSubText;
    this.ivSubIcon = ivSubIcon;
    this.btnFollow = btnFollow;
    this.tvJoinRoom = tvJoinRoom;
    this.rootView = rootView;
    this.actionBack = actionBack;
    this.actionLayout = actionLayout;
    this.titleText = titleText;
    this.titleCloseCall = titleCloseCall;
    this.titleHide = titleHide;
    this.titleMore = titleMore;
    this.titleCover = titleCover;
    this.titleNameLayout = titleNameLayout;
    this.titleBar = titleBar;
    this.titleIcon = titleIcon;
    this.titleRightLayout = titleRightLayout;
    this.titleNameText = titleNameText;
    this.titleNav = titleNav;
    this.titleSubNameText = titleSubNameText;
    this.titleTagText = titleTagText;
    this.titleTipText = titleTipText;
  }

  /**
   * Returns the cast root from bind, which is the one view that contains all the others.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Expects the root of the title bar layout. If the root is not a RelativeLayout, the first eight
   * lookups still run, and then the cast below fails with ClassCastException instead of the
   * missing-view exception.
   */
  @NonNull
  public static MsgViewTitleBarBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // A break from this labeled block skips the return and lands on the throw after it, with id
    // still holding the value set just before the failed lookup. The block cannot end normally,
    // because it finishes with a return.
    missingId: {
      id = ViewIds.actionBack;
      // findChildViewById searches the views under rootView and yields null when no id matches.
      // Its result type comes from the variable, so a view of another class under this id throws
      // ClassCastException here rather than breaking out.
      ImageView actionBack = ViewBindings.findChildViewById(rootView, id);
      if (actionBack == null) {
        break missingId;
      }

      id = ViewIds.actionLayout;
      StateLinearLayout actionLayout = ViewBindings.findChildViewById(rootView, id);
      if (actionLayout == null) {
        break missingId;
      }

      id = ViewIds.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = ViewIds.titleCloseCall;
      ImageView titleCloseCall = ViewBindings.findChildViewById(rootView, id);
      if (titleCloseCall == null) {
        break missingId;
      }

      id = ViewIds.titleHide;
      ImageView titleHide = ViewBindings.findChildViewById(rootView, id);
      if (titleHide == null) {
        break missingId;
      }

      id = ViewIds.titleMore;
      ImageView titleMore = ViewBindings.findChildViewById(rootView, id);
      if (titleMore == null) {
        break missingId;
      }

      id = ViewIds.titleCover;
      LinearLayout titleCover = ViewBindings.findChildViewById(rootView, id);
      if (titleCover == null) {
        break missingId;
      }

      id = ViewIds.titleNameLayout;
      LinearLayout titleNameLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleNameLayout == null) {
        break missingId;
      }

      // The cast comes after the titleNameLayout check, so a missing earlier view is reported
      // first. A root of any other class throws ClassCastException here.
      RelativeLayout titleBar = (RelativeLayout) rootView;

      id = ViewIds.titleIcon;
      ImageView titleIcon = ViewBindings.findChildViewById(rootView, id);
      if (titleIcon == null) {
        break missingId;
      }

      id = ViewIds.titleRightLayout;
      LinearLayout titleRightLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleRightLayout == null) {
        break missingId;
      }

      id = ViewIds.titleNameText;
      TextView titleNameText = ViewBindings.findChildViewById(rootView, id);
      if (titleNameText == null) {
        break missingId;
      }

      id = ViewIds.titleNav;
      StateTextView titleNav = ViewBindings.findChildViewById(rootView, id);
      if (titleNav == null) {
        break missingId;
      }

      id = ViewIds.titleSubNameText;
      TextView titleSubNameText = ViewBindings.findChildViewById(rootView, id);
      if (titleSubNameText == null) {
        break missingId;
      }

      id = ViewIds.titleTagText;
      TextView titleTagText = ViewBindings.findChildViewById(rootView, id);
      if (titleTagText == null) {
        break missingId;
      }

      id = ViewIds.titleTipText;
      TextView titleTipText = ViewBindings.findChildViewById(rootView, id);
      if (titleTipText == null) {
        break missingId;
      }

      // From here to the end, the ids come from R.id rather than ViewIds. Each must match an id
      // present in the inflated layout, or the matching check breaks out.
      id = R.id.ivLeft;
      ImageView ivLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivLeft == null) {
        break missingId;
      }

      id = R.id.ivRight;
      ImageView ivRight = ViewBindings.findChildViewById(rootView, id);
      if (ivRight == null) {
        break missingId;
      }

      id = R.id.ivNewFlag;
      ImageView ivNewFlag = ViewBindings.findChildViewById(rootView, id);
      if (ivNewFlag == null) {
        break missingId;
      }

      id = R.id.tvNickname;
      TextView tvNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvNickname == null) {
        break missingId;
      }

      id = R.id.titleBarLayout;
      // Found by id among the root's descendants, unlike titleBar, which is the root itself.
      RelativeLayout titleBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleBarLayout == null) {
        break missingId;
      }

      id = R.id.stateLayout;
      StateLinearLayout stateLayout = ViewBindings.findChildViewById(rootView, id);
      if (stateLayout == null) {
        break missingId;
      }

      id = R.id.stateIcon;
      ImageView stateIcon = ViewBindings.findChildViewById(rootView, id);
      if (stateIcon == null) {
        break missingId;
      }

      id = R.id.tvStateName;
      TextView tvStateName = ViewBindings.findChildViewById(rootView, id);
      if (tvStateName == null) {
        break missingId;
      }

      id = R.id.tvIntimacy;
      TextView tvIntimacy = ViewBindings.findChildViewById(rootView, id);
      if (tvIntimacy == null) {
        break missingId;
      }

      id = R.id.subTextLayout;
      LinearLayout subTextLayout = ViewBindings.findChildViewById(rootView, id);
      if (subTextLayout == null) {
        break missingId;
      }

      id = R.id.tvSubText;
      TextView tvSubText = ViewBindings.findChildViewById(rootView, id);
      if (tvSubText == null) {
        break missingId;
      }

      id = R.id.ivSubIcon;
      ImageView ivSubIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivSubIcon == null) {
        break missingId;
      }

      id = R.id.btnFollow;
      TextView btnFollow = ViewBindings.findChildViewById(rootView, id);
      if (btnFollow == null) {
        break missingId;
      }

      id = R.id.tvJoinRoom;
      TextView tvJoinRoom = ViewBindings.findChildViewById(rootView, id);
      if (tvJoinRoom == null) {
        break missingId;
      }

      // titleBar is passed twice, as the root and as the titleBar field. The argument order must
      // match the constructor's parameter list, because many parameters share a type and a swap
      // would still compile.
      return new MsgViewTitleBarBinding(titleBar, actionBack, actionLayout, titleText,
          titleCloseCall, titleHide, titleMore, titleCover, titleNameLayout, titleBar, titleIcon,
          titleRightLayout, titleNameText, titleNav, titleSubNameText, titleTagText, titleTipText, ivLeft, ivRight, ivNewFlag, tvNickname, titleBarLayout, stateLayout, stateIcon, tvStateName, tvIntimacy, subTextLayout, tvSubText, ivSubIcon, btnFollow, tvJoinRoom);
    }
    // getResourceName turns the numeric id into its full package:type/entry name for the message.
    // An id unknown to these resources makes it throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is a NullPointerException, so a caller that catches that type also catches a
    // missing view; no binding is created in this case.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
