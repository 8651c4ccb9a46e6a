/*
 * Shows the user agreement and privacy policy in an alert dialog hosted by a DialogFragment.
 */
package com.android.jcj.pigcheck.fragments;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;

import com.android.jcj.pigcheck.R;

/**
 * 用户协议及隐私政策
 */
public class ProtocolFragment extends DialogFragment {

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Built in onCreateDialog so that the fragment manager can recreate it. The OK button has
        // no listener and only closes the dialog.
        return new AlertDialog.Builder(getActivity())
                .setTitle(R.string.protocol_title)
                .setMessage(R.string.protocol_content)
                .setPositiveButton(android.R.string.ok, null)
                .create();
    }
}
