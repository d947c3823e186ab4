// Stand-in for androidx.databinding.DataBinderMapper of the data-binding runtime, which is not
// served here: maps a layout id or a root view tag to a generated binding.
package androidx.databinding;

import android.view.View;

import java.util.Collections;
import java.util.List;

public abstract class DataBinderMapper {

    /**
     * The binding for a layout whose root is view, or null if this mapper does not know layoutId.
     */
    public abstract ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId);

    /**
     * The binding for a merge layout with several roots, or null.
     */
    public abstract ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] view, int layoutId);

    /**
     * The layout id for a root tag such as "layout/activity_main_0", or 0 if unknown.
     */
    public abstract int getLayoutId(String tag);

    public abstract String convertBrIdToString(int id);

    /**
     * Further mappers (of libraries) this one relies on; none by default.
     */
    public List<DataBinderMapper> collectDependencies() {
        return Collections.emptyList();
    }
}
