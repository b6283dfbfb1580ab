/*
 * Binds the newer two-microphone container layout: a LinearLayout root and 22 child views found by
 * id. These are two plain Views and three ConstraintLayouts. Then come two
 * PublicLiveMicSvgaExpressionViews, five ImageViews, one nested LinearLayout and two
 * PublicLiveMicAvatarViews. The rest are two UiKitSVGAImageViews, one PublicLiveTimeCountView and
 * four TextViews. inflate creates R.layout.public_live_two_mic_container_new and hands the root to
 * bind. bind checks the ids in field order and calls the private constructor only when none is
 * missing.
 */
package com.cydanix.dranolor.dranolor_api.databinding;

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
import com.alrivio.core.uikit.view.UiKitSVGAImageView;
import com.cydanix.R;
import com.cydanix.dranolor.dranolor_api.view.PublicLiveMicAvatarView;
import com.cydanix.dranolor.dranolor_api.view.PublicLiveMicSvgaExpressionView;
import com.cydanix.dranolor.dranolor_api.view.PublicLiveTimeCountView;

/**
 * Binds R.layout.public_live_two_mic_container_new: each field is a view of that layout, looked up by id once in bind.
 */
public final class PublicLiveTwoMicContainerNewBinding implements ViewBinding {
  /**
   * getRoot returns this LinearLayout, and bind casts the given root to this type, so the layout's
   * top element must be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * avatarBg1 and avatarBg2 are typed as plain View, so only View methods are available on them
   * without a cast.
   */
  @NonNull
  public final View avatarBg1;

  @NonNull
  public final View avatarBg2;

  /**
   * The avatar containers and clRelation are ConstraintLayouts nested below the root, reached by
   * the same descendant search as the other children.
   */
  @NonNull
  public final ConstraintLayout avatarContainer1;

  @NonNull
  public final ConstraintLayout avatarContainer2;

  @NonNull
  public final ConstraintLayout clRelation;

  /**
   * Most children come in numbered pairs with the same type, ending in 1 and 2; the pair members
   * differ only by id.
   */
  @NonNull
  public final PublicLiveMicSvgaExpressionView expressionView1;

  @NonNull
  public final PublicLiveMicSvgaExpressionView expressionView2;

  /**
   * ivConnected and ivUnconnected are both required, so the layout must declare both ids even if
   * only one is shown at a time.
   */
  @NonNull
  public final ImageView ivConnectBg;

  @NonNull
  public final ImageView ivConnected;

  @NonNull
  public final ImageView ivRelationIcon;

  @NonNull
  public final ImageView ivUnconnected;

  @NonNull
  public final ImageView ivZalvonor;

  /**
   * llLorsaFenGameReward has the same class as rootView, so mixing them up in the constructor call
   * would compile.
   */
  @NonNull
  public final LinearLayout llLorsaFenGameReward;

  @NonNull
  public final PublicLiveMicAvatarView micAvatar1;

  @NonNull
  public final PublicLiveMicAvatarView micAvatar2;

  @NonNull
  public final UiKitSVGAImageView svgaEffect1;

  @NonNull
  public final UiKitSVGAImageView svgaEffect2;

  /**
   * timeCountView is the only PublicLiveTimeCountView in this binding, and the layout must declare
   * it with that class or a subclass.
   */
  @NonNull
  public final PublicLiveTimeCountView timeCountView;

  @NonNull
  public final TextView tvLorsaFenRewardCountdown;

  @NonNull
  public final TextView tvNickname1;

  @NonNull
  public final TextView tvNickname2;

  @NonNull
  public final TextView tvZalvonorLabel;

