/*
 * Hosts the add-team screen. On creation it reads the tournament id from the launching intent and
 * puts an AddTeamFragmentKt in the fragment container. When the create-team button is tapped with
 * a network connection, it fetches the tournaments for the current scorer. A non-empty list opens
 * TournamentSelectionActivity with request code 3; an error, a parse failure or an empty list
 * instead rebuilds the add-team fragment. A result for code 3 stores the chosen tournament id and
 * rebuilds the fragment, while other successful results are passed to every attached fragment.
 * Leaving the screen returns RESULT_OK carrying isTeamAdded.
 */
package com.norvirex.norvirex.matches;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.norvirex.android.util.Utils;
import com.norvirex.android.view.Button;
import com.norvirex.norvirex.NorviRex;
import com.norvirex.norvirex.FirebaseHelper;
import com.norvirex.norvirex.MultiLingualBaseActivity;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.api.ApiCallManager;
import com.norvirex.norvirex.api.CallbackAdapter;
import com.norvirex.norvirex.api.response.BaseResponse;
import com.norvirex.norvirex.api.response.ErrorResponse;
import com.norvirex.norvirex.model.TournamentModel;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MyMatchTeamSelection extends MultiLingualBaseActivity {

  @BindView(R.id.btnCreateTeam)
  public Button btnCreateTeam;
  @BindView(R.id.layoutNoInternet)
  LinearLayout layoutNoInternet;
  /**
   * The current add-team fragment; each call to bindCreateTeamFragment replaces it with a new
   * instance.
   */
  public AddTeamFragmentKt addOrSearchMatchFragment;
  /**
   * Starts false; onBackButton sends its value back to the caller as an intent extra.
   */
  public boolean isTeamAdded = false;
  /**
   * Taken from the launching intent, or 0 when that extra is absent, and later replaced by the id
   * picked in TournamentSelectionActivity.
   */
  public int tournamentId;


  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setCustomTheme();
    setContentView(R.layout.activity_my_match_team_selection);
    // Binding must follow setContentView so the annotated views exist in the inflated layout,
    // because initPageControls uses them straight away.
    ButterKnife.bind(this);

    getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    tournamentId = getIntent().getIntExtra("tournament_id", 0);

    initPageControls();
  }

  /**
   * Shows the add-team fragment at once, hides the create-team button and the no-internet layout,
   * wires the button click and logs the visit event.
   */
  public final void initPageControls() {
    btnCreateTeam.setVisibility(View.VISIBLE);

    getSupportActionBar().setElevation(0);

    btnCreateTeam.setVisibility(View.GONE);
    addOrSearchMatchFragment = new AddTeamFragmentKt();
    FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
    fragmentTransaction.replace(R.id.fragment_container, addOrSearchMatchFragment);
    fragmentTransaction.commit();
    layoutNoInternet.setVisibility(View.GONE);

    btnCreateTeam.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        // With a connection, the scorer's tournaments are fetched first; offline, the fragment is
        // just rebuilt.
        if (Utils.isNetworkAvailable(MyMatchTeamSelection.this)) {
          getScorerTournament();
        } else {
          bindCreateTeamFragment();
        }
      }
    });

    // Analytics errors are caught and printed, so they cannot stop the page from opening.
    try {
      FirebaseHelper.getInstance(this).logEvent("add_team_visit");
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * The fragment swap is posted to a Handler on the calling thread's looper, so it runs after the
   * current callback returns. The API callback and onActivityResult call this method as well as
   * the click handler. An exception from the transaction is printed and swallowed.
   */
  public final void bindCreateTeamFragment() {
    btnCreateTeam.setVisibility(View.GONE);
    final Handler handler = new Handler();
    handler.post(new Runnable() {
      @Override
      public void run() {
        try {
          addOrSearchMatchFragment = new AddTeamFragmentKt();
          FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
          fragmentTransaction.replace(R.id.fragment_container, addOrSearchMatchFragment);
          fragmentTransaction.commit();
        } catch (Exception e) {
          e.printStackTrace();
        }
      }
    });
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    if (item.getItemId() == android.R.id.home) {
      onBackButton();

    }
    return super.onOptionsItemSelected(item);
  }

  /**
   * Sets RESULT_OK with isTeamAdded in the extra, then finishes, hides the keyboard and runs the
   * slide transition. Any exception is printed and ignored.
   */
  public final void onBackButton() {
    try {
      Intent intent = new Intent();
      intent.putExtra("is_app_update_available", isTeamAdded);
      setResult(Activity.RESULT_OK, intent);
      finish();
      Utils.hideSoftKeyboard(this);
      Utils.finishActivitySlide(this);
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  @Override
  public void onBackPressed() {
    // super.onBackPressed is never called, so onBackButton alone sets the result and finishes the
    // activity.
    Utils.hideSoftKeyboard(this);
    onBackButton();
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);

    // Results other than RESULT_OK, such as a cancelled pick, are ignored completely.
    if (resultCode == Activity.RESULT_OK) {
      if (requestCode == 3) {
        tournamentId = data.getIntExtra("tournament_id", 0);
        // Written back into the intent so later reads of getIntent() see the chosen id rather than
        // the one passed at launch.
        this.getIntent().putExtra("tournament_id", tournamentId);
        bindCreateTeamFragment();
      } else {
        // Any other request code goes to every non-null fragment in the manager, and each fragment
        // checks the code itself.
        List<Fragment> fragmentList = getSupportFragmentManager().getFragments();
        for (Fragment fragment : fragmentList) {
          if (fragment != null) {
            fragment.onActivityResult(requestCode, resultCode, data);
          }
        }
      }
    }
  }

  /**
   * Shows a progress dialog, then enqueues the tournaments-by-scorer call with the device udid and
   * the access token. The response data is parsed as a JSON array of TournamentModel objects. For
   * example, two objects give a two-item list and open the selection screen, while an empty array
   * gives zero items and rebuilds the add-team fragment.
   */
  public final void getScorerTournament() {
    final Dialog dialog = Utils.showProgress(this, true);

    ApiCallManager.enqueue("get-tournaments-by-scorer", NorviRex.apiClient.getTournamentByScorer(Utils.udid(this),
        NorviRex.getApp().getAccessToken()), new CallbackAdapter() {
      @Override
      public void onApiResponse(ErrorResponse errorResponse, final BaseResponse baseResponse) {
        // The dialog is dismissed first on every response, whether or not it carries an error.
        Utils.hideProgress(dialog);
        if (errorResponse != null) {
          Logger.d("err " + errorResponse);
          bindCreateTeamFragment();
        } else {
          try {
            JSONArray ja = new JSONArray(baseResponse.getData().toString());
            ArrayList<TournamentModel> tournamentModels = new ArrayList<>();
            for (int i = 0; i < ja.length(); i++) {
              JSONObject jo = ja.getJSONObject(i);
              tournamentModels.add(new TournamentModel(jo));
            }

            if (tournamentModels.size() > 0) {
              Intent tournamentIntent = new Intent(MyMatchTeamSelection.this, TournamentSelectionActivity.class);
              tournamentIntent.putParcelableArrayListExtra("tournaments", tournamentModels);
              // Request code 3 is the value onActivityResult matches to read the chosen tournament
              // id.
              startActivityForResult(tournamentIntent, 3);

              Utils.activityChangeAnimationSlide(MyMatchTeamSelection.this, true);
            } else {
              bindCreateTeamFragment();
            }
          } catch (JSONException e) {
            e.printStackTrace();
            bindCreateTeamFragment();
          }
        }
      }
    });
  }


}
