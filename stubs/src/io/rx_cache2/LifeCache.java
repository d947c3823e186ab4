// Stand-in for the RxCache library (io.rx_cache2), which no registry serves: how long the entries
// of a provider method stay valid.
package io.rx_cache2;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;
import java.util.concurrent.TimeUnit;

@Documented
@Target(ElementType.METHOD)
@Retention(RetentionPolicy.RUNTIME)
public @interface LifeCache {

    long duration();

    TimeUnit timeUnit();
}
