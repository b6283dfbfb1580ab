/*
 * Holds direct references to the eighteen child views of the layout frp_dialog_red_packet_grab,
 * whose root is a LinearLayout, so callers reach them without repeated id searches. A caller gets
 * an instance either from one of the inflate overloads, which inflate the layout and pass its root
 * to bind, or by calling bind on a root it already has. bind searches for each required view in a
 * fixed order. It builds the binding only when all of them exist; otherwise it throws naming the
 * first id it could not find, so a constructed binding never holds a missing view.
 */
package com.velneto.playways.send.rp.databinding;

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
import com.alrivio.core.uikit.view.UiKitSVGAImageView;
import com.cydanix.R;

/**
 * Binds R.layout.frp_dialog_red_packet_grab: each field is a view of that layout, looked up by id once in bind.
 */
public final class FrpDialogRedPacketGrabBinding implements ViewBinding {
  /**
   * Private and final; it leaves the class only through getRoot, which returns it typed as
   * LinearLayout rather than the plain View that ViewBinding declares.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivResultMining;

  @NonNull
  public final ImageView ivResultRp;

  @NonNull
  public final ImageView ivRpBg;

  /**
   * The three UiKitSVGAImageView fields are cast to that type at lookup, so the views carrying
   * these ids in the layout must be that class or a subclass of it.
   */
  @NonNull
  public final UiKitSVGAImageView svgaEffectBg;

  @NonNull
  public final UiKitSVGAImageView svgaEffectOpen;

  @NonNull
  public final UiKitSVGAImageView svgaOpen;

  @NonNull
  public final TextView tvBtnResultOk;

  @NonNull
  public final TextView tvNickname;

  @NonNull
  public final TextView tvOpen;

  @NonNull
  public final TextView tvResultEmpty;

  @NonNull
  public final TextView tvResultGet;

  @NonNull
  public final TextView tvResultMining;

  @NonNull
  public final TextView tvResultMoney;

  @NonNull
  public final TextView tvResultNickname;

  @NonNull
  public final TextView tvRpPrice;

  @NonNull
  public final TextView tvSendRp;

