/*
 * Shows a dialog where the user picks a match delay reason from radio buttons and can edit a
 * description. Checking a button stores its label in event and preloads a matching description
 * into the text field. OK checks the network and that a reason was chosen, then dismisses and
 * passes event and the field's current text to the host activity's onMatchDelay. Views are bound
 * through ButterKnife before any listener is attached.
 */
package com.norvirex.norvirex.matches;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.norvirex.android.util.Utils;
import com.norvirex.android.view.EditText;
import com.norvirex.android.view.RadioButton;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.scorecard.UpcomingMatchInfoActivityKt;
import com.orhanobut.logger.Logger;

/**
 * This dialog fragment asks for match delay reason.
 */
public class MatchDelayDialogFragment extends DialogFragment {

    @BindView(R.id.btnOk)
    TextView btnOk;
    @BindView(R.id.btnCancel)
    TextView btnCancel;
    @BindView(R.id.radioGroup)
    RadioGroup radioGroup;
    @BindView(R.id.rbWetOutField)
    RadioButton rbWetOutField;
    @BindView(R.id.rbRain)
    RadioButton rbRain;
    @BindView(R.id.rbBadLight)
    RadioButton rbBadLight;
    @BindView(R.id.rbWicketNotReady)
    RadioButton rbWicketNotReady;
    @BindView(R.id.rbOther)
    RadioButton rbOther;
    @BindView(R.id.edtDesc)
    EditText edtDesc;

    /**
     * event stays empty until a radio button is checked, and the OK validation tests exactly that.
     * desc holds the preset text copied into edtDesc.
     */
    public String event = "", desc = "";

    /**
     * The public no-argument constructor lets the framework recreate the fragment; newInstance
     * passes no arguments.
     */
    public MatchDelayDialogFragment() {

    }

    public static MatchDelayDialogFragment newInstance() {
        MatchDelayDialogFragment fragment = new MatchDelayDialogFragment();
        return fragment;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        LayoutInflater inflater = getActivity().getLayoutInflater();
        View convertView = inflater.inflate(R.layout.raw_dialog_fragment_match_delay, null);
        // Binding must happen before the listeners below, because it fills the @BindView fields
        // they use through MatchDelayDialogFragment_ViewBinding.
        ButterKnife.bind(this, convertView);

        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Each reason sets event from its button label and sets a preset description;
                // Other clears the description so the user writes one.
                switch (group.getCheckedRadioButtonId()) {
                    case R.id.rbBadLight:
                        event = rbBadLight.getText().toString();
                        desc = getString(R.string.delay_badlight_desc);
                        break;
                    case R.id.rbOther:
                        event = rbOther.getText().toString();
                        desc = "";
                        break;
                    case R.id.rbRain:
                        event = rbRain.getText().toString();
                        desc = getString(R.string.delay_rain_desc);
                        break;
                    case R.id.rbWetOutField:
                        event = rbWetOutField.getText().toString();
                        desc = getString(R.string.delay_wet_outfield_desc);
                        break;
                    case R.id.rbWicketNotReady:
                        event = rbWicketNotReady.getText().toString();
                        desc = getString(R.string.delay_wicket_not_ready_desc);
                }
                // Overwrites whatever the user typed with the preset for the newly checked reason.
                edtDesc.setText(desc);
                if (Utils.isEmpty(edtDesc)) {
                    edtDesc.setSelection(edtDesc.getText().toString().length());
                }
            }
        });
        btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The network check runs first, so without a connection the reason is not
                // validated and the dialog stays open.
                if (!Utils.isNetworkAvailable(getActivity())) {
                    Utils.showToast(getActivity(), getString(R.string.alert_no_internet_found), Toast.LENGTH_LONG, false);
                    return;
                }
                Logger.d("REASON " + event);
                if (Utils.isEmptyString(event)) {
                    Utils.showToast(getActivity(), getString(R.string.delay_validation), Toast.LENGTH_LONG, false);
                    return;
                }
                // Only these two host types receive the delay, and the description sent is the
                // edited field text, not desc. Under any other host the click does nothing and the
                // dialog stays open.
                if (getActivity() != null && getActivity() instanceof StartMatchActivityNew) {
                    getDialog().dismiss();
                    ((StartMatchActivityNew) getActivity()).onMatchDelay(event, edtDesc.getText().toString());
                } else if (getActivity() != null && getActivity() instanceof UpcomingMatchInfoActivityKt) {
                    getDialog().dismiss();
                    ((UpcomingMatchInfoActivityKt) getActivity()).onMatchDelay(event, edtDesc.getText().toString());
                }
            }
        });
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getDialog().dismiss();
            }
        });

        builder.setView(convertView);
        return builder.create();
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        FragmentTransaction ft = manager.beginTransaction();
        ft.add(this, tag);
        ft.commitAllowingStateLoss();
    }

}
