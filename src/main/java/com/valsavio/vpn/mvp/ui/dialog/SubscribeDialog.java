/*
 * Shows a title-less dialog with a title, a message, one confirm button and a close icon, taking
 * its three strings from the fragment arguments so they survive recreation. onCreate copies the
 * arguments into fields, and onViewCreated writes them straight into the layout without any empty
 * checks. A tap on either control sends its DialogClick tag to the listener, which has to dismiss
 * the dialog itself.
 */
package com.valsavio.vpn.mvp.ui.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;

import com.valsavio.vpn.R;
import com.valsavio.vpn.databinding.DialogSubscribeBinding;
import com.valsavio.vpn.interfaces.IOnDialogClickListener;

public class SubscribeDialog extends DialogFragment implements View.OnClickListener{

    private static final String TITLE = "TITLE";
    private static final String MESSAGE = "MESSAGE";
    private static final String BUTTON_TEXT = "BUTTON_TEXT";
    private DialogSubscribeBinding binding;
    private String title;
    private String message;
    private String buttonText;

    /**
     * Not kept in the arguments, so it has to be set again on a recreated dialog; while it is
     * null, taps are ignored.
     */
    private IOnDialogClickListener onDialogClickListener;



    public SubscribeDialog() {

    }

    public void setOnDialogClickListener(IOnDialogClickListener onDialogClickListener) {
        this.onDialogClickListener = onDialogClickListener;
    }

    public static SubscribeDialog newInstance(String title, String message,
                                           String buttonText) {

        SubscribeDialog fragment = new SubscribeDialog();
        Bundle bundle = new Bundle();
        bundle.putString(TITLE, title);
        bundle.putString(MESSAGE, message);
        bundle.putString(BUTTON_TEXT, buttonText);
        fragment.setArguments(bundle);
        return fragment;

    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            title = getArguments().getString(TITLE);
            message = getArguments().getString(MESSAGE);
            buttonText = getArguments().getString(BUTTON_TEXT);
        }
        // Unlike CommonDialog, there is no setCancelable call here, so the back press and outside
        // touch keep their DialogFragment defaults.
        setStyle(DialogFragment.STYLE_NO_TITLE, 0);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {

        binding = DataBindingUtil.inflate(inflater, R.layout.dialog_subscribe, container, false);
        return binding.getRoot();
    }


    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding.tvTitle.setText(title);
        binding.tvMessage.setText(message);
        binding.btnConfirm.setText(buttonText);

        // The close icon reports CANCEL and the button reports CONFIRM. Both tags are set before
        // the listeners are attached, so onClick always finds a tag to cast.
        binding.ivClose.setTag(IOnDialogClickListener.DialogClick.CANCEL);
        binding.btnConfirm.setTag(IOnDialogClickListener.DialogClick.CONFIRM);
        binding.ivClose.setOnClickListener(this);
        binding.btnConfirm.setOnClickListener(this);


    }


    @Override
    public void onClick(View v) {
        if(onDialogClickListener != null){
            // Nothing here closes the dialog; closing depends entirely on the listener.
            onDialogClickListener.onDialogClick((IOnDialogClickListener.DialogClick) v.getTag());
        }
    }
}
