/*
 * Holds one moment record read from JSON. Gson fills the fields by name, except moment_id, which
 * takes the "id" key. A few helpers derive display values from the record: a creation-time string
 * from created_at_unix, a type label chosen by whether moment_video is set, and a check of whether
 * a given user id is the author.
 */
package com.alrivio.feature.moment.common.bean;

import app.util5.DateTimeUtils;

import com.cydanix.feature.common.bean.bean.LocationBean;
import com.alrivio.core.common.bean.JsonBean;
import com.alrivio.feature.config.bean.MomentLikeEmojiBean;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import com.google.gson.annotations.SerializedName;

public class Moment extends JsonBean {

    private static final long serialVersionUID = 1L;

    /**
     * Each constant carries the exact status string returned by getValue, such as "checking".
     */
    public enum MomentStatus {
        CHECKING("checking"),// 待审核的动态
        AVALIABLE("avaliable"),// 可用的动态
        HIDE("hide"),// 被隐藏的动态
        ;

        private String status;

        private MomentStatus(String status) {
            this.status = status;
        }

        public String getValue() {
            return status;
        }

    }

    /**
     * Gson reads the JSON key "id" into this field instead of a key named moment_id.
     */
    @SerializedName("id")
    public String moment_id;// id
    public String type;
    public String created_at;
    /**
     * In seconds: formatTimeDesc multiplies by 1000 to get milliseconds.
     */
    public Long created_at_unix;//发布时间戳
    public String default_image;//默认图片
    public String member_id_replied;//回复成员id
    public String category;//动态分类
    public String content;//动态内容
    public int content_category;//内容类型
    public MomentTheme subject;
    /**
     * Starts as an empty list rather than null.
     */
    public ArrayList<MomentImage> moment_images = new ArrayList<>();//动态图片
    public VideoAuth moment_video;//动态视频
    public int comment_count;// 评论数
    public int like_count;// 点赞数
    public boolean is_like;// 是否已赞
    public String time_desc;// 时间格式化
    public String recomId;//推荐id
    public String exptRecomId;//实验推荐id
    public boolean isFirstMoment;//是否是第一条动态
    public String divideDateStr;//分隔线文案
    public boolean isTopMoment;//是否是头部动态
    public MomentMember member; // 动态原发人信息
    public boolean isExpand;//内容是否展开
    public boolean is_friend = false; //是否是好友
    public boolean needPlayLikeSVGA = false;//是否播放点赞动画
    public Long front_rear_unix_at; //用作排序的时间戳
    public boolean is_last_with_no_more = false;//是否是空布局最后一项
    public int fromPageMomentWidth = 0;//上一级页面的moment的宽
    public int fromPageMomentHeight = 0;//上一级页面的moment的高
    public boolean same_city;

    public boolean should_cover_up;//是否需要进行模糊处理
    public LocationBean ip_location;//最新定位
    public String new_location_label;//最新位置
    public String status;
    public String share_url;
    public List<MomentMember> members;//成员列表
    public String cupid_id;
    public MomentState state_category;//状态
    public RecommendEntity moment_tag;
    public RecommendEntity recommend;
    public RecommendEntity share_moment_tag;
    public MomentComment comment;//评论
    public Long last_hug_like_unix;//拥抱点赞时间
    public int read_count;//阅读数
    public String emoji_url;//自定义点赞url
    public MomentLikeEmojiBean emojiData;//自定义点赞
    public String sensorType;//埋点 - 自定义点赞类型


    /**
     * Returns "" when created_at_unix is null. Otherwise it builds a Date from seconds times 1000,
     * computed in long arithmetic because the Long unboxes, so large values do not overflow int.
     * For a moment posted today the result is only the time, for example "09:30". For any other
     * day the date is prepended in yyyy-MM-dd form.
     */
    public String formatTimeDesc() {
        if (null == created_at_unix) {
            return "";
        }
        Date createdAtDate = new Date(1000 * created_at_unix);
        if (DateTimeUtils.isToday(createdAtDate)) {
            return DateTimeUtils.formatDate(createdAtDate, "HH:mm");
        } else {
            // Builds a second Date from the same value, equal to createdAtDate.
            return DateTimeUtils.formatDate(new Date(1000 * created_at_unix),
                    "yyyy-MM-dd HH:mm");
        }
    }

    /**
     * Chooses the label only by whether moment_video is null: null gives the image-and-text label,
     * and any video object gives the short-video label.
     */
    public String getMomentType() {
        if (moment_video == null) {
            return "图文";
        }
        return "短视频";
    }

    public boolean isCurrMemberMoment(String uid) {
        // Returns false when member or its id is null, and also when uid is null, since
        // equals(null) is false.
        if (this.member != null && this.member.id != null && this.member.id.equals(uid)) {
            return true;
        }
        return false;
    }


}
