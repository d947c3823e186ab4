/*
 * Shows a list of apps backed by the shared GlobalVpnProfile. onCreate fetches the profile, and
 * onCreateView hands it to a new AllowedAppAdapter that is attached empty. It then fills that
 * adapter on a worker thread and swaps the loading view for the list on the UI thread.
 */
package com.valsavio.vpn.mvp.ui.fragments;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.valsavio.vpn.R;
import com.valsavio.vpn.mvp.model.entity.GlobalVpnProfile;
import com.valsavio.vpn.mvp.ui.adapter.AllowedAppAdapter;

public class SettingsAllowedAppsFragment extends Fragment
        implements View.OnClickListener, AdapterView.OnItemClickListener {

    private RecyclerView mListView;
    private GlobalVpnProfile mProfile;
    private AllowedAppAdapter packageAdapter;

    public static SettingsAllowedAppsFragment newInstance() {
        return new SettingsAllowedAppsFragment();
    }

    public SettingsAllowedAppsFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fetched here so the profile exists before onCreateView builds the adapter with it.
        mProfile = GlobalVpnProfile.getInstance(getContext());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_allowed_vpn_apps, container, false);

        final LinearLayout loading = view.findViewById(R.id.loading_container);
        mListView = view.findViewById(R.id.app_recycler_view);
        packageAdapter = new AllowedAppAdapter(getContext(), mProfile);
        // Tells the RecyclerView that adapter changes do not alter its own size.
        mListView.setHasFixedSize(true);
        mListView.setAdapter(packageAdapter);

        // The app list is built off the main thread. The loading container stays visible until the
        // UI thread swaps visibility and refreshes the adapter.
        // The activity is taken here, as the fragment may be detached before the thread ends.
        final Activity activity = requireActivity();
        new Thread(new Runnable() {
            @Override
            public void run() {
                // 获取应用列表需要在子线程操作
                packageAdapter.populateList(activity);
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Runs only after populateList has returned, so the list is revealed and
                        // refreshed once it is complete.
                        loading.setVisibility(View.GONE);
                        mListView.setVisibility(View.VISIBLE);
                        packageAdapter.notifyDataSetChanged();
                    }
                });
            }
        }).start();
        return view;
    }

    @Override
    public void onClick(View view) {
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
    }

}
