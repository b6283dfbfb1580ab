/*
 * Binds the family setting dialog layout into one holder of typed references: a LinearLayout root
 * and many descendant image views, layout rows, a ScrollView, SwitchButtons and TextViews. inflate
 * builds the tree and hands it to bind. bind resolves every view in a fixed order, first by
 * ViewIds2 ids in a nested chain, then by com.cydanix.R.id ids with a check after each lookup. Any
 * absent view ends bind with a NullPointerException naming that id. The root is exposed twice, as
 * rootView and as headerLayout, so both fields refer to the same view.
 */
package com.cydanix.dranolor.dranolor_api.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydanix.dranolor.dranolor_api.LiveResourceIds;
import com.cydanix.dranolor.dranolor_api.ViewIds2;
import com.cydanix.view.SwitchButton;
import com.alrivio.core.uikit.view.RoundCornerImageView;

public final class PublicLiveDialogFamilySettingBinding implements ViewBinding {

    /**
     * The inflated root returned by getRoot. bind passes the same LinearLayout object here and to
     * headerLayout.
     */
    @NonNull
    public final LinearLayout rootView;

    /**
     * The first view bind resolves, by ViewIds2.family_background_image, so a layout lacking it
     * fails before any other check.
     */
    @NonNull
    public final ImageView backgroundImage;

    /**
     * Resolved second, by ViewIds2.family_avatar_image, and only once the background image was
     * found.
     */
    @NonNull
    public final ImageView avatarImage;

    /**
     * Looked up by ViewIds2.family_notice_icon_image. Being a plain ImageView field, it accepts
     * any ImageView subclass under that id.
     */
    @NonNull
    public final ImageView noticeIconImage;

    /**
     * Typed as RoundCornerImageView, so the view under ViewIds2.family_level_icon_image must be
     * that class or a subclass. Otherwise the cast of the lookup result throws ClassCastException.
     */
    @NonNull
    public final RoundCornerImageView levelIconImage;

    /**
     * The last of the five image lookups made before the root is cast, found by
     * ViewIds2.family_empty_level_icon_image.
     */
    @NonNull
    public final ImageView emptyLevelIconImage;

    /**
     * Not looked up by id: bind casts the root itself into this field. It is therefore the same
     * object as rootView, and a change made through either field affects one view.
     */
    @NonNull
    public final LinearLayout headerLayout;

    /**
     * A FrameLayout found by ViewIds2.family_content_layout, resolved right after the root cast.
     */
    @NonNull
    public final FrameLayout contentLayout;

    /**
     * Row resolved by ViewIds2.family_name_layout. Like every field here it is required, so bind
     * never yields a binding without it.
     */
    @NonNull
    public final LinearLayout nameLayout;

    /**
     * Found by ViewIds2.family_notice_layout, an id distinct from those of the notice icon and the
     * notice value text.
     */
    @NonNull
    public final LinearLayout noticeLayout;

    /**
     * Looked up by ViewIds2.family_dissolve_layout. It is distinct from dissolveItemLayout, which
     * uses its own id later in the chain.
     */
    @NonNull
    public final LinearLayout dissolveLayout;

    /**
     * Resolved by ViewIds2.family_invite_layout, between the dissolve and approve rows.
     */
    @NonNull
    public final LinearLayout inviteLayout;

    /**
     * Row found by ViewIds2.family_approve_layout. approveText is a separate view with its own id.
     */
    @NonNull
    public final LinearLayout approveLayout;

    /**
     * Found by ViewIds2.family_member_layout. memberCountText is resolved separately, through
     * com.cydanix.R.id.
     */
    @NonNull
    public final LinearLayout memberLayout;

    /**
     * Uses ViewIds2.family_rank_layout. The two rank texts, rankValueText and rankText, come from
     * the two different id sources.
     */
    @NonNull
    public final LinearLayout rankLayout;

    /**
     * Uses ViewIds2.family_level_layout. levelValueText and levelText are looked up independently
     * of it.
     */
    @NonNull
    public final LinearLayout levelLayout;

    /**
     * Resolved by ViewIds2.family_dissolve_item_layout, after levelLayout and before
     * transferLayout.
     */
    @NonNull
    public final LinearLayout dissolveItemLayout;

