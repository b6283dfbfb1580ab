/*
 * Holds typed references to the views of one inflated layout, so callers can reach each child
 * without looking it up again. inflate builds the view tree from
 * LiveResourceIds.three_person_dialog_member and passes its root to bind. bind searches the tree
 * for 97 child ids in a fixed order: 65 from ViewIds2, then 32 from com.cydanix.R.id. Only when
 * every lookup succeeds does bind pass the root and all children to the constructor, which stores
 * them in final fields that never change afterwards. A missing id ends the search at that point
 * and throws a NullPointerException that names the id's resource. A caller that inflated the tree
 * some other way can call bind directly, as long as the root is a RelativeLayout.
 */
package com.cydanix.dranolor.dranolor_api.databinding;

import com.cydanix.dranolor.dranolor_api.view.PublicLiveCPBlindTimeView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.cydanix.dranolor.dranolor_api.ViewIds2;
import com.cydanix.dranolor.dranolor_api.LiveResourceIds;
import com.cydanix.dranolor.dranolor_api.view.LiveCrystalCountdownView;
import com.cydanix.dranolor.dranolor_api.view.LiveRelationAreaView;
import com.alrivio.core.uikit.view.UiKitAvatarView;
import com.alrivio.core.uikit.view.stateview.StateConstraintLayout;
import com.alrivio.core.uikit.view.stateview.StateLinearLayout;
import com.alrivio.core.uikit.view.stateview.StateRelativeLayout;
import com.alrivio.core.uikit.view.stateview.StateTextView;

/**
 * Implements ViewBinding, whose only required method is getRoot. Every other member is a public
 * final field, so callers read views straight off the instance and cannot swap one out. One
 * instance belongs to one inflated tree. Binding the same tree twice gives two objects that point
 * at the same views, and changes made through either one show up in both.
 */
public final class ThreePersonDialogMemberBinding implements ViewBinding {
  /**
   * Root of the bound tree and the value getRoot returns. bind casts the view it was given to
   * RelativeLayout before storing it here, so any other root type fails with a ClassCastException
   * when the constructor is called.
   */
  @NonNull
  public final RelativeLayout rootView;

  /**
   * First child that bind resolves and the first constructor argument after the root. If its id is
   * absent, no other lookup runs.
   */
  @NonNull
  public final LiveCrystalCountdownView crystalCountdownView;

  /**
   * Four FrameLayout fields declared together. Each is resolved by its own id, and nothing in this
   * class relates them to each other or to the images that follow.
   */
  @NonNull
  public final FrameLayout frameFirst;

  @NonNull
  public final FrameLayout frameSecond;

  @NonNull
  public final FrameLayout frameThird;

  @NonNull
  public final FrameLayout frameFourth;

  @NonNull
  public final ImageView imageOne;

  @NonNull
  public final ImageView imageTwo;

  @NonNull
  public final ImageView imageThree;

  @NonNull
  public final ImageView imageFour;

  /**
   * UiKitAvatarView is declared as the field type, so the view with this id in the layout must be
   * that class or a subclass. A plain ImageView under the same id would fail the cast when it is
   * assigned in bind.
   */
  @NonNull
  public final UiKitAvatarView avatarOne;

  @NonNull
  public final UiKitAvatarView avatarTwo;

  @NonNull
  public final ImageView imageFive;

  @NonNull
  public final ImageView imageSix;

  /**
   * Typed as ShapeableImageView rather than ImageView, so callers can use the Material shape
   * methods on it without casting. The same holds for the other two ShapeableImageView fields.
   */
  @NonNull
  public final ShapeableImageView shapeImageOne;

  @NonNull
  public final ImageView imageSeven;

  @NonNull
  public final ShapeableImageView shapeImageTwo;

  @NonNull
  public final ImageView imageEight;

  @NonNull
  public final ImageView imageNine;

  @NonNull
  public final ImageView imageTen;

  @NonNull
  public final ImageView imageEleven;

  @NonNull
  public final ImageView imageTwelve;

  @NonNull
  public final ShapeableImageView shapeImageThree;

  @NonNull
  public final ImageView imageThirteen;

  @NonNull
  public final UiKitAvatarView avatarThree;

  @NonNull
  public final ImageView imageFourteen;

  @NonNull
  public final ImageView imageFifteen;

  @NonNull
  public final ImageView imageSixteen;

  /**
   * The three StateConstraintLayout fields are looked up one after another in bind. Their order
   * here, in the constructor's parameters and in the lookups is the same, which keeps the
   * positional call in bind lined up with the fields.
   */
  @NonNull
  public final StateConstraintLayout stateLayoutOne;

  @NonNull
  public final StateConstraintLayout stateLayoutTwo;

  @NonNull
  public final StateConstraintLayout stateLayoutThree;

  /**
   * LiveRelationAreaView is a custom view type. This class only finds it and stores it and never
   * configures it, so any setup is left to the code that holds the binding.
   */
  @NonNull
  public final LiveRelationAreaView relationAreaView;

  @NonNull
  public final LinearLayout linearOne;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final LinearLayout linearTwo;

  @NonNull
  public final LinearLayout linearThree;

  @NonNull
  public final LinearLayout linearFour;

  @NonNull
  public final LinearLayout linearFive;

  @NonNull
  public final StateLinearLayout stateLinearOne;

