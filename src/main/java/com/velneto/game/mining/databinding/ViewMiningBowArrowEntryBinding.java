package com.velneto.game.mining.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import com.velneto.game.fish.view.FishEntryView;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.cydanix.R;

/**
 * Binds R.layout.view_mining_bow_arrow_entry: each field is a view of that layout, looked up by id once in bind.
 */
public final class ViewMiningBowArrowEntryBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final View entryOnMic;

  @NonNull
  public final TextView tvEntryOnMic;

  @NonNull
  public final FishEntryView fishEntry;

  private ViewMiningBowArrowEntryBinding(@NonNull View rootView, @NonNull View entryOnMic, @NonNull TextView tvEntryOnMic, @NonNull FishEntryView fishEntry) {
    this.rootView = rootView;
    this.entryOnMic = entryOnMic;
    this.tvEntryOnMic = tvEntryOnMic;
    this.fishEntry = fishEntry;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMiningBowArrowEntryBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The layout is a <merge>: its views are added straight to parent, which becomes the root.
    inflater.inflate(R.layout.view_mining_bow_arrow_entry, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewMiningBowArrowEntryBinding bind(@NonNull View rootView) {
    // The id of the view being looked up; the first one not found is named in the exception.
    int id;
    missingId: {
      id = R.id.entryOnMic;
      View entryOnMic = ViewBindings.findChildViewById(rootView, id);
      if (entryOnMic == null) {
        break missingId;
      }

      id = R.id.tvEntryOnMic;
      TextView tvEntryOnMic = ViewBindings.findChildViewById(rootView, id);
      if (tvEntryOnMic == null) {
        break missingId;
      }

      id = R.id.fishEntry;

      FishEntryView fishEntry = ViewBindings.findChildViewById(rootView, id);

      if (fishEntry == null) {

        break missingId;

      }


      return new ViewMiningBowArrowEntryBinding(rootView, entryOnMic, tvEntryOnMic, fishEntry);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
