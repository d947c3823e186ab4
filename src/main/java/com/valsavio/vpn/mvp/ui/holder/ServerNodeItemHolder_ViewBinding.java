/*
 * Fills the holder's three annotated view fields from the row view by id and nulls them again on
 * unbind. Each lookup requires the view to exist with the named type. The binding holds its target
 * only until unbind, which throws if it is called a second time.
 */
package com.valsavio.vpn.mvp.ui.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valsavio.vpn.R;

public class ServerNodeItemHolder_ViewBinding implements Unbinder {
    private ServerNodeItemHolder target;

    public ServerNodeItemHolder_ViewBinding(ServerNodeItemHolder target, View source) {
        this.target = target;

        // The quoted field name only appears in the error raised when a view with this id is
        // missing or has the wrong type.
        target.serverItemLayout = Utils.findRequiredViewAsType(source, R.id.serverItemLayout, "field 'serverItemLayout'", LinearLayout.class);
        target.serverIcon = Utils.findRequiredViewAsType(source, R.id.iconImg, "field 'serverIcon'", ImageView.class);
        target.serverCountry = Utils.findRequiredViewAsType(source, R.id.countryTv, "field 'serverCountry'", TextView.class);
    }

    @Override
    public void unbind() {
        ServerNodeItemHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.serverItemLayout = null;
        target.serverIcon = null;
        target.serverCountry = null;
    }
}
