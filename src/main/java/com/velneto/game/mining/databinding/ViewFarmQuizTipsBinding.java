package com.velneto.game.mining.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.cydanix.R;

/**
 * Binds R.layout.view_farm_quiz_tips: each field is a view of that layout, looked up by id once in bind.
 */
public final class ViewFarmQuizTipsBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView onMIcTips;

  private ViewFarmQuizTipsBinding(@NonNull View rootView, @NonNull TextView onMIcTips) {
    this.rootView = rootView;
    this.onMIcTips = onMIcTips;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewFarmQuizTipsBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The layout is a <merge>: its views are added straight to parent, which becomes the root.
    inflater.inflate(R.layout.view_farm_quiz_tips, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewFarmQuizTipsBinding bind(@NonNull View rootView) {
    // The id of the view being looked up; the first one not found is named in the exception.
    int id;
    missingId: {
      id = R.id.onMIcTips;
      TextView onMIcTips = ViewBindings.findChildViewById(rootView, id);
      if (onMIcTips == null) {
        break missingId;
      }

      return new ViewFarmQuizTipsBinding(rootView, onMIcTips);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
