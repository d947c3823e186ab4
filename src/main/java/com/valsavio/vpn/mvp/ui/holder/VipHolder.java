/*
 * Renders one membership plan row: name, discount text, price, a remote image, and a background
 * that depends on whether the plan is opened. Unlike the other holders, it finds its views with
 * findViewById in the constructor rather than through a binding class. The image loader comes from
 * the app component reached through the row context. setData starts a load into ivIcon, and
 * onRelease clears it.
 */
package com.valsavio.vpn.mvp.ui.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.valsavio.vpn.R;
import com.valsavio.vpn.mvp.model.entity.Vip;
import com.jess.arms.base.BaseHolder;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.http.imageloader.glide.ImageConfigImpl;
import com.jess.arms.utils.ArmsUtils;

public class VipHolder extends BaseHolder<Vip> implements BaseHolder.OnViewClickListener {

    private RelativeLayout rlContainer;
    private ImageView ivIcon;
    private TextView tvDiscount;
    private TextView tvPrice;
    private ImageLoader mImageLoader;
    private AppComponent mAppComponent;
    private TextView tvName;

    public VipHolder(View view) {
        super(view);
        rlContainer = view.findViewById(R.id.rl_container);
        tvName = view.findViewById(R.id.tv_name);
        tvDiscount = view.findViewById(R.id.tv_discount);
        tvPrice = view.findViewById(R.id.tv_price);
        ivIcon = view.findViewById(R.id.iv_icon);

        this.mAppComponent = ArmsUtils.obtainAppComponentFromContext(view.getContext());
        this.mImageLoader = mAppComponent.imageLoader();
        setOnItemClickListener(this);
    }

    @Override
    public void setData(Vip data, int position) {
        // Both branches set a background, so a recycled row never keeps the previous plan's state:
        // an opened plan gets the orange rounded one, any other the server-group one.
        rlContainer.setBackgroundResource(data.isOpened() ? R.drawable.bg_vip_orange_round : R.drawable.bg_server_node_group);
        tvName.setText(data.getName());
        // The format joins the cutoff, a literal percent sign and the localized "off" string with
        // no space between them; a cutoff of 20 gives "20%" followed directly by that text.
        tvDiscount.setText(String.format("%s%%%s", data.getCutoff(), itemView.getContext().getString(R.string.off)));
        tvPrice.setText(data.getPrice());
        mImageLoader.loadImage(itemView.getContext(), ImageConfigImpl.builder().url(data.getImageUrl()).imageView(ivIcon).build());
    }

    @Override
    protected void onRelease() {
        mImageLoader.clear(mAppComponent.application(), ImageConfigImpl.builder().imageViews(ivIcon).build());
        this.mAppComponent = null;
        this.mImageLoader = null;
    }

    @Override
    public void onViewClick(View view, int position) {

    }
}
