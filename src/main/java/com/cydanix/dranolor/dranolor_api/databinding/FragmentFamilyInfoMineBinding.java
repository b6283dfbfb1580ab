/*
 * Binds one inflated layout's view tree to typed, final fields, so callers can reach each view
 * without repeating id lookups. A caller either passes an already inflated root to bind, or lets
 * inflate create the root from the LiveResourceIds layout and hand it to bind. bind casts the
 * root, then looks up 45 descendants one after another by their ViewIds2 ids. Only when every
 * lookup returns a view does it call the constructor, which stores them all. The first lookup that
 * returns null ends the chain and becomes an exception naming that id, so a binding returned by
 * bind never holds a null view.
 */
package com.cydanix.dranolor.dranolor_api.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.imageview.ShapeableImageView;
import com.cydanix.dranolor.dranolor_api.LiveResourceIds;
import com.cydanix.dranolor.dranolor_api.ViewIds2;
import com.alrivio.core.uikit.emoji.view.UiKitEmojiconTextView;
import com.alrivio.core.uikit.view.UiKitLoadingView;
import com.alrivio.core.uikit.view.UiKitTabLayout;
import com.alrivio.core.uikit.view.stateview.StateConstraintLayout;
import com.alrivio.core.uikit.view.stateview.StateTextView;

/**
 * Each instance is tied to the single view tree it was built from, and its 47 public final fields
 * never change after construction, so inflating the layout again needs a new binding. Two fields
 * point at the root and 45 at descendants. The class implements ViewBinding, whose one method,
 * getRoot, is overridden below.
 */