  @NonNull
  public final StateRelativeLayout stateRelativeOne;

  @NonNull
  public final StateRelativeLayout stateRelativeTwo;

  /**
   * Only the view reference is stored here. This class sets no adapter or layout manager on the
   * RecyclerView; whoever uses the binding must supply them before it can show items.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final StateLinearLayout stateLinearTwo;

  @NonNull
  public final StateRelativeLayout stateRelativeThree;

  /**
   * Even a Space, which draws nothing, is a required lookup. Removing it from the layout makes
   * bind throw just as a missing visible view would.
   */
  @NonNull
  public final Space space;

  /**
   * First of eighteen plain TextView fields numbered in words. Many neighbouring fields share the
   * TextView type, so mixing up their positions in the constructor call would still compile.
   */
  @NonNull
  public final TextView textOne;

  @NonNull
  public final TextView textTwo;

  @NonNull
  public final TextView textThree;

  @NonNull
  public final TextView textFour;

  @NonNull
  public final TextView textFive;

  @NonNull
  public final TextView textSix;

  @NonNull
  public final TextView textSeven;

  @NonNull
  public final TextView textEight;

  @NonNull
  public final TextView textNine;

  @NonNull
  public final TextView textTen;

  @NonNull
  public final TextView textEleven;

  @NonNull
  public final TextView textTwelve;

  @NonNull
  public final TextView textThirteen;

  @NonNull
  public final TextView textFourteen;

  @NonNull
  public final TextView textFifteen;

  @NonNull
  public final TextView textSixteen;

  /**
   * StateTextView fields sit between textSixteen and textSeventeen in the field list, the
   * constructor and the lookups alike. Moving one of these in only one of the three places would
   * shift every later argument.
   */
  @NonNull
  public final StateTextView stateTextOne;

  @NonNull
  public final StateTextView stateTextTwo;

  @NonNull
  public final StateTextView stateTextThree;

  @NonNull
  public final TextView textSeventeen;

  @NonNull
  public final TextView textEighteen;

  /**
   * First field whose id comes from com.cydanix.R.id rather than ViewIds2. It and every field
   * after it follow that second id source in bind.
   */
  @NonNull
  public final PublicLiveCPBlindTimeView cpBlindTimeView;

  @NonNull
  public final ImageView ivNameCardBg;

  @NonNull
  public final ImageView ivVipTitleBg;

  @NonNull
  public final ImageView ivClose;

  /**
   * Although the name starts like the ImageView fields, this is declared as UiKitAvatarView. bind
   * assigns the lookup result to that type, so the layout's element for this id must match it.
   */
  @NonNull
  public final UiKitAvatarView ivAvatar;

  @NonNull
  public final TextView tvNickname;

  @NonNull
  public final FrameLayout layoutAgent;

  @NonNull
  public final TextView tvPledge;

  @NonNull
  public final LinearLayout layoutWealth;

  @NonNull
  public final ImageView ivWealthIcon;

  @NonNull
  public final TextView tvWealthLevel;

  @NonNull
  public final TextView tvTag1;

  @NonNull
  public final TextView tvTag2;

  @NonNull
  public final TextView tvTag3;

  @NonNull
  public final TextView tvGroupAction;

  @NonNull
  public final LinearLayout layoutFamily;

  @NonNull
  public final TextView tvFamilyName;

  @NonNull
  public final TextView tvFamilyDesc;

  @NonNull
  public final ImageView ivFamilyArrow;

  /**
   * Second RecyclerView in the binding, separate from recyclerView. Each is looked up by its own
   * id and stored without an adapter.
   */
  @NonNull
  public final RecyclerView rvMomentImages;

  @NonNull
  public final TextView btnMemberInfo;

  @NonNull
  public final LinearLayout layoutManageButtons;

  @NonNull
  public final TextView btnKickOut;

  @NonNull
  public final TextView btnDownMic;

  /**
   * Declared as StateLinearLayout, not TextView, so the layout entry for this id must be that
   * layout class or a subclass of it.
   */
  @NonNull
  public final StateLinearLayout btnApplyRelation;

  @NonNull
  public final TextView tvApplyRelation;

  @NonNull
  public final ImageView ivApplyCount;

  @NonNull
  public final TextView tvApplyCount;

  @NonNull
  public final TextView btnPrimarySmall;

  @NonNull
  public final TextView btnSecondarySmall;

  @NonNull
  public final TextView btnPrimary;

  /**
   * Last field, and so the last constructor parameter and the last lookup in bind. Adding a view
   * means adding a field, a parameter, an assignment, a lookup and an argument, all in matching
   * positions.
   */
  @NonNull
  public final TextView btnSecondary;

