/*
 * Binds the views of the guest room-level dialog layout into one object of final fields, so
 * callers reach each view without searching again. A caller either calls inflate, which builds
 * LiveResourceIds.public_live_dialog_room_level_guest and passes the new root to bind, or calls
 * bind directly on a root it already has. bind looks up every child by id in a fixed order and
 * stops at the first one that is absent, throwing with that id's resource name. Only when all
 * children are found does bind call the constructor. The ids come from two sources, ViewIds2 and
 * com.cydanix.R.id, and the root view itself must be a FrameLayout.
 */
package com.cydanix.dranolor.dranolor_api.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydanix.dranolor.dranolor_api.LiveResourceIds;
import com.cydanix.dranolor.dranolor_api.ViewIds2;
import com.alrivio.core.uikit.view.UiKitLoadingView;
import com.alrivio.core.uikit.view.UiKitSVGAImageView;
import com.alrivio.core.uikit.view.UikitProgressBar;
import com.alrivio.core.uikit.view.rtl.RtlImageView;
import com.alrivio.core.uikit.view.stateview.StateTextView;

/**
 * Holds no state beyond the view references set once in the constructor. Because the fields are
 * final, a binding stays tied to the one view tree it was built from, and a different tree needs a
 * new binding.
 */
public final class PublicLiveDialogRoomLevelGuestBinding implements ViewBinding {

  /**
   * This field and the others declared before rootLayout are filled from ids in com.cydanix.R.id.
   * bind looks them up only after every ViewIds2 view has been found, and iconImage and levelText
   * are the last two it checks.
   */
  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final TextView levelText;

  @NonNull
  public final TextView btnPreheatEnd;

  @NonNull
  public final TextView btnPreheatSubscribe;

  /**
   * Distinct from closeImage: ivClose is found under com.cydanix.R.id.ivClose, while closeImage
   * comes from ViewIds2.close_image, and both must exist in the layout.
   */
  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivCopyRoomId;

  @NonNull
  public final ImageView ivPreheatAvatar;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final LinearLayout llFollowRoom;

  @NonNull
  public final LinearLayout llJoinFamily;

  /**
   * Same class as actionButton, but it comes from a different id, com.cydanix.R.id.stvLevel.
   */
  @NonNull
  public final StateTextView stvLevel;

  /**
   * Same class as svgaEffect, but it is looked up under com.cydanix.R.id.svgaPlay, so the layout
   * has to hold two separate SVGA views.
   */
  @NonNull
  public final UiKitSVGAImageView svgaPlay;

  @NonNull
  public final TextView tvBulletinBoard;

  @NonNull
  public final TextView tvColon;

  @NonNull
  public final TextView tvExpProgress;

  @NonNull
  public final TextView tvFollowCount;

  @NonNull
  public final TextView tvMin;

  @NonNull
  public final TextView tvNextLevel;

  @NonNull
  public final TextView tvOngoing;

  @NonNull
  public final TextView tvOnlineCount;

  @NonNull
  public final TextView tvPreheatDescription;

  @NonNull
  public final TextView tvPreheatTime;

  @NonNull
  public final TextView tvRoomId;

  @NonNull
  public final TextView tvSec;

  @NonNull
  public final TextView tvTitleTheme;

  /**
   * Typed only as View, so the lookup accepts any view class declared at this id; the same holds
   * for the other plain View fields.
   */
  @NonNull
  public final View vFollowersBg;

  @NonNull
  public final View vOnlineBg;

  @NonNull
  public final View viewPreheatBannerBg;

  @NonNull
  public final View viewPreheatDivider;
    /**
     * The root view itself, not a child. bind gets it by casting the view it was given rather than
     * by an id search, and getRoot returns it.
     */
    @NonNull
    public final FrameLayout rootLayout;

