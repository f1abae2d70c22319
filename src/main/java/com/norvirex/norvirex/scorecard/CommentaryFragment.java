/*
 * Hosts a match's commentary screen. One spinner chooses the innings and another chooses the
 * commentary filter, while a nested CommentaryDetailFragment fetches and shows the entries. The
 * parent calls setData with the match innings. setDataInSpinner then sorts, deduplicates and
 * labels them and picks the current innings as teamId and inning. The detail fragment is created
 * on the first call and given that selection after a one-second delay. Later, an innings change
 * calls the detail fragment's APIs directly, while a filter change goes through setDataWithDelay.
 * The wicket and boundary fields carry the filter between these paths, and both spinners ignore
 * their first selection callback.
 */
package com.norvirex.norvirex.scorecard;

import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.norvirex.android.util.CommonUtilsKt;
import com.norvirex.android.util.Utils;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.CommentaryDetailFragment;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.api.ApiCallManager;
import com.norvirex.norvirex.model.MatchInning;
import com.google.android.material.tabs.TabLayout;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class CommentaryFragment extends Fragment implements View.OnClickListener, TabLayout.OnTabSelectedListener
        , AdapterView.OnItemSelectedListener {


    @BindView(R.id.spinnerTeamName)
    Spinner spinnerTeamName;
    @BindView(R.id.spinnerCommentaryType)
    Spinner spinnerCommentaryType;
    @BindView(R.id.btnTryAgain)
    Button btnTryAgain;
    @BindView(R.id.layNoInternet)
    LinearLayout layNoInternet;
    @BindView(R.id.txtError)
    TextView txt_error;
    @BindView(R.id.rel_error)
    RelativeLayout relError;


    /**
     * Taken from the activity intent extra "match_id", or 0 when the extra is absent.
     */
    public int matchId;
    /**
     * teamId and inning identify the selected innings. setDataInSpinner and the innings spinner
     * set them; setDataWithDelay and replaceFragment read them.
     */
    public int teamId;
    public ArrayList<MatchInning> matchInning = new ArrayList<>();
    public int inning;
    /**
     * Holds the status passed to setPagerAdapter. A value of 1 makes setDataInSpinner use plain
     * team names as labels.
     */
    public int matchInnings;
    public int currentInning;
    public FragmentManager fragmentManager;
    public CommentaryDetailFragment commentaryDetailFragmentFull;
    /**
     * Lets the innings spinner listener skip the callback caused by setSelection when the adapter
     * is set. setDataInSpinner resets it to false each time it rebuilds the spinner.
     */
    public boolean isSetSpinner = false;
    /**
     * Makes this fragment's own listener skip only the first callback it ever receives, because
     * nothing sets it back to true.
     */
    public boolean initSpinListener = true;
    /**
     * wicket and boundary are "1" or null filters sent to the detail fragment's commentary calls.
     * Type 0 clears both, type 2 sets wicket and type 3 sets boundary.
     */
    public String wicket;
    public String boundary;
    public List<String> commentaryTypeList = new ArrayList<>();

    /* selected commentary type position*/
    public int position = 0;
    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View rootView = inflater.inflate(R.layout.fragment_commentary, container, false);
        ButterKnife.bind(this, rootView);
        matchId = getActivity().getIntent().getIntExtra("match_id", 0);
        // Must run after binding, because initComponent uses the bound spinners and error layout.
        initComponent();
        return rootView;
    }

    @Override
    public void onClick(View view) {

        // Only the retry button is handled. When the network is down, it shows the error bar and
        // the no-internet layout.
        if (view.getId() == R.id.btnTryAgain) {
            if (!Utils.isNetworkAvailable(getActivity())) {
                CommonUtilsKt.showBottomErrorBar(getActivity(), getString(R.string.alert_no_internet_found));
                layNoInternet.setVisibility(View.VISIBLE);
            }
        }

    }

    /**
     * Hides the offline layout and shows the web view before loading, so the page replaces the
     * error state.
     */
    public final void loadUrl(WebView mWebView, String url) {
        layNoInternet.setVisibility(View.GONE);
        mWebView.setVisibility(View.VISIBLE);
        mWebView.loadUrl(url);
    }

    public class myWebClient extends WebViewClient {
        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
        }



        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // getActivity() is null once the fragment is detached. In that case nothing loads, but
            // true is still returned, so the WebView does not load the URL itself.
            if (getActivity() != null) {
                Uri.parse(url);

                if (Utils.isNetworkAvailable(getActivity())) {
                    loadUrl(view, url);
                } else {
                    CommonUtilsKt.showBottomErrorBar(getActivity(), getString(R.string.alert_no_internet_found));
                    layNoInternet.setVisibility(View.VISIBLE);
                }
            }
            return true;
        }

        /**
         * This overload loads the request URL straight away, with no network check.
         */
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            view.loadUrl(request.getUrl().toString());
            return true;
        }

        /**
         * The dialog tells of the invalid certificate; either button cancels the load.
         */
        @Override
        public void onReceivedSslError(final WebView view,
                                       final SslErrorHandler handler,
                                       SslError error) {
            AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
            builder.setMessage(R.string.notification_error_ssl_cert_invalid);
            builder.setPositiveButton(R.string.btn_continue, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    handler.cancel();
                }
            });
            builder.setNegativeButton(R.string.btn_cancel, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    handler.cancel();
                }
            });
            final AlertDialog dialog = builder.create();
            dialog.show();
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
        }
    }

    public final void initComponent() {
        // The detail fragment is nested, so this fragment's child manager holds it.
        fragmentManager = getChildFragmentManager();

        relError.setVisibility(View.GONE);

        spinnerCommentaryType.setOnItemSelectedListener(this);

        // The order of the string array sets the type indices used below: 0 has no filter, 1 is
        // over commentary, 2 filters wickets and 3 filters boundaries.
        commentaryTypeList = Arrays.asList(getResources().getStringArray(R.array.arrayCommentaryTypes));
        setSpinnerAdapter(spinnerCommentaryType, commentaryTypeList, 0);
    }

    public final void setPagerAdapter(final ArrayList<MatchInning> matchInnings, final int matchInningsStatus, final int current_inning, final boolean isAnimation, final int superOver) {
        Logger.d("setPagerAdapter " + current_inning);
        Logger.d("setPagerAdapter set spinner" + current_inning);
        currentInning = current_inning;
        matchInning = matchInnings;
        this.matchInnings = matchInningsStatus;
        // Must run before the detail fragment is created, because it sets the teamId and inning
        // placed in its arguments and sent with its data.
        setDataInSpinner(matchInnings, matchInningsStatus, current_inning, superOver);
        // The first call creates the detail fragment. Its commit runs asynchronously, so the data
        // is passed after a one-second delay. Later calls pass it at once.
        if (commentaryDetailFragmentFull == null) {

            Bundle b1 = new Bundle();
            b1.putInt("match_id", matchId);
            b1.putInt("teamId", teamId);
            b1.putInt("current_inning", inning);
            commentaryDetailFragmentFull = new CommentaryDetailFragment();
            commentaryDetailFragmentFull.setArguments(b1);
            replaceFragment(commentaryDetailFragmentFull);

            setDataWithDelay(position, true, isAnimation);
        }else{
            setDataWithDelay(position, false, isAnimation);
        }
    }

    /*
    * Passes the selected data to the detail fragment, after a 1s delay when requested.
    * */
    public final void setDataWithDelay(final int positionSelected, boolean delay, final boolean isAnimation) {
        // Covers a commentary-type change that arrives before setPagerAdapter has made the detail
        // fragment; replaceFragment supplies its arguments.
        if (commentaryDetailFragmentFull == null) {
            commentaryDetailFragmentFull = new CommentaryDetailFragment();
            replaceFragment(commentaryDetailFragmentFull);
        }

        // Type 1 asks for over data. Every other type asks for ball commentary with the current
        // wicket and boundary filters.
        if (positionSelected == 1) {
            if (delay) {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (commentaryDetailFragmentFull != null) {
                            commentaryDetailFragmentFull.setOverData(teamId, inning);
                        }
                    }
                }, 1000);
            } else {
                if (commentaryDetailFragmentFull != null) {
                    commentaryDetailFragmentFull.setOverData(teamId, inning);
                }
            }
        } else {
            Logger.d("isDelay " + delay);
            if (delay) {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (commentaryDetailFragmentFull != null) {
                            commentaryDetailFragmentFull.setData(teamId, inning, wicket, boundary, isAnimation);
                        }
                    }
                }, 1000);
            } else {
                if (commentaryDetailFragmentFull != null) {
                    commentaryDetailFragmentFull.setData(teamId, inning, wicket, boundary, isAnimation);
                }
            }
        }
    }



    /**
     * The arguments carry the current matchId, teamId and inning, so they must be set first. The
     * fragment replaces whatever is in layContainer and is added to the back stack.
     * commitAllowingStateLoss lets this run even after state has been saved.
     */
    public final void replaceFragment(Fragment fragment) {
        Bundle b1 = new Bundle();
        b1.putInt("match_id", matchId);
        b1.putInt("teamId", teamId);
        b1.putInt("current_inning", inning);
        fragment.setArguments(b1);

        fragmentManager.beginTransaction().replace(R.id.layContainer, fragment).addToBackStack(null).commitAllowingStateLoss();
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }

    /**
     * Does nothing, and leaves visibility unchanged, for a null or empty list or a detached
     * fragment. pos must be a valid index into listTeam. Any exception is printed and swallowed.
     */
    public final void setSpinnerAdapter(Spinner spinnerType, List<String> listTeam, int pos) {
        try {
            if (listTeam != null && listTeam.size() > 0 && getActivity() != null) {
                spinnerType.setVisibility(View.VISIBLE);
                ArrayAdapter<String> teamAdapter = new ArrayAdapter<>(getActivity(), R.layout.raw_spinner_item_chart, listTeam);
                teamAdapter.setDropDownViewResource(R.layout.raw_simple_spinner_dropdown_item);
                spinnerType.setAdapter(teamAdapter);
                spinnerType.setSelection(pos);
                Logger.d("inning position " + pos);
            }
        } catch (Exception e) {
            e.printStackTrace();

        }
    }

    /**
     * Sorts and deduplicates the innings, picks the current one, labels each innings and fills the
     * innings spinner. It also installs the listener that reloads commentary when the user picks
     * another innings.
     */
    public final void setDataInSpinner(ArrayList<MatchInning> matchInningsStatus, int matchStatus, int current_inning, int superOver) {

         /*set data  spinner*/
        List<String> spinnerItemsTeam = new ArrayList<>();
        List<String> listTeamName = new ArrayList<>();
        int pos = 0;

        //code for remove duplicates from list
        ArrayList<MatchInning> matchInningsTemp = new ArrayList<>();
        // Sorts the caller's list in place by ascending inning number, so spinner positions follow
        // the innings order. This list is the one stored in matchInning.
        Collections.sort(matchInningsStatus, new Comparator<MatchInning>() {
            @Override
            public int compare(MatchInning o1, MatchInning o2) {
                return o1.getInning() - o2.getInning();
            }
        });

        // In a super over the search starts at inning 2. The loop below raises it to the highest
        // inning present; for example, innings 1 to 4 give current inning 4 at position 3.
        if(superOver==1)
            current_inning=2;

        // Keeps only the first entry for each team and inning pair, using a linear scan of the
        // kept entries.
        for (MatchInning obj : matchInningsStatus) {
            boolean isFound = false;
            for (MatchInning objInside : matchInningsTemp) {
                if (objInside.getTeamId() == obj.getTeamId() && objInside.getInning() == obj.getInning()) {
                    isFound = true;
                    break;
                }
            }
            if (isFound)
                continue;
            else
                matchInningsTemp.add(obj);
        }

        for (MatchInning teams : matchInningsTemp) {
            listTeamName.add(teams.getTeamName());
            Logger.d("inning number " + teams.getInning() + " team " + teams.getTeamName());

            if (superOver == 1 && current_inning<teams.getInning())
                current_inning = teams.getInning();
        }

        /*Set data to spinner*/

        try {
            // If no entry has the current inning, teamId and inning keep their earlier values and
            // pos stays 0.
            for (int i = 0; i < matchInningsTemp.size(); i++) {
                if (matchInningsTemp.get(i).getInning() == current_inning) {
                    teamId = matchInningsTemp.get(i).getTeamId();
                    inning = matchInningsTemp.get(i).getInning();
                    pos = i;
                    break;
                }
            }

            if (matchInningsTemp.size() > 0) {
                // The second team is added only once its inning is present.
                if (matchStatus == 1) {
                    spinnerItemsTeam.add(listTeamName.get(0));
                    if (listTeamName.size() > 1)
                        spinnerItemsTeam.add(listTeamName.get(1));
                } else if (superOver==1) {
                    int winedOverOver=1;
                    for (int i = 0; i < listTeamName.size(); i++) {
                        if(i<2){
                            spinnerItemsTeam.add(listTeamName.get(i));
                        }else{
                            if(i%2==0){
                                spinnerItemsTeam.add(listTeamName.get(i)+" SO "+winedOverOver);
                            }else{
                                spinnerItemsTeam.add(listTeamName.get(i)+" SO "+winedOverOver);
                                winedOverOver++;
                            }
                        }
                    }
                } else {
                    // At most four labels are made here. Any fifth or later innings gets no
                    // spinner entry.
                    spinnerItemsTeam.add(listTeamName.get(0) + " 1st innings");
                    if (listTeamName.size() > 1)
                        spinnerItemsTeam.add(listTeamName.get(1) + " 1st innings");

                    if (listTeamName.size() > 2)
                        spinnerItemsTeam.add(listTeamName.get(2) + " 2nd innings");
                    if (listTeamName.size() > 3)
                        spinnerItemsTeam.add(listTeamName.get(3) + " 2nd innings");
                }
                Logger.d("inning position .. " + pos);

                setSpinnerAdapter(spinnerTeamName, spinnerItemsTeam, pos);
                // Reset here so that the listener below skips the first callback, the one caused
                // by setSelection.
                isSetSpinner = false;

                spinnerTeamName.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

                    @Override
                    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                        if (!isSetSpinner) {
                            isSetSpinner = true;

                        }else{
                            // The spinner position indexes matchInningsTemp directly, so the
                            // labels must stay in that list's order.
                            MatchInning selectedMatchInning = matchInningsTemp.get(i);
                            teamId = selectedMatchInning.getTeamId();
                            inning = selectedMatchInning.getInning();
                            Logger.d("onItemSelected team id " + teamId);
                            Logger.d("onItemSelected team bane " + selectedMatchInning.getTeamName());
                            Logger.d("onItemSelected inning " + inning);

                            if (commentaryDetailFragmentFull != null) {
                                // Chooses the call from the commentary-type spinner's current
                                // position, using the same mapping as onItemSelected. Position 1
                                // leaves wicket and boundary unchanged.
                                if(spinnerCommentaryType.getSelectedItemPosition()==0){
                                    wicket=null;
                                    boundary=null;
                                    commentaryDetailFragmentFull.getCommentaryApi(matchId, teamId, inning, wicket, boundary, false);
                                }else if(spinnerCommentaryType.getSelectedItemPosition()==1){
                                    commentaryDetailFragmentFull.getOverCommentaryApi(matchId, teamId, inning);
                                }else if(spinnerCommentaryType.getSelectedItemPosition()==2){
                                    wicket="1";
                                    boundary=null;
                                    commentaryDetailFragmentFull.getCommentaryApi(matchId, teamId, inning, wicket, boundary, false);
                                }else if(spinnerCommentaryType.getSelectedItemPosition()==3){
                                    wicket=null;
                                    boundary="1";
                                    commentaryDetailFragmentFull.getCommentaryApi(matchId, teamId, inning, wicket, boundary, false);
                                }
                            }
                        }
                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> adapterView) {

                    }
                });
                Logger.d("pos selection " + pos);
            }
        } catch (Exception e) {
            // Errors such as a bad index while labelling are printed and ignored, so the spinner
            // may stay unfilled.
            e.printStackTrace();
        }
    }

    @Override
    public void onStop() {
        // Cancels any pending request tagged "get_mini_score_" before the fragment stops.
        ApiCallManager.cancelCall("get_mini_score_");
        super.onStop();
    }

    /**
     * Public entry point for the parent. It takes the same arguments as setPagerAdapter and passes
     * them straight on.
     */
    public void setData(ArrayList<MatchInning> matchInningsStatus, int matchStatus, int current_inning, boolean isAnimation, int superOver) {
        setPagerAdapter(matchInningsStatus, matchStatus, current_inning, isAnimation, superOver);
    }

    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {

        Logger.d("PositiononItemSelected: "+ i);
        // Skips the first callback, which comes from setSpinnerAdapter selecting position 0 on the
        // type spinner.
        if(initSpinListener==true) {
            initSpinListener=false;
        }else{
            // The innings spinner gets its own listener in setDataInSpinner, so nothing is done
            // for it here.
            if(adapterView.getId()==R.id.spinnerTeamName){

            }else if(adapterView.getId()==R.id.spinnerCommentaryType){
                position=i;
                if(i==0){
                    wicket=null;
                    boundary=null;
                }else if (i == 2) {
                    wicket="1";
                    boundary=null;
                }else if(i==3) {
                    wicket = null;
                    boundary = "1";
                }
                // A user change is passed on immediately, with no delay and no animation.
                setDataWithDelay(i, false, false);
            }
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {

    }
}
