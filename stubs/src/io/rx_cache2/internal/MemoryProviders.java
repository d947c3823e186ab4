// Stand-in for the RxCache library (io.rx_cache2), which no registry serves: implements a
// provider interface (methods taking an Observable, a DynamicKey and an EvictProvider and
// returning Observable<Reply<T>>) with entries kept in memory for the method's @LifeCache time.
package io.rx_cache2.internal;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Callable;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;
import io.rx_cache2.DynamicKey;
import io.rx_cache2.EvictDynamicKey;
import io.rx_cache2.EvictProvider;
import io.rx_cache2.LifeCache;
import io.rx_cache2.Reply;

/**
 * Cached values live only in the maps of this instance, so they are lost with it. RxCache, which
 * this imitates, also writes each record to disk and reads it back after a restart.
 */
public final class MemoryProviders {
    /**
     * Method name -> dynamic key -> entry.
     */
    private final Map<String, Map<String, Entry>> mEntries = new HashMap<>();

    public <T> T using(Class<T> providers) {
        Object proxy = Proxy.newProxyInstance(providers.getClassLoader(), new Class<?>[]{providers},
                new InvocationHandler() {
                    @Override
                    public Object invoke(Object self, Method method, Object[] args) {
                        if (method.getDeclaringClass() == Object.class) {
                            return objectMethod(self, method, args);
                        }
                        return call(method, args);
                    }
                });
        return providers.cast(proxy);
    }

    private Observable<Reply<Object>> call(Method method, Object[] args) {
        Observable<?> source = null;
        DynamicKey dynamicKey = null;
        EvictProvider evictProvider = null;
        if (args != null) {
            for (Object arg : args) {
                if (arg instanceof Observable) {
                    source = (Observable<?>) arg;
                } else if (arg instanceof DynamicKey) {
                    dynamicKey = (DynamicKey) arg;
                } else if (arg instanceof EvictProvider) {
                    evictProvider = (EvictProvider) arg;
                }
            }
        }
        if (source == null) {
            throw new IllegalArgumentException(method.getName() + " needs an Observable argument");
        }
        LifeCache lifeCache = method.getAnnotation(LifeCache.class);
        final long lifeMillis = lifeCache == null ? 0 : lifeCache.timeUnit().toMillis(lifeCache.duration());
        final String name = method.getName();
        final String key = dynamicKey == null ? "" : String.valueOf(dynamicKey.getDynamicKey());
        final EvictProvider evict = evictProvider;
        final Observable<?> loader = source;
        return Observable.defer(new Callable<ObservableSource<Reply<Object>>>() {
            @Override
            public ObservableSource<Reply<Object>> call() {
                Object cached = lookup(name, key, evict);
                if (cached != null) {
                    // The Reply here holds only the value. RxCache's Reply also tells whether the
                    // data came from memory, from disk or from the loader.
                    return Observable.just(new Reply<>(cached));
                }
                return loader.map(new Function<Object, Reply<Object>>() {
                    @Override
                    public Reply<Object> apply(Object value) {
                        store(name, key, value, lifeMillis);
                        return new Reply<>(value);
                    }
                });
            }
        });
    }

    /**
     * Applies the eviction, then returns the stored value that is still valid, or null.
     */
    private synchronized Object lookup(String name, String key, EvictProvider evict) {
        if (evict != null && evict.toEvict()) {
            if (evict instanceof EvictDynamicKey) {
                Map<String, Entry> byKey = mEntries.get(name);
                if (byKey != null) {
                    byKey.remove(key);
                }
            } else {
                mEntries.remove(name);
            }
            return null;
        }
        Map<String, Entry> byKey = mEntries.get(name);
        Entry entry = byKey == null ? null : byKey.get(key);
        if (entry == null) {
            return null;
        }
        if (System.currentTimeMillis() >= entry.expiresAt) {
            byKey.remove(key);
            return null;
        }
        return entry.value;
    }

    private synchronized void store(String name, String key, Object value, long lifeMillis) {
        Map<String, Entry> byKey = mEntries.get(name);
        if (byKey == null) {
            byKey = new HashMap<>();
            mEntries.put(name, byKey);
        }
        long expiresAt = lifeMillis > 0 ? System.currentTimeMillis() + lifeMillis : Long.MAX_VALUE;
        byKey.put(key, new Entry(value, expiresAt));
    }

    private Object objectMethod(Object self, Method method, Object[] args) {
        switch (method.getName()) {
            case "equals":
                return self == args[0];
            case "hashCode":
                return System.identityHashCode(self);
            default:
                return "Cache provider " + self.getClass().getInterfaces()[0].getName();
        }
    }

    private static final class Entry {
        final Object value;
        final long expiresAt;

        Entry(Object value, long expiresAt) {
            this.value = value;
            this.expiresAt = expiresAt;
        }
    }
}
