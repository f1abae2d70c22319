/*
 * Shows a two-button dialog about ending or declaring an innings and reports the choice to
 * whichever of two host activities it is attached to. onCreateView inflates the layout, binds its
 * views, sets the title and message strings, and makes the fragment the listener for both buttons.
 * onClick turns the pressed button and the radio state into a call to the host's onDeclareResult,
 * then dismisses the dialog.
 */
package com.norvirex.norvirex.scorecard;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.norvirex.android.view.Button;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.matches.TeamPlayerActivity;

public class DeclareInningFragment extends DialogFragment implements View.OnClickListener {


    @BindView(R.id.rbEndInning)
    RadioButton rbEndInning;
    @BindView(R.id.rbDeclareInning)
    RadioButton rbDeclareInning;
    @BindView(R.id.btnNegative)
    Button btnNegative;
    @BindView(R.id.btnPositive)
    Button btnPositive;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvMsg)
    TextView tvMsg;

    public static DeclareInningFragment newInstance(final Context mContext) {
        DeclareInningFragment dialogFrag = new DeclareInningFragment();
        return dialogFrag;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.raw_inning_declare, container);
        ButterKnife.bind(this, v);

        tvTitle.setText(getString(R.string.declare_title));
        tvMsg.setText(getString(R.string.declare_msg));

        btnNegative.setOnClickListener(this);
        btnPositive.setOnClickListener(this);
        return v;
    }

    /**
     * Uses commitAllowingStateLoss, so showing the dialog after the host has saved its state does
     * not throw, though the transaction may be lost if the host is later restored.
     */
    @Override
    public void show(final FragmentManager fragmentManager, String tag) {
        final FragmentTransaction ft = fragmentManager.beginTransaction();
        ft.add(this, tag);
        ft.commitAllowingStateLoss();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // The negative button reports false and the positive button reports true. In both
            // cases the second argument is 0 when rbEndInning is checked and 1 otherwise, so with
            // rbEndInning unchecked the negative button calls onDeclareResult(false, 1).
            case R.id.btnNegative:
                if (getActivity() != null) {
                    // If the host is neither activity, nothing is reported, but the dialog is
                    // still dismissed below.
                    if (getActivity() instanceof MatchScoreCardActivity) {
                        ((MatchScoreCardActivity) getActivity()).onDeclareResult(false, !rbEndInning.isChecked() ? 1 : 0);
                    } else if (getActivity() instanceof TeamPlayerActivity) {
                        ((TeamPlayerActivity) getActivity()).onDeclareResult(false, !rbEndInning.isChecked() ? 1 : 0);
                    }
                }
                break;
            case R.id.btnPositive:
                if (getActivity() != null) {
                    if (getActivity() instanceof MatchScoreCardActivity) {
                        ((MatchScoreCardActivity) getActivity()).onDeclareResult(true, !rbEndInning.isChecked() ? 1 : 0);
                    } else if (getActivity() instanceof TeamPlayerActivity) {
                        ((TeamPlayerActivity) getActivity()).onDeclareResult(true, !rbEndInning.isChecked() ? 1 : 0);
                    }
                }
                break;
        }
        // Runs for any click, including an id matched by neither case.
        getDialog().dismiss();
    }
}
