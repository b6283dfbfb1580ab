/*
 * Gives typed access to the fifteen views of view_farm_game_map_area. They mix platform widgets, a
 * ConstraintLayout Group, Lottie views, a UiKitSVGARecycledImageView, an ArtisticTextViewV2 and
 * five views from the mining view package. inflate creates the tree and passes its root to bind.
 * bind looks up every id in field order and builds the binding only when all fifteen are found;
 * otherwise it throws a NullPointerException naming the first missing id. The binding holds final
 * references and adds no behaviour of its own.
 */
package com.velneto.game.mining.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import androidx.annotation.NonNull;
import android.widget.TextView;
import com.alrivio.core.uikit.view.UiKitSVGARecycledImageView;
import android.widget.ImageView;
import com.airbnb.lottie.LottieAnimationView;
import android.widget.FrameLayout;
import com.velneto.game.mining.view.FarmGameBossEntryView;
import com.velneto.game.mining.view.FarmGameMouseDanceView;
import com.velneto.game.mining.view.FarmGameMouseIdleView;
import com.velneto.game.mining.view.FarmGameFarmlandView;
import com.velneto.game.mining.view.MiningButlerView;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.alrivio.core.uikit.view.ArtisticTextViewV2;
import com.cydanix.R;

/**
 * Binds R.layout.view_farm_game_map_area: each field is a view of that layout, looked up by id once in bind.
 */
public final class ViewFarmGameMapAreaBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A standard ProgressBar; bind does not touch its range or value.
   */
  @NonNull
  public final ProgressBar monopolyProgress;

  /**
   * A ConstraintLayout Group is a View subclass, so the lookup can return it like any other view.
   * bind only checks that it is present, not which views it refers to.
   */
  @NonNull
  public final Group monopolyProgressGroup;

  @NonNull
  public final ArtisticTextViewV2 monopolyProgressText;

  @NonNull
  public final MiningButlerView butlerView;

  @NonNull
  public final FarmGameFarmlandView farmlandView;

  @NonNull
  public final FarmGameMouseIdleView mouseIdleView;

  @NonNull
  public final FarmGameMouseDanceView mouseDanceView;

  @NonNull
  public final FarmGameBossEntryView bossEntryView;

  /**
   * micContainer and equipmentContainer are FrameLayouts that bind finds but puts nothing inside.
   */
  @NonNull
  public final FrameLayout micContainer;

  @NonNull
  public final FrameLayout equipmentContainer;

  /**
   * equipmentBox and equipmentTipsAnim share the LottieAnimationView type, so swapping their
   * constructor arguments would still compile. The constructor and the final call in bind must
   * stay aligned.
   */
  @NonNull
  public final LottieAnimationView equipmentBox;

  @NonNull
  public final LottieAnimationView equipmentTipsAnim;

  @NonNull
  public final ImageView richManMain;

  @NonNull
  public final UiKitSVGARecycledImageView richManDice;

  @NonNull
  public final TextView richManTips;

  /**
   * Parameters follow field order, which is also the lookup order in bind. Adding a view means
   * adding it as a field, as a parameter and as a lookup.
   */
  private ViewFarmGameMapAreaBinding(@NonNull LinearLayout rootView, @NonNull ProgressBar monopolyProgress, @NonNull Group monopolyProgressGroup, @NonNull ArtisticTextViewV2 monopolyProgressText, @NonNull MiningButlerView butlerView, @NonNull FarmGameFarmlandView farmlandView, @NonNull FarmGameMouseIdleView mouseIdleView, @NonNull FarmGameMouseDanceView mouseDanceView, @NonNull FarmGameBossEntryView bossEntryView, @NonNull FrameLayout micContainer, @NonNull FrameLayout equipmentContainer, @NonNull LottieAnimationView equipmentBox, @NonNull LottieAnimationView equipmentTipsAnim, @NonNull ImageView richManMain, @NonNull UiKitSVGARecycledImageView richManDice, @NonNull TextView richManTips) {
    this.rootView = rootView;
    this.monopolyProgress = monopolyProgress;
    this.monopolyProgressGroup = monopolyProgressGroup;
    this.monopolyProgressText = monopolyProgressText;
    this.butlerView = butlerView;
    this.farmlandView = farmlandView;
    this.mouseIdleView = mouseIdleView;
    this.mouseDanceView = mouseDanceView;
    this.bossEntryView = bossEntryView;
    this.micContainer = micContainer;
    this.equipmentContainer = equipmentContainer;
    this.equipmentBox = equipmentBox;
    this.equipmentTipsAnim = equipmentTipsAnim;
    this.richManMain = richManMain;
    this.richManDice = richManDice;
    this.richManTips = richManTips;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewFarmGameMapAreaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewFarmGameMapAreaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, is used only for layout parameters during inflation. Attaching
    // happens in the addView call, which needs a non-null parent.
    View root = inflater.inflate(R.layout.view_farm_game_map_area, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewFarmGameMapAreaBinding bind(@NonNull View rootView) {
    // The id of the view being looked up; the first one not found is named in the exception.
    int id;
    // Lookups run in field order and stop at the first null. For example, if only micContainer and
    // richManTips are missing, id holds R.id.micContainer and richManTips is never checked.
    missingId: {
      id = R.id.monopolyProgress;
      ProgressBar monopolyProgress = ViewBindings.findChildViewById(rootView, id);
      if (monopolyProgress == null) {
        break missingId;
      }

      id = R.id.monopolyProgressGroup;
      // The generic lookup is cast to Group on assignment. A view with this id but of another
      // class throws a ClassCastException here instead of the missing-view error.
      Group monopolyProgressGroup = ViewBindings.findChildViewById(rootView, id);
      if (monopolyProgressGroup == null) {
        break missingId;
      }

      id = R.id.monopolyProgressText;
      ArtisticTextViewV2 monopolyProgressText = ViewBindings.findChildViewById(rootView, id);
      if (monopolyProgressText == null) {
        break missingId;
      }

      id = R.id.butlerView;

      MiningButlerView butlerView = ViewBindings.findChildViewById(rootView, id);

      if (butlerView == null) {

        break missingId;

      }


      id = R.id.farmlandView;


      FarmGameFarmlandView farmlandView = ViewBindings.findChildViewById(rootView, id);


      if (farmlandView == null) {


        break missingId;


      }



      id = R.id.mouseIdleView;



      FarmGameMouseIdleView mouseIdleView = ViewBindings.findChildViewById(rootView, id);



      if (mouseIdleView == null) {



        break missingId;



      }




      id = R.id.mouseDanceView;




      FarmGameMouseDanceView mouseDanceView = ViewBindings.findChildViewById(rootView, id);




      if (mouseDanceView == null) {




        break missingId;




      }





      id = R.id.bossEntryView;





      FarmGameBossEntryView bossEntryView = ViewBindings.findChildViewById(rootView, id);





      if (bossEntryView == null) {





        break missingId;





      }






      id = R.id.micContainer;






      FrameLayout micContainer = ViewBindings.findChildViewById(rootView, id);






      if (micContainer == null) {






        break missingId;






      }







      id = R.id.equipmentContainer;







      FrameLayout equipmentContainer = ViewBindings.findChildViewById(rootView, id);







      if (equipmentContainer == null) {







        break missingId;







      }








      id = R.id.equipmentBox;








      // Each Lottie view is only looked up; the binding sets no animation and starts none.
      LottieAnimationView equipmentBox = ViewBindings.findChildViewById(rootView, id);








      if (equipmentBox == null) {








        break missingId;








      }









      id = R.id.equipmentTipsAnim;









      LottieAnimationView equipmentTipsAnim = ViewBindings.findChildViewById(rootView, id);









      if (equipmentTipsAnim == null) {









        break missingId;









      }










      id = R.id.richManMain;










      ImageView richManMain = ViewBindings.findChildViewById(rootView, id);










      if (richManMain == null) {










        break missingId;










      }











      id = R.id.richManDice;











      UiKitSVGARecycledImageView richManDice = ViewBindings.findChildViewById(rootView, id);











      if (richManDice == null) {











        break missingId;











      }












      id = R.id.richManTips;












      TextView richManTips = ViewBindings.findChildViewById(rootView, id);












      if (richManTips == null) {












        break missingId;












      }













      // Reached only when all fifteen lookups succeeded. The root cast to LinearLayout is the one
      // check not tied to an id, and it throws a ClassCastException rather than the missing-view
      // error.
      return new ViewFarmGameMapAreaBinding((LinearLayout) rootView, monopolyProgress, monopolyProgressGroup, monopolyProgressText, butlerView, farmlandView, mouseIdleView, mouseDanceView, bossEntryView, micContainer, equipmentContainer, equipmentBox, equipmentTipsAnim, richManMain, richManDice, richManTips);
    }
    // Every break follows an assignment of id, so the name here is always that of the view that
    // was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