    /**
     * The fields from here down are filled from ids in ViewIds2. bind looks them up first,
     * starting with titleText and ending with bottomDividerView.
     */
    @NonNull
    public final StateTextView actionButton;
    @NonNull
    public final RtlImageView arrowImage;
    @NonNull
    public final ImageView avatarImage;
    @NonNull
    public final ConstraintLayout contentLayout;
    @NonNull
    public final ImageView iconImageG;
    @NonNull
    public final ImageView iconImageH;
    @NonNull
    public final ImageView iconImageI;
    @NonNull
    public final ImageView iconImageJ;
    @NonNull
    public final ImageView iconImageK;
    @NonNull
    public final ImageView iconImageL;
    @NonNull
    public final ImageView iconImageM;
    @NonNull
    public final ImageView iconImageN;
    @NonNull
    public final ImageView iconImageO;
    @NonNull
    public final ImageView iconImageP;
    @NonNull
    public final ImageView iconImageQ;
    @NonNull
    public final LinearLayout seatLayoutR;
    @NonNull
    public final LinearLayout seatLayoutS;
    @NonNull
    public final LinearLayout seatLayoutT;
    @NonNull
    public final LinearLayout seatLayoutU;
    @NonNull
    public final LinearLayout seatLayoutV;
    @NonNull
    public final UiKitLoadingView loadingView;
    @NonNull
    public final UikitProgressBar progressBar;
    /**
     * The binding only stores this RecyclerView; it sets no adapter or layout manager, so the
     * caller has to supply both.
     */
    @NonNull
    public final RecyclerView guestList;
    @NonNull
    public final TextView levelTextB;
    @NonNull
    public final TextView levelTextC;
    @NonNull
    public final TextView levelTextD;
    @NonNull
    public final TextView levelTextE;
    @NonNull
    public final TextView levelTextF;
    @NonNull
    public final TextView levelTextG;
    @NonNull
    public final TextView levelTextH;
    @NonNull
    public final TextView levelTextI;
    @NonNull
    public final TextView levelTextJ;
    @NonNull
    public final TextView levelTextK;
    @NonNull
    public final TextView levelTextL;
    @NonNull
    public final TextView levelTextM;
    @NonNull
    public final TextView levelTextN;
    @NonNull
    public final TextView levelTextO;
    @NonNull
    public final TextView levelTextP;
    @NonNull
    public final TextView levelTextQ;
    @NonNull
    public final TextView levelTextS;
    @NonNull
    public final TextView levelTextX;
    @NonNull
    public final TextView levelTextY;
    @NonNull
    public final TextView levelTextZ;
    /**
     * In this binding, subtitleText and titleText come from ViewIds2.subtitle_text and
     * ViewIds2.title_text, the first two ids that bind checks.
     */
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final TextView titleText;
    /**
     * Shares its class with svgaPlay but is found under ViewIds2.svga_effect.
     */
    @NonNull
    public final UiKitSVGAImageView svgaEffect;
    @NonNull
    public final View dividerViewJ;
    @NonNull
    public final View dividerViewK;
    /**
     * Found under ViewIds2.close_image; ivClose is a separate ImageView with its own id.
     */
    @NonNull
    public final ImageView closeImage;
    @NonNull
    public final View bottomDividerView;

