/*
 * Binds the test screen's views to ActivityTestBinding. The root LinearLayout holds the tool_bar
 * include in slot 1, and twelve id-mapped views occupy slots 2 to 13 of a 14-entry array.
 * mapBindings fills that array once, and the private constructor hands each slot to the matching
 * base parameter. The layout has no expressions, so the dirty bit set by invalidateAll, tested by
 * hasPendingBindings and cleared by executeBindings is the only state, apart from the tool bar
 * binding it cascades to.
 */
package com.valsavio.vpn.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.valsavio.vpn.R;

public class ActivityTestBindingImpl extends ActivityTestBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 14 slots: root 0, include 1, buttons 2 to 7, radio buttons 8 to 10 and image views 11 to
        // 13.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(14);
        // The include is a direct child of the root in slot 0; its tool_bar binding is stored in
        // slot 1.
        sIncludes.setIncludes(0,
            new String[] {"tool_bar"},
            new int[] {1},
            new int[] {R.layout.tool_bar});
        // The order of these puts sets slot numbers only; the constructor below must read the same
        // numbers.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.btn_login, 2);
        sViewsWithIds.put(R.id.btn_bind_email, 3);
        sViewsWithIds.put(R.id.btn_vip, 4);
        sViewsWithIds.put(R.id.btn_interstitial_ad, 5);
        sViewsWithIds.put(R.id.btn_reword_ad, 6);
        sViewsWithIds.put(R.id.btn_show_subscribe_dialog, 7);
        sViewsWithIds.put(R.id.rb_arabic, 8);
        sViewsWithIds.put(R.id.rb_english, 9);
        sViewsWithIds.put(R.id.rb_chinese, 10);
        sViewsWithIds.put(R.id.iv_arabic, 11);
        sViewsWithIds.put(R.id.iv_english, 12);
        sViewsWithIds.put(R.id.iv_chinese, 13);
    }

    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityTestBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 14 passed here must match the IncludedLayouts size, since both describe the same
        // array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ActivityTestBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts run in the base class's alphabetical parameter order. For example, btnVip is slot
        // 4 but comes sixth among the buttons, and rbChinese (slot 10) precedes rbEnglish (slot
        // 9).
        super(bindingComponent, root, 0
            , (com.valsavio.vpn.databinding.ToolBarBinding) bindings[1]
            , (android.widget.Button) bindings[3]
            , (android.widget.Button) bindings[5]
            , (android.widget.Button) bindings[2]
            , (android.widget.Button) bindings[6]
            , (android.widget.Button) bindings[7]
            , (android.widget.Button) bindings[4]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.RadioButton) bindings[8]
            , (android.widget.RadioButton) bindings[10]
            , (android.widget.RadioButton) bindings[9]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Removes the lookup tag from the root container; setRootTag then ties the root view to
        // this binding.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // The included tool bar is invalidated too, because its dirty state is separate from this
        // flag.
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
        // Pending work can come from the included tool bar even after this binding has cleared its
        // own flag.
        if (bar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Any variableId yields true with nothing stored, because the layout declares no
        // variables.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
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