public final class FragmentFamilyInfoMineBinding implements ViewBinding {
    /**
     * The root of the bound tree. bind gets it by casting the view it was given, not by an id
     * lookup. getRoot returns this field, so it is the view a caller attaches to a parent or
     * returns from a fragment.
     */
    @NonNull
    public final ConstraintLayout layoutRoot;
    /**
     * When built by bind, this is the same object as layoutRoot, because bind passes the root for
     * both parameters. Changes made through either field affect the one view.
     */
    @NonNull
    public final ConstraintLayout rootConstraintLayout;
    /**
     * Found under ViewIds2.emojiconTextView, which is the first id bind checks. If the layout
     * lacks that id, no later lookup runs and the exception names this id. Its declared type is
     * UiKitEmojiconTextView, so a plain TextView at that id throws ClassCastException in bind.
     */
    @NonNull
    public final UiKitEmojiconTextView timeText;
    /**
     * Found under ViewIds2.imageView1. Many field names here differ from the ids behind them, so
     * trace a view back to the layout by the id used in bind, not by the field name.
     */
    @NonNull
    public final ImageView ivBack;
    /**
     * Found under ViewIds2.tabLayout and typed as UiKitTabLayout. It is the third lookup, so it is
     * only tried after timeText and ivBack have both been found.
     */
    @NonNull
    public final UiKitTabLayout tabLayout;
    /**
     * Found under ViewIds2.viewPager and declared as the androidx ViewPager class. A layout that
     * puts a different pager class at that id fails the cast in bind.
     */
    @NonNull
    public final ViewPager familyViewPager;
    /**
     * Found under ViewIds2.linearLayout1. It is declared as LinearLayout, so the layout must use
     * LinearLayout or a subclass of it at that id.
     */
    @NonNull
    public final LinearLayout footerBar;
    /**
     * Found under ViewIds2.imageView2. The fields from here through closeIcon map to imageView2,
     * imageView3, imageView4 and imageView5 in that order.
     */
    @NonNull
    public final ImageView ivRoomMark;
    /**
     * Found under ViewIds2.imageView3, the id checked right after ivRoomMark's.
     */
    @NonNull
    public final ImageView ivMore;
    /**
     * Found under ViewIds2.imageView4.
     */
    @NonNull
    public final ImageView shareIcon;
    /**
     * Found under ViewIds2.imageView5. It is the last of the four renamed image fields that take
     * consecutive ids.
     */
    @NonNull
    public final ImageView closeIcon;
    /**
     * Found under ViewIds2.shapeableImageView and declared as the Material ShapeableImageView. A
     * plain ImageView at that id would fail the cast in bind, even though the neighbouring fields
     * accept one.
     */
    @NonNull
    public final ShapeableImageView avatarImage;
    /**
     * Found under ViewIds2.imageView6. The numbered image ids resume here after the avatar lookup.
     */
    @NonNull
    public final ImageView badgeIcon;
    /**
     * Found under ViewIds2.imageView7.
     */
    @NonNull
    public final ImageView ivGoldBox;
    /**
     * Found under ViewIds2.imageView8. It is the last image field whose name differs from its id.
     */
    @NonNull
    public final ImageView infoIcon;
    /**
     * Found under ViewIds2.imageView9. Here the field and the id share a name, unlike imageView1
     * to imageView8, which back the renamed fields above.
     */
    @NonNull
    public final ImageView imageView9;
    /**
     * Found under ViewIds2.imageView10, with the field name matching the id.
     */
    @NonNull
    public final ImageView imageView10;
    /**
     * Found under ViewIds2.stateConstraintLayout1. It is declared as the uikit
     * StateConstraintLayout, so an ordinary ConstraintLayout at that id fails the cast.
     */
    @NonNull
    public final StateConstraintLayout layoutFamilyAssets;
    /**
     * Found under ViewIds2.constraintLayout1. Although it is a ConstraintLayout like layoutRoot,
     * it is always a descendant found by id and never the root itself.
     */
    @NonNull
    public final ConstraintLayout bottomBar;
    /**
     * Found under ViewIds2.linearLayout2 and declared as LinearLayout. Whatever view the layout
     * places at that id must be a LinearLayout or a subclass of it.
     */
    @NonNull
    public final LinearLayout flBubbleLevelReward;
    /**
     * Found under ViewIds2.stateConstraintLayout2, the second StateConstraintLayout lookup after
     * layoutFamilyAssets.
     */
    @NonNull
    public final StateConstraintLayout layoutGoldPool;
    /**
     * Found under ViewIds2.constraintLayout2.
     */
    @NonNull
    public final ConstraintLayout rankPanel;
    /**
     * Found under ViewIds2.constraintLayout3. From here the field names match their ids for
     * several lookups.
     */
    @NonNull
    public final ConstraintLayout constraintLayout3;
    /**
     * Found under ViewIds2.linearLayout3.
     */
    @NonNull
    public final LinearLayout linearLayout3;
    /**
     * Found under ViewIds2.linearLayout4.
     */
    @NonNull
    public final LinearLayout linearLayout4;
    /**
     * Found under ViewIds2.loadingView and declared as UiKitLoadingView. It is the 24th lookup.
     */
    @NonNull
    public final UiKitLoadingView loadingView;
    /**
     * Found under ViewIds2.imageView11.
     */
    @NonNull
    public final ImageView imageView11;
    /**
     * Found under ViewIds2.progressBar and declared as ProgressBar, so the layout must use
     * ProgressBar or a subclass at that id.
     */
    @NonNull
    public final ProgressBar progressBar;
    /**
     * Declared as plain View, so any view class at ViewIds2.plainView passes the cast. Only its
     * absence can make bind throw at this step.
     */
    @NonNull
    public final View plainView;
    /**
     * Found under ViewIds2.textView1. It is a plain TextView even though timeText uses the
     * emojicon type. The ids textView1 through textView10 back the renamed fields from here to
     * btnCreateRoom.
     */
    @NonNull
    public final TextView emojiText;
    /**
     * Found under ViewIds2.textView2.
     */
    @NonNull
    public final TextView titleText;
    /**
     * Found under ViewIds2.textView3.
     */
    @NonNull
    public final TextView numberText;
    /**
     * Found under ViewIds2.textView4.
     */
    @NonNull
    public final TextView valueText;
    /**
     * Found under ViewIds2.textView5.
     */
    @NonNull
    public final TextView statusText;
    /**
     * Found under ViewIds2.textView6.
     */
    @NonNull
    public final TextView descText;
    /**
     * Found under ViewIds2.textView7.
     */
    @NonNull
    public final TextView idText;
    /**
     * Found under ViewIds2.textView8.
     */
    @NonNull
    public final TextView noteText;
    /**
     * Found under ViewIds2.textView9. It is the 36th lookup, and the one the throw comment in bind
     * uses as its example.
     */
    @NonNull
    public final TextView levelText;
    /**
     * Found under ViewIds2.textView10 and declared as TextView. Both a plain TextView and a
     * Button, which extends TextView, pass the cast in bind.
     */
    @NonNull
    public final TextView btnCreateRoom;
    /**
     * Found under ViewIds2.stateTextView and declared as the uikit StateTextView, so a plain
     * TextView at that id fails the cast.
     */
    @NonNull
    public final StateTextView stateButtonText;
    /**
     * From textView11 on, each field shares its name with its ViewIds2 id. textView11 is the 39th
     * lookup in bind.
     */
    @NonNull
    public final TextView textView11;
    @NonNull
    public final TextView textView12;
    @NonNull
    public final TextView textView13;
    @NonNull
    public final TextView textView14;
    @NonNull
    public final TextView textView15;
    @NonNull
    public final TextView textView16;
    /**
     * Found under ViewIds2.textView17, the 45th and last lookup. bind reaches the constructor call
     * only after this view is found.
     */
    @NonNull
    public final TextView textView17;

