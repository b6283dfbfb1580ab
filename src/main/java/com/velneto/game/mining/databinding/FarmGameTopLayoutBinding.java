/*
 * Exposes the views of farm_game_top_layout as final fields of one binding: two LinearLayout
 * containers, an addMine view, an avatar image, a ProgressBar and four TextViews. inflate creates
 * the tree and passes its root to bind. bind looks up all nine ids in a fixed order and returns a
 * binding only if every one is present; otherwise it throws a NullPointerException naming the
 * first missing id. The constructor's parameter order differs from the lookup order, which matters
 * to anyone editing either.
 */
package com.velneto.game.mining.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import android.widget.ProgressBar;
import android.widget.ImageView;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.cydanix.R;

/**
 * Binds R.layout.farm_game_top_layout: each field is a view of that layout, looked up by id once in bind.
 */
public final class FarmGameTopLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout containerMine;

  /**
   * Typed as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View addMine;

  @NonNull
  public final TextView textMine;

  @NonNull
  public final LinearLayout containerCoin;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final TextView tvCoin;

  @NonNull
  public final TextView tvLevel;

  @NonNull
  public final ProgressBar pbCultivate;

  @NonNull
  public final TextView tvMineral;

  /**
   * containerMine is the last parameter, although it is the first view bind finds, and the call at
   * the end of bind passes it last to match. The two lists must be changed together: arguments are
   * only checked by type, and containerMine and containerCoin are both LinearLayouts, so swapping
   * them would still compile.
   */
  private FarmGameTopLayoutBinding(@NonNull LinearLayout rootView, @NonNull View addMine, @NonNull TextView textMine, @NonNull LinearLayout containerCoin, @NonNull ImageView ivAvatar, @NonNull TextView tvCoin, @NonNull TextView tvLevel, @NonNull ProgressBar pbCultivate, @NonNull TextView tvMineral, @NonNull LinearLayout containerMine) {
    this.containerMine = containerMine;
    this.rootView = rootView;
    this.addMine = addMine;
    this.textMine = textMine;
    this.containerCoin = containerCoin;
    this.ivAvatar = ivAvatar;
    this.tvCoin = tvCoin;
    this.tvLevel = tvLevel;
    this.pbCultivate = pbCultivate;
    this.tvMineral = tvMineral;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FarmGameTopLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FarmGameTopLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches the root; the addView below does that, and it needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.farm_game_top_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FarmGameTopLayoutBinding bind(@NonNull View rootView) {
    // The id of the view being looked up; the first one not found is named in the exception.
    int id;
    // The order here decides which id is reported when several are missing. With both tvLevel and
    // tvMineral absent, id holds R.id.tvLevel when the break fires.
    missingId: {
      id = R.id.containerMine;
      LinearLayout containerMine = ViewBindings.findChildViewById(rootView, id);
      if (containerMine == null) {
        break missingId;
      }

      id = R.id.addMine;
      View addMine = ViewBindings.findChildViewById(rootView, id);
      if (addMine == null) {
        break missingId;
      }

      id = R.id.textMine;
      TextView textMine = ViewBindings.findChildViewById(rootView, id);
      if (textMine == null) {
        break missingId;
      }

      id = R.id.containerCoin;

      LinearLayout containerCoin = ViewBindings.findChildViewById(rootView, id);

      if (containerCoin == null) {

        break missingId;

      }


      id = R.id.ivAvatar;


      ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);


      if (ivAvatar == null) {


        break missingId;


      }



      id = R.id.tvCoin;



      TextView tvCoin = ViewBindings.findChildViewById(rootView, id);



      if (tvCoin == null) {



        break missingId;



      }




      id = R.id.tvLevel;




      TextView tvLevel = ViewBindings.findChildViewById(rootView, id);




      if (tvLevel == null) {




        break missingId;




      }





      id = R.id.pbCultivate;





      ProgressBar pbCultivate = ViewBindings.findChildViewById(rootView, id);





      if (pbCultivate == null) {





        break missingId;





      }






      id = R.id.tvMineral;






      TextView tvMineral = ViewBindings.findChildViewById(rootView, id);






      if (tvMineral == null) {






        break missingId;






      }







      // Arguments follow the constructor order, not the lookup order. The root is cast to
      // LinearLayout here.
      return new FarmGameTopLayoutBinding((LinearLayout) rootView, addMine, textMine, containerCoin, ivAvatar, tvCoin, tvLevel, pbCultivate, tvMineral, containerMine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
