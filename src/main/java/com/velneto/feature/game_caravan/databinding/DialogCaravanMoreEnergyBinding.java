/*
 * Exposes twelve views of the dialog_caravan_more_energy layout as typed final fields. Each
 * inflate overload creates the tree and passes its root to bind. bind resolves the ids one after
 * another in declaration order. Any absent id aborts the whole binding with a
 * NullPointerException, so there is never a partly filled instance. A successful bind also needs
 * the root to be a LinearLayout.
 */
package com.velneto.feature.game_caravan.databinding;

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
 * Binds R.layout.dialog_caravan_more_energy: each field is a view of that layout, looked up by id once in bind.
 */
public final class DialogCaravanMoreEnergyBinding implements ViewBinding {
  /**
   * Holds the root bind was given, already cast, so getRoot returns it without another check.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView clClaimIcon;

  @NonNull
  public final ImageView clPurchaseIcon;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivEnergy;

  @NonNull
  public final ImageView ivTitle;

  @NonNull
  public final TextView tvBuyAddEnergy;

  @NonNull
  public final TextView tvBuyCost;

  @NonNull
  public final TextView tvClaim;

  @NonNull
  public final TextView tvFreeAddEnergy;

  @NonNull
  public final TextView tvPurchaseContainer;

  @NonNull
  public final TextView tvUpgradeVip;

  @NonNull
  public final View viewBg;

  /**
   * Only bind calls this, after all twelve views were found. Every field is therefore non-null
   * from construction on.
   */
  private DialogCaravanMoreEnergyBinding(@NonNull LinearLayout rootView, @NonNull ImageView clClaimIcon, @NonNull ImageView clPurchaseIcon, @NonNull ImageView ivClose, @NonNull ImageView ivEnergy, @NonNull ImageView ivTitle, @NonNull TextView tvBuyAddEnergy, @NonNull TextView tvBuyCost, @NonNull TextView tvClaim, @NonNull TextView tvFreeAddEnergy, @NonNull TextView tvPurchaseContainer, @NonNull TextView tvUpgradeVip, @NonNull View viewBg) {
    this.rootView = rootView;
    this.clClaimIcon = clClaimIcon;
    this.clPurchaseIcon = clPurchaseIcon;
    this.ivClose = ivClose;
    this.ivEnergy = ivEnergy;
    this.ivTitle = ivTitle;
    this.tvBuyAddEnergy = tvBuyAddEnergy;
    this.tvBuyCost = tvBuyCost;
    this.tvClaim = tvClaim;
    this.tvFreeAddEnergy = tvFreeAddEnergy;
    this.tvPurchaseContainer = tvPurchaseContainer;
    this.tvUpgradeVip = tvUpgradeVip;
    this.viewBg = viewBg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCaravanMoreEnergyBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to passing a null parent and false: the root is not attached and gets no
    // parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCaravanMoreEnergyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from adding the root to parent. The step below decides
    // attachment, and bind always gets the inflated root itself.
    View root = inflater.inflate(R.layout.dialog_caravan_more_energy, parent, false);
    // True requires a non-null parent. With null, addView throws a NullPointerException before
    // bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCaravanMoreEnergyBinding bind(@NonNull View rootView) {
    // The id of the view being looked up; the first one not found is named in the exception.
    int id;
    // A failed lookup leaves this block through break, so the return is skipped and control
    // reaches the exception code with id set to the failed id.
    missingId: {
      // The first id checked. If clClaimIcon and viewBg are both absent, the message names
      // clClaimIcon, since checking stops at the first null.
      id = R.id.clClaimIcon;
      // The ImageView type is applied by a cast at this assignment. The view under this id must be
      // an ImageView or a subclass of it, or ClassCastException is thrown.
      ImageView clClaimIcon = ViewBindings.findChildViewById(rootView, id);
      if (clClaimIcon == null) {
        break missingId;
      }

      id = R.id.clPurchaseIcon;
      ImageView clPurchaseIcon = ViewBindings.findChildViewById(rootView, id);
      if (clPurchaseIcon == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivEnergy;
      ImageView ivEnergy = ViewBindings.findChildViewById(rootView, id);
      if (ivEnergy == null) {
        break missingId;
      }

      id = R.id.ivTitle;
      ImageView ivTitle = ViewBindings.findChildViewById(rootView, id);
      if (ivTitle == null) {
        break missingId;
      }

      id = R.id.tvBuyAddEnergy;
      TextView tvBuyAddEnergy = ViewBindings.findChildViewById(rootView, id);
      if (tvBuyAddEnergy == null) {
        break missingId;
      }

      id = R.id.tvBuyCost;
      TextView tvBuyCost = ViewBindings.findChildViewById(rootView, id);
      if (tvBuyCost == null) {
        break missingId;
      }

      id = R.id.tvClaim;
      TextView tvClaim = ViewBindings.findChildViewById(rootView, id);
      if (tvClaim == null) {
        break missingId;
      }

      id = R.id.tvFreeAddEnergy;
      TextView tvFreeAddEnergy = ViewBindings.findChildViewById(rootView, id);
      if (tvFreeAddEnergy == null) {
        break missingId;
      }

      id = R.id.tvPurchaseContainer;
      TextView tvPurchaseContainer = ViewBindings.findChildViewById(rootView, id);
      if (tvPurchaseContainer == null) {
        break missingId;
      }

      id = R.id.tvUpgradeVip;
      TextView tvUpgradeVip = ViewBindings.findChildViewById(rootView, id);
      if (tvUpgradeVip == null) {
        break missingId;
      }

      id = R.id.viewBg;
      // Declared as plain View, so any view class under viewBg is accepted. Only its presence is
      // checked.
      View viewBg = ViewBindings.findChildViewById(rootView, id);
      if (viewBg == null) {
        break missingId;
      }

      // The root cast runs after the twelve lookups succeed and throws ClassCastException if the
      // layout's root is not a LinearLayout.
      return new DialogCaravanMoreEnergyBinding((LinearLayout) rootView, clClaimIcon, clPurchaseIcon, ivClose, ivEnergy, ivTitle, tvBuyAddEnergy, tvBuyCost, tvClaim, tvFreeAddEnergy, tvPurchaseContainer, tvUpgradeVip, viewBg);
    }
    // getResourceName maps the int id to package:type/entry. A missing tvBuyCost therefore reads
    // as :id/tvBuyCost in the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here is the only result besides a full binding. Callers either catch this or can
    // rely on every field being set.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
