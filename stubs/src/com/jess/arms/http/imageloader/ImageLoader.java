// Stand-in for the app framework (com.jess.arms), which no registry serves: loads an image URL
// into an ImageView (OkHttp off the main thread, BitmapFactory, then set on the main thread).
package com.jess.arms.http.imageloader;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.jess.arms.http.imageloader.glide.ImageConfigImpl;

import java.io.IOException;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.Callable;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class ImageLoader {
    private final OkHttpClient mClient = new OkHttpClient();
    /**
     * The URL each ImageView waits for, so a recycled view does not get an older row's image.
     */
    private final Map<ImageView, String> mPending = new WeakHashMap<>();

    /**
     * Unlike the library's ImageLoader, which hands each call to its Glide-based strategy, this
     * one fetches with a bare OkHttpClient, keeps no image cache, does no resizing, and leaves the
     * view unchanged when a load fails.
     */
    public void loadImage(@NonNull Context context, @NonNull ImageConfigImpl config) {
        final String url = config.getUrl();
        final ImageView imageView = config.getImageView();
        if (imageView == null) {
            return;
        }
        if (TextUtils.isEmpty(url)) {
            synchronized (mPending) {
                mPending.remove(imageView);
            }
            return;
        }
        synchronized (mPending) {
            mPending.put(imageView, url);
        }
        Observable.fromCallable(new Callable<Bitmap>() {
            @Override
            public Bitmap call() throws Exception {
                return download(url);
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Bitmap>() {
                    @Override
                    public void accept(Bitmap bitmap) {
                        synchronized (mPending) {
                            if (!url.equals(mPending.get(imageView))) {
                                return;
                            }
                            mPending.remove(imageView);
                        }
                        imageView.setImageBitmap(bitmap);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        // Failed loads leave the view as it is.
                    }
                });
    }

    public void clear(@NonNull Context context, @NonNull ImageConfigImpl config) {
        ImageView[] imageViews = config.getImageViews();
        if (imageViews == null) {
            return;
        }
        for (ImageView imageView : imageViews) {
            if (imageView == null) {
                continue;
            }
            synchronized (mPending) {
                mPending.remove(imageView);
            }
            imageView.setImageDrawable(null);
        }
    }

    private Bitmap download(String url) throws IOException {
        Request request = new Request.Builder().url(url).build();
        try (Response response = mClient.newCall(request).execute()) {
            ResponseBody body = response.body();
            if (!response.isSuccessful() || body == null) {
                throw new IOException("HTTP " + response.code() + " for " + url);
            }
            byte[] bytes = body.bytes();
            Bitmap bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
            if (bitmap == null) {
                throw new IOException("Not an image: " + url);
            }
            return bitmap;
        }
    }
}
