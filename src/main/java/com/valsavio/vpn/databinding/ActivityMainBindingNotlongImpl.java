/*
 * Binds the main screen's inflated view tree to the fields of ActivityMainBinding. Static tables
 * map each view id, and the included tool bar, to a slot in a 21-entry array. mapBindings fills
 * that array from the root, and the constructor passes the slots up to the base class. The layout
 * declares no variables or expressions, so one dirty bit is the only state. invalidateAll sets
 * that bit and also invalidates the included tool bar binding; hasPendingBindings reports pending
 * work in either; executeBindings just clears the bit.
 */
package com.valsavio.vpn.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.valsavio.vpn.R;

public class ActivityMainBindingNotlongImpl extends ActivityMainBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The slot count of 21 must equal the array size passed to mapBindings, covering indices 0
        // through 20.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(21);
        // The tool_bar include sits inside the view in slot 1, the LinearLayout kept as
        // mboundView1, and its binding object is stored in slot 2.
        sIncludes.setIncludes(1,
            new String[] {"tool_bar"},
            new int[] {2},
            new int[] {R.layout.tool_bar});
        // Slots 3 to 20 are found by id through this table. Slots 0 to 2 come from the root, the
        // tagged inner layout and the include, so they do not appear here.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.rl_notify, 3);
        sViewsWithIds.put(R.id.tv_notification_title, 4);
        sViewsWithIds.put(R.id.tv_notification_message, 5);
        sViewsWithIds.put(R.id.tv_notification_detail, 6);
        sViewsWithIds.put(R.id.iv_connect, 7);
        sViewsWithIds.put(R.id.tv_connect, 8);
        sViewsWithIds.put(R.id.rl_smart_link, 9);
        sViewsWithIds.put(R.id.tv_server_node_mode, 10);
        sViewsWithIds.put(R.id.tv_server_node_delay, 11);
        sViewsWithIds.put(R.id.tv_server_node_name, 12);
        sViewsWithIds.put(R.id.rb_arabic, 13);
        sViewsWithIds.put(R.id.rb_english, 14);
        sViewsWithIds.put(R.id.rb_chinese, 15);
        sViewsWithIds.put(R.id.iv_arabic, 16);
        sViewsWithIds.put(R.id.iv_english, 17);
        sViewsWithIds.put(R.id.iv_chinese, 18);
        sViewsWithIds.put(R.id.fl_banner_ad, 19);
        sViewsWithIds.put(R.id.nav_view_right, 20);
    }

    // views
    @NonNull
    private final android.widget.LinearLayout mboundView1;

    public ActivityMainBindingNotlongImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root once and returns the 21 slots, which the private constructor
        // below consumes.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private ActivityMainBindingNotlongImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's parameter order, not slot order. For example,
        // the tool bar binding comes from slot 2, the DrawerLayout from slot 0 (the root itself),
        // and the banner FrameLayout from slot 19 via R.id.fl_banner_ad. If a layout edit changes
        // a view's type, these casts throw ClassCastException.
        super(bindingComponent, root, 0
            , (com.valsavio.vpn.databinding.ToolBarBinding) bindings[2]
            , (androidx.drawerlayout.widget.DrawerLayout) bindings[0]
            , (android.widget.FrameLayout) bindings[19]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.FrameLayout) bindings[20]
            , (android.widget.RadioButton) bindings[13]
            , (android.widget.RadioButton) bindings[15]
            , (android.widget.RadioButton) bindings[14]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.RelativeLayout) bindings[9]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[12]
            );
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        // Clearing the tags that mapBindings used to locate bound views leaves those tags free.
        // setRootTag then attaches this binding to the root view so the binding can be found from
        // it.
        this.mboundView1.setTag(null);
        this.drawerLayout.setTag(null);
        setRootTag(root);
        // Forces a first binding pass; this replaces the all-ones initial flag with bit 0, the
        // only bit this class uses.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // The included tool bar keeps its own dirty state, so it is invalidated explicitly.
        // requestRebind then schedules a pass instead of running executeBindings immediately.
        bar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // This binding can be clean and still report pending work through the included tool bar.
        if (bar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for every variableId and discards the value; the layout declares no
        // variables to store.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (local field count 0), so no change notification
        // leads to a rebind.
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