  public ThreePersonDialogMemberBinding(@NonNull RelativeLayout rootView,
      @NonNull LiveCrystalCountdownView crystalCountdownView, @NonNull FrameLayout frameFirst,
      @NonNull FrameLayout frameSecond, @NonNull FrameLayout frameThird,
      @NonNull FrameLayout frameFourth, @NonNull ImageView imageOne, @NonNull ImageView imageTwo,
      @NonNull ImageView imageThree, @NonNull ImageView imageFour,
      @NonNull UiKitAvatarView avatarOne, @NonNull UiKitAvatarView avatarTwo,
      @NonNull ImageView imageFive, @NonNull ImageView imageSix,
      @NonNull ShapeableImageView shapeImageOne, @NonNull ImageView imageSeven,
      @NonNull ShapeableImageView shapeImageTwo, @NonNull ImageView imageEight,
      @NonNull ImageView imageNine, @NonNull ImageView imageTen, @NonNull ImageView imageEleven,
      @NonNull ImageView imageTwelve, @NonNull ShapeableImageView shapeImageThree,
      @NonNull ImageView imageThirteen, @NonNull UiKitAvatarView avatarThree,
      @NonNull ImageView imageFourteen, @NonNull ImageView imageFifteen,
      @NonNull ImageView imageSixteen, @NonNull StateConstraintLayout stateLayoutOne,
      @NonNull StateConstraintLayout stateLayoutTwo, @NonNull StateConstraintLayout stateLayoutThree,
      @NonNull LiveRelationAreaView relationAreaView, @NonNull LinearLayout linearOne,
      @NonNull ConstraintLayout constraintLayout, @NonNull LinearLayout linearTwo,
      @NonNull LinearLayout linearThree, @NonNull LinearLayout linearFour,
      @NonNull LinearLayout linearFive, @NonNull StateLinearLayout stateLinearOne,
      @NonNull StateRelativeLayout stateRelativeOne, @NonNull StateRelativeLayout stateRelativeTwo,
      @NonNull RecyclerView recyclerView, @NonNull StateLinearLayout stateLinearTwo,
      @NonNull StateRelativeLayout stateRelativeThree, @NonNull Space space,
      @NonNull TextView textOne, @NonNull TextView textTwo, @NonNull TextView textThree,
      @NonNull TextView textFour, @NonNull TextView textFive, @NonNull TextView textSix,
      @NonNull TextView textSeven, @NonNull TextView textEight, @NonNull TextView textNine,
      @NonNull TextView textTen, @NonNull TextView textEleven, @NonNull TextView textTwelve,
      @NonNull TextView textThirteen, @NonNull TextView textFourteen, @NonNull TextView textFifteen,
      @NonNull TextView textSixteen, @NonNull StateTextView stateTextOne,
      @NonNull StateTextView stateTextTwo, @NonNull StateTextView stateTextThree,
      @NonNull TextView textSeventeen, @NonNull TextView textEighteen, @NonNull PublicLiveCPBlindTimeView cpBlindTimeView, @NonNull ImageView ivNameCardBg, @NonNull ImageView ivVipTitleBg, @NonNull ImageView ivClose, @NonNull UiKitAvatarView ivAvatar, @NonNull TextView tvNickname, @NonNull FrameLayout layoutAgent, @NonNull TextView tvPledge, @NonNull LinearLayout layoutWealth, @NonNull ImageView ivWealthIcon, @NonNull TextView tvWealthLevel, @NonNull TextView tvTag1, @NonNull TextView tvTag2, @NonNull TextView tvTag3, @NonNull TextView tvGroupAction, @NonNull LinearLayout layoutFamily, @NonNull TextView tvFamilyName, @NonNull TextView tvFamilyDesc, @NonNull ImageView ivFamilyArrow, @NonNull RecyclerView rvMomentImages, @NonNull TextView btnMemberInfo, @NonNull LinearLayout layoutManageButtons, @NonNull TextView btnKickOut, @NonNull TextView btnDownMic, @NonNull StateLinearLayout btnApplyRelation, @NonNull TextView tvApplyRelation, @NonNull ImageView ivApplyCount, @NonNull TextView tvApplyCount, @NonNull TextView btnPrimarySmall, @NonNull TextView btnSecondarySmall, @NonNull TextView btnPrimary, @NonNull TextView btnSecondary) {
    // Plain field assignments with no checks or copying. The binding keeps a reference to each
    // live view for as long as the binding itself is reachable.
    this.rootView = rootView;
    this.crystalCountdownView = crystalCountdownView;
    this.frameFirst = frameFirst;
    this.frameSecond = frameSecond;
    this.frameThird = frameThird;
    this.frameFourth = frameFourth;
    this.imageOne = imageOne;
    this.imageTwo = imageTwo;
    this.imageThree = imageThree;
    this.imageFour = imageFour;
    this.avatarOne = avatarOne;
    this.avatarTwo = avatarTwo;
    this.imageFive = imageFive;
    this.imageSix = imageSix;
    this.shapeImageOne = shapeImageOne;
    this.imageSeven = imageSeven;
    this.shapeImageTwo = shapeImageTwo;
    this.imageEight = imageEight;
    this.imageNine = imageNine;
    this.imageTen = imageTen;
    this.imageEleven = imageEleven;
    this.imageTwelve = imageTwelve;
    this.shapeImageThree = shapeImageThree;
    this.imageThirteen = imageThirteen;
    this.avatarThree = avatarThree;
    this.imageFourteen = imageFourteen;
    this.imageFifteen = imageFifteen;
    this.imageSixteen = imageSixteen;
    this.stateLayoutOne = stateLayoutOne;
    this.stateLayoutTwo = stateLayoutTwo;
    this.stateLayoutThree = stateLayoutThree;
    this.relationAreaView = relationAreaView;
    this.linearOne = linearOne;
    this.constraintLayout = constraintLayout;
    this.linearTwo = linearTwo;
    this.linearThree = linearThree;
    this.linearFour = linearFour;
    this.linearFive = linearFive;
    this.stateLinearOne = stateLinearOne;
    this.stateRelativeOne = stateRelativeOne;
    this.stateRelativeTwo = stateRelativeTwo;
    this.recyclerView = recyclerView;
    this.stateLinearTwo = stateLinearTwo;
    this.stateRelativeThree = stateRelativeThree;
    this.space = space;
    this.textOne = textOne;
    this.textTwo = textTwo;
    this.textThree = textThree;
    this.textFour = textFour;
    this.textFive = textFive;
    this.textSix = textSix;
    this.textSeven = textSeven;
    this.textEight = textEight;
    this.textNine = textNine;
    this.textTen = textTen;
    this.textEleven = textEleven;
    this.textTwelve = textTwelve;
    this.textThirteen = textThirteen;
    this.textFourteen = textFourteen;
    this.textFifteen = textFifteen;
    this.textSixteen = textSixteen;
    this.stateTextOne = stateTextOne;
    this.stateTextTwo = stateTextTwo;
    this.stateTextThree = stateTextThree;
    this.textSeventeen = textSeventeen;
    this.textEighteen = textEighteen;
    // Start of the assignments for the 32 views whose ids come from com.cydanix.R.id. Their order
    // matches the lookups from the cpBlindTimeView lookup onward.
    this.cpBlindTimeView = cpBlindTimeView;
    this.ivNameCardBg = ivNameCardBg;
    this.ivVipTitleBg = ivVipTitleBg;
    this.ivClose = ivClose;
    this.ivAvatar = ivAvatar;
    this.tvNickname = tvNickname;
    this.layoutAgent = layoutAgent;
    this.tvPledge = tvPledge;
    this.layoutWealth = layoutWealth;
    this.ivWealthIcon = ivWealthIcon;
    this.tvWealthLevel = tvWealthLevel;
    this.tvTag1 = tvTag1;
    this.tvTag2 = tvTag2;
    this.tvTag3 = tvTag3;
    this.tvGroupAction = tvGroupAction;
    this.layoutFamily = layoutFamily;
    this.tvFamilyName = tvFamilyName;
    this.tvFamilyDesc = tvFamilyDesc;
    this.ivFamilyArrow = ivFamilyArrow;
    this.rvMomentImages = rvMomentImages;
    this.btnMemberInfo = btnMemberInfo;
    this.layoutManageButtons = layoutManageButtons;
    this.btnKickOut = btnKickOut;
    this.btnDownMic = btnDownMic;
    this.btnApplyRelation = btnApplyRelation;
    this.tvApplyRelation = tvApplyRelation;
    this.ivApplyCount = ivApplyCount;
    this.tvApplyCount = tvApplyCount;
    this.btnPrimarySmall = btnPrimarySmall;
    this.btnSecondarySmall = btnSecondarySmall;
    this.btnPrimary = btnPrimary;
    // Last assignment. After this every final field is set, and the object's contents cannot
    // change.
    this.btnSecondary = btnSecondary;
  }

