/*
 * Gives typed access to the nine views of the moment_detail_card_footer layout. Inflating through
 * either inflate method, or binding an existing root, always ends in bind. bind looks the views up
 * by id one after another and throws a NullPointerException naming the first one absent. The two
 * laud buttons are classes from the moment view package, so the layout must declare exactly those
 * classes for their lookups to succeed.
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
import com.alrivio.business.moment.view.MomentEmojiLaudButton;
import com.alrivio.business.moment.view.MomentNewLaudButton;
import com.cydanix.R;

/**
 * Binds R.layout.moment_detail_card_footer: each field is a view of that layout, looked up by id once in bind.
 */
public final class MomentDetailCardFooterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView commentText;

  /**
   * Typed as plain View, so any view class in the layout satisfies this lookup; popupAnchor is
   * looked up the same way.
   */
  @NonNull
  public final View commentView;

  @NonNull
  public final MomentEmojiLaudButton emojiLaudButton;

  @NonNull
  public final ConstraintLayout laudArea;

  @NonNull
  public final MomentNewLaudButton laudButton;

  @NonNull
  public final ImageView likeIcon;

  @NonNull
  public final View popupAnchor;

  @NonNull
  public final TextView praiseText;

  @NonNull
  public final TextView readText;

  private MomentDetailCardFooterBinding(@NonNull LinearLayout rootView, @NonNull TextView commentText, @NonNull View commentView, @NonNull MomentEmojiLaudButton emojiLaudButton, @NonNull ConstraintLayout laudArea, @NonNull MomentNewLaudButton laudButton, @NonNull ImageView likeIcon, @NonNull View popupAnchor, @NonNull TextView praiseText, @NonNull TextView readText) {
    this.rootView = rootView;
    this.commentText = commentText;
    this.commentView = commentView;
    this.emojiLaudButton = emojiLaudButton;
    this.laudArea = laudArea;
    this.laudButton = laudButton;
    this.likeIcon = likeIcon;
    this.popupAnchor = popupAnchor;
    this.praiseText = praiseText;
    this.readText = readText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MomentDetailCardFooterBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attaching, the root's own layout_ attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MomentDetailCardFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so this returns the footer's root instead of parent, and that
    // root is what bind must receive; parent only supplies layout params here.
    View root = inflater.inflate(R.layout.moment_detail_card_footer, parent, false);
    // Attaching is done by hand after inflation, so attachToParent true with a null parent fails
    // at this call.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MomentDetailCardFooterBinding bind(@NonNull View rootView) {
    // The id of the view being looked up; the first one not found is named in the exception.
    int id;
    // Lookups run in the order below and the block is left at the first null, so when several
    // views are absent only the earliest in this order is reported.
    missingId: {
      id = R.id.commentText;
      TextView commentText = ViewBindings.findChildViewById(rootView, id);
      if (commentText == null) {
        break missingId;
      }

      id = R.id.commentView;
      View commentView = ViewBindings.findChildViewById(rootView, id);
      if (commentView == null) {
        break missingId;
      }

      id = R.id.emojiLaudButton;
      MomentEmojiLaudButton emojiLaudButton = ViewBindings.findChildViewById(rootView, id);
      if (emojiLaudButton == null) {
        break missingId;
      }

      id = R.id.laudArea;
      ConstraintLayout laudArea = ViewBindings.findChildViewById(rootView, id);
      if (laudArea == null) {
        break missingId;
      }

      id = R.id.laudButton;
      MomentNewLaudButton laudButton = ViewBindings.findChildViewById(rootView, id);
      if (laudButton == null) {
        break missingId;
      }

      id = R.id.likeIcon;
      ImageView likeIcon = ViewBindings.findChildViewById(rootView, id);
      if (likeIcon == null) {
        break missingId;
      }

      id = R.id.popupAnchor;
      View popupAnchor = ViewBindings.findChildViewById(rootView, id);
      if (popupAnchor == null) {
        break missingId;
      }

      id = R.id.praiseText;
      TextView praiseText = ViewBindings.findChildViewById(rootView, id);
      if (praiseText == null) {
        break missingId;
      }

      id = R.id.readText;
      TextView readText = ViewBindings.findChildViewById(rootView, id);
      if (readText == null) {
        break missingId;
      }

      // Every local here is non-null, since each null broke out earlier; the root must still be a
      // LinearLayout for the cast to succeed.
      return new MomentDetailCardFooterBinding((LinearLayout) rootView, commentText, commentView, emojiLaudButton, laudArea, laudButton, likeIcon, popupAnchor, praiseText, readText);
    }
    // getResourceName yields the full package:type/entry name. For example, if laudArea is the
    // first view absent, commentText, commentView and emojiLaudButton were found, and the message
    // ends in id/laudArea.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
