// Stand-in for the data-binding mapper of the MVP framework library (com.jess.arms), which is
// not served here. No binding layout of that library is used, so, like the adapters library's
// mapper it extends, this maps nothing.
package com.jess.arms;

public class DataBinderMapperImpl extends androidx.databinding.library.baseAdapters.DataBinderMapperImpl {
}
