/*
 * Shows up to three match heroes (player of the match, best batter, best bowler) in a list inside
 * a ScoreBoardActivity, loaded by an API call keyed by the match id taken from the activity's
 * intent. setData starts the load, and its callback rebuilds the shared list, the adapter and one
 * item-touch listener. That listener's child clicks open the hero-change screen, share a row as an
 * image, toggle an endorsement or show a photo. Sharing draws the row view into a framed bitmap
 * with the player's name, a logo header and a website footer, then hands it to a share bottom
 * sheet. Changing a hero runs from a result from MatchTeamActivity through a confirmation dialog
 * to an update call that reloads the list, and onStop cancels pending calls by tag.
 */
package com.norvirex.norvirex.scorecard;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.norvirex.android.util.Utils;
import com.norvirex.android.view.Button;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.NorviRex;
import com.norvirex.norvirex.FirebaseHelper;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.ShareBottomSheetFragment;
import com.norvirex.norvirex.api.ApiCallManager;
import com.norvirex.norvirex.api.CallbackAdapter;
import com.norvirex.norvirex.api.request.EndorsePlayerRequest;
import com.norvirex.norvirex.api.request.UpdateNorviRexRequest;
import com.norvirex.norvirex.api.response.BaseResponse;
import com.norvirex.norvirex.api.response.ErrorResponse;
import com.norvirex.norvirex.matches.MatchTeamActivity;
import com.norvirex.norvirex.model.Player;
import com.google.gson.JsonObject;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A simple {@link Fragment} subclass.
 */
public class HeroesFragmentChild extends Fragment implements View.OnClickListener {

    /**
     * Progress overlay shown while the heroes load or the hero update runs, and hidden by every
     * API callback, whether it succeeds or fails.
     */
    @BindView(R.id.rel_progress)
    RelativeLayout rel_progress;
    public View rootView;
    /**
     * Rows behind the adapter, in the fixed order player of the match, best batter, best bowler,
     * each present only when the response holds it. Adapter positions used by the click, share and
     * endorse handlers index into this list.
     */
    public List<Player> list = new ArrayList<Player>();
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    public String shareTitle;
    /**
     * Recreated on each successful heroes load and null until the first one, which shareViewClick
     * checks before sharing.
     */
    public MatchHeroesAdapter matchHeroesAdapter;
    public int tournamentId;
    public int matchId;
    public boolean fromMatch;
    public boolean showHeroes;
    public View shareRowView;
    /**
     * Row index of the last shared hero, also used to pick the hero-type label for the deep-link
     * share message.
     */
    public int sharePosition;
    /**
     * Rebuilt by sharHeroes before each share from matchId and the host's title, then read by
     * shareBitmap to choose between the two message forms.
     */
    public String linkText;
    /**
     * Kept from the last load that contained a player of the match, so the change-hero dialog can
     * show the current holder beside the chosen replacement. A later response without that key
     * leaves the old value here.
     */
    public Player playerOfMAtch;
    /**
     * Held so each reload can remove the previous listener before adding the new one. Without
     * that, every reload would stack another listener and one tap would run its action once per
     * listener.
     */
    private OnItemClickListener heroesItemClickListener;

