/*
 * Asks whether the match being set up belongs to a tournament and returns the answer as
 * tournament_id in an OK result, with 0 meaning an individual match. The tournament list comes
 * from the tournaments extra and is shown in a horizontal snapping list; tapping a row stores its
 * id in tournamentId. The visibility of rel_tour serves as the mode flag: visible means tournament
 * mode and gone means individual. onClick checks it both to ignore repeated card taps and to
 * decide what Next returns. The screen opens in tournament mode by simulating a tap on the
 * tournament card.
 */
package com.norvirex.norvirex.matches;

import android.content.Intent;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.norvirex.android.text.style.TypefaceSpan;
import com.norvirex.android.util.CommonUtilsKt;
import com.norvirex.android.util.Utils;
import com.norvirex.android.view.Button;
import com.norvirex.android.view.GravitySnapHelper;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.ScreenCaptureActivity;
import com.norvirex.norvirex.api.ApiCallManager;
import com.norvirex.norvirex.model.TournamentModel;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;

public class TournamentSelectionActivity extends com.norvirex.norvirex.ScreenCaptureActivity implements View.OnClickListener {


    @BindView(R.id.cardTournament)
    CardView cardTournament;
    @BindView(R.id.cardIndividual)
    CardView cardIndividual;

    @BindView(R.id.btn_next)
    Button btn_next;
    @BindView(R.id.rel_tour)
    RelativeLayout relTour;
    @BindView(R.id.recycle_tournament)
    RecyclerView recyclerViewTournament;
    @BindView(R.id.txt_tournament_error)
    TextView txt_tournament_error;
    @BindView(R.id.btnCancel)
    Button btnCancel;
    public TournamentSelectionAdapter tournamentSelectionAdapter;
    public ArrayList<TournamentModel> tournamentList = new ArrayList<>();

    /**
     * 0 means no tournament is chosen. Leaving tournament mode zeroes it, so on returning to
     * tournament mode the user must tap a row again before Next accepts.
     */
    public int tournamentId;
    private OnItemClickListener tournamentItemClickListener;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setCustomTheme();
        setContentView(R.layout.activity_select_tournament);

