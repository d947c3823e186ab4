/*
 * Sets up the app process and its networking. onCreate stores the application context for static
 * access, initialises MMKV, runs the base framework's start-up and then applies a saved locale if
 * there is one. applyOptions gives the framework its base URL and an OkHttp setup: an interceptor
 * reads the Domain-Name header to pick a request's host, and an in-memory cookie jar keeps cookies
 * per host. Both hosts come from system properties, so a test run can point them elsewhere before
 * the application is created.
 */
package com.valsavio.vpn;

import android.content.Context;

import com.valsavio.vpn.mvp.model.api.Api;
import com.valsavio.vpn.util.LanguageUtils;
import com.jess.arms.base.BaseApplication;
import com.jess.arms.di.module.GlobalConfigModule;
import com.tencent.mmkv.MMKV;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.HttpUrl;
import okhttp3.Request;

public class MyApplication extends BaseApplication {

    private static final String DOMAIN_NAME_HEADER = "Domain-Name";

    /**
     * Null until onCreate runs, so getAppContext returns null to any caller that runs before the
     * application is created.
     */
    private static Context sAppContext;

    public static Context getAppContext() {
        return sAppContext;
    }

    @Override
    public void onCreate() {
        // Set before super.onCreate, so code that runs during the framework's start-up can already
        // reach the context through getAppContext.
        sAppContext = this;
        // Before super.onCreate: the framework and the singletons it creates read MMKV.
        MMKV.initialize(this);
        super.onCreate();
        // A null locale leaves the system language unchanged; only a returned locale is applied.
        Locale locale = LanguageUtils.getPrefAppLocale();
        if (locale != null) {
            LanguageUtils.updateLanguage(this, locale);
        }
    }

    /**
     * The API base URL and the domain behind the "Domain-Name: gitee" header are the system
     * properties vpn.api.domain and vpn.gitee.domain, defaulting to the values in Api.
     */
    @Override
    public void applyOptions(Context context, GlobalConfigModule.Builder builder) {
        String apiDomain = System.getProperty("vpn.api.domain", Api.APP_DOMAIN);
        // HttpUrl.get throws IllegalArgumentException on a malformed URL, so a bad
        // vpn.gitee.domain fails here, while options are applied, rather than on each request.
        final HttpUrl giteeDomain =
                HttpUrl.get(System.getProperty("vpn.gitee.domain", Api.GITEE_DOMAIN));
        builder.baseurl(apiDomain);
        builder.okhttpConfiguration((ctx, okBuilder) -> okBuilder
                .addInterceptor(chain -> {
                    Request request = chain.request();
                    // Requests without the header pass through with their URL and headers
                    // unchanged.
                    String domainName = request.header(DOMAIN_NAME_HEADER);
                    if (domainName == null) {
                        return chain.proceed(request);
                    }
                    // The marker header is removed whatever its value, so it never reaches a
                    // server.
                    Request.Builder requestBuilder = request.newBuilder().removeHeader(DOMAIN_NAME_HEADER);
                    // Only the Api.GITEE value switches hosts; any other value just loses the
                    // header. Only scheme, host and port are replaced, so a request for path
                    // /a?b=1 on the API host keeps /a?b=1 on the gitee host.
                    if (Api.GITEE.equals(domainName)) {
                        requestBuilder.url(request.url().newBuilder()
                                .scheme(giteeDomain.scheme())
                                .host(giteeDomain.host())
                                .port(giteeDomain.port())
                                .build());
                    }
                    return chain.proceed(requestBuilder.build());
                })
                .cookieJar(new MemoryCookieJar()));
    }

    /**
     * Keeps the cookies a server sets, per host, for the life of the process, so requests after
     * login carry the session.
     */
    private static final class MemoryCookieJar implements CookieJar {
        private final Map<String, List<Cookie>> cookiesByHost = new HashMap<>();

        @Override
        public synchronized void saveFromResponse(HttpUrl url, List<Cookie> cookies) {
            // The response's list replaces whatever was stored for that host. Entries are keyed by
            // host name alone and are lost when the process ends.
            cookiesByHost.put(url.host(), cookies);
        }

        @Override
        public synchronized List<Cookie> loadForRequest(HttpUrl url) {
            List<Cookie> cookies = cookiesByHost.get(url.host());
            // A host with nothing stored gets a new empty list rather than null.
            return cookies != null ? cookies : new ArrayList<Cookie>();
        }
    }
}
