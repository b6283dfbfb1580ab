/*
 * Turns the public_live_family_mining_activity_view layout into typed view references. inflate
 * builds the view tree and hands its root to bind, which looks up eleven child views by id and
 * stores them with the root in final fields. Callers reach the children through the public fields
 * and the root through getRoot. bind stops at the first id it cannot find and throws, so an
 * instance exists only when every listed view was found.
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
import com.cydanix.R;

/**
 * Binds R.layout.public_live_family_mining_activity_view: each field is a view of that layout, looked up by id once in bind.
 */
public final class PublicLiveFamilyMiningActivityViewBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; it is the same view that was passed to bind, cast to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as plain View, so a view of any class with this id satisfies bind; fmaIvCar, fmaIvHelp
   * and fmaIvRedPacket are typed the same way.
   */
  @NonNull
  public final View fmaBg;

  @NonNull
  public final TextView fmaContent;

  @NonNull
  public final View fmaIvCar;

  @NonNull
  public final ImageView fmaIvCloseArrow;

  @NonNull
  public final View fmaIvHelp;

  @NonNull
  public final View fmaIvRedPacket;

  @NonNull
  public final ProgressBar fmaProgress;

  @NonNull
  public final TextView fmaTvCountdown;

  @NonNull
  public final TextView fmaTvOpenCountdown;

  @NonNull
  public final TextView fmaTvProgress;

  @NonNull
  public final ConstraintLayout vCloseArea;

  /**
   * Private, so instances come only from bind, which has already checked that none of these
   * arguments is null.
   */
  private PublicLiveFamilyMiningActivityViewBinding(@NonNull LinearLayout rootView, @NonNull View fmaBg, @NonNull TextView fmaContent, @NonNull View fmaIvCar, @NonNull ImageView fmaIvCloseArrow, @NonNull View fmaIvHelp, @NonNull View fmaIvRedPacket, @NonNull ProgressBar fmaProgress, @NonNull TextView fmaTvCountdown, @NonNull TextView fmaTvOpenCountdown, @NonNull TextView fmaTvProgress, @NonNull ConstraintLayout vCloseArea) {
    this.rootView = rootView;
    this.fmaBg = fmaBg;
    this.fmaContent = fmaContent;
    this.fmaIvCar = fmaIvCar;
    this.fmaIvCloseArrow = fmaIvCloseArrow;
    this.fmaIvHelp = fmaIvHelp;
    this.fmaIvRedPacket = fmaIvRedPacket;
    this.fmaProgress = fmaProgress;
    this.fmaTvCountdown = fmaTvCountdown;
    this.fmaTvOpenCountdown = fmaTvOpenCountdown;
    this.fmaTvProgress = fmaTvProgress;
    this.vCloseArea = vCloseArea;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater has no container to build the root's layout params from, so
   * layout_ attributes on the root are not applied.
   */
  @NonNull
  public static PublicLiveFamilyMiningActivityViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent, when given, only supplies layout params during inflation; the root is added to it
   * afterwards and only if attachToParent is true, so true with a null parent throws
   * NullPointerException at addView.
   */
  @NonNull
  public static PublicLiveFamilyMiningActivityViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return the layout's own root rather than parent, which bind needs in
    // order to cast it to LinearLayout.
    View root = inflater.inflate(R.layout.public_live_family_mining_activity_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PublicLiveFamilyMiningActivityViewBinding bind(@NonNull View rootView) {
    // The id of the view being looked up; the first one not found is named in the exception.
    int id;
    // Each failed lookup breaks out of this block, skipping the return and reaching the throw
    // below with id still holding the id that failed.
    missingId: {
      id = R.id.fmaBg;
      // findChildViewById searches the children of rootView, not rootView itself; if rootView is
      // not a ViewGroup it finds nothing and bind throws for fmaBg.
      View fmaBg = ViewBindings.findChildViewById(rootView, id);
      if (fmaBg == null) {
        break missingId;
      }

      id = R.id.fmaContent;
      // The generic result is cast to TextView on assignment, so a view with this id but an
      // incompatible class throws ClassCastException instead of reaching the null check.
      TextView fmaContent = ViewBindings.findChildViewById(rootView, id);
      if (fmaContent == null) {
        break missingId;
      }

      id = R.id.fmaIvCar;
      View fmaIvCar = ViewBindings.findChildViewById(rootView, id);
      if (fmaIvCar == null) {
        break missingId;
      }

      id = R.id.fmaIvCloseArrow;
      ImageView fmaIvCloseArrow = ViewBindings.findChildViewById(rootView, id);
      if (fmaIvCloseArrow == null) {
        break missingId;
      }

      id = R.id.fmaIvHelp;
      View fmaIvHelp = ViewBindings.findChildViewById(rootView, id);
      if (fmaIvHelp == null) {
        break missingId;
      }

      id = R.id.fmaIvRedPacket;
      View fmaIvRedPacket = ViewBindings.findChildViewById(rootView, id);
      if (fmaIvRedPacket == null) {
        break missingId;
      }

      id = R.id.fmaProgress;
      ProgressBar fmaProgress = ViewBindings.findChildViewById(rootView, id);
      if (fmaProgress == null) {
        break missingId;
      }

      id = R.id.fmaTvCountdown;
      TextView fmaTvCountdown = ViewBindings.findChildViewById(rootView, id);
      if (fmaTvCountdown == null) {
        break missingId;
      }

      id = R.id.fmaTvOpenCountdown;
      TextView fmaTvOpenCountdown = ViewBindings.findChildViewById(rootView, id);
      if (fmaTvOpenCountdown == null) {
        break missingId;
      }

      id = R.id.fmaTvProgress;
      TextView fmaTvProgress = ViewBindings.findChildViewById(rootView, id);
      if (fmaTvProgress == null) {
        break missingId;
      }

      id = R.id.vCloseArea;
      ConstraintLayout vCloseArea = ViewBindings.findChildViewById(rootView, id);
      if (vCloseArea == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeeded; the LinearLayout cast throws
      // ClassCastException if the layout's root is some other view class.
      return new PublicLiveFamilyMiningActivityViewBinding((LinearLayout) rootView, fmaBg, fmaContent, fmaIvCar, fmaIvCloseArrow, fmaIvHelp, fmaIvRedPacket, fmaProgress, fmaTvCountdown, fmaTvOpenCountdown, fmaTvProgress, vCloseArea);
    }
    // getResourceName gives the full package:type/entry name, so if fmaProgress is absent the
    // message ends in id/fmaProgress.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
