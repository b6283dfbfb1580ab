/*
 * Gives typed access to the views of the gold instruction dialog layout, so callers avoid repeated
 * id searches. Both inflate overloads end in bind. bind finds each required view by id in a fixed
 * order and throws if any is missing. Otherwise it passes all eight views, with the root, to the
 * private constructor.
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
import com.cydanix.R;

/**
 * Binds R.layout.dialog_farm_game_gold_instruction: each field is a view of that layout, looked up by id once in bind.
 */
public final class DialogFarmGameGoldInstructionBinding implements ViewBinding {
  /**
   * The layout's root, returned by getRoot. bind casts it to LinearLayout, so a layout with any
   * other root type fails there with a ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView buttonGo1;

  @NonNull
  public final TextView buttonGo2;

  @NonNull
  public final TextView buttonGo3;

  @NonNull
  public final TextView buttonGo4;

  @NonNull
  public final TextView buttonGo5;

  @NonNull
  public final TextView buttonGoGarteVia;

  @NonNull
  public final TextView buttonGoMonopoly;

  @NonNull
  public final ImageView ivClose;

  /**
   * Private, so instances come only from bind, which has already checked that every argument is
   * non-null.
   */
  private DialogFarmGameGoldInstructionBinding(@NonNull LinearLayout rootView, @NonNull TextView buttonGo1, @NonNull TextView buttonGo2, @NonNull TextView buttonGo3, @NonNull TextView buttonGo4, @NonNull TextView buttonGo5, @NonNull TextView buttonGoGarteVia, @NonNull TextView buttonGoMonopoly, @NonNull ImageView ivClose) {
    this.rootView = rootView;
    this.buttonGo1 = buttonGo1;
    this.buttonGo2 = buttonGo2;
    this.buttonGo3 = buttonGo3;
    this.buttonGo4 = buttonGo4;
    this.buttonGo5 = buttonGo5;
    this.buttonGoGarteVia = buttonGoGarteVia;
    this.buttonGoMonopoly = buttonGoMonopoly;
    this.ivClose = ivClose;
  }

  /**
   * Narrows ViewBinding's View return type to LinearLayout and returns the same object that bind
   * was given.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's XML layout attributes are not turned into layout params
   * until it is added to a container.
   */
  @NonNull
  public static DialogFarmGameGoldInstructionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because addView is called on it. The
   * inflater always gets false, so it returns the layout's own root rather than parent, which is
   * what bind needs. Attaching is then done by hand.
   */
  @NonNull
  public static DialogFarmGameGoldInstructionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_farm_game_gold_instruction, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups use ViewBindings.findChildViewById, which searches only inside rootView's children, so
   * an id on rootView itself is never matched. If rootView is not a ViewGroup, every lookup
   * returns null and buttonGo1 is reported.
   */
  @NonNull
  public static DialogFarmGameGoldInstructionBinding bind(@NonNull View rootView) {
    // The id of the view being looked up; the first one not found is named in the exception.
    int id;
    // A null lookup breaks out of this labelled block with id still holding that view's id. For
    // example, if buttonGo3 and ivClose were both absent, the break at buttonGo3 leaves id equal
    // to R.id.buttonGo3, and ivClose is never searched.
    missingId: {
      id = R.id.buttonGo1;
      TextView buttonGo1 = ViewBindings.findChildViewById(rootView, id);
      if (buttonGo1 == null) {
        break missingId;
      }

      id = R.id.buttonGo2;
      TextView buttonGo2 = ViewBindings.findChildViewById(rootView, id);
      if (buttonGo2 == null) {
        break missingId;
      }

      id = R.id.buttonGo3;
      TextView buttonGo3 = ViewBindings.findChildViewById(rootView, id);
      if (buttonGo3 == null) {
        break missingId;
      }

      id = R.id.buttonGo4;
      TextView buttonGo4 = ViewBindings.findChildViewById(rootView, id);
      if (buttonGo4 == null) {
        break missingId;
      }

      id = R.id.buttonGo5;
      TextView buttonGo5 = ViewBindings.findChildViewById(rootView, id);
      if (buttonGo5 == null) {
        break missingId;
      }

      id = R.id.buttonGoGarteVia;
      TextView buttonGoGarteVia = ViewBindings.findChildViewById(rootView, id);
      if (buttonGoGarteVia == null) {
        break missingId;
      }

      id = R.id.buttonGoMonopoly;
      TextView buttonGoMonopoly = ViewBindings.findChildViewById(rootView, id);
      if (buttonGoMonopoly == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      // Reached only when all eight lookups returned non-null views.
      return new DialogFarmGameGoldInstructionBinding((LinearLayout) rootView, buttonGo1, buttonGo2, buttonGo3, buttonGo4, buttonGo5, buttonGoGarteVia, buttonGoMonopoly, ivClose);
    }
    // Reached only through a break, so id names the first missing view. getResourceName gives the
    // "package:id/name" form, so the message ends in something like ":id/buttonGo3".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