  /**
   * The 23 parameters follow the lookup order in bind. Several adjacent ones share a type, such as
   * the numbered pairs and the five ImageViews, so a reordered call still compiles but fills the
   * wrong fields.
   */
  private PublicLiveTwoMicContainerNewBinding(@NonNull LinearLayout rootView, @NonNull View avatarBg1, @NonNull View avatarBg2, @NonNull ConstraintLayout avatarContainer1, @NonNull ConstraintLayout avatarContainer2, @NonNull ConstraintLayout clRelation, @NonNull PublicLiveMicSvgaExpressionView expressionView1, @NonNull PublicLiveMicSvgaExpressionView expressionView2, @NonNull ImageView ivConnectBg, @NonNull ImageView ivConnected, @NonNull ImageView ivRelationIcon, @NonNull ImageView ivUnconnected, @NonNull ImageView ivZalvonor, @NonNull LinearLayout llLorsaFenGameReward, @NonNull PublicLiveMicAvatarView micAvatar1, @NonNull PublicLiveMicAvatarView micAvatar2, @NonNull UiKitSVGAImageView svgaEffect1, @NonNull UiKitSVGAImageView svgaEffect2, @NonNull PublicLiveTimeCountView timeCountView, @NonNull TextView tvLorsaFenRewardCountdown, @NonNull TextView tvNickname1, @NonNull TextView tvNickname2, @NonNull TextView tvZalvonorLabel) {
    this.rootView = rootView;
    this.avatarBg1 = avatarBg1;
    this.avatarBg2 = avatarBg2;
    this.avatarContainer1 = avatarContainer1;
    this.avatarContainer2 = avatarContainer2;
    this.clRelation = clRelation;
    this.expressionView1 = expressionView1;
    this.expressionView2 = expressionView2;
    this.ivConnectBg = ivConnectBg;
    this.ivConnected = ivConnected;
    this.ivRelationIcon = ivRelationIcon;
    this.ivUnconnected = ivUnconnected;
    this.ivZalvonor = ivZalvonor;
    this.llLorsaFenGameReward = llLorsaFenGameReward;
    this.micAvatar1 = micAvatar1;
    this.micAvatar2 = micAvatar2;
    this.svgaEffect1 = svgaEffect1;
    this.svgaEffect2 = svgaEffect2;
    this.timeCountView = timeCountView;
    this.tvLorsaFenRewardCountdown = tvLorsaFenRewardCountdown;
    this.tvNickname1 = tvNickname1;
    this.tvNickname2 = tvNickname2;
    this.tvZalvonorLabel = tvZalvonorLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PublicLiveTwoMicContainerNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating with a null parent leaves the root without container LayoutParams and unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PublicLiveTwoMicContainerNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used here only for LayoutParams; attaching happens in the next step and requires a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.public_live_two_mic_container_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PublicLiveTwoMicContainerNewBinding bind(@NonNull View rootView) {
    // The id of the view being looked up; the first one not found is named in the exception.
    int id;
    // A null result at any step breaks out of this labeled block, skipping the return and reaching
    // the code that reports the id.
    missingId: {
      id = R.id.avatarBg1;
      // findChildViewById searches the descendants of rootView, not rootView itself, so an id
      // placed only on the root would count as missing.
      View avatarBg1 = ViewBindings.findChildViewById(rootView, id);
      if (avatarBg1 == null) {
        break missingId;
      }

      id = R.id.avatarBg2;
      View avatarBg2 = ViewBindings.findChildViewById(rootView, id);
      if (avatarBg2 == null) {
        break missingId;
      }

      id = R.id.avatarContainer1;
      ConstraintLayout avatarContainer1 = ViewBindings.findChildViewById(rootView, id);
      if (avatarContainer1 == null) {
        break missingId;
      }

      id = R.id.avatarContainer2;
      ConstraintLayout avatarContainer2 = ViewBindings.findChildViewById(rootView, id);
      if (avatarContainer2 == null) {
        break missingId;
      }

      id = R.id.clRelation;
      ConstraintLayout clRelation = ViewBindings.findChildViewById(rootView, id);
      if (clRelation == null) {
        break missingId;
      }

      id = R.id.expressionView1;
      // The result is cast to PublicLiveMicSvgaExpressionView at this assignment, so a view of
      // another class under this id throws ClassCastException rather than reaching the null check.
      PublicLiveMicSvgaExpressionView expressionView1 = ViewBindings.findChildViewById(rootView, id);
      if (expressionView1 == null) {
        break missingId;
      }

      id = R.id.expressionView2;
      PublicLiveMicSvgaExpressionView expressionView2 = ViewBindings.findChildViewById(rootView, id);
      if (expressionView2 == null) {
        break missingId;
      }

      id = R.id.ivConnectBg;
      ImageView ivConnectBg = ViewBindings.findChildViewById(rootView, id);
      if (ivConnectBg == null) {
        break missingId;
      }

      id = R.id.ivConnected;
      ImageView ivConnected = ViewBindings.findChildViewById(rootView, id);
      if (ivConnected == null) {
        break missingId;
      }

      id = R.id.ivRelationIcon;
      ImageView ivRelationIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivRelationIcon == null) {
        break missingId;
      }

      id = R.id.ivUnconnected;
      ImageView ivUnconnected = ViewBindings.findChildViewById(rootView, id);
      if (ivUnconnected == null) {
        break missingId;
      }

      id = R.id.ivZalvonor;
      ImageView ivZalvonor = ViewBindings.findChildViewById(rootView, id);
      if (ivZalvonor == null) {
        break missingId;
      }

      id = R.id.llLorsaFenGameReward;
      LinearLayout llLorsaFenGameReward = ViewBindings.findChildViewById(rootView, id);
      if (llLorsaFenGameReward == null) {
        break missingId;
      }

      id = R.id.micAvatar1;
      // micAvatar1 is resolved after llLorsaFenGameReward; if both ids were missing, only
      // llLorsaFenGameReward would be named.
      PublicLiveMicAvatarView micAvatar1 = ViewBindings.findChildViewById(rootView, id);
      if (micAvatar1 == null) {
        break missingId;
      }

      id = R.id.micAvatar2;
      PublicLiveMicAvatarView micAvatar2 = ViewBindings.findChildViewById(rootView, id);
      if (micAvatar2 == null) {
        break missingId;
      }

      id = R.id.svgaEffect1;
      UiKitSVGAImageView svgaEffect1 = ViewBindings.findChildViewById(rootView, id);
      if (svgaEffect1 == null) {
        break missingId;
      }

      id = R.id.svgaEffect2;
      UiKitSVGAImageView svgaEffect2 = ViewBindings.findChildViewById(rootView, id);
      if (svgaEffect2 == null) {
        break missingId;
      }

      id = R.id.timeCountView;
      // The layout must use the PublicLiveTimeCountView class under R.id.timeCountView for this
      // cast to succeed.
      PublicLiveTimeCountView timeCountView = ViewBindings.findChildViewById(rootView, id);
      if (timeCountView == null) {
        break missingId;
      }

      id = R.id.tvLorsaFenRewardCountdown;
      TextView tvLorsaFenRewardCountdown = ViewBindings.findChildViewById(rootView, id);
      if (tvLorsaFenRewardCountdown == null) {
        break missingId;
      }

      id = R.id.tvNickname1;
      TextView tvNickname1 = ViewBindings.findChildViewById(rootView, id);
      if (tvNickname1 == null) {
        break missingId;
      }

      id = R.id.tvNickname2;
      TextView tvNickname2 = ViewBindings.findChildViewById(rootView, id);
      if (tvNickname2 == null) {
        break missingId;
      }

      id = R.id.tvZalvonorLabel;
      TextView tvZalvonorLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvZalvonorLabel == null) {
        break missingId;
      }

      // Reached only when all 22 lookups return non-null; the root cast throws ClassCastException
      // if the root is not a LinearLayout.
      return new PublicLiveTwoMicContainerNewBinding((LinearLayout) rootView, avatarBg1, avatarBg2, avatarContainer1, avatarContainer2, clRelation, expressionView1, expressionView2, ivConnectBg, ivConnected, ivRelationIcon, ivUnconnected, ivZalvonor, llLorsaFenGameReward, micAvatar1, micAvatar2, svgaEffect1, svgaEffect2, timeCountView, tvLorsaFenRewardCountdown, tvNickname1, tvNickname2, tvZalvonorLabel);
    }
    // For example, if only ivRelationIcon is missing, the first nine lookups succeed, the tenth
    // breaks with id equal to R.id.ivRelationIcon, and the message carries a
    // package:id/ivRelationIcon style name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