    public FragmentFamilyInfoMineBinding(@NonNull ConstraintLayout layoutRoot, @NonNull ConstraintLayout rootConstraintLayout,
            @NonNull UiKitEmojiconTextView timeText, @NonNull ImageView ivBack, @NonNull UiKitTabLayout tabLayout,
            @NonNull ViewPager familyViewPager, @NonNull LinearLayout footerBar, @NonNull ImageView ivRoomMark, @NonNull ImageView ivMore,
            @NonNull ImageView shareIcon, @NonNull ImageView closeIcon, @NonNull ShapeableImageView avatarImage, @NonNull ImageView badgeIcon,
            @NonNull ImageView ivGoldBox, @NonNull ImageView infoIcon, @NonNull ImageView imageView9, @NonNull ImageView imageView10,
            @NonNull StateConstraintLayout layoutFamilyAssets, @NonNull ConstraintLayout bottomBar,
            @NonNull LinearLayout flBubbleLevelReward, @NonNull StateConstraintLayout layoutGoldPool, @NonNull ConstraintLayout rankPanel,
            @NonNull ConstraintLayout constraintLayout3, @NonNull LinearLayout linearLayout3, @NonNull LinearLayout linearLayout4,
            @NonNull UiKitLoadingView loadingView, @NonNull ImageView imageView11, @NonNull ProgressBar progressBar,
            @NonNull View plainView, @NonNull TextView emojiText, @NonNull TextView titleText, @NonNull TextView numberText,
            @NonNull TextView valueText, @NonNull TextView statusText, @NonNull TextView descText, @NonNull TextView idText,
            @NonNull TextView noteText, @NonNull TextView levelText, @NonNull TextView btnCreateRoom, @NonNull StateTextView stateButtonText,
            @NonNull TextView textView11, @NonNull TextView textView12, @NonNull TextView textView13, @NonNull TextView textView14,
            @NonNull TextView textView15, @NonNull TextView textView16, @NonNull TextView textView17) {
        // Plain field assignments with no copying or wrapping. Each field refers to the very view
        // object from the tree passed to bind.
        this.layoutRoot = layoutRoot;
        this.rootConstraintLayout = rootConstraintLayout;
        this.timeText = timeText;
        this.ivBack = ivBack;
        this.tabLayout = tabLayout;
        this.familyViewPager = familyViewPager;
        this.footerBar = footerBar;
        this.ivRoomMark = ivRoomMark;
        this.ivMore = ivMore;
        this.shareIcon = shareIcon;
        this.closeIcon = closeIcon;
        this.avatarImage = avatarImage;
        this.badgeIcon = badgeIcon;
        this.ivGoldBox = ivGoldBox;
        this.infoIcon = infoIcon;
        this.imageView9 = imageView9;
        this.imageView10 = imageView10;
        this.layoutFamilyAssets = layoutFamilyAssets;
        this.bottomBar = bottomBar;
        this.flBubbleLevelReward = flBubbleLevelReward;
        this.layoutGoldPool = layoutGoldPool;
        this.rankPanel = rankPanel;
        this.constraintLayout3 = constraintLayout3;
        this.linearLayout3 = linearLayout3;
        this.linearLayout4 = linearLayout4;
        this.loadingView = loadingView;
        this.imageView11 = imageView11;
        this.progressBar = progressBar;
        this.plainView = plainView;
        this.emojiText = emojiText;
        this.titleText = titleText;
        this.numberText = numberText;
        this.valueText = valueText;
        this.statusText = statusText;
        this.descText = descText;
        this.idText = idText;
        this.noteText = noteText;
        this.levelText = levelText;
        this.btnCreateRoom = btnCreateRoom;
        this.stateButtonText = stateButtonText;
        this.textView11 = textView11;
        this.textView12 = textView12;
        this.textView13 = textView13;
        this.textView14 = textView14;
        this.textView15 = textView15;
        this.textView16 = textView16;
        this.textView17 = textView17;
    }

