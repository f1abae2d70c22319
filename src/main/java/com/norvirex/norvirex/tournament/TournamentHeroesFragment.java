/*
 * Shows a tournament's hero players as a swipeable carousel of cards, lets the signed-in user like
 * a player, and shares a card as a composed image. setTournamentHeroesData stores the tournament
 * id and organiser flag, then getTournamentHeroes fetches a page of players, appends them to
 * itemArrayList and installs a fresh MyTournamentPagerAdapter that inflates one card per list
 * entry. A card's like area calls endorsePlayer, which updates the list entry and redraws the like
 * button of the card found by its position tag. A card's share area renders the card through
 * shareBitmap and getLogoBitmap and hands the bitmap to a share sheet. onCreateView must run
 * before any data call, because the loading, empty-state and pager code all use the views it
 * binds.
 */
package com.norvirex.norvirex.tournament;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.norvirex.android.util.CommonUtilsKt;
import com.norvirex.android.util.Utils;
import com.norvirex.android.view.Button;
import com.norvirex.android.view.CarouselEffectTransformer;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.NorviRex;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.ShareBottomSheetFragment;
import com.norvirex.norvirex.api.ApiCallManager;
import com.norvirex.norvirex.api.CallbackAdapter;
import com.norvirex.norvirex.api.request.EndorsePlayerRequest;
import com.norvirex.norvirex.api.response.BaseResponse;
import com.norvirex.norvirex.api.response.ErrorResponse;
import com.norvirex.norvirex.model.Player;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Paging is driven through onLoadMoreRequested, which asks for the next page only when the last
 * response reports one and no request is in flight.
 */
