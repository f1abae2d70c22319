/*
 * Shows a bottom sheet where the scorer picks why play is stopping (lunch, timeout, rain, tea,
 * drinks, stumps or other) and hands the choice to the host activity. onCreateView binds the
 * views, reads the match and mode from the arguments, adjusts texts and visible options, then
 * wires the listeners. Pressing OK checks the network, turns the checked button into a reason
 * string, validates it, dismisses the sheet and calls onMatchEvent(reason, description,
 * isLeaveScoring) on the activity.
 */
package com.norvirex.norvirex.scorecard;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.Toast;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.norvirex.android.util.Utils;
import com.norvirex.android.view.Button;
import com.norvirex.android.view.EditText;
import com.norvirex.android.view.RadioButton;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.NorviRex;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.model.Match;
import com.norvirex.norvirex.onMatchEventListener;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.orhanobut.logger.Logger;

public class MatchEventDialogFragment extends BottomSheetDialogFragment {

    /**
     * Both fields are filled from the arguments in onCreateView and read again later by the click
     * handlers.
     */
    public Match match;
    public boolean isLeaveScoring;

    @BindView(R.id.btnOk)
    Button btnOk;
    @BindView(R.id.btnCancel)
    Button btnCancel;
    @BindView(R.id.lnrContact)
    LinearLayout lnrContact;
    @BindView(R.id.radioGroup)
    RadioGroup radioGroup;
    @BindView(R.id.rbLunch)
    RadioButton rbLunch;
    @BindView(R.id.rbTimeOut)
    RadioButton rbTimeOut;
    @BindView(R.id.rbRain)
    RadioButton rbRain;
    @BindView(R.id.rbTea)
    RadioButton rbTea;
    @BindView(R.id.rbDrink)
    RadioButton rbDrink;
    @BindView(R.id.rbStumps)
    RadioButton rbStumps;
    @BindView(R.id.rbOther)
    RadioButton rbOther;
    @BindView(R.id.edtDesc)
    EditText edtDesc;
    @BindView(R.id.tvMatchOver)
    TextView tvMatchOver;
    @BindView(R.id.tvSelectReason)
    TextView tvSelectReason;
    @BindView(R.id.tvInfoMsg)
    TextView tvInfoMsg;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //style id
        setStyle(DialogFragment.STYLE_NORMAL, R.style.BottomSheetDialog);

    }

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.raw_dialog_fragment_match_event, container, false);
        ButterKnife.bind(this, view);

        // Requires arguments holding a "match" parcelable and a "leave_scoring" flag; a missing
        // flag reads as false, while missing arguments or a missing match make the code below
        // fail.
        Bundle bundle = getArguments();
        match = bundle.getParcelable("match");
        isLeaveScoring = bundle.getBoolean("leave_scoring");

        // In leave-scoring mode the title and prompt change, and an HTML info message is shown
        // with the current user's mobile number filled into the string resource.
        if (isLeaveScoring) {
            tvMatchOver.setText(R.string.title_leave_scoring);
            tvSelectReason.setText(R.string.desc_leave_scoring);
            tvInfoMsg.setVisibility(View.VISIBLE);
            tvInfoMsg.setText(Html.fromHtml(getString(R.string.leave_scoring_match_event_info_msg, NorviRex.getApp().getCurrentUser().getMobile())));
        }

        // Inning 1 offers lunch, rain and timeout and hides tea; any other inning offers lunch and
        // tea and hides rain and timeout. Drinks, stumps and other are not toggled here.
        if (match.getInning() == 1) {
            rbLunch.setVisibility(View.VISIBLE);
            rbTea.setVisibility(View.GONE);
            rbRain.setVisibility(View.VISIBLE);
            rbTimeOut.setVisibility(View.VISIBLE);
        } else {
            rbLunch.setVisibility(View.VISIBLE);
            rbTea.setVisibility(View.VISIBLE);
            rbRain.setVisibility(View.GONE);
            rbTimeOut.setVisibility(View.GONE);
        }

        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int radioButtonId) {
                // Clearing the text on every change keeps notes typed for one option from being
                // sent with another.
                edtDesc.setText("");
                // Other shows the box, focuses it and opens the keyboard; stumps shows it with a
                // different hint but leaves the keyboard alone; every other option hides both the
                // box and the keyboard.
                if (radioGroup.getCheckedRadioButtonId() == rbOther.getId()) {
                    edtDesc.setVisibility(View.VISIBLE);
                    edtDesc.setHint(R.string.enter_status_here);
                    edtDesc.requestFocus();
                    Utils.openKeyBoard(edtDesc, getActivity());
                } else if (radioGroup.getCheckedRadioButtonId() == rbStumps.getId()) {
                    edtDesc.setVisibility(View.VISIBLE);
                    edtDesc.setHint(R.string.match_event_stumps_desc);
                } else {
                    edtDesc.setVisibility(View.GONE);
                    Utils.hideKeyboard(getActivity(), edtDesc);
                }
            }
        });

        // The host activity is cast once here, so an activity that does not implement
        // onMatchEventListener throws ClassCastException as soon as the view is created.
        final onMatchEventListener listener = (onMatchEventListener) getActivity();
        btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Without a network connection nothing is validated or sent; only a toast is
                // shown.
                if (Utils.isNetworkAvailable(getActivity())) {
                    String reason = "";
                    // The reason is the checked button's label, except timeout, which sends the
                    // fixed text "Strategic Timeout". With nothing checked the id is -1, no case
                    // matches, and the empty reason triggers the validation toast.
                    switch (radioGroup.getCheckedRadioButtonId()) {
                        case R.id.rbLunch:
                            reason = rbLunch.getText().toString();
                            break;

                        case R.id.rbTimeOut:
                            reason = "Strategic Timeout";
                            break;

                        case R.id.rbRain:
                            reason = rbRain.getText().toString();
                            break;

                        case R.id.rbTea:
                            reason = rbTea.getText().toString();
                            break;

                        case R.id.rbDrink:
                            reason = rbDrink.getText().toString();
                            break;

                        case R.id.rbStumps:
                            reason = rbStumps.getText().toString();
                            break;

                        case R.id.rbOther:
                            reason = rbOther.getText().toString();
                            break;
                    }

                    Logger.d("REASON " + reason);
                    if (Utils.isEmptyString(reason)) {
                        Utils.showToast(getActivity(), getString(R.string.event_validation), Toast.LENGTH_LONG, false);
                    } else if (reason.equalsIgnoreCase(getString(R.string.opt_event_other))) {
                        // When Utils.isEmpty(edtDesc) is true the sheet closes and sends the box
                        // text as the description; otherwise leave-scoring mode sends the reason
                        // as its own description, ignoring the typed text, and normal mode keeps
                        // the sheet open with a toast.
                        if (Utils.isEmpty(edtDesc)) {
                            getDialog().dismiss();
                            listener.onMatchEvent(reason, edtDesc.getText().toString(), isLeaveScoring);
                        } else {
                            if (isLeaveScoring) {
                                getDialog().dismiss();
                                listener.onMatchEvent(reason, reason, isLeaveScoring);
                            } else {
                                Utils.showToast(getActivity(), getString(R.string.other_event_validation), Toast.LENGTH_LONG, false);
                            }
                        }
                    } else {
                        // For the remaining reasons the description is the box text, which stays
                        // empty unless stumps was chosen and text typed, since each change of
                        // option clears it.
                        getDialog().dismiss();
                        listener.onMatchEvent(reason, edtDesc.getText().toString(), isLeaveScoring);
                    }

                } else {
                    Utils.showToast(getActivity(), getString(R.string.alert_no_internet_found), Toast.LENGTH_LONG, false);
                }
            }
        });

        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Cancel closes the sheet without calling the listener.
                getDialog().dismiss();
            }
        });

        lnrContact.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    // ACTION_DIAL only opens the dialer with the support number filled in; the
                    // user still places the call. If no activity can handle it, the
                    // unsupported-device toast is shown.
                    Intent callIntent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + getString(R.string.contact_phone_number)));
                    callIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(callIntent);
                } catch (Exception e) {
                    e.printStackTrace();
                    Utils.showToast(getActivity(), getString(R.string.error_device_not_supported), Toast.LENGTH_LONG, false);
                }
            }
        });

        return view;
    }

    /**
     * Committing with commitAllowingStateLoss lets the sheet be added even after the host's state
     * was saved, instead of throwing; the add can then be lost if the activity is recreated.
     */
    @Override
    public void show(FragmentManager manager, String tag) {
        FragmentTransaction transaction = manager.beginTransaction();
        transaction.add(this, tag);
        transaction.commitAllowingStateLoss();
    }
}
