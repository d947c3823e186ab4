/*
 * Connects the server list screen's views to the fields of ActivityServerNodeListBinding. An
 * include table and an id table assign the tool bar binding and seven views to slots in a 9-entry
 * array. mapBindings fills that array from the inflated root, and the constructor casts each slot
 * to its field type. The layout has no expressions, so the lifecycle methods only set, test and
 * clear one dirty bit, cascading to the included tool bar where needed.
 */
package com.valsavio.vpn.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.valsavio.vpn.R;

public class ActivityServerNodeListBindingImpl extends ActivityServerNodeListBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 9 slots: the root at 0, the include at 1, and the seven id-mapped views at 2 through 8.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(9);
        // The include is declared directly under the root (slot 0), and its
        // ToolBarServerNodeListBinding is stored in slot 1.
        sIncludes.setIncludes(0,
            new String[] {"tool_bar_server_node_list"},
            new int[] {1},
            new int[] {R.layout.tool_bar_server_node_list});
        // Each id listed here must exist in the layout; the number it maps to is the slot the
        // constructor reads.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.rl_optimal_server_node, 2);
        sViewsWithIds.put(R.id.tv_flag, 3);
        sViewsWithIds.put(R.id.tv_name, 4);
        sViewsWithIds.put(R.id.tv_delay_time, 5);
        sViewsWithIds.put(R.id.iv_signal, 6);
        sViewsWithIds.put(R.id.swipe_refresh_layout, 7);
        sViewsWithIds.put(R.id.elv_server_node, 8);
    }

    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityServerNodeListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count of 9 must match the IncludedLayouts size above, or slots fall outside the
        // array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActivityServerNodeListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's alphabetical order, not slot order. For example,
        // swipeRefreshLayout comes from slot 7 and tvFlag from slot 3.
        super(bindingComponent, root, 0
            , (com.valsavio.vpn.databinding.ToolBarServerNodeListBinding) bindings[1]
            , (android.widget.ExpandableListView) bindings[8]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.RelativeLayout) bindings[2]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[7]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Invalidation cascades to the included tool bar, whose state this flag does not cover; a
        // rebind is then scheduled.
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
        // The included tool bar can have pending work while this binding's own flag is already
        // clear.
        if (bar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Reports every variable as set without storing it, since the layout declares none.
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
