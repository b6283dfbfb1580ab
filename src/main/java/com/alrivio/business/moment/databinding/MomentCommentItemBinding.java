/*
 * Gives typed access to the sixteen named views of the moment comment item layout, whose root is a
 * LinearLayout, covering the avatar, name, date, content, laud count and the more and put-away
 * controls. The inflate overloads create the tree and pass it to bind, which can also wrap a tree
 * inflated elsewhere. bind looks up each id in declaration order and builds the binding only after
 * every one is found with its declared class. Otherwise it throws, naming the first id that is
 * missing. The fields are final, so a binding always points at the same views.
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
import com.alrivio.business.moment.view.MomentNewLaudButton;
import com.cydanix.R;

/**
 * Binds R.layout.moment_comment_item: each field is a view of that layout, looked up by id once in bind.
 */
public final class MomentCommentItemBinding implements ViewBinding {
  /**
   * The view passed to bind, cast to LinearLayout, not found by id. Callers reach it through
   * getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The first id looked up, so a rootView that is not a ViewGroup, or a wrong layout, is reported
   * as missing this id.
   */
  @NonNull
  public final ConstraintLayout commentContainer;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final ImageView ivMoreComment;

  @NonNull
  public final ImageView ivPutAway;

  /**
   * A MomentNewLaudButton here, while the footer binding types its laudButton field as
   * MomentLaudButton. Each binding checks only against its own declared class.
   */
  @NonNull
  public final MomentNewLaudButton laudButton;

  /**
   * Bound as a TextView, unlike the same id name in the header binding. A layout that puts a
   * container under this id makes bind throw ClassCastException.
   */
  @NonNull
  public final TextView layoutContent;

  @NonNull
  public final ConstraintLayout layoutMoreComment;

  @NonNull
  public final TextView tvAuthorComment;

  @NonNull
  public final TextView tvAuthorLiked;

  @NonNull
  public final TextView tvCommentTitle;

  @NonNull
  public final ExpandableEmojiTextView_2 tvContent;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvLaudCount;

  @NonNull
  public final TextView tvMemberName;

  @NonNull
  public final TextView tvMoreComment;

  @NonNull
  public final TextView tvPutAway;

  /**
   * Private, so instances come only from bind. Several neighbouring parameters share a type, such
   * as tvMoreComment and tvPutAway, so the argument order in bind must match this list.
   */
  private MomentCommentItemBinding(@NonNull LinearLayout rootView, @NonNull ConstraintLayout commentContainer, @NonNull ImageView ivAvatar, @NonNull ImageView ivMoreComment, @NonNull ImageView ivPutAway, @NonNull MomentNewLaudButton laudButton, @NonNull TextView layoutContent, @NonNull ConstraintLayout layoutMoreComment, @NonNull TextView tvAuthorComment, @NonNull TextView tvAuthorLiked, @NonNull TextView tvCommentTitle, @NonNull ExpandableEmojiTextView_2 tvContent, @NonNull TextView tvDate, @NonNull TextView tvLaudCount, @NonNull TextView tvMemberName, @NonNull TextView tvMoreComment, @NonNull TextView tvPutAway) {
    this.rootView = rootView;
    this.commentContainer = commentContainer;
    this.ivAvatar = ivAvatar;
    this.ivMoreComment = ivMoreComment;
    this.ivPutAway = ivPutAway;
    this.laudButton = laudButton;
    this.layoutContent = layoutContent;
    this.layoutMoreComment = layoutMoreComment;
    this.tvAuthorComment = tvAuthorComment;
    this.tvAuthorLiked = tvAuthorLiked;
    this.tvCommentTitle = tvCommentTitle;
    this.tvContent = tvContent;
    this.tvDate = tvDate;
    this.tvLaudCount = tvLaudCount;
    this.tvMemberName = tvMemberName;
    this.tvMoreComment = tvMoreComment;
    this.tvPutAway = tvPutAway;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MomentCommentItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets container layout params only once it is added to
    // a ViewGroup.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MomentCommentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false and adds the view itself, so parent still supplies layout params during
    // inflation. attachToParent set to true with a null parent throws NullPointerException at
    // addView.
    View root = inflater.inflate(R.layout.moment_comment_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MomentCommentItemBinding bind(@NonNull View rootView) {
    // The id of the view being looked up; the first one not found is named in the exception.
    int id;
    // Any null result breaks out of this block, so the return is skipped and control reaches the
    // throw. The search covers rootView's descendants but not rootView itself.
    missingId: {
      id = R.id.commentContainer;
      ConstraintLayout commentContainer = ViewBindings.findChildViewById(rootView, id);
      if (commentContainer == null) {
        break missingId;
      }

      id = R.id.ivAvatar;
      ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.ivMoreComment;
      ImageView ivMoreComment = ViewBindings.findChildViewById(rootView, id);
      if (ivMoreComment == null) {
        break missingId;
      }

      id = R.id.ivPutAway;
      ImageView ivPutAway = ViewBindings.findChildViewById(rootView, id);
      if (ivPutAway == null) {
        break missingId;
      }

      id = R.id.laudButton;
      MomentNewLaudButton laudButton = ViewBindings.findChildViewById(rootView, id);
      if (laudButton == null) {
        break missingId;
      }

      id = R.id.layoutContent;
      // The lookup's type comes from the variable, so a view of another class under this id throws
      // ClassCastException here, not the missing-view exception.
      TextView layoutContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }

      id = R.id.layoutMoreComment;
      ConstraintLayout layoutMoreComment = ViewBindings.findChildViewById(rootView, id);
      if (layoutMoreComment == null) {
        break missingId;
      }

      id = R.id.tvAuthorComment;
      TextView tvAuthorComment = ViewBindings.findChildViewById(rootView, id);
      if (tvAuthorComment == null) {
        break missingId;
      }

      id = R.id.tvAuthorLiked;
      TextView tvAuthorLiked = ViewBindings.findChildViewById(rootView, id);
      if (tvAuthorLiked == null) {
        break missingId;
      }

      id = R.id.tvCommentTitle;
      TextView tvCommentTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCommentTitle == null) {
        break missingId;
      }

      id = R.id.tvContent;
      ExpandableEmojiTextView_2 tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvDate;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvLaudCount;
      TextView tvLaudCount = ViewBindings.findChildViewById(rootView, id);
      if (tvLaudCount == null) {
        break missingId;
      }

      id = R.id.tvMemberName;
      TextView tvMemberName = ViewBindings.findChildViewById(rootView, id);
      if (tvMemberName == null) {
        break missingId;
      }

      id = R.id.tvMoreComment;
      TextView tvMoreComment = ViewBindings.findChildViewById(rootView, id);
      if (tvMoreComment == null) {
        break missingId;
      }

      id = R.id.tvPutAway;
      TextView tvPutAway = ViewBindings.findChildViewById(rootView, id);
      if (tvPutAway == null) {
        break missingId;
      }

      // Runs only when all sixteen lookups succeed. The cast requires the layout root to be a
      // LinearLayout.
      return new MomentCommentItemBinding((LinearLayout) rootView, commentContainer, ivAvatar, ivMoreComment, ivPutAway, laudButton, layoutContent, layoutMoreComment, tvAuthorComment, tvAuthorLiked, tvCommentTitle, tvContent, tvDate, tvLaudCount, tvMemberName, tvMoreComment, tvPutAway);
    }
    // id is the first one that failed in lookup order. For example, if both tvDate and tvPutAway
    // are absent, the message names tvDate.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
