/*
 * Exposes the close button, background image and SVGA effect view of the find-encounter match
 * layout. inflate builds the tree, then bind resolves the three ids in order. bind either returns
 * a binding whose fields are all non-null or throws a NullPointerException naming the first id it
 * could not find. The root must be a LinearLayout, because bind casts it.
 */
package com.cydanix.feature.echo.echo_api.databinding;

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
import com.alrivio.core.uikit.view.UiKitSVGAImageView;
import com.cydanix.R;

/**
 * Binds R.layout.fragment_find_encounter_match: each field is a view of that layout, looked up by id once in bind.
 */
public final class FragmentFindEncounterMatchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnClose;

  @NonNull
  public final ImageView ivBackground;

  /**
   * Typed as UiKitSVGAImageView, so the view found under R.id.svgaEffect must be that class or a
   * subclass, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final UiKitSVGAImageView svgaEffect;

  private FragmentFindEncounterMatchBinding(@NonNull LinearLayout rootView, @NonNull TextView btnClose, @NonNull ImageView ivBackground, @NonNull UiKitSVGAImageView svgaEffect) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.ivBackground = ivBackground;
    this.svgaEffect = svgaEffect;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFindEncounterMatchBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach; the caller places getRoot() into a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFindEncounterMatchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the inflater returns the LinearLayout root that bind expects.
    View root = inflater.inflate(R.layout.fragment_find_encounter_match, parent, false);
    // With attachToParent true, a null parent fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFindEncounterMatchBinding bind(@NonNull View rootView) {
    // The id of the view being looked up; the first one not found is named in the exception.
    int id;
    // A null result for any id exits here to the throw, so the constructor only ever sees found
    // views.
    missingId: {
      id = R.id.btnClose;
      TextView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.ivBackground;
      ImageView ivBackground = ViewBindings.findChildViewById(rootView, id);
      if (ivBackground == null) {
        break missingId;
      }

      id = R.id.svgaEffect;
      UiKitSVGAImageView svgaEffect = ViewBindings.findChildViewById(rootView, id);
      if (svgaEffect == null) {
        break missingId;
      }

      // The LinearLayout cast throws ClassCastException for any other root type.
      return new FragmentFindEncounterMatchBinding((LinearLayout) rootView, btnClose, ivBackground, svgaEffect);
    }
    // If btnClose and ivBackground are found but svgaEffect is not, id holds R.id.svgaEffect and
    // the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
