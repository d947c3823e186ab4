// Stand-in for the RxCache library (io.rx_cache2), which no registry serves: the key that picks
// one cache entry of a provider method.
package io.rx_cache2;

public class DynamicKey {
    private final Object dynamicKey;

    public DynamicKey(Object dynamicKey) {
        this.dynamicKey = dynamicKey;
    }

    public Object getDynamicKey() {
        return dynamicKey;
    }
}
