/*
 * Binds the live_relation_area_view layout, a LinearLayout root holding one LiveBffCardView and
 * two LiveBindRelationCardView children. inflate builds the tree and passes it to bind. bind finds
 * the three cards by id and throws an exception naming the first one missing. The binding only
 * holds references; whatever the card views contain is handled by those view classes, not here.
 */
package com.cydanix.dranolor.dranolor_api.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydanix.dranolor.dranolor_api.R;
import com.cydanix.dranolor.dranolor_api.view.LiveBffCardView;
import com.cydanix.dranolor.dranolor_api.view.LiveBindRelationCardView;

public final class LiveRelationAreaViewBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LiveBffCardView bffCard;

  /**
   * Both relation cards share a type and are distinguished only by their ids, first_relation_card
   * and second_relation_card.
   */
  @NonNull
  public final LiveBindRelationCardView firstRelationCard;

  @NonNull
  public final LiveBindRelationCardView secondRelationCard;

  /**
   * The two LiveBindRelationCardView arguments have the same type, so swapping them compiles;
   * callers must pass the first card before the second.
   */
  public LiveRelationAreaViewBinding(@NonNull LinearLayout rootView,
      @NonNull LiveBffCardView bffCard, @NonNull LiveBindRelationCardView firstRelationCard,
      @NonNull LiveBindRelationCardView secondRelationCard) {
    this.rootView = rootView;
    this.bffCard = bffCard;
    this.firstRelationCard = firstRelationCard;
    this.secondRelationCard = secondRelationCard;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveRelationAreaViewBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that a missing view can be named in the exception.
    int id;
    // Lookups run in order and the first null result leaves the block with id still naming that
    // card; for example, a missing bff_card is reported without searching for the relation cards.
    missingId: {
      id = R.id.bff_card;
      LiveBffCardView bffCard = ViewBindings.findChildViewById(rootView, id);
      if (bffCard == null) {
        break missingId;
      }

      id = R.id.first_relation_card;
      LiveBindRelationCardView firstRelationCard = ViewBindings.findChildViewById(rootView, id);
      if (firstRelationCard == null) {
        break missingId;
      }

      id = R.id.second_relation_card;
      LiveBindRelationCardView secondRelationCard = ViewBindings.findChildViewById(rootView, id);
      if (secondRelationCard == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new LiveRelationAreaViewBinding((LinearLayout) rootView, bffCard, firstRelationCard,
          secondRelationCard);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static LiveRelationAreaViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters; when attachToParent is true the view is added
    // here, which requires a non-null parent.
    View root = inflater.inflate(R.layout.live_relation_area_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