    /**
     * Found by ViewIds2.family_transfer_layout. A miss here reports that name, because id was just
     * set to it.
     */
    @NonNull
    public final LinearLayout transferLayout;

    /**
     * Found by ViewIds2.family_call_layout, inside the check that transferLayout exists.
     */
    @NonNull
    public final LinearLayout callLayout;

    /**
     * Found by ViewIds2.family_share_layout.
     */
    @NonNull
    public final LinearLayout shareLayout;

    /**
     * Found by ViewIds2.family_report_layout.
     */
    @NonNull
    public final LinearLayout reportLayout;

    /**
     * Found by ViewIds2.family_log_layout, the second-to-last row of the ViewIds2 layout lookups.
     */
    @NonNull
    public final LinearLayout logLayout;

    /**
     * The last LinearLayout row of the ViewIds2 chain, found by ViewIds2.family_help_layout.
     */
    @NonNull
    public final LinearLayout helpLayout;

    /**
     * The only ScrollView bound, looked up by ViewIds2.family_scroll_view.
     */
    @NonNull
    public final ScrollView scrollView;

    /**
     * SwitchButton from ViewIds2.family_notification_switch. The binding only holds the reference
     * and sets no state or listener on it.
     */
    @NonNull
    public final SwitchButton notificationSwitch;

    /**
     * SwitchButton from ViewIds2.family_auto_join_switch, resolved after the notification switch.
     */
    @NonNull
    public final SwitchButton autoJoinSwitch;

    /**
     * SwitchButton from ViewIds2.family_voice_room_switch, the last switch of the ViewIds2 chain.
     */
    @NonNull
    public final SwitchButton voiceRoomSwitch;

    /**
     * TextView from ViewIds2.family_name_text, the first of the texts resolved in the nested
     * chain.
     */
    @NonNull
    public final TextView familyNameText;

    /**
     * TextView from ViewIds2.family_notice_value_text.
     */
    @NonNull
    public final TextView noticeValueText;

    /**
     * TextView from ViewIds2.family_exit_text.
     */
    @NonNull
    public final TextView exitText;

    /**
     * TextView from ViewIds2.family_approve_text, separate from approveLayout.
     */
    @NonNull
    public final TextView approveText;

    /**
     * TextView from ViewIds2.family_level_value_text. It is not the same lookup as levelText.
     */
    @NonNull
    public final TextView levelValueText;

    /**
     * TextView from ViewIds2.family_rank_value_text. It is not the same lookup as rankText.
     */
    @NonNull
    public final TextView rankValueText;

    /**
     * The last view of the nested ViewIds2 chain. Once it is found, the remaining lookups use
     * com.cydanix.R.id.
     */
    @NonNull
    public final TextView familyIdText;

  /**
   * The first view resolved through com.cydanix.R.id.emblemImage. From here each miss throws at
   * once instead of falling to the end of the chain.
   */
  @NonNull
  public final ImageView emblemImage;

  /**
   * Held as a FrameLayout, so the view under com.cydanix.R.id.roomAvatar must be a FrameLayout or
   * a subclass.
   */
  @NonNull
  public final FrameLayout roomAvatar;

  /**
   * ImageView from com.cydanix.R.id.roundAvatarImage, resolved right after roomAvatar.
   */
  @NonNull
  public final ImageView roundAvatarImage;

  /**
   * LinearLayout from com.cydanix.R.id.llRoomName.
   */
  @NonNull
  public final LinearLayout llRoomName;

  /**
   * TextView from com.cydanix.R.id.memberCountText, independent of the memberLayout row.
   */
  @NonNull
  public final TextView memberCountText;

  /**
   * LinearLayout from com.cydanix.R.id.llAdminSetting, resolved just before the three numbered
   * image views.
   */
  @NonNull
  public final LinearLayout llAdminSetting;

  /**
   * The first of ivAdminAvatar1 to ivAdminAvatar3, each resolved by its own id in that order. A
   * miss reports the first absent one.
   */
  @NonNull
  public final ImageView ivAdminAvatar1;

  /**
   * The second numbered ImageView, looked up only after ivAdminAvatar1 was found.
   */
  @NonNull
  public final ImageView ivAdminAvatar2;

