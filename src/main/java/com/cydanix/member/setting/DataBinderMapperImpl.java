/*
 * Resolves data-binding classes for five fragment layouts and lists the other mappers this one
 * depends on. A caller first turns a root view's tag string into a layout id with getLayoutId. It
 * then passes that id to getDataBinder, which maps it through layoutIds to a case number from 1 to
 * 5 and builds the matching binding only if the view's tag agrees. Unknown ids yield 0 or null, so
 * a caller can try the mappers from collectDependencies in turn. The static tables layoutIds,
 * LayoutIdMap and BrNameMap are filled once when the class loads and are read by every call.
 */
package com.cydanix.member.setting;

import ids.LogManager2;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.cydanix.member.setting.databinding.FragmentBlackListBindingImpl;
import com.cydanix.member.setting.databinding.FragmentMemberSettingBindingImpl;
import com.cydanix.member.setting.databinding.FragmentMemberSettingLanguageBindingImpl;
import com.cydanix.member.setting.databinding.FragmentMemberSettingNotificationBindingImpl;
import com.cydanix.member.setting.databinding.FragmentMemberSettingPrivacyBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Maps each layout resource id to the case number used in getDataBinder's switch. Case numbers
     * start at 1 because SparseIntArray.get returns 0 for a key that is not present.
     */
    public static final SparseIntArray layoutIds = new SparseIntArray(5);
    static {
        layoutIds.put(LogManager2.fragmentBlackList, 1);
        layoutIds.put(LogManager2.fragmentMemberSetting, 2);
        layoutIds.put(LogManager2.fragmentMemberSettingLanguage, 3);
        layoutIds.put(LogManager2.fragmentMemberSettingNotification, 4);
        layoutIds.put(LogManager2.fragmentMemberSettingPrivacy, 5);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view,
        int localizedLayoutId) {
        // A layout id not in the table comes back as 0, so the check below skips straight to
        // returning null for layouts owned by other mappers.
        int localizedLayoutId1 = layoutIds.get(localizedLayoutId);
        if(localizedLayoutId1 > 0) {
            final Object tag = view.getTag();
            // A layout listed in this table must carry its tag on the root view. A missing tag
            // throws a RuntimeException instead of returning null, so the caller does not fall
            // through to another mapper.
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            switch(localizedLayoutId1) {
                case  1: {
                    // The tag must match exactly, including the _0 suffix. For example, a view
                    // tagged layout/fragment_member_setting_0 but passed with the
                    // fragmentBlackList id reaches case 1, fails this comparison and throws
                    // IllegalArgumentException with the received tag.
                    if("layout/fragment_black_list_0".equals(tag)) {
                        return new FragmentBlackListBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_black_list is invalid. Received: " + tag);
                }
                case  2: {
                    if("layout/fragment_member_setting_0".equals(tag)) {
                        return new FragmentMemberSettingBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_member_setting is invalid. Received: " + tag);
                }
                case  3: {
                    if("layout/fragment_member_setting_language_0".equals(tag)) {
                        return new FragmentMemberSettingLanguageBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_member_setting_language is invalid. Received: " + tag);
                }
                case  4: {
                    if("layout/fragment_member_setting_notification_0".equals(tag)) {
                        return new FragmentMemberSettingNotificationBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_member_setting_notification is invalid. Received: " + tag);
                }
                case  5: {
                    if("layout/fragment_member_setting_privacy_0".equals(tag)) {
                        return new FragmentMemberSettingPrivacyBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_member_setting_privacy is invalid. Received: " + tag);
                }
            }
        }
        // Reached for any layout id that is not in layoutIds.
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
        int localizedLayoutId) {
        // A null or empty array yields null before any table lookup.
        if(views == null || views.length == 0) {
            return null;
        }
        // Only the first view's tag is checked, and only for layouts in layoutIds. No case here
        // builds a binding, so the method returns null whenever it does not throw.
        int localizedLayoutId1 = layoutIds.get(localizedLayoutId);
        if(localizedLayoutId1 > 0) {
            final Object tag = views[0].getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        // A null tag maps to 0, the same value returned for an unknown tag, which callers treat as
        // no layout.
        if (tag == null) {
            return 0;
        }
        // For example, "layout/fragment_member_setting_privacy_0" yields
        // LogManager2.fragmentMemberSettingPrivacy, which getDataBinder then maps to case 5.
        Integer tmpVal = LayoutIdMap.tagToLayoutId.get(tag);
        return tmpVal == null ? 0 : tmpVal;
    }

    @Override
    public String convertBrIdToString(int localId) {
        // Only id 0 is present, mapping to "_all"; SparseArray.get returns null for any other id.
        String tmpVal = BrNameMap.brNames.get(localId);
        return tmpVal;
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // The capacity of 25 matches the 25 mappers added below, and each call builds new
        // instances.
        List<DataBinderMapper> result = new ArrayList<DataBinderMapper>(25);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new com.core.update.DataBinderMapperImpl());
        result.add(new com.cydanix.feature.common.bean.DataBinderMapperImpl());
        result.add(new com.cydanix.feature.member.delete.DataBinderMapperImpl());
        result.add(new com.cydanix.member.common.DataBinderMapperImpl());
        result.add(new com.cydanix.utils.DataBinderMapperImpl());
        result.add(new com.alrivio.apm.core.DataBinderMapperImpl());
        result.add(new com.alrivio.base.common.DataBinderMapperImpl());
        result.add(new com.alrivio.base.log.DataBinderMapperImpl());
        result.add(new com.alrivio.base.media.imageloader.DataBinderMapperImpl());
        result.add(new com.alrivio.base.network.DataBinderMapperImpl());
        result.add(new com.alrivio.base.storage.DataBinderMapperImpl());
        result.add(new com.alrivio.core.common.DataBinderMapperImpl());
        result.add(new com.alrivio.core.common.bean.DataBinderMapperImpl());
        result.add(new com.alrivio.core.common.data.DataBinderMapperImpl());
        result.add(new com.alrivio.core.member.DataBinderMapperImpl());
        result.add(new com.alrivio.core.navigation.DataBinderMapperImpl());
        result.add(new com.alrivio.core.share.DataBinderMapperImpl());
        result.add(new com.alrivio.core.uikit.DataBinderMapperImpl());
        result.add(new com.alrivio.feature.config.config_api.DataBinderMapperImpl());
        result.add(new com.alrivio.language.update.DataBinderMapperImpl());
        result.add(new com.alrivio.mvvm.DataBinderMapperImpl());
        result.add(new com.alrivio.sdk.analysis.DataBinderMapperImpl());
        result.add(new com.velneto.language_api.DataBinderMapperImpl());
        result.add(new com.velneto.ui.res.DataBinderMapperImpl());
        return result;
    }

    /**
     * Holds the names returned by convertBrIdToString, keyed by binding-variable id.
     */
    public static class BrNameMap {
        public static final SparseArray<String> brNames = new SparseArray<String>(1);
        static {
            brNames.put(0, "_all");
        }
    }

    /**
     * Each key is exactly the tag string that one case in getDataBinder expects. Keeping this
     * table and the switch in step lets a tag resolved here pass the check in the matching case.
     */
    public static class LayoutIdMap {
        public static final HashMap<String, Integer> tagToLayoutId = new HashMap<String, Integer>(5);

        static {
            tagToLayoutId.put("layout/fragment_black_list_0",LogManager2.fragmentBlackList);
            tagToLayoutId.put("layout/fragment_member_setting_0",LogManager2.fragmentMemberSetting);
            tagToLayoutId.put("layout/fragment_member_setting_language_0",LogManager2.fragmentMemberSettingLanguage);
            tagToLayoutId.put("layout/fragment_member_setting_notification_0",LogManager2.fragmentMemberSettingNotification);
            tagToLayoutId.put("layout/fragment_member_setting_privacy_0",LogManager2.fragmentMemberSettingPrivacy);
        }
    }
}
