/*
 * Holds resource ids for the shared login dialogs and views, grouped into id and layout the way R
 * groups them. Each field copies the R field of the same name, so tv_content and tv_title here
 * hold the same ints as LoginResources.id.tv_content and tv_title.
 */
package cn.com.alrivio.login.common;

import com.cydanix.R;

/**
 * Resource ids read by name. Each field points at the resource of the same name in R.
 */
public final class R_2 {
    public static final class id {
        public static final int bt_negative = R.id.bt_negative;
        public static final int bt_positive = R.id.bt_positive;
        public static final int bt_single = R.id.bt_single;
        public static final int btnConfirm = R.id.btnConfirm;
        public static final int closeImg = R.id.closeImg;
        public static final int et_code = R.id.et_code;
        public static final int ivChecked = R.id.ivChecked;
        public static final int ll_code = R.id.ll_code;
        public static final int rvRegions = R.id.rvRegions;
        public static final int tvRegionName = R.id.tvRegionName;
        public static final int tvSubtitle = R.id.tvSubtitle;
        public static final int tvTitle = R.id.tvTitle;
        public static final int tv_bottom_text = R.id.tv_bottom_text;
        /**
         * tv_code1 to tv_code4 and v1 to v4 are two sets of four numbered ids, told apart only by
         * the digit.
         */
        public static final int tv_code1 = R.id.tv_code1;
        public static final int tv_code2 = R.id.tv_code2;
        public static final int tv_code3 = R.id.tv_code3;
        public static final int tv_code4 = R.id.tv_code4;
        public static final int tv_content = R.id.tv_content;
        public static final int tv_title = R.id.tv_title;
        public static final int v1 = R.id.v1;
        public static final int v2 = R.id.v2;
        public static final int v3 = R.id.v3;
        public static final int v4 = R.id.v4;
    }
    public static final class layout {
        /**
         * dialog_custom_text_hint and login_daltavia_item_loading are the layouts inflated by
         * DialogCustomTextHintBinding and LoginDaltaviaItemLoadingBindingImpl.
         */
        public static final int dialog_custom_text_hint = R.layout.dialog_custom_text_hint;
        public static final int dialog_region_partition = R.layout.dialog_region_partition;
        public static final int item_region_partition = R.layout.item_region_partition;
        public static final int login_daltavia_item_loading = R.layout.login_daltavia_item_loading;
        public static final int login_view_secure_code = R.layout.login_view_secure_code;
    }

    /**
     * Private constructor: the outer class exists only to namespace id and layout.
     */
    private R_2() {
    }
}