  /**
   * The third numbered ImageView, looked up only after ivAdminAvatar2 was found.
   */
  @NonNull
  public final ImageView ivAdminAvatar3;

  /**
   * LinearLayout from com.cydanix.R.id.llBlacklist.
   */
  @NonNull
  public final LinearLayout llBlacklist;

  /**
   * LinearLayout from com.cydanix.R.id.llRoomType.
   */
  @NonNull
  public final LinearLayout llRoomType;

  /**
   * TextView from com.cydanix.R.id.rankText, distinct from rankValueText.
   */
  @NonNull
  public final TextView rankText;

  /**
   * LinearLayout from com.cydanix.R.id.llVisitorRecords.
   */
  @NonNull
  public final LinearLayout llVisitorRecords;

  /**
   * LinearLayout from com.cydanix.R.id.llRoomBackground. It is a different view from
   * backgroundImage.
   */
  @NonNull
  public final LinearLayout llRoomBackground;

  /**
   * LinearLayout from com.cydanix.R.id.llRoomAnnouncement.
   */
  @NonNull
  public final LinearLayout llRoomAnnouncement;

  /**
   * TextView from com.cydanix.R.id.levelText, distinct from levelValueText.
   */
  @NonNull
  public final TextView levelText;

  /**
   * LinearLayout from com.cydanix.R.id.llGiftCounting.
   */
  @NonNull
  public final LinearLayout llGiftCounting;

  /**
   * SwitchButton from com.cydanix.R.id.soundSwitch. It is the first switch taken from the second
   * id source.
   */
  @NonNull
  public final SwitchButton soundSwitch;

  /**
   * LinearLayout from com.cydanix.R.id.llClosePublicChat.
   */
  @NonNull
  public final LinearLayout llClosePublicChat;

  /**
   * SwitchButton from com.cydanix.R.id.pushSwitch. It must be a SwitchButton or the cast of the
   * lookup result fails.
   */
  @NonNull
  public final SwitchButton pushSwitch;

  /**
   * LinearLayout from com.cydanix.R.id.llAreaRoomPermission.
   */
  @NonNull
  public final LinearLayout llAreaRoomPermission;

  /**
   * LinearLayout from com.cydanix.R.id.llRoomHide.
   */
  @NonNull
  public final LinearLayout llRoomHide;

  /**
   * SwitchButton from com.cydanix.R.id.vibrateSwitch, the last switch bound.
   */
  @NonNull
  public final SwitchButton vibrateSwitch;

  /**
   * LinearLayout from com.cydanix.R.id.llWealthLevelLimit.
   */
  @NonNull
  public final LinearLayout llWealthLevelLimit;

  /**
   * The last view bind resolves. Only after it is found is the binding constructed.
   */
  @NonNull
  public final TextView statusText;

