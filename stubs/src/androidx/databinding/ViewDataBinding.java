// Stand-in for androidx.databinding.ViewDataBinding of the data-binding runtime, which is not
// served here: base class of the generated bindings. It collects the views of an inflated layout,
// keeps the binding on the layout's root view and runs the bindings at once rather than before
// the next frame (the app's layouts have no expressions, so there is nothing to defer).
package androidx.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;

public abstract class ViewDataBinding {
    /**
     * Key of the root view tag that holds the binding. The real runtime uses an id resource of its
     * own, which is not linked here. View.setTag accepts any key whose top byte is 2 or more; 0x7e
     * is neither the app's resource package (0x7f) nor the framework's (0x01).
     */
    private static final int BINDING_TAG_KEY = 0x7e000001;

    /**
     * Tag that the layout processing gives to a view without an id that a binding still needs;
     * the number is the view's index in the bindings array.
     */
    private static final String BINDING_NUMBER_PREFIX = "binding_";

    protected final DataBindingComponent mBindingComponent;
    private final View mRoot;

    /**
     * localFieldCount is the number of observable fields the layout's expressions use; there are
     * no expressions here, so it is not needed.
     */
    protected ViewDataBinding(DataBindingComponent bindingComponent, View root, int localFieldCount) {
        mBindingComponent = bindingComponent;
        mRoot = root;
    }

    public View getRoot() {
        return mRoot;
    }

    public abstract void invalidateAll();

    public abstract boolean hasPendingBindings();

    public abstract boolean setVariable(int variableId, Object value);

    protected abstract boolean onFieldChange(int localFieldId, Object object, int fieldId);

    protected abstract void executeBindings();

    /**
     * Runs the bindings now, on the calling thread.
     */
    protected void requestRebind() {
        executeBindings();
    }

    /**
     * Stores this binding on the root view, where DataBindingUtil.getBinding and bind find it.
     */
    protected void setRootTag(View view) {
        view.setTag(BINDING_TAG_KEY, this);
    }

    static ViewDataBinding getBinding(View view) {
        if (view == null) {
            return null;
        }
        Object binding = view.getTag(BINDING_TAG_KEY);
        return binding instanceof ViewDataBinding ? (ViewDataBinding) binding : null;
    }

    /**
     * Walks the view tree under root and returns an array of numBindings entries: index 0 is the
     * root, a view tagged "binding_N" goes to N, a view whose id is a key of viewsWithIds goes to
     * that key's value, and an included layout (a view tagged "layout/NAME_0" for a NAME that
     * includes lists) goes to its index as a binding of its own; its views are not walked.
     */
    protected static Object[] mapBindings(DataBindingComponent bindingComponent, View root, int numBindings,
                                          IncludedLayouts includes, SparseIntArray viewsWithIds) {
        Object[] bindings = new Object[numBindings];
        bindings[0] = root;
        if (root instanceof ViewGroup) {
            mapChildren(bindingComponent, (ViewGroup) root, bindings, includes, viewsWithIds);
        }
        return bindings;
    }

    private static void mapChildren(DataBindingComponent bindingComponent, ViewGroup parent, Object[] bindings,
                                    IncludedLayouts includes, SparseIntArray viewsWithIds) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            Object tag = child.getTag();
            String tagText = tag instanceof String ? (String) tag : null;
            if (includes != null && tagText != null && tagText.startsWith("layout")) {
                int index = includes.freeIndexOf(layoutName(tagText), bindings);
                if (index >= 0) {
                    bindings[index] = DataBindingUtil.bind(bindingComponent, child, includes.layoutIdAt(index));
                    continue;
                }
            }
            int index = -1;
            if (tagText != null && tagText.startsWith(BINDING_NUMBER_PREFIX)) {
                index = Integer.parseInt(tagText.substring(BINDING_NUMBER_PREFIX.length()));
            } else if (viewsWithIds != null && child.getId() != View.NO_ID) {
                index = viewsWithIds.get(child.getId(), -1);
            }
            if (index >= 0 && bindings[index] == null) {
                bindings[index] = child;
            }
            if (child instanceof ViewGroup) {
                mapChildren(bindingComponent, (ViewGroup) child, bindings, includes, viewsWithIds);
            }
        }
    }

    /**
     * "layout/tool_bar_0" and "layout-notlong/tool_bar_0" both give "tool_bar".
     */
    private static String layoutName(String tag) {
        int start = tag.indexOf('/') + 1;
        int end = tag.lastIndexOf('_');
        return end > start ? tag.substring(start, end) : tag.substring(start);
    }

    /**
     * The layouts included by a layout, as the generated code declares them: for the view at
     * parent index, the names of the included layouts, the binding index each one gets and its
     * layout id. Included roots are matched by name wherever they sit.
     */
    public static class IncludedLayouts {
        public final String[][] layouts;
        public final int[][] indexes;
        public final int[][] layoutIds;

        public IncludedLayouts(int bindingCount) {
            layouts = new String[bindingCount][];
            indexes = new int[bindingCount][];
            layoutIds = new int[bindingCount][];
        }

        public void setIncludes(int index, String[] layouts, int[] indexes, int[] layoutIds) {
            this.layouts[index] = layouts;
            this.indexes[index] = indexes;
            this.layoutIds[index] = layoutIds;
        }

        /**
         * The binding index of an include of the named layout that is not filled yet, or -1.
         */
        int freeIndexOf(String name, Object[] bindings) {
            for (int parent = 0; parent < layouts.length; parent++) {
                if (layouts[parent] == null) {
                    continue;
                }
                for (int i = 0; i < layouts[parent].length; i++) {
                    if (layouts[parent][i].equals(name) && bindings[indexes[parent][i]] == null) {
                        return indexes[parent][i];
                    }
                }
            }
            return -1;
        }

        int layoutIdAt(int bindingIndex) {
            for (int parent = 0; parent < indexes.length; parent++) {
                if (indexes[parent] == null) {
                    continue;
                }
                for (int i = 0; i < indexes[parent].length; i++) {
                    if (indexes[parent][i] == bindingIndex) {
                        return layoutIds[parent][i];
                    }
                }
            }
            return 0;
        }
    }
}
