/*
 * Shows a drawer that lists DrawerItem entries in a RecyclerView and turns taps into actions.
 * Dagger supplies the presenter and the adapter in setupFragmentComponent. initView inflates the
 * binding, and initData attaches the adapter before asking the presenter to initialise the list. A
 * tap first reports its position to an outside listener, then acts on the item's id: it opens an
 * activity, shares the app, opens the store page or shows a contact dialog.
 */
package com.valsavio.vpn.mvp.ui.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.valsavio.vpn.R;
import com.valsavio.vpn.databinding.FragmentHomeLeftDrawerBinding;
import com.valsavio.vpn.di.component.DaggerHomeLeftDrawerComponent;
import com.valsavio.vpn.di.module.HomeLeftDrawerModule;
import com.valsavio.vpn.interfaces.IOnDialogClickListener;
import com.valsavio.vpn.interfaces.IOnItemClickListener;
import com.valsavio.vpn.mvp.contract.HomeLeftDrawerContract;
import com.valsavio.vpn.mvp.model.entity.local.DrawerItem;
import com.valsavio.vpn.mvp.presenter.HomeLeftDrawerPresenter;
import com.valsavio.vpn.mvp.ui.activity.LoginActivity;
import com.valsavio.vpn.mvp.ui.activity.TestActivity;
import com.valsavio.vpn.mvp.ui.adapter.DrawerAdapter;
import com.valsavio.vpn.mvp.ui.dialog.CommonDialog;
import com.valsavio.vpn.util.Utils;
import com.jess.arms.base.BaseFragment;
import com.jess.arms.base.DefaultAdapter;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;

import javax.inject.Inject;

public class HomeLeftDrawerFragment extends BaseFragment<HomeLeftDrawerPresenter> implements HomeLeftDrawerContract.View , DefaultAdapter.OnRecyclerViewItemClickListener<DrawerItem> {

    @Inject
    DrawerAdapter mAdapter;

    private FragmentHomeLeftDrawerBinding binding;
    private RecyclerView rvDrawer;

    /**
     * Optional outside listener that is told the tapped position; it is not saved when the
     * fragment is recreated.
     */
    private IOnItemClickListener onItemClickListener;

    public void setOnItemClickListener(IOnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public static HomeLeftDrawerFragment newInstance() {
        return new HomeLeftDrawerFragment();
    }

    @Override
    public void setupFragmentComponent(AppComponent appComponent) {
        // Passes this fragment to the module, then injects mPresenter and mAdapter; both stay null
        // until this runs.
        DaggerHomeLeftDrawerComponent //如找不到该类,请编译一下项目
                .builder()
                .appComponent(appComponent)
                .homeLeftDrawerModule(new HomeLeftDrawerModule(this))
                .build()
                .inject(this);
    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_home_left_drawer, container, false);
        return binding.getRoot();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Reads binding, so initView must have run first. The adapter and its click listener are
        // in place before initList is called.
        initRecycleView();
        mPresenter.initList();
    }

    private void initRecycleView() {
        rvDrawer = binding.rlDrawer;
        rvDrawer.setLayoutManager(new LinearLayoutManager(getActivity()));
        // A fixed size lets RecyclerView skip re-measuring itself when the adapter contents
        // change.
        rvDrawer.setHasFixedSize(true);
        rvDrawer.setItemAnimator(new DefaultItemAnimator());
        rvDrawer.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(this);
    }

    @Override
    public void setData(Object data) {
    }


    @Override
    public void showMessage(@NonNull String message) {
        ArmsUtils.makeText(getActivity(), message);
    }

    @Override
    public void onDestroy() {
        DefaultAdapter.releaseAllHolder(rvDrawer);        //super.onDestroy()之后会unbind,所有view被置为null,所以必须在之前调用
        super.onDestroy();
    }

    @Override
    public void onItemClick(View view, int viewType, DrawerItem data, int position) {
        // The listener hears every tap, including taps on items whose id falls to the default case
        // and does nothing else.
        if(onItemClickListener != null) {
            onItemClickListener.clickedItem(position);
        }
        // getId returns an enum, so the cases name its constants without a prefix; any other id is
        // ignored.
        switch (data.getId()){
            case MyAccount:
                Intent intent = new Intent(mContext, LoginActivity.class);
                launchActivity(intent);
                break;
            case ContactUs:
                showContactDialog();
                break;
            case Share:
                Utils.shareApp(mContext);
                break;
            case Score:
                Utils.launchMarketToScore(mContext);
                break;
            case Setting:
                Intent settingIntent = new Intent(mContext, TestActivity.class);
                launchActivity(settingIntent);
                break;
                default:
                    break;
        }
    }

    /**
     * Passing null as the cancel text hides the cancel button. The four-argument factory leaves
     * the dialog cancelable, so the user can confirm or back out.
     */
    private void showContactDialog(){
        CommonDialog dialog = CommonDialog.newInstance(
                getString(R.string.contact_us),
                getString(R.string.contact_us_on_telegram),
                getString(R.string.contact_now),
                null);
        dialog.setOnDialogClickListener(new IOnDialogClickListener() {
            @Override
            public void onDialogClick(DialogClick click) {
                // Only a confirm tap opens the contact link. Any click then dismisses the dialog,
                // because CommonDialog does not dismiss itself.
                if(click == DialogClick.CONFIRM){
                    Utils.intentMessageTelegram(mContext, "t.me/joinchat/EXAMPLE_INVITE");
                }
                dialog.dismiss();
            }
        });
        // The child fragment manager ties the dialog to this fragment's lifecycle; the tag given
        // is empty.
        dialog.show(getChildFragmentManager(), "");
    }
}