    public PublicLiveDialogFamilySettingBinding(@NonNull LinearLayout rootView,
                                                @NonNull ImageView backgroundImage,
                                                @NonNull ImageView avatarImage,
                                                @NonNull ImageView noticeIconImage,
                                                @NonNull RoundCornerImageView levelIconImage,
                                                @NonNull ImageView emptyLevelIconImage,
                                                @NonNull LinearLayout headerLayout,
                                                @NonNull FrameLayout contentLayout,
                                                @NonNull LinearLayout nameLayout,
                                                @NonNull LinearLayout noticeLayout,
                                                @NonNull LinearLayout dissolveLayout,
                                                @NonNull LinearLayout inviteLayout,
                                                @NonNull LinearLayout approveLayout,
                                                @NonNull LinearLayout memberLayout,
                                                @NonNull LinearLayout rankLayout,
                                                @NonNull LinearLayout levelLayout,
                                                @NonNull LinearLayout dissolveItemLayout,
                                                @NonNull LinearLayout transferLayout,
                                                @NonNull LinearLayout callLayout,
                                                @NonNull LinearLayout shareLayout,
                                                @NonNull LinearLayout reportLayout,
                                                @NonNull LinearLayout logLayout,
                                                @NonNull LinearLayout helpLayout,
                                                @NonNull ScrollView scrollView,
                                                @NonNull SwitchButton notificationSwitch,
                                                @NonNull SwitchButton autoJoinSwitch,
                                                @NonNull SwitchButton voiceRoomSwitch,
                                                @NonNull TextView familyNameText,
                                                @NonNull TextView noticeValueText,
                                                @NonNull TextView exitText,
                                                @NonNull TextView approveText,
                                                @NonNull TextView levelValueText,
                                                @NonNull TextView rankValueText,
                                                @NonNull TextView familyIdText, @NonNull ImageView emblemImage, @NonNull FrameLayout roomAvatar, @NonNull ImageView roundAvatarImage, @NonNull LinearLayout llRoomName, @NonNull TextView memberCountText, @NonNull LinearLayout llAdminSetting, @NonNull ImageView ivAdminAvatar1, @NonNull ImageView ivAdminAvatar2, @NonNull ImageView ivAdminAvatar3, @NonNull LinearLayout llBlacklist, @NonNull LinearLayout llRoomType, @NonNull TextView rankText, @NonNull LinearLayout llVisitorRecords, @NonNull LinearLayout llRoomBackground, @NonNull LinearLayout llRoomAnnouncement, @NonNull TextView levelText, @NonNull LinearLayout llGiftCounting, @NonNull SwitchButton soundSwitch, @NonNull LinearLayout llClosePublicChat, @NonNull SwitchButton pushSwitch, @NonNull LinearLayout llAreaRoomPermission, @NonNull LinearLayout llRoomHide, @NonNull SwitchButton vibrateSwitch, @NonNull LinearLayout llWealthLevelLimit, @NonNull TextView statusText) {
        // The assignments only copy references. No view is configured, so the fields reflect
        // whatever state the inflated layout had.
        this.rootView = rootView;
        this.backgroundImage = backgroundImage;
        this.avatarImage = avatarImage;
        this.noticeIconImage = noticeIconImage;
        this.levelIconImage = levelIconImage;
        this.emptyLevelIconImage = emptyLevelIconImage;
        this.headerLayout = headerLayout;
        this.contentLayout = contentLayout;
        this.nameLayout = nameLayout;
        this.noticeLayout = noticeLayout;
        this.dissolveLayout = dissolveLayout;
        this.inviteLayout = inviteLayout;
        this.approveLayout = approveLayout;
        this.memberLayout = memberLayout;
        this.rankLayout = rankLayout;
        this.levelLayout = levelLayout;
        this.dissolveItemLayout = dissolveItemLayout;
        this.transferLayout = transferLayout;
        this.callLayout = callLayout;
        this.shareLayout = shareLayout;
        this.reportLayout = reportLayout;
        this.logLayout = logLayout;
        this.helpLayout = helpLayout;
        this.scrollView = scrollView;
        this.notificationSwitch = notificationSwitch;
        this.autoJoinSwitch = autoJoinSwitch;
        this.voiceRoomSwitch = voiceRoomSwitch;
        this.familyNameText = familyNameText;
        this.noticeValueText = noticeValueText;
        this.exitText = exitText;
        this.approveText = approveText;
        this.levelValueText = levelValueText;
        this.rankValueText = rankValueText;
        this.familyIdText = familyIdText;
    // From here the fields hold the views bind resolved through com.cydanix.R.id.
    this.emblemImage = emblemImage;
    this.roomAvatar = roomAvatar;
    this.roundAvatarImage = roundAvatarImage;
    this.llRoomName = llRoomName;
    this.memberCountText = memberCountText;
    this.llAdminSetting = llAdminSetting;
    this.ivAdminAvatar1 = ivAdminAvatar1;
    this.ivAdminAvatar2 = ivAdminAvatar2;
    this.ivAdminAvatar3 = ivAdminAvatar3;
    this.llBlacklist = llBlacklist;
    this.llRoomType = llRoomType;
    this.rankText = rankText;
    this.llVisitorRecords = llVisitorRecords;
    this.llRoomBackground = llRoomBackground;
    this.llRoomAnnouncement = llRoomAnnouncement;
    this.levelText = levelText;
    this.llGiftCounting = llGiftCounting;
    this.soundSwitch = soundSwitch;
    this.llClosePublicChat = llClosePublicChat;
    this.pushSwitch = pushSwitch;
    this.llAreaRoomPermission = llAreaRoomPermission;
    this.llRoomHide = llRoomHide;
    this.vibrateSwitch = vibrateSwitch;
    this.llWealthLevelLimit = llWealthLevelLimit;
    this.statusText = statusText;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PublicLiveDialogFamilySettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated detached, so parent can supply layout params without the inflater adding the
        // view.
        View root = inflater.inflate(LiveResourceIds.public_live_dialog_family_setting, parent, false);
        // parent must be non-null when attachToParent is true. With false, a null parent is
        // allowed.
        if (attachToParent) {
            parent.addView(root);
        }
        // If bind throws here, a tree added to parent in the previous step stays attached and no
        // binding is returned.
        return bind(root);
    }

