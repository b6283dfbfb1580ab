/*
 * Binds the two-microphone container layout: a ConstraintLayout root and 29 child views. These are
 * two PublicLiveLightButton views, two PublicLiveEasyMicItemView views, nine UiKitSVGAImageView
 * views, three nested ConstraintLayouts, one ImageView, one ProgressBar and eleven TextViews.
 * inflate creates R.layout.public_live_two_mic_container2 and delegates to bind, which resolves
 * the ids in field order and calls the private constructor only after all 29 are found. The fields
 * are final, so an instance stays tied to the hierarchy it was bound to. Binding the same root
 * twice gives two objects over the same views.
 */
package com.cydanix.dranolor.dranolor_api.databinding;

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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.alrivio.core.uikit.view.UiKitSVGAImageView;
import com.cydanix.R;
import com.cydanix.dranolor.dranolor_api.view.PublicLiveEasyMicItemView;
import com.cydanix.dranolor.dranolor_api.view.PublicLiveLightButton;

/**
 * Binds R.layout.public_live_two_mic_container2: each field is a view of that layout, looked up by id once in bind.
 */
public final class PublicLiveTwoMicContainer2Binding implements ViewBinding {
  /**
   * getRoot returns this ConstraintLayout, and bind casts whatever root it is given to this type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * btnAddCp is bound as a plain TextView, as is btnTo3rdRoom, so only TextView methods are
   * available on them without a further cast.
   */
  @NonNull
  public final TextView btnAddCp;

  /**
   * The left and right light buttons share the PublicLiveLightButton type and are told apart only
   * by their ids.
   */
  @NonNull
  public final PublicLiveLightButton btnLightLeft;

  @NonNull
  public final PublicLiveLightButton btnLightRight;

  @NonNull
  public final TextView btnTo3rdRoom;

  /**
   * ivHeart is the only plain ImageView in this binding; the other heart visuals are
   * UiKitSVGAImageView fields.
   */
  @NonNull
  public final ImageView ivHeart;

  /**
   * The three layout fields are ConstraintLayouts nested under the root. The lookups search the
   * descendants of the root, so these and their own children are all reachable from the root.
   */
  @NonNull
  public final ConstraintLayout layoutBiu;

  @NonNull
  public final ConstraintLayout layoutGiftProcess;

  @NonNull
  public final ConstraintLayout layoutMatchSuccess;

  /**
   * micLeft and micRight share the PublicLiveEasyMicItemView type; a swap in the constructor call
   * would compile and exchange them.
   */
  @NonNull
  public final PublicLiveEasyMicItemView micLeft;

  @NonNull
  public final PublicLiveEasyMicItemView micRight;

  /**
   * progressGift is required like every other child, so a layout variant without it fails bind.
   */
  @NonNull
  public final ProgressBar progressGift;

  /**
   * Nine fields, from svgaHeart through svgaShotToRight, are UiKitSVGAImageView, each looked up
   * under its own id.
   */
  @NonNull
  public final UiKitSVGAImageView svgaHeart;

  @NonNull
  public final UiKitSVGAImageView svgaHeartConnect;

  @NonNull
  public final UiKitSVGAImageView svgaHeartLight;

  @NonNull
  public final UiKitSVGAImageView svgaLeftAvatar;

  @NonNull
  public final UiKitSVGAImageView svgaLevel1Success;

  @NonNull
  public final UiKitSVGAImageView svgaQbtFloat;

  @NonNull
  public final UiKitSVGAImageView svgaRightAvatar;

  @NonNull
  public final UiKitSVGAImageView svgaShotToLeft;

  @NonNull
  public final UiKitSVGAImageView svgaShotToRight;

  @NonNull
  public final TextView tvBiuSubText;

  @NonNull
  public final TextView tvBiuTitle;

  /**
   * The tag TextViews come in two rows of three: tvLeftTag1 to tvLeftTag3 and tvRightTag1 to
   * tvRightTag3. Each is required, so a layout with fewer tags on one side fails bind.
   */
  @NonNull
  public final TextView tvLeftTag1;

