// Stand-in for the RxErrorHandler library (me.jessyan.rxerrorhandler), which no registry serves:
// the one place stream errors from ErrorHandleSubscriber are reported (logged with Timber).
package me.jessyan.rxerrorhandler.core;

import androidx.annotation.NonNull;

import timber.log.Timber;

public class RxErrorHandler {

    public void handleError(@NonNull Throwable throwable) {
        Timber.w(throwable, "Stream error: %s", throwable.getMessage());
    }
}
