// Stand-in for the RxCache library (io.rx_cache2), which no registry serves: the value a provider
// method emits, cached or freshly fetched.
package io.rx_cache2;

public final class Reply<T> {
    private final T data;

    public Reply(T data) {
        this.data = data;
    }

    public T getData() {
        return data;
    }
}
