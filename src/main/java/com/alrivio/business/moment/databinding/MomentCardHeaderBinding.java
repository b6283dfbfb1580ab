/*
 * Gives typed access to the thirty-five named views of the moment card header layout, whose root
 * is a LinearLayout, so card code can fill the avatar, name, date, tags, location, content text
 * and live-status views without searching the tree each time. Either inflate overload builds the
 * tree and passes it to bind, which can also wrap a tree inflated elsewhere. bind checks the ids
 * one by one in declaration order. It returns a binding only if every view is present with its
 * declared class, and otherwise throws, naming the first id that is missing. The binding holds
 * only final references.
 */
package com.alrivio.business.moment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.alrivio.business.moment.view.ExpandableEmojiTextView_2;
import com.alrivio.core.uikit.view.UiKitSVGAImageView;
import com.alrivio.core.uikit.view.UiKitWaveView;
import com.alrivio.core.uikit.view.stateview.StateLinearLayout;
import com.cydanix.R;

/**
 * Binds R.layout.moment_card_header: each field is a view of that layout, looked up by id once in bind.
 */
public final class MomentCardHeaderBinding implements ViewBinding {
  /**
   * Not found by id. It is the view handed to bind, cast to LinearLayout, and is public only
   * through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Declared as plain View, so the lookup accepts any class with this id, and callers need their
   * own cast for anything beyond View methods. The same holds for ownerMark, ownerTag,
   * viewContentDivider, viewExtraAction and viewLiveBg.
   */
  @NonNull
  public final View avatarView;

  @NonNull
  public final TextView chatButton;

  @NonNull
  public final TextView contentText;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final ImageView ivLiveBorder;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final ImageView ivNewbie;

  @NonNull
  public final ImageView ivSameCity;

  /**
   * Declared and looked up as an ImageView despite its layout prefix, so the view under this id
   * must be an ImageView or a subclass, or bind throws ClassCastException.
   */
  @NonNull
  public final ImageView layoutAvatar;

  @NonNull
  public final ConstraintLayout layoutAvatarBg;

  /**
   * A StateLinearLayout here. The same id name in the comment item layout is bound as a TextView,
   * because each binding checks only against its own declared class.
   */
  @NonNull
  public final StateLinearLayout layoutContent;

  @NonNull
  public final LinearLayout layoutDate;

  @NonNull
  public final ConstraintLayout layoutInfo;

  @NonNull
  public final ConstraintLayout layoutLiveTag;

  @NonNull
  public final ConstraintLayout layoutLocation;

  /**
   * One of four UiKitSVGAImageView fields, along with liveStatusLabel, svgaLiveStatus and
   * svgaLiveTag. Each needs its own id in the layout, since each is looked up separately.
   */
  @NonNull
  public final UiKitSVGAImageView liveStatusAvatar;

  @NonNull
  public final UiKitSVGAImageView liveStatusLabel;

  @NonNull
  public final TextView moreButton;

  @NonNull
  public final View ownerMark;

  @NonNull
  public final View ownerTag;

  @NonNull
  public final UiKitSVGAImageView svgaLiveStatus;

  @NonNull
  public final UiKitSVGAImageView svgaLiveTag;

  /**
   * Bound as ExpandableEmojiTextView_2, so the view under this id must be that class or a
   * subclass.
   */
  @NonNull
  public final ExpandableEmojiTextView_2 tvContent;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvExpand;

  @NonNull
  public final TextView tvLocation;

  @NonNull
  public final TextView tvNickname;

  @NonNull
  public final TextView tvSameCity;

  /**
   * tvTag1, tvTag2 and tvTag3 are three separate required views. A layout that drops any one of
   * them makes bind fail.
   */
  @NonNull
  public final TextView tvTag1;

  @NonNull
  public final TextView tvTag2;

  @NonNull
  public final TextView tvTag3;

  @NonNull
  public final View viewContentDivider;

  @NonNull
  public final View viewExtraAction;

  @NonNull
  public final View viewLiveBg;

  /**
   * The last field and the last lookup in bind, so it is named in the exception only when every
   * earlier id was found.
   */
  @NonNull
  public final UiKitWaveView waveLive;

