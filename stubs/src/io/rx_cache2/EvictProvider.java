// Stand-in for the RxCache library (io.rx_cache2), which no registry serves: when toEvict() is
// true, every entry of the provider method is dropped and the source is fetched again.
package io.rx_cache2;

public class EvictProvider {
    private final boolean evict;

    public EvictProvider(boolean evict) {
        this.evict = evict;
    }

    public boolean toEvict() {
        return evict;
    }
}
