/*
 * Holds typed references to the views of the public_live_dialog_top_menu layout so callers can use
 * them without looking them up again. A caller either uses inflate, which inflates the layout and
 * passes the new tree to bind, or calls bind directly on a tree already inflated from that layout.
 * bind finds each child by id in a fixed order, stops at the first one that is absent, and hands
 * all of them to the constructor, which only stores them. After that the binding does not change,
 * and getRoot gives back the ScrollView at the top of the tree.
 */
package com.cydanix.dranolor.dranolor_api.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.cydanix.dranolor.dranolor_api.LiveResourceIds;
import com.cydanix.dranolor.dranolor_api.ViewIds2;
import com.cydanix.dranolor.dranolor_api.view.PublicLiveMoreView;
import com.alrivio.core.uikit.view.ArtisticTextViewV2;

/**
 * Implements ViewBinding, whose one method is getRoot; every other view is reached through the
 * public final fields below.
 */
public final class PublicLiveDialogTopMenuBinding implements ViewBinding {
  /**
   * Top of the bound tree. bind casts the view it was given to ScrollView, so a layout whose root
   * is any other type fails with ClassCastException and no binding is created.
   */
  @NonNull
  public final ScrollView scrollRoot;

  /**
   * A ConstraintLayout helper that is placed from the edges of the views it references rather than
   * from its own content, so it needs the views it references to be present in the layout.
   */
  @NonNull
  public final Barrier barrier;

  @NonNull
  public final ShapeableImageView avatarImage;

  /**
   * Flow helpers arrange the views they reference, not views nested inside them; primaryFlow and
   * secondaryFlow each keep their own list of referenced views.
   */
  @NonNull
  public final Flow primaryFlow;

  @NonNull
  public final Flow secondaryFlow;

  /**
   * The four dividers are kept only as plain View, so callers can change visibility or layout
   * params but get no subtype behaviour.
   */
  @NonNull
  public final View dividerFirst;

  @NonNull
  public final View dividerSecond;

  @NonNull
  public final View dividerThird;

  @NonNull
  public final View dividerFourth;

  @NonNull
  public final ImageView imageFirst;

  @NonNull
  public final ImageView imageSecond;

  @NonNull
  public final ImageView imageThird;

  @NonNull
  public final ImageView imageFourth;

  @NonNull
  public final ImageView imageFifth;

  @NonNull
  public final LinearLayout headerLayout;

  @NonNull
  public final LinearLayout menuItemOne;

  @NonNull
  public final LinearLayout menuItemTwo;

  @NonNull
  public final LinearLayout menuItemThree;

  @NonNull
  public final LinearLayout menuItemFour;

  @NonNull
  public final LinearLayout menuItemFive;

  @NonNull
  public final LinearLayout menuItemSix;

  @NonNull
  public final LinearLayout menuItemSeven;

  /**
   * bind requires the view with the more_view id to be a PublicLiveMoreView; if the layout gives
   * that id to another class, the lookup throws ClassCastException instead of reporting a missing
   * view.
   */
  @NonNull
  public final PublicLiveMoreView moreView;

  @NonNull
  public final LinearLayout menuItemEight;

  @NonNull
  public final LinearLayout menuItemNine;

  @NonNull
  public final LinearLayout menuItemTen;

  @NonNull
  public final LinearLayout menuItemEleven;

  @NonNull
  public final LinearLayout menuItemTwelve;

  @NonNull
  public final LinearLayout menuItemThirteen;

  @NonNull
  public final LinearLayout menuItemFourteen;

  @NonNull
  public final LinearLayout menuItemFifteen;

  @NonNull
  public final LinearLayout menuItemSixteen;

  @NonNull
  public final LinearLayout menuItemSeventeen;

  @NonNull
  public final LinearLayout menuItemEighteen;

  @NonNull
  public final LinearLayout menuItemNineteen;

  @NonNull
  public final ConstraintLayout contentLayout;

  /**
   * Typed as ArtisticTextViewV2 from the uikit package, not as TextView, so the layout must
   * declare that class for the artistic_text id.
   */
  @NonNull
  public final ArtisticTextViewV2 artisticText;

  @NonNull
  public final TextView textFirst;

  @NonNull
  public final TextView textSecond;

  @NonNull
  public final TextView textThird;

  @NonNull
  public final TextView textFourth;

  @NonNull
  public final TextView textFifth;

