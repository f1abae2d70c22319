/*
 * Shows one team's bowling figures for an innings as a list. onCreate reads a JSON array string
 * and a team name from the launching intent, binds views through ButterKnife and passes the string
 * to setBowlingData. setBowlingData turns each array element into an InningBowlingDetail, settles
 * its economy value, and installs a new BowlingDetailAdapter whose header is a row inflated from
 * the same layout as the items. The close icon leads to the normal back navigation. If the extra
 * is missing or empty, the list never receives an adapter.
 */
package com.norvirex.norvirex.scorecard;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.norvirex.android.util.Utils;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.ScreenCaptureActivity;
import com.norvirex.norvirex.model.InningBowlingDetail;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class BowlingScoreDetailActivity extends ScreenCaptureActivity {
    @BindView(R.id.rvMatches)
    RecyclerView recyclerBowling;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    @BindView(R.id.txtError)
    TextView txt_error;
    @BindView(R.id.img_close)
    AppCompatImageView img_close;

    @BindView(R.id.txt_title)
    TextView txt_title;
    public BowlingDetailAdapter bowlingAdapter;
    /**
     * Inflated once in onCreate and reused as the header by every adapter that setBowlingData
     * creates, so it must exist before that method runs.
     */
    public View headerBowling;
    /**
     * Rebuilt from scratch on each setBowlingData call that parses successfully.
     */
    public ArrayList<InningBowlingDetail> arrayBowling;
    public String teamName = "";
    public String jsonBowling = "";


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setCustomThemeNoActionBar();
        setContentView(R.layout.bowling_detail_screen);
        ButterKnife.bind(this);

        // The key spelling must match what the launching screen puts into the intent; a missing
        // extra gives null, which the empty check below handles.
        jsonBowling = getIntent().getStringExtra("bowling_jason");
        teamName = getIntent().getStringExtra("team_name");

        recyclerBowling.setLayoutManager(new LinearLayoutManager(getActivity()));

        // Inflated with no parent, so it is attached only when the adapter adds it as a header;
        // the header color sets it apart from the data rows.
        headerBowling = getLayoutInflater().inflate(R.layout.raw_bowling_land, null);
        headerBowling.setBackgroundColor(ContextCompat.getColor(this, R.color.header_color));
        txt_title.setText(teamName);

        if (!Utils.isEmptyString(jsonBowling)) {
            setBowlingData(jsonBowling);
        }
        
        img_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

    }

    /**
     * Parses input as a JSON array. If the whole string fails to parse, the error is printed and
     * the screen keeps whatever adapter it already had. Elements that fail on their own are
     * skipped, so the list can be shorter than the array.
     */
    public final void setBowlingData(String input) {
        JSONArray json = null;
        try {
            json = new JSONArray(input);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        if (json != null) {
            arrayBowling = new ArrayList<>();
            for (int i = 0; i < json.length(); i++) {
                try {
                    JSONObject object = json.getJSONObject(i);
                    InningBowlingDetail pBowling = new InningBowlingDetail();
                    // The opt getters return defaults for absent keys (0 for ints, an empty string
                    // for strings) instead of throwing, so a sparse record still yields a row.
                    pBowling.setPlyearId(object.optInt("player_id"));
                    pBowling.setPlayerName(object.optString("name"));
                    pBowling.setTotalRun(object.optInt("runs"));
                    pBowling.setTotalWkt(object.optInt("wickets", 0));
                    pBowling.setTotalOver(object.optString("overs"));
                    pBowling.setMaiden(object.optInt("maidens"));
                    pBowling.setDotBalls(object.optString("0s"));
                    pBowling.setWd(object.optString("wide"));
                    pBowling.setNb(object.optString("noball"));
                    pBowling.setExtraTypeRunWide(object.optInt("extra_type_run_wide"));
                    pBowling.setExtraTypeRunNoBall(object.optInt("extra_type_run_noball"));
                    pBowling.setExtraRun(object.optInt("extra_run"));

                    // optString never returns null, so the length check is what separates a
                    // missing rate from a present one.
                    if (object.optString("economy_rate") != null && object.optString("economy_rate").length() > 0) {
                        // A reported rate of 0.00 is recomputed from runs and overs unless no overs were bowled
                        if (object.optString("economy_rate").equalsIgnoreCase("0.00")) {
                            // Overs "0" gives an economy of 0 without calling the helper. Overs
                            // "4" with 28 runs goes to Utils.getEconomy, and so does an empty
                            // overs string. A non-numeric overs string throws
                            // NumberFormatException, and the catch below drops the row.
                            if (pBowling.getTotalOver().length() > 0 && Float.valueOf(pBowling.getTotalOver()) == 0.0f) {
                                pBowling.setEconomy(0.0f);
                            } else {
                                pBowling.setEconomy(Utils.getEconomy(pBowling.getTotalRun(), pBowling.getTotalOver()));
                            }
                        } else {
                            // A non-numeric rate throws NumberFormatException and the record is
                            // skipped by the catch below.
                            pBowling.setEconomy(Float.parseFloat(object.optString("economy_rate")));
                        }

                    } else {
                        pBowling.setEconomy(0.0f);
                    }
                    arrayBowling.add(pBowling);
                } catch (JSONException | NumberFormatException e) {
                    e.printStackTrace();
                }
            }
            // Removing the headers from the old adapter detaches headerBowling so it can be added
            // to the new one, because a view can have only one parent.
            if (bowlingAdapter != null)
                bowlingAdapter.removeAllHeaderView();
            bowlingAdapter = new BowlingDetailAdapter(R.layout.raw_bowling_land, arrayBowling);
            bowlingAdapter.addHeaderView(headerBowling);
            recyclerBowling.setAdapter(bowlingAdapter);

        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * Returns the activity itself as a Context for the layout manager.
     */
    public final Context getActivity() {
        return this;
    }
}
