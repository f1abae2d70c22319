/*
 * Lists people to mention, each as a name over a city in the platform's two-line list item, and
 * narrows them to names that start with the typed text, ignoring case. Every add and clear goes to
 * a private master list as well as to the shown list. The filter reads a copy of the master list
 * and replaces only the shown list, so narrowing never loses anyone. A chosen entry is written
 * into the text as its username.
 */
package com.norvirex.android.socialview.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Filter;
import android.widget.TextView;

import com.norvirex.android.socialview.autocomplete.Mentionable;

import java.util.ArrayList;
import java.util.List;

/**
 * The suggestions of a mention: each person's name with the city below it. Typing filters
 * them by the start of the name; the name is what goes into the text.
 */
public class MentionArrayAdapter<T extends Mentionable> extends ArrayAdapter<T> {

    /**
     * Every person ever added, guarded by its own lock because the filter reads it on a worker
     * thread while add and clear run on the caller's thread.
     */
    private final List<T> all = new ArrayList<>();

    public MentionArrayAdapter(Context context) {
        super(context, android.R.layout.simple_list_item_2, android.R.id.text1);
    }

    @Override
    public void add(T object) {
        synchronized (all) {
            all.add(object);
        }
        super.add(object);
    }

    @Override
    public void clear() {
        synchronized (all) {
            all.clear();
        }
        super.clear();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView != null ? convertView
                : LayoutInflater.from(getContext()).inflate(android.R.layout.simple_list_item_2, parent, false);
        T item = getItem(position);
        if (item != null) {
            ((TextView) view.findViewById(android.R.id.text1)).setText(item.getUsername());
            ((TextView) view.findViewById(android.R.id.text2)).setText(item.getCityName());
        }
        return view;
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                List<T> matches = new ArrayList<>();
                // A null constraint becomes an empty prefix, which every non-null username starts
                // with; e.g. "jo" matches both "John" and "JOANA".
                String prefix = constraint == null ? "" : constraint.toString().toLowerCase();
                List<T> snapshot;
                // Copied under the lock so an add or clear during the loop below can't change the
                // list being iterated.
                synchronized (all) {
                    snapshot = new ArrayList<>(all);
                }
                for (T item : snapshot) {
                    if (item.getUsername() != null && item.getUsername().toString().toLowerCase().startsWith(prefix)) {
                        matches.add(item);
                    }
                }
                FilterResults results = new FilterResults();
                results.values = matches;
                results.count = matches.size();
                return results;
            }

            @Override
            @SuppressWarnings("unchecked")
            protected void publishResults(CharSequence constraint, FilterResults results) {
                // The super calls change only the shown list and leave the master list whole for
                // the next filter.
                MentionArrayAdapter.super.clear();
                if (results.values != null) {
                    MentionArrayAdapter.super.addAll((List<T>) results.values);
                }
                notifyDataSetChanged();
            }

            @Override
            public CharSequence convertResultToString(Object resultValue) {
                return ((Mentionable) resultValue).getUsername();
            }
        };
    }
}