  /**
   * Private, so instances come only from bind. The argument order must match the call in bind,
   * because many parameters share the same type and the compiler cannot catch a swap, for example
   * tvDate and tvExpand.
   */
  private MomentCardHeaderBinding(@NonNull LinearLayout rootView, @NonNull View avatarView, @NonNull TextView chatButton, @NonNull TextView contentText, @NonNull ImageView ivAvatar, @NonNull ImageView ivLiveBorder, @NonNull ImageView ivMore, @NonNull ImageView ivNewbie, @NonNull ImageView ivSameCity, @NonNull ImageView layoutAvatar, @NonNull ConstraintLayout layoutAvatarBg, @NonNull StateLinearLayout layoutContent, @NonNull LinearLayout layoutDate, @NonNull ConstraintLayout layoutInfo, @NonNull ConstraintLayout layoutLiveTag, @NonNull ConstraintLayout layoutLocation, @NonNull UiKitSVGAImageView liveStatusAvatar, @NonNull UiKitSVGAImageView liveStatusLabel, @NonNull TextView moreButton, @NonNull View ownerMark, @NonNull View ownerTag, @NonNull UiKitSVGAImageView svgaLiveStatus, @NonNull UiKitSVGAImageView svgaLiveTag, @NonNull ExpandableEmojiTextView_2 tvContent, @NonNull TextView tvDate, @NonNull TextView tvExpand, @NonNull TextView tvLocation, @NonNull TextView tvNickname, @NonNull TextView tvSameCity, @NonNull TextView tvTag1, @NonNull TextView tvTag2, @NonNull TextView tvTag3, @NonNull View viewContentDivider, @NonNull View viewExtraAction, @NonNull View viewLiveBg, @NonNull UiKitWaveView waveLive) {
    this.rootView = rootView;
    this.avatarView = avatarView;
    this.chatButton = chatButton;
    this.contentText = contentText;
    this.ivAvatar = ivAvatar;
    this.ivLiveBorder = ivLiveBorder;
    this.ivMore = ivMore;
    this.ivNewbie = ivNewbie;
    this.ivSameCity = ivSameCity;
    this.layoutAvatar = layoutAvatar;
    this.layoutAvatarBg = layoutAvatarBg;
    this.layoutContent = layoutContent;
    this.layoutDate = layoutDate;
    this.layoutInfo = layoutInfo;
    this.layoutLiveTag = layoutLiveTag;
    this.layoutLocation = layoutLocation;
    this.liveStatusAvatar = liveStatusAvatar;
    this.liveStatusLabel = liveStatusLabel;
    this.moreButton = moreButton;
    this.ownerMark = ownerMark;
    this.ownerTag = ownerTag;
    this.svgaLiveStatus = svgaLiveStatus;
    this.svgaLiveTag = svgaLiveTag;
    this.tvContent = tvContent;
    this.tvDate = tvDate;
    this.tvExpand = tvExpand;
    this.tvLocation = tvLocation;
    this.tvNickname = tvNickname;
    this.tvSameCity = tvSameCity;
    this.tvTag1 = tvTag1;
    this.tvTag2 = tvTag2;
    this.tvTag3 = tvTag3;
    this.viewContentDivider = viewContentDivider;
    this.viewExtraAction = viewExtraAction;
    this.viewLiveBg = viewLiveBg;
    this.waveLive = waveLive;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MomentCardHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root has no container layout params until it is added
    // somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MomentCardHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is handled by addView below, not by the inflater, so parent is used only to
    // build layout params. Passing true with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.moment_card_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MomentCardHeaderBinding bind(@NonNull View rootView) {
    // The id of the view being looked up; the first one not found is named in the exception.
    int id;
    // Each null lookup breaks out of this block and goes straight to the throw.
    // ViewBindings.findChildViewById skips rootView itself and searches its descendants, so an id
    // on the root view would not count as found.
    missingId: {
      id = R.id.avatarView;
      View avatarView = ViewBindings.findChildViewById(rootView, id);
      if (avatarView == null) {
        break missingId;
      }

      id = R.id.chatButton;
      TextView chatButton = ViewBindings.findChildViewById(rootView, id);
      if (chatButton == null) {
        break missingId;
      }

      id = R.id.contentText;
      TextView contentText = ViewBindings.findChildViewById(rootView, id);
      if (contentText == null) {
        break missingId;
      }

      // The comment item layout uses R.id.ivAvatar too. Lookups stay inside the subtree under
      // rootView, so each binding finds its own view as long as the two layouts are bound from
      // separate roots.
      id = R.id.ivAvatar;
      ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.ivLiveBorder;
      ImageView ivLiveBorder = ViewBindings.findChildViewById(rootView, id);
      if (ivLiveBorder == null) {
        break missingId;
      }

      id = R.id.ivMore;
      ImageView ivMore = ViewBindings.findChildViewById(rootView, id);
      if (ivMore == null) {
        break missingId;
      }

      id = R.id.ivNewbie;
      ImageView ivNewbie = ViewBindings.findChildViewById(rootView, id);
      if (ivNewbie == null) {
        break missingId;
      }

      id = R.id.ivSameCity;
      ImageView ivSameCity = ViewBindings.findChildViewById(rootView, id);
      if (ivSameCity == null) {
        break missingId;
      }

      id = R.id.layoutAvatar;
      // The generic lookup casts to the variable's type, so a view of another class under this id
      // throws ClassCastException here instead of breaking to the throw below.
      ImageView layoutAvatar = ViewBindings.findChildViewById(rootView, id);
      if (layoutAvatar == null) {
        break missingId;
      }

      id = R.id.layoutAvatarBg;
      ConstraintLayout layoutAvatarBg = ViewBindings.findChildViewById(rootView, id);
      if (layoutAvatarBg == null) {
        break missingId;
      }

      id = R.id.layoutContent;
      // If the view is a plain LinearLayout instead of a StateLinearLayout, it fails with a
      // ClassCastException, not with the missing-view message.
      StateLinearLayout layoutContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }

      id = R.id.layoutDate;
      LinearLayout layoutDate = ViewBindings.findChildViewById(rootView, id);
      if (layoutDate == null) {
        break missingId;
      }

      id = R.id.layoutInfo;
      ConstraintLayout layoutInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutInfo == null) {
        break missingId;
      }

