/*
 * Gathers the 52 views of dialog_first_recharge_v2 that dialog code reads or updates. Among them
 * are two ConstraintLayout groups, two FrameLayout containers, three RtlUiKitSVGAImageView views,
 * a LinearLayout, two plain View fields and many ImageView and TextView children. inflate builds
 * the tree from R.layout.dialog_first_recharge_v2 and passes its root to bind, which can also be
 * called directly on an existing root. bind resolves each id in the alphabetical order of the
 * field names, stops at the first absent one with a NullPointerException naming it, and otherwise
 * casts the root to LinearLayout. All fields are final and set once.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.alrivio.core.uikit.view.rtl.RtlUiKitSVGAImageView;
import com.cydanix.R;

/**
 * Binds R.layout.dialog_first_recharge_v2: each field is a view of that layout, looked up by id once in bind.
 */
public final class DialogFirstRechargeV2Binding implements ViewBinding {
  /**
   * Root of the inflated tree, typed LinearLayout by the cast in bind. getRoot returns it, so this
   * is the view a caller places into a window or container.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Declared and looked up as a TextView. If the layout gives this id a view of another class,
   * bind fails with ClassCastException rather than the missing-view exception.
   */
  @NonNull
  public final TextView clContent;

  /**
   * clPack1 and clPack2 are found like any other view. Their pack children are looked up
   * independently from the root, so bind does not check that those children sit inside them.
   */
  @NonNull
  public final ConstraintLayout clPack1;

  @NonNull
  public final ConstraintLayout clPack2;

  /**
   * flDanmaku and flPayContainer are FrameLayout references only; the binding adds no children to
   * either.
   */
  @NonNull
  public final FrameLayout flDanmaku;

  @NonNull
  public final FrameLayout flPayContainer;

  /**
   * Shares R.id.ivClose with the other dialog bindings in this package. The lookup is confined to
   * this layout's root, so the views do not collide.
   */
  @NonNull
  public final ImageView ivClose;

  /**
   * ivPack1Gift1 to ivPack1Gift3 and ivPack2Gift1 to ivPack2Gift6 are nine separate ImageView
   * fields. Nothing here groups them, so code that walks a pack must list the fields itself.
   */
  @NonNull
  public final ImageView ivPack1Gift1;

  @NonNull
  public final ImageView ivPack1Gift2;

  @NonNull
  public final ImageView ivPack1Gift3;

  @NonNull
  public final ImageView ivPack2Gift1;

  @NonNull
  public final ImageView ivPack2Gift2;

  @NonNull
  public final ImageView ivPack2Gift3;

  @NonNull
  public final ImageView ivPack2Gift4;

  @NonNull
  public final ImageView ivPack2Gift5;

  @NonNull
  public final ImageView ivPack2Gift6;

  @NonNull
  public final ImageView ivTitle;

  @NonNull
  public final ImageView ivTopBg;

  /**
   * tvDays, tvHours, tvMinutes and tvSeconds are bound as their own fields. bind does not verify
   * that they lie inside this LinearLayout.
   */
  @NonNull
  public final LinearLayout llCountdown;

  /**
   * svgaBtnArea1, svgaBtnArea2 and svgaTag are typed RtlUiKitSVGAImageView, so the layout must use
   * that class or a subclass for these ids. The binding loads and starts nothing in them.
   */
  @NonNull
  public final RtlUiKitSVGAImageView svgaBtnArea1;

  @NonNull
  public final RtlUiKitSVGAImageView svgaBtnArea2;

  @NonNull
  public final RtlUiKitSVGAImageView svgaTag;

  @NonNull
  public final TextView tvDays;

  @NonNull
  public final TextView tvHours;

  @NonNull
  public final TextView tvMinutes;

  /**
   * The pack 1 TextViews (badge, three gift names, three gift tips, price, title) match the pack 1
   * images only through the numbers in their names. bind checks each one on its own.
   */
  @NonNull
  public final TextView tvPack1Badge;

  @NonNull
  public final TextView tvPack1GiftName1;

  @NonNull
  public final TextView tvPack1GiftName2;

  @NonNull
  public final TextView tvPack1GiftName3;

  @NonNull
  public final TextView tvPack1GiftTips1;