    /**
     * Returns layoutRoot, not rootConstraintLayout. The two are the same view when bind builds the
     * binding. If the constructor is called directly with different views, only layoutRoot is
     * reported as the root. Narrowing the return type to ConstraintLayout is a legal covariant
     * override of ViewBinding's View return.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return layoutRoot;
    }

    /**
     * Preconditions: view must be a ConstraintLayout, and its descendants must include a view of
     * the right class for all 45 ids. It works on any such tree, not only one from inflate, so it
     * can bind a view that a fragment or another inflater already created.
     */
    @NonNull
    public static FragmentFamilyInfoMineBinding bind(@NonNull View view) {
        // The cast runs before any lookup. A root of another class throws ClassCastException here
        // instead of the missing-view exception at the end.
        ConstraintLayout layoutRoot = (ConstraintLayout) view;
        // id is overwritten before each lookup and never reset. When a lookup returns null and
        // control drops out of the nesting, id still holds the id that failed. For example, if
        // only ViewIds2.tabLayout is absent, id was set to it at the third step, that lookup
        // returns null, and the code after the block resolves that id's name.
        int id = ViewIds2.emojiconTextView;
        // findChildViewById searches the root's descendants, not the root itself, and returns the
        // first match in child order. If two views share an id, the one under the earlier child
        // wins. Its generic result is cast to the variable's type on assignment, so a view of the
        // wrong class throws ClassCastException here rather than being treated as absent.
        UiKitEmojiconTextView timeText = ViewBindings.findChildViewById(view, id);
        // Each check guards the next lookup, and the nesting is as deep as the number of lookups.
        // A null at any depth skips every later lookup and falls through past the whole block.
        if (timeText != null) {
            id = ViewIds2.imageView1;
            ImageView ivBack = ViewBindings.findChildViewById(view, id);
            if (ivBack != null) {
                id = ViewIds2.tabLayout;
                UiKitTabLayout tabLayout = ViewBindings.findChildViewById(view, id);
                if (tabLayout != null) {
                    id = ViewIds2.viewPager;
                    // A failure at this fourth lookup still leaves timeText, ivBack and tabLayout
                    // as found locals, but they are discarded because no binding is built.
                    ViewPager familyViewPager = ViewBindings.findChildViewById(view, id);
                    if (familyViewPager != null) {
                        id = ViewIds2.linearLayout1;
                        LinearLayout footerBar = ViewBindings.findChildViewById(view, id);
                        if (footerBar != null) {
                            id = ViewIds2.imageView2;
                            ImageView ivRoomMark = ViewBindings.findChildViewById(view, id);
                            if (ivRoomMark != null) {
                                id = ViewIds2.imageView3;
                                ImageView ivMore = ViewBindings.findChildViewById(view, id);
                                if (ivMore != null) {
                                    id = ViewIds2.imageView4;
                                    ImageView shareIcon = ViewBindings.findChildViewById(view, id);
                                    if (shareIcon != null) {
                                        id = ViewIds2.imageView5;
                                        ImageView closeIcon = ViewBindings.findChildViewById(view, id);
                                        if (closeIcon != null) {
                                            id = ViewIds2.shapeableImageView;
                                            ShapeableImageView avatarImage = ViewBindings.findChildViewById(view, id);
                                            if (avatarImage != null) {
                                                id = ViewIds2.imageView6;
                                                ImageView badgeIcon = ViewBindings.findChildViewById(view, id);
                                                if (badgeIcon != null) {
                                                    id = ViewIds2.imageView7;
                                                    ImageView ivGoldBox = ViewBindings.findChildViewById(view, id);
                                                    if (ivGoldBox != null) {
                                                        id = ViewIds2.imageView8;
                                                        ImageView infoIcon = ViewBindings.findChildViewById(view, id);
                                                        if (infoIcon != null) {
                                                            id = ViewIds2.imageView9;
                                                            ImageView imageView9 = ViewBindings.findChildViewById(view, id);
                                                            if (imageView9 != null) {
                                                                id = ViewIds2.imageView10;
                                                                ImageView imageView10 = ViewBindings.findChildViewById(view, id);
                                                                if (imageView10 != null) {
                                                                    id = ViewIds2.stateConstraintLayout1;
                                                                    // The declared type is checked by the cast on
                                                                    // assignment, so this step can throw
                                                                    // ClassCastException before its null check is
                                                                    // reached.
                                                                    StateConstraintLayout layoutFamilyAssets = ViewBindings.findChildViewById(view, id);
                                                                    if (layoutFamilyAssets != null) {
                                                                        id = ViewIds2.constraintLayout1;
                                                                        ConstraintLayout bottomBar = ViewBindings.findChildViewById(view, id);
                                                                        if (bottomBar != null) {
                                                                            id = ViewIds2.linearLayout2;
                                                                            LinearLayout flBubbleLevelReward = ViewBindings.findChildViewById(view, id);
                                                                            if (flBubbleLevelReward != null) {
                                                                                id = ViewIds2.stateConstraintLayout2;
                                                                                StateConstraintLayout layoutGoldPool = ViewBindings.findChildViewById(view, id);
                                                                                if (layoutGoldPool != null) {
                                                                                    id = ViewIds2.constraintLayout2;
                                                                                    ConstraintLayout rankPanel = ViewBindings.findChildViewById(view, id);
                                                                                    if (rankPanel != null) {
                                                                                        id = ViewIds2.constraintLayout3;
                                                                                        ConstraintLayout constraintLayout3 = ViewBindings.findChildViewById(view, id);
                                                                                        if (constraintLayout3 != null) {
                                                                                            id = ViewIds2.linearLayout3;
                                                                                            LinearLayout linearLayout3 = ViewBindings.findChildViewById(view, id);
                                                                                            if (linearLayout3 != null) {
                                                                                                id = ViewIds2.linearLayout4;
                                                                                                LinearLayout linearLayout4 = ViewBindings.findChildViewById(view, id);
                                                                                                if (linearLayout4 != null) {
                                                                                                    id = ViewIds2.loadingView;
                                                                                                    UiKitLoadingView loadingView = ViewBindings.findChildViewById(view, id);
                                                                                                    if (loadingView != null) {
                                                                                                        id = ViewIds2.imageView11;
                                                                                                        ImageView imageView11 = ViewBindings.findChildViewById(view, id);
                                                                                                        if (imageView11 != null) {
                                                                                                            id = ViewIds2.progressBar;
                                                                                                            ProgressBar progressBar = ViewBindings.findChildViewById(view, id);
                                                                                                            if (progressBar != null) {
                                                                                                                id = ViewIds2.plainView;
                                                                                                                // Because plainView's type is plain View, this
                                                                                                                // lookup can only end the chain by returning null,
                                                                                                                // never by a failed cast.
                                                                                                                View plainView = ViewBindings.findChildViewById(view, id);
                                                                                                                if (plainView != null) {
                                                                                                                    id = ViewIds2.textView1;
                                                                                                                    TextView emojiText = ViewBindings.findChildViewById(view, id);
                                                                                                                    if (emojiText != null) {
                                                                                                                        id = ViewIds2.textView2;
                                                                                                                        TextView titleText = ViewBindings.findChildViewById(view, id);
                                                                                                                        if (titleText != null) {
                                                                                                                            id = ViewIds2.textView3;
                                                                                                                            TextView numberText = ViewBindings.findChildViewById(view, id);
                                                                                                                            if (numberText != null) {
                                                                                                                                id = ViewIds2.textView4;
                                                                                                                                TextView valueText = ViewBindings.findChildViewById(view, id);
                                                                                                                                if (valueText != null) {
                                                                                                                                    id = ViewIds2.textView5;
                                                                                                                                    TextView statusText = ViewBindings.findChildViewById(view, id);
                                                                                                                                    if (statusText != null) {
                                                                                                                                        id = ViewIds2.textView6;
                                                                                                                                        TextView descText = ViewBindings.findChildViewById(view, id);
                                                                                                                                        if (descText != null) {
                                                                                                                                            id = ViewIds2.textView7;
                                                                                                                                            TextView idText = ViewBindings.findChildViewById(view, id);
                                                                                                                                            if (idText != null) {
                                                                                                                                                id = ViewIds2.textView8;
                                                                                                                                                TextView noteText = ViewBindings.findChildViewById(view, id);
                                                                                                                                                if (noteText != null) {
                                                                                                                                                    id = ViewIds2.textView9;
                                                                                                                                                    TextView levelText = ViewBindings.findChildViewById(view, id);
                                                                                                                                                    if (levelText != null) {
                                                                                                                                                        id = ViewIds2.textView10;
                                                                                                                                                        // btnCreateRoom uses ViewIds2.textView10, the last
                                                                                                                                                        // of the ten text ids that back renamed fields. The
                                                                                                                                                        // stateTextView lookup follows before the numbering
                                                                                                                                                        // goes on with textView11.
                                                                                                                                                        TextView btnCreateRoom = ViewBindings.findChildViewById(view, id);
                                                                                                                                                        if (btnCreateRoom != null) {
                                                                                                                                                            id = ViewIds2.stateTextView;
                                                                                                                                                            // stateButtonText sits between btnCreateRoom and
                                                                                                                                                            // textView11 in the lookup order and in the
                                                                                                                                                            // constructor call. Keep the two orders in step when
                                                                                                                                                            // adding or removing views.
                                                                                                                                                            StateTextView stateButtonText = ViewBindings.findChildViewById(view, id);
                                                                                                                                                            if (stateButtonText != null) {
                                                                                                                                                                id = ViewIds2.textView11;
                                                                                                                                                                TextView textView11 = ViewBindings.findChildViewById(view, id);
                                                                                                                                                                if (textView11 != null) {
                                                                                                                                                                    id = ViewIds2.textView12;
                                                                                                                                                                    TextView textView12 = ViewBindings.findChildViewById(view, id);
                                                                                                                                                                    if (textView12 != null) {
                                                                                                                                                                        id = ViewIds2.textView13;
                                                                                                                                                                        TextView textView13 = ViewBindings.findChildViewById(view, id);
                                                                                                                                                                        if (textView13 != null) {
                                                                                                                                                                            id = ViewIds2.textView14;
                                                                                                                                                                            TextView textView14 = ViewBindings.findChildViewById(view, id);
                                                                                                                                                                            if (textView14 != null) {
                                                                                                                                                                                id = ViewIds2.textView15;
                                                                                                                                                                                TextView textView15 = ViewBindings.findChildViewById(view, id);
                                                                                                                                                                                if (textView15 != null) {
                                                                                                                                                                                    id = ViewIds2.textView16;
                                                                                                                                                                                    TextView textView16 = ViewBindings.findChildViewById(view, id);
                                                                                                                                                                                    if (textView16 != null) {
                                                                                                                                                                                        id = ViewIds2.textView17;
                                                                                                                                                                                        TextView textView17 = ViewBindings.findChildViewById(view, id);
                                                                                                                                                                                        // Reaching this innermost check means all 44 earlier
                                                                                                                                                                                        // lookups returned views. A non-null result here
                                                                                                                                                                                        // leads to the only return statement in bind.
                                                                                                                                                                                        if (textView17 != null) {
                                                                                                                                                                                            // layoutRoot is passed twice, once for layoutRoot
                                                                                                                                                                                            // and once for rootConstraintLayout, so both fields
                                                                                                                                                                                            // alias the same view. The argument order here must
                                                                                                                                                                                            // match the constructor's parameter order exactly.
                                                                                                                                                                                            return new FragmentFamilyInfoMineBinding(layoutRoot,
                                                                                                                                                                                                    layoutRoot, timeText,
                                                                                                                                                                                                    ivBack, tabLayout,
                                                                                                                                                                                                    familyViewPager, footerBar,
                                                                                                                                                                                                    ivRoomMark, ivMore,
                                                                                                                                                                                                    shareIcon, closeIcon,
                                                                                                                                                                                                    avatarImage,
                                                                                                                                                                                                    badgeIcon, ivGoldBox,
                                                                                                                                                                                                    infoIcon, imageView9,
                                                                                                                                                                                                    imageView10,
                                                                                                                                                                                                    layoutFamilyAssets,
                                                                                                                                                                                                    bottomBar,
                                                                                                                                                                                                    flBubbleLevelReward,
                                                                                                                                                                                                    layoutGoldPool,
                                                                                                                                                                                                    rankPanel,
                                                                                                                                                                                                    constraintLayout3,
                                                                                                                                                                                                    linearLayout3,
                                                                                                                                                                                                    linearLayout4,
                                                                                                                                                                                                    loadingView,
                                                                                                                                                                                                    imageView11,
                                                                                                                                                                                                    progressBar, plainView,
                                                                                                                                                                                                    emojiText, titleText,
                                                                                                                                                                                                    numberText, valueText,
                                                                                                                                                                                                    statusText, descText,
                                                                                                                                                                                                    idText, noteText,
                                                                                                                                                                                                    levelText, btnCreateRoom,
                                                                                                                                                                                                    stateButtonText,
                                                                                                                                                                                                    textView11, textView12,
                                                                                                                                                                                                    textView13, textView14,
                                                                                                                                                                                                    textView15, textView16,
                                                                                                                                                                                                    textView17);
                                                                                                                                                                                        }
                                                                                                                                                                                    }
                                                                                                                                                                                }
                                                                                                                                                                            }
                                                                                                                                                                        }
                                                                                                                                                                    }
                                                                                                                                                                }
                                                                                                                                                            }
                                                                                                                                                        }
                                                                                                                                                    }
                                                                                                                                                }
                                                                                                                                            }
                                                                                                                                        }
                                                                                                                                    }
                                                                                                                                }
                                                                                                                            }
                                                                                                                        }
                                                                                                                    }
                                                                                                                }
                                                                                                            }
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Only failure paths reach this line, because the single success path returns from inside
        // the nesting. getResourceName turns the int id into its package:type/entry name, so the
        // message names the layout id and not a raw number.
        String missingId = view.getResources().getResourceName(id);
        // Throwing here makes a layout that does not match this binding fail at bind time. It does
        // not fail later with a null field. For example, a missing levelText reports that id, and
        // btnCreateRoom onward are never checked.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Inflates a fresh tree on every call and binds it. parent may be null only when
     * attachToParent is false, because the true branch calls parent.addView.
     */
    @NonNull
    public static FragmentFamilyInfoMineBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Always passes false, so inflate returns the layout's own root and not parent, which
        // LayoutInflater returns when it attaches. bind needs that root to cast to
        // ConstraintLayout. A non-null parent still lets the inflater build the root's layout
        // params from the parent's type.
        View root = inflater.inflate(LiveResourceIds.fragmentFamilyInfoMine, parent, false);
        // addView appends root after parent's existing children and runs before bind. If bind then
        // throws, root is already attached to parent.
        if (attachToParent) {
            parent.addView(root);
        }
        // The returned binding's getRoot is this same root, whether or not it was attached to
        // parent.
        return bind(root);
    }
}
