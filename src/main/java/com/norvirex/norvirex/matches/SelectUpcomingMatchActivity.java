/*
 * Lists matches passed in as a JSON array string and returns the one the user taps. onCreate reads
 * the matchArray extra and prepares the list before parsing it. Each array element becomes a
 * MultipleMatchItem in itemArrayList, which backs a MyMatchesAdapter. A tap puts the chosen item
 * in the result intent under "match" with RESULT_OK and closes the screen, so a caller that
 * started this screen for a result receives it there.
 */
package com.norvirex.norvirex.matches;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.norvirex.android.util.Utils;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.BaseActivity;
import com.norvirex.norvirex.MyMatchesAdapter;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.model.MultipleMatchItem;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SelectUpcomingMatchActivity extends BaseActivity {

    @BindView(R.id.rvMatches)
    RecyclerView recyclerView;
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    @BindView(R.id.txtError)
    TextView txt_error;

    public MyMatchesAdapter adapter;
    public ArrayList<MultipleMatchItem> itemArrayList;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setCustomTheme();
        setContentView(R.layout.fragment_matches_live);
        ButterKnife.bind(this);
        setTitle("Matches");
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Pull-to-refresh is off because the list comes only from the intent extra and there is
        // nothing to reload.
        mSwipeRefreshLayout.setEnabled(false);
        matchArray = (getIntent().getStringExtra("matchArray"));
        // The list must exist before getUpcomingMatches runs, since parsing appends to it.
        itemArrayList = new ArrayList<>();
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getUpcomingMatches();
    }

    /**
     * onCreate overwrites this with the extra, which is null if the caller did not set it.
     */
    public String matchArray = "";

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                // Finishing here sets no result, so the caller receives RESULT_CANCELED.
                finish();
                break;

        }
        return super.onOptionsItemSelected(item);
    }

    public void getUpcomingMatches() {
        progressBar.setVisibility(View.VISIBLE);
        txt_error.setVisibility(View.GONE);
        progressBar.setVisibility(View.GONE);
        recyclerView.setVisibility(View.VISIBLE);

        try {
            if (!Utils.isEmptyString(matchArray)) {
                // A JSONException skips the adapter setup. Items parsed before the failure are
                // discarded from itemArrayList.
                JSONArray jsonArray = new JSONArray(matchArray);
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject jsonObject = jsonArray.getJSONObject(i);
                    MultipleMatchItem item = new MultipleMatchItem(jsonObject);
                    itemArrayList.add(item);
                }
                // This sits inside the empty-string check, so with no extra no adapter or click
                // handling is attached.
                adapter = new MyMatchesAdapter(this, itemArrayList, false, null);
                recyclerView.setAdapter(adapter);

                recyclerView.addOnItemTouchListener(new OnItemClickListener() {
                    @Override
                    public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                        // Ignores taps when the adapter has no data or the position is negative.
                        if (adapter != null && adapter.getData().size() > 0 && position >= 0) {

                            Intent intent = new Intent();
                            // The cast throws ClassCastException unless MultipleMatchItem
                            // implements Serializable.
                            intent.putExtra("match", (Serializable) itemArrayList.get(position));
                            setResult(RESULT_OK, intent);
                            finish();
                        }
                    }
                });


            }
        } catch (JSONException e) {
            e.printStackTrace();
            itemArrayList.clear();
        }

        // An empty or missing extra, or a parse failure, leaves the list
        // empty and shows the error text.
        if (itemArrayList.size() == 0) {
            txt_error.setVisibility(View.VISIBLE);
        }

    }

}