  @NonNull
  public final TextView tvPack1GiftTips2;

  @NonNull
  public final TextView tvPack1GiftTips3;

  @NonNull
  public final TextView tvPack1Price;

  @NonNull
  public final TextView tvPack1Title;

  /**
   * Pack 2 has six gift names and six gift tips against pack 1's three. Code shared by both packs
   * has to allow for the different counts.
   */
  @NonNull
  public final TextView tvPack2Badge;

  @NonNull
  public final TextView tvPack2GiftName1;

  @NonNull
  public final TextView tvPack2GiftName2;

  @NonNull
  public final TextView tvPack2GiftName3;

  @NonNull
  public final TextView tvPack2GiftName4;

  @NonNull
  public final TextView tvPack2GiftName5;

  @NonNull
  public final TextView tvPack2GiftName6;

  @NonNull
  public final TextView tvPack2GiftTips1;

  @NonNull
  public final TextView tvPack2GiftTips2;

  @NonNull
  public final TextView tvPack2GiftTips3;

  @NonNull
  public final TextView tvPack2GiftTips4;

  @NonNull
  public final TextView tvPack2GiftTips5;

  @NonNull
  public final TextView tvPack2GiftTips6;

  @NonNull
  public final TextView tvPack2Price;

  @NonNull
  public final TextView tvPack2Title;

  /**
   * Checked after every tvPack field, not beside tvDays, tvHours and tvMinutes, because order
   * follows field names. If tvPack2Price and tvSeconds are both absent, only tvPack2Price is
   * reported.
   */
  @NonNull
  public final TextView tvSeconds;

  @NonNull
  public final TextView tvTag;

  /**
   * vPack1TitleBar and vPack2TitleBar are plain View fields, so any view class fits. These two ids
   * can make bind fail only by being absent, never by ClassCastException.
   */
  @NonNull
  public final View vPack1TitleBar;

  @NonNull
  public final View vPack2TitleBar;

