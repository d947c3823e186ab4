// Stand-in for the app framework (com.jess.arms), which no registry serves: what an
// Application gives out as the holder of the AppComponent.
package com.jess.arms.base;

import androidx.annotation.NonNull;

import com.jess.arms.di.component.AppComponent;

public interface App {

    @NonNull
    AppComponent getAppComponent();
}
