/*
 * Gives typed access to the thirty-two views of the fragment_first_recharge_v3 layout. The inflate
 * overloads inflate the layout without attaching it through the inflater and then call bind on its
 * root. bind looks each id up under that root in the order the fields are declared, stopping at
 * the first miss with a NullPointerException that names the missing id. Only a complete set
 * reaches the private constructor. The fields are final, so they point at the views found at bind
 * time for the life of the instance.
 */
package com.com.wepartytt.fr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.alrivio.core.uikit.view.ArtisticTextViewV2;
import com.alrivio.core.uikit.view.UiKitSVGAImageView;
import com.cydanix.R;
import com.google.android.material.tabs.TabLayout;

/**
 * Binds R.layout.fragment_first_recharge_v3: each field is a view of that layout, looked up by id once in bind.
 */
public final class FragmentFirstRechargeV3Binding implements ViewBinding {
  /**
   * Same object bind received, narrowed to LinearLayout; getRoot returns it as is.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Plain View, so any view class with this id satisfies the lookup; only its presence is checked.
   */
  @NonNull
  public final View addClone;

  @NonNull
  public final ImageView bgIv;

  /**
   * Declared TextView; bind casts the found view to this type, so the layout must place a TextView
   * or subclass under this id.
   */
  @NonNull
  public final TextView btnWithdraw;

  @NonNull
  public final FrameLayout flPayContainer;

  @NonNull
  public final FrameLayout flSurprise;

  @NonNull
  public final TextView flSurpriseLabel;

  /**
   * Declared TabLayout; a view of any other class with this id makes bind throw ClassCastException
   * rather than report a missing id.
   */
  @NonNull
  public final TabLayout hsPriceTabs;

  @NonNull
  public final ImageView ivBtnBg;

  @NonNull
  public final ImageView ivSurpriseBg;

  @NonNull
  public final ImageView ivSurpriseIcon;

  @NonNull
  public final ImageView ivType36Icon;

  @NonNull
  public final TextView layoutSurpriseTitle;

  @NonNull
  public final TextView llBtnPrice;

  @NonNull
  public final LinearLayout llCountdown;

  @NonNull
  public final LinearLayout llPriceTabs;

  @NonNull
  public final RecyclerView rvRewards;

  /**
   * Must be a UiKitSVGAImageView or subclass for the cast in bind to pass.
   */
  @NonNull
  public final UiKitSVGAImageView svgaLightSweep;

  /**
   * The lookup skips the root itself, so this ConstraintLayout has to sit below the root, not be
   * it.
   */
  @NonNull
  public final ConstraintLayout topLayout;

  @NonNull
  public final TextView tvBtnPrice;

  @NonNull
  public final TextView tvDay1;

  @NonNull
  public final TextView tvDiscount;

  @NonNull
  public final TextView tvHour;

  @NonNull
  public final TextView tvMinute;

  @NonNull
  public final TextView tvOldPrice;

  @NonNull
  public final TextView tvSecond;

  @NonNull
  public final TextView tvSubtitle;

  @NonNull
  public final TextView tvSurpriseTips;

  /**
   * Both titles are declared ArtisticTextViewV2; a plain TextView under either id fails the cast
   * in bind.
   */
  @NonNull
  public final ArtisticTextViewV2 tvTitle;

  @NonNull
  public final ArtisticTextViewV2 tvTitle1;

  @NonNull
  public final TextView tvType36Amount;

  @NonNull
  public final TextView tvType36Tips;

  @NonNull
  public final TextView type36Title;

