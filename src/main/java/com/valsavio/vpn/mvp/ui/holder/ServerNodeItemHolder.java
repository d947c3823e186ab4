/*
 * Shows one server node as a list row with its city text and a remotely loaded icon. The
 * constructor takes the app-wide image loader from the component reached through the row's
 * context. setData starts a load of the node's icon URL into the icon view, and onRelease asks the
 * loader to clear that view before dropping the views and the loader. Clicks come back to
 * onViewClick, which does nothing.
 */
package com.valsavio.vpn.mvp.ui.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.valsavio.vpn.R;
import com.valsavio.vpn.mvp.model.entity.ServerNode;
import com.jess.arms.base.BaseHolder;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.http.imageloader.glide.ImageConfigImpl;
import com.jess.arms.utils.ArmsUtils;

public class ServerNodeItemHolder extends BaseHolder<ServerNode> implements BaseHolder.OnViewClickListener {

    @BindView(R.id.serverItemLayout)
    LinearLayout serverItemLayout;
    @BindView(R.id.iconImg)
    ImageView serverIcon;
    @BindView(R.id.countryTv)
    TextView serverCountry;
    private ImageLoader mImageLoader;
    private AppComponent mAppComponent;

    public ServerNodeItemHolder(View itemView) {
        super(itemView);
        // The component is kept as well as the loader because onRelease needs its application to
        // clear the image.
        this.mAppComponent = ArmsUtils.obtainAppComponentFromContext(itemView.getContext());
        this.mImageLoader = mAppComponent.imageLoader();
        setOnItemClickListener(this);
    }

    @Override
    public void setData(ServerNode data, int position) {
        serverCountry.setText(data.getCity());
        mImageLoader.loadImage(itemView.getContext(), ImageConfigImpl.builder().url(data.getIcon()).imageView(serverIcon).build());
    }

    @Override
    protected void onRelease() {
        // Clearing must happen while serverIcon and mImageLoader are still set, since the lines
        // below null them, so this call has to stay first.
        mImageLoader.clear(mAppComponent.application(), ImageConfigImpl.builder().imageViews(serverIcon).build());
        this.serverIcon = null;
        this.serverCountry = null;
        this.mAppComponent = null;
        this.mImageLoader = null;
    }

    @Override
    public void onViewClick(View view, int position) {

    }
}
