/*
 * Shows a dialog in which the scorer picks a new match length from a spinner, then passes the
 * choice to the hosting activity. onCreateView reads a Match and an optional BallStatistics from
 * the fragment arguments. It builds the choices, which are ball counts in steps of five for a
 * 100-ball match and whole overs otherwise, and preselects the entry equal to the present maximum.
 * OK casts the activity to OnMaxOverChangeListener and hands it the selected text. The arguments
 * must be set before the view is created, and the activity must implement that interface.
 */
package com.norvirex.norvirex.scorecard;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.Spinner;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.norvirex.android.util.Utils;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.model.BallStatistics;
import com.norvirex.norvirex.model.Match;

/**
 * A simple {@link DialogFragment} subclass.
 */
public class ChangeMaxOverFragment extends DialogFragment implements AdapterView . OnItemSelectedListener {

    @BindView(R.id.spOverPicker)
    Spinner spOverPicker;
    @BindView(R.id.btnOk)
    Button btnOk;
    @BindView(R.id.btnCancel)
    Button btnCancel;
    @BindView(R.id.tvMessage)
    TextView tvMessage;
    @BindView(R.id.tvMessage1)
    TextView tvMessage1;

    public Match match;
    public BallStatistics ballStatistics;
    /**
     * Position in the choice list to preselect. It stays 0, the first entry, when the present
     * maximum is not among the choices.
     */
    public int index = 0;

    public ChangeMaxOverFragment () {
        // Required empty public constructor
    }

    /**
     * Creates a new instance of this dialog.
     *
     * @return returns the instance of this dialog.
     */
    public static ChangeMaxOverFragment newInstance () {
        ChangeMaxOverFragment fragment = new ChangeMaxOverFragment ();
        return fragment;
    }

    @Override
    public void onCreate (Bundle savedInstanceState) {
        super . onCreate (savedInstanceState);
        setStyle (DialogFragment . STYLE_NO_TITLE, R . style . DialogStyle);
    }

    @Override
    public View onCreateView (LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater . inflate (R . layout . raw_change_max_over, container);
        ButterKnife . bind (this, view);
        // The arguments bundle is required: when it is absent, getArguments() returns null and
        // these calls throw. The "extra_ball_statistics" entry may be missing, which leaves
        // ballStatistics null.
        match = getArguments () . getParcelable ("match");
        ballStatistics = getArguments () . getParcelable ("extra_ball_statistics");

        String[] numbers;

        if (Utils . is100BallsMatch (match)) {
            tvMessage . setText (R . string . title_change_match_balls);
            tvMessage1 . setText (R . string . msg_you_cannot_change_max_balls_in_second_innings);

        /*for 100 balls*/
            int initial = 1;
            // With no statistics the start is 1, which rounds up to 5 below, giving the 20 choices
            // 5, 10, …, 100.
            if (null != ballStatistics)
                initial = ballStatistics . getBalls ();

            // Rounds the balls already bowled up to the next multiple of five, so no choice is
            // lower than what has been played. For example, 23 % 5 = 3, so 23 + 2 = 25.
            if (initial % 5 != 0)
                initial += (5 - (initial % 5));

            // One entry per step of five from initial to 100 inclusive. For example, starting at
            // 25 gives (100 - 25) / 5 + 1 = 16 entries: 25 through 100.
            int count = (100 - initial) / 5 + 1;
            numbers = new String[count];
            for (int i = 0, j = initial; j <= 100; i++, j += 5) {
                numbers[i] = String . valueOf (j);
                // Preselects the present maximum. If it is not in the list, the first entry stays
                // selected.
                if (j == match . getBalls ())
                    index = i;
            }
        } else {
        /*other than 100 balls*/
            int initial = 0;
            if (null != ballStatistics)
                initial = ballStatistics . getCurrentOver ();

            // The over count is stored as text. A non-numeric value makes parseInt throw
            // NumberFormatException.
            int maxOvers = Integer . parseInt (match . getOvers ());
            // Choices run from the current over up to 25 overs past the present maximum.
            int limit = maxOvers + 25;
            // Over 0 means no over has started yet, so the list starts at 1.
            if (initial == 0)
                initial = 1;

            // For example, with a maximum of 20 and current over 7, the limit is 45. The array
            // then holds 45 - 7 + 1 = 39 entries (7 to 45), and index becomes 20 - 7 = 13.
            numbers = new String[limit - (initial) + 1];
            for (int i = 0, j = initial; j <= limit; i++, j++) {
                numbers[i] = String . valueOf (j);
                if (j == maxOvers)
                    index = i;
            }
        }

        ArrayAdapter adapter = new ArrayAdapter (getActivity (),
                android . R . layout . simple_spinner_dropdown_item, numbers);

        spOverPicker . setAdapter (adapter);
        spOverPicker . setOnItemSelectedListener (this);
        spOverPicker . setSelection (index);

        btnCancel . setOnClickListener (new View . OnClickListener () {
            @Override
            public void onClick (View view) {
                getDialog () . dismiss ();
            }
        });
        // The selected entry's text is the new ball or over count. The cast throws
        // ClassCastException if the activity does not implement OnMaxOverChangeListener.
        btnOk . setOnClickListener (new View . OnClickListener () {
            @Override
            public void onClick (View view) {
                ( (OnMaxOverChangeListener) getActivity ()) . onMaxOverChanged (spOverPicker . getSelectedItem () . toString ());
                getDialog () . dismiss ();
            }
        });

        return view;
    }

    /**
     * Shows the dialog, committing the transaction while allowing state loss.
     *
     * @param manager the manager
     * @param tag     the tag
     */
    @Override
    public void show (FragmentManager manager, String tag) {
        FragmentTransaction ft = manager . beginTransaction ();
        ft . add (this, tag);
        ft . commitAllowingStateLoss ();
    }

    /**
     * The spinner value is read only when OK is pressed, so selection changes need no handling
     * here.
     */
    @Override
    public void onItemSelected (AdapterView<?> adapterView, View view, int i, long l) {
    }

    @Override
    public void onNothingSelected (AdapterView<?> adapterView) {
    }

    /*
    * Must be implemented by the parent activity to listen to the calling event.
    * */
    public interface OnMaxOverChangeListener {
        /**
         * value holds the chosen number as text: a ball count for a 100-ball match, an over count
         * otherwise.
         */
        void onMaxOverChanged (String value);
    }
}
