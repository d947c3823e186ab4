/*
 * Fills FragmentMainBinding's sixteen view fields from an inflated layout whose root is a
 * ScrollView. The public constructor has mapBindings place the root in slot 0 and each id'd view
 * in the slot from sViewsWithIds, building a seventeen-slot array. The private constructor then
 * casts those slots in the superclass's alphabetical parameter order, tags the root and calls
 * invalidateAll. The layout has no variables or expressions, so the only runtime state is a dirty
 * flag. invalidateAll sets it, executeBindings clears it, and hasPendingBindings reads it, each
 * under the instance lock.
 */
package com.valsavio.vpn.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.valsavio.vpn.R;

public class FragmentMainBindingImpl extends FragmentMainBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Slot numbers follow the order of the ids in the layout, from the notification block down
        // to the language icons. Slot 0 is the root.
        sViewsWithIds.put(R.id.rl_notify, 1);
        sViewsWithIds.put(R.id.tv_notification_title, 2);
        sViewsWithIds.put(R.id.tv_notification_message, 3);
        sViewsWithIds.put(R.id.tv_notification_detail, 4);
        sViewsWithIds.put(R.id.iv_connect, 5);
        sViewsWithIds.put(R.id.tv_connect, 6);
        sViewsWithIds.put(R.id.rl_smart_link, 7);
        sViewsWithIds.put(R.id.tv_server_node_mode, 8);
        sViewsWithIds.put(R.id.tv_server_node_delay, 9);
        sViewsWithIds.put(R.id.tv_server_node_name, 10);
        // The language radio buttons get slots 11 to 13 and their matching icons 14 to 16; arabic,
        // english and chinese come in the same order in both groups.
        sViewsWithIds.put(R.id.rb_arabic, 11);
        sViewsWithIds.put(R.id.rb_english, 12);
        sViewsWithIds.put(R.id.rb_chinese, 13);
        sViewsWithIds.put(R.id.iv_arabic, 14);
        sViewsWithIds.put(R.id.iv_english, 15);
        sViewsWithIds.put(R.id.iv_chinese, 16);
    }

    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;

    public FragmentMainBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 17 is the root plus the sixteen ids above. It must stay one more than the
        // highest index, 16.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private FragmentMainBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast picks a slot for a parameter. For example, ivArabic takes slot 14, ivChinese
        // 16, ivConnect 5, rlNotify 1 and tvServerNodeName 10. A view of a different class at that
        // id throws ClassCastException here.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.RadioButton) bindings[11]
            , (android.widget.RadioButton) bindings[13]
            , (android.widget.RadioButton) bindings[12]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[10]
            );
        // Slot 0 is the root itself and must be a ScrollView.
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        // setRootTag then stores this binding on the root view so it can be fetched from the view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // One bit is enough because there are no variables. It also replaces the all-ones initial
        // value.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // The flag is read under the same lock that invalidateAll and executeBindings use.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables exist, so any id gets true and the value is dropped.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Zero local fields were registered, so this never marks anything dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The layout has no expressions; a rebind only clears the pending flag.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
