/*
 * Adapts a list of Team objects for a spinner: it inflates a dropdown-item layout for each row and
 * writes the team's name into that row's checked text view.
 */
package com.norvirex.norvirex.tournament;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.CheckedTextView;

import com.norvirex.norvirex.R;
import com.norvirex.norvirex.model.Team;

import java.util.List;

public class TeamSpinnerAdapter extends ArrayAdapter<Team> {

    public LayoutInflater flater;

    public TeamSpinnerAdapter(Activity context, int resource, int textViewResourceId, List<Team> list) {
        // The resource ids are passed through to ArrayAdapter. The dropdown list itself is still
        // built by ArrayAdapter's own handling, because only getView is overridden here.
        super(context, resource, textViewResourceId, list);
        flater = context.getLayoutInflater();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Team team = getItem(position);

        // A fresh row is inflated on every call and convertView is not used. The layout must
        // contain a CheckedTextView with the platform id text1 for the cast and setText to
        // succeed.
        View row = flater.inflate(R.layout.raw_simple_spinner_dropdown_item, null, true);
        ((CheckedTextView) row.findViewById(android.R.id.text1)).setText(team.getName());

        return row;
    }
}
