/*
 * Binds the 25 child views of dialog_first_recharge_result and its LinearLayout root, so display
 * code can fill texts and icons without searching the tree again. Both inflate overloads build the
 * tree from R.layout.dialog_first_recharge_result and then call bind. bind checks each id in
 * alphabetical order of the field names and builds the binding only when all are present.
 * Otherwise it throws a NullPointerException naming the first absent id. No state is shared beyond
 * the final fields set once by the private constructor.
 */
package com.com.wepartytt.fr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.cydanix.R;

/**
 * Binds R.layout.dialog_first_recharge_result: each field is a view of that layout, looked up by id once in bind.
 */
public final class DialogFirstRechargeResultBinding implements ViewBinding {
  /**
   * Cast from the view passed to bind and returned unchanged by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The text fields here are declared as TextView, and this is the first id bind checks. If it is
   * absent, no other view is checked before the exception.
   */
  @NonNull
  public final TextView bffGiftWorthText;

  @NonNull
  public final TextView coinCountText;

  /**
   * coinIcon sits between two TextView fields in lookup order because ordering is by name, not by
   * type or on-screen position.
   */
  @NonNull
  public final ImageView coinIcon;

  @NonNull
  public final TextView frameDayText;

  @NonNull
  public final TextView frameWorthText;

  /**
   * giftIcon1 through giftIcon7 are seven separate ImageView fields that bind checks in numeric
   * order. Nothing groups them, so code that fills them must name each one.
   */
  @NonNull
  public final ImageView giftIcon1;

  @NonNull
  public final ImageView giftIcon2;

  @NonNull
  public final ImageView giftIcon3;

  @NonNull
  public final ImageView giftIcon4;

  @NonNull
  public final ImageView giftIcon5;

  @NonNull
  public final ImageView giftIcon6;

  @NonNull
  public final ImageView giftIcon7;

  @NonNull
  public final TextView giftTitleText;

  /**
   * Same R.id.ivClose constant as the other dialog bindings here. The search is limited to this
   * layout's root, so the views do not collide.
   */
  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView mineCoinText;

  @NonNull
  public final TextView mineCoinWorthText;

  @NonNull
  public final TextView mountDayText;

  @NonNull
  public final TextView mountTitleText;

  @NonNull
  public final TextView mountWorthText;

  @NonNull
  public final TextView playmateCardText;

  @NonNull
  public final TextView playmateTitleText;

  @NonNull
  public final TextView playmateWorthText;

  @NonNull
  public final TextView reachLevelText;

  @NonNull
  public final TextView rpCountText;

  @NonNull
  public final TextView rpWorthText;

  private DialogFirstRechargeResultBinding(@NonNull LinearLayout rootView, @NonNull TextView bffGiftWorthText, @NonNull TextView coinCountText, @NonNull ImageView coinIcon, @NonNull TextView frameDayText, @NonNull TextView frameWorthText, @NonNull ImageView giftIcon1, @NonNull ImageView giftIcon2, @NonNull ImageView giftIcon3, @NonNull ImageView giftIcon4, @NonNull ImageView giftIcon5, @NonNull ImageView giftIcon6, @NonNull ImageView giftIcon7, @NonNull TextView giftTitleText, @NonNull ImageView ivClose, @NonNull TextView mineCoinText, @NonNull TextView mineCoinWorthText, @NonNull TextView mountDayText, @NonNull TextView mountTitleText, @NonNull TextView mountWorthText, @NonNull TextView playmateCardText, @NonNull TextView playmateTitleText, @NonNull TextView playmateWorthText, @NonNull TextView reachLevelText, @NonNull TextView rpCountText, @NonNull TextView rpWorthText) {
    this.rootView = rootView;
    this.bffGiftWorthText = bffGiftWorthText;
    this.coinCountText = coinCountText;
    this.coinIcon = coinIcon;
    this.frameDayText = frameDayText;
    this.frameWorthText = frameWorthText;
    this.giftIcon1 = giftIcon1;
    this.giftIcon2 = giftIcon2;
    this.giftIcon3 = giftIcon3;
    this.giftIcon4 = giftIcon4;
    this.giftIcon5 = giftIcon5;
    this.giftIcon6 = giftIcon6;
    this.giftIcon7 = giftIcon7;
    this.giftTitleText = giftTitleText;
    this.ivClose = ivClose;
    this.mineCoinText = mineCoinText;
    this.mineCoinWorthText = mineCoinWorthText;
    this.mountDayText = mountDayText;
    this.mountTitleText = mountTitleText;
    this.mountWorthText = mountWorthText;
    this.playmateCardText = playmateCardText;
    this.playmateTitleText = playmateTitleText;
    this.playmateWorthText = playmateWorthText;
    this.reachLevelText = reachLevelText;
    this.rpCountText = rpCountText;
    this.rpWorthText = rpWorthText;
  }

