/*
 * Gives typed access to the twenty-two child views of one layout. Inflating creates the tree, and
 * bind then collects every required child by id in declaration order. Only a complete set reaches
 * the private constructor; the first absent id stops the process with an exception. After that the
 * object just holds references, and getRoot hands back the top LinearLayout for display.
 */
package com.velneto.voice.match.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.alrivio.core.uikit.view.UiKitSVGAImageView;
import com.cydanix.R;

/**
 * Binds R.layout.fragment_lorsa_fen: each field is a view of that layout, looked up by id once in bind.
 */
public final class FragmentLorsaFenBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as plain View, so bind accepts whatever kind of view carries this id.
   */
  @NonNull
  public final View backgroundView;

  /**
   * bind only finds this view; no adapter or layout manager is set on it here.
   */
  @NonNull
  public final RecyclerView feedbackRecycler;

  @NonNull
  public final ImageView ivCoin;

  @NonNull
  public final ImageView ivHastenBtnBg;

  @NonNull
  public final ImageView ivHastenCoin;

  @NonNull
  public final ImageView ivQuickMatchCardBg;

  @NonNull
  public final ImageView ivQuickMatchCardBtnBg;

  @NonNull
  public final ImageView ivSpeedIcon;

  /**
   * A LinearLayout found below the root, never the root itself, because the lookup searches only
   * descendants of rootView.
   */
  @NonNull
  public final LinearLayout llUserReview;

  /**
   * Also a plain View, with no type constraint beyond being present.
   */
  @NonNull
  public final View quitView;

  @NonNull
  public final UiKitSVGAImageView svgaMatch;

  @NonNull
  public final TextView tvAvgMatchTime;

  @NonNull
  public final TextView tvContinueMatch;

  @NonNull
  public final TextView tvFreeMatchTimes;

  @NonNull
  public final TextView tvHastenPayPrice;

  @NonNull
  public final TextView tvHastenUseRightNow;

  @NonNull
  public final TextView tvMatching;

  @NonNull
  public final TextView tvPayPrice;

  @NonNull
  public final TextView tvPaySpeed;

  @NonNull
  public final TextView tvPaySpeedDesc;

  @NonNull
  public final TextView tvSubmitFeedback;

  @NonNull
  public final TextView tvUseRightNow;

  /**
   * Private, and reached only from bind once all twenty-two lookups have returned non-null views.
   */
  private FragmentLorsaFenBinding(@NonNull LinearLayout rootView, @NonNull View backgroundView, @NonNull RecyclerView feedbackRecycler, @NonNull ImageView ivCoin, @NonNull ImageView ivHastenBtnBg, @NonNull ImageView ivHastenCoin, @NonNull ImageView ivQuickMatchCardBg, @NonNull ImageView ivQuickMatchCardBtnBg, @NonNull ImageView ivSpeedIcon, @NonNull LinearLayout llUserReview, @NonNull View quitView, @NonNull UiKitSVGAImageView svgaMatch, @NonNull TextView tvAvgMatchTime, @NonNull TextView tvContinueMatch, @NonNull TextView tvFreeMatchTimes, @NonNull TextView tvHastenPayPrice, @NonNull TextView tvHastenUseRightNow, @NonNull TextView tvMatching, @NonNull TextView tvPayPrice, @NonNull TextView tvPaySpeed, @NonNull TextView tvPaySpeedDesc, @NonNull TextView tvSubmitFeedback, @NonNull TextView tvUseRightNow) {
    this.rootView = rootView;
    this.backgroundView = backgroundView;
    this.feedbackRecycler = feedbackRecycler;
    this.ivCoin = ivCoin;
    this.ivHastenBtnBg = ivHastenBtnBg;
    this.ivHastenCoin = ivHastenCoin;
    this.ivQuickMatchCardBg = ivQuickMatchCardBg;
    this.ivQuickMatchCardBtnBg = ivQuickMatchCardBtnBg;
    this.ivSpeedIcon = ivSpeedIcon;
    this.llUserReview = llUserReview;
    this.quitView = quitView;
    this.svgaMatch = svgaMatch;
    this.tvAvgMatchTime = tvAvgMatchTime;
    this.tvContinueMatch = tvContinueMatch;
    this.tvFreeMatchTimes = tvFreeMatchTimes;
    this.tvHastenPayPrice = tvHastenPayPrice;
    this.tvHastenUseRightNow = tvHastenUseRightNow;
    this.tvMatching = tvMatching;
    this.tvPayPrice = tvPayPrice;
    this.tvPaySpeed = tvPaySpeed;
    this.tvPaySpeedDesc = tvPaySpeedDesc;
    this.tvSubmitFeedback = tvSubmitFeedback;
    this.tvUseRightNow = tvUseRightNow;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the root bind was given: the object the inflate methods produced, or the one the
    // caller passed in.
    return rootView;
  }

  @NonNull
  public static FragmentLorsaFenBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated without a container's layout params and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLorsaFenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is passed as false regardless of attachToParent, so inflate returns the layout's root
    // rather than parent. The root is added by hand afterwards, and attachToParent true with a
    // null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_lorsa_fen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLorsaFenBinding bind(@NonNull View rootView) {
    // The id of the view being looked up; the first one not found is named in the exception.
    int id;
    // The lookups run in field order, and the first null one breaks out with id still set to it.
    // For example, with tvMatching and tvPayPrice both missing, the first sixteen lookups succeed,
    // the seventeenth breaks, and only tvMatching is named. tvPayPrice shows up only after that
    // one is fixed.
    missingId: {
      id = R.id.backgroundView;
      // ViewBindings.findChildViewById returns null when rootView is not a ViewGroup. In that case
      // this first lookup fails and backgroundView is the id reported.
      View backgroundView = ViewBindings.findChildViewById(rootView, id);
      if (backgroundView == null) {
        break missingId;
      }

      id = R.id.feedbackRecycler;
      // The generic result is assigned to RecyclerView, so a view of another type under this id
      // fails here with ClassCastException rather than being reported as missing.
      RecyclerView feedbackRecycler = ViewBindings.findChildViewById(rootView, id);
      if (feedbackRecycler == null) {
        break missingId;
      }

      id = R.id.ivCoin;
      ImageView ivCoin = ViewBindings.findChildViewById(rootView, id);
      if (ivCoin == null) {
        break missingId;
      }

      id = R.id.ivHastenBtnBg;
      ImageView ivHastenBtnBg = ViewBindings.findChildViewById(rootView, id);
      if (ivHastenBtnBg == null) {
        break missingId;
      }

      id = R.id.ivHastenCoin;
      ImageView ivHastenCoin = ViewBindings.findChildViewById(rootView, id);
      if (ivHastenCoin == null) {
        break missingId;
      }

      id = R.id.ivQuickMatchCardBg;
      ImageView ivQuickMatchCardBg = ViewBindings.findChildViewById(rootView, id);
      if (ivQuickMatchCardBg == null) {
        break missingId;
      }

      id = R.id.ivQuickMatchCardBtnBg;
      ImageView ivQuickMatchCardBtnBg = ViewBindings.findChildViewById(rootView, id);
      if (ivQuickMatchCardBtnBg == null) {
        break missingId;
      }

      id = R.id.ivSpeedIcon;
      ImageView ivSpeedIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivSpeedIcon == null) {
        break missingId;
      }

      id = R.id.llUserReview;
      LinearLayout llUserReview = ViewBindings.findChildViewById(rootView, id);
      if (llUserReview == null) {
        break missingId;
      }

      id = R.id.quitView;
      View quitView = ViewBindings.findChildViewById(rootView, id);
      if (quitView == null) {
        break missingId;
      }

      id = R.id.svgaMatch;
      // UiKitSVGAImageView is required exactly; a plain ImageView with this id would fail the
      // assignment cast.
      UiKitSVGAImageView svgaMatch = ViewBindings.findChildViewById(rootView, id);
      if (svgaMatch == null) {
        break missingId;
      }

      id = R.id.tvAvgMatchTime;
      TextView tvAvgMatchTime = ViewBindings.findChildViewById(rootView, id);
      if (tvAvgMatchTime == null) {
        break missingId;
      }

      id = R.id.tvContinueMatch;
      TextView tvContinueMatch = ViewBindings.findChildViewById(rootView, id);
      if (tvContinueMatch == null) {
        break missingId;
      }

      id = R.id.tvFreeMatchTimes;
      TextView tvFreeMatchTimes = ViewBindings.findChildViewById(rootView, id);
      if (tvFreeMatchTimes == null) {
        break missingId;
      }

      id = R.id.tvHastenPayPrice;
      TextView tvHastenPayPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvHastenPayPrice == null) {
        break missingId;
      }

      id = R.id.tvHastenUseRightNow;
      TextView tvHastenUseRightNow = ViewBindings.findChildViewById(rootView, id);
      if (tvHastenUseRightNow == null) {
        break missingId;
      }

      id = R.id.tvMatching;
      TextView tvMatching = ViewBindings.findChildViewById(rootView, id);
      if (tvMatching == null) {
        break missingId;
      }

      id = R.id.tvPayPrice;
      TextView tvPayPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPayPrice == null) {
        break missingId;
      }

      id = R.id.tvPaySpeed;
      TextView tvPaySpeed = ViewBindings.findChildViewById(rootView, id);
      if (tvPaySpeed == null) {
        break missingId;
      }

      id = R.id.tvPaySpeedDesc;
      TextView tvPaySpeedDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvPaySpeedDesc == null) {
        break missingId;
      }

      id = R.id.tvSubmitFeedback;
      TextView tvSubmitFeedback = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmitFeedback == null) {
        break missingId;
      }

      id = R.id.tvUseRightNow;
      TextView tvUseRightNow = ViewBindings.findChildViewById(rootView, id);
      if (tvUseRightNow == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a LinearLayout; otherwise
      // ClassCastException is thrown even though every child was found.
      return new FragmentLorsaFenBinding((LinearLayout) rootView, backgroundView, feedbackRecycler, ivCoin, ivHastenBtnBg, ivHastenCoin, ivQuickMatchCardBg, ivQuickMatchCardBtnBg, ivSpeedIcon, llUserReview, quitView, svgaMatch, tvAvgMatchTime, tvContinueMatch, tvFreeMatchTimes, tvHastenPayPrice, tvHastenUseRightNow, tvMatching, tvPayPrice, tvPaySpeed, tvPaySpeedDesc, tvSubmitFeedback, tvUseRightNow);
    }
    // The name comes from the view's resources, so it reads as package:type/entry for the id where
    // the lookups stopped.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
