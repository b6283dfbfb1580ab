/*
 * Binds the dialog_monopoly_match layout: ten plain views and three included family rows, each row
 * wrapped in its own LayoutMonopolyFamilyItemBinding. bind searches the ids in the order written,
 * turns each included row into a nested binding as soon as it is found, and throws a
 * NullPointerException naming the first id that has no view. The private constructor runs only
 * after all 13 steps succeed, so every field, nested ones included, is set and final.
 */
package com.velneto.monopoly.databinding;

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
import com.velneto.game.mining.view.FarmGameCountdownView;

/**
 * Binds R.layout.dialog_monopoly_match: each field is a view of that layout, looked up by id once in bind.
 */
public final class DialogMonopolyMatchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as plain View, so any view class with this id is accepted without a cast.
   */
  @NonNull
  public final View close;

  @NonNull
  public final FarmGameCountdownView countDown;

  /**
   * A nested binding for one included row; its views are reached through it rather than directly
   * on this class.
   */
  @NonNull
  public final LayoutMonopolyFamilyItemBinding familyFourth;

  @NonNull
  public final View familyRankBottomBg;

  @NonNull
  public final LayoutMonopolyFamilyItemBinding familyThird;

  @NonNull
  public final LayoutMonopolyFamilyItemBinding familyTwo;

  @NonNull
  public final TextView joinButton;

  @NonNull
  public final TextView myFamilyAsset;

  @NonNull
  public final TextView myFamilyFrom;

  @NonNull
  public final ImageView myFamilyIcon;

  @NonNull
  public final TextView myFamilyName;

  @NonNull
  public final ImageView questionIcon;

  @NonNull
  public final TextView titleText;

  /**
   * Only bind calls this; the three nested bindings share a type, as do several TextViews and
   * ImageViews, so a swapped argument compiles yet wires the wrong row or view.
   */
  private DialogMonopolyMatchBinding(@NonNull LinearLayout rootView, @NonNull View close, @NonNull FarmGameCountdownView countDown, @NonNull LayoutMonopolyFamilyItemBinding familyFourth, @NonNull View familyRankBottomBg, @NonNull LayoutMonopolyFamilyItemBinding familyThird, @NonNull LayoutMonopolyFamilyItemBinding familyTwo, @NonNull TextView joinButton, @NonNull TextView myFamilyAsset, @NonNull TextView myFamilyFrom, @NonNull ImageView myFamilyIcon, @NonNull TextView myFamilyName, @NonNull ImageView questionIcon, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.close = close;
    this.countDown = countDown;
    this.familyFourth = familyFourth;
    this.familyRankBottomBg = familyRankBottomBg;
    this.familyThird = familyThird;
    this.familyTwo = familyTwo;
    this.joinButton = joinButton;
    this.myFamilyAsset = myFamilyAsset;
    this.myFamilyFrom = myFamilyFrom;
    this.myFamilyIcon = myFamilyIcon;
    this.myFamilyName = myFamilyName;
    this.questionIcon = questionIcon;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMonopolyMatchBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout_ attributes produce no layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMonopolyMatchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the layout root, which bind needs; the parent only
    // supplies layout parameters, and attachToParent true with a null parent throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.dialog_monopoly_match, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMonopolyMatchBinding bind(@NonNull View rootView) {
    // The id of the view being looked up; the first one not found is named in the exception.
    int id;
    // Every step stores its id before searching, so a break carries the missing id to the error
    // path. Example: if familyThird is absent, close, countDown, familyFourth and
    // familyRankBottomBg are found first, then id is R.id.familyThird.
    missingId: {
      id = R.id.close;
      View close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.countDown;
      // The generic lookup is cast on assignment; a view with this id that is not a
      // FarmGameCountdownView throws ClassCastException here.
      FarmGameCountdownView countDown = ViewBindings.findChildViewById(rootView, id);
      if (countDown == null) {
        break missingId;
      }

      id = R.id.familyFourth;
      // The included row is found as a plain View, since only its presence is checked before it is
      // wrapped.
      View familyFourth_ = ViewBindings.findChildViewById(rootView, id);
      if (familyFourth_ == null) {
        break missingId;
      }
      // Called before the remaining lookups, so anything it throws leaves bind at once, bypassing
      // the missing-id report below.
      LayoutMonopolyFamilyItemBinding familyFourth = LayoutMonopolyFamilyItemBinding.bind(familyFourth_);

      id = R.id.familyRankBottomBg;
      View familyRankBottomBg = ViewBindings.findChildViewById(rootView, id);
      if (familyRankBottomBg == null) {
        break missingId;
      }

      id = R.id.familyThird;
      View familyThird_ = ViewBindings.findChildViewById(rootView, id);
      if (familyThird_ == null) {
        break missingId;
      }
      LayoutMonopolyFamilyItemBinding familyThird = LayoutMonopolyFamilyItemBinding.bind(familyThird_);

      id = R.id.familyTwo;
      View familyTwo_ = ViewBindings.findChildViewById(rootView, id);
      if (familyTwo_ == null) {
        break missingId;
      }
      LayoutMonopolyFamilyItemBinding familyTwo = LayoutMonopolyFamilyItemBinding.bind(familyTwo_);

      id = R.id.joinButton;
      TextView joinButton = ViewBindings.findChildViewById(rootView, id);
      if (joinButton == null) {
        break missingId;
      }

      id = R.id.myFamilyAsset;
      TextView myFamilyAsset = ViewBindings.findChildViewById(rootView, id);
      if (myFamilyAsset == null) {
        break missingId;
      }

      id = R.id.myFamilyFrom;
      TextView myFamilyFrom = ViewBindings.findChildViewById(rootView, id);
      if (myFamilyFrom == null) {
        break missingId;
      }

      id = R.id.myFamilyIcon;
      ImageView myFamilyIcon = ViewBindings.findChildViewById(rootView, id);
      if (myFamilyIcon == null) {
        break missingId;
      }

      id = R.id.myFamilyName;
      TextView myFamilyName = ViewBindings.findChildViewById(rootView, id);
      if (myFamilyName == null) {
        break missingId;
      }

      id = R.id.questionIcon;
      ImageView questionIcon = ViewBindings.findChildViewById(rootView, id);
      if (questionIcon == null) {
        break missingId;
      }

      id = R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // Reached only after all 13 steps; the root cast throws ClassCastException if the root is
      // not a LinearLayout.
      return new DialogMonopolyMatchBinding((LinearLayout) rootView, close, countDown, familyFourth, familyRankBottomBg, familyThird, familyTwo, joinButton, myFamilyAsset, myFamilyFrom, myFamilyIcon, myFamilyName, questionIcon, titleText);
    }
    // Runs only after a break and gives the package:type/entry name; an id unknown to these
    // resources throws Resources.NotFoundException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