  /**
   * Returns the RelativeLayout type rather than ViewBinding's View, so callers who need
   * RelativeLayout methods can skip a cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the same root the constructor stored; it is never rebuilt or copied.
    return rootView;
  }

  /**
   * Inflates the layout and binds it in one call. When attachToParent is true, parent must be
   * non-null, because addView is then called on it directly. When attachToParent is false, parent
   * may be null, but the root then gets no layout params from a container.
   */
  @NonNull
  public static ThreePersonDialogMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, even when attaching is wanted. Passing parent still lets
    // LayoutInflater build the root's layout params from parent, so its layout attributes are kept
    // without the inflater adding the view itself.
    View root = inflater.inflate(LiveResourceIds.three_person_dialog_member, parent, false);
    // Attaching is done by hand after inflation, so the root sits in the parent before bind runs.
    // bind searches only under the root, so attaching does not change what it finds.
    if (attachToParent) {
      // addView with no index puts the root after parent's existing children, using the layout
      // params set during inflation.
      parent.addView(root);
    }
    // bind does all the lookups. Any missing child makes this throw, and when attachToParent was
    // true the root has already been added to parent by then.
    return bind(root);
  }

  /**
   * Finds all 97 required children beneath rootView and returns a binding, or throws if any one is
   * missing. A tree from another source is accepted if it has every id with a matching view type
   * and a RelativeLayout root.
   */
  @NonNull
  public static ThreePersonDialogMemberBinding bind(@NonNull View rootView) {
    // The last looked-up id is kept so a missing view can be reported by name.
    int id;
    // The block ends in a return, so the only way past it to the error code below is a break. Each
    // failed lookup breaks with id still holding the value that was not found.
    missingId: {
      // id is set before each lookup so that, on a break, the error message names exactly this
      // view.
      id = ViewIds2.crystal_countdown_view;
      // ViewBindings.findChildViewById searches the root's descendants but not the root itself,
      // and returns null when nothing has the id. It is generic, so the result is cast to the
      // declared local type. A view of another class under this id throws a ClassCastException
      // here instead of giving null.
      LiveCrystalCountdownView crystalCountdownView = ViewBindings.findChildViewById(rootView, id);
      // A null result leaves the block at once. No later lookup runs, so only the first missing
      // view in this order is ever reported.
      if (crystalCountdownView == null) {
        break missingId;
      }

      // Every step below repeats this pattern: set id, look the view up, break on null. For
      // example, if frame_second were missing, frame_first would still be found, then the break at
      // that check would leave id as frame_second for the message.
      id = ViewIds2.frame_first;
      FrameLayout frameFirst = ViewBindings.findChildViewById(rootView, id);
      if (frameFirst == null) {
        break missingId;
      }

      id = ViewIds2.frame_second;
      FrameLayout frameSecond = ViewBindings.findChildViewById(rootView, id);
      if (frameSecond == null) {
        break missingId;
      }

      id = ViewIds2.frame_third;
      FrameLayout frameThird = ViewBindings.findChildViewById(rootView, id);
      if (frameThird == null) {
        break missingId;
      }

      id = ViewIds2.frame_fourth;
      FrameLayout frameFourth = ViewBindings.findChildViewById(rootView, id);
      if (frameFourth == null) {
        break missingId;
      }

      id = ViewIds2.image_one;
      ImageView imageOne = ViewBindings.findChildViewById(rootView, id);
      if (imageOne == null) {
        break missingId;
      }

      id = ViewIds2.image_two;
      ImageView imageTwo = ViewBindings.findChildViewById(rootView, id);
      if (imageTwo == null) {
        break missingId;
      }

      id = ViewIds2.image_three;
      ImageView imageThree = ViewBindings.findChildViewById(rootView, id);
      if (imageThree == null) {
        break missingId;
      }

      id = ViewIds2.image_four;
      ImageView imageFour = ViewBindings.findChildViewById(rootView, id);
      if (imageFour == null) {
        break missingId;
      }

      id = ViewIds2.avatar_one;
      UiKitAvatarView avatarOne = ViewBindings.findChildViewById(rootView, id);
      if (avatarOne == null) {
        break missingId;
      }

      id = ViewIds2.avatar_two;
      UiKitAvatarView avatarTwo = ViewBindings.findChildViewById(rootView, id);
      if (avatarTwo == null) {
        break missingId;
      }

      id = ViewIds2.image_five;
      ImageView imageFive = ViewBindings.findChildViewById(rootView, id);
      if (imageFive == null) {
        break missingId;
      }

      id = ViewIds2.image_six;
      ImageView imageSix = ViewBindings.findChildViewById(rootView, id);
      if (imageSix == null) {
        break missingId;
      }

      id = ViewIds2.shape_image_one;
      ShapeableImageView shapeImageOne = ViewBindings.findChildViewById(rootView, id);
      if (shapeImageOne == null) {
        break missingId;
      }

      id = ViewIds2.image_seven;
      ImageView imageSeven = ViewBindings.findChildViewById(rootView, id);
      if (imageSeven == null) {
        break missingId;
      }

      id = ViewIds2.shape_image_two;
      ShapeableImageView shapeImageTwo = ViewBindings.findChildViewById(rootView, id);
      if (shapeImageTwo == null) {
        break missingId;
      }

      id = ViewIds2.image_eight;
      ImageView imageEight = ViewBindings.findChildViewById(rootView, id);
      if (imageEight == null) {
        break missingId;
      }

      id = ViewIds2.image_nine;
      ImageView imageNine = ViewBindings.findChildViewById(rootView, id);
      if (imageNine == null) {
        break missingId;
      }

      id = ViewIds2.image_ten;
      ImageView imageTen = ViewBindings.findChildViewById(rootView, id);
      if (imageTen == null) {
        break missingId;
      }

      id = ViewIds2.image_eleven;
      ImageView imageEleven = ViewBindings.findChildViewById(rootView, id);
      if (imageEleven == null) {
        break missingId;
      }

      id = ViewIds2.image_twelve;
      ImageView imageTwelve = ViewBindings.findChildViewById(rootView, id);
      if (imageTwelve == null) {
        break missingId;
      }

      id = ViewIds2.shape_image_three;
      ShapeableImageView shapeImageThree = ViewBindings.findChildViewById(rootView, id);
      if (shapeImageThree == null) {
        break missingId;
      }

      id = ViewIds2.image_thirteen;
      ImageView imageThirteen = ViewBindings.findChildViewById(rootView, id);
      if (imageThirteen == null) {
        break missingId;
      }

      id = ViewIds2.avatar_three;
      UiKitAvatarView avatarThree = ViewBindings.findChildViewById(rootView, id);
      if (avatarThree == null) {
        break missingId;
      }

      id = ViewIds2.image_fourteen;
      ImageView imageFourteen = ViewBindings.findChildViewById(rootView, id);
      if (imageFourteen == null) {
        break missingId;
      }

      id = ViewIds2.image_fifteen;
      ImageView imageFifteen = ViewBindings.findChildViewById(rootView, id);
      if (imageFifteen == null) {
        break missingId;
      }

      id = ViewIds2.image_sixteen;
      ImageView imageSixteen = ViewBindings.findChildViewById(rootView, id);
      if (imageSixteen == null) {
        break missingId;
      }

      // The three StateConstraintLayout lookups run back to back. Their locals are passed to the
      // constructor in the same order.
      id = ViewIds2.state_layout_one;
      StateConstraintLayout stateLayoutOne = ViewBindings.findChildViewById(rootView, id);
      if (stateLayoutOne == null) {
        break missingId;
      }

      id = ViewIds2.state_layout_two;
      StateConstraintLayout stateLayoutTwo = ViewBindings.findChildViewById(rootView, id);
      if (stateLayoutTwo == null) {
        break missingId;
      }

      id = ViewIds2.state_layout_three;
      StateConstraintLayout stateLayoutThree = ViewBindings.findChildViewById(rootView, id);
      if (stateLayoutThree == null) {
        break missingId;
      }

      id = ViewIds2.relation_area_view;
      LiveRelationAreaView relationAreaView = ViewBindings.findChildViewById(rootView, id);
      if (relationAreaView == null) {
        break missingId;
      }

      id = ViewIds2.linear_one;
      LinearLayout linearOne = ViewBindings.findChildViewById(rootView, id);
      if (linearOne == null) {
        break missingId;
      }

      id = ViewIds2.constraint_layout;
      ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = ViewIds2.linear_two;
      LinearLayout linearTwo = ViewBindings.findChildViewById(rootView, id);
      if (linearTwo == null) {
        break missingId;
      }

      id = ViewIds2.linear_three;
      LinearLayout linearThree = ViewBindings.findChildViewById(rootView, id);
      if (linearThree == null) {
        break missingId;
      }

      id = ViewIds2.linear_four;
      LinearLayout linearFour = ViewBindings.findChildViewById(rootView, id);
      if (linearFour == null) {
        break missingId;
      }

      id = ViewIds2.linear_five;
      LinearLayout linearFive = ViewBindings.findChildViewById(rootView, id);
      if (linearFive == null) {
        break missingId;
      }

      id = ViewIds2.state_linear_one;
      StateLinearLayout stateLinearOne = ViewBindings.findChildViewById(rootView, id);
      if (stateLinearOne == null) {
        break missingId;
      }

      id = ViewIds2.state_relative_one;
      StateRelativeLayout stateRelativeOne = ViewBindings.findChildViewById(rootView, id);
      if (stateRelativeOne == null) {
        break missingId;
      }

      id = ViewIds2.state_relative_two;
      StateRelativeLayout stateRelativeTwo = ViewBindings.findChildViewById(rootView, id);
      if (stateRelativeTwo == null) {
        break missingId;
      }

      // Finds the RecyclerView only. Its adapter and items are left to whoever holds the binding.
      id = ViewIds2.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = ViewIds2.state_linear_two;
      StateLinearLayout stateLinearTwo = ViewBindings.findChildViewById(rootView, id);
      if (stateLinearTwo == null) {
        break missingId;
      }

      id = ViewIds2.state_relative_three;
      StateRelativeLayout stateRelativeThree = ViewBindings.findChildViewById(rootView, id);
      if (stateRelativeThree == null) {
        break missingId;
      }

      // A Space with this id is still required. Without it bind fails here even though it draws
      // nothing.
      id = ViewIds2.space;
      Space space = ViewBindings.findChildViewById(rootView, id);
      if (space == null) {
        break missingId;
      }

      id = ViewIds2.text_one;
      TextView textOne = ViewBindings.findChildViewById(rootView, id);
      if (textOne == null) {
        break missingId;
      }

      id = ViewIds2.text_two;
      TextView textTwo = ViewBindings.findChildViewById(rootView, id);
      if (textTwo == null) {
        break missingId;
      }

      id = ViewIds2.text_three;
      TextView textThree = ViewBindings.findChildViewById(rootView, id);
      if (textThree == null) {
        break missingId;
      }

      id = ViewIds2.text_four;
      TextView textFour = ViewBindings.findChildViewById(rootView, id);
      if (textFour == null) {
        break missingId;
      }

      id = ViewIds2.text_five;
      TextView textFive = ViewBindings.findChildViewById(rootView, id);
      if (textFive == null) {
        break missingId;
      }

      id = ViewIds2.text_six;
      TextView textSix = ViewBindings.findChildViewById(rootView, id);
      if (textSix == null) {
        break missingId;
      }

      id = ViewIds2.text_seven;
      TextView textSeven = ViewBindings.findChildViewById(rootView, id);
      if (textSeven == null) {
        break missingId;
      }

      id = ViewIds2.text_eight;
      TextView textEight = ViewBindings.findChildViewById(rootView, id);
      if (textEight == null) {
        break missingId;
      }

      id = ViewIds2.text_nine;
      TextView textNine = ViewBindings.findChildViewById(rootView, id);
      if (textNine == null) {
        break missingId;
      }

      id = ViewIds2.text_ten;
      TextView textTen = ViewBindings.findChildViewById(rootView, id);
      if (textTen == null) {
        break missingId;
      }

      id = ViewIds2.text_eleven;
      TextView textEleven = ViewBindings.findChildViewById(rootView, id);
      if (textEleven == null) {
        break missingId;
      }

      id = ViewIds2.text_twelve;
      TextView textTwelve = ViewBindings.findChildViewById(rootView, id);
      if (textTwelve == null) {
        break missingId;
      }

      id = ViewIds2.text_thirteen;
      TextView textThirteen = ViewBindings.findChildViewById(rootView, id);
      if (textThirteen == null) {
        break missingId;
      }

      id = ViewIds2.text_fourteen;
      TextView textFourteen = ViewBindings.findChildViewById(rootView, id);
      if (textFourteen == null) {
        break missingId;
      }

      id = ViewIds2.text_fifteen;
      TextView textFifteen = ViewBindings.findChildViewById(rootView, id);
      if (textFifteen == null) {
        break missingId;
      }

      id = ViewIds2.text_sixteen;
      TextView textSixteen = ViewBindings.findChildViewById(rootView, id);
      if (textSixteen == null) {
        break missingId;
      }

      // StateTextView is the inferred cast target. If the id names a plain TextView, this
      // assignment throws a ClassCastException rather than breaking to the missing-view path.
      id = ViewIds2.state_text_one;
      StateTextView stateTextOne = ViewBindings.findChildViewById(rootView, id);
      if (stateTextOne == null) {
        break missingId;
      }

      id = ViewIds2.state_text_two;
      StateTextView stateTextTwo = ViewBindings.findChildViewById(rootView, id);
      if (stateTextTwo == null) {
        break missingId;
      }

      id = ViewIds2.state_text_three;
      StateTextView stateTextThree = ViewBindings.findChildViewById(rootView, id);
      if (stateTextThree == null) {
        break missingId;
      }

      id = ViewIds2.text_seventeen;
      TextView textSeventeen = ViewBindings.findChildViewById(rootView, id);
      if (textSeventeen == null) {
        break missingId;
      }

      // Last of the 65 lookups whose ids come from ViewIds2. Everything after this uses
      // com.cydanix.R.id.
      id = ViewIds2.text_eighteen;
      TextView textEighteen = ViewBindings.findChildViewById(rootView, id);
      if (textEighteen == null) {
        break missingId;
      }

      // The id source switches to com.cydanix.R.id from here to the end. A missing view from this
      // group is reported through the same id variable and the same error path.
      id = com.cydanix.R.id.cpBlindTimeView;
      PublicLiveCPBlindTimeView cpBlindTimeView = ViewBindings.findChildViewById(rootView, id);
      if (cpBlindTimeView == null) {
        break missingId;
      }

      id = com.cydanix.R.id.ivNameCardBg;
      ImageView ivNameCardBg = ViewBindings.findChildViewById(rootView, id);
      if (ivNameCardBg == null) {
        break missingId;
      }

      id = com.cydanix.R.id.ivVipTitleBg;
      ImageView ivVipTitleBg = ViewBindings.findChildViewById(rootView, id);
      if (ivVipTitleBg == null) {
        break missingId;
      }

      id = com.cydanix.R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      // The inferred target is UiKitAvatarView, matching the field, so the layout entry for this
      // id must be that class or a subclass.
      id = com.cydanix.R.id.ivAvatar;
      UiKitAvatarView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = com.cydanix.R.id.tvNickname;
      TextView tvNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvNickname == null) {
        break missingId;
      }

      id = com.cydanix.R.id.layoutAgent;
      FrameLayout layoutAgent = ViewBindings.findChildViewById(rootView, id);
      if (layoutAgent == null) {
        break missingId;
      }

      id = com.cydanix.R.id.tvPledge;
      TextView tvPledge = ViewBindings.findChildViewById(rootView, id);
      if (tvPledge == null) {
        break missingId;
      }

      id = com.cydanix.R.id.layoutWealth;
      LinearLayout layoutWealth = ViewBindings.findChildViewById(rootView, id);
      if (layoutWealth == null) {
        break missingId;
      }

      id = com.cydanix.R.id.ivWealthIcon;
      ImageView ivWealthIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivWealthIcon == null) {
        break missingId;
      }

      id = com.cydanix.R.id.tvWealthLevel;
      TextView tvWealthLevel = ViewBindings.findChildViewById(rootView, id);
      if (tvWealthLevel == null) {
        break missingId;
      }

      id = com.cydanix.R.id.tvTag1;
      TextView tvTag1 = ViewBindings.findChildViewById(rootView, id);
      if (tvTag1 == null) {
        break missingId;
      }

      id = com.cydanix.R.id.tvTag2;
      TextView tvTag2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTag2 == null) {
        break missingId;
      }

      id = com.cydanix.R.id.tvTag3;
      TextView tvTag3 = ViewBindings.findChildViewById(rootView, id);
      if (tvTag3 == null) {
        break missingId;
      }

      id = com.cydanix.R.id.tvGroupAction;
      TextView tvGroupAction = ViewBindings.findChildViewById(rootView, id);
      if (tvGroupAction == null) {
        break missingId;
      }

      id = com.cydanix.R.id.layoutFamily;
      LinearLayout layoutFamily = ViewBindings.findChildViewById(rootView, id);
      if (layoutFamily == null) {
        break missingId;
      }

      id = com.cydanix.R.id.tvFamilyName;
      TextView tvFamilyName = ViewBindings.findChildViewById(rootView, id);
      if (tvFamilyName == null) {
        break missingId;
      }

      id = com.cydanix.R.id.tvFamilyDesc;
      TextView tvFamilyDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvFamilyDesc == null) {
        break missingId;
      }

      id = com.cydanix.R.id.ivFamilyArrow;
      ImageView ivFamilyArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivFamilyArrow == null) {
        break missingId;
      }

      // The second RecyclerView lookup, for a different id from recyclerView. Neither one gets an
      // adapter here.
      id = com.cydanix.R.id.rvMomentImages;
      RecyclerView rvMomentImages = ViewBindings.findChildViewById(rootView, id);
      if (rvMomentImages == null) {
        break missingId;
      }

      id = com.cydanix.R.id.btnMemberInfo;
      TextView btnMemberInfo = ViewBindings.findChildViewById(rootView, id);
      if (btnMemberInfo == null) {
        break missingId;
      }

      id = com.cydanix.R.id.layoutManageButtons;
      LinearLayout layoutManageButtons = ViewBindings.findChildViewById(rootView, id);
      if (layoutManageButtons == null) {
        break missingId;
      }

      id = com.cydanix.R.id.btnKickOut;
      TextView btnKickOut = ViewBindings.findChildViewById(rootView, id);
      if (btnKickOut == null) {
        break missingId;
      }

      id = com.cydanix.R.id.btnDownMic;
      TextView btnDownMic = ViewBindings.findChildViewById(rootView, id);
      if (btnDownMic == null) {
        break missingId;
      }

      // The local is declared as StateLinearLayout, so the view under this id must be that layout
      // type, not a TextView.
      id = com.cydanix.R.id.btnApplyRelation;
      StateLinearLayout btnApplyRelation = ViewBindings.findChildViewById(rootView, id);
      if (btnApplyRelation == null) {
        break missingId;
      }

      id = com.cydanix.R.id.tvApplyRelation;
      TextView tvApplyRelation = ViewBindings.findChildViewById(rootView, id);
      if (tvApplyRelation == null) {
        break missingId;
      }

      id = com.cydanix.R.id.ivApplyCount;
      ImageView ivApplyCount = ViewBindings.findChildViewById(rootView, id);
      if (ivApplyCount == null) {
        break missingId;
      }

      id = com.cydanix.R.id.tvApplyCount;
      TextView tvApplyCount = ViewBindings.findChildViewById(rootView, id);
      if (tvApplyCount == null) {
        break missingId;
      }

      id = com.cydanix.R.id.btnPrimarySmall;
      TextView btnPrimarySmall = ViewBindings.findChildViewById(rootView, id);
      if (btnPrimarySmall == null) {
        break missingId;
      }

      id = com.cydanix.R.id.btnSecondarySmall;
      TextView btnSecondarySmall = ViewBindings.findChildViewById(rootView, id);
      if (btnSecondarySmall == null) {
        break missingId;
      }

      id = com.cydanix.R.id.btnPrimary;
      TextView btnPrimary = ViewBindings.findChildViewById(rootView, id);
      if (btnPrimary == null) {
        break missingId;
      }

      // Last lookup. Passing its null check means all 97 children were found.
      id = com.cydanix.R.id.btnSecondary;
      TextView btnSecondary = ViewBindings.findChildViewById(rootView, id);
      if (btnSecondary == null) {
        break missingId;
      }

      // Reached only when every lookup gave a non-null view. The cast requires the root to be a
      // RelativeLayout, and the arguments must stay in the constructor's parameter order, which
      // the compiler cannot enforce among same-typed views.
      return new ThreePersonDialogMemberBinding((RelativeLayout) rootView, crystalCountdownView,
          frameFirst, frameSecond, frameThird, frameFourth, imageOne, imageTwo, imageThree,
          imageFour, avatarOne, avatarTwo, imageFive, imageSix, shapeImageOne, imageSeven,
          shapeImageTwo, imageEight, imageNine, imageTen, imageEleven, imageTwelve, shapeImageThree,
          imageThirteen, avatarThree, imageFourteen, imageFifteen, imageSixteen, stateLayoutOne,
          stateLayoutTwo, stateLayoutThree, relationAreaView, linearOne, constraintLayout,
          linearTwo, linearThree, linearFour, linearFive, stateLinearOne, stateRelativeOne,
          stateRelativeTwo, recyclerView, stateLinearTwo, stateRelativeThree, space, textOne,
          textTwo, textThree, textFour, textFive, textSix, textSeven, textEight, textNine, textTen,
          textEleven, textTwelve, textThirteen, textFourteen, textFifteen, textSixteen,
          stateTextOne, stateTextTwo, stateTextThree, textSeventeen, textEighteen, cpBlindTimeView, ivNameCardBg, ivVipTitleBg, ivClose, ivAvatar, tvNickname, layoutAgent, tvPledge, layoutWealth, ivWealthIcon, tvWealthLevel, tvTag1, tvTag2, tvTag3, tvGroupAction, layoutFamily, tvFamilyName, tvFamilyDesc, ivFamilyArrow, rvMomentImages, btnMemberInfo, layoutManageButtons, btnKickOut, btnDownMic, btnApplyRelation, tvApplyRelation, ivApplyCount, tvApplyCount, btnPrimarySmall, btnSecondarySmall, btnPrimary, btnSecondary);
    }
    // Reached only through a break, so id holds the first id that was not found. getResourceName
    // gives the full name in package:type/entry form. If the id cannot be resolved in these
    // resources, it throws Resources.NotFoundException instead, and the NullPointerException below
    // is never built.
    String missingId = rootView.getResources().getResourceName(id);
    // Every missing view is reported as a NullPointerException with this message and the resource
    // name, so callers catching it cannot tell which view was absent except by the text.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