        ButterKnife.bind(this);
        setTitle(getString(R.string.create_your_team));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        initPageControls();
    }

    @Override
    public void setTitle(CharSequence title) {
        if (getSupportActionBar() != null) {
            SpannableString s = new SpannableString(title);
            s.setSpan(new TypefaceSpan(this,getString(R.string.font_roboto_slab_regular)), 0, s.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            getSupportActionBar().setTitle(s);

            Utils.findTextViewTitle(s.toString(),getSupportActionBar(),TournamentSelectionActivity.this);
        } else {
            super.setTitle(title);
        }
    }

    public final void initPageControls() {

        // Taken as the caller supplies it; setTournamentAdapter reads this field each time
        // tournament mode is entered.
        tournamentList = getIntent().getExtras().getParcelableArrayList("tournaments");


        btn_next.setOnClickListener(this);
        btnCancel.setOnClickListener(this);
        cardIndividual.setOnClickListener(this);
        cardTournament.setOnClickListener(this);

        LinearLayoutManager linearmanager = new LinearLayoutManager(TournamentSelectionActivity.this, LinearLayoutManager.HORIZONTAL, false);
        recyclerViewTournament.setLayoutManager(linearmanager);
        recyclerViewTournament.setOnFlingListener(null);
        GravitySnapHelper snapHelper = new GravitySnapHelper(Gravity.START, false);
        snapHelper.attachToRecyclerView(recyclerViewTournament);

        // Runs through onClick like a real tap, so it switches to tournament mode only if rel_tour
        // is not already visible.
        cardTournament.callOnClick();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();

        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Finishes without calling setResult, as the home and cancel actions also do, so the caller
     * gets RESULT_CANCELED and no tournament_id.
     */
    @Override
    public void onBackPressed() {

        finish();
    }

    @Override
    public void onStop() {
        ApiCallManager.cancelCall("get-tournaments-by-scorer");
        super.onStop();
    }
    /**
     * Called each time tournament mode is entered. Each call builds a new adapter from
     * tournamentList and replaces the touch listener.
     */
    public final void setTournamentAdapter() {
        tournamentSelectionAdapter = new TournamentSelectionAdapter(TournamentSelectionActivity.this, tournamentList);
        recyclerViewTournament.setAdapter(tournamentSelectionAdapter);
        if (tournamentSelectionAdapter != null) {
            if (tournamentItemClickListener != null) {
                // Removing the previous listener first keeps a single touch listener on the list,
                // so a listener bound to an older adapter does not handle the tap again.
                recyclerViewTournament.removeOnItemTouchListener(tournamentItemClickListener);
            }
            tournamentItemClickListener = new OnItemClickListener() {
                @Override
                public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {


                    // Marks the tapped row in the adapter, then reads the id back from the
                    // adapter's current selection. For example, tapping row 2 whose tournament id
                    // is 57 sets tournamentId to 57, and Next then returns 57.
                    tournamentSelectionAdapter.setTournamentSelect(position);


                    tournamentId = tournamentSelectionAdapter.getTournament().getTournamentId();


                }
            };
            recyclerViewTournament.addOnItemTouchListener(tournamentItemClickListener);

            recyclerViewTournament.setAdapter(tournamentSelectionAdapter);
        }

    }

    @Override
    public void onClick(View v) {
        Logger.d("ONCLICK");
        switch (v.getId()) {
            case R.id.cardTournament:
                // A tap while already in tournament mode is ignored, so the adapter and the
                // current pick are kept.
                if(relTour.getVisibility()==View.VISIBLE)
                    return;
                selectTournamentView(cardTournament);
                deselectIndividualView(cardIndividual);
                getMyTournaments();
                break;
            case R.id.cardIndividual:
                // Cleared before the visibility check, so tournamentId is 0 after every tap on the
                // individual card.
                this.tournamentId = 0;
                if(relTour.getVisibility()==View.GONE)
                   return;
                selectIndividualView(cardIndividual);
                deselectTournamentView(cardTournament);
                hideMyTournaments();
                break;
            case R.id.btnCancel:
                finish();
                break;
            case R.id.btn_next:

                // In tournament mode with no row picked, Next shows an error bar and keeps the
                // screen open.
                if (tournamentId == 0 && relTour.getVisibility() == View.VISIBLE) {
                    CommonUtilsKt.showBottomErrorBar(TournamentSelectionActivity.this, getString(R.string.error_select_tournament));
                    return;
                }
                // In individual mode, Next returns 0 whatever tournamentId holds.
                if (relTour.getVisibility()==View.GONE) {

                    Intent i = new Intent();
                    i.putExtra("tournament_id",0);
                    setResult(RESULT_OK, i);
                    finish();
                    return;
                }
                // In tournament mode with a pick, Next returns the chosen id.
                Intent intent = new Intent();
                 intent.putExtra("tournament_id", tournamentId);

                setResult(RESULT_OK, intent);
                finish();


                break;
        }
    }



    /**
     * The tournament card's marker views use the ids imgSelected and cvSelectedBackground, while
     * the individual card's use imgSelected1 and cvSelectedBackground1. Each select/deselect pair
     * therefore fits only one card. Selected cards get the accent colour and elevation 10;
     * deselected cards get raw_background and elevation 4.
     */
    public final void selectTournamentView(CardView viewSelect) {
        viewSelect.setCardBackgroundColor(CommonUtilsKt.resolveColorAttr(TournamentSelectionActivity.this, R.attr.colorAccent));
        viewSelect.findViewById(R.id.imgSelected).setVisibility(View.VISIBLE);
        viewSelect.findViewById(R.id.cvSelectedBackground).setVisibility(View.VISIBLE);
        viewSelect.setCardElevation(10.0f);
    }

    public final void deselectTournamentView(CardView viewDeselect) {
        viewDeselect.setCardBackgroundColor(ContextCompat.getColor(TournamentSelectionActivity.this, R.color.raw_background));
        viewDeselect.findViewById(R.id.imgSelected).setVisibility(View.GONE);
        viewDeselect.findViewById(R.id.cvSelectedBackground).setVisibility(View.GONE);
        viewDeselect.setCardElevation(4.0f);
    }
    public final void deselectIndividualView(CardView viewDeselect) {
        viewDeselect.setCardBackgroundColor(ContextCompat.getColor(TournamentSelectionActivity.this, R.color.raw_background));
        viewDeselect.findViewById(R.id.imgSelected1).setVisibility(View.GONE);
        viewDeselect.findViewById(R.id.cvSelectedBackground1).setVisibility(View.GONE);
        viewDeselect.setCardElevation(4.0f);
    }



    public final void selectIndividualView(CardView viewSelect) {
        viewSelect.setCardBackgroundColor(CommonUtilsKt.resolveColorAttr(TournamentSelectionActivity.this, R.attr.colorAccent));
        viewSelect.findViewById(R.id.imgSelected1).setVisibility(View.VISIBLE);
        viewSelect.findViewById(R.id.cvSelectedBackground1).setVisibility(View.VISIBLE);
        viewSelect.setCardElevation(10.0f);
    }

    public final void hideMyTournaments() {
        // Leaving tournament mode drops any pick, so an old id cannot carry over to the next time
        // tournament mode is entered.
        this.tournamentId = 0;
        relTour.setVisibility(View.GONE);
    }

    public final void getMyTournaments() {
        // Making rel_tour visible puts the screen in tournament mode before the list is rebuilt.
        relTour.setVisibility(View.VISIBLE);
        setTournamentAdapter();
    }
}
