/*
 * Gives direct, typed access to the twelve named views of the moment card footer layout, whose
 * root is a LinearLayout, so callers skip repeated id lookups. Both inflate overloads build the
 * view tree and pass it to bind. bind can also be called on its own for a tree that was inflated
 * elsewhere. bind resolves every id in a fixed order and builds the object only when all twelve
 * are found; otherwise it throws and names the first id it could not find. Nothing changes after
 * construction.
 */
package com.alrivio.business.moment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.alrivio.business.moment.view.MomentEmojiLaudButton;
import com.alrivio.business.moment.view.MomentLaudButton;
import com.alrivio.business.moment.view.MomentNewLaudButton;
import com.cydanix.R;

/**
 * Binds R.layout.moment_card_footer: each field is a view of that layout, looked up by id once in bind.
 */
public final class MomentCardFooterBinding implements ViewBinding {
  /**
   * The root is never looked up by id. bind takes it as given and casts it, so it stays private
   * and is reached only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView commentButton;

  @NonNull
  public final TextView commentCount;

  @NonNull
  public final View commentView;

  @NonNull
  public final View emojiAnchor;

  @NonNull
  public final MomentEmojiLaudButton emojiLaudButton;

  @NonNull
  public final TextView footerButtons;

  @NonNull
  public final ImageView footerIcon;

  @NonNull
  public final MomentLaudButton laudButton;

  @NonNull
  public final MomentNewLaudButton newLaudButton;

  @NonNull
  public final TextView praiseCount;

  @NonNull
  public final TextView readCount;

  @NonNull
  public final Space spaceAnchor;

  /**
   * Private, so instances come only from bind, which has already checked that each argument is
   * non-null and of its declared class.
   */
  private MomentCardFooterBinding(@NonNull LinearLayout rootView, @NonNull TextView commentButton, @NonNull TextView commentCount, @NonNull View commentView, @NonNull View emojiAnchor, @NonNull MomentEmojiLaudButton emojiLaudButton, @NonNull TextView footerButtons, @NonNull ImageView footerIcon, @NonNull MomentLaudButton laudButton, @NonNull MomentNewLaudButton newLaudButton, @NonNull TextView praiseCount, @NonNull TextView readCount, @NonNull Space spaceAnchor) {
    this.rootView = rootView;
    this.commentButton = commentButton;
    this.commentCount = commentCount;
    this.commentView = commentView;
    this.emojiAnchor = emojiAnchor;
    this.emojiLaudButton = emojiLaudButton;
    this.footerButtons = footerButtons;
    this.footerIcon = footerIcon;
    this.laudButton = laudButton;
    this.newLaudButton = newLaudButton;
    this.praiseCount = praiseCount;
    this.readCount = readCount;
    this.spaceAnchor = spaceAnchor;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MomentCardFooterBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container until someone adds
    // it to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MomentCardFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attaching, so the inflater still uses parent to build the root's
    // layout params while this method does the addView itself. If attachToParent is true and
    // parent is null, parent.addView throws NullPointerException.
    View root = inflater.inflate(R.layout.moment_card_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MomentCardFooterBinding bind(@NonNull View rootView) {
    // The id of the view being looked up; the first one not found is named in the exception.
    int id;
    // A failed lookup breaks out of this labeled block, skipping the return and reaching the throw
    // below. ViewBindings.findChildViewById searches only the children of rootView, so a rootView
    // that is not a ViewGroup fails at the first id.
    missingId: {
      id = R.id.commentButton;
      TextView commentButton = ViewBindings.findChildViewById(rootView, id);
      if (commentButton == null) {
        break missingId;
      }

      id = R.id.commentCount;
      TextView commentCount = ViewBindings.findChildViewById(rootView, id);
      if (commentCount == null) {
        break missingId;
      }

      id = R.id.commentView;
      View commentView = ViewBindings.findChildViewById(rootView, id);
      if (commentView == null) {
        break missingId;
      }

      id = R.id.emojiAnchor;
      View emojiAnchor = ViewBindings.findChildViewById(rootView, id);
      if (emojiAnchor == null) {
        break missingId;
      }

      id = R.id.emojiLaudButton;
      // The result type comes from the variable, so a view that has this id but a different class
      // fails here with ClassCastException instead of returning null.
      MomentEmojiLaudButton emojiLaudButton = ViewBindings.findChildViewById(rootView, id);
      if (emojiLaudButton == null) {
        break missingId;
      }

      id = R.id.footerButtons;
      TextView footerButtons = ViewBindings.findChildViewById(rootView, id);
      if (footerButtons == null) {
        break missingId;
      }

      id = R.id.footerIcon;
      ImageView footerIcon = ViewBindings.findChildViewById(rootView, id);
      if (footerIcon == null) {
        break missingId;
      }

      id = R.id.laudButton;
      MomentLaudButton laudButton = ViewBindings.findChildViewById(rootView, id);
      if (laudButton == null) {
        break missingId;
      }

      id = R.id.newLaudButton;
      MomentNewLaudButton newLaudButton = ViewBindings.findChildViewById(rootView, id);
      if (newLaudButton == null) {
        break missingId;
      }

      id = R.id.praiseCount;
      TextView praiseCount = ViewBindings.findChildViewById(rootView, id);
      if (praiseCount == null) {
        break missingId;
      }

      id = R.id.readCount;
      TextView readCount = ViewBindings.findChildViewById(rootView, id);
      if (readCount == null) {
        break missingId;
      }

      id = R.id.spaceAnchor;
      Space spaceAnchor = ViewBindings.findChildViewById(rootView, id);
      if (spaceAnchor == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout. If any other kind of root holds
      // all twelve ids, bind throws ClassCastException here.
      return new MomentCardFooterBinding((LinearLayout) rootView, commentButton, commentCount, commentView, emojiAnchor, emojiLaudButton, footerButtons, footerIcon, laudButton, newLaudButton, praiseCount, readCount, spaceAnchor);
    }
    // Reached only through a break, so id holds the first missing id in lookup order. For example,
    // if both footerIcon and readCount are absent, the message names footerIcon.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
