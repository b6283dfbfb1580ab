/*
 * View binding for a VIP card with fourteen required children under a ConstraintLayout root: an
 * avatar, level and frame icons, a progress bar and ten text views. inflate inflates the layout
 * detached, attaches it to the parent on request, and delegates to bind. bind checks each child in
 * a fixed order. It either builds the binding with all fourteen views or throws a
 * NullPointerException naming the first id that had no view.
 */
package com.cydanix.member.common.databinding;

import res.Id;
import res.Layout2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alrivio.core.uikit.view.UiKitAvatarView;
import com.alrivio.core.uikit.view.UikitProgressBar;

public final class ItemVipLayoutBinding implements ViewBinding {

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final UiKitAvatarView avatarView;

  @NonNull
  public final ImageView levelIcon;

  @NonNull
  public final ImageView frameIcon;

  @NonNull
  public final UikitProgressBar progressBar;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView descriptionText;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final TextView originalPriceText;

  @NonNull
  public final TextView durationText;

  @NonNull
  public final TextView actionText;

  @NonNull
  public final TextView vipStart;

  @NonNull
  public final TextView vipEnd;

  @NonNull
  public final TextView updateVDate;

  @NonNull
  public final TextView tvExpireCountdown;

  /**
   * The parameter order must match the argument order in bind, where the start, end, update-date
   * and countdown texts are the last four. The order of assignments inside doesn't matter, because
   * each final field is set exactly once.
   */
  public ItemVipLayoutBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull UiKitAvatarView avatarView, @NonNull ImageView levelIcon,
      @NonNull ImageView frameIcon, @NonNull UikitProgressBar progressBar,
      @NonNull TextView nameText, @NonNull TextView descriptionText, @NonNull TextView priceText,
      @NonNull TextView originalPriceText, @NonNull TextView durationText,
      @NonNull TextView actionText, @NonNull TextView vipStart, @NonNull TextView vipEnd, @NonNull TextView updateVDate, @NonNull TextView tvExpireCountdown) {
    this.tvExpireCountdown = tvExpireCountdown;
    this.updateVDate = updateVDate;
    this.vipEnd = vipEnd;
    this.vipStart = vipStart;
    this.rootLayout = rootLayout;
    this.avatarView = avatarView;
    this.levelIcon = levelIcon;
    this.frameIcon = frameIcon;
    this.progressBar = progressBar;
    this.nameText = nameText;
    this.descriptionText = descriptionText;
    this.priceText = priceText;
    this.originalPriceText = originalPriceText;
    this.durationText = durationText;
    this.actionText = actionText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ItemVipLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false, so the inflater returns the card root itself. When
    // attachToParent is true, the root is then added to parent by hand.
    View root = inflater.inflate(Layout2.itemVipLayout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVipLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      // Lookups run through the avatar, level icon, frame icon and progress bar, then the text
      // views. id always holds the current step's value, so if vipPriceText has no view, the block
      // stops there and the seven later lookups never run.
      id = Id.vipAvatar;
      UiKitAvatarView avatarView = ViewBindings.findChildViewById(rootView, id);
      if (avatarView == null) {
        break missingId;
      }

      id = Id.vipLevelIcon;
      ImageView levelIcon = ViewBindings.findChildViewById(rootView, id);
      if (levelIcon == null) {
        break missingId;
      }

      id = Id.vipFrameIcon;
      ImageView frameIcon = ViewBindings.findChildViewById(rootView, id);
      if (frameIcon == null) {
        break missingId;
      }

      id = Id.vipProgressBar;
      UikitProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = Id.vipNameText;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = Id.vipDescriptionText;
      TextView descriptionText = ViewBindings.findChildViewById(rootView, id);
      if (descriptionText == null) {
        break missingId;
      }

      id = Id.vipPriceText;
      TextView priceText = ViewBindings.findChildViewById(rootView, id);
      if (priceText == null) {
        break missingId;
      }

      id = Id.vipOriginalPriceText;
      TextView originalPriceText = ViewBindings.findChildViewById(rootView, id);
      if (originalPriceText == null) {
        break missingId;
      }

      id = Id.vipDurationText;
      TextView durationText = ViewBindings.findChildViewById(rootView, id);
      if (durationText == null) {
        break missingId;
      }

      id = Id.vipActionText;
      TextView actionText = ViewBindings.findChildViewById(rootView, id);
      if (actionText == null) {
        break missingId;
      }
      // The last four ids come from com.cydanix.R rather than res.Id, but a missing one is still
      // reported by name through the same break.
      id = com.cydanix.R.id.vipCard_vipStart;
      TextView vipStart = ViewBindings.findChildViewById(rootView, id);
      if (vipStart == null) {
        break missingId;
      }
      id = com.cydanix.R.id.vipCard_vipEnd;
      TextView vipEnd = ViewBindings.findChildViewById(rootView, id);
      if (vipEnd == null) {
        break missingId;
      }
      id = com.cydanix.R.id.vipCard_updateVDate;
      TextView updateVDate = ViewBindings.findChildViewById(rootView, id);
      if (updateVDate == null) {
        break missingId;
      }
      id = com.cydanix.R.id.vipCard_tvExpireCountdown;
      TextView tvExpireCountdown = ViewBindings.findChildViewById(rootView, id);
      if (tvExpireCountdown == null) {
        break missingId;
      }





      // Reached only when all fourteen lookups succeed. The root is cast here, so a root that is
      // not a ConstraintLayout surfaces as ClassCastException, not as the missing-view message.
      return new ItemVipLayoutBinding((ConstraintLayout) rootView, avatarView, levelIcon, frameIcon,
          progressBar, nameText, descriptionText, priceText, originalPriceText, durationText,
          actionText, vipStart, vipEnd, updateVDate, tvExpireCountdown);
    }
    // Reached only through a break. getResourceName converts the id left by the failed step into a
    // readable name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