  /**
   * Private; bind calls it only after every one of the thirty-two lookups has returned a view, so
   * no field is null.
   */
  private FragmentFirstRechargeV3Binding(@NonNull LinearLayout rootView, @NonNull View addClone, @NonNull ImageView bgIv, @NonNull TextView btnWithdraw, @NonNull FrameLayout flPayContainer, @NonNull FrameLayout flSurprise, @NonNull TextView flSurpriseLabel, @NonNull TabLayout hsPriceTabs, @NonNull ImageView ivBtnBg, @NonNull ImageView ivSurpriseBg, @NonNull ImageView ivSurpriseIcon, @NonNull ImageView ivType36Icon, @NonNull TextView layoutSurpriseTitle, @NonNull TextView llBtnPrice, @NonNull LinearLayout llCountdown, @NonNull LinearLayout llPriceTabs, @NonNull RecyclerView rvRewards, @NonNull UiKitSVGAImageView svgaLightSweep, @NonNull ConstraintLayout topLayout, @NonNull TextView tvBtnPrice, @NonNull TextView tvDay1, @NonNull TextView tvDiscount, @NonNull TextView tvHour, @NonNull TextView tvMinute, @NonNull TextView tvOldPrice, @NonNull TextView tvSecond, @NonNull TextView tvSubtitle, @NonNull TextView tvSurpriseTips, @NonNull ArtisticTextViewV2 tvTitle, @NonNull ArtisticTextViewV2 tvTitle1, @NonNull TextView tvType36Amount, @NonNull TextView tvType36Tips, @NonNull TextView type36Title) {
    this.rootView = rootView;
    this.addClone = addClone;
    this.bgIv = bgIv;
    this.btnWithdraw = btnWithdraw;
    this.flPayContainer = flPayContainer;
    this.flSurprise = flSurprise;
    this.flSurpriseLabel = flSurpriseLabel;
    this.hsPriceTabs = hsPriceTabs;
    this.ivBtnBg = ivBtnBg;
    this.ivSurpriseBg = ivSurpriseBg;
    this.ivSurpriseIcon = ivSurpriseIcon;
    this.ivType36Icon = ivType36Icon;
    this.layoutSurpriseTitle = layoutSurpriseTitle;
    this.llBtnPrice = llBtnPrice;
    this.llCountdown = llCountdown;
    this.llPriceTabs = llPriceTabs;
    this.rvRewards = rvRewards;
    this.svgaLightSweep = svgaLightSweep;
    this.topLayout = topLayout;
    this.tvBtnPrice = tvBtnPrice;
    this.tvDay1 = tvDay1;
    this.tvDiscount = tvDiscount;
    this.tvHour = tvHour;
    this.tvMinute = tvMinute;
    this.tvOldPrice = tvOldPrice;
    this.tvSecond = tvSecond;
    this.tvSubtitle = tvSubtitle;
    this.tvSurpriseTips = tvSurpriseTips;
    this.tvTitle = tvTitle;
    this.tvTitle1 = tvTitle1;
    this.tvType36Amount = tvType36Amount;
    this.tvType36Tips = tvType36Tips;
    this.type36Title = type36Title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFirstRechargeV3Binding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent leaves the inflated root with no parent-derived layout params, as
    // LayoutInflater does for any null parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFirstRechargeV3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the layout root rather than the parent. bind
    // needs that root, and the parent is still used for layout params.
    View root = inflater.inflate(R.layout.fragment_first_recharge_v3, parent, false);
    // Passing true with a null parent fails at addView with NullPointerException, so attaching
    // needs a real parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFirstRechargeV3Binding bind(@NonNull View rootView) {
    // The id of the view being looked up; the first one not found is named in the exception.
    int id;
    // Each null lookup breaks out of this labeled block with id left at that lookup's id. Reaching
    // the return inside means all thirty-two views were found.
    missingId: {
      id = R.id.addClone;
      // findChildViewById walks the root's children and their subtrees. With a duplicate id, the
      // first child subtree in order that holds it wins.
      View addClone = ViewBindings.findChildViewById(rootView, id);
      if (addClone == null) {
        break missingId;
      }

      id = R.id.bgIv;
      ImageView bgIv = ViewBindings.findChildViewById(rootView, id);
      if (bgIv == null) {
        break missingId;
      }

      id = R.id.btnWithdraw;
      TextView btnWithdraw = ViewBindings.findChildViewById(rootView, id);
      if (btnWithdraw == null) {
        break missingId;
      }

      id = R.id.flPayContainer;
      FrameLayout flPayContainer = ViewBindings.findChildViewById(rootView, id);
      if (flPayContainer == null) {
        break missingId;
      }

      id = R.id.flSurprise;
      FrameLayout flSurprise = ViewBindings.findChildViewById(rootView, id);
      if (flSurprise == null) {
        break missingId;
      }

      id = R.id.flSurpriseLabel;
      TextView flSurpriseLabel = ViewBindings.findChildViewById(rootView, id);
      if (flSurpriseLabel == null) {
        break missingId;
      }

      id = R.id.hsPriceTabs;
      TabLayout hsPriceTabs = ViewBindings.findChildViewById(rootView, id);
      if (hsPriceTabs == null) {
        break missingId;
      }

      id = R.id.ivBtnBg;
      ImageView ivBtnBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBtnBg == null) {
        break missingId;
      }

      id = R.id.ivSurpriseBg;
      ImageView ivSurpriseBg = ViewBindings.findChildViewById(rootView, id);
      if (ivSurpriseBg == null) {
        break missingId;
      }

      id = R.id.ivSurpriseIcon;
      ImageView ivSurpriseIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivSurpriseIcon == null) {
        break missingId;
      }