  public PublicLiveDialogRoomLevelGuestBinding(@NonNull FrameLayout rootLayout, @NonNull TextView titleText, @NonNull TextView subtitleText, @NonNull ConstraintLayout contentLayout, @NonNull ImageView avatarImage, @NonNull RtlImageView arrowImage, @NonNull ImageView iconImageG, @NonNull ImageView iconImageH, @NonNull ImageView iconImageI, @NonNull ImageView iconImageJ, @NonNull ImageView iconImageK, @NonNull ImageView iconImageL, @NonNull ImageView iconImageM, @NonNull ImageView iconImageN, @NonNull ImageView iconImageO, @NonNull ImageView iconImageP, @NonNull ImageView iconImageQ, @NonNull LinearLayout seatLayoutR, @NonNull LinearLayout seatLayoutS, @NonNull LinearLayout seatLayoutT, @NonNull LinearLayout seatLayoutU, @NonNull LinearLayout seatLayoutV, @NonNull UiKitLoadingView loadingView, @NonNull UikitProgressBar progressBar, @NonNull RecyclerView guestList, @NonNull StateTextView actionButton, @NonNull UiKitSVGAImageView svgaEffect, @NonNull TextView levelTextB, @NonNull TextView levelTextC, @NonNull TextView levelTextD, @NonNull TextView levelTextE, @NonNull TextView levelTextF, @NonNull TextView levelTextG, @NonNull TextView levelTextH, @NonNull TextView levelTextI, @NonNull TextView levelTextJ, @NonNull TextView levelTextK, @NonNull TextView levelTextL, @NonNull TextView levelTextM, @NonNull TextView levelTextN, @NonNull TextView levelTextO, @NonNull TextView levelTextP, @NonNull TextView levelTextQ, @NonNull TextView levelTextS, @NonNull TextView levelTextX, @NonNull TextView levelTextY, @NonNull TextView levelTextZ, @NonNull View dividerViewJ, @NonNull View dividerViewK, @NonNull ImageView closeImage, @NonNull View bottomDividerView, @NonNull TextView btnPreheatEnd, @NonNull TextView btnPreheatSubscribe, @NonNull ImageView ivClose, @NonNull ImageView ivCopyRoomId, @NonNull ImageView ivPreheatAvatar, @NonNull LinearLayout llBottom, @NonNull LinearLayout llFollowRoom, @NonNull LinearLayout llJoinFamily, @NonNull StateTextView stvLevel, @NonNull UiKitSVGAImageView svgaPlay, @NonNull TextView tvBulletinBoard, @NonNull TextView tvColon, @NonNull TextView tvExpProgress, @NonNull TextView tvFollowCount, @NonNull TextView tvMin, @NonNull TextView tvNextLevel, @NonNull TextView tvOngoing, @NonNull TextView tvOnlineCount, @NonNull TextView tvPreheatDescription, @NonNull TextView tvPreheatTime, @NonNull TextView tvRoomId, @NonNull TextView tvSec, @NonNull TextView tvTitleTheme, @NonNull View vFollowersBg, @NonNull View vOnlineBg, @NonNull View viewPreheatBannerBg, @NonNull View viewPreheatDivider, @NonNull ImageView iconImage, @NonNull TextView levelText) {
    // Assignments follow field declaration order rather than parameter order; each only copies a
    // reference, so their order has no effect.
    this.iconImage = iconImage;
    this.levelText = levelText;
    this.btnPreheatEnd = btnPreheatEnd;
    this.btnPreheatSubscribe = btnPreheatSubscribe;
    this.ivClose = ivClose;
    this.ivCopyRoomId = ivCopyRoomId;
    this.ivPreheatAvatar = ivPreheatAvatar;
    this.llBottom = llBottom;
    this.llFollowRoom = llFollowRoom;
    this.llJoinFamily = llJoinFamily;
    this.stvLevel = stvLevel;
    this.svgaPlay = svgaPlay;
    this.tvBulletinBoard = tvBulletinBoard;
    this.tvColon = tvColon;
    this.tvExpProgress = tvExpProgress;
    this.tvFollowCount = tvFollowCount;
    this.tvMin = tvMin;
    this.tvNextLevel = tvNextLevel;
    this.tvOngoing = tvOngoing;
    this.tvOnlineCount = tvOnlineCount;
    this.tvPreheatDescription = tvPreheatDescription;
    this.tvPreheatTime = tvPreheatTime;
    this.tvRoomId = tvRoomId;
    this.tvSec = tvSec;
    this.tvTitleTheme = tvTitleTheme;
    this.vFollowersBg = vFollowersBg;
    this.vOnlineBg = vOnlineBg;
    this.viewPreheatBannerBg = viewPreheatBannerBg;
    this.viewPreheatDivider = viewPreheatDivider;
        this.rootLayout = rootLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.contentLayout = contentLayout;
        this.avatarImage = avatarImage;
        this.arrowImage = arrowImage;
        this.iconImageG = iconImageG;
        this.iconImageH = iconImageH;
        this.iconImageI = iconImageI;
        this.iconImageJ = iconImageJ;
        this.iconImageK = iconImageK;
        this.iconImageL = iconImageL;
        this.iconImageM = iconImageM;
        this.iconImageN = iconImageN;
        this.iconImageO = iconImageO;
        this.iconImageP = iconImageP;
        this.iconImageQ = iconImageQ;
        this.seatLayoutR = seatLayoutR;
        this.seatLayoutS = seatLayoutS;
        this.seatLayoutT = seatLayoutT;
        this.seatLayoutU = seatLayoutU;
        this.seatLayoutV = seatLayoutV;
        this.loadingView = loadingView;
        this.progressBar = progressBar;
        this.guestList = guestList;
        this.actionButton = actionButton;
        this.svgaEffect = svgaEffect;
        this.levelTextB = levelTextB;
        this.levelTextC = levelTextC;
        this.levelTextD = levelTextD;
        this.levelTextE = levelTextE;
        this.levelTextF = levelTextF;
        this.levelTextG = levelTextG;
        this.levelTextH = levelTextH;
        this.levelTextI = levelTextI;
        this.levelTextJ = levelTextJ;
        this.levelTextK = levelTextK;
        this.levelTextL = levelTextL;
        this.levelTextM = levelTextM;
        this.levelTextN = levelTextN;
        this.levelTextO = levelTextO;
        this.levelTextP = levelTextP;
        this.levelTextQ = levelTextQ;
        this.levelTextS = levelTextS;
        this.levelTextX = levelTextX;
        this.levelTextY = levelTextY;
        this.levelTextZ = levelTextZ;
        this.dividerViewJ = dividerViewJ;
        this.dividerViewK = dividerViewK;
        this.closeImage = closeImage;
        this.bottomDividerView = bottomDividerView;
    }

