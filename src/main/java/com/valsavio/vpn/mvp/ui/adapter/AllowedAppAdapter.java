/*
 * Backs a RecyclerView for choosing which apps go through the VPN: a fixed settings row sits at
 * position 0, then one checkbox row per app that holds the INTERNET permission. populateList must
 * run first to fill the sorted app list and the package-name list, and every later position is
 * shifted by one to skip the header. Rows read and write the shared GlobalVpnProfile directly: the
 * radio group sets isAllowedAppsVpnAreDisallowed, the select-all box replaces mAllowedAppsVpn with
 * every listed name, and each app checkbox adds or removes its own package name.
 */
package com.valsavio.vpn.mvp.ui.adapter;

import android.Manifest;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.valsavio.vpn.R;
import com.valsavio.vpn.mvp.model.entity.GlobalVpnProfile;

import java.util.Collections;
import java.util.List;
import java.util.Vector;

/**
 * Acts as its own checkbox listener, so one instance serves every app row and finds the package
 * through the checkbox tag.
 */
public class AllowedAppAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements CompoundButton.OnCheckedChangeListener {

    /**
     * Sorted by display name after populateList; adapter position p shows element p - 1.
     */
    private Vector<ApplicationInfo> mPackages = new Vector<ApplicationInfo>();
    /**
     * Filled in installed-list order, not sorted order; only the select-all action reads it.
     */
    private Vector<String> mPackageNames = new Vector<>();
    private LayoutInflater inflater;
    private PackageManager mPm;
    private GlobalVpnProfile mProfile;

    public AllowedAppAdapter(Context context, GlobalVpnProfile globalVpnProfile) {
        this.inflater = LayoutInflater.from(context);
        this.mPm = context.getPackageManager();
        this.mProfile = globalVpnProfile;
        // Stable ids let RecyclerView match rows across notifyDataSetChanged; getItemId supplies
        // them.
        setHasStableIds(true);
    }

    /**
     * Until this runs, getItemCount returns 1 and only the header shows, because mPackages starts
     * empty.
     */
    public void populateList(Context context) {


        List<ApplicationInfo> installedPackages = mPm.getInstalledApplications(PackageManager.GET_META_DATA);
        Vector<ApplicationInfo> prelist = new Vector<>();

        // Stays 0 if the framework lookup fails, and the loop then skips apps whose uid is 0.
        int systemuid = 0;
        try {
            // The framework entry is added explicitly, and its uid then drops every other package
            // sharing that uid, so they all collapse into this one row.
            ApplicationInfo systemFrameWork = mPm.getApplicationInfo("android", PackageManager.GET_META_DATA);
            systemuid = systemFrameWork.uid;
            prelist.add(systemFrameWork);
            mPackageNames.add(systemFrameWork.packageName);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        for (ApplicationInfo app : installedPackages) {

            // Apps without a granted INTERNET permission are left out of the list.
            if (mPm.checkPermission(Manifest.permission.INTERNET, app.packageName) != PackageManager.PERMISSION_GRANTED)
                continue;
            if (app.uid == systemuid)
                continue;

            prelist.add(app);
            mPackageNames.add(app.packageName);
        }
        // The sort runs after the framework entry was added, so that entry lands wherever its
        // label falls, not necessarily first.
        Collections.sort(prelist, new ApplicationInfo.DisplayNameComparator(mPm));
        mPackages = prelist;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == 0) {
            View view = inflater.inflate(R.layout.allowed_application_settings, parent, false);
            SettingViewHolder settingViewHolder = new SettingViewHolder(view);
            view.setTag(settingViewHolder);
            return settingViewHolder;

        } else {
            View view = inflater.inflate(R.layout.allowed_application_layout, parent, false);
            AppViewHolder holder = new AppViewHolder(view);
            view.setTag(holder);
            return holder;
        }
    }

    @Override
    public int getItemCount() {
        // Adds one row for the settings header, so 12 apps give 13 rows.
        return mPackages.size() + 1;
    }

