/*
 * Holds typed references to the views of the skill release preview layout, so callers reach them
 * without repeated lookups. inflate builds the tree from LayoutIds.fragment_skill_release_preview
 * without attaching it, adds it to parent on request, then hands it to bind. bind resolves 45
 * required children by id in a fixed order. It then either passes them all, plus the root twice,
 * to the constructor, or throws naming the first id it could not find. Every field is final and
 * set only by the constructor, so a binding keeps pointing at the same views for its lifetime.
 */
package com.fennevik.skill.skill_main.databinding;

import resources.ViewIds;
import resources.LayoutIds;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.alrivio.core.uikit.view.ArtisticTextView;
import com.alrivio.core.uikit.view.ArtisticTextViewV2;
import com.alrivio.core.uikit.view.rtl.RtlImageView;

/**
 * Implements ViewBinding so code written against that interface can reach the root through
 * getRoot. The public constructor also lets a caller that already holds every view build an
 * instance without any lookup.
 */
public final class FragmentSkillReleasePreviewBinding implements ViewBinding {
  /**
   * Root of the bound tree. bind casts the view it receives to ConstraintLayout, so a root of
   * another type throws ClassCastException once top_layout has been found.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ConstraintLayout topLayout;

  /**
   * Takes the constructor's third argument. bind fills it with the root, so constraints or
   * visibility set through this field act on the whole layout.
   */
  @NonNull
  public final ConstraintLayout clCardRoot;

  /**
   * Filled from ViewIds.bottom_layout; the field name and the id differ, so search the layout by
   * the id, not the field name.
   */
  @NonNull
  public final ConstraintLayout familyCoinRoot;

  /**
   * Filled from ViewIds.footer_layout.
   */
  @NonNull
  public final ConstraintLayout coinRoot;

  @NonNull
  public final ShapeableImageView avatarImage;

  @NonNull
  public final View backgroundView;

  @NonNull
  public final View shadowView;

  @NonNull
  public final ImageView iconStart;

  @NonNull
  public final ImageView iconEnd;

  @NonNull
  public final View overlayView;

  /**
   * Filled from ViewIds.badge_left.
   */
  @NonNull
  public final ImageView ivFamilyCoinSelect;

  /**
   * Filled from ViewIds.badge_right. This field and ivFamilyCoinSelect are both ImageView, so
   * swapping their ids in bind would still compile and bind each field to the other's view.
   */
  @NonNull
  public final ImageView ivCoinSelect;

  @NonNull
  public final View separatorView;

  @NonNull
  public final ImageView coinIcon;

  @NonNull
  public final ImageView starIcon;

  @NonNull
  public final ImageView crownIcon;

  /**
   * Must be an RtlImageView or a subclass in the layout; any other class under arrow_start makes
   * bind throw ClassCastException.
   */
  @NonNull
  public final RtlImageView arrowStart;

  @NonNull
  public final ImageView sparkIconOne;

  @NonNull
  public final ImageView sparkIconTwo;

  @NonNull
  public final RtlImageView arrowEnd;

  /**
   * Filled from ViewIds.check_icon.
   */
  @NonNull
  public final ImageView ivCardSelect;

  @NonNull
  public final ImageView closeIcon;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView descriptionText;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final TextView originalPriceText;

  @NonNull
  public final TextView discountText;

  @NonNull
  public final TextView countText;

  /**
   * This class attaches no adapter or layout manager; the caller sets both before any rows appear.
   */
  @NonNull
  public final RecyclerView rewardList;

  /**
   * A Space takes room in the layout but draws nothing, so it has no content to set.
   */
  @NonNull
  public final Space spaceStart;

  @NonNull
  public final Space spaceEnd;

  /**
   * ArtisticTextView here and ArtisticTextViewV2 for nameArtistic are distinct classes, so the
   * layout must use the matching class for each id.
   */
  @NonNull
  public final ArtisticTextView titleArtistic;

  @NonNull
  public final ArtisticTextViewV2 nameArtistic;

  /**
   * Filled from ViewIds.level_text.
   */
  @NonNull
  public final TextView tvLevelOther;

  @NonNull
  public final TextView rankText;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final TextView tagText;

  @NonNull
  public final TextView hintText;

  /**
   * Filled from ViewIds.info_text; the next two fields come from note_text and value_text.
   */
  @NonNull
  public final TextView tvHitSkillCard;

  @NonNull
  public final TextView tvHitNeedCoin;

  @NonNull
  public final TextView tvHitNeedFamilyCoin;

  @NonNull
  public final TextView footnoteText;

  @NonNull
  public final TextView summaryText;

  public FragmentSkillReleasePreviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout topLayout, @NonNull ConstraintLayout clCardRoot,
      @NonNull ConstraintLayout familyCoinRoot, @NonNull ConstraintLayout coinRoot,
      @NonNull ShapeableImageView avatarImage, @NonNull View backgroundView,
      @NonNull View shadowView, @NonNull ImageView iconStart, @NonNull ImageView iconEnd,
      @NonNull View overlayView, @NonNull ImageView ivFamilyCoinSelect, @NonNull ImageView ivCoinSelect,
      @NonNull View separatorView, @NonNull ImageView coinIcon, @NonNull ImageView starIcon,
      @NonNull ImageView crownIcon, @NonNull RtlImageView arrowStart,
      @NonNull ImageView sparkIconOne, @NonNull ImageView sparkIconTwo,
      @NonNull RtlImageView arrowEnd, @NonNull ImageView ivCardSelect, @NonNull ImageView closeIcon,
      @NonNull TextView titleText, @NonNull TextView subtitleText,
      @NonNull TextView descriptionText, @NonNull TextView priceText,
      @NonNull TextView originalPriceText, @NonNull TextView discountText,
      @NonNull TextView countText, @NonNull RecyclerView rewardList, @NonNull Space spaceStart,
      @NonNull Space spaceEnd, @NonNull ArtisticTextView titleArtistic,
      @NonNull ArtisticTextViewV2 nameArtistic, @NonNull TextView tvLevelOther,
      @NonNull TextView rankText, @NonNull TextView timeText, @NonNull TextView dateText,
      @NonNull TextView statusText, @NonNull TextView tagText, @NonNull TextView hintText,
      @NonNull TextView tvHitSkillCard, @NonNull TextView tvHitNeedCoin, @NonNull TextView tvHitNeedFamilyCoin,
      @NonNull TextView footnoteText, @NonNull TextView summaryText) {
    // The rootView parameter is stored as rootLayout, the field getRoot returns.
    this.rootLayout = rootView;
    this.topLayout = topLayout;
    this.clCardRoot = clCardRoot;
    this.familyCoinRoot = familyCoinRoot;
    this.coinRoot = coinRoot;
    this.avatarImage = avatarImage;
    this.backgroundView = backgroundView;
    this.shadowView = shadowView;
    this.iconStart = iconStart;
    this.iconEnd = iconEnd;
    this.overlayView = overlayView;
    this.ivFamilyCoinSelect = ivFamilyCoinSelect;
    this.ivCoinSelect = ivCoinSelect;
    this.separatorView = separatorView;
    this.coinIcon = coinIcon;
    this.starIcon = starIcon;
    this.crownIcon = crownIcon;
    this.arrowStart = arrowStart;
    this.sparkIconOne = sparkIconOne;
    this.sparkIconTwo = sparkIconTwo;
    this.arrowEnd = arrowEnd;
    this.ivCardSelect = ivCardSelect;
    this.closeIcon = closeIcon;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.descriptionText = descriptionText;
    this.priceText = priceText;
    this.originalPriceText = originalPriceText;
    this.discountText = discountText;
    this.countText = countText;
    this.rewardList = rewardList;
    this.spaceStart = spaceStart;
    this.spaceEnd = spaceEnd;
    this.titleArtistic = titleArtistic;
    this.nameArtistic = nameArtistic;
    this.tvLevelOther = tvLevelOther;
    this.rankText = rankText;
    this.timeText = timeText;
    this.dateText = dateText;
    this.statusText = statusText;
    this.tagText = tagText;
    this.hintText = hintText;
    this.tvHitSkillCard = tvHitSkillCard;
    this.tvHitNeedCoin = tvHitNeedCoin;
    this.tvHitNeedFamilyCoin = tvHitNeedFamilyCoin;
    this.footnoteText = footnoteText;
    this.summaryText = summaryText;
  }

  /**
   * Returns the view passed to the constructor as rootView. When built by bind, this is the same
   * object as clCardRoot.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  /**
   * When attachToParent is true, parent must be non-null because addView is called on it; when it
   * is false, parent may be null.
   */
  @NonNull
  public static FragmentSkillReleasePreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false still uses a non-null parent to build layout params from
    // the root's layout attributes, but leaves adding the view to the branch below.
    View root = inflater.inflate(LayoutIds.fragment_skill_release_preview, parent, false);
    if (attachToParent) {
      // The view is added before bind runs, so if bind throws, the added view stays in parent.
      parent.addView(root);
    }
    // All lookups go through bind, so freshly inflated views and views bound directly by callers
    // pass the same checks.
    return bind(root);
  }

  /**
   * Calls ViewBindings.findChildViewById for each id; it searches below the root's children and
   * returns null on no match. With duplicate ids, the first match in child order wins. Only the
   * first missing id is reported: if top_layout and reward_list are both absent, the walk stops at
   * top_layout.
   */
  @NonNull
  public static FragmentSkillReleasePreviewBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so the error path after it can read the last id tried.
    int id;
    // Each break skips construction and falls to the throw after the block. The success path
    // returns from inside, so code after the block runs only when a view is missing.
    missingId: {
      id = ViewIds.top_layout;
      // The local's type sets the generic return type, so a view of another class under this id
      // throws ClassCastException here instead of yielding null.
      ConstraintLayout topLayout = ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }

      // Placed after the first lookup, so a root lacking top_layout is reported as a missing id
      // before its type is checked. If rootView is not a ViewGroup, the lookup above already
      // returns null.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = ViewIds.bottom_layout;
      ConstraintLayout familyCoinRoot = ViewBindings.findChildViewById(rootView, id);
      if (familyCoinRoot == null) {
        break missingId;
      }

      id = ViewIds.footer_layout;
      ConstraintLayout coinRoot = ViewBindings.findChildViewById(rootView, id);
      if (coinRoot == null) {
        break missingId;
      }

      id = ViewIds.avatar_image;
      ShapeableImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
      if (avatarImage == null) {
        break missingId;
      }

      id = ViewIds.background_view;
      View backgroundView = ViewBindings.findChildViewById(rootView, id);
      if (backgroundView == null) {
        break missingId;
      }

      id = ViewIds.shadow_view;
      View shadowView = ViewBindings.findChildViewById(rootView, id);
      if (shadowView == null) {
        break missingId;
      }

      id = ViewIds.icon_start;
      ImageView iconStart = ViewBindings.findChildViewById(rootView, id);
      if (iconStart == null) {
        break missingId;
      }

      id = ViewIds.icon_end;
      ImageView iconEnd = ViewBindings.findChildViewById(rootView, id);
      if (iconEnd == null) {
        break missingId;
      }

      id = ViewIds.overlay_view;
      View overlayView = ViewBindings.findChildViewById(rootView, id);
      if (overlayView == null) {
        break missingId;
      }

      id = ViewIds.badge_left;
      ImageView ivFamilyCoinSelect = ViewBindings.findChildViewById(rootView, id);
      if (ivFamilyCoinSelect == null) {
        break missingId;
      }

      id = ViewIds.badge_right;
      ImageView ivCoinSelect = ViewBindings.findChildViewById(rootView, id);
      if (ivCoinSelect == null) {
        break missingId;
      }

      id = ViewIds.separator_view;
      View separatorView = ViewBindings.findChildViewById(rootView, id);
      if (separatorView == null) {
        break missingId;
      }

      id = ViewIds.coin_icon;
      ImageView coinIcon = ViewBindings.findChildViewById(rootView, id);
      if (coinIcon == null) {
        break missingId;
      }

      id = ViewIds.star_icon;
      ImageView starIcon = ViewBindings.findChildViewById(rootView, id);
      if (starIcon == null) {
        break missingId;
      }

      id = ViewIds.crown_icon;
      ImageView crownIcon = ViewBindings.findChildViewById(rootView, id);
      if (crownIcon == null) {
        break missingId;
      }

      id = ViewIds.arrow_start;
      RtlImageView arrowStart = ViewBindings.findChildViewById(rootView, id);
      if (arrowStart == null) {
        break missingId;
      }

      id = ViewIds.spark_icon_one;
      ImageView sparkIconOne = ViewBindings.findChildViewById(rootView, id);
      if (sparkIconOne == null) {
        break missingId;
      }

      id = ViewIds.spark_icon_two;
      ImageView sparkIconTwo = ViewBindings.findChildViewById(rootView, id);
      if (sparkIconTwo == null) {
        break missingId;
      }

      id = ViewIds.arrow_end;
      RtlImageView arrowEnd = ViewBindings.findChildViewById(rootView, id);
      if (arrowEnd == null) {
        break missingId;
      }

      id = ViewIds.check_icon;
      ImageView ivCardSelect = ViewBindings.findChildViewById(rootView, id);
      if (ivCardSelect == null) {
        break missingId;
      }

      id = ViewIds.close_icon;
      ImageView closeIcon = ViewBindings.findChildViewById(rootView, id);
      if (closeIcon == null) {
        break missingId;
      }

      id = ViewIds.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = ViewIds.subtitle_text;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = ViewIds.description_text;
      TextView descriptionText = ViewBindings.findChildViewById(rootView, id);
      if (descriptionText == null) {
        break missingId;
      }

      id = ViewIds.price_text;
      TextView priceText = ViewBindings.findChildViewById(rootView, id);
      if (priceText == null) {
        break missingId;
      }

      id = ViewIds.original_price_text;
      TextView originalPriceText = ViewBindings.findChildViewById(rootView, id);
      if (originalPriceText == null) {
        break missingId;
      }

      id = ViewIds.discount_text;
      TextView discountText = ViewBindings.findChildViewById(rootView, id);
      if (discountText == null) {
        break missingId;
      }

      id = ViewIds.count_text;
      TextView countText = ViewBindings.findChildViewById(rootView, id);
      if (countText == null) {
        break missingId;
      }

      id = ViewIds.reward_list;
      RecyclerView rewardList = ViewBindings.findChildViewById(rootView, id);
      if (rewardList == null) {
        break missingId;
      }

      id = ViewIds.space_start;
      Space spaceStart = ViewBindings.findChildViewById(rootView, id);
      if (spaceStart == null) {
        break missingId;
      }

      id = ViewIds.space_end;
      Space spaceEnd = ViewBindings.findChildViewById(rootView, id);
      if (spaceEnd == null) {
        break missingId;
      }

      id = ViewIds.title_artistic;
      ArtisticTextView titleArtistic = ViewBindings.findChildViewById(rootView, id);
      if (titleArtistic == null) {
        break missingId;
      }

      id = ViewIds.name_artistic;
      ArtisticTextViewV2 nameArtistic = ViewBindings.findChildViewById(rootView, id);
      if (nameArtistic == null) {
        break missingId;
      }

      id = ViewIds.level_text;
      TextView tvLevelOther = ViewBindings.findChildViewById(rootView, id);
      if (tvLevelOther == null) {
        break missingId;
      }

      id = ViewIds.rank_text;
      TextView rankText = ViewBindings.findChildViewById(rootView, id);
      if (rankText == null) {
        break missingId;
      }

      id = ViewIds.time_text;
      TextView timeText = ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      id = ViewIds.date_text;
      TextView dateText = ViewBindings.findChildViewById(rootView, id);
      if (dateText == null) {
        break missingId;
      }

      id = ViewIds.status_text;
      TextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      id = ViewIds.tag_text;
      TextView tagText = ViewBindings.findChildViewById(rootView, id);
      if (tagText == null) {
        break missingId;
      }

      id = ViewIds.hint_text;
      TextView hintText = ViewBindings.findChildViewById(rootView, id);
      if (hintText == null) {
        break missingId;
      }

      id = ViewIds.info_text;
      TextView tvHitSkillCard = ViewBindings.findChildViewById(rootView, id);
      if (tvHitSkillCard == null) {
        break missingId;
      }

      id = ViewIds.note_text;
      TextView tvHitNeedCoin = ViewBindings.findChildViewById(rootView, id);
      if (tvHitNeedCoin == null) {
        break missingId;
      }

      id = ViewIds.value_text;
      TextView tvHitNeedFamilyCoin = ViewBindings.findChildViewById(rootView, id);
      if (tvHitNeedFamilyCoin == null) {
        break missingId;
      }

      id = ViewIds.footnote_text;
      TextView footnoteText = ViewBindings.findChildViewById(rootView, id);
      if (footnoteText == null) {
        break missingId;
      }

      id = ViewIds.summary_text;
      TextView summaryText = ViewBindings.findChildViewById(rootView, id);
      if (summaryText == null) {
        break missingId;
      }

      // The root view also serves as the content layout.
      return new FragmentSkillReleasePreviewBinding(rootLayout, topLayout, rootLayout,
          familyCoinRoot, coinRoot, avatarImage, backgroundView, shadowView, iconStart, iconEnd,
          overlayView, ivFamilyCoinSelect, ivCoinSelect, separatorView, coinIcon, starIcon, crownIcon,
          arrowStart, sparkIconOne, sparkIconTwo, arrowEnd, ivCardSelect, closeIcon, titleText,
          subtitleText, descriptionText, priceText, originalPriceText, discountText, countText,
          rewardList, spaceStart, spaceEnd, titleArtistic, nameArtistic, tvLevelOther, rankText,
          timeText, dateText, statusText, tagText, hintText, tvHitSkillCard, tvHitNeedCoin, tvHitNeedFamilyCoin,
          footnoteText, summaryText);
    }
    // getResourceName gives the package:type/entry form, so the message shows a readable id name.
    // If id is not in rootView's resources, that call throws Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked exception, so callers need no throws clause; nothing is returned on this path,
    // which keeps the @NonNull result.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
