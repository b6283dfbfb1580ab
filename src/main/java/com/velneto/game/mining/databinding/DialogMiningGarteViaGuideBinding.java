/*
 * Holds typed references to the six views of the dialog_mining_garte_via_guide layout, whose root
 * is a LinearLayout. Callers either inflate the layout through one of the two inflate methods,
 * both of which end in bind, or call bind on a view tree they already have. bind looks up the ids
 * in a fixed order and either builds the binding or throws, naming the first id it could not find.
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
import androidx.fragment.app.FragmentContainerView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.cydanix.R;

/**
 * Binds R.layout.dialog_mining_garte_via_guide: each field is a view of that layout, looked up by id once in bind.
 */
public final class DialogMiningGarteViaGuideBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as plain View, so using it as any narrower widget needs a cast.
   */
  @NonNull
  public final View close;

  @NonNull
  public final TextView coinButton;

  @NonNull
  public final TextView descText;

  @NonNull
  public final ImageView guideImage;

  /**
   * Only the container is held here; this class adds no fragment to it.
   */
  @NonNull
  public final FragmentContainerView payFragmentContainer;

  @NonNull
  public final RecyclerView rewardRecycler;

  private DialogMiningGarteViaGuideBinding(@NonNull LinearLayout rootView, @NonNull View close, @NonNull TextView coinButton, @NonNull TextView descText, @NonNull ImageView guideImage, @NonNull FragmentContainerView payFragmentContainer, @NonNull RecyclerView rewardRecycler) {
    this.rootView = rootView;
    this.close = close;
    this.coinButton = coinButton;
    this.descText = descText;
    this.guideImage = guideImage;
    this.payFragmentContainer = payFragmentContainer;
    this.rewardRecycler = rewardRecycler;
  }

  /**
   * Narrows the ViewBinding return type to LinearLayout, so callers get the root without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMiningGarteViaGuideBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMiningGarteViaGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params but attach is false; attaching is done by the addView
    // below. When attachToParent is true, parent must be non-null for addView to run.
    View root = inflater.inflate(R.layout.dialog_mining_garte_via_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMiningGarteViaGuideBinding bind(@NonNull View rootView) {
    // The id of the view being looked up; the first one not found is named in the exception.
    int id;
    missingId: {
      id = R.id.close;
      View close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.coinButton;
      TextView coinButton = ViewBindings.findChildViewById(rootView, id);
      if (coinButton == null) {
        break missingId;
      }

      id = R.id.descText;
      TextView descText = ViewBindings.findChildViewById(rootView, id);
      if (descText == null) {
        break missingId;
      }

      id = R.id.guideImage;
      ImageView guideImage = ViewBindings.findChildViewById(rootView, id);
      if (guideImage == null) {
        break missingId;
      }

      id = R.id.payFragmentContainer;
      FragmentContainerView payFragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (payFragmentContainer == null) {
        break missingId;
      }

      id = R.id.rewardRecycler;
      RecyclerView rewardRecycler = ViewBindings.findChildViewById(rootView, id);
      if (rewardRecycler == null) {
        break missingId;
      }

      // Reached once all six lookups have succeeded. The cast requires the inflated root to be a
      // LinearLayout.
      return new DialogMiningGarteViaGuideBinding((LinearLayout) rootView, close, coinButton, descText, guideImage, payFragmentContainer, rewardRecycler);
    }
    // Reached only by a break, with id set to the failing lookup. For example, if close is found
    // but coinButton is not, the message names coinButton in the form package:id/coinButton.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
