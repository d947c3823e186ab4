/*
 * Maps this app's layout resources to their generated binding classes. A static SparseIntArray
 * turns each layout resource id into a local number from 1 to 17. getDataBinder switches on that
 * number, then picks the binding class by the exact tag string on the root view, so activity_main
 * and fragment_main each have two possible classes. getLayoutId goes the other way, from tag to
 * layout resource id, through a lazily loaded map, and convertBrIdToString reads a one-entry
 * property table. collectDependencies returns the mappers of two libraries this module builds on.
 */
package com.valsavio.vpn;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.valsavio.vpn.databinding.ActivityBindEmailBindingImpl;
import com.valsavio.vpn.databinding.ActivityChangePasswordBindingImpl;
import com.valsavio.vpn.databinding.ActivityLoginBindingImpl;
import com.valsavio.vpn.databinding.ActivityMainBindingImpl;
import com.valsavio.vpn.databinding.ActivityMainBindingNotlongImpl;
import com.valsavio.vpn.databinding.ActivityRegisterBindingImpl;
import com.valsavio.vpn.databinding.ActivityServerNodeListBindingImpl;
import com.valsavio.vpn.databinding.ActivityTestBindingImpl;
import com.valsavio.vpn.databinding.ActivityVipBindingImpl;
import com.valsavio.vpn.databinding.ActivityWebviewBindingImpl;
import com.valsavio.vpn.databinding.AdapterVipBindingImpl;
import com.valsavio.vpn.databinding.DialogCommonBindingImpl;
import com.valsavio.vpn.databinding.DialogSubscribeBindingImpl;
import com.valsavio.vpn.databinding.FragmentHomeLeftDrawerBindingImpl;
import com.valsavio.vpn.databinding.FragmentMainBindingImpl;
import com.valsavio.vpn.databinding.FragmentMainBindingNotlongImpl;
import com.valsavio.vpn.databinding.FragmentNativeAdBindingImpl;
import com.valsavio.vpn.databinding.ToolBarBindingImpl;
import com.valsavio.vpn.databinding.ToolBarServerNodeListBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Local layout numbers run from 1 to 17 with no gaps and none is zero, because
     * SparseIntArray.get returns 0 for a missing key and getDataBinder treats anything not above 0
     * as a layout this mapper does not handle.
     */
    private static final int LAYOUT_ACTIVITYBINDEMAIL = 1;
    private static final int LAYOUT_ACTIVITYCHANGEPASSWORD = 2;
    private static final int LAYOUT_ACTIVITYLOGIN = 3;
    private static final int LAYOUT_ACTIVITYMAIN = 4;
    private static final int LAYOUT_ACTIVITYREGISTER = 5;
    private static final int LAYOUT_ACTIVITYSERVERNODELIST = 6;
    private static final int LAYOUT_ACTIVITYTEST = 7;
    private static final int LAYOUT_ACTIVITYVIP = 8;
    private static final int LAYOUT_ACTIVITYWEBVIEW = 9;
    private static final int LAYOUT_ADAPTERVIP = 10;
    private static final int LAYOUT_DIALOGCOMMON = 11;
    private static final int LAYOUT_DIALOGSUBSCRIBE = 12;
    private static final int LAYOUT_FRAGMENTHOMELEFTDRAWER = 13;
    private static final int LAYOUT_FRAGMENTMAIN = 14;
    private static final int LAYOUT_FRAGMENTNATIVEAD = 15;
    private static final int LAYOUT_TOOLBAR = 16;
    private static final int LAYOUT_TOOLBARSERVERNODELIST = 17;
    /**
     * Keyed by layout resource id, valued by the local number above; sized 17 for the 17 entries
     * filled by the static block, which runs once at class initialization, before any method can
     * read it.
     */
    private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(17);

    static {
        // Each layout appears once here even when it has several tag variants; the variant is
        // chosen later from the view tag, not from the resource id.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_bind_email, LAYOUT_ACTIVITYBINDEMAIL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_change_password, LAYOUT_ACTIVITYCHANGEPASSWORD);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_login, LAYOUT_ACTIVITYLOGIN);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_register, LAYOUT_ACTIVITYREGISTER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_server_node_list, LAYOUT_ACTIVITYSERVERNODELIST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_test, LAYOUT_ACTIVITYTEST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_vip, LAYOUT_ACTIVITYVIP);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_webview, LAYOUT_ACTIVITYWEBVIEW);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_vip, LAYOUT_ADAPTERVIP);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_common, LAYOUT_DIALOGCOMMON);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_subscribe, LAYOUT_DIALOGSUBSCRIBE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home_left_drawer, LAYOUT_FRAGMENTHOMELEFTDRAWER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_main, LAYOUT_FRAGMENTMAIN);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_native_ad, LAYOUT_FRAGMENTNATIVEAD);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tool_bar, LAYOUT_TOOLBAR);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tool_bar_server_node_list, LAYOUT_TOOLBARSERVERNODELIST);
    }

    /**
     * Builds the binding for a single root view: null for layout ids not in the lookup,
     * RuntimeException when the view has no tag, IllegalArgumentException when the tag matches no
     * variant of a known layout. Example: R.layout.activity_main maps to 4, and a tag of
     * layout-notlong/activity_main_0 selects ActivityMainBindingNotlongImpl.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // A missing id reads back as 0, which is why the next test is > 0 rather than a
        // containment check.
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if (localizedLayoutId > 0) {
            // The tag is read only for known layouts, so an untagged view from a layout not in the
            // lookup gets null rather than an exception.
            final Object tag = view.getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            // Every case either returns or throws, so nothing falls through to the next case;
            // equals is called on the string literal, so a tag that is not a String simply fails
            // to match and reaches the throw.
            switch (localizedLayoutId) {
                case LAYOUT_ACTIVITYBINDEMAIL:
                    if ("layout/activity_bind_email_0".equals(tag)) {
                        return new ActivityBindEmailBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_bind_email is invalid. Received: " + tag);
                case LAYOUT_ACTIVITYCHANGEPASSWORD:
                    if ("layout/activity_change_password_0".equals(tag)) {
                        return new ActivityChangePasswordBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_change_password is invalid. Received: " + tag);
                case LAYOUT_ACTIVITYLOGIN:
                    if ("layout/activity_login_0".equals(tag)) {
                        return new ActivityLoginBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
                case LAYOUT_ACTIVITYMAIN:
                    if ("layout/activity_main_0".equals(tag)) {
                        return new ActivityMainBindingImpl(component, view);
                    }
                    // Same layout id, other resource qualifier: the tag prefix, layout versus
                    // layout-notlong, is the only thing that separates the two binding classes.
                    if ("layout-notlong/activity_main_0".equals(tag)) {
                        return new ActivityMainBindingNotlongImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
                case LAYOUT_ACTIVITYREGISTER:
                    if ("layout/activity_register_0".equals(tag)) {
                        return new ActivityRegisterBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_register is invalid. Received: " + tag);
                case LAYOUT_ACTIVITYSERVERNODELIST:
                    if ("layout/activity_server_node_list_0".equals(tag)) {
                        return new ActivityServerNodeListBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_server_node_list is invalid. Received: " + tag);
                case LAYOUT_ACTIVITYTEST:
                    if ("layout/activity_test_0".equals(tag)) {
                        return new ActivityTestBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_test is invalid. Received: " + tag);
                case LAYOUT_ACTIVITYVIP:
                    if ("layout/activity_vip_0".equals(tag)) {
                        return new ActivityVipBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_vip is invalid. Received: " + tag);
                case LAYOUT_ACTIVITYWEBVIEW:
                    if ("layout/activity_webview_0".equals(tag)) {
                        return new ActivityWebviewBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_webview is invalid. Received: " + tag);
                case LAYOUT_ADAPTERVIP:
                    if ("layout/adapter_vip_0".equals(tag)) {
                        return new AdapterVipBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for adapter_vip is invalid. Received: " + tag);
                case LAYOUT_DIALOGCOMMON:
                    if ("layout/dialog_common_0".equals(tag)) {
                        return new DialogCommonBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_common is invalid. Received: " + tag);
                case LAYOUT_DIALOGSUBSCRIBE:
                    if ("layout/dialog_subscribe_0".equals(tag)) {
                        return new DialogSubscribeBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_subscribe is invalid. Received: " + tag);
                case LAYOUT_FRAGMENTHOMELEFTDRAWER:
                    if ("layout/fragment_home_left_drawer_0".equals(tag)) {
                        return new FragmentHomeLeftDrawerBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_home_left_drawer is invalid. Received: " + tag);
                case LAYOUT_FRAGMENTMAIN:
                    // Checked in the opposite order from activity_main, which changes nothing
                    // because the two tag strings differ and each test is an exact match.
                    if ("layout-notlong/fragment_main_0".equals(tag)) {
                        return new FragmentMainBindingNotlongImpl(component, view);
                    }
                    if ("layout/fragment_main_0".equals(tag)) {
                        return new FragmentMainBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_main is invalid. Received: " + tag);
                case LAYOUT_FRAGMENTNATIVEAD:
                    if ("layout/fragment_native_ad_0".equals(tag)) {
                        return new FragmentNativeAdBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_native_ad is invalid. Received: " + tag);
                case LAYOUT_TOOLBAR:
                    if ("layout/tool_bar_0".equals(tag)) {
                        return new ToolBarBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for tool_bar is invalid. Received: " + tag);
                case LAYOUT_TOOLBARSERVERNODELIST:
                    if ("layout/tool_bar_server_node_list_0".equals(tag)) {
                        return new ToolBarServerNodeListBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for tool_bar_server_node_list is invalid. Received: " + tag);
            }
        }
        // Reached only when the layout id is not in the lookup, since every known id returns or
        // throws inside the switch.
        return null;
    }

    /**
     * Variant for a layout whose root is several views. It returns null for a null or empty array
     * and for every layout id, known or not; its only other outcome is a RuntimeException when a
     * known layout's first view has no tag.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        if (views == null || views.length == 0) {
            return null;
        }
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if (localizedLayoutId > 0) {
            // Only the first view's tag is examined; the rest of the array is not read.
            final Object tag = views[0].getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }

    /**
     * Reverse lookup from a root-view tag to its layout resource id, giving 0 for a null or
     * unknown tag. Both tags of one layout give the same id: layout-notlong/fragment_main_0 and
     * layout/fragment_main_0 both give R.layout.fragment_main.
     */
    @Override
    public int getLayoutId(String tag) {
        if (tag == null) {
            return 0;
        }
        // The first access to InnerLayoutIdLookup here is what initializes that holder class and
        // fills its map, under Java class-initialization rules.
        Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
        // An absent key yields null, and unboxing null would throw NullPointerException, so the
        // null test must come first.
        return tmpVal == null ? 0 : tmpVal;
    }

    /**
     * Returns the name of a binding property id; only 0 is known, as _all, and any other id gets
     * null from SparseArray.get.
     */
    @Override
    public String convertBrIdToString(int localId) {
        String tmpVal = InnerBrLookup.sKeys.get(localId);
        return tmpVal;
    }

    /**
     * Returns the binding mappers of two other libraries as dependencies; each call builds a fresh
     * list of capacity 2 with new mapper instances.
     */
    @Override
    public List<DataBinderMapper> collectDependencies() {
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new com.jess.arms.DataBinderMapperImpl());
        return result;
    }

    /**
     * Holder class for property-id names, initialized on first use by convertBrIdToString; its
     * single entry matches BR._all = 0.
     */
    private static class InnerBrLookup {
        static final SparseArray<String> sKeys = new SparseArray<String>(1);

        static {
            sKeys.put(0, "_all");
        }
    }

    /**
     * Holder class mapping each full tag string to its layout resource id; 19 keys for 17 layouts,
     * because activity_main and fragment_main each have both a layout and a layout-notlong tag.
     */
    private static class InnerLayoutIdLookup {
        static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(19);

        static {
            sKeys.put("layout/activity_bind_email_0", R.layout.activity_bind_email);
            sKeys.put("layout/activity_change_password_0", R.layout.activity_change_password);
            sKeys.put("layout/activity_login_0", R.layout.activity_login);
            sKeys.put("layout/activity_main_0", R.layout.activity_main);
            // Second key for the same value, so the map is many-to-one and a layout id cannot be
            // turned back into a single tag.
            sKeys.put("layout-notlong/activity_main_0", R.layout.activity_main);
            sKeys.put("layout/activity_register_0", R.layout.activity_register);
            sKeys.put("layout/activity_server_node_list_0", R.layout.activity_server_node_list);
            sKeys.put("layout/activity_test_0", R.layout.activity_test);
            sKeys.put("layout/activity_vip_0", R.layout.activity_vip);
            sKeys.put("layout/activity_webview_0", R.layout.activity_webview);
            sKeys.put("layout/adapter_vip_0", R.layout.adapter_vip);
            sKeys.put("layout/dialog_common_0", R.layout.dialog_common);
            sKeys.put("layout/dialog_subscribe_0", R.layout.dialog_subscribe);
            sKeys.put("layout/fragment_home_left_drawer_0", R.layout.fragment_home_left_drawer);
            sKeys.put("layout-notlong/fragment_main_0", R.layout.fragment_main);
            sKeys.put("layout/fragment_main_0", R.layout.fragment_main);
            sKeys.put("layout/fragment_native_ad_0", R.layout.fragment_native_ad);
            sKeys.put("layout/tool_bar_0", R.layout.tool_bar);
            sKeys.put("layout/tool_bar_server_node_list_0", R.layout.tool_bar_server_node_list);
        }
    }
}