  @NonNull
  public final TextView tvLeftTag2;

  @NonNull
  public final TextView tvLeftTag3;

  /**
   * tvOriginalPrice is a plain TextView bound between the left and right tag rows in lookup order.
   */
  @NonNull
  public final TextView tvOriginalPrice;

  @NonNull
  public final TextView tvRightTag1;

  @NonNull
  public final TextView tvRightTag2;

  @NonNull
  public final TextView tvRightTag3;

  /**
   * The 30 parameters follow the same order as the lookups in bind. Many share a type, such as
   * eleven TextViews and nine UiKitSVGAImageViews, so reordering arguments compiles but puts views
   * into the wrong fields.
   */
  private PublicLiveTwoMicContainer2Binding(@NonNull ConstraintLayout rootView, @NonNull TextView btnAddCp, @NonNull PublicLiveLightButton btnLightLeft, @NonNull PublicLiveLightButton btnLightRight, @NonNull TextView btnTo3rdRoom, @NonNull ImageView ivHeart, @NonNull ConstraintLayout layoutBiu, @NonNull ConstraintLayout layoutGiftProcess, @NonNull ConstraintLayout layoutMatchSuccess, @NonNull PublicLiveEasyMicItemView micLeft, @NonNull PublicLiveEasyMicItemView micRight, @NonNull ProgressBar progressGift, @NonNull UiKitSVGAImageView svgaHeart, @NonNull UiKitSVGAImageView svgaHeartConnect, @NonNull UiKitSVGAImageView svgaHeartLight, @NonNull UiKitSVGAImageView svgaLeftAvatar, @NonNull UiKitSVGAImageView svgaLevel1Success, @NonNull UiKitSVGAImageView svgaQbtFloat, @NonNull UiKitSVGAImageView svgaRightAvatar, @NonNull UiKitSVGAImageView svgaShotToLeft, @NonNull UiKitSVGAImageView svgaShotToRight, @NonNull TextView tvBiuSubText, @NonNull TextView tvBiuTitle, @NonNull TextView tvLeftTag1, @NonNull TextView tvLeftTag2, @NonNull TextView tvLeftTag3, @NonNull TextView tvOriginalPrice, @NonNull TextView tvRightTag1, @NonNull TextView tvRightTag2, @NonNull TextView tvRightTag3) {
    this.rootView = rootView;
    this.btnAddCp = btnAddCp;
    this.btnLightLeft = btnLightLeft;
    this.btnLightRight = btnLightRight;
    this.btnTo3rdRoom = btnTo3rdRoom;
    this.ivHeart = ivHeart;
    this.layoutBiu = layoutBiu;
    this.layoutGiftProcess = layoutGiftProcess;
    this.layoutMatchSuccess = layoutMatchSuccess;
    this.micLeft = micLeft;
    this.micRight = micRight;
    this.progressGift = progressGift;
    this.svgaHeart = svgaHeart;
    this.svgaHeartConnect = svgaHeartConnect;
    this.svgaHeartLight = svgaHeartLight;
    this.svgaLeftAvatar = svgaLeftAvatar;
    this.svgaLevel1Success = svgaLevel1Success;
    this.svgaQbtFloat = svgaQbtFloat;
    this.svgaRightAvatar = svgaRightAvatar;
    this.svgaShotToLeft = svgaShotToLeft;
    this.svgaShotToRight = svgaShotToRight;
    this.tvBiuSubText = tvBiuSubText;
    this.tvBiuTitle = tvBiuTitle;
    this.tvLeftTag1 = tvLeftTag1;
    this.tvLeftTag2 = tvLeftTag2;
    this.tvLeftTag3 = tvLeftTag3;
    this.tvOriginalPrice = tvOriginalPrice;
    this.tvRightTag1 = tvRightTag1;
    this.tvRightTag2 = tvRightTag2;
    this.tvRightTag3 = tvRightTag3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PublicLiveTwoMicContainer2Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflating with no parent leaves the root without container LayoutParams and unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PublicLiveTwoMicContainer2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater build LayoutParams for that parent; the
    // addView below needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.public_live_two_mic_container2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PublicLiveTwoMicContainer2Binding bind(@NonNull View rootView) {
    // The id of the view being looked up; the first one not found is named in the exception.
    int id;
    // Each failed check breaks out of this labeled block, skipping the return and falling through
    // to the code that builds the error message.
    missingId: {
      id = R.id.btnAddCp;
      // The generic result of findChildViewById is cast to TextView at this assignment, so a view
      // of another class under this id throws ClassCastException before the null check.
      TextView btnAddCp = ViewBindings.findChildViewById(rootView, id);
      if (btnAddCp == null) {
        break missingId;
      }

      id = R.id.btnLightLeft;
      // The same cast applies for the custom PublicLiveLightButton class: the layout must declare
      // this id with that class or a subclass.
      PublicLiveLightButton btnLightLeft = ViewBindings.findChildViewById(rootView, id);
      if (btnLightLeft == null) {
        break missingId;
      }

      id = R.id.btnLightRight;
      PublicLiveLightButton btnLightRight = ViewBindings.findChildViewById(rootView, id);
      if (btnLightRight == null) {
        break missingId;
      }

      id = R.id.btnTo3rdRoom;
      TextView btnTo3rdRoom = ViewBindings.findChildViewById(rootView, id);
      if (btnTo3rdRoom == null) {
        break missingId;
      }

      id = R.id.ivHeart;
      ImageView ivHeart = ViewBindings.findChildViewById(rootView, id);
      if (ivHeart == null) {
        break missingId;
      }

      id = R.id.layoutBiu;
      // layoutBiu is checked after ivHeart; if both ids were missing, only ivHeart would be named,
      // because the first failure ends the search.
      ConstraintLayout layoutBiu = ViewBindings.findChildViewById(rootView, id);
      if (layoutBiu == null) {
        break missingId;
      }

      id = R.id.layoutGiftProcess;
      ConstraintLayout layoutGiftProcess = ViewBindings.findChildViewById(rootView, id);
      if (layoutGiftProcess == null) {
        break missingId;
      }

      id = R.id.layoutMatchSuccess;
      ConstraintLayout layoutMatchSuccess = ViewBindings.findChildViewById(rootView, id);
      if (layoutMatchSuccess == null) {
        break missingId;
      }

      id = R.id.micLeft;
      // micLeft is bound as PublicLiveEasyMicItemView, so the layout must use that view class
      // under R.id.micLeft.
      PublicLiveEasyMicItemView micLeft = ViewBindings.findChildViewById(rootView, id);
      if (micLeft == null) {
        break missingId;
      }

      id = R.id.micRight;
      PublicLiveEasyMicItemView micRight = ViewBindings.findChildViewById(rootView, id);
      if (micRight == null) {
        break missingId;
      }

      id = R.id.progressGift;
      ProgressBar progressGift = ViewBindings.findChildViewById(rootView, id);
      if (progressGift == null) {
        break missingId;
      }

      id = R.id.svgaHeart;
      // From here, nine consecutive lookups each expect a UiKitSVGAImageView; any of them missing
      // or of another class stops bind.
      UiKitSVGAImageView svgaHeart = ViewBindings.findChildViewById(rootView, id);
      if (svgaHeart == null) {
        break missingId;
      }

      id = R.id.svgaHeartConnect;
      UiKitSVGAImageView svgaHeartConnect = ViewBindings.findChildViewById(rootView, id);
      if (svgaHeartConnect == null) {
        break missingId;
      }

      id = R.id.svgaHeartLight;
      UiKitSVGAImageView svgaHeartLight = ViewBindings.findChildViewById(rootView, id);
      if (svgaHeartLight == null) {
        break missingId;
      }

      id = R.id.svgaLeftAvatar;
      UiKitSVGAImageView svgaLeftAvatar = ViewBindings.findChildViewById(rootView, id);
      if (svgaLeftAvatar == null) {
        break missingId;
      }

      id = R.id.svgaLevel1Success;
      UiKitSVGAImageView svgaLevel1Success = ViewBindings.findChildViewById(rootView, id);
      if (svgaLevel1Success == null) {
        break missingId;
      }

      id = R.id.svgaQbtFloat;
      UiKitSVGAImageView svgaQbtFloat = ViewBindings.findChildViewById(rootView, id);
      if (svgaQbtFloat == null) {
        break missingId;
      }

      id = R.id.svgaRightAvatar;
      UiKitSVGAImageView svgaRightAvatar = ViewBindings.findChildViewById(rootView, id);
      if (svgaRightAvatar == null) {
        break missingId;
      }

      id = R.id.svgaShotToLeft;
      UiKitSVGAImageView svgaShotToLeft = ViewBindings.findChildViewById(rootView, id);
      if (svgaShotToLeft == null) {
        break missingId;
      }

      id = R.id.svgaShotToRight;
      UiKitSVGAImageView svgaShotToRight = ViewBindings.findChildViewById(rootView, id);
      if (svgaShotToRight == null) {
        break missingId;
      }

      id = R.id.tvBiuSubText;
      TextView tvBiuSubText = ViewBindings.findChildViewById(rootView, id);
      if (tvBiuSubText == null) {
        break missingId;
      }

      id = R.id.tvBiuTitle;
      TextView tvBiuTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvBiuTitle == null) {
        break missingId;
      }

      id = R.id.tvLeftTag1;
      // The left tag lookups run in order 1, 2, 3, so a missing tvLeftTag2 is reported even if
      // tvLeftTag3 is also absent.
      TextView tvLeftTag1 = ViewBindings.findChildViewById(rootView, id);
      if (tvLeftTag1 == null) {
        break missingId;
      }

      id = R.id.tvLeftTag2;
      TextView tvLeftTag2 = ViewBindings.findChildViewById(rootView, id);
      if (tvLeftTag2 == null) {
        break missingId;
      }

      id = R.id.tvLeftTag3;
      TextView tvLeftTag3 = ViewBindings.findChildViewById(rootView, id);
      if (tvLeftTag3 == null) {
        break missingId;
      }

      id = R.id.tvOriginalPrice;
      TextView tvOriginalPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvOriginalPrice == null) {
        break missingId;
      }

