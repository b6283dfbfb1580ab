/*
 * Holds typed references to the five child views of the live_bff_card_view layout, whose root must
 * be a ConstraintLayout. inflate builds the view tree and passes its root to bind. bind looks up
 * each child by id, then either returns the binding or throws an exception naming the first id it
 * could not find. After that the binding only holds the references, and getRoot hands back the
 * same root that bind received.
 */
package com.cydanix.dranolor.dranolor_api.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydanix.dranolor.dranolor_api.R;
import com.alrivio.core.uikit.view.ArtisticTextViewV2;

public final class LiveBffCardViewBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ArtisticTextViewV2 artisticText;

  /**
   * A ConstraintLayout helper that is looked up like any other child, so the layout must declare
   * it under this id or bind fails.
   */
  @NonNull
  public final Barrier barrier;

  @NonNull
  public final ImageView image;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView text;

  /**
   * Only stores the references and does no lookup of its own, so nothing here checks that the
   * views belong to one layout.
   */
  public LiveBffCardViewBinding(@NonNull ConstraintLayout rootView, @NonNull Barrier barrier,
      @NonNull ImageView image, @NonNull RecyclerView recyclerView, @NonNull TextView text,
      @NonNull ArtisticTextViewV2 artisticText) {
    this.rootView = rootView;
    this.artisticText = artisticText;
    this.barrier = barrier;
    this.image = image;
    this.recyclerView = recyclerView;
    this.text = text;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveBffCardViewBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that a missing view can be named in the exception.
    int id;
    // A null lookup breaks out of this labeled block with id still holding that view's id, so the
    // later lookups are skipped; if both image and text are missing, only image's id is reported.
    missingId: {
      id = R.id.bff_card_barrier;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.bff_card_image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.bff_card_recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.bff_card_text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      id = R.id.bff_card_artistic_text;
      ArtisticTextViewV2 artisticText = ViewBindings.findChildViewById(rootView, id);
      if (artisticText == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view given to bind is not a ConstraintLayout.
      return new LiveBffCardViewBinding((ConstraintLayout) rootView, barrier, image,
          recyclerView, text, artisticText);
    }
    // getResourceName gives the "package:type/entry" form, so a missing bff_card_text view shows
    // up by its full resource name rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static LiveBffCardViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the parent only supplies layout parameters; the view is
    // added below only when attachToParent is true, and then parent must not be null or addView
    // throws.
    View root = inflater.inflate(R.layout.live_bff_card_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