  public PublicLiveDialogTopMenuBinding(@NonNull ScrollView rootView, @NonNull Barrier barrier,
      @NonNull Flow primaryFlow, @NonNull Flow secondaryFlow, @NonNull View dividerFirst,
      @NonNull View dividerSecond, @NonNull View dividerThird, @NonNull View dividerFourth,
      @NonNull ImageView imageFirst, @NonNull ImageView imageSecond, @NonNull ImageView imageThird,
      @NonNull ImageView imageFourth, @NonNull ImageView imageFifth,
      @NonNull ShapeableImageView avatarImage, @NonNull LinearLayout headerLayout,
      @NonNull PublicLiveMoreView moreView, @NonNull LinearLayout menuItemOne,
      @NonNull LinearLayout menuItemTwo, @NonNull LinearLayout menuItemThree,
      @NonNull LinearLayout menuItemFour, @NonNull LinearLayout menuItemFive,
      @NonNull LinearLayout menuItemSix, @NonNull LinearLayout menuItemSeven,
      @NonNull LinearLayout menuItemEight, @NonNull LinearLayout menuItemNine,
      @NonNull LinearLayout menuItemTen, @NonNull LinearLayout menuItemEleven,
      @NonNull LinearLayout menuItemTwelve, @NonNull LinearLayout menuItemThirteen,
      @NonNull LinearLayout menuItemFourteen, @NonNull LinearLayout menuItemFifteen,
      @NonNull LinearLayout menuItemSixteen, @NonNull LinearLayout menuItemSeventeen,
      @NonNull LinearLayout menuItemEighteen, @NonNull LinearLayout menuItemNineteen,
      @NonNull ConstraintLayout contentLayout, @NonNull TextView textFirst,
      @NonNull TextView textSecond, @NonNull TextView textThird,
      @NonNull ArtisticTextViewV2 artisticText, @NonNull TextView textFourth,
      @NonNull TextView textFifth) {
    // The root passed in becomes scrollRoot, the one value getRoot returns.
    this.scrollRoot = rootView;
    this.barrier = barrier;
    this.avatarImage = avatarImage;
    this.primaryFlow = primaryFlow;
    this.secondaryFlow = secondaryFlow;
    this.dividerFirst = dividerFirst;
    this.dividerSecond = dividerSecond;
    this.dividerThird = dividerThird;
    this.dividerFourth = dividerFourth;
    this.imageFirst = imageFirst;
    this.imageSecond = imageSecond;
    this.imageThird = imageThird;
    this.imageFourth = imageFourth;
    this.imageFifth = imageFifth;
    this.headerLayout = headerLayout;
    this.moreView = moreView;
    this.menuItemOne = menuItemOne;
    this.menuItemTwo = menuItemTwo;
    this.menuItemThree = menuItemThree;
    this.menuItemFour = menuItemFour;
    this.menuItemFive = menuItemFive;
    this.menuItemSix = menuItemSix;
    this.menuItemSeven = menuItemSeven;
    this.menuItemEight = menuItemEight;
    this.menuItemNine = menuItemNine;
    this.menuItemTen = menuItemTen;
    this.menuItemEleven = menuItemEleven;
    this.menuItemTwelve = menuItemTwelve;
    this.menuItemThirteen = menuItemThirteen;
    this.menuItemFourteen = menuItemFourteen;
    this.menuItemFifteen = menuItemFifteen;
    this.menuItemSixteen = menuItemSixteen;
    this.menuItemSeventeen = menuItemSeventeen;
    this.menuItemEighteen = menuItemEighteen;
    this.menuItemNineteen = menuItemNineteen;
    this.contentLayout = contentLayout;
    this.artisticText = artisticText;
    this.textFirst = textFirst;
    this.textSecond = textSecond;
    this.textThird = textThird;
    this.textFourth = textFourth;
    this.textFifth = textFifth;
  }

  /**
   * Returns the same ScrollView on every call, the one bind received, whether it came from inflate
   * or from the caller.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return scrollRoot;
  }

  /**
   * Inflates the layout and binds it in one step; attachToParent decides only whether the new tree
   * is also added to parent.
   */
  @NonNull
  public static PublicLiveDialogTopMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout params for the root from it, while
    // false keeps the tree detached; with true, inflate would return the parent instead of the
    // layout's own root, and bind would then search the wrong tree.
    View root = inflater.inflate(LiveResourceIds.public_live_dialog_top_menu, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly; when it is false, parent may be null and the root gets no parent layout params.
    if (attachToParent) {
      parent.addView(root);
    }
    // If a required view is missing, bind throws after the root has already been added to parent
    // in the attached case, so the parent keeps the tree even though no binding is returned.
    return bind(root);
  }