      id = R.id.tvRightTag1;
      TextView tvRightTag1 = ViewBindings.findChildViewById(rootView, id);
      if (tvRightTag1 == null) {
        break missingId;
      }

      id = R.id.tvRightTag2;
      TextView tvRightTag2 = ViewBindings.findChildViewById(rootView, id);
      if (tvRightTag2 == null) {
        break missingId;
      }

      id = R.id.tvRightTag3;
      TextView tvRightTag3 = ViewBindings.findChildViewById(rootView, id);
      if (tvRightTag3 == null) {
        break missingId;
      }

      // Reached only after all 29 lookups return non-null; the root cast throws ClassCastException
      // if the root is not a ConstraintLayout.
      return new PublicLiveTwoMicContainer2Binding((ConstraintLayout) rootView, btnAddCp, btnLightLeft, btnLightRight, btnTo3rdRoom, ivHeart, layoutBiu, layoutGiftProcess, layoutMatchSuccess, micLeft, micRight, progressGift, svgaHeart, svgaHeartConnect, svgaHeartLight, svgaLeftAvatar, svgaLevel1Success, svgaQbtFloat, svgaRightAvatar, svgaShotToLeft, svgaShotToRight, tvBiuSubText, tvBiuTitle, tvLeftTag1, tvLeftTag2, tvLeftTag3, tvOriginalPrice, tvRightTag1, tvRightTag2, tvRightTag3);
    }
    // For example, if only svgaQbtFloat is missing, the first sixteen lookups succeed, the
    // seventeenth breaks with id equal to R.id.svgaQbtFloat, and the message carries its
    // package:id/svgaQbtFloat style name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
