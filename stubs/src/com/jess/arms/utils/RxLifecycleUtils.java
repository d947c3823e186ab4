// Stand-in for the app framework (com.jess.arms), which no registry serves: binds a stream to the
// androidx Lifecycle of the view (activity or fragment) through rxlifecycle2.
package com.jess.arms.utils;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import com.jess.arms.mvp.IView;
import com.trello.rxlifecycle2.LifecycleTransformer;
import com.trello.rxlifecycle2.OutsideLifecycleException;
import com.trello.rxlifecycle2.RxLifecycle;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.functions.Cancellable;
import io.reactivex.functions.Function;

public final class RxLifecycleUtils {

    private RxLifecycleUtils() {
    }

    /**
     * The stream ends at the event matching the view's latest lifecycle event when it is
     * subscribed: ON_CREATE -> ON_DESTROY, ON_START -> ON_STOP, ON_RESUME -> ON_PAUSE,
     * ON_PAUSE -> ON_STOP, ON_STOP -> ON_DESTROY. A destroyed view ends it at once.
     */
    @NonNull
    public static <T> LifecycleTransformer<T> bindToLifecycle(@NonNull IView view) {
        Preconditions.checkNotNull(view);
        // The framework accepts only views implementing its Lifecycleable interface and reads
        // events from a subject its base activities and fragments feed; this stub takes any
        // androidx LifecycleOwner and derives the events from its Lifecycle.
        if (!(view instanceof LifecycleOwner)) {
            throw new IllegalArgumentException("view must be a LifecycleOwner");
        }
        Lifecycle lifecycle = ((LifecycleOwner) view).getLifecycle();
        return RxLifecycle.bind(events(lifecycle), CORRESPONDING_EVENTS);
    }

    private static final Function<Lifecycle.Event, Lifecycle.Event> CORRESPONDING_EVENTS =
            new Function<Lifecycle.Event, Lifecycle.Event>() {
                @Override
                public Lifecycle.Event apply(Lifecycle.Event event) {
                    // Fragments get this activity mapping too, while the framework binds fragments
                    // with the fragment event set (attach, view creation and their matching ends),
                    // which the androidx Lifecycle has no counterpart for.
                    switch (event) {
                        case ON_CREATE:
                            return Lifecycle.Event.ON_DESTROY;
                        case ON_START:
                            return Lifecycle.Event.ON_STOP;
                        case ON_RESUME:
                            return Lifecycle.Event.ON_PAUSE;
                        case ON_PAUSE:
                            return Lifecycle.Event.ON_STOP;
                        case ON_STOP:
                            return Lifecycle.Event.ON_DESTROY;
                        default:
                            throw new OutsideLifecycleException("Cannot bind to the lifecycle after ON_DESTROY");
                    }
                }
            };

    /**
     * Each subscription first gets the latest event (taken from the current state, like a
     * behavior subject), then every later event of the lifecycle.
     */
    private static Observable<Lifecycle.Event> events(final Lifecycle lifecycle) {
        return Observable.create(new ObservableOnSubscribe<Lifecycle.Event>() {
            @Override
            public void subscribe(final ObservableEmitter<Lifecycle.Event> emitter) {
                final boolean[] adding = {false};
                final LifecycleEventObserver observer = new LifecycleEventObserver() {
                    @Override
                    public void onStateChanged(@NonNull LifecycleOwner source, @NonNull Lifecycle.Event event) {
                        // addObserver replays the events up to the current state; skip those.
                        if (!adding[0]) {
                            emitter.onNext(event);
                        }
                    }
                };
                runOnMain(new Runnable() {
                    @Override
                    public void run() {
                        if (emitter.isDisposed()) {
                            return;
                        }
                        Lifecycle.Event latest = latestEvent(lifecycle.getCurrentState());
                        if (latest != null) {
                            emitter.onNext(latest);
                        }
                        if (emitter.isDisposed()) {
                            return;
                        }
                        adding[0] = true;
                        lifecycle.addObserver(observer);
                        adding[0] = false;
                    }
                });
                emitter.setCancellable(new Cancellable() {
                    @Override
                    public void cancel() {
                        runOnMain(new Runnable() {
                            @Override
                            public void run() {
                                lifecycle.removeObserver(observer);
                            }
                        });
                    }
                });
            }
        });
    }

    private static Lifecycle.Event latestEvent(Lifecycle.State state) {
        switch (state) {
            case CREATED:
                return Lifecycle.Event.ON_CREATE;
            case STARTED:
                return Lifecycle.Event.ON_START;
            case RESUMED:
                return Lifecycle.Event.ON_RESUME;
            case DESTROYED:
                return Lifecycle.Event.ON_DESTROY;
            default:
                return null;
        }
    }

    private static void runOnMain(Runnable runnable) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            new Handler(Looper.getMainLooper()).post(runnable);
        }
    }
}