    /**
     * Required by ViewBinding. The return type is narrowed to FrameLayout, so callers get the
     * concrete root without a cast.
     */
    @Override    @NonNull
    public FrameLayout getRoot() {
        return rootLayout;
    }

    /**
     * Inflates the guest layout and binds it. Passing parent to inflate while attachToRoot is
     * false lets the inflater build layout params that suit parent's type from the root's layout
     * attributes, without adding the view yet. When attachToParent is true, parent must be
     * non-null, because addView is then called on it. With a null parent, the inflater gives the
     * root no layout params from its layout attributes.
     */
    @NonNull
    public static PublicLiveDialogRoomLevelGuestBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                                boolean attachToParent) {
        View root = inflater.inflate(LiveResourceIds.public_live_dialog_room_level_guest, parent, false);
        if (attachToParent) {
            // The view is added before bind runs, so if bind throws, the new view stays in parent.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Builds the binding from a view tree that is already inflated. Each id is searched among
     * rootView's descendants through ViewBindings.findChildViewById, which yields null when no
     * descendant carries it. The first null leaves the labelled block and control goes to the
     * throw below, so a binding with a missing view is never returned. When several views are
     * absent, lookup order decides which id the message names. rootView must be a FrameLayout, or
     * the cast in the return throws ClassCastException after all lookups have succeeded.
     */
    @NonNull
    public static PublicLiveDialogRoomLevelGuestBinding bind(@NonNull View rootView) {
        // Each lookup stores its ID first so a missing view can be reported by resource name.
        int id;
        // Every check exits this block through break missingId. The block ends in a return, so
        // control can only reach the code after it through one of those breaks.
        missingId: {
            // Worked case: if title_text and subtitle_text are found but content_layout is not, id
            // holds ViewIds2.content_layout at the break. The thrown message names content_layout,
            // and none of the later views is checked.
            id = ViewIds2.title_text;
            // The generic result is cast to the declared local type on assignment, so a view found
            // at this id but of another class throws ClassCastException instead of counting as
            // missing; the same applies to every lookup below.
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = ViewIds2.subtitle_text;
            TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) {
                break missingId;
            }

            id = ViewIds2.content_layout;
            ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
            if (contentLayout == null) {
                break missingId;
            }

            id = ViewIds2.avatar_image;
            ImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
            if (avatarImage == null) {
                break missingId;
            }

            id = ViewIds2.arrow_image;
            RtlImageView arrowImage = ViewBindings.findChildViewById(rootView, id);
            if (arrowImage == null) {
                break missingId;
            }

            // Eleven icon images follow, G through Q, each found before the next one is searched.
            id = ViewIds2.icon_image_g;
            ImageView iconImageG = ViewBindings.findChildViewById(rootView, id);
            if (iconImageG == null) {
                break missingId;
            }

            id = ViewIds2.icon_image_h;
            ImageView iconImageH = ViewBindings.findChildViewById(rootView, id);
            if (iconImageH == null) {
                break missingId;
            }

            id = ViewIds2.icon_image_i;
            ImageView iconImageI = ViewBindings.findChildViewById(rootView, id);
            if (iconImageI == null) {
                break missingId;
            }

            id = ViewIds2.icon_image_j;
            ImageView iconImageJ = ViewBindings.findChildViewById(rootView, id);
            if (iconImageJ == null) {
                break missingId;
            }

            id = ViewIds2.icon_image_k;
            ImageView iconImageK = ViewBindings.findChildViewById(rootView, id);
            if (iconImageK == null) {
                break missingId;
            }

            id = ViewIds2.icon_image_l;
            ImageView iconImageL = ViewBindings.findChildViewById(rootView, id);
            if (iconImageL == null) {
                break missingId;
            }

            id = ViewIds2.icon_image_m;
            ImageView iconImageM = ViewBindings.findChildViewById(rootView, id);
            if (iconImageM == null) {
                break missingId;
            }

            id = ViewIds2.icon_image_n;
            ImageView iconImageN = ViewBindings.findChildViewById(rootView, id);
            if (iconImageN == null) {
                break missingId;
            }

            id = ViewIds2.icon_image_o;
            ImageView iconImageO = ViewBindings.findChildViewById(rootView, id);
            if (iconImageO == null) {
                break missingId;
            }

            id = ViewIds2.icon_image_p;
            ImageView iconImageP = ViewBindings.findChildViewById(rootView, id);
            if (iconImageP == null) {
                break missingId;
            }

            id = ViewIds2.icon_image_q;
            ImageView iconImageQ = ViewBindings.findChildViewById(rootView, id);
            if (iconImageQ == null) {
                break missingId;
            }

            // Five seat layouts follow, R through V, and each must be a LinearLayout in the
            // layout.
            id = ViewIds2.seat_layout;
            LinearLayout seatLayoutR = ViewBindings.findChildViewById(rootView, id);
            if (seatLayoutR == null) {
                break missingId;
            }

            id = ViewIds2.seat_layout_s;
            LinearLayout seatLayoutS = ViewBindings.findChildViewById(rootView, id);
            if (seatLayoutS == null) {
                break missingId;
            }

            id = ViewIds2.seat_layout_t;
            LinearLayout seatLayoutT = ViewBindings.findChildViewById(rootView, id);
            if (seatLayoutT == null) {
                break missingId;
            }

            id = ViewIds2.seat_layout_u;
            LinearLayout seatLayoutU = ViewBindings.findChildViewById(rootView, id);
            if (seatLayoutU == null) {
                break missingId;
            }

            id = ViewIds2.seat_layout_v;
            LinearLayout seatLayoutV = ViewBindings.findChildViewById(rootView, id);
            if (seatLayoutV == null) {
                break missingId;
            }

            // loadingView and progressBar use the uikit classes, so the layout must declare those
            // classes or subclasses at these ids.
            id = ViewIds2.loading_view;
            UiKitLoadingView loadingView = ViewBindings.findChildViewById(rootView, id);
            if (loadingView == null) {
                break missingId;
            }

            id = ViewIds2.progress_bar;
            UikitProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            // The guest list must be a RecyclerView or a subclass of it.
            id = ViewIds2.guest_list;
            RecyclerView guestList = ViewBindings.findChildViewById(rootView, id);
            if (guestList == null) {
                break missingId;
            }

            // The action button must be a StateTextView or a subclass of it.
            id = ViewIds2.action_button;
            StateTextView actionButton = ViewBindings.findChildViewById(rootView, id);
            if (actionButton == null) {
                break missingId;
            }

            id = ViewIds2.svga_effect;
            UiKitSVGAImageView svgaEffect = ViewBindings.findChildViewById(rootView, id);
            if (svgaEffect == null) {
                break missingId;
            }

            // Twenty level texts follow, lettered B through Z with gaps, and every one of them is
            // required.
            id = ViewIds2.level_text_b;
            TextView levelTextB = ViewBindings.findChildViewById(rootView, id);
            if (levelTextB == null) {
                break missingId;
            }

            id = ViewIds2.level_text_c;
            TextView levelTextC = ViewBindings.findChildViewById(rootView, id);
            if (levelTextC == null) {
                break missingId;
            }

            id = ViewIds2.count_text;
            TextView levelTextD = ViewBindings.findChildViewById(rootView, id);
            if (levelTextD == null) {
                break missingId;
            }

            id = ViewIds2.level_text_e;
            TextView levelTextE = ViewBindings.findChildViewById(rootView, id);
            if (levelTextE == null) {
                break missingId;
            }

            id = ViewIds2.level_text_f;
            TextView levelTextF = ViewBindings.findChildViewById(rootView, id);
            if (levelTextF == null) {
                break missingId;
            }

            id = ViewIds2.level_text_g;
            TextView levelTextG = ViewBindings.findChildViewById(rootView, id);
            if (levelTextG == null) {
                break missingId;
            }

            id = ViewIds2.level_text_h;
            TextView levelTextH = ViewBindings.findChildViewById(rootView, id);
            if (levelTextH == null) {
                break missingId;
            }

            id = ViewIds2.level_text_i;
            TextView levelTextI = ViewBindings.findChildViewById(rootView, id);
            if (levelTextI == null) {
                break missingId;
            }

            id = ViewIds2.level_text_j;
            TextView levelTextJ = ViewBindings.findChildViewById(rootView, id);
            if (levelTextJ == null) {
                break missingId;
            }

            id = ViewIds2.level_text_k;
            TextView levelTextK = ViewBindings.findChildViewById(rootView, id);
            if (levelTextK == null) {
                break missingId;
            }

            id = ViewIds2.level_text_l;
            TextView levelTextL = ViewBindings.findChildViewById(rootView, id);
            if (levelTextL == null) {
                break missingId;
            }

            id = ViewIds2.level_text_m;
            TextView levelTextM = ViewBindings.findChildViewById(rootView, id);
            if (levelTextM == null) {
                break missingId;
            }

            id = ViewIds2.level_text_n;
            TextView levelTextN = ViewBindings.findChildViewById(rootView, id);
            if (levelTextN == null) {
                break missingId;
            }

            id = ViewIds2.level_text_o;
            TextView levelTextO = ViewBindings.findChildViewById(rootView, id);
            if (levelTextO == null) {
                break missingId;
            }

            id = ViewIds2.level_text_p;
            TextView levelTextP = ViewBindings.findChildViewById(rootView, id);
            if (levelTextP == null) {
                break missingId;
            }

            id = ViewIds2.level_text_q;
            TextView levelTextQ = ViewBindings.findChildViewById(rootView, id);
            if (levelTextQ == null) {
                break missingId;
            }

            id = ViewIds2.level_text_s;
            TextView levelTextS = ViewBindings.findChildViewById(rootView, id);
            if (levelTextS == null) {
                break missingId;
            }

            id = ViewIds2.level_text_x;
            TextView levelTextX = ViewBindings.findChildViewById(rootView, id);
            if (levelTextX == null) {
                break missingId;
            }

            id = ViewIds2.level_text_y;
            TextView levelTextY = ViewBindings.findChildViewById(rootView, id);
            if (levelTextY == null) {
                break missingId;
            }

            id = ViewIds2.level_text_z;
            TextView levelTextZ = ViewBindings.findChildViewById(rootView, id);
            if (levelTextZ == null) {
                break missingId;
            }

            // The two dividers and the bottom divider are typed as plain View, so any view class
            // at their ids is accepted.
            id = ViewIds2.divider_view_j;
            View dividerViewJ = ViewBindings.findChildViewById(rootView, id);
            if (dividerViewJ == null) {
                break missingId;
            }

            id = ViewIds2.divider_view_k;
            View dividerViewK = ViewBindings.findChildViewById(rootView, id);
            if (dividerViewK == null) {
                break missingId;
            }

            id = ViewIds2.close_image;
            ImageView closeImage = ViewBindings.findChildViewById(rootView, id);
            if (closeImage == null) {
                break missingId;
            }

            id = ViewIds2.bottom_divider_view;
            View bottomDividerView = ViewBindings.findChildViewById(rootView, id);
            if (bottomDividerView == null) {
                break missingId;
            }

            // From here the ids come from com.cydanix.R.id instead of ViewIds2. Missing views are
            // handled the same way, and getResourceName reports each id under the package that
            // owns it.
            id = com.cydanix.R.id.btnPreheatEnd;
            TextView btnPreheatEnd = ViewBindings.findChildViewById(rootView, id);
            if (btnPreheatEnd == null) {
              break missingId;
            }

            id = com.cydanix.R.id.btnPreheatSubscribe;
            TextView btnPreheatSubscribe = ViewBindings.findChildViewById(rootView, id);
            if (btnPreheatSubscribe == null) {
              break missingId;
            }

            id = com.cydanix.R.id.ivClose;
            ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
            if (ivClose == null) {
              break missingId;
            }

            id = com.cydanix.R.id.ivCopyRoomId;
            ImageView ivCopyRoomId = ViewBindings.findChildViewById(rootView, id);
            if (ivCopyRoomId == null) {
              break missingId;
            }

            id = com.cydanix.R.id.ivPreheatAvatar;
            ImageView ivPreheatAvatar = ViewBindings.findChildViewById(rootView, id);
            if (ivPreheatAvatar == null) {
              break missingId;
            }

            id = com.cydanix.R.id.llBottom;
            LinearLayout llBottom = ViewBindings.findChildViewById(rootView, id);
            if (llBottom == null) {
              break missingId;
            }

            id = com.cydanix.R.id.llFollowRoom;
            LinearLayout llFollowRoom = ViewBindings.findChildViewById(rootView, id);
            if (llFollowRoom == null) {
              break missingId;
            }

            id = com.cydanix.R.id.llJoinFamily;
            LinearLayout llJoinFamily = ViewBindings.findChildViewById(rootView, id);
            if (llJoinFamily == null) {
              break missingId;
            }

            id = com.cydanix.R.id.stvLevel;
            StateTextView stvLevel = ViewBindings.findChildViewById(rootView, id);
            if (stvLevel == null) {
              break missingId;
            }

            id = com.cydanix.R.id.svgaPlay;
            UiKitSVGAImageView svgaPlay = ViewBindings.findChildViewById(rootView, id);
            if (svgaPlay == null) {
              break missingId;
            }

            id = com.cydanix.R.id.tvBulletinBoard;
            TextView tvBulletinBoard = ViewBindings.findChildViewById(rootView, id);
            if (tvBulletinBoard == null) {
              break missingId;
            }

            id = com.cydanix.R.id.tvColon;
            TextView tvColon = ViewBindings.findChildViewById(rootView, id);
            if (tvColon == null) {
              break missingId;
            }

            id = com.cydanix.R.id.tvExpProgress;
            TextView tvExpProgress = ViewBindings.findChildViewById(rootView, id);
            if (tvExpProgress == null) {
              break missingId;
            }

            id = com.cydanix.R.id.tvFollowCount;
            TextView tvFollowCount = ViewBindings.findChildViewById(rootView, id);
            if (tvFollowCount == null) {
              break missingId;
            }

            id = com.cydanix.R.id.tvMin;
            TextView tvMin = ViewBindings.findChildViewById(rootView, id);
            if (tvMin == null) {
              break missingId;
            }

            id = com.cydanix.R.id.tvNextLevel;
            TextView tvNextLevel = ViewBindings.findChildViewById(rootView, id);
            if (tvNextLevel == null) {
              break missingId;
            }

            id = com.cydanix.R.id.tvOngoing;
            TextView tvOngoing = ViewBindings.findChildViewById(rootView, id);
            if (tvOngoing == null) {
              break missingId;
            }

            id = com.cydanix.R.id.tvOnlineCount;
            TextView tvOnlineCount = ViewBindings.findChildViewById(rootView, id);
            if (tvOnlineCount == null) {
              break missingId;
            }

            id = com.cydanix.R.id.tvPreheatDescription;
            TextView tvPreheatDescription = ViewBindings.findChildViewById(rootView, id);
            if (tvPreheatDescription == null) {
              break missingId;
            }

            id = com.cydanix.R.id.tvPreheatTime;
            TextView tvPreheatTime = ViewBindings.findChildViewById(rootView, id);
            if (tvPreheatTime == null) {
              break missingId;
            }

            id = com.cydanix.R.id.tvRoomId;
            TextView tvRoomId = ViewBindings.findChildViewById(rootView, id);
            if (tvRoomId == null) {
              break missingId;
            }

            id = com.cydanix.R.id.tvSec;
            TextView tvSec = ViewBindings.findChildViewById(rootView, id);
            if (tvSec == null) {
              break missingId;
            }

            id = com.cydanix.R.id.tvTitleTheme;
            TextView tvTitleTheme = ViewBindings.findChildViewById(rootView, id);
            if (tvTitleTheme == null) {
              break missingId;
            }

            id = com.cydanix.R.id.vFollowersBg;
            View vFollowersBg = ViewBindings.findChildViewById(rootView, id);
            if (vFollowersBg == null) {
              break missingId;
            }

            id = com.cydanix.R.id.vOnlineBg;
            View vOnlineBg = ViewBindings.findChildViewById(rootView, id);
            if (vOnlineBg == null) {
              break missingId;
            }

            id = com.cydanix.R.id.viewPreheatBannerBg;
            View viewPreheatBannerBg = ViewBindings.findChildViewById(rootView, id);
            if (viewPreheatBannerBg == null) {
              break missingId;
            }

            id = com.cydanix.R.id.viewPreheatDivider;
            View viewPreheatDivider = ViewBindings.findChildViewById(rootView, id);
            if (viewPreheatDivider == null) {
              break missingId;
            }

            // One of the last two lookups, after every id from both sources has been checked.
            id = com.cydanix.R.id.iconImage;
            ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
            if (iconImage == null) {
              break missingId;
            }

            // levelText is the final required view; once this check passes, every local is
            // non-null.
            id = com.cydanix.R.id.levelText;
            TextView levelText = ViewBindings.findChildViewById(rootView, id);
            if (levelText == null) {
              break missingId;
            }

            // Arguments must appear in the constructor's parameter order exactly, not in field
            // order.
            return new PublicLiveDialogRoomLevelGuestBinding((FrameLayout) rootView, titleText,
                    subtitleText, contentLayout, avatarImage, arrowImage, iconImageG, iconImageH,
                    iconImageI, iconImageJ, iconImageK, iconImageL, iconImageM, iconImageN, iconImageO,
                    iconImageP, iconImageQ, seatLayoutR, seatLayoutS, seatLayoutT, seatLayoutU,
                    seatLayoutV, loadingView, progressBar, guestList, actionButton, svgaEffect,
                    levelTextB, levelTextC, levelTextD, levelTextE, levelTextF, levelTextG, levelTextH,
                    levelTextI, levelTextJ, levelTextK, levelTextL, levelTextM, levelTextN, levelTextO,
                    levelTextP, levelTextQ, levelTextS, levelTextX, levelTextY, levelTextZ,
                    dividerViewJ, dividerViewK, closeImage, bottomDividerView, btnPreheatEnd, btnPreheatSubscribe, ivClose, ivCopyRoomId, ivPreheatAvatar, llBottom, llFollowRoom, llJoinFamily, stvLevel, svgaPlay, tvBulletinBoard, tvColon, tvExpProgress, tvFollowCount, tvMin, tvNextLevel, tvOngoing, tvOnlineCount, tvPreheatDescription, tvPreheatTime, tvRoomId, tvSec, tvTitleTheme, vFollowersBg, vOnlineBg, viewPreheatBannerBg, viewPreheatDivider, iconImage, levelText);
        }
        // Reached only after a break, so id holds the first id that was not found. getResourceName
        // turns it into the full package:type/entry name used in the message.
        String missingId = rootView.getResources().getResourceName(id);
        // A NullPointerException is thrown instead of returning null, so callers never receive a
        // partly bound object. The message is the fixed prefix joined by concat with the resource
        // name, for example the prefix followed by the content_layout entry name.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
