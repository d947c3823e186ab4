// Stand-in for the RxErrorHandler library (me.jessyan.rxerrorhandler), which no registry serves:
// an Observer whose errors go to the RxErrorHandler; subclasses implement onNext.
package me.jessyan.rxerrorhandler.handler;

import androidx.annotation.NonNull;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import timber.log.Timber;

public abstract class ErrorHandleSubscriber<T> implements Observer<T> {
    private final RxErrorHandler mHandler;

    public ErrorHandleSubscriber(RxErrorHandler rxErrorHandler) {
        this.mHandler = rxErrorHandler;
    }

    @Override
    public void onSubscribe(@NonNull Disposable d) {
    }

    @Override
    public void onComplete() {
    }

    @Override
    public void onError(@NonNull Throwable t) {
        if (mHandler != null) {
            mHandler.handleError(t);
        } else {
            Timber.w(t, "Stream error without a handler");
        }
    }
}
