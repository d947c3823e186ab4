/*
 * Shows a title-less confirmation dialog that takes its title, message and button labels from the
 * fragment arguments, so they can be read again after the system recreates the fragment. A factory
 * packs the strings into a Bundle. onCreate copies them into fields and applies cancelability.
 * onViewCreated then fills the inflated layout and hides any part whose text is empty. Each button
 * carries a DialogClick tag that onClick forwards to the listener. The dialog never dismisses
 * itself, so the listener has to call dismiss.
 */
package com.valsavio.vpn.mvp.ui.dialog;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;

import com.valsavio.vpn.R;
import com.valsavio.vpn.databinding.DialogCommonBinding;
import com.valsavio.vpn.interfaces.IOnDialogClickListener;

public class CommonDialog extends DialogFragment implements View.OnClickListener {

    private static final String TITLE = "TITLE";
    private static final String MESSAGE = "MESSAGE";
    private static final String BUTTON_TEXT_CONFIRM = "BUTTON_TEXT_CONFIRM";
    private static final String BUTTON_TEXT_CANCEL = "BUTTON_TEXT_CANCEL";
    private static final String CANCELABLE = "CANCELABLE";
    private DialogCommonBinding binding;
    private String title;
    private String message;
    private String buttonTextConfirm;
    private String buttonTextCancel;
    /**
     * Stays true unless the five-argument factory passed false, because onCreate reads the flag
     * with a default of true.
     */
    private boolean cancelable = true;
    /**
     * Held only on this instance and not in the arguments, so a recreated dialog has no listener
     * until one is set again; while it is null, button taps do nothing.
     */
    private IOnDialogClickListener onDialogClickListener;


    public CommonDialog() {

    }

    public void setOnDialogClickListener(IOnDialogClickListener onDialogClickListener) {
        this.onDialogClickListener = onDialogClickListener;
    }

    /**
     * Leaves the cancelable flag out of the Bundle, so the dialog ends up cancelable; passing null
     * or "" as the cancel text gives a single-button dialog.
     */
    public static CommonDialog newInstance(String title, String message,
                                           String buttonTextConfirm, String buttonTextCancel) {

        CommonDialog fragment = new CommonDialog();
        Bundle bundle = new Bundle();
        bundle.putString(TITLE, title);
        bundle.putString(MESSAGE, message);
        bundle.putString(BUTTON_TEXT_CONFIRM, buttonTextConfirm);
        bundle.putString(BUTTON_TEXT_CANCEL, buttonTextCancel);
        fragment.setArguments(bundle);
        return fragment;

    }

    /**
     * The left text becomes the confirm button and the right text becomes the cancel button.
     */
    public static CommonDialog newInstance(String title, String message, String buttonTextLeft,
                                           String buttonTextRight, boolean cancelable) {

        CommonDialog fragment = new CommonDialog();
        Bundle bundle = new Bundle();
        bundle.putString(TITLE, title);
        bundle.putString(MESSAGE, message);
        bundle.putString(BUTTON_TEXT_CONFIRM, buttonTextLeft);
        bundle.putString(BUTTON_TEXT_CANCEL, buttonTextRight);
        bundle.putBoolean(CANCELABLE, cancelable);
        fragment.setArguments(bundle);
        return fragment;

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            title = getArguments().getString(TITLE);
            message = getArguments().getString(MESSAGE);
            buttonTextConfirm = getArguments().getString(BUTTON_TEXT_CONFIRM);
            buttonTextCancel = getArguments().getString(BUTTON_TEXT_CANCEL);
            cancelable = getArguments().getBoolean(CANCELABLE, true);
        }
        // Theme 0 keeps the default dialog theme; only the window title is removed.
        setStyle(DialogFragment.STYLE_NO_TITLE, 0);
        setCancelable(cancelable);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {

        binding = DataBindingUtil.inflate(inflater, R.layout.dialog_common, container, false);
        return binding.getRoot();
    }


    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // A null or empty title hides the title view entirely rather than leaving a blank row.
        if(TextUtils.isEmpty(title)){
            binding.tvTitle.setVisibility(View.GONE);
        }else{
            binding.tvTitle.setText(title);
        }
        binding.tvMessage.setText(message);
        // With no confirm text, the label set in the layout stays in place.
        if(!TextUtils.isEmpty(buttonTextConfirm)) {
            binding.btnConfirm.setText(buttonTextConfirm);
        }
        // The divider beside the cancel button is hidden along with it, so the confirm button
        // stands alone.
        if(TextUtils.isEmpty(buttonTextCancel)){
            binding.btnCancel.setVisibility(View.GONE);
            binding.ivButtonSplit.setVisibility(View.GONE);
        }else{
            binding.btnCancel.setText(buttonTextCancel);
        }

        binding.btnConfirm.setOnClickListener(this);
        // onClick casts the view tag back to DialogClick, so every view wired to this listener
        // needs one of these tags.
        binding.btnConfirm.setTag(IOnDialogClickListener.DialogClick.CONFIRM);
        binding.btnCancel.setOnClickListener(this);
        binding.btnCancel.setTag(IOnDialogClickListener.DialogClick.CANCEL);
    }

    @Override
    public void onClick(View v) {
        if(onDialogClickListener != null){
            onDialogClickListener.onDialogClick((IOnDialogClickListener.DialogClick) v.getTag());
        }
    }
}
