// Stand-in for the RxCache library (io.rx_cache2), which no registry serves: when toEvict() is
// true, only the entry of the call's DynamicKey is dropped and fetched again.
package io.rx_cache2;

public class EvictDynamicKey extends EvictProvider {

    public EvictDynamicKey(boolean evict) {
        super(evict);
    }
}
