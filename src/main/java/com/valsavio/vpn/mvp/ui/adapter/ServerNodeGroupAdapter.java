/*
 * Feeds an ExpandableListView, with server node groups as headers and their nodes as children. The
 * constructor reads the shared GlobalVpnProfile once and, if the VPN is running, remembers the
 * running node's ovpn value. getChildView compares each node against that value to set the node's
 * checked flag and highlight its row. Child rows also show a flag, city, delay and signal icon,
 * and a click goes to the listener set by setListener, with the node and its positions. A null
 * group list counts as zero groups, so the list asks for no views.
 */
package com.valsavio.vpn.mvp.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.valsavio.vpn.MyApplication;
import com.valsavio.vpn.R;
import com.valsavio.vpn.interfaces.IOnExpandListViewChildItemClickListener;
import com.valsavio.vpn.mvp.model.entity.GlobalVpnProfile;
import com.valsavio.vpn.mvp.model.entity.ServerNode;
import com.valsavio.vpn.mvp.model.entity.ServerNodeGroup;
import com.valsavio.vpn.util.ServerNodeUtil;

import java.util.List;
import java.util.Locale;

public class ServerNodeGroupAdapter extends BaseExpandableListAdapter {

    private List<ServerNodeGroup> serverNodeGroups;
    private IOnExpandListViewChildItemClickListener<ServerNode> listener;
    private GlobalVpnProfile globalVpnProfile;
    /**
     * Set only in the constructor, so the highlight stays on the node that was running when this
     * adapter was built.
     */
    private String runningServerNodeOvpn = "";

    public ServerNodeGroupAdapter(List<ServerNodeGroup> serverNodeGroups) {
        this.serverNodeGroups = serverNodeGroups;
        // Uses the app-wide profile from the application context, not one passed in by the caller.
        this.globalVpnProfile = GlobalVpnProfile.getInstance(MyApplication.getAppContext());
        if (this.globalVpnProfile.isVpnServerRunning()) {
            ServerNode selectedServerNode = globalVpnProfile.getRunningServerNode();
            if (selectedServerNode != null) {
                runningServerNodeOvpn = selectedServerNode.getOvpn();
            }
        }
    }

    /**
     * May stay unset; child clicks are then ignored.
     */
    public void setListener(IOnExpandListViewChildItemClickListener<ServerNode> listener) {
        this.listener = listener;
    }

    @Override
    public int getGroupCount() {
        // Returning 0 for a null list keeps getGroupView and getChildView, which index without
        // checks, from being called.
        if (serverNodeGroups != null) {
            return serverNodeGroups.size();
        } else {
            return 0;
        }
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // A null or empty list gives no children, so getChildView is never asked for a row.
        if ((serverNodeGroups == null) || (serverNodeGroups.size() <= 0))
            return 0;
        return serverNodeGroups.get(groupPosition).getItems().size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        if ((serverNodeGroups == null) || (serverNodeGroups.size() <= 0))
            return null;
        return serverNodeGroups.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        if ((serverNodeGroups == null) || (serverNodeGroups.size() <= 0))
            return null;
        return serverNodeGroups.get(groupPosition).getItems().get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        if ((serverNodeGroups == null) || (serverNodeGroups.size() <= 0))
            return 0;
        // Ids come from the model, but hasStableIds returns false, so the list does not rely on
        // them across data changes.
        return serverNodeGroups.get(groupPosition).getId();
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        if ((serverNodeGroups == null) || (serverNodeGroups.size() <= 0))
            return 0;
        return serverNodeGroups.get(groupPosition).getItems().get(childPosition).getId();
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(final int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        GroupViewHolder holder = null;
        // Inflates only when no recycled view is passed; otherwise it reuses the holder stored in
        // the view's tag.
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_server_node_group, parent, false);
            holder = new GroupViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (GroupViewHolder) convertView.getTag();
        }
        ServerNodeGroup serverNodeGroup = serverNodeGroups.get(groupPosition);
        holder.tvName.setText(serverNodeGroup.getName());
        return convertView;
    }

    @Override
    public View getChildView(final int groupPosition, final int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        MyViewHolder holder = null;
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_server_nodes, parent, false);
            holder = new MyViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (MyViewHolder) convertView.getTag();
        }
        // Final so the click listener below can capture the node shown in this row.
        final ServerNode serverNode = serverNodeGroups.get(groupPosition).getItems().get(childPosition);
        holder.tvFlag.setText(serverNode.getIcon());
        holder.tvName.setText(serverNode.getCity());
        // Besides picking the background, this writes the checked flag back onto the model node,
        // so the node's state follows what is drawn.
        if (serverNode.getOvpn().equals(runningServerNodeOvpn)) {
            serverNode.setChecked(true);
            holder.rlContainer.setBackgroundResource(R.drawable.bg_item_server_node_selected);
        } else {
            serverNode.setChecked(false);
            // Resource 0 clears a selected background left over from a recycled row.
            holder.rlContainer.setBackgroundResource(0);
        }
        // -1 marks a timeout and 0 means no measurement yet. Otherwise a value such as 120 becomes
        // "120 ms", and Locale.ENGLISH keeps the digits ASCII.
        if (serverNode.getDelayTime() == -1) {
            holder.tvDelayTime.setText(R.string.time_out);
        } else if (serverNode.getDelayTime() == 0) {
            holder.tvDelayTime.setText(R.string.server_node_delay_empty);
        } else {
            holder.tvDelayTime.setText(String.format(Locale.ENGLISH, "%d ms", serverNode.getDelayTime()));
        }
        // 设置信号
        int signal = serverNode.getSignal();
        // -1 hides the icon, and INVISIBLE keeps its space so the row layout does not shift. Other
        // values map to a drawable through ServerNodeUtil.
        if (signal == -1) {
            holder.ivSignal.setVisibility(View.INVISIBLE);
        } else {
            int signalResId = ServerNodeUtil.getSignalResId(signal);
            holder.ivSignal.setImageResource(signalResId);
            holder.ivSignal.setVisibility(View.VISIBLE);
        }
        // Replaced on every bind, so a recycled row reports the node and positions it currently
        // shows.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onChildItemClick(serverNode, groupPosition, childPosition);
                }
            }
        });
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }


    /**
     * Caches the group row's views; getGroupView sets only tvName.
     */
    public static class GroupViewHolder {

        View itemView;
        TextView tvName;
        ImageView ivLighting;
        ImageView ivEnter;

        public GroupViewHolder(View itemView) {
            this.itemView = itemView;
            this.ivEnter = itemView.findViewById(R.id.iv_enter);
            this.ivLighting = itemView.findViewById(R.id.iv_lighting);
            this.tvName = itemView.findViewById(R.id.tv_name);
        }
    }

    /**
     * Caches the child row's views; rlContainer carries the selection background and itemView
     * receives clicks.
     */
    public static class MyViewHolder {

        View itemView;
        RelativeLayout rlContainer;
        ImageView ivSignal;
        TextView tvFlag;
        TextView tvName;
        TextView tvDelayTime;

        public MyViewHolder(View itemView) {
            this.itemView = itemView;
            this.rlContainer = itemView.findViewById(R.id.rl_container);
            this.ivSignal = itemView.findViewById(R.id.iv_signal);
            this.tvFlag = itemView.findViewById(R.id.tv_flag);
            this.tvDelayTime = itemView.findViewById(R.id.tv_delay_time);
            this.tvName = itemView.findViewById(R.id.tv_name);
        }
    }
}
