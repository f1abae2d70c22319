/*
 * Spinner adapter that shows each Player's name, using the same row layout for the closed spinner
 * and its drop-down list.
 */
package com.norvirex.norvirex.tournament;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.model.Player;

import java.util.ArrayList;

public class TypeOfRunGraphAdapter extends ArrayAdapter<Player> {
    public LayoutInflater inflter;
    public Context context;
    public ArrayList<Player> listOfGraphData = new ArrayList<>();

    public TypeOfRunGraphAdapter(Context context, int itemRowId, ArrayList<Player> listOfGraphData) {
        // The superclass and listOfGraphData each get their own copy of the list. getCount reads
        // listOfGraphData while getItem reads the superclass copy, so both must be changed
        // together or positions stop matching.
        super(context, itemRowId, new ArrayList<>(listOfGraphData));

        this.context = context;
        this.listOfGraphData.addAll(listOfGraphData);
        inflter = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return listOfGraphData.size();
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        return rowview(convertView, position);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return rowview(convertView, position);
    }

    /**
     * Shared by getView and getDropDownView, so both show the same row; the name goes into the
     * android.R.id.text1 view of raw_spinner_item_chart.
     */
    public final View rowview(View convertView, int position) {

        Player rowItem = getItem(position);

        // A fresh row is inflated every time; convertView is not reused
        View rowView = inflter.inflate(R.layout.raw_spinner_item_chart, null);
        ((TextView) rowView.findViewById(android.R.id.text1)).setText(rowItem.getPlayerName());

        return rowView;
    }
}