  /**
   * Private, so every instance comes from bind after all eighteen lookups have succeeded; the
   * arguments arrive in field order and are stored without further checks.
   */
  private FrpDialogRedPacketGrabBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivAvatar, @NonNull ImageView ivClose, @NonNull ImageView ivResultMining, @NonNull ImageView ivResultRp, @NonNull ImageView ivRpBg, @NonNull UiKitSVGAImageView svgaEffectBg, @NonNull UiKitSVGAImageView svgaEffectOpen, @NonNull UiKitSVGAImageView svgaOpen, @NonNull TextView tvBtnResultOk, @NonNull TextView tvNickname, @NonNull TextView tvOpen, @NonNull TextView tvResultEmpty, @NonNull TextView tvResultGet, @NonNull TextView tvResultMining, @NonNull TextView tvResultMoney, @NonNull TextView tvResultNickname, @NonNull TextView tvRpPrice, @NonNull TextView tvSendRp) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.ivClose = ivClose;
    this.ivResultMining = ivResultMining;
    this.ivResultRp = ivResultRp;
    this.ivRpBg = ivRpBg;
    this.svgaEffectBg = svgaEffectBg;
    this.svgaEffectOpen = svgaEffectOpen;
    this.svgaOpen = svgaOpen;
    this.tvBtnResultOk = tvBtnResultOk;
    this.tvNickname = tvNickname;
    this.tvOpen = tvOpen;
    this.tvResultEmpty = tvResultEmpty;
    this.tvResultGet = tvResultGet;
    this.tvResultMining = tvResultMining;
    this.tvResultMoney = tvResultMoney;
    this.tvResultNickname = tvResultNickname;
    this.tvRpPrice = tvRpPrice;
    this.tvSendRp = tvSendRp;
  }

  /**
   * Returns the view handed to bind, which for both inflate overloads is the freshly inflated
   * layout root; showing the layout means showing or attaching this view.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false): with no parent, the root's layout width and height
   * from the XML are not turned into layout params, and the view stays detached until the caller
   * adds it somewhere.
   */
  @NonNull
  public static FrpDialogRedPacketGrabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When parent is given, the inflater uses it to build layout params for the root even though
   * attachToRoot is false; attachToParent true requires a non-null parent, because parent.addView
   * is then called on it.
   */
  @NonNull
  public static FrpDialogRedPacketGrabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and adding the view by hand keeps root as the layout's own root; with
    // true, the inflater would return the parent instead, and bind would search and cast the wrong
    // view.
    View root = inflater.inflate(R.layout.frp_dialog_red_packet_grab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so a layout that lacks a view throws while its root is already
    // inside parent.
    return bind(root);
  }

  /**
   * Works on any root that is a LinearLayout and whose descendants carry these ids, not only on
   * roots produced by inflate; the root itself is cast, never searched.
   */
  @NonNull
  public static FrpDialogRedPacketGrabBinding bind(@NonNull View rootView) {
    // The id of the view being looked up; the first one not found is named in the exception.
    int id;
    // A return from inside this block skips the throw below; each break jumps to the code after
    // the block, which is why id is declared outside it and still readable there.
    missingId: {
      id = R.id.ivAvatar;
      // findChildViewById yields null when no view below the root has the id; the typed assignment
      // means a view of another class under the same id throws ClassCastException here instead of
      // counting as missing.
      ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      // Lookups run in this fixed order and stop at the first null: if both ivClose and tvSendRp
      // are absent, only ivClose is reported, because the search never reaches tvSendRp.
      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivResultMining;
      ImageView ivResultMining = ViewBindings.findChildViewById(rootView, id);
      if (ivResultMining == null) {
        break missingId;
      }

      id = R.id.ivResultRp;
      ImageView ivResultRp = ViewBindings.findChildViewById(rootView, id);
      if (ivResultRp == null) {
        break missingId;
      }

      id = R.id.ivRpBg;
      ImageView ivRpBg = ViewBindings.findChildViewById(rootView, id);
      if (ivRpBg == null) {
        break missingId;
      }

      id = R.id.svgaEffectBg;
      UiKitSVGAImageView svgaEffectBg = ViewBindings.findChildViewById(rootView, id);
      if (svgaEffectBg == null) {
        break missingId;
      }

      id = R.id.svgaEffectOpen;
      UiKitSVGAImageView svgaEffectOpen = ViewBindings.findChildViewById(rootView, id);
      if (svgaEffectOpen == null) {
        break missingId;
      }

      id = R.id.svgaOpen;
      UiKitSVGAImageView svgaOpen = ViewBindings.findChildViewById(rootView, id);
      if (svgaOpen == null) {
        break missingId;
      }

      id = R.id.tvBtnResultOk;
      TextView tvBtnResultOk = ViewBindings.findChildViewById(rootView, id);
      if (tvBtnResultOk == null) {
        break missingId;
      }

      id = R.id.tvNickname;
      TextView tvNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvNickname == null) {
        break missingId;
      }

      id = R.id.tvOpen;
      TextView tvOpen = ViewBindings.findChildViewById(rootView, id);
      if (tvOpen == null) {
        break missingId;
      }

      id = R.id.tvResultEmpty;
      TextView tvResultEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvResultEmpty == null) {
        break missingId;
      }

      id = R.id.tvResultGet;
      TextView tvResultGet = ViewBindings.findChildViewById(rootView, id);
      if (tvResultGet == null) {
        break missingId;
      }

      id = R.id.tvResultMining;
      TextView tvResultMining = ViewBindings.findChildViewById(rootView, id);
      if (tvResultMining == null) {
        break missingId;
      }

      id = R.id.tvResultMoney;
      TextView tvResultMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvResultMoney == null) {
        break missingId;
      }

      id = R.id.tvResultNickname;
      TextView tvResultNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvResultNickname == null) {
        break missingId;
      }

      id = R.id.tvRpPrice;
      TextView tvRpPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvRpPrice == null) {
        break missingId;
      }

      id = R.id.tvSendRp;
      TextView tvSendRp = ViewBindings.findChildViewById(rootView, id);
      if (tvSendRp == null) {
        break missingId;
      }

      // Reached only when all eighteen lookups returned non-null; the cast assumes the root is a
      // LinearLayout and throws ClassCastException otherwise.
      return new FrpDialogRedPacketGrabBinding((LinearLayout) rootView, ivAvatar, ivClose, ivResultMining, ivResultRp, ivRpBg, svgaEffectBg, svgaEffectOpen, svgaOpen, tvBtnResultOk, tvNickname, tvOpen, tvResultEmpty, tvResultGet, tvResultMining, tvResultMoney, tvResultNickname, tvRpPrice, tvSendRp);
    }
    // Turns the failed integer id back into its full resource name, of the form package:id/entry,
    // so a missing tvOpen is reported as tvOpen rather than as a number.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers see a NullPointerException for a layout that lacks one of these views; no partial
    // binding is ever returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
