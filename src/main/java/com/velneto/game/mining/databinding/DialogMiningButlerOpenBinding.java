/*
 * Gives typed access to the seven views of the butler hire dialog layout. They include price,
 * duration and remaining-time text, a hire button and a Lottie animation. Both inflate overloads
 * end in bind, which searches the root's children for each id in a fixed order. bind throws naming
 * the first id not found; otherwise it hands all seven views, with the root, to the private
 * constructor.
 */
package com.velneto.game.mining.databinding;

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
import com.airbnb.lottie.LottieAnimationView;
import com.cydanix.R;

/**
 * Binds R.layout.dialog_mining_butler_open: each field is a view of that layout, looked up by id once in bind.
 */
public final class DialogMiningButlerOpenBinding implements ViewBinding {
  /**
   * The layout root, kept for getRoot. bind casts it to LinearLayout, so another root type fails
   * there.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView bgImage;

  /**
   * Declared as plain View, so any widget carrying this id passes the lookup without a type check.
   */
  @NonNull
  public final View close;

  @NonNull
  public final TextView hireButlerButton;

  @NonNull
  public final TextView hireDaysText;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final TextView remainingTimeText;

  @NonNull
  public final LottieAnimationView svgaButler;

  /**
   * Private, so fields are set only through bind, and only after every lookup has returned a view.
   * Five parameters share TextView or View types, so argument order must match exactly.
   */
  private DialogMiningButlerOpenBinding(@NonNull LinearLayout rootView, @NonNull ImageView bgImage, @NonNull View close, @NonNull TextView hireButlerButton, @NonNull TextView hireDaysText, @NonNull TextView priceText, @NonNull TextView remainingTimeText, @NonNull LottieAnimationView svgaButler) {
    this.rootView = rootView;
    this.bgImage = bgImage;
    this.close = close;
    this.hireButlerButton = hireButlerButton;
    this.hireDaysText = hireDaysText;
    this.priceText = priceText;
    this.remainingTimeText = remainingTimeText;
    this.svgaButler = svgaButler;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMiningButlerOpenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater never attaches, so it returns the layout root for bind. When attachToParent is
   * true, the root is added by hand and parent must be non-null.
   */
  @NonNull
  public static DialogMiningButlerOpenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_mining_butler_open, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMiningButlerOpenBinding bind(@NonNull View rootView) {
    // The id of the view being looked up; the first one not found is named in the exception.
    int id;
    // Lookups run in field order and stop at the first null. If priceText and svgaButler were both
    // absent, id would be left at R.id.priceText and svgaButler would not be searched.
    missingId: {
      id = R.id.bgImage;
      ImageView bgImage = ViewBindings.findChildViewById(rootView, id);
      if (bgImage == null) {
        break missingId;
      }

      id = R.id.close;
      View close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.hireButlerButton;
      TextView hireButlerButton = ViewBindings.findChildViewById(rootView, id);
      if (hireButlerButton == null) {
        break missingId;
      }

      id = R.id.hireDaysText;
      TextView hireDaysText = ViewBindings.findChildViewById(rootView, id);
      if (hireDaysText == null) {
        break missingId;
      }

      id = R.id.priceText;
      TextView priceText = ViewBindings.findChildViewById(rootView, id);
      if (priceText == null) {
        break missingId;
      }

      id = R.id.remainingTimeText;
      TextView remainingTimeText = ViewBindings.findChildViewById(rootView, id);
      if (remainingTimeText == null) {
        break missingId;
      }

      // Last lookup. The assignment casts to LottieAnimationView, so a view of another class here
      // throws ClassCastException instead of breaking.
      id = R.id.svgaButler;
      LottieAnimationView svgaButler = ViewBindings.findChildViewById(rootView, id);
      if (svgaButler == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeeded.
      return new DialogMiningButlerOpenBinding((LinearLayout) rootView, bgImage, close, hireButlerButton, hireDaysText, priceText, remainingTimeText, svgaButler);
    }
    // Only reached via a break, so id names the first missing view and the message carries its
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