  private DialogFirstRechargeV2Binding(@NonNull LinearLayout rootView, @NonNull TextView clContent, @NonNull ConstraintLayout clPack1, @NonNull ConstraintLayout clPack2, @NonNull FrameLayout flDanmaku, @NonNull FrameLayout flPayContainer, @NonNull ImageView ivClose, @NonNull ImageView ivPack1Gift1, @NonNull ImageView ivPack1Gift2, @NonNull ImageView ivPack1Gift3, @NonNull ImageView ivPack2Gift1, @NonNull ImageView ivPack2Gift2, @NonNull ImageView ivPack2Gift3, @NonNull ImageView ivPack2Gift4, @NonNull ImageView ivPack2Gift5, @NonNull ImageView ivPack2Gift6, @NonNull ImageView ivTitle, @NonNull ImageView ivTopBg, @NonNull LinearLayout llCountdown, @NonNull RtlUiKitSVGAImageView svgaBtnArea1, @NonNull RtlUiKitSVGAImageView svgaBtnArea2, @NonNull RtlUiKitSVGAImageView svgaTag, @NonNull TextView tvDays, @NonNull TextView tvHours, @NonNull TextView tvMinutes, @NonNull TextView tvPack1Badge, @NonNull TextView tvPack1GiftName1, @NonNull TextView tvPack1GiftName2, @NonNull TextView tvPack1GiftName3, @NonNull TextView tvPack1GiftTips1, @NonNull TextView tvPack1GiftTips2, @NonNull TextView tvPack1GiftTips3, @NonNull TextView tvPack1Price, @NonNull TextView tvPack1Title, @NonNull TextView tvPack2Badge, @NonNull TextView tvPack2GiftName1, @NonNull TextView tvPack2GiftName2, @NonNull TextView tvPack2GiftName3, @NonNull TextView tvPack2GiftName4, @NonNull TextView tvPack2GiftName5, @NonNull TextView tvPack2GiftName6, @NonNull TextView tvPack2GiftTips1, @NonNull TextView tvPack2GiftTips2, @NonNull TextView tvPack2GiftTips3, @NonNull TextView tvPack2GiftTips4, @NonNull TextView tvPack2GiftTips5, @NonNull TextView tvPack2GiftTips6, @NonNull TextView tvPack2Price, @NonNull TextView tvPack2Title, @NonNull TextView tvSeconds, @NonNull TextView tvTag, @NonNull View vPack1TitleBar, @NonNull View vPack2TitleBar) {
    this.rootView = rootView;
    this.clContent = clContent;
    this.clPack1 = clPack1;
    this.clPack2 = clPack2;
    this.flDanmaku = flDanmaku;
    this.flPayContainer = flPayContainer;
    this.ivClose = ivClose;
    this.ivPack1Gift1 = ivPack1Gift1;
    this.ivPack1Gift2 = ivPack1Gift2;
    this.ivPack1Gift3 = ivPack1Gift3;
    this.ivPack2Gift1 = ivPack2Gift1;
    this.ivPack2Gift2 = ivPack2Gift2;
    this.ivPack2Gift3 = ivPack2Gift3;
    this.ivPack2Gift4 = ivPack2Gift4;
    this.ivPack2Gift5 = ivPack2Gift5;
    this.ivPack2Gift6 = ivPack2Gift6;
    this.ivTitle = ivTitle;
    this.ivTopBg = ivTopBg;
    this.llCountdown = llCountdown;
    this.svgaBtnArea1 = svgaBtnArea1;
    this.svgaBtnArea2 = svgaBtnArea2;
    this.svgaTag = svgaTag;
    this.tvDays = tvDays;
    this.tvHours = tvHours;
    this.tvMinutes = tvMinutes;
    this.tvPack1Badge = tvPack1Badge;
    this.tvPack1GiftName1 = tvPack1GiftName1;
    this.tvPack1GiftName2 = tvPack1GiftName2;
    this.tvPack1GiftName3 = tvPack1GiftName3;
    this.tvPack1GiftTips1 = tvPack1GiftTips1;
    this.tvPack1GiftTips2 = tvPack1GiftTips2;
    this.tvPack1GiftTips3 = tvPack1GiftTips3;
    this.tvPack1Price = tvPack1Price;
    this.tvPack1Title = tvPack1Title;
    this.tvPack2Badge = tvPack2Badge;
    this.tvPack2GiftName1 = tvPack2GiftName1;
    this.tvPack2GiftName2 = tvPack2GiftName2;
    this.tvPack2GiftName3 = tvPack2GiftName3;
    this.tvPack2GiftName4 = tvPack2GiftName4;
    this.tvPack2GiftName5 = tvPack2GiftName5;
    this.tvPack2GiftName6 = tvPack2GiftName6;
    this.tvPack2GiftTips1 = tvPack2GiftTips1;
    this.tvPack2GiftTips2 = tvPack2GiftTips2;
    this.tvPack2GiftTips3 = tvPack2GiftTips3;
    this.tvPack2GiftTips4 = tvPack2GiftTips4;
    this.tvPack2GiftTips5 = tvPack2GiftTips5;
    this.tvPack2GiftTips6 = tvPack2GiftTips6;
    this.tvPack2Price = tvPack2Price;
    this.tvPack2Title = tvPack2Title;
    this.tvSeconds = tvSeconds;
    this.tvTag = tvTag;
    this.vPack1TitleBar = vPack1TitleBar;
    this.vPack2TitleBar = vPack2TitleBar;
  }