      id = R.id.layoutLiveTag;
      ConstraintLayout layoutLiveTag = ViewBindings.findChildViewById(rootView, id);
      if (layoutLiveTag == null) {
        break missingId;
      }

      id = R.id.layoutLocation;
      ConstraintLayout layoutLocation = ViewBindings.findChildViewById(rootView, id);
      if (layoutLocation == null) {
        break missingId;
      }

      id = R.id.liveStatusAvatar;
      UiKitSVGAImageView liveStatusAvatar = ViewBindings.findChildViewById(rootView, id);
      if (liveStatusAvatar == null) {
        break missingId;
      }

      id = R.id.liveStatusLabel;
      UiKitSVGAImageView liveStatusLabel = ViewBindings.findChildViewById(rootView, id);
      if (liveStatusLabel == null) {
        break missingId;
      }

      id = R.id.moreButton;
      TextView moreButton = ViewBindings.findChildViewById(rootView, id);
      if (moreButton == null) {
        break missingId;
      }

      id = R.id.ownerMark;
      View ownerMark = ViewBindings.findChildViewById(rootView, id);
      if (ownerMark == null) {
        break missingId;
      }

      id = R.id.ownerTag;
      View ownerTag = ViewBindings.findChildViewById(rootView, id);
      if (ownerTag == null) {
        break missingId;
      }

      id = R.id.svgaLiveStatus;
      UiKitSVGAImageView svgaLiveStatus = ViewBindings.findChildViewById(rootView, id);
      if (svgaLiveStatus == null) {
        break missingId;
      }

      id = R.id.svgaLiveTag;
      UiKitSVGAImageView svgaLiveTag = ViewBindings.findChildViewById(rootView, id);
      if (svgaLiveTag == null) {
        break missingId;
      }

      id = R.id.tvContent;
      // The id is shared with the comment item layout, and in both bindings the view must be an
      // ExpandableEmojiTextView_2.
      ExpandableEmojiTextView_2 tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvDate;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvExpand;
      TextView tvExpand = ViewBindings.findChildViewById(rootView, id);
      if (tvExpand == null) {
        break missingId;
      }

      id = R.id.tvLocation;
      TextView tvLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvLocation == null) {
        break missingId;
      }

      id = R.id.tvNickname;
      TextView tvNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvNickname == null) {
        break missingId;
      }

      id = R.id.tvSameCity;
      TextView tvSameCity = ViewBindings.findChildViewById(rootView, id);
      if (tvSameCity == null) {
        break missingId;
      }

      id = R.id.tvTag1;
      TextView tvTag1 = ViewBindings.findChildViewById(rootView, id);
      if (tvTag1 == null) {
        break missingId;
      }

      id = R.id.tvTag2;
      TextView tvTag2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTag2 == null) {
        break missingId;
      }

      id = R.id.tvTag3;
      TextView tvTag3 = ViewBindings.findChildViewById(rootView, id);
      if (tvTag3 == null) {
        break missingId;
      }

      id = R.id.viewContentDivider;
      View viewContentDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewContentDivider == null) {
        break missingId;
      }

      id = R.id.viewExtraAction;
      View viewExtraAction = ViewBindings.findChildViewById(rootView, id);
      if (viewExtraAction == null) {
        break missingId;
      }

      id = R.id.viewLiveBg;
      View viewLiveBg = ViewBindings.findChildViewById(rootView, id);
      if (viewLiveBg == null) {
        break missingId;
      }

      id = R.id.waveLive;
      UiKitWaveView waveLive = ViewBindings.findChildViewById(rootView, id);
      if (waveLive == null) {
        break missingId;
      }

      // Reached only when all thirty-five lookups succeed. The cast then requires the root to be a
      // LinearLayout, or it throws ClassCastException.
      return new MomentCardHeaderBinding((LinearLayout) rootView, avatarView, chatButton, contentText, ivAvatar, ivLiveBorder, ivMore, ivNewbie, ivSameCity, layoutAvatar, layoutAvatarBg, layoutContent, layoutDate, layoutInfo, layoutLiveTag, layoutLocation, liveStatusAvatar, liveStatusLabel, moreButton, ownerMark, ownerTag, svgaLiveStatus, svgaLiveTag, tvContent, tvDate, tvExpand, tvLocation, tvNickname, tvSameCity, tvTag1, tvTag2, tvTag3, viewContentDivider, viewExtraAction, viewLiveBg, waveLive);
    }
    // id still holds the lookup that failed. For example, if tvNickname and waveLive are both
    // absent, only tvNickname is reported, because checking stops at the first gap.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
