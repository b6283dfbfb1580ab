/*
 * Wraps the views of the fragment_cp_space layout, so callers reach each view through a final
 * field rather than a lookup. The inflate overloads create the layout and call bind, while bind
 * alone wraps a root inflated elsewhere. bind checks the ids one by one in field order and stops
 * at the first view it cannot find, throwing a NullPointerException that names it. A returned
 * instance therefore has every view field non-null. The field types also constrain the layout:
 * each view must be of its field's declared class or a subclass, or bind throws
 * ClassCastException.
 */
package com.alrivio.zalvonor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.alrivio.core.uikit.view.UiKitSVGAImageView;
import com.cydanix.R;

/**
 * Binds R.layout.fragment_cp_space: each field is a view of that layout, looked up by id once in bind.
 */
public final class FragmentCpSpaceBinding implements ViewBinding {
  /**
   * The LinearLayout that bind received and that getRoot returns; every other field is a view
   * found beneath it, never this root itself.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The first id that bind checks, so a layout missing this view fails before any other id is
   * tried.
   */
  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivBackground;

  @NonNull
  public final ImageView ivDecoration;

  @NonNull
  public final ImageView ivHeartBg;

  @NonNull
  public final ImageView ivHistoryHighestIcon;

  @NonNull
  public final ImageView ivIntimacyScoreIcon;

  @NonNull
  public final ImageView ivMount;

  @NonNull
  public final ImageView ivSelfAvatar;

  @NonNull
  public final ImageView ivUserAvatar;

  @NonNull
  public final ImageView ivZalvonor;

  @NonNull
  public final ImageView ivZalvonorConnect;

  /**
   * Both ConstraintLayout fields are only found here; this binding adds no children to them and
   * sets no constraints.
   */
  @NonNull
  public final ConstraintLayout layoutCpSpaceEntries;

  @NonNull
  public final ConstraintLayout layoutTitleBar;

  /**
   * Also typed as LinearLayout, like the root, but it is a distinct view: the lookup searches
   * below rootView, so the root cannot satisfy R.id.llRing.
   */
  @NonNull
  public final LinearLayout llRing;

  /**
   * Typed as ProgressBar; this binding sets neither its progress nor its maximum, so those keep
   * whatever the layout gives them until a caller sets them.
   */
  @NonNull
  public final ProgressBar progressIntimacy;

  /**
   * This binding finds the RecyclerView but sets no adapter or layout manager on it, so those must
   * be set before it can show items.
   */
  @NonNull
  public final RecyclerView rvRings;

  @NonNull
  public final TextView tvCpLevelStatus;

  @NonNull
  public final TextView tvCurrentScore;

  @NonNull
  public final TextView tvHistoryHighestScore;

  @NonNull
  public final TextView tvIntimacyScore;

  /**
   * The left and right score views and their Text companions are four separate TextViews under
   * four separate ids; a layout missing any one of them fails bind.
   */
  @NonNull
  public final TextView tvIntimacyScoreLeft;

  @NonNull
  public final TextView tvIntimacyScoreLeftText;

  @NonNull
  public final TextView tvIntimacyScoreRight;

  @NonNull
  public final TextView tvIntimacyScoreRightText;

  @NonNull
  public final TextView tvMarkNum;

  @NonNull
  public final TextView tvRingEmpty;

  @NonNull
  public final TextView tvToSendZalvonor;

  @NonNull
  public final TextView tvToUpgrade;

  @NonNull
  public final TextView tvZalvonorName;

  /**
   * Typed as plain View, so any widget class under R.id.viewCpAchievement is accepted, and callers
   * get only View methods unless they cast. The same holds for viewImprintHelp, viewLevelRights,
   * viewLoveSouvenir and viewWeekCheckin.
   */
  @NonNull
  public final View viewCpAchievement;

  @NonNull
  public final View viewImprintHelp;

  /**
   * Unlike the other view* fields, this one is declared as a TextView, so the view under
   * R.id.viewImprintTitle must be a TextView or a subclass, or bind throws ClassCastException.
   */
  @NonNull
  public final TextView viewImprintTitle;

  @NonNull
  public final View viewLevelRights;

  @NonNull
  public final View viewLoveSouvenir;

  @NonNull
  public final View viewWeekCheckin;