public class TournamentHeroesFragment extends Fragment implements BaseQuickAdapter.RequestLoadMoreListener {

    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvDetail)
    TextView tvDetail;
    @BindView(R.id.btnAction)
    Button btnAction;
    @BindView(R.id.rel_progress)
    RelativeLayout rel_progress;
    @BindView(R.id.viewEmpty)
    View viewEmpty;
    @BindView(R.id.ivImage)
    ImageView ivImage;
    /**
     * Set in onCreateView; bindWidgetEventHandler looks up the pager in it, so it must exist
     * before that call.
     */
    public View rootView;
    public ViewPager viewPager;
    /**
     * Replaced by a new instance after every successful load; endorsePlayer reaches
     * refreshLikeAdapter through whichever instance is current.
     */
    public MyTournamentPagerAdapter pagerAdapter;
    public int tournamentId;
    /**
     * Checked by emptyViewVisibility to decide whether the organiser button can appear.
     */
    public boolean isOgraniser;
    /**
     * Drawn as the caption strip above the card in the shared image.
     */
    public String titletext = "";
    /**
     * Set from the tapped card when share is pressed and passed to the share sheet as its text.
     */
    public String shareText = "";
    public String matchBetween = "";
    /**
     * Built from the tournament id and the host activity's title with spaces turned into hyphens;
     * shareBitmap may overwrite it when the host is TournamentMatchesActivity.
     */
    public String linkText = "";
    /**
     * False while a request is outstanding and true once any response, success or error, has been
     * handled. Because it starts false, the first call shows the progress overlay; later calls
     * after a response skip it.
     */
    public boolean loadmore;
    public View shareView;
    /**
     * The last successful response; its page info supplies the next page key and timestamp for
     * onLoadMoreRequested.
     */
    public BaseResponse baseResponse;
    /**
     * Backing list for the pager adapter and for every position lookup; cleared only when the
     * first page arrives and appended to for later pages.
     */
    public List<Player> itemArrayList = new ArrayList<Player>();
    /**
     * True from the start of a request until its response is handled, so onLoadMoreRequested
     * cannot start an overlapping request.
     */
    public boolean loadingData = false;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_heroes, container, false);
        // Binding has to come before emptyViewVisibility, which touches the bound empty-state
        // views.
        ButterKnife.bind(this, rootView);
        emptyViewVisibility(false,"");
        bindWidgetEventHandler();

        return rootView;
    }

    public final void bindWidgetEventHandler() {
        LinearLayoutManager llm = new LinearLayoutManager(getActivity());
        llm.setOrientation(LinearLayoutManager.HORIZONTAL);
        viewPager = rootView.findViewById(R.id.overlap_pager);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageScrollStateChanged(int arg0) {
            }

            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {
                // Records the pager child at the scrolled page index; the share click later
                // replaces shareView with that card's rlMain before rendering.
                shareView = viewPager.getChildAt(arg0);


            }

            @Override
            public void onPageSelected(int arg0) {
            }
        });
    }

    /**
     * The field isOgraniser takes the fourth argument; null page key and timestamp request the
     * first page, which also clears any cards already loaded.
     */
    public void setTournamentHeroesData(int tournamentId, boolean isOgraniser, String titletext,boolean isTournamentOgranizer) {
        this.tournamentId = tournamentId;
        this.isOgraniser = isTournamentOgranizer;
        this.titletext = titletext;
        getTournamentHeroes(null, null, false);
    }

    /**
     * pageKey null means the first page; timestamp is the datetime from the previous page info and
     * is sent along with the next key. isFromFirstPage is only written to the log.
     */
    public void getTournamentHeroes(final Long pageKey, Long timestamp, final boolean isFromFirstPage) {

        // The overlay appears only when loadmore is still false, which is the case for the first
        // request and for any call made before a response arrives.
        if(!loadmore){
            rel_progress.setVisibility(View.VISIBLE);
        }
        loadmore = false;
        loadingData = true;
        emptyViewVisibility(false, "");
        ApiCallManager.enqueue("get_matches", NorviRex.apiClient.getTournamentHeroes(Utils.udid(getActivity()),
                NorviRex.getApp().getAccessToken(), tournamentId, pageKey, timestamp),
                new CallbackAdapter() {
                    @Override
                    public void onApiResponse(ErrorResponse errorResponse, BaseResponse baseResponse) {
                        // The response can arrive after the fragment has left its activity; the
                        // bound views and getString need it attached, so the callback stops there.
                        if (getActivity() == null || !isAdded()) {
                            return;
                        }
                        rel_progress.setVisibility(View.GONE);
                        // On error, loadmore is set back to true so a later request can be tried,
                        // and the server's message is shown in the empty view.
                        if (errorResponse != null) {
                            loadmore = true;
                            loadingData = false;
                            Logger.d("getLiveMatches err " + errorResponse);
                            emptyViewVisibility(true,errorResponse.getMessage());
                            return;
                        }

                        TournamentHeroesFragment.this.baseResponse = baseResponse;

                        List<Player> list = new ArrayList<>();
                        // The data is expected to be a Gson JsonArray; it is re-parsed through its
                        // string form into org.json so each entry can be read with optString and
                        // optBoolean.
                        JsonArray jsonArray = (JsonArray) baseResponse.getData();
                        try {
                            emptyViewVisibility(false, "");
                            JSONArray matchesArray = new JSONArray(jsonArray.toString());
                            Logger.d("getLiveMatches " + isFromFirstPage + " >" + jsonArray);

                            // The list is cleared only for the first page (null pageKey), so a
                            // later page is appended to the cards already loaded. The adapter is
                            // rebuilt below to show the whole list.
                            if (pageKey == null) itemArrayList.clear();
                            for (int i = 0; i < matchesArray.length(); i++) {
                                JSONObject jsonObject = matchesArray.getJSONObject(i);
                                // Each Player is built from its whole JSON object plus its name
                                // and the is_match_heroes flag, which defaults to false when
                                // absent.
                                Player player = new Player(jsonObject, jsonObject.optString("name"),jsonObject.optBoolean("is_match_heroes",false));
                                list.add(player);
                            }

                            itemArrayList.addAll(list);

                            Logger.d("activity not null");
                            // The adapter is rebuilt rather than notified, so the pager re-creates
                            // its cards from the full itemArrayList.
                            pagerAdapter = new MyTournamentPagerAdapter(false);
                            viewPager.setAdapter(pagerAdapter);
                            // A limit equal to the list size keeps every card instantiated and
                            // attached, so findViewWithTag in endorsePlayer can reach a card that
                            // is not on screen.
                            viewPager.setOffscreenPageLimit(itemArrayList.size());
                            viewPager.setClipToPadding(false);
                            // Padding of 35 dp left and right and 25 dp top and bottom, converted
                            // by screen density; at density 2.0 that is 70 px and 50 px. With
                            // clipToPadding false, neighbouring cards show inside that padding.
                            viewPager.setPadding((int) (35.0f * Utils.getScreenDensity(getActivity())), (int) (25.0f * Utils.getScreenDensity(getActivity())), (int) (35.0f * Utils.getScreenDensity(getActivity())), (int) (25.0f * Utils.getScreenDensity(getActivity())));

                            if (getActivity() != null)
                                viewPager.setPageTransformer(false, new CarouselEffectTransformer(getActivity(), true)); // Set transformer

                        } catch (JSONException e1) {
                            e1.printStackTrace();
                        }
                        loadmore = true;

                         // Covers a page that parsed but held no players and also a parse failure
                         // before any card was added.
                         if(itemArrayList.size()==0){
                            emptyViewVisibility(true,getString(R.string.error_no_tournament_heroes_geneated));
                        }

                        loadingData = false;

                    }


                });
    }

    @Override
    public void onLoadMoreRequested() {
        // A next page is requested only when no request is running, the last one completed, and
        // the stored response reports a following page; its key and datetime come from that page
        // info.
        if(!loadingData && loadmore && baseResponse != null){
            if (baseResponse.hasPage() && baseResponse.getPage().hasNextPage()) {
                getTournamentHeroes(baseResponse.getPage().getNextPage(), baseResponse.getPage().getDatetime(), false);
                return;
            }
        }

        // Otherwise a handler on the calling thread's looper logs after 1500 ms, and nothing more
        // is loaded.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (loadmore) {
                    Logger.d("END LOAD MORE");
                }

            }
        }, 1500);

    }

    /**
     * isEndorsedLoggedin is the state being requested, not the current one: the card click passes
     * 0 when the player is already liked and 1 otherwise.
     */
    public final void endorsePlayer(int pkPlayerId, int isEndorsedLoggedin, final int position, final View view) {
        int kPlayerMatchId = itemArrayList.get(position).getMatchId();
        int ktournamentId = itemArrayList.get(position).getTournamentId();
        EndorsePlayerRequest endorsePlayerRequest;
        // Match and tournament ids are sent as strings, using "0" when not positive; a match id of
        // 12 becomes "12", and 0 or -3 becomes "0". The player type is sent as its string form.
        endorsePlayerRequest = new EndorsePlayerRequest(String.valueOf((kPlayerMatchId>0?kPlayerMatchId:"0")), String.valueOf((ktournamentId>0?ktournamentId:"0")), String.valueOf(itemArrayList.get(position).getType()), pkPlayerId, isEndorsedLoggedin);


        ApiCallManager.enqueue("endorse-player", NorviRex.apiClient.endorsePlayer(Utils.udid(getActivity()),
                NorviRex.getApp().getAccessToken(), endorsePlayerRequest), new CallbackAdapter() {
            @Override
            public void onApiResponse(ErrorResponse errorResponse, BaseResponse baseResponse) {
                rel_progress.setVisibility(View.GONE);
                // On error the request is only logged; the list entry and the card keep their
                // previous like state.
                if (errorResponse != null) {
                    Logger.d("err " + errorResponse);
                    return;
                }

                JsonObject jsonObject = (JsonObject) baseResponse.getData();


                if (jsonObject != null) {
                    Logger.d("jsonObject " + jsonObject.toString());
                    try {
                        JSONObject jobj = new JSONObject(jsonObject.toString());
                        // The server's total count and the user's own like flag replace the local
                        // values; optInt yields 0 for a missing key.
                        itemArrayList.get(position).setEndorse(jobj.optInt("total_endorse_count"));
                        itemArrayList.get(position).setIsEndorsed(jobj.optInt("is_loggedin_endorse"));

                        // Cards are tagged with their adapter position in instantiateItem. The
                        // lookup uses the endorsed card's `position`, even if the pager has moved
                        // to another card since the request.
                        View view = viewPager.findViewWithTag(position);
                        TextView btnEndorseRaw = view.findViewById(R.id.btnEndorseRaw);
                        ImageView btnLikeRaw = view.findViewById(R.id.btnLikeRaw);

                        pagerAdapter.refreshLikeAdapter(btnEndorseRaw, btnLikeRaw, itemArrayList.get(position).getEndorse(), itemArrayList.get(position).getIsEndorsed());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    public class MyTournamentPagerAdapter extends PagerAdapter {

        public boolean isMatchHeroes;//False = tournament,true=match player

        public MyTournamentPagerAdapter(boolean isMatchHeroes) {
            this.isMatchHeroes = isMatchHeroes;
        }

        @Override
        public int getCount() {
            // Reads the shared list directly, so the count always matches itemArrayList at the
            // moment the pager asks.
            return itemArrayList.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // Each page object returned by instantiateItem is the card view itself.
            return (view == object);
        }

        @Override
        public View instantiateItem(ViewGroup container, final int position) {

            // A new card is inflated for every call; destroyItem removes it from the container
            // when the pager drops it.
            View view = LayoutInflater.from(getActivity()).inflate(R.layout.raw_heroes_new_match, container, false);

            TextView tvHeroesType = view.findViewById(R.id.tvTitle);
            // The position tag is what endorsePlayer searches for when it updates a card's like
            // button.
            view.setTag(position);
            //set data to player info
            TextView tvPlayerName = view.findViewById(R.id.tvPlayerName);
            TextView tvTeamName = view.findViewById(R.id.tvTeamName);
            TextView tvBatValue = view.findViewById(R.id.tvBatValue);
            TextView tvBowlValue = view.findViewById(R.id.tvBowlValue);
            ImageView ivDivider = view.findViewById(R.id.ivDivider);
            ImageView ivProTag = view.findViewById(R.id.ivProTag);
            ImageView ivPlayer = view.findViewById(R.id.ivPlayer);
            LinearLayout rlMain = view.findViewById(R.id.rlMain);

            RelativeLayout layShare = view.findViewById(R.id.layShare);
            LinearLayout llBottom = view.findViewById(R.id.llBottom);
            LinearLayout llMainData = view.findViewById(R.id.llMainData);
            TextView tvTeamRunOrWicket = view.findViewById(R.id.tvTeamRunOrWicket);
            TextView tvRunWicketStatus = view.findViewById(R.id.tvRunWicketStatus);
            ImageView ivBottomVertical = view.findViewById(R.id.ivBottomVertical);

            ImageView imgDividerOne = view.findViewById(R.id.imgDividerOne);

            RelativeLayout layEndorseRaw = view.findViewById(R.id.layEndorseRaw);
            TextView btnEndorseRaw = view.findViewById(R.id.btnEndorseRaw);
            ImageView btnLikeRaw = view.findViewById(R.id.btnLikeRaw);


            final Player player = itemArrayList.get(position);
            tvTeamName.setText(player.getTeamName());
            // The pro badge shows only when getIsPlayerPro returns 1.
            ivProTag.setVisibility(player.getIsPlayerPro() == 1 ? View.VISIBLE : View.GONE);
            // A missing or empty photo falls back to the bundled default player image.
            if (Utils.isEmptyString(player.getPhoto())) {
                ivPlayer.setImageResource(R.drawable.default_player);
            } else {
                Utils.setImageFromUrl(getContext(), player.getPhoto(), ivPlayer, false, false, -1, false, null, "sq", "user_profile/");
            }

            tvPlayerName.setText(player.getPlayerName());
            tvHeroesType.setText(player.getHeroesType());


            // The batting and bowling lines each hide the shared divider when absent, so a player
            // with only one of them shows no divider.
            if (player.getHeroesBattingInfo() != null && player.getHeroesBattingInfo().size() > 0) {
                setBattingStates(player, tvBatValue);
            } else {
                tvBatValue.setVisibility(View.GONE);
                ivDivider.setVisibility(View.GONE);
            }

            if (player.getHeroesBowlingInfo() != null && player.getHeroesBowlingInfo().size() > 0) {
                setBowlingStates(player, tvBowlValue);
            } else {
                tvBowlValue.setVisibility(View.GONE);
                ivDivider.setVisibility(View.GONE);
            }

            // Fielding info, when present, is written into the bowling text view after the bowling
            // line and hides the batting line; a player with batting, bowling and fielding data
            // shows only the fielding line.
            if (player.getScoreInfoField() != null) {
                setFieldingStates(player, tvBowlValue);
                tvBatValue.setVisibility(View.GONE);
                ivDivider.setVisibility(View.GONE);
            }

            // The title colour is applied whenever it is non-empty, while the stats background is
            // applied only when Utils.isValidHex accepts it.
            if (!Utils.isEmptyString(player.getTitleColor())) {
                rlMain.setBackgroundColor(Color.parseColor(player.getTitleColor()));
                llMainData.setBackgroundColor(Color.parseColor(player.getTitleColor()));
            }

            if (Utils.isValidHex(player.getStatsBgColor())){
                llBottom.setBackgroundColor(Color.parseColor(player.getStatsBgColor()));
            }

            // Type 4 and any type other than 5 or 6 hide the run or wicket summary; type 5 shows
            // first-innings runs marked "R", and type 6 shows first-innings wickets marked "W" and
            // forces the bowling line visible.
            if (player.getType() == 4) {
                tvRunWicketStatus.setVisibility(View.GONE);
                tvTeamRunOrWicket.setVisibility(View.GONE);
                imgDividerOne.setVisibility(View.GONE);
            } else if (player.getType() == 5) {
                ivBottomVertical.setImageResource(R.color.white_50_opacity);
                tvTeamRunOrWicket.setText(player.getScoreInfoBat1st().getOnlyRuns());
                tvRunWicketStatus.setText("R");
            } else if (player.getType() == 6) {
                ivBottomVertical.setImageResource(R.color.white_50_opacity);
                tvBowlValue.setVisibility(View.VISIBLE);
                tvTeamRunOrWicket.setText(player.getScoreInfoBowl1st().getOnlyWickets());
                tvRunWicketStatus.setText("W");
            } else {
                ivBottomVertical.setImageResource(R.color.white_50_opacity);
                tvRunWicketStatus.setVisibility(View.GONE);
                tvTeamRunOrWicket.setVisibility(View.GONE);
                imgDividerOne.setVisibility(View.GONE);
            }

            // Shows the like state from the list entry when the card is first built.
            refreshLikeAdapter(btnEndorseRaw, btnLikeRaw, player.getEndorse(), player.getIsEndorsed());
            layEndorseRaw.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Guest users get a login prompt instead of a request.
                    if (NorviRex.getApp().isGuestUser()) {
                        CommonUtilsKt.showBottomWarningBar(getActivity(), getString(R.string.please_login_msg));
                        return;
                    }
                    // The player, current like state and position are taken from the pager's
                    // current item at click time, and the like state is inverted before sending.
                    endorsePlayer(itemArrayList.get(viewPager.getCurrentItem()).getPkPlayerId(), itemArrayList.get(viewPager.getCurrentItem()).getIsEndorsed() == 1 ? 0 : 1, viewPager.getCurrentItem(), v);
                }
            });


            ivPlayer.setOnClickListener(v->{
                Utils.showFullImage(getActivity(),player.getPhoto());
            });

            layShare.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Share data comes from this card's own position; the link uses the tournament
                    // id and the host's title, which assumes the host is
                    // TournamentMatchesActivity.
                    shareText = itemArrayList.get(position).getShareText();
                    matchBetween = "match between " + itemArrayList.get(position).getTeamName() + " and " + itemArrayList.get(position).getOppositeTeamName();
                    linkText = "https://scoreapp.example/scorecard/" + tournamentId + "/individual/" + ((TournamentMatchesActivity) getActivity()).title;
                    linkText = linkText.replace(" ", "-");
                    // Only the rlMain section of the card is rendered into the shared image.
                    shareView = rlMain;
                    shareBitmap(shareView);
                }
            });


            container.addView(view);
            return view;
        }

        /**
         * An isEndorsed of 1 shows the white like icon; the label reads "LIKE" for a total of 0
         * and, for example, "LIKE (7)" for 7.
         */
        public void refreshLikeAdapter(TextView btnEndorseRaw, ImageView btnLikeRaw, int total, int isEndorsed) {
            if (isEndorsed == 1)
                btnLikeRaw.setImageResource(R.drawable.like_white);
            else
                btnLikeRaw.setImageResource(R.drawable.like);

            btnEndorseRaw.setText(total == 0 ? "LIKE" : "LIKE (" + total + ")");
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }

    /**
     * Draws the view into a bitmap at its current size, builds a 30 dp caption strip with
     * titletext centred on a 20 dp baseline, and frames both on a dark grey canvas 120 px wider
     * and strip height plus 90 px taller. For a 600x800 card at density 2.0 the strip is 60 px,
     * the frame is 720x950, the card sits at (60, 80) and the strip, as wide as the card, at (50,
     * 10).
     */
    public void shareBitmap(View view) {


        // A view with zero width or height makes Bitmap.createBitmap throw; the catch below prints
        // it and no share sheet appears.
        if (view == null)
            return;
        try {
            Bitmap b = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
            Canvas c = new Canvas(b);
            view.draw(c);

            Bitmap bb = Bitmap.createBitmap(b.getWidth(), b.getHeight(), Bitmap.Config.ARGB_8888);
            Canvas c0 = new Canvas(bb);
            c0.drawColor(ContextCompat.getColor(getActivity(), R.color.dark_gray));
            c0.drawBitmap(b, 0, 0, null);

            Bitmap b2 = Bitmap.createBitmap(b.getWidth(), Utils.convertDp2Pixels(getActivity(), 30), Bitmap.Config.ARGB_8888);
            Canvas c2 = new Canvas(b2);

            Typeface typeface = Typeface.createFromAsset(getActivity().getAssets(), getString(R.string.font_sourcesans_pro_italic));
            Paint paint = new Paint();
            paint.setColor(ContextCompat.getColor(getActivity(), R.color.white));
            paint.setTextAlign(Paint.Align.CENTER);
            paint.setTypeface(typeface);
            paint.setTextSize(Utils.convertDp2Pixels(getActivity(), 12));

            c2.drawColor(ContextCompat.getColor(getActivity(), R.color.dark_gray));

            c2.drawText(titletext, c2.getWidth() / 2, Utils.convertDp2Pixels(getActivity(), 20), paint);


            Bitmap borderBmp = Bitmap.createBitmap(b.getWidth() + 120, b.getHeight() + b2.getHeight() + 90, Bitmap.Config.ARGB_8888);
            Canvas canvasBorder = new Canvas(borderBmp);
            canvasBorder.drawColor(ContextCompat.getColor(getActivity(), R.color.dark_gray));
            canvasBorder.drawBitmap(b, 60, b2.getHeight() + 20, null);
            canvasBorder.drawBitmap(b2, (b.getWidth() / 2) - (b2.getWidth() / 2) + 50, 10, null);


            // The framed image gains the logo header and website footer before sharing.
            Bitmap finalBmp = getLogoBitmap(borderBmp);
            // When hosted by TournamentMatchesActivity the link is replaced by the tournament link
            // built from the id and the title, with spaces turned into hyphens.
            if (getActivity() != null && getActivity() instanceof TournamentMatchesActivity) {

                linkText = "https://scoreapp.example/tournament/" + tournamentId + "/";
                linkText = linkText + ((TournamentMatchesActivity) getActivity()).title;
                linkText = linkText.replace(" ", "-");
            }


            // The sheet receives the final bitmap plus string arguments for MIME type, dialog
            // title, share text and content labels.
            ShareBottomSheetFragment fragment = ShareBottomSheetFragment.newInstance(finalBmp);
            Bundle b1 = new Bundle();
            b1.putString("extra_share_type", "image/*");
            b1.putString("dialog_title", "Share via");
            b1.putString("extra_share_text", shareText);
            b1.putBoolean("extra_is_share", true);
            b1.putString("extra_share_content_type", "Player stats share");
            b1.putString("extra_share_content_name", "Hero of tournament");
            fragment.setArguments(b1);
            fragment.show(getActivity().getSupportFragmentManager(), fragment.getTag());
        } catch (Exception ex) {
            ex.printStackTrace();
        }

    }

    /**
     * Stacks three parts on a white canvas: the logo centred 30 px from the top, the given image
     * at logo height plus 50, and an 80 px footer with the website text on a 50 px baseline at
     * logo height plus image height plus 10. With a 100 px logo and a 950 px image the result is
     * 1130 px tall and the image starts at 150. Any failure returns null.
     */
    public Bitmap getLogoBitmap(Bitmap bmp) {
        try {
            Bitmap logo = BitmapFactory.decodeResource(getResources(), R.drawable.norvirex_logo);


            Bitmap b3 = Bitmap.createBitmap(bmp.getWidth(), 80, Bitmap.Config.ARGB_8888);
            Canvas c3 = new Canvas(b3);

            Typeface typeface3 = Typeface.createFromAsset(getActivity().getAssets(), getString(R.string.font_sourcesans_pro_regular));
            Paint paint3 = new Paint();
            paint3.setColor(ContextCompat.getColor(getActivity(), R.color.gray_text));
            paint3.setTextAlign(Paint.Align.CENTER);
            paint3.setTypeface(typeface3);
            paint3.setTextSize(Utils.convertDp2Pixels(getActivity(), 14));

            c3.drawColor(ContextCompat.getColor(getActivity(), R.color.background_color_old));

            c3.drawText(getString(R.string.website_link), c3.getWidth() / 2, 50, paint3);


            Bitmap finalBitmap = Bitmap.createBitmap(bmp.getWidth(), bmp.getHeight() + logo.getHeight() + b3.getHeight(), Bitmap.Config.ARGB_8888);


            Canvas c2 = new Canvas(finalBitmap);
            c2.drawColor(ContextCompat.getColor(getActivity(), R.color.white));
            c2.drawBitmap(logo, (bmp.getWidth() / 2) - (logo.getWidth() / 2), 30, null);
            c2.drawBitmap(bmp, 0f, logo.getHeight() + 50, null);

            c2.drawBitmap(b3, 0f, logo.getHeight() + bmp.getHeight() + 10, null);
            return finalBitmap;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Showing the empty view sets its message and image and hides the detail text. The action
     * button appears only for an organiser whose host is TournamentMatchesActivity with more than
     * five adapter pages.
     */
    public final void emptyViewVisibility(boolean show, String error) {
        if (show) {
            viewEmpty.setVisibility(View.VISIBLE);
            viewEmpty.setBackgroundResource(R.color.white);
            tvTitle.setText(error);
            ivImage.setImageResource(R.drawable.heroes_blank_state);
            tvDetail.setVisibility(View.GONE);
            if (isOgraniser && getActivity() instanceof TournamentMatchesActivity && ((TournamentMatchesActivity) getActivity()).adapter.getCount() > 5) {
                btnAction.setVisibility(View.VISIBLE);
                btnAction.setText(Utils.getLocaleString(getActivity(), R.string.set_tournament_heroes));
                btnAction.setOnClickListener(v -> {
                    Intent it = new Intent(getActivity(), TournamentHeroesChangeActivityKt.class);
                    it.putExtra("tournament_id", tournamentId);
                    // Request code 5 is the one onActivityResult checks to reload the heroes.
                    startActivityForResult(it, 5);

                });
            }

        } else {
            viewEmpty.setVisibility(View.GONE);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        getActivity();
        // A successful return from the heroes-setting screen reloads from the first page, clearing
        // the current cards.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 5) {
                getTournamentHeroes(null, null, true);
            }
        }
    }

    /**
     * Builds one HTML line per batting entry, joined by <br>: runs, fours and sixes each get four
     * non-breaking spaces and pass through Utils.getSpanTextSingle with a "|" and a translucent
     * white colour, and the strike rate ends the line unseparated.
     */
    public final void setBattingStates(Player player, TextView tvBatValue) {
        StringBuilder statBatBuilder = new StringBuilder();
        tvBatValue.setVisibility(View.VISIBLE);
        tvBatValue.setText("");

        for (int i = 0; i < player.getHeroesBattingInfo().size(); i++) {
            if (i > 0) statBatBuilder.append("<br>");

            statBatBuilder.append(Utils.getSpanTextSingle(getActivity(), player.getHeroesBattingInfo().get(i).getBatRun() + "<font color='#BA4234'>&#160&#160&#160&#160</font>", "|", ContextCompat.getColor(getActivity(), R.color.white_50_opacity), 1));
            statBatBuilder.append(Utils.getSpanTextSingle(getActivity(), player.getHeroesBattingInfo().get(i).getBatFour() + "<font color='#BA4234'>&#160&#160&#160&#160</font>", "|", ContextCompat.getColor(getActivity(), R.color.white_50_opacity), 1));
            statBatBuilder.append(Utils.getSpanTextSingle(getActivity(), player.getHeroesBattingInfo().get(i).getBatSix() + "<font color='#BA4234'>&#160&#160&#160&#160</font>", "|", ContextCompat.getColor(getActivity(), R.color.white_50_opacity), 1));
            statBatBuilder.append(player.getHeroesBattingInfo().get(i).getStrikeRate());
        }
        tvBatValue.setText(Html.fromHtml(statBatBuilder.toString()));
    }

    public final void setBowlingStates(Player player, TextView tvBowlValue) {
        StringBuilder statBowlBuilder = new StringBuilder();

        tvBowlValue.setVisibility(View.VISIBLE);
        tvBowlValue.setText("");

        for (int j = 0; j < player.getHeroesBowlingInfo().size(); j++) {
            if (j > 0) statBowlBuilder.append("<br>");

            statBowlBuilder.append(Utils.getSpanTextSingle(getActivity(), player.getHeroesBowlingInfo().get(j).getBowlOver() + "<font color='#BA4234'>&#160&#160&#160&#160</font>", "|", ContextCompat.getColor(getActivity(), R.color.white_50_opacity), 1));
            statBowlBuilder.append(Utils.getSpanTextSingle(getActivity(), player.getHeroesBowlingInfo().get(j).getMaidenOvers() + "<font color='#BA4234'>&#160&#160&#160&#160</font>", "|", ContextCompat.getColor(getActivity(), R.color.white_50_opacity), 1));
            // The runs segment is left out when the value is empty, so that line has one separator
            // fewer.
            if (!Utils.isEmptyString(player.getHeroesBowlingInfo().get(j).getBowlRun()))
                statBowlBuilder.append(Utils.getSpanTextSingle(getActivity(), player.getHeroesBowlingInfo().get(j).getBowlRun() + "<font color='#BA4234'>&#160&#160&#160&#160</font>", "|", ContextCompat.getColor(getActivity(), R.color.white_50_opacity), 1));
            statBowlBuilder.append(Utils.getSpanTextSingle(getActivity(), player.getHeroesBowlingInfo().get(j).getBowlWicket() + "<font color='#BA4234'>&#160&#160&#160&#160</font>", "|", ContextCompat.getColor(getActivity(), R.color.white_50_opacity), 1));
            statBowlBuilder.append(player.getHeroesBowlingInfo().get(j).getBowlEco());
        }
        tvBowlValue.setText(Html.fromHtml(statBowlBuilder.toString()));
    }

    /**
     * Uses a single fielding record rather than a list: catches, run-outs, stumpings and runs
     * saved each pass through getSpanTextSingle, with brilliant catches appended last unseparated.
     */
    public final void setFieldingStates(Player player, TextView tvBowlValue) {
        StringBuilder statFieldBuilder = new StringBuilder();
        tvBowlValue.setVisibility(View.VISIBLE);
        tvBowlValue.setText("");

        statFieldBuilder.append(Utils.getSpanTextSingle(getActivity(), player.getScoreInfoField().getCathches() + "<font color='#BA4234'>&#160&#160&#160&#160</font>", "|", ContextCompat.getColor(getActivity(), R.color.white_50_opacity), 1));
        statFieldBuilder.append(Utils.getSpanTextSingle(getActivity(), player.getScoreInfoField().getRunOuts() + "<font color='#BA4234'>&#160&#160&#160&#160</font>", "|", ContextCompat.getColor(getActivity(), R.color.white_50_opacity), 1));
        statFieldBuilder.append(Utils.getSpanTextSingle(getActivity(), player.getScoreInfoField().getStumpings() + "<font color='#BA4234'>&#160&#160&#160&#160</font>", "|", ContextCompat.getColor(getActivity(), R.color.white_50_opacity), 1));
        statFieldBuilder.append(Utils.getSpanTextSingle(getActivity(), player.getScoreInfoField().getRunSaved() + "<font color='#BA4234'>&#160&#160&#160&#160</font>", "|", ContextCompat.getColor(getActivity(), R.color.white_50_opacity), 1));
        statFieldBuilder.append(player.getScoreInfoField().getBrilliantCatches());
        tvBowlValue.setText(Html.fromHtml(statFieldBuilder.toString()));
    }
}
