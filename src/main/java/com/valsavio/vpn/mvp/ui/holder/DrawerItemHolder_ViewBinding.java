/*
 * Looks up the holder's two views by id in the row view and assigns them to its package-visible
 * fields, then nulls them again on unbind.
 */
package com.valsavio.vpn.mvp.ui.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valsavio.vpn.R;

public class DrawerItemHolder_ViewBinding implements Unbinder {
    private DrawerItemHolder target;

    public DrawerItemHolder_ViewBinding(DrawerItemHolder target, View source) {
        this.target = target;

        target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    }

    @Override
    public void unbind() {
        DrawerItemHolder target = this.target;
        // target is cleared before the view fields are, so this check lets unbind run only once
        // per binding; a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivIcon = null;
        target.tvName = null;
    }
}
