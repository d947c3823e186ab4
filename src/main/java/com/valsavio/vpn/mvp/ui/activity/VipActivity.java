/*
 * VIP package screen built on the framework's BaseActivity, with an injected presenter and
 * adapter. setupActivityComponent injects both. initData then puts the adapter in a list that
 * never scrolls by itself and asks the presenter for packages. Tapping a package calls
 * subscribeVip with its id, and the presenter reports back through subscribeVipResult.
 */
package com.valsavio.vpn.mvp.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.valsavio.vpn.R;
import com.valsavio.vpn.databinding.ActivityVipBinding;
import com.valsavio.vpn.di.component.DaggerVipComponent;
import com.valsavio.vpn.di.module.VipModule;
import com.valsavio.vpn.mvp.contract.VipContract;
import com.valsavio.vpn.mvp.presenter.VipPresenter;
import com.valsavio.vpn.mvp.ui.adapter.VipAdapter;
import com.valsavio.vpn.mvp.ui.view.SpaceItemDecoration;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;

import javax.inject.Inject;

public class VipActivity extends BaseActivity<VipPresenter> implements VipContract.View, View.OnClickListener {

    private ActivityVipBinding binding;

    @Inject
    VipAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The binding is created before super.onCreate because the base onCreate goes on to
        // initView and initData, and both of them read binding.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_vip);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        // VipModule receives this activity as the contract view, and inject fills mPresenter and
        // adapter, which initData relies on.
        DaggerVipComponent
                .builder()
                .appComponent(appComponent)
                .vipModule(new VipModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        binding.bar.ivBack.setImageResource(R.drawable.icon_back_white);
        binding.bar.ivBack.setOnClickListener(this);
        return 0;//如果你不需要框架帮你设置 setContentView(id) 需要自行设置,请返回 0
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Both scroll directions are refused, so the RecyclerView never scrolls on its own.
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }

            @Override
            public boolean canScrollHorizontally() {
                return false;
            }
        };
        binding.rvVips.setLayoutManager(layoutManager);
        binding.rvVips.addItemDecoration(new SpaceItemDecoration(getResources().getDimensionPixelSize(R.dimen.view_margin_l)));
        binding.rvVips.setAdapter(adapter);
        // The presenter gets only the tapped item's id to subscribe with.
        adapter.setOnItemClickListener((view, viewType, vip, position) -> mPresenter.subscribeVip(vip.getId()));
        mPresenter.getVipPackageList3(true);
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public Activity getActivity() {
        return this;
    }

    @Override
    public void showMessage(String message) {
        // A null message throws here instead of reaching the toast.
        Preconditions.checkNotNull(message);
        ArmsUtils.makeText(this, message);
    }

    @Override
    public void launchActivity(Intent intent) {
        Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }

    @Override
    public void killMyself() {
        finish();
    }

    @Override
    public void subscribeVipResult(boolean successful, String errorMsg) {
        // The message is shown whether or not successful is true. The presenter must therefore
        // pass non-null text in both cases, or showMessage throws.
        showMessage(errorMsg);
    }

    @Override
    public void onClick(View v) {
        int viewId = v.getId();
        if (viewId == binding.bar.ivBack.getId()) {
            finish();
        }
    }
}