      id = R.id.ivType36Icon;
      ImageView ivType36Icon = ViewBindings.findChildViewById(rootView, id);
      if (ivType36Icon == null) {
        break missingId;
      }

      id = R.id.layoutSurpriseTitle;
      TextView layoutSurpriseTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutSurpriseTitle == null) {
        break missingId;
      }

      id = R.id.llBtnPrice;
      TextView llBtnPrice = ViewBindings.findChildViewById(rootView, id);
      if (llBtnPrice == null) {
        break missingId;
      }

      id = R.id.llCountdown;
      LinearLayout llCountdown = ViewBindings.findChildViewById(rootView, id);
      if (llCountdown == null) {
        break missingId;
      }

      id = R.id.llPriceTabs;
      LinearLayout llPriceTabs = ViewBindings.findChildViewById(rootView, id);
      if (llPriceTabs == null) {
        break missingId;
      }

      id = R.id.rvRewards;
      RecyclerView rvRewards = ViewBindings.findChildViewById(rootView, id);
      if (rvRewards == null) {
        break missingId;
      }

      id = R.id.svgaLightSweep;
      UiKitSVGAImageView svgaLightSweep = ViewBindings.findChildViewById(rootView, id);
      if (svgaLightSweep == null) {
        break missingId;
      }

      id = R.id.topLayout;
      ConstraintLayout topLayout = ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }

      id = R.id.tvBtnPrice;
      TextView tvBtnPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvBtnPrice == null) {
        break missingId;
      }

      id = R.id.tvDay1;
      TextView tvDay1 = ViewBindings.findChildViewById(rootView, id);
      if (tvDay1 == null) {
        break missingId;
      }

      id = R.id.tvDiscount;
      TextView tvDiscount = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscount == null) {
        break missingId;
      }

      id = R.id.tvHour;
      // The checks run in field order, so if several views are missing only the first is reported.
      // For example, if tvHour and tvMinute are both absent, the message names tvHour, and
      // tvMinute's lookup never runs.
      TextView tvHour = ViewBindings.findChildViewById(rootView, id);
      if (tvHour == null) {
        break missingId;
      }

      id = R.id.tvMinute;
      TextView tvMinute = ViewBindings.findChildViewById(rootView, id);
      if (tvMinute == null) {
        break missingId;
      }

      id = R.id.tvOldPrice;
      TextView tvOldPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvOldPrice == null) {
        break missingId;
      }

      id = R.id.tvSecond;
      TextView tvSecond = ViewBindings.findChildViewById(rootView, id);
      if (tvSecond == null) {
        break missingId;
      }

      id = R.id.tvSubtitle;
      TextView tvSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitle == null) {
        break missingId;
      }

      id = R.id.tvSurpriseTips;
      TextView tvSurpriseTips = ViewBindings.findChildViewById(rootView, id);
      if (tvSurpriseTips == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      ArtisticTextViewV2 tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvTitle1;
      // As a worked case, if tvTitle1 is the only absent id, twenty-eight lookups succeed first.
      // id is then set to R.id.tvTitle1 and the break leads to a message naming tvTitle1.
      ArtisticTextViewV2 tvTitle1 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle1 == null) {
        break missingId;
      }

      id = R.id.tvType36Amount;
      TextView tvType36Amount = ViewBindings.findChildViewById(rootView, id);
      if (tvType36Amount == null) {
        break missingId;
      }

      id = R.id.tvType36Tips;
      TextView tvType36Tips = ViewBindings.findChildViewById(rootView, id);
      if (tvType36Tips == null) {
        break missingId;
      }

      id = R.id.type36Title;
      TextView type36Title = ViewBindings.findChildViewById(rootView, id);
      if (type36Title == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only here, after all lookups, so a root of another class
      // throws ClassCastException even though every child was found.
      return new FragmentFirstRechargeV3Binding((LinearLayout) rootView, addClone, bgIv, btnWithdraw, flPayContainer, flSurprise, flSurpriseLabel, hsPriceTabs, ivBtnBg, ivSurpriseBg, ivSurpriseIcon, ivType36Icon, layoutSurpriseTitle, llBtnPrice, llCountdown, llPriceTabs, rvRewards, svgaLightSweep, topLayout, tvBtnPrice, tvDay1, tvDiscount, tvHour, tvMinute, tvOldPrice, tvSecond, tvSubtitle, tvSurpriseTips, tvTitle, tvTitle1, tvType36Amount, tvType36Tips, type36Title);
    }
    // getResourceName converts the int id into its package:type/entry name, giving a readable name
    // in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