  /**
   * Returns the LinearLayout root, the narrowed form of ViewBinding.getRoot.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is given, so no LayoutParams are built from the root's layout_ attributes; the
   * receiving container sizes the root.
   */
  @NonNull
  public static DialogFirstRechargeResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFirstRechargeResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the result is the layout root itself. parent, when given, only
    // shapes its LayoutParams.
    View root = inflater.inflate(R.layout.dialog_first_recharge_result, parent, false);
    // Attachment is manual and needs a non-null parent. It happens before bind, so a bind failure
    // leaves the root already attached.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Usable on any LinearLayout root that holds all 25 ids, whether or not inflate created it.
   */
  @NonNull
  public static DialogFirstRechargeResultBinding bind(@NonNull View rootView) {
    // The id of the view being looked up; the first one not found is named in the exception.
    int id;
    // Any null lookup breaks here with id set to that view's id. Since the block ends in a return,
    // only a break reaches the exception below.
    missingId: {
      id = R.id.bffGiftWorthText;
      // The generic lookup casts to the local's type, TextView. A non-TextView under this id
      // throws ClassCastException rather than producing null.
      TextView bffGiftWorthText = ViewBindings.findChildViewById(rootView, id);
      if (bffGiftWorthText == null) {
        break missingId;
      }

      id = R.id.coinCountText;
      TextView coinCountText = ViewBindings.findChildViewById(rootView, id);
      if (coinCountText == null) {
        break missingId;
      }

      id = R.id.coinIcon;
      ImageView coinIcon = ViewBindings.findChildViewById(rootView, id);
      if (coinIcon == null) {
        break missingId;
      }

      id = R.id.frameDayText;
      TextView frameDayText = ViewBindings.findChildViewById(rootView, id);
      if (frameDayText == null) {
        break missingId;
      }

      id = R.id.frameWorthText;
      TextView frameWorthText = ViewBindings.findChildViewById(rootView, id);
      if (frameWorthText == null) {
        break missingId;
      }

      id = R.id.giftIcon1;
      ImageView giftIcon1 = ViewBindings.findChildViewById(rootView, id);
      if (giftIcon1 == null) {
        break missingId;
      }

      id = R.id.giftIcon2;
      ImageView giftIcon2 = ViewBindings.findChildViewById(rootView, id);
      if (giftIcon2 == null) {
        break missingId;
      }

      id = R.id.giftIcon3;
      ImageView giftIcon3 = ViewBindings.findChildViewById(rootView, id);
      if (giftIcon3 == null) {
        break missingId;
      }

      id = R.id.giftIcon4;
      ImageView giftIcon4 = ViewBindings.findChildViewById(rootView, id);
      if (giftIcon4 == null) {
        break missingId;
      }

      id = R.id.giftIcon5;
      ImageView giftIcon5 = ViewBindings.findChildViewById(rootView, id);
      if (giftIcon5 == null) {
        break missingId;
      }

      id = R.id.giftIcon6;
      ImageView giftIcon6 = ViewBindings.findChildViewById(rootView, id);
      if (giftIcon6 == null) {
        break missingId;
      }

      id = R.id.giftIcon7;
      ImageView giftIcon7 = ViewBindings.findChildViewById(rootView, id);
      if (giftIcon7 == null) {
        break missingId;
      }

      id = R.id.giftTitleText;
      TextView giftTitleText = ViewBindings.findChildViewById(rootView, id);
      if (giftTitleText == null) {
        break missingId;
      }

      id = R.id.ivClose;
      // Checked mid-sequence because i sorts between g and m. For example, if ivClose and
      // rpWorthText are both absent, only ivClose is reported.
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.mineCoinText;
      TextView mineCoinText = ViewBindings.findChildViewById(rootView, id);
      if (mineCoinText == null) {
        break missingId;
      }

      id = R.id.mineCoinWorthText;
      TextView mineCoinWorthText = ViewBindings.findChildViewById(rootView, id);
      if (mineCoinWorthText == null) {
        break missingId;
      }

      id = R.id.mountDayText;
      TextView mountDayText = ViewBindings.findChildViewById(rootView, id);
      if (mountDayText == null) {
        break missingId;
      }

      id = R.id.mountTitleText;
      TextView mountTitleText = ViewBindings.findChildViewById(rootView, id);
      if (mountTitleText == null) {
        break missingId;
      }

      id = R.id.mountWorthText;
      TextView mountWorthText = ViewBindings.findChildViewById(rootView, id);
      if (mountWorthText == null) {
        break missingId;
      }

      id = R.id.playmateCardText;
      TextView playmateCardText = ViewBindings.findChildViewById(rootView, id);
      if (playmateCardText == null) {
        break missingId;
      }

      id = R.id.playmateTitleText;
      TextView playmateTitleText = ViewBindings.findChildViewById(rootView, id);
      if (playmateTitleText == null) {
        break missingId;
      }

      id = R.id.playmateWorthText;
      TextView playmateWorthText = ViewBindings.findChildViewById(rootView, id);
      if (playmateWorthText == null) {
        break missingId;
      }

      id = R.id.reachLevelText;
      TextView reachLevelText = ViewBindings.findChildViewById(rootView, id);
      if (reachLevelText == null) {
        break missingId;
      }

      id = R.id.rpCountText;
      TextView rpCountText = ViewBindings.findChildViewById(rootView, id);
      if (rpCountText == null) {
        break missingId;
      }

      id = R.id.rpWorthText;
      TextView rpWorthText = ViewBindings.findChildViewById(rootView, id);
      if (rpWorthText == null) {
        break missingId;
      }

      // Reached only with all 25 views found. The root cast to LinearLayout is the last check and
      // throws ClassCastException for any other root class.
      return new DialogFirstRechargeResultBinding((LinearLayout) rootView, bffGiftWorthText, coinCountText, coinIcon, frameDayText, frameWorthText, giftIcon1, giftIcon2, giftIcon3, giftIcon4, giftIcon5, giftIcon6, giftIcon7, giftTitleText, ivClose, mineCoinText, mineCoinWorthText, mountDayText, mountTitleText, mountWorthText, playmateCardText, playmateTitleText, playmateWorthText, reachLevelText, rpCountText, rpWorthText);
    }
    // Converts the failing id into its package:type/entry resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Missing views surface as NullPointerException carrying the resource name, so catching that
    // type also catches ordinary null dereferences.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