    @BindView(R.id.viewEmpty)
    View viewEmpty;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvDetail)
    TextView tvDetail;
    @BindView(R.id.ivImage)
    ImageView ivImage;
    /**
     * Row view captured for sharing from the adapter by position, using the row's rlMain child.
     */
    public View shareView;

    public HeroesFragmentChild() {
        // Required empty public constructor
    }


    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        rootView = inflater.inflate(R.layout.fragment_match_heroes_child, container, false);
        // Binding has to come first because initComponent immediately touches the bound
        // empty-state views.
        ButterKnife.bind(this, rootView);
        initComponent(rootView);
        return rootView;
    }

    /**
     * Hides the empty state and reads match_id (default 0), fromMatch and showHeroes from the host
     * activity's intent. The matchId stored here is what every later API call and share link uses.
     */
    public final void initComponent(@NonNull View rootView) {
        emptyViewVisibility(false, "");
        matchId = getActivity().getIntent().getIntExtra("match_id", 0);
        fromMatch = getActivity().getIntent().getBooleanExtra("fromMatch", false);
        showHeroes = getActivity().getIntent().getBooleanExtra("showHeroes", false);
        Logger.e("getActivity", "= " +showHeroes);

    }

    @Override
    public void onClick(@NonNull View v) {
        switch (v.getId()) {


            default:
                break;
        }
    }

    /**
     * Casts the activity to ScoreBoardActivity to read the share title, so this needs that host.
     * It then re-reads showHeroes and starts the heroes load.
     */
    public void setData() {
        shareTitle = ((ScoreBoardActivity) getActivity()).title;

        showHeroes = getActivity().getIntent().getBooleanExtra("showHeroes", false);
        Logger.e("showHeroes", "= " +showHeroes);
        getMatchHeroesApi();

        // The analytics event is wrapped so that a failure in logging cannot stop the tab from
        // loading.
        try {
            FirebaseHelper.getInstance(getActivity()).logEvent("Match_Heroes_Tab_Visits");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Sends an endorse or un-endorse for the row at position. The rank sent is position + 1, so
     * row 0 goes as 1 and row 2 as 3. On an error the result is only logged. On success only that
     * row's count and endorsed flag change and only that row is redrawn.
     */
    public final void endorsePlayer(int battingPlayerId, int endorseCount, int position, View view) {
        EndorsePlayerRequest endorsePlayerRequest = new EndorsePlayerRequest(String.valueOf(matchId), String.valueOf(tournamentId), String.valueOf(position + 1), battingPlayerId, endorseCount);


        ApiCallManager.enqueue("endorse-player", NorviRex.apiClient.endorsePlayer(Utils.udid(getActivity()), NorviRex.getApp().getAccessToken(), endorsePlayerRequest), new CallbackAdapter() {
            @Override
            public void onApiResponse(ErrorResponse error, BaseResponse baseResponse) {
                rel_progress.setVisibility(View.GONE);
                if (error != null) {
                    Logger.d("err " + error);
                } else {
                    // A null data object skips the update but still leaves the progress overlay
                    // hidden.
                    JsonObject jsonObject = (JsonObject) baseResponse.getData();
                    if (jsonObject != null) {
                        Logger.d("jsonObject " + jsonObject.toString());
                        Logger.d("API CALLED" + jsonObject.get("total_endorse_count"));
                        try {
                            // The Gson tree is reserialised into org.json so that optInt can
                            // return 0 for keys the response leaves out.
                            JSONObject object = new JSONObject(jsonObject.toString());
                            // Animates the tapped endorse view before the row is rebound with the
                            // new values.
                            Utils.clickViewScalAnimation(getActivity(), view);
                            list.get(position).setEndorse(object.optInt("total_endorse_count"));
                            list.get(position).setIsEndorsed(object.optInt("is_loggedin_endorse"));
                            matchHeroesAdapter.notifyItemChanged(position);

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        });

    }

    /**
     * Shares the first row (index 0) and does nothing until a load has created the adapter.
     */
    public void shareViewClick() {
        if (matchHeroesAdapter != null) {
            shareView = matchHeroesAdapter.getViewByPosition(recyclerView, 0, R.id.rlMain);
            sharePosition = 0;
            sharHeroes(0);
        }
    }

    /**
     * Renders the view at its current laid-out size, frames it on dark gray with a caption strip
     * holding playerName, adds the logo header and footer, and opens a share sheet with a message.
     * Any exception is printed and no sheet is shown. This includes the failure to create a bitmap
     * when the view has zero width or height.
     */
    public final void shareBitmap(View view, String playerName) {

        try {
            Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            view.draw(canvas);

            Bitmap shareBitmapWithMargin = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvasWithMargin = new Canvas(shareBitmapWithMargin);
            canvasWithMargin.drawColor(ContextCompat.getColor(getActivity(), R.color.dark_gray));
            canvasWithMargin.drawBitmap(bitmap, 0, 0, null);

            // The caption strip is as wide as the row and 30 dp tall, with the centered name's
            // baseline at 20 dp.
            Bitmap title_bitmap = Bitmap.createBitmap(bitmap.getWidth(), Utils.convertDp2Pixels(getActivity(), 30), Bitmap.Config.ARGB_8888);
            Canvas canvasfor_playername = new Canvas(title_bitmap);
            Typeface typeface = Typeface.createFromAsset(getActivity().getAssets(), getString(R.string.font_sourcesans_pro_italic));
            Paint paint = new Paint();
            paint.setColor(ContextCompat.getColor(getActivity(), R.color.white));
            paint.setTextAlign(Paint.Align.CENTER);
            paint.setTypeface(typeface);
            paint.setTextSize(Utils.convertDp2Pixels(getActivity(), 12));
            canvasfor_playername.drawColor(ContextCompat.getColor(getActivity(), R.color.dark_gray));
            canvasfor_playername.drawText(playerName, canvasfor_playername.getWidth() / 2, Utils.convertDp2Pixels(getActivity(), 20), paint);

            // The final frame adds 120 px of width and the caption height plus 90 px of height.
            // For example, a 600x300 row with a 90 px caption gives 720x480.
            shareBitmapWithMargin = Bitmap.createBitmap(bitmap.getWidth() + 120, bitmap.getHeight() + title_bitmap.getHeight() + 90, Bitmap.Config.ARGB_8888);
            Canvas canvasWithMargin1 = new Canvas(shareBitmapWithMargin);
            canvasWithMargin1.drawColor(ContextCompat.getColor(getActivity(), R.color.dark_gray));
            // The row sits 60 px in from the left and 20 px below the top of the caption's height.
            canvasWithMargin1.drawBitmap(bitmap, 60, title_bitmap.getHeight() + 20, null);
            // The x offset works out to 50 because the caption is exactly as wide as the row. The
            // caption is drawn 10 px down.
            canvasWithMargin1.drawBitmap(title_bitmap, bitmap.getWidth() / 2 - title_bitmap.getWidth() / 2 + 50, 10, null);


            Bitmap logoBitmap = getLogoBitmap(shareBitmapWithMargin);

            String msg = "";
            String title = "";

            // Team names go into the message only when the host is ScoreBoardActivity. Otherwise
            // title stays empty in both the message and the content name.
            if (getActivity() instanceof ScoreBoardActivity) {
                title = ((ScoreBoardActivity) getActivity()).team1 + " and " + ((ScoreBoardActivity) getActivity()).team2;
                Logger.d("TITLE " + title);
            }


            if (!Utils.isEmptyString(linkText)) {
                // sharePosition picks the label from match_heroes_type_array. An index past the
                // array's end throws, and the catch below handles it.
                msg = getString(R.string.share_crichero_msg_deep_link, getResources().getStringArray(R.array.match_heroes_type_array)[sharePosition],playerName,title, linkText);
                msg = msg + " " + getString(R.string.share_via_app);
            } else {
                msg = getString(R.string.share_crichero_msg, playerName, title);
                msg = msg + " " + getString(R.string.share_via_app);
            }

            // Passes the composed image to the sheet, and through arguments its MIME type, dialog
            // title, share text and content labels.
            ShareBottomSheetFragment shareBottomSheetFragment = ShareBottomSheetFragment.newInstance(logoBitmap);
            Bundle bundle = new Bundle();
            bundle.putString("extra_share_type", "image/*");
            bundle.putString("dialog_title", "Share via");
            bundle.putString("extra_share_text", msg);
            bundle.putBoolean("extra_is_share", true);
            bundle.putString("extra_share_content_type", "Norvirex share");
            bundle.putString("extra_share_content_name", title);
            shareBottomSheetFragment.setArguments(bundle);
            shareBottomSheetFragment.show(getActivity().getSupportFragmentManager(), shareBottomSheetFragment.getTag());


        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Stacks three layers on a white canvas. The app logo goes centered 10 px from the top. The
     * framed share image is drawn from y = logo height + 20. A 90 px strip with the website text
     * centered at baseline 50 is drawn from y = logo height + image height + 10. The canvas height
     * is logo + image + 90. For example, a 100 px logo with a 480 px image gives 670 px. Returns
     * null if any step throws, including when the input is null.
     */
    @Nullable
    public final Bitmap getLogoBitmap(@Nullable Bitmap shareBitmapWithMargin) {
        try {

            Bitmap logo = BitmapFactory.decodeResource(getResources(), R.drawable.norvirex_logo);
            Bitmap title_bitmap = Bitmap.createBitmap(shareBitmapWithMargin.getWidth(), 90, Bitmap.Config.ARGB_8888);
            Canvas canvasfor_playername = new Canvas(title_bitmap);
            Typeface typeface = Typeface.createFromAsset(getActivity().getAssets(), getString(R.string.font_sourcesans_pro_regular));
            Paint paint = new Paint();
            paint.setColor(ContextCompat.getColor(getActivity(), R.color.gray_text));
            paint.setTextAlign(Paint.Align.CENTER);
            paint.setTypeface(typeface);
            paint.setTextSize(Utils.convertDp2Pixels(getActivity(), 14));
            canvasfor_playername.drawColor(ContextCompat.getColor(getActivity(), R.color.background_color_old));
            canvasfor_playername.drawText(getString(R.string.website_link), canvasfor_playername.getWidth() / 2, 50, paint);

            final Bitmap bitmap = Bitmap.createBitmap(shareBitmapWithMargin.getWidth(), logo.getHeight() + shareBitmapWithMargin.getHeight() + title_bitmap.getHeight(), Bitmap.Config.ARGB_8888);
            final Canvas canvas = new Canvas(bitmap);
            canvas.drawColor(ContextCompat.getColor(getActivity(), R.color.white));
            canvas.drawBitmap(logo, (shareBitmapWithMargin.getWidth() / 2) - (logo.getWidth() / 2), 10, null);
            canvas.drawBitmap(shareBitmapWithMargin, 0, logo.getHeight() + 20, null);
            canvas.drawBitmap(title_bitmap, 0, logo.getHeight() + shareBitmapWithMargin.getHeight() + 10, null);

            return bitmap;
        } catch (Exception e) {
            e.printStackTrace();

        }
        return null;
    }

    /**
     * Shows progress and loads heroes for matchId. An error response shows its message in the
     * empty state, and a null data object shows the generic no-heroes message. Otherwise the list
     * is refilled, the adapter is rebuilt with the host's isChangeMatchHero flag, and the item
     * listener is replaced.
     */
    public final void getMatchHeroesApi() {
        rel_progress.setVisibility(View.VISIBLE);

        ApiCallManager.enqueue("get_match_heroes", NorviRex.apiClient.getMatchHeroes(Utils.udid(getActivity()), NorviRex.getApp().getAccessToken(), matchId), new CallbackAdapter() {
            @Override
            public void onApiResponse(ErrorResponse error, BaseResponse baseResponse) {
                rel_progress.setVisibility(View.GONE);
                if (error != null) {
                    emptyViewVisibility(true, error.getMessage());
                } else {
                    emptyViewVisibility(false, "");
                    JsonObject jsonObject = (JsonObject) baseResponse.getData();
                    if (jsonObject == null) {
                        emptyViewVisibility(true, getActivity().getString(R.string.match_heroes_mesg));

                        return;
                    }
                    Logger.d("jsonObject " + jsonObject.toString());
                    try {
                        JSONObject object = new JSONObject(jsonObject.toString()); //player_of_the_match
                        // The list is cleared in place because the same list object is handed to
                        // each new adapter.
                        list.clear();
                        // Each hero is added only when its key holds a JSON object whose text is
                        // not empty, which keeps the rows in the order player of the match, best
                        // batter, best bowler.
                        if (object.optJSONObject("player_of_the_match") != null && !Utils.isEmptyString(object.optJSONObject("player_of_the_match").toString())) {
                            playerOfMAtch = new Player(object.optJSONObject("player_of_the_match"), "Player Of The Match", true, 1);
                            list.add(playerOfMAtch);
                        }

                        if (object.optJSONObject("best_batsman") != null && !Utils.isEmptyString(object.optJSONObject("best_batsman").toString())) {
                            Player bestBatsman = new Player(object.optJSONObject("best_batsman"), "Best Batter", true, 2);
                            list.add(bestBatsman);
                        }

                        if (object.optJSONObject("best_bowler") != null && !Utils.isEmptyString(object.optJSONObject("best_bowler").toString())) {
                            Player bestBowler = new Player(object.optJSONObject("best_bowler"), "Best Bowler", true, 3);
                            list.add(bestBowler);
                        }

                        // When no hero is present the empty state shows, but an empty adapter is
                        // still attached below.
                        if (list.size() == 0) {
                            emptyViewVisibility(true, getActivity().getString(R.string.match_heroes_mesg));
                        }

                        // Skips rebuilding the adapter if the fragment has lost its activity while
                        // the call was in flight, because the constructor reads a flag from the
                        // host.
                        if (getActivity() != null) {
                            matchHeroesAdapter = new MatchHeroesAdapter(R.layout.raw_heroes_new_match, list, ((ScoreBoardActivity) getActivity()).isChangeMatchHero);
                            recyclerView.setAdapter(matchHeroesAdapter);
                        }
                        if (heroesItemClickListener != null) {
                            recyclerView.removeOnItemTouchListener(heroesItemClickListener);
                        }
                        heroesItemClickListener = new OnItemClickListener() {
                            @Override
                            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                                super.onItemChildClick(adapter, view, position);
                                if (view.getId() == R.id.rlChangeHeroes) {
                                    //Match POM
                                    Intent intent = new Intent(getActivity(), MatchTeamActivity.class);
                                    intent.putExtra("changeHero", true);
                                    intent.putExtra("matchId", matchId);
                                    // Request code 3 is the one onActivityResult checks before
                                    // opening the change-hero dialog.
                                    startActivityForResult(intent, 3);
                                } else if (view.getId() == R.id.layShare) {
                                    shareView = matchHeroesAdapter.getViewByPosition(recyclerView, position, R.id.rlMain);
                                    sharePosition = position;
                                    sharHeroes(position);
                                } else if (view.getId() == R.id.layEndorseRaw) {
                                    // Sends 0 to remove an existing endorsement (isEndorsed == 1)
                                    // and 1 otherwise, so the control acts as a toggle.
                                    endorsePlayer(list.get(position).getPkPlayerId(), (list.get(position).getIsEndorsed() == 1) ? 0 : 1, position, view);
                                } else if (view.getId() == R.id.ivPlayer) {
                                    Utils.showFullImage(getActivity(), list.get(position).getPhoto());
                                }
                            }

                            @Override
                            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {

                            }
                        };
                        recyclerView.addOnItemTouchListener(heroesItemClickListener);


                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    /**
     * Builds the deep link from matchId and the host's title, replacing every space in the link
     * with a hyphen, so a title "A vs B" appears as "A-vs-B". It then shares the view the caller
     * stored in shareView under the name of the player at sharePosition.
     */
    public final void sharHeroes(int sharePosition) {
        linkText = "https://scoreapp.example/scorecard/" + matchId + "/individual/" + ((ScoreBoardActivity) getActivity()).title;
        linkText = linkText.replace(" ", "-");

        shareRowView = shareView;
        shareBitmap(shareRowView, list.get(sharePosition).getPlayerName());
    }

    @Override
    public void onStop() {
        // Cancels by tag the calls this fragment enqueues, so these tags must stay in step with
        // the ones passed to enqueue.
        ApiCallManager.cancelCall("update_match_heroes");
        ApiCallManager.cancelCall("get_match_heroes");
        ApiCallManager.cancelCall("get_tournament_heroes");
        ApiCallManager.cancelCall("endorse-player");

        super.onStop();
    }

    /**
     * Sends playerId as the new hero for matchId, with the request's last two fields set to "0".
     * On success it clears the host's isChangeMatchHero flag and reloads the heroes whether or not
     * data came back, so the new adapter is built with the flag off. Errors are only logged after
     * progress is hidden.
     */
    public final void updateNorviRex(int playerId) {

        rel_progress.setVisibility(View.VISIBLE);

        UpdateNorviRexRequest updateNorviRexRequest = new UpdateNorviRexRequest("" + matchId, "" + playerId, "0", "0");
        Logger.d("request " + updateNorviRexRequest.toString());

        ApiCallManager.enqueue("update_match_heroes", NorviRex.apiClient.updateMatchHeroes(Utils.udid(getActivity()), NorviRex.getApp().getAccessToken(), updateNorviRexRequest), new CallbackAdapter() {
            @Override
            public void onApiResponse(ErrorResponse error, BaseResponse baseResponse) {
                rel_progress.setVisibility(View.GONE);
                if (error != null) {
                    Logger.d("err " + error);
                } else {
                    ((ScoreBoardActivity) getActivity()).isChangeMatchHero = false;
                    JsonObject jsonObject = (JsonObject) baseResponse.getData();
                    if (jsonObject == null) {
                        getMatchHeroesApi();
                        return;
                    }
                    Logger.d("jsonObject " + jsonObject.toString());
                    try {
                        JSONObject object = new JSONObject(jsonObject.toString());
                        getMatchHeroesApi();

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    /**
     * Hiding only toggles visibility. Showing also resets the background, the blank-state image
     * and the title to errorMessage, and hides the detail line, so each message replaces the one
     * before.
     */
    public final void emptyViewVisibility(boolean isVisible, String errorMessage) {
        if (!isVisible) {
            viewEmpty.setVisibility(View.GONE);
        } else {
            viewEmpty.setVisibility(View.VISIBLE);
            viewEmpty.setBackgroundResource(R.color.white);
            ivImage.setImageResource(R.drawable.matchcricheroes_blankstate);
            tvTitle.setText(errorMessage);
            tvDetail.setVisibility(View.GONE);
        }
    }

    /**
     * Read by the change-hero dialog's confirm button, which sends an update only while this is
     * false. Selecting the new-hero card sets it to false.
     */
    public boolean isOldPlayer = false;

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Acts only on request 3 with RESULT_OK and a "Selected Player" extra, then pairs the
        // stored player of the match with the selection.
        if (resultCode == Activity.RESULT_OK && requestCode == 3 && data!= null && data.hasExtra("Selected Player")) {
            Player player = data.getParcelableExtra("Selected Player");
            changeHeroDialog(playerOfMAtch, player);
        }
    }

    /**
     * Shows the current hero in the first card and the chosen player in the second. Confirm
     * dismisses the dialog and calls updateNorviRex with the new player's id, and cancel only
     * dismisses.
     */
    public final void changeHeroDialog(Player previousHero, Player newHero) {

        final AlertDialog.Builder builder = new AlertDialog.Builder(getContext(), R.style.CustomAlertDialogStyle);
        LayoutInflater layoutInflater = getActivity().getLayoutInflater();
        View view = layoutInflater.inflate(R.layout.raw_dialog_strike_change, null);
        builder.setView(view);
        final AlertDialog dialog = builder.create();
        dialog.setCancelable(true);


        TextView tvTitle = view.findViewById(R.id.tvTitle);
        TextView tvDesc = view.findViewById(R.id.tvDesc);

        tvTitle.setText(getString(R.string.title_change_hero));
        tvDesc.setVisibility(View.VISIBLE);
        tvDesc.setText(getString(R.string.title_change_hero_desc));

        final View viewBatsman1 = view.findViewById(R.id.viewBatsman1);
        final View viewBatsman2 = view.findViewById(R.id.viewBatsman2);

        LinearLayout layHeroTag = view.findViewById(R.id.layHeroTag);
        layHeroTag.setVisibility(View.VISIBLE);

        // Only the new-hero card has a click listener, so taps on the first card change nothing.
        viewBatsman2.setOnClickListener(v -> {
            isOldPlayer = false;
            selectTeamView(viewBatsman2);
            deselectTeamView(viewBatsman1);
        });

        ImageView imgPlayer_1 = viewBatsman1.findViewById(R.id.imgPlayer);
        ImageView imgPlayer_2 = viewBatsman2.findViewById(R.id.imgPlayer);

        TextView tvPlayerName1 = viewBatsman1.findViewById(R.id.tvPlayerName);
        TextView tvPlayerName2 = viewBatsman2.findViewById(R.id.tvPlayerName);

        tvPlayerName1.setText(previousHero.getPlayerName());
        tvPlayerName2.setText(newHero.getName());

        Utils.setImageFromUrl(getContext(),previousHero.getPhoto(),imgPlayer_1,false,false,-1,false,null,"m","user_profile/");
        Utils.setImageFromUrl(getContext(),newHero.getPhoto(),imgPlayer_2,false,false,-1,false,null,"m","user_profile/");


        // Runs the second card's listener so the dialog opens with the new hero marked as selected
        // and isOldPlayer false before any tap.
        viewBatsman2.callOnClick();

        Button btnNegative = view.findViewById(R.id.btnNegative);
        btnNegative.setOnClickListener(v -> {
            dialog.dismiss();
        });

        Button btnPositive = view.findViewById(R.id.btnPositive);
        btnPositive.setOnClickListener(v -> {
            dialog.dismiss();

            if (!isOldPlayer) {
                updateNorviRex(newHero.getPkPlayerId());
            }
        });

        dialog.show();

    }

    /**
     * Expects a CardView containing imgSelected and cvSelectedBackground children. It marks the
     * card with a green background, shows both markers and raises elevation to 10.
     * deselectTeamView undoes this with white, hidden markers and elevation 4.
     */
    public final void selectTeamView(View view) {
        CardView cardView = (CardView) view;
        cardView.setCardBackgroundColor(ContextCompat.getColor(getContext(), R.color.green_background_color));
        View viewSelect = view.findViewById(R.id.imgSelected);
        viewSelect.setVisibility(View.VISIBLE);
        View view1 = view.findViewById(R.id.cvSelectedBackground);
        view1.setVisibility(View.VISIBLE);
        cardView.setCardElevation(10f);
    }

    public final void deselectTeamView(View view) {
        CardView cardView = (CardView) view;
        cardView.setCardBackgroundColor(ContextCompat.getColor(getContext(), android.R.color.white));
        View viewSelect = view.findViewById(R.id.imgSelected);
        viewSelect.setVisibility(View.GONE);
        View view1 = view.findViewById(R.id.cvSelectedBackground);
        view1.setVisibility(View.GONE);
        cardView.setCardElevation(4f);
    }
}