  /**
   * Returns the root as LinearLayout, narrowing the View type declared by ViewBinding.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root's layout_ attributes produce no LayoutParams and the
   * receiving container decides its size.
   */
  @NonNull
  public static DialogFirstRechargeV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFirstRechargeV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the layout root. When parent is given, it lets
    // the inflater build LayoutParams for that parent's type.
    View root = inflater.inflate(R.layout.dialog_first_recharge_v2, parent, false);
    // Attaching is done by hand before bind, which needs a non-null parent. A later bind failure
    // leaves the root already inside parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate paths end here, so they share the lookups and the missing-view exception.
    return bind(root);
  }

  /**
   * Works on any LinearLayout root that contains all 52 ids. Type mismatches show up as
   * ClassCastException, and absent ids as NullPointerException.
   */
  @NonNull
  public static DialogFirstRechargeV2Binding bind(@NonNull View rootView) {
    // The id of the view being looked up; the first one not found is named in the exception.
    int id;
    // Each null lookup breaks out with id holding that view's id. The block ends in a return, so
    // the code after it runs only on such a break.
    missingId: {
      id = R.id.clContent;
      // The generic lookup takes its cast target from the local's declared type, here TextView.
      // This is the first id checked.
      TextView clContent = ViewBindings.findChildViewById(rootView, id);
      if (clContent == null) {
        break missingId;
      }

      id = R.id.clPack1;
      // Cast target is ConstraintLayout, so the layout must declare clPack1 with that class or a
      // subclass.
      ConstraintLayout clPack1 = ViewBindings.findChildViewById(rootView, id);
      if (clPack1 == null) {
        break missingId;
      }

      id = R.id.clPack2;
      ConstraintLayout clPack2 = ViewBindings.findChildViewById(rootView, id);
      if (clPack2 == null) {
        break missingId;
      }

      id = R.id.flDanmaku;
      FrameLayout flDanmaku = ViewBindings.findChildViewById(rootView, id);
      if (flDanmaku == null) {
        break missingId;
      }

      id = R.id.flPayContainer;
      FrameLayout flPayContainer = ViewBindings.findChildViewById(rootView, id);
      if (flPayContainer == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivPack1Gift1;
      ImageView ivPack1Gift1 = ViewBindings.findChildViewById(rootView, id);
      if (ivPack1Gift1 == null) {
        break missingId;
      }

      id = R.id.ivPack1Gift2;
      ImageView ivPack1Gift2 = ViewBindings.findChildViewById(rootView, id);
      if (ivPack1Gift2 == null) {
        break missingId;
      }

      id = R.id.ivPack1Gift3;
      ImageView ivPack1Gift3 = ViewBindings.findChildViewById(rootView, id);
      if (ivPack1Gift3 == null) {
        break missingId;
      }

      id = R.id.ivPack2Gift1;
      ImageView ivPack2Gift1 = ViewBindings.findChildViewById(rootView, id);
      if (ivPack2Gift1 == null) {
        break missingId;
      }

      id = R.id.ivPack2Gift2;
      ImageView ivPack2Gift2 = ViewBindings.findChildViewById(rootView, id);
      if (ivPack2Gift2 == null) {
        break missingId;
      }

      id = R.id.ivPack2Gift3;
      ImageView ivPack2Gift3 = ViewBindings.findChildViewById(rootView, id);
      if (ivPack2Gift3 == null) {
        break missingId;
      }

      id = R.id.ivPack2Gift4;
      ImageView ivPack2Gift4 = ViewBindings.findChildViewById(rootView, id);
      if (ivPack2Gift4 == null) {
        break missingId;
      }

      id = R.id.ivPack2Gift5;
      ImageView ivPack2Gift5 = ViewBindings.findChildViewById(rootView, id);
      if (ivPack2Gift5 == null) {
        break missingId;
      }

      id = R.id.ivPack2Gift6;
      ImageView ivPack2Gift6 = ViewBindings.findChildViewById(rootView, id);
      if (ivPack2Gift6 == null) {
        break missingId;
      }

      id = R.id.ivTitle;
      ImageView ivTitle = ViewBindings.findChildViewById(rootView, id);
      if (ivTitle == null) {
        break missingId;
      }

      id = R.id.ivTopBg;
      ImageView ivTopBg = ViewBindings.findChildViewById(rootView, id);
      if (ivTopBg == null) {
        break missingId;
      }

      id = R.id.llCountdown;
      // Cast target is LinearLayout, the same class as the root. This finds the id under rootView
      // and is unrelated to the root cast done at the end.
      LinearLayout llCountdown = ViewBindings.findChildViewById(rootView, id);
      if (llCountdown == null) {
        break missingId;
      }

      id = R.id.svgaBtnArea1;
      // The lookup casts to RtlUiKitSVGAImageView, so a plain image view under this id fails with
      // ClassCastException.
      RtlUiKitSVGAImageView svgaBtnArea1 = ViewBindings.findChildViewById(rootView, id);
      if (svgaBtnArea1 == null) {
        break missingId;
      }

      id = R.id.svgaBtnArea2;
      RtlUiKitSVGAImageView svgaBtnArea2 = ViewBindings.findChildViewById(rootView, id);
      if (svgaBtnArea2 == null) {
        break missingId;
      }

      id = R.id.svgaTag;
      RtlUiKitSVGAImageView svgaTag = ViewBindings.findChildViewById(rootView, id);
      if (svgaTag == null) {
        break missingId;
      }

      id = R.id.tvDays;
      TextView tvDays = ViewBindings.findChildViewById(rootView, id);
      if (tvDays == null) {
        break missingId;
      }

      id = R.id.tvHours;
      TextView tvHours = ViewBindings.findChildViewById(rootView, id);
      if (tvHours == null) {
        break missingId;
      }

      id = R.id.tvMinutes;
      TextView tvMinutes = ViewBindings.findChildViewById(rootView, id);
      if (tvMinutes == null) {
        break missingId;
      }

      id = R.id.tvPack1Badge;
      TextView tvPack1Badge = ViewBindings.findChildViewById(rootView, id);
      if (tvPack1Badge == null) {
        break missingId;
      }

      id = R.id.tvPack1GiftName1;
      TextView tvPack1GiftName1 = ViewBindings.findChildViewById(rootView, id);
      if (tvPack1GiftName1 == null) {
        break missingId;
      }

      id = R.id.tvPack1GiftName2;
      TextView tvPack1GiftName2 = ViewBindings.findChildViewById(rootView, id);
      if (tvPack1GiftName2 == null) {
        break missingId;
      }

      id = R.id.tvPack1GiftName3;
      TextView tvPack1GiftName3 = ViewBindings.findChildViewById(rootView, id);
      if (tvPack1GiftName3 == null) {
        break missingId;
      }

      id = R.id.tvPack1GiftTips1;
      TextView tvPack1GiftTips1 = ViewBindings.findChildViewById(rootView, id);
      if (tvPack1GiftTips1 == null) {
        break missingId;
      }

      id = R.id.tvPack1GiftTips2;
      TextView tvPack1GiftTips2 = ViewBindings.findChildViewById(rootView, id);
      if (tvPack1GiftTips2 == null) {
        break missingId;
      }

      id = R.id.tvPack1GiftTips3;
      TextView tvPack1GiftTips3 = ViewBindings.findChildViewById(rootView, id);
      if (tvPack1GiftTips3 == null) {
        break missingId;
      }

      id = R.id.tvPack1Price;
      TextView tvPack1Price = ViewBindings.findChildViewById(rootView, id);
      if (tvPack1Price == null) {
        break missingId;
      }

      id = R.id.tvPack1Title;
      TextView tvPack1Title = ViewBindings.findChildViewById(rootView, id);
      if (tvPack1Title == null) {
        break missingId;
      }

      id = R.id.tvPack2Badge;
      TextView tvPack2Badge = ViewBindings.findChildViewById(rootView, id);
      if (tvPack2Badge == null) {
        break missingId;
      }

      id = R.id.tvPack2GiftName1;
      TextView tvPack2GiftName1 = ViewBindings.findChildViewById(rootView, id);
      if (tvPack2GiftName1 == null) {
        break missingId;
      }

      id = R.id.tvPack2GiftName2;
      TextView tvPack2GiftName2 = ViewBindings.findChildViewById(rootView, id);
      if (tvPack2GiftName2 == null) {
        break missingId;
      }

      id = R.id.tvPack2GiftName3;
      TextView tvPack2GiftName3 = ViewBindings.findChildViewById(rootView, id);
      if (tvPack2GiftName3 == null) {
        break missingId;
      }

      id = R.id.tvPack2GiftName4;
      TextView tvPack2GiftName4 = ViewBindings.findChildViewById(rootView, id);
      if (tvPack2GiftName4 == null) {
        break missingId;
      }

      id = R.id.tvPack2GiftName5;
      TextView tvPack2GiftName5 = ViewBindings.findChildViewById(rootView, id);
      if (tvPack2GiftName5 == null) {
        break missingId;
      }

      id = R.id.tvPack2GiftName6;
      TextView tvPack2GiftName6 = ViewBindings.findChildViewById(rootView, id);
      if (tvPack2GiftName6 == null) {
        break missingId;
      }

      id = R.id.tvPack2GiftTips1;
      TextView tvPack2GiftTips1 = ViewBindings.findChildViewById(rootView, id);
      if (tvPack2GiftTips1 == null) {
        break missingId;
      }

      id = R.id.tvPack2GiftTips2;
      TextView tvPack2GiftTips2 = ViewBindings.findChildViewById(rootView, id);
      if (tvPack2GiftTips2 == null) {
        break missingId;
      }

      id = R.id.tvPack2GiftTips3;
      TextView tvPack2GiftTips3 = ViewBindings.findChildViewById(rootView, id);
      if (tvPack2GiftTips3 == null) {
        break missingId;
      }

      id = R.id.tvPack2GiftTips4;
      TextView tvPack2GiftTips4 = ViewBindings.findChildViewById(rootView, id);
      if (tvPack2GiftTips4 == null) {
        break missingId;
      }

      id = R.id.tvPack2GiftTips5;
      TextView tvPack2GiftTips5 = ViewBindings.findChildViewById(rootView, id);
      if (tvPack2GiftTips5 == null) {
        break missingId;
      }

      id = R.id.tvPack2GiftTips6;
      TextView tvPack2GiftTips6 = ViewBindings.findChildViewById(rootView, id);
      if (tvPack2GiftTips6 == null) {
        break missingId;
      }

      id = R.id.tvPack2Price;
      TextView tvPack2Price = ViewBindings.findChildViewById(rootView, id);
      if (tvPack2Price == null) {
        break missingId;
      }

      id = R.id.tvPack2Title;
      TextView tvPack2Title = ViewBindings.findChildViewById(rootView, id);
      if (tvPack2Title == null) {
        break missingId;
      }

      id = R.id.tvSeconds;
      TextView tvSeconds = ViewBindings.findChildViewById(rootView, id);
      if (tvSeconds == null) {
        break missingId;
      }

      id = R.id.tvTag;
      TextView tvTag = ViewBindings.findChildViewById(rootView, id);
      if (tvTag == null) {
        break missingId;
      }

      id = R.id.vPack1TitleBar;
      // Cast target is View, which cannot fail for any found view. Only absence of the id sends
      // bind to the exception.
      View vPack1TitleBar = ViewBindings.findChildViewById(rootView, id);
      if (vPack1TitleBar == null) {
        break missingId;
      }

      id = R.id.vPack2TitleBar;
      View vPack2TitleBar = ViewBindings.findChildViewById(rootView, id);
      if (vPack2TitleBar == null) {
        break missingId;
      }

      // Reached only after all 52 lookups succeeded. The root cast is checked last, so a
      // FrameLayout root holding every id still throws ClassCastException here.
      return new DialogFirstRechargeV2Binding((LinearLayout) rootView, clContent, clPack1, clPack2, flDanmaku, flPayContainer, ivClose, ivPack1Gift1, ivPack1Gift2, ivPack1Gift3, ivPack2Gift1, ivPack2Gift2, ivPack2Gift3, ivPack2Gift4, ivPack2Gift5, ivPack2Gift6, ivTitle, ivTopBg, llCountdown, svgaBtnArea1, svgaBtnArea2, svgaTag, tvDays, tvHours, tvMinutes, tvPack1Badge, tvPack1GiftName1, tvPack1GiftName2, tvPack1GiftName3, tvPack1GiftTips1, tvPack1GiftTips2, tvPack1GiftTips3, tvPack1Price, tvPack1Title, tvPack2Badge, tvPack2GiftName1, tvPack2GiftName2, tvPack2GiftName3, tvPack2GiftName4, tvPack2GiftName5, tvPack2GiftName6, tvPack2GiftTips1, tvPack2GiftTips2, tvPack2GiftTips3, tvPack2GiftTips4, tvPack2GiftTips5, tvPack2GiftTips6, tvPack2Price, tvPack2Title, tvSeconds, tvTag, vPack1TitleBar, vPack2TitleBar);
    }
    // Turns the failing id into its package:type/entry resource name so the message identifies the
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as NullPointerException carrying that name, so a handler for that
    // type also catches ordinary null dereferences.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