  /**
   * Binds a tree already inflated from this layout. Every one of the 41 children is required, and
   * the order of lookups below decides which id is reported when more than one is missing.
   */
  @NonNull
  public static PublicLiveDialogTopMenuBinding bind(@NonNull View rootView) {
    // Every child view is required; the id of the first one not found is reported.
    int id;
    // A labeled block lets each failed lookup jump straight to the error code below the block,
    // while success returns from inside it; only a break can reach the code after the block.
    missingId: {
      // id is assigned before each lookup, so after a break it still holds the id that was not
      // found.
      id = ViewIds2.barrier;
      // findChildViewById searches the root's descendants but never matches the root itself. Its
      // generic result is cast to the declared local type, so a view of the wrong class throws
      // ClassCastException here rather than returning null.
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = ViewIds2.primary_flow;
      Flow primaryFlow = ViewBindings.findChildViewById(rootView, id);
      if (primaryFlow == null) {
        break missingId;
      }

      id = ViewIds2.secondary_flow;
      Flow secondaryFlow = ViewBindings.findChildViewById(rootView, id);
      if (secondaryFlow == null) {
        break missingId;
      }

      id = ViewIds2.divider_first;
      View dividerFirst = ViewBindings.findChildViewById(rootView, id);
      if (dividerFirst == null) {
        break missingId;
      }

      id = ViewIds2.divider_second;
      View dividerSecond = ViewBindings.findChildViewById(rootView, id);
      if (dividerSecond == null) {
        break missingId;
      }

      id = ViewIds2.divider_third;
      View dividerThird = ViewBindings.findChildViewById(rootView, id);
      if (dividerThird == null) {
        break missingId;
      }

      id = ViewIds2.divider_fourth;
      View dividerFourth = ViewBindings.findChildViewById(rootView, id);
      if (dividerFourth == null) {
        break missingId;
      }

      id = ViewIds2.image_first;
      ImageView imageFirst = ViewBindings.findChildViewById(rootView, id);
      if (imageFirst == null) {
        break missingId;
      }

      id = ViewIds2.image_second;
      ImageView imageSecond = ViewBindings.findChildViewById(rootView, id);
      if (imageSecond == null) {
        break missingId;
      }

      id = ViewIds2.image_third;
      ImageView imageThird = ViewBindings.findChildViewById(rootView, id);
      if (imageThird == null) {
        break missingId;
      }

      id = ViewIds2.image_fourth;
      ImageView imageFourth = ViewBindings.findChildViewById(rootView, id);
      if (imageFourth == null) {
        break missingId;
      }

      id = ViewIds2.image_fifth;
      ImageView imageFifth = ViewBindings.findChildViewById(rootView, id);
      if (imageFifth == null) {
        break missingId;
      }

      id = ViewIds2.avatar_image;
      ShapeableImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
      if (avatarImage == null) {
        break missingId;
      }

      id = ViewIds2.header_layout;
      LinearLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = ViewIds2.more_view;
      // Same pattern as the other lookups; the only check is for null, so a view that exists with
      // the right type passes no matter where it sits in the tree.
      PublicLiveMoreView moreView = ViewBindings.findChildViewById(rootView, id);
      if (moreView == null) {
        break missingId;
      }

      id = ViewIds2.menu_item_one;
      LinearLayout menuItemOne = ViewBindings.findChildViewById(rootView, id);
      if (menuItemOne == null) {
        break missingId;
      }

      id = ViewIds2.menu_item_two;
      LinearLayout menuItemTwo = ViewBindings.findChildViewById(rootView, id);
      if (menuItemTwo == null) {
        break missingId;
      }

      id = ViewIds2.menu_item_three;
      LinearLayout menuItemThree = ViewBindings.findChildViewById(rootView, id);
      if (menuItemThree == null) {
        break missingId;
      }

      id = ViewIds2.menu_item_four;
      LinearLayout menuItemFour = ViewBindings.findChildViewById(rootView, id);
      if (menuItemFour == null) {
        break missingId;
      }

      id = ViewIds2.menu_item_five;
      LinearLayout menuItemFive = ViewBindings.findChildViewById(rootView, id);
      if (menuItemFive == null) {
        break missingId;
      }

      id = ViewIds2.menu_item_six;
      LinearLayout menuItemSix = ViewBindings.findChildViewById(rootView, id);
      if (menuItemSix == null) {
        break missingId;
      }

      id = ViewIds2.menu_item_seven;
      LinearLayout menuItemSeven = ViewBindings.findChildViewById(rootView, id);
      if (menuItemSeven == null) {
        break missingId;
      }

      id = ViewIds2.menu_item_eight;
      LinearLayout menuItemEight = ViewBindings.findChildViewById(rootView, id);
      if (menuItemEight == null) {
        break missingId;
      }

      id = ViewIds2.menu_item_nine;
      LinearLayout menuItemNine = ViewBindings.findChildViewById(rootView, id);
      if (menuItemNine == null) {
        break missingId;
      }

      id = ViewIds2.menu_item_ten;
      LinearLayout menuItemTen = ViewBindings.findChildViewById(rootView, id);
      if (menuItemTen == null) {
        break missingId;
      }

      id = ViewIds2.menu_item_eleven;
      LinearLayout menuItemEleven = ViewBindings.findChildViewById(rootView, id);
      if (menuItemEleven == null) {
        break missingId;
      }

      id = ViewIds2.menu_item_twelve;
      LinearLayout menuItemTwelve = ViewBindings.findChildViewById(rootView, id);
      if (menuItemTwelve == null) {
        break missingId;
      }

      id = ViewIds2.menu_item_thirteen;
      LinearLayout menuItemThirteen = ViewBindings.findChildViewById(rootView, id);
      if (menuItemThirteen == null) {
        break missingId;
      }

      id = ViewIds2.menu_item_fourteen;
      LinearLayout menuItemFourteen = ViewBindings.findChildViewById(rootView, id);
      if (menuItemFourteen == null) {
        break missingId;
      }

      id = ViewIds2.menu_item_fifteen;
      LinearLayout menuItemFifteen = ViewBindings.findChildViewById(rootView, id);
      if (menuItemFifteen == null) {
        break missingId;
      }

      id = ViewIds2.menu_item_sixteen;
      LinearLayout menuItemSixteen = ViewBindings.findChildViewById(rootView, id);
      if (menuItemSixteen == null) {
        break missingId;
      }

      id = ViewIds2.menu_item_seventeen;
      LinearLayout menuItemSeventeen = ViewBindings.findChildViewById(rootView, id);
      if (menuItemSeventeen == null) {
        break missingId;
      }

      id = ViewIds2.menu_item_eighteen;
      LinearLayout menuItemEighteen = ViewBindings.findChildViewById(rootView, id);
      if (menuItemEighteen == null) {
        break missingId;
      }

      // The nineteen menu items are looked up in numeric order; all are LinearLayout, so a layout
      // that turns one into another ViewGroup type fails with ClassCastException at its lookup.
      id = ViewIds2.menu_item_nineteen;
      LinearLayout menuItemNineteen = ViewBindings.findChildViewById(rootView, id);
      if (menuItemNineteen == null) {
        break missingId;
      }

      id = ViewIds2.content_layout;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = ViewIds2.text_first;
      TextView textFirst = ViewBindings.findChildViewById(rootView, id);
      if (textFirst == null) {
        break missingId;
      }

      id = ViewIds2.text_second;
      TextView textSecond = ViewBindings.findChildViewById(rootView, id);
      if (textSecond == null) {
        break missingId;
      }

      id = ViewIds2.text_third;
      TextView textThird = ViewBindings.findChildViewById(rootView, id);
      if (textThird == null) {
        break missingId;
      }

      id = ViewIds2.artistic_text;
      ArtisticTextViewV2 artisticText = ViewBindings.findChildViewById(rootView, id);
      if (artisticText == null) {
        break missingId;
      }

      id = ViewIds2.text_fourth;
      TextView textFourth = ViewBindings.findChildViewById(rootView, id);
      if (textFourth == null) {
        break missingId;
      }

      // Last lookup; reaching the return below means all 41 children were found with the expected
      // types.
      id = ViewIds2.text_fifth;
      TextView textFifth = ViewBindings.findChildViewById(rootView, id);
      if (textFifth == null) {
        break missingId;
      }

      // The cast cannot fail for nulls, since rootView is @NonNull, but it does fail if the
      // layout's root is not a ScrollView. Arguments follow the constructor's parameter order, not
      // the order of the lookups above.
      return new PublicLiveDialogTopMenuBinding((ScrollView) rootView, barrier, primaryFlow,
          secondaryFlow, dividerFirst, dividerSecond, dividerThird, dividerFourth, imageFirst,
          imageSecond, imageThird, imageFourth, imageFifth, avatarImage, headerLayout, moreView,
          menuItemOne, menuItemTwo, menuItemThree, menuItemFour, menuItemFive, menuItemSix,
          menuItemSeven, menuItemEight, menuItemNine, menuItemTen, menuItemEleven, menuItemTwelve,
          menuItemThirteen, menuItemFourteen, menuItemFifteen, menuItemSixteen, menuItemSeventeen,
          menuItemEighteen, menuItemNineteen, contentLayout, textFirst, textSecond, textThird,
          artisticText, textFourth, textFifth);
    }
    // Reached only through a break. getResourceName turns the numeric id into its
    // package:type/name form for the message and throws Resources.NotFoundException if the id is
    // unknown to these resources. For example, if menu_item_seven is absent, the first 21 lookups
    // succeed, the 22nd breaks with id set to ViewIds2.menu_item_seven, that name is reported, and
    // the remaining 19 lookups never run.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as NullPointerException with the resource name in the message, so
    // callers cannot tell it apart from other null failures by type alone, only by message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