    @NonNull
    public static PublicLiveDialogFamilySettingBinding bind(@NonNull View rootView) {
        // id always holds the id of the lookup in progress. The trailing throw reads it, so the
        // message names the first view missing from this nested chain.
        int id = ViewIds2.family_background_image;
        // findChildViewById yields null when no view with this id is found under the root. Its
        // result is cast to the declared local type, so a wrong class throws ClassCastException
        // instead.
        ImageView backgroundImage = ViewBindings.findChildViewById(rootView, id);
        if (backgroundImage != null) {
            id = ViewIds2.family_avatar_image;
            ImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
            if (avatarImage != null) {
                id = ViewIds2.family_notice_icon_image;
                ImageView noticeIconImage = ViewBindings.findChildViewById(rootView, id);
                if (noticeIconImage != null) {
                    id = ViewIds2.family_level_icon_image;
                    // The declared RoundCornerImageView type makes the cast stricter here than for
                    // the plain ImageView lookups around it.
                    RoundCornerImageView levelIconImage = ViewBindings.findChildViewById(rootView, id);
                    if (levelIconImage != null) {
                        id = ViewIds2.family_empty_level_icon_image;
                        ImageView emptyLevelIconImage = ViewBindings.findChildViewById(rootView, id);
                        if (emptyLevelIconImage != null) {
                            // The root is cast, not searched: headerLayout is the root itself. If
                            // the root is not a LinearLayout, this throws ClassCastException, and
                            // only after the five image lookups above have succeeded.
                            LinearLayout headerLayout = (LinearLayout) rootView;
                            // The cast does not touch id, so the next reported name is
                            // family_content_layout if that view is absent.
                            id = ViewIds2.family_content_layout;
                            FrameLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
                            if (contentLayout != null) {
                                id = ViewIds2.family_name_layout;
                                LinearLayout nameLayout = ViewBindings.findChildViewById(rootView, id);
                                if (nameLayout != null) {
                                    id = ViewIds2.family_notice_layout;
                                    LinearLayout noticeLayout = ViewBindings.findChildViewById(rootView, id);
                                    if (noticeLayout != null) {
                                        id = ViewIds2.family_dissolve_layout;
                                        LinearLayout dissolveLayout = ViewBindings.findChildViewById(rootView, id);
                                        if (dissolveLayout != null) {
                                            id = ViewIds2.family_invite_layout;
                                            LinearLayout inviteLayout = ViewBindings.findChildViewById(rootView, id);
                                            if (inviteLayout != null) {
                                                id = ViewIds2.family_approve_layout;
                                                LinearLayout approveLayout = ViewBindings.findChildViewById(rootView, id);
                                                if (approveLayout != null) {
                                                    // Trace: if family_member_layout is absent, id holds
                                                    // it when memberLayout is null. Control then skips
                                                    // every enclosing block, reaches the final throw,
                                                    // and that resource name is reported.
                                                    id = ViewIds2.family_member_layout;
                                                    LinearLayout memberLayout = ViewBindings.findChildViewById(rootView, id);
                                                    if (memberLayout != null) {
                                                        id = ViewIds2.family_rank_layout;
                                                        LinearLayout rankLayout = ViewBindings.findChildViewById(rootView, id);
                                                        if (rankLayout != null) {
                                                            id = ViewIds2.family_level_layout;
                                                            LinearLayout levelLayout = ViewBindings.findChildViewById(rootView, id);
                                                            if (levelLayout != null) {
                                                                id = ViewIds2.family_dissolve_item_layout;
                                                                LinearLayout dissolveItemLayout = ViewBindings.findChildViewById(rootView, id);
                                                                if (dissolveItemLayout != null) {
                                                                    id = ViewIds2.family_transfer_layout;
                                                                    LinearLayout transferLayout = ViewBindings.findChildViewById(rootView, id);
                                                                    if (transferLayout != null) {
                                                                        id = ViewIds2.family_call_layout;
                                                                        LinearLayout callLayout = ViewBindings.findChildViewById(rootView, id);
                                                                        if (callLayout != null) {
                                                                            id = ViewIds2.family_share_layout;
                                                                            LinearLayout shareLayout = ViewBindings.findChildViewById(rootView, id);
                                                                            if (shareLayout != null) {
                                                                                id = ViewIds2.family_report_layout;
                                                                                LinearLayout reportLayout = ViewBindings.findChildViewById(rootView, id);
                                                                                if (reportLayout != null) {
                                                                                    id = ViewIds2.family_log_layout;
                                                                                    LinearLayout logLayout = ViewBindings.findChildViewById(rootView, id);
                                                                                    if (logLayout != null) {
                                                                                        id = ViewIds2.family_help_layout;
                                                                                        LinearLayout helpLayout = ViewBindings.findChildViewById(rootView, id);
                                                                                        if (helpLayout != null) {
                                                                                            // The ScrollView check sits deep in the chain. A
                                                                                            // missing scroll view is reported only when every
                                                                                            // earlier view exists, because earlier misses end
                                                                                            // the chain first.
                                                                                            id = ViewIds2.family_scroll_view;
                                                                                            ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
                                                                                            if (scrollView != null) {
                                                                                                id = ViewIds2.family_notification_switch;
                                                                                                SwitchButton notificationSwitch = ViewBindings.findChildViewById(rootView, id);
                                                                                                if (notificationSwitch != null) {
                                                                                                    id = ViewIds2.family_auto_join_switch;
                                                                                                    SwitchButton autoJoinSwitch = ViewBindings.findChildViewById(rootView, id);
                                                                                                    if (autoJoinSwitch != null) {
                                                                                                        id = ViewIds2.family_voice_room_switch;
                                                                                                        SwitchButton voiceRoomSwitch = ViewBindings.findChildViewById(rootView, id);
                                                                                                        if (voiceRoomSwitch != null) {
                                                                                                            // The text lookups start only after all three
                                                                                                            // switches were found, keeping the order in which
                                                                                                            // misses are reported fixed.
                                                                                                            id = ViewIds2.family_name_text;
                                                                                                            TextView familyNameText = ViewBindings.findChildViewById(rootView, id);
                                                                                                            if (familyNameText != null) {
                                                                                                                id = ViewIds2.family_notice_value_text;
                                                                                                                TextView noticeValueText = ViewBindings.findChildViewById(rootView, id);
                                                                                                                if (noticeValueText != null) {
                                                                                                                    id = ViewIds2.family_exit_text;
                                                                                                                    TextView exitText = ViewBindings.findChildViewById(rootView, id);
                                                                                                                    if (exitText != null) {
                                                                                                                        id = ViewIds2.family_approve_text;
                                                                                                                        TextView approveText = ViewBindings.findChildViewById(rootView, id);
                                                                                                                        if (approveText != null) {
                                                                                                                            id = ViewIds2.family_level_value_text;
                                                                                                                            TextView levelValueText = ViewBindings.findChildViewById(rootView, id);
                                                                                                                            if (levelValueText != null) {
                                                                                                                                id = ViewIds2.family_rank_value_text;
                                                                                                                                TextView rankValueText = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                if (rankValueText != null) {
                                                                                                                                    // familyIdText is the innermost nested lookup. Its
                                                                                                                                    // success is the only path into the inline-checked
                                                                                                                                    // lookups below.
                                                                                                                                    id = ViewIds2.family_id_text;
                                                                                                                                    TextView familyIdText = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                    if (familyIdText != null) {
                                                                                                                                        // From here the ids come from com.cydanix.R.id. Each
                                                                                                                                        // miss throws inline, with a message of the same
                                                                                                                                        // form as the final throw.
                                                                                                                                        id = com.cydanix.R.id.emblemImage;
                                                                                                                                        ImageView emblemImage = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                        if (emblemImage == null) {
                                                                                                                                          // getResourceName turns the numeric id into its
                                                                                                                                          // resource name for the message. It resolves against
                                                                                                                                          // the root's Resources, as the final throw does.
                                                                                                                                          throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
                                                                                                                                        }

                                                                                                                                        id = com.cydanix.R.id.roomAvatar;
                                                                                                                                        FrameLayout roomAvatar = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                        if (roomAvatar == null) {
                                                                                                                                          throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
                                                                                                                                        }

                                                                                                                                        // roundAvatarImage is looked up only after
                                                                                                                                        // roomAvatar passed its check, so a layout missing
                                                                                                                                        // both reports roomAvatar.
                                                                                                                                        id = com.cydanix.R.id.roundAvatarImage;
                                                                                                                                        ImageView roundAvatarImage = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                        if (roundAvatarImage == null) {
                                                                                                                                          throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
                                                                                                                                        }

                                                                                                                                        id = com.cydanix.R.id.llRoomName;
                                                                                                                                        LinearLayout llRoomName = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                        if (llRoomName == null) {
                                                                                                                                          throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
                                                                                                                                        }

                                                                                                                                        id = com.cydanix.R.id.memberCountText;
                                                                                                                                        TextView memberCountText = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                        if (memberCountText == null) {
                                                                                                                                          throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
                                                                                                                                        }

                                                                                                                                        id = com.cydanix.R.id.llAdminSetting;
                                                                                                                                        LinearLayout llAdminSetting = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                        if (llAdminSetting == null) {
                                                                                                                                          throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
                                                                                                                                        }

                                                                                                                                        // The three numbered image views are checked in
                                                                                                                                        // order 1, 2, 3. If only ivAdminAvatar2 is missing,
                                                                                                                                        // its id is the one reported.
                                                                                                                                        id = com.cydanix.R.id.ivAdminAvatar1;
                                                                                                                                        ImageView ivAdminAvatar1 = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                        if (ivAdminAvatar1 == null) {
                                                                                                                                          throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
                                                                                                                                        }

                                                                                                                                        id = com.cydanix.R.id.ivAdminAvatar2;
                                                                                                                                        ImageView ivAdminAvatar2 = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                        if (ivAdminAvatar2 == null) {
                                                                                                                                          throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
                                                                                                                                        }

                                                                                                                                        id = com.cydanix.R.id.ivAdminAvatar3;
                                                                                                                                        ImageView ivAdminAvatar3 = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                        if (ivAdminAvatar3 == null) {
                                                                                                                                          throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
                                                                                                                                        }

                                                                                                                                        id = com.cydanix.R.id.llBlacklist;
                                                                                                                                        LinearLayout llBlacklist = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                        if (llBlacklist == null) {
                                                                                                                                          throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
                                                                                                                                        }

                                                                                                                                        id = com.cydanix.R.id.llRoomType;
                                                                                                                                        LinearLayout llRoomType = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                        if (llRoomType == null) {
                                                                                                                                          throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
                                                                                                                                        }

                                                                                                                                        // rankText is a separate lookup from rankValueText
                                                                                                                                        // above. Both must exist for bind to succeed.
                                                                                                                                        id = com.cydanix.R.id.rankText;
                                                                                                                                        TextView rankText = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                        if (rankText == null) {
                                                                                                                                          throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
                                                                                                                                        }

                                                                                                                                        id = com.cydanix.R.id.llVisitorRecords;
                                                                                                                                        LinearLayout llVisitorRecords = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                        if (llVisitorRecords == null) {
                                                                                                                                          throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
                                                                                                                                        }

                                                                                                                                        id = com.cydanix.R.id.llRoomBackground;
                                                                                                                                        LinearLayout llRoomBackground = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                        if (llRoomBackground == null) {
                                                                                                                                          throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
                                                                                                                                        }

                                                                                                                                        id = com.cydanix.R.id.llRoomAnnouncement;
                                                                                                                                        LinearLayout llRoomAnnouncement = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                        if (llRoomAnnouncement == null) {
                                                                                                                                          throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
                                                                                                                                        }

                                                                                                                                        // levelText and levelValueText are separate lookups,
                                                                                                                                        // and each is required.
                                                                                                                                        id = com.cydanix.R.id.levelText;
                                                                                                                                        TextView levelText = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                        if (levelText == null) {
                                                                                                                                          throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
                                                                                                                                        }

                                                                                                                                        id = com.cydanix.R.id.llGiftCounting;
                                                                                                                                        LinearLayout llGiftCounting = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                        if (llGiftCounting == null) {
                                                                                                                                          throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
                                                                                                                                        }

                                                                                                                                        // The switch lookups here cast to SwitchButton like
                                                                                                                                        // those in the nested chain. A view of another class
                                                                                                                                        // under this id throws ClassCastException, not the
                                                                                                                                        // missing-view error.
                                                                                                                                        id = com.cydanix.R.id.soundSwitch;
                                                                                                                                        SwitchButton soundSwitch = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                        if (soundSwitch == null) {
                                                                                                                                          throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
                                                                                                                                        }

                                                                                                                                        id = com.cydanix.R.id.llClosePublicChat;
                                                                                                                                        LinearLayout llClosePublicChat = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                        if (llClosePublicChat == null) {
                                                                                                                                          throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
                                                                                                                                        }

                                                                                                                                        id = com.cydanix.R.id.pushSwitch;
                                                                                                                                        SwitchButton pushSwitch = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                        if (pushSwitch == null) {
                                                                                                                                          throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
                                                                                                                                        }

                                                                                                                                        id = com.cydanix.R.id.llAreaRoomPermission;
                                                                                                                                        LinearLayout llAreaRoomPermission = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                        if (llAreaRoomPermission == null) {
                                                                                                                                          throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
                                                                                                                                        }

                                                                                                                                        id = com.cydanix.R.id.llRoomHide;
                                                                                                                                        LinearLayout llRoomHide = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                        if (llRoomHide == null) {
                                                                                                                                          throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
                                                                                                                                        }

                                                                                                                                        id = com.cydanix.R.id.vibrateSwitch;
                                                                                                                                        SwitchButton vibrateSwitch = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                        if (vibrateSwitch == null) {
                                                                                                                                          throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
                                                                                                                                        }

                                                                                                                                        id = com.cydanix.R.id.llWealthLevelLimit;
                                                                                                                                        LinearLayout llWealthLevelLimit = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                        if (llWealthLevelLimit == null) {
                                                                                                                                          throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
                                                                                                                                        }

                                                                                                                                        // statusText is the last inline check. Passing it
                                                                                                                                        // means every field has a non-null view.
                                                                                                                                        id = com.cydanix.R.id.statusText;
                                                                                                                                        TextView statusText = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                        if (statusText == null) {
                                                                                                                                          throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
                                                                                                                                        }

                                                                                                                                        // headerLayout is passed twice, as rootView and as
                                                                                                                                        // headerLayout, so both fields refer to the same
                                                                                                                                        // root. The arguments must stay in constructor
                                                                                                                                        // parameter order.
                                                                                                                                        return new PublicLiveDialogFamilySettingBinding(headerLayout, backgroundImage, avatarImage, noticeIconImage, levelIconImage, emptyLevelIconImage, headerLayout, contentLayout, nameLayout, noticeLayout, dissolveLayout, inviteLayout, approveLayout, memberLayout, rankLayout, levelLayout, dissolveItemLayout, transferLayout, callLayout, shareLayout, reportLayout, logLayout, helpLayout, scrollView, notificationSwitch, autoJoinSwitch, voiceRoomSwitch, familyNameText, noticeValueText, exitText, approveText, levelValueText, rankValueText, familyIdText, emblemImage, roomAvatar, roundAvatarImage, llRoomName, memberCountText, llAdminSetting, ivAdminAvatar1, ivAdminAvatar2, ivAdminAvatar3, llBlacklist, llRoomType, rankText, llVisitorRecords, llRoomBackground, llRoomAnnouncement, levelText, llGiftCounting, soundSwitch, llClosePublicChat, pushSwitch, llAreaRoomPermission, llRoomHide, vibrateSwitch, llWealthLevelLimit, statusText);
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
        // Reached only when one of the nested ViewIds2 lookups returned null. Misses among the
        // later lookups throw inline before getting here.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
