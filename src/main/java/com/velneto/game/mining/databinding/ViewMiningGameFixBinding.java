/*
 * Holds typed references to the eight required child views of the view_mining_game_fix layout,
 * whose root is a LinearLayout. Callers either inflate the layout through one of the two inflate
 * overloads, both of which end in bind, or pass an already inflated root straight to bind. bind
 * looks up every id once, in a fixed order, and stores the results in final fields, so the views
 * never need to be looked up again. A missing view, or a root that is not a LinearLayout, makes
 * bind throw instead of returning a partly filled binding.
 */
package com.velneto.game.mining.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import com.velneto.game.mining.view.MiningInGameAnimView;
import com.alrivio.core.uikit.view.UiKitSVGARecycledImageView;
import com.velneto.game.mining.view.MiningGameCultivateView;
import com.velneto.game.mining.view.MiningGameRedTaskViewV2;
import com.velneto.game.mining.view.FarmGamePlaymateEntryView;
import com.velneto.game.mining.view.FarmGameTopView;
import com.velneto.game.mining.view.MiningBowArrowEntryView;
import com.velneto.game.mining.view.MiningGameRedPackageView;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.cydanix.R;

/**
 * Binds R.layout.view_mining_game_fix: each field is a view of that layout, looked up by id once in bind.
 */
public final class ViewMiningGameFixBinding implements ViewBinding {
  /**
   * Kept as LinearLayout because bind casts the root, so getRoot can return the narrower type and
   * callers need no cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MiningGameRedPackageView redPackageView;

  @NonNull
  public final MiningBowArrowEntryView bowArrowEntryView;

  @NonNull
  public final FarmGameTopView topView;

  @NonNull
  public final FarmGamePlaymateEntryView playmateEntryView;

  @NonNull
  public final MiningGameRedTaskViewV2 redTaskView;

  @NonNull
  public final MiningGameCultivateView cultivateView;

  @NonNull
  public final UiKitSVGARecycledImageView svgaEffect;

  @NonNull
  public final MiningInGameAnimView miningInGameAnimView;

  /**
   * Private, so instances come only from bind, which passes a view it has found for every
   * argument.
   */
  private ViewMiningGameFixBinding(@NonNull LinearLayout rootView, @NonNull MiningGameRedPackageView redPackageView, @NonNull MiningBowArrowEntryView bowArrowEntryView, @NonNull FarmGameTopView topView, @NonNull FarmGamePlaymateEntryView playmateEntryView, @NonNull MiningGameRedTaskViewV2 redTaskView, @NonNull MiningGameCultivateView cultivateView, @NonNull UiKitSVGARecycledImageView svgaEffect, @NonNull MiningInGameAnimView miningInGameAnimView) {
    this.rootView = rootView;
    this.redPackageView = redPackageView;
    this.bowArrowEntryView = bowArrowEntryView;
    this.topView = topView;
    this.playmateEntryView = playmateEntryView;
    this.redTaskView = redTaskView;
    this.cultivateView = cultivateView;
    this.svgaEffect = svgaEffect;
    this.miningInGameAnimView = miningInGameAnimView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMiningGameFixBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewMiningGameFixBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when a parent is given: the parent only supplies layout params,
    // and attaching is done separately below. If attachToParent is true, parent must not be null,
    // or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.view_mining_game_fix, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewMiningGameFixBinding bind(@NonNull View rootView) {
    // The id of the view being looked up; the first one not found is named in the exception.
    int id;
    // Each lookup sets id before searching, so a break leaves id holding the one that failed. For
    // example, if topView is absent, the first two lookups succeed, id is R.id.topView at the
    // break, and the later lookups never run.
    missingId: {
      id = R.id.redPackageView;
      MiningGameRedPackageView redPackageView = ViewBindings.findChildViewById(rootView, id);
      if (redPackageView == null) {
        break missingId;
      }

      id = R.id.bowArrowEntryView;

      MiningBowArrowEntryView bowArrowEntryView = ViewBindings.findChildViewById(rootView, id);

      if (bowArrowEntryView == null) {

        break missingId;

      }


      id = R.id.topView;


      FarmGameTopView topView = ViewBindings.findChildViewById(rootView, id);


      if (topView == null) {


        break missingId;


      }



      id = R.id.playmateEntryView;



      FarmGamePlaymateEntryView playmateEntryView = ViewBindings.findChildViewById(rootView, id);



      if (playmateEntryView == null) {



        break missingId;



      }




      id = R.id.redTaskView;




      MiningGameRedTaskViewV2 redTaskView = ViewBindings.findChildViewById(rootView, id);




      if (redTaskView == null) {




        break missingId;




      }





      id = R.id.cultivateView;





      MiningGameCultivateView cultivateView = ViewBindings.findChildViewById(rootView, id);





      if (cultivateView == null) {





        break missingId;





      }






      id = R.id.svgaEffect;






      UiKitSVGARecycledImageView svgaEffect = ViewBindings.findChildViewById(rootView, id);






      if (svgaEffect == null) {






        break missingId;






      }







      id = R.id.miningInGameAnimView;







      MiningInGameAnimView miningInGameAnimView = ViewBindings.findChildViewById(rootView, id);







      if (miningInGameAnimView == null) {







        break missingId;







      }








      // Reached only when all eight lookups found a view; the cast throws ClassCastException if
      // rootView is not a LinearLayout.
      return new ViewMiningGameFixBinding((LinearLayout) rootView, redPackageView, bowArrowEntryView, topView, playmateEntryView, redTaskView, cultivateView, svgaEffect, miningInGameAnimView);
    }
    // getResourceName turns the numeric id left from the failed lookup into its readable resource
    // name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
