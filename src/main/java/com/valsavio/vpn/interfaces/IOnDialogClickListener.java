/*
 * Callback reporting whether the user confirmed or cancelled a dialog.
 */
package com.valsavio.vpn.interfaces;

public interface IOnDialogClickListener {
    void onDialogClick(DialogClick click);

    enum DialogClick {
        CONFIRM, CANCEL
    }
}