    @Override
    public long getItemId(int i) {
        // The header gets a fixed id and app rows use their package name hash, so position 3
        // returns mPackages.get(2).packageName.hashCode().
        if (i == 0) return 1434631203;
        return mPackages.get(i - 1).packageName.hashCode();
    }


    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The casts rely on getItemViewType returning 0 only at position 0, so onCreateViewHolder
        // built the matching holder type.
        switch (position) {
            case 0:
                bindSettingView((SettingViewHolder) holder);
                break;
            default:
                bindViewApp((AppViewHolder) holder, position);
                break;
        }
    }

    private void bindSettingView(SettingViewHolder holder) {

        // The radio listener is attached below, after this check, so the first bind does not write
        // to the profile. On a rebind the earlier listener fires and writes back the same value.
        if (mProfile.isAllowedAppsVpnAreDisallowed) {
            holder.rgUserVpn.check(R.id.rb_unuse);

        } else {
            holder.rgUserVpn.check(R.id.rb_use);
        }

        holder.rgUserVpn.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                mProfile.isAllowedAppsVpnAreDisallowed = (checkedId == R.id.rb_unuse);
            }
        });
        // Select-all overwrites the allowed list rather than merging into it, then rebinds every
        // row so each app checkbox shows the new membership.
        holder.cbAll.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    mProfile.mAllowedAppsVpn.clear();
                    mProfile.mAllowedAppsVpn.addAll(mPackageNames);
                } else {
                    mProfile.mAllowedAppsVpn.clear();
                }
                notifyDataSetChanged();
            }
        });
    }


    private void bindViewApp(AppViewHolder holder, int position) {


        // Minus one because position 0 is the header.
        holder.mInfo = mPackages.get(position - 1);


        ApplicationInfo app = mPackages.get(position - 1);
        String name = app.loadLabel(mPm).toString();
        // Falls back to the package name when the label is empty.
        if (TextUtils.isEmpty(name))
            name = app.packageName;

        holder.appName.setText(name);
        holder.appIcon.setImageDrawable(app.loadIcon(mPm));

        // The tag is set before the listener and the checked state, so any callback, including one
        // raised by setChecked, reads this row's package and not one a recycled view showed
        // earlier.
        holder.checkBox.setTag(app.packageName);
        holder.checkBox.setOnCheckedChangeListener(this);
        holder.checkBox.setChecked(mProfile.mAllowedAppsVpn.contains(app.packageName));

    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // The tag holds the package name that bindViewApp placed on this checkbox.
        String packageName = (String) buttonView.getTag();
        if (isChecked)
            mProfile.mAllowedAppsVpn.add(packageName);
        else
            mProfile.mAllowedAppsVpn.remove(packageName);

    }

    @Override
    public int getItemViewType(int position) {
        // 0 selects the header layout and 1 an app row; onCreateViewHolder and onBindViewHolder
        // branch on the same split.
        if (position == 0)
            return 0;
        else
            return 1;
    }


    /**
     * Holds the header's controls; it is bound only at position 0.
     */
    public static class SettingViewHolder extends RecyclerView.ViewHolder {


        public RadioGroup rgUserVpn;
        public CheckBox cbAll;

        public SettingViewHolder(View itemView) {
            super(itemView);
            rgUserVpn = itemView.findViewById(R.id.rg_use_vpn);
            cbAll = itemView.findViewById(R.id.cb_all_select);
        }
    }


    public static class AppViewHolder extends RecyclerView.ViewHolder {

        TextView appName;
        ImageView appIcon;
        CheckBox checkBox;


        ApplicationInfo mInfo;

        public AppViewHolder(View itemView) {
            super(itemView);
            appName = itemView.findViewById(R.id.app_name);
            appIcon = itemView.findViewById(R.id.app_icon);
            checkBox = itemView.findViewById(R.id.app_selected);
        }
    }

}
