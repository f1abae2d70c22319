/*
 * Shows a dialog fragment whose only behaviour is closing itself. onCreateView inflates
 * fragment_additional_scorer, binds the done button through ButterKnife and makes a click on it
 * call dismiss.
 */
package com.norvirex.norvirex.scorecard;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.norvirex.norvirex.R;

public class AdditionalScorerFragment extends DialogFragment {

    @BindView(R.id.btnAdditionalScorerDone)
    Button btnAdditionalScorerDone;
    public AdditionalScorerFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment

        View view = inflater.inflate(R.layout.fragment_additional_scorer, container, false);
        // Binding has to come before the listener setup below, because btnAdditionalScorerDone
        // stays null until bind assigns it from the inflated view.
        ButterKnife.bind(this, view);

        btnAdditionalScorerDone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                 dismiss();
            }
        });


        return view;
    }
}