  /**
   * The last id that bind checks, so it is reported missing only when every other view is present.
   */
  @NonNull
  public final UiKitSVGAImageView zalvonorEffectView;

  /**
   * Private, so bind is the only way to build an instance, and bind calls it only after every
   * lookup has returned a view.
   */
  private FragmentCpSpaceBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack, @NonNull ImageView ivBackground, @NonNull ImageView ivDecoration, @NonNull ImageView ivHeartBg, @NonNull ImageView ivHistoryHighestIcon, @NonNull ImageView ivIntimacyScoreIcon, @NonNull ImageView ivMount, @NonNull ImageView ivSelfAvatar, @NonNull ImageView ivUserAvatar, @NonNull ImageView ivZalvonor, @NonNull ImageView ivZalvonorConnect, @NonNull ConstraintLayout layoutCpSpaceEntries, @NonNull ConstraintLayout layoutTitleBar, @NonNull LinearLayout llRing, @NonNull ProgressBar progressIntimacy, @NonNull RecyclerView rvRings, @NonNull TextView tvCpLevelStatus, @NonNull TextView tvCurrentScore, @NonNull TextView tvHistoryHighestScore, @NonNull TextView tvIntimacyScore, @NonNull TextView tvIntimacyScoreLeft, @NonNull TextView tvIntimacyScoreLeftText, @NonNull TextView tvIntimacyScoreRight, @NonNull TextView tvIntimacyScoreRightText, @NonNull TextView tvMarkNum, @NonNull TextView tvRingEmpty, @NonNull TextView tvToSendZalvonor, @NonNull TextView tvToUpgrade, @NonNull TextView tvZalvonorName, @NonNull View viewCpAchievement, @NonNull View viewImprintHelp, @NonNull TextView viewImprintTitle, @NonNull View viewLevelRights, @NonNull View viewLoveSouvenir, @NonNull View viewWeekCheckin, @NonNull UiKitSVGAImageView zalvonorEffectView) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivBackground = ivBackground;
    this.ivDecoration = ivDecoration;
    this.ivHeartBg = ivHeartBg;
    this.ivHistoryHighestIcon = ivHistoryHighestIcon;
    this.ivIntimacyScoreIcon = ivIntimacyScoreIcon;
    this.ivMount = ivMount;
    this.ivSelfAvatar = ivSelfAvatar;
    this.ivUserAvatar = ivUserAvatar;
    this.ivZalvonor = ivZalvonor;
    this.ivZalvonorConnect = ivZalvonorConnect;
    this.layoutCpSpaceEntries = layoutCpSpaceEntries;
    this.layoutTitleBar = layoutTitleBar;
    this.llRing = llRing;
    this.progressIntimacy = progressIntimacy;
    this.rvRings = rvRings;
    this.tvCpLevelStatus = tvCpLevelStatus;
    this.tvCurrentScore = tvCurrentScore;
    this.tvHistoryHighestScore = tvHistoryHighestScore;
    this.tvIntimacyScore = tvIntimacyScore;
    this.tvIntimacyScoreLeft = tvIntimacyScoreLeft;
    this.tvIntimacyScoreLeftText = tvIntimacyScoreLeftText;
    this.tvIntimacyScoreRight = tvIntimacyScoreRight;
    this.tvIntimacyScoreRightText = tvIntimacyScoreRightText;
    this.tvMarkNum = tvMarkNum;
    this.tvRingEmpty = tvRingEmpty;
    this.tvToSendZalvonor = tvToSendZalvonor;
    this.tvToUpgrade = tvToUpgrade;
    this.tvZalvonorName = tvZalvonorName;
    this.viewCpAchievement = viewCpAchievement;
    this.viewImprintHelp = viewImprintHelp;
    this.viewImprintTitle = viewImprintTitle;
    this.viewLevelRights = viewLevelRights;
    this.viewLoveSouvenir = viewLoveSouvenir;
    this.viewWeekCheckin = viewWeekCheckin;
    this.zalvonorEffectView = zalvonorEffectView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCpSpaceBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has nothing to build layout params from, so the layout_
    // attributes on the layout's root element go unapplied until the view is added to a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCpSpaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here even when a parent is given, so the inflater only borrows the
    // parent's layout params. Attaching happens through addView, which throws NullPointerException
    // if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.fragment_cp_space, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCpSpaceBinding bind(@NonNull View rootView) {
    // The id of the view being looked up; the first one not found is named in the exception.
    int id;
    // Each step stores its id before it searches, so a break always leaves the failed id behind.
    // Worked case: if R.id.tvMarkNum were absent, the 24 lookups before it would succeed, the
    // break would fire with id equal to R.id.tvMarkNum, and the exception would name it. If both
    // ivBack and tvRingEmpty were absent, only ivBack would be named, because it is checked first.
    missingId: {
      id = R.id.ivBack;
      // The lookup helper returns a generic type, so the assignment casts at this point, and a
      // view of the wrong class throws ClassCastException instead of breaking to the missing-id
      // path.
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivBackground;
      ImageView ivBackground = ViewBindings.findChildViewById(rootView, id);
      if (ivBackground == null) {
        break missingId;
      }

      id = R.id.ivDecoration;
      ImageView ivDecoration = ViewBindings.findChildViewById(rootView, id);
      if (ivDecoration == null) {
        break missingId;
      }

      id = R.id.ivHeartBg;
      ImageView ivHeartBg = ViewBindings.findChildViewById(rootView, id);
      if (ivHeartBg == null) {
        break missingId;
      }

      id = R.id.ivHistoryHighestIcon;
      ImageView ivHistoryHighestIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivHistoryHighestIcon == null) {
        break missingId;
      }

      id = R.id.ivIntimacyScoreIcon;
      ImageView ivIntimacyScoreIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIntimacyScoreIcon == null) {
        break missingId;
      }

      id = R.id.ivMount;
      ImageView ivMount = ViewBindings.findChildViewById(rootView, id);
      if (ivMount == null) {
        break missingId;
      }

      id = R.id.ivSelfAvatar;
      ImageView ivSelfAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivSelfAvatar == null) {
        break missingId;
      }

      id = R.id.ivUserAvatar;
      ImageView ivUserAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivUserAvatar == null) {
        break missingId;
      }

      id = R.id.ivZalvonor;
      ImageView ivZalvonor = ViewBindings.findChildViewById(rootView, id);
      if (ivZalvonor == null) {
        break missingId;
      }

      id = R.id.ivZalvonorConnect;
      ImageView ivZalvonorConnect = ViewBindings.findChildViewById(rootView, id);
      if (ivZalvonorConnect == null) {
        break missingId;
      }

      id = R.id.layoutCpSpaceEntries;
      ConstraintLayout layoutCpSpaceEntries = ViewBindings.findChildViewById(rootView, id);
      if (layoutCpSpaceEntries == null) {
        break missingId;
      }

      id = R.id.layoutTitleBar;
      ConstraintLayout layoutTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitleBar == null) {
        break missingId;
      }

      id = R.id.llRing;
      // Found by id beneath the root; a LinearLayout root with this same id would not count,
      // because the search never matches rootView.
      LinearLayout llRing = ViewBindings.findChildViewById(rootView, id);
      if (llRing == null) {
        break missingId;
      }

      id = R.id.progressIntimacy;
      ProgressBar progressIntimacy = ViewBindings.findChildViewById(rootView, id);
      if (progressIntimacy == null) {
        break missingId;
      }

      id = R.id.rvRings;
      RecyclerView rvRings = ViewBindings.findChildViewById(rootView, id);
      if (rvRings == null) {
        break missingId;
      }

      id = R.id.tvCpLevelStatus;
      TextView tvCpLevelStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvCpLevelStatus == null) {
        break missingId;
      }

      id = R.id.tvCurrentScore;
      TextView tvCurrentScore = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentScore == null) {
        break missingId;
      }

      id = R.id.tvHistoryHighestScore;
      TextView tvHistoryHighestScore = ViewBindings.findChildViewById(rootView, id);
      if (tvHistoryHighestScore == null) {
        break missingId;
      }

      id = R.id.tvIntimacyScore;
      TextView tvIntimacyScore = ViewBindings.findChildViewById(rootView, id);
      if (tvIntimacyScore == null) {
        break missingId;
      }

      id = R.id.tvIntimacyScoreLeft;
      TextView tvIntimacyScoreLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvIntimacyScoreLeft == null) {
        break missingId;
      }

      id = R.id.tvIntimacyScoreLeftText;
      TextView tvIntimacyScoreLeftText = ViewBindings.findChildViewById(rootView, id);
      if (tvIntimacyScoreLeftText == null) {
        break missingId;
      }

      id = R.id.tvIntimacyScoreRight;
      TextView tvIntimacyScoreRight = ViewBindings.findChildViewById(rootView, id);
      if (tvIntimacyScoreRight == null) {
        break missingId;
      }

      id = R.id.tvIntimacyScoreRightText;
      TextView tvIntimacyScoreRightText = ViewBindings.findChildViewById(rootView, id);
      if (tvIntimacyScoreRightText == null) {
        break missingId;
      }

      id = R.id.tvMarkNum;
      TextView tvMarkNum = ViewBindings.findChildViewById(rootView, id);
      if (tvMarkNum == null) {
        break missingId;
      }

      id = R.id.tvRingEmpty;
      TextView tvRingEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvRingEmpty == null) {
        break missingId;
      }

      id = R.id.tvToSendZalvonor;
      TextView tvToSendZalvonor = ViewBindings.findChildViewById(rootView, id);
      if (tvToSendZalvonor == null) {
        break missingId;
      }

      id = R.id.tvToUpgrade;
      TextView tvToUpgrade = ViewBindings.findChildViewById(rootView, id);
      if (tvToUpgrade == null) {
        break missingId;
      }

      id = R.id.tvZalvonorName;
      TextView tvZalvonorName = ViewBindings.findChildViewById(rootView, id);
      if (tvZalvonorName == null) {
        break missingId;
      }

      id = R.id.viewCpAchievement;
      View viewCpAchievement = ViewBindings.findChildViewById(rootView, id);
      if (viewCpAchievement == null) {
        break missingId;
      }

      id = R.id.viewImprintHelp;
      View viewImprintHelp = ViewBindings.findChildViewById(rootView, id);
      if (viewImprintHelp == null) {
        break missingId;
      }

      id = R.id.viewImprintTitle;
      // The assignment to TextView is the type check for this id; a plain View here would throw
      // ClassCastException rather than report the view as missing.
      TextView viewImprintTitle = ViewBindings.findChildViewById(rootView, id);
      if (viewImprintTitle == null) {
        break missingId;
      }

      id = R.id.viewLevelRights;
      View viewLevelRights = ViewBindings.findChildViewById(rootView, id);
      if (viewLevelRights == null) {
        break missingId;
      }

      id = R.id.viewLoveSouvenir;
      View viewLoveSouvenir = ViewBindings.findChildViewById(rootView, id);
      if (viewLoveSouvenir == null) {
        break missingId;
      }

      id = R.id.viewWeekCheckin;
      View viewWeekCheckin = ViewBindings.findChildViewById(rootView, id);
      if (viewWeekCheckin == null) {
        break missingId;
      }

      id = R.id.zalvonorEffectView;
      UiKitSVGAImageView zalvonorEffectView = ViewBindings.findChildViewById(rootView, id);
      if (zalvonorEffectView == null) {
        break missingId;
      }

      // The root cast runs only after all lookups have succeeded, so a root that is not a
      // LinearLayout fails here with ClassCastException and not with the missing-id message.
      return new FragmentCpSpaceBinding((LinearLayout) rootView, ivBack, ivBackground, ivDecoration, ivHeartBg, ivHistoryHighestIcon, ivIntimacyScoreIcon, ivMount, ivSelfAvatar, ivUserAvatar, ivZalvonor, ivZalvonorConnect, layoutCpSpaceEntries, layoutTitleBar, llRing, progressIntimacy, rvRings, tvCpLevelStatus, tvCurrentScore, tvHistoryHighestScore, tvIntimacyScore, tvIntimacyScoreLeft, tvIntimacyScoreLeftText, tvIntimacyScoreRight, tvIntimacyScoreRightText, tvMarkNum, tvRingEmpty, tvToSendZalvonor, tvToUpgrade, tvZalvonorName, viewCpAchievement, viewImprintHelp, viewImprintTitle, viewLevelRights, viewLoveSouvenir, viewWeekCheckin, zalvonorEffectView);
    }
    // Reached only through a break. getResourceName turns the stored int into a package:type/entry
    // name for the message, and it throws Resources.NotFoundException if the id is unknown to
    // rootView's resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
