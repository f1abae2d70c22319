/*
 * Shows one server-side poll question, lets the user pick one answer and vote, then switches to a
 * results view that can be shared as a composed image. onCreate reads the poll and feed ids from
 * the intent, and initControls then triggers getPollData, whose response either shows results
 * (poll already applied) or builds the voting UI through setQuestionsData. btnVote flags the
 * chosen answer inside pollModel and submitQuizData posts it, and the response replaces pollModel
 * and shows results. Only the first question of the model is ever used. The isPollAttampted and
 * isSubmitted flags decide what result the activity returns when the user leaves.
 */
package com.norvirex.norvirex.quiz;

import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.util.TypedValue;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioGroup;

import androidx.appcompat.app.ActionBar;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.norvirex.android.text.style.TypefaceSpan;
import com.norvirex.android.util.CommonUtilsKt;
import com.norvirex.android.util.Utils;
import com.norvirex.android.view.Button;
import com.norvirex.android.view.RadioButton;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.BaseActivity;
import com.norvirex.norvirex.NorviRex;
import com.norvirex.norvirex.FirebaseHelper;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.ShareBottomSheetFragment;
import com.norvirex.norvirex.api.ApiCallManager;
import com.norvirex.norvirex.api.CallbackAdapter;
import com.norvirex.norvirex.api.response.BaseResponse;
import com.norvirex.norvirex.api.response.ErrorResponse;
import com.norvirex.norvirex.model.QuizAnswer;
import com.norvirex.norvirex.model.QuizModel;
import com.norvirex.norvirex.model.QuizQuestion;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.orhanobut.logger.Logger;

import java.io.FileNotFoundException;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Keeps all poll state in public fields that the two network callbacks overwrite, so the UI always
 * reflects the most recent server response.
 */
public class PollActivity extends BaseActivity {

    @BindView(R.id.recycleAnswers)
    RecyclerView recycleAnswers;

    @BindView(R.id.progressBar)
    ProgressBar progressBar;

    @BindView(R.id.ivQuestion)
    ImageView ivQuestion;

    @BindView(R.id.btnVote)
    Button btnVote;

    @BindView(R.id.tvQuestion)
    TextView tvQuestion;

    @BindView(R.id.radioQuestion)
    RadioGroup radioQuestion;

    @BindView(R.id.layoutNoInternet)
    LinearLayout layoutNoInternet;

    @BindView(R.id.layMain)
    LinearLayout layMain;

    @BindView(R.id.layoutEmptyView)
    View viewEmpty;

    @BindView(R.id.ivImage)
    ImageView ivImage;

    @BindView(R.id.tvTitle)
    TextView tvTitle;

    @BindView(R.id.tvDetail)
    TextView tvDetail;

    @BindView(R.id.layResult)
    LinearLayout layResult;

    @BindView(R.id.layAnswer)
    LinearLayout layAnswer;

    @BindView(R.id.recycleAnswersResult)
    RecyclerView recycleAnswersResult;

    @BindView(R.id.tvVotes)
    TextView tvVotes;

    @BindView(R.id.tvLeftTIme)
    TextView tvLeftTIme;

    @BindView(R.id.btnShare)
    Button btnShare;

    @BindView(R.id.layShare)
    LinearLayout layShare;

    @BindView(R.id.tvInfo)
    TextView tvInfo;

    @BindView(R.id.nestedScrollView)
    NestedScrollView nestedScrollView;

    /**
     * Read from the "extra_poll_id" extra; Bundle.getInt yields 0 when the key is absent, and the
     * value is sent unchanged to the fetch call.
     */
    public int pollId;
    /**
     * Replaced by each successful fetch or submit response; btnVote mutates the isAnswered flags
     * of its first question's answers just before submitting.
     */
    public QuizModel pollModel;
    /**
     * Assigned only in setQuestionsData when the question has at least one answer; while it is
     * null, btnVote does nothing.
     */
    public PollAnswersAdapter pollAnswersAdapter;
    public PollAnswersResultAdapter pollAnswersResultAdapter;
    /**
     * Starts from the intent extra (default ""), then is overwritten by "newsfeed_id" from every
     * successful response; btnShare builds the share link from it.
     */
    public String feedId;
    /**
     * Set only from the submit response, so it is true only when a vote made in this session was
     * accepted.
     */
    public boolean isSubmitted = false;
    /**
     * True when either the fetch or the submit response reports the poll as applied; leaving the
     * activity sets a result only in that case.
     */
    public boolean isPollAttampted;
    /**
     * Built by btnShare immediately before shareBitmap appends it to the share text.
     */
    public String linkText;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The theme is applied before setContentView so that the inflated layout picks it up.
        setCustomTheme();
        FirebaseHelper.getInstance(PollActivity.this);
        setContentView(R.layout.activity_poll);
        // Binding must follow setContentView so that every @BindView field resolves to an inflated
        // view; all later methods rely on those fields.
        ButterKnife.bind(this);
        layoutNoInternet.setVisibility(View.GONE);

        pollId = getIntent().getExtras().getInt("extra_poll_id");
        feedId = getIntent().getExtras().getString("extra_news_feed_id", "");

        // When offline, the spinner is hidden and the no-internet layout replaces the main one;
        // its retry action runs the same initControls path as the online branch.
        if (!Utils.isNetworkAvailable(PollActivity.this)) {
            progressBar.setVisibility(View.GONE);
            loadNoInternetConnectionView(R.id.layoutNoInternet, R.id.layMain, view -> {
                // Retry loading the poll
                initControls();
            });
        } else {
            initControls();
        }
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        setTitle(getString(R.string.title_poll_activity));

        // Status bar colours are applied only when an app config has been loaded; otherwise the
        // theme defaults stay.
        if (NorviRex.getApp().getYourAppConfig() != null)
            setStatusBarColor(PollActivity.this, NorviRex.getApp().getYourAppConfig().getColorPrimary(), NorviRex.getApp().getYourAppConfig().getColorPrimaryDark());
    }

    public final void initControls() {
        // Layout managers are set before getPollData so the adapters attached later in the
        // callback can lay out their rows.
        recycleAnswersResult.setLayoutManager(new LinearLayoutManager(PollActivity.this));
        recycleAnswers.setLayoutManager(new LinearLayoutManager(PollActivity.this));
        getPollData();
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Respond to the action bar's Up/Home button
        if (item.getItemId() == android.R.id.home) {
            // For example, a poll that was already answered when opened returns "attempted" =
            // false, while one voted on here returns true; an unattempted poll sets no result at
            // all.
            if (isPollAttampted) {
                Intent intent = new Intent();
                intent.putExtra("attempted", isSubmitted);
                setResult(RESULT_OK, intent);
            }

            // After finishing, the call still falls through to super so the default menu handling
            // runs.
            Utils.finishActivitySlide(PollActivity.this);
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        // Mirrors the Up-button branch so that back navigation reports the same result.
        if (isPollAttampted) {
            Intent intent = new Intent();
            intent.putExtra("attempted", isSubmitted);
            setResult(RESULT_OK, intent);
        }
        Utils.finishActivitySlide(PollActivity.this);
    }

    /**
     * Shows the spinner, fetches the poll by pollId, and in the callback chooses between the
     * results view and the voting view based on the server's applied flag.
     */
    public final void getPollData() {
        progressBar.setVisibility(View.VISIBLE);
        ApiCallManager.enqueue("get-quiz_data",
                NorviRex.apiClient.getQuizData(Utils.udid(PollActivity.this), NorviRex.getApp().getAccessToken(), pollId), new CallbackAdapter() {
                    @Override
                    public void onApiResponse(ErrorResponse errorResponse, BaseResponse baseResponse) {
                        // The spinner is hidden before branching, so it disappears on both success
                        // and error.
                        progressBar.setVisibility(View.GONE);
                        if (errorResponse != null) {
                            Logger.d("err " + errorResponse);
                            layMain.setVisibility(View.GONE);
                            // On error the main layout is hidden and the empty view shows the
                            // server's message instead.
                            emptyViewVisibility(true, errorResponse.getMessage());
                        } else {
                            layMain.setVisibility(View.VISIBLE);
                            emptyViewVisibility(false, "");
                            try {
                                JSONObject jsonObject = baseResponse.getJsonObject();
                                Logger.d("jsonObject " + jsonObject.toString());
                                //convert json to model
                                pollModel = new QuizModel(jsonObject, true, PollActivity.this);
                                // An applied value of 1 means this user has already voted, so
                                // results are shown in place of the voting controls.
                                isPollAttampted = pollModel.getIsApplied() == 1;

                                // optInt returns 0 when "total_votes" is missing; a value of 42 is
                                // formatted into the votes string as "42".
                                int totalVotes = jsonObject.optInt("total_votes");
                                tvVotes.setText(getString(R.string.votes, String.valueOf(totalVotes)));

                                // optString returns "" rather than null when the key is missing,
                                // so trim is always safe here, and a blank value leaves the time
                                // label as it is.
                                String remainingTime = jsonObject.optString("remaining_time");

                                // The server value replaces the intent extra; a missing key turns
                                // feedId into "".
                                feedId = jsonObject.optString("newsfeed_id");

                                if (!Utils.isEmptyString((remainingTime.trim()))) {
                                    tvLeftTIme.setText(getString(R.string.time_left, remainingTime));
                                }

                                if (isPollAttampted) {
                                    layResult.setVisibility(View.VISIBLE);
                                    tvInfo.setVisibility(View.VISIBLE);
                                    layAnswer.setVisibility(View.GONE);
                                    btnVote.setVisibility(View.GONE);
                                    btnShare.setVisibility(View.VISIBLE);

                                    // Only the first question is shown; if the list is empty, the
                                    // results layout stays visible but no question text or adapter
                                    // is set.
                                    if (pollModel != null && pollModel.getListQuestions() != null && pollModel.getListQuestions().size() > 0) {
                                        QuizQuestion quizQuestionDataObj = pollModel.getListQuestions().get(0);
                                        tvQuestion.setText(quizQuestionDataObj.getQuestion());
                                        pollAnswersResultAdapter = new PollAnswersResultAdapter(PollActivity.this, pollModel.getListQuestions().get(0).getListAnswers());
                                        recycleAnswersResult.setAdapter(pollAnswersResultAdapter);
                                    }
                                } else {
                                    // The voting path delegates to setQuestionsData, which itself
                                    // closes the screen when the question list is empty.
                                    if (pollModel != null && pollModel.getListQuestions() != null) {
                                        setQuestionsData();
                                    }
                                }
                            } catch (JSONException e) {
                                // A JSON failure is only logged, so the layout keeps whatever
                                // visibility and text were set before the exception.
                                e.printStackTrace();
                            }
                        }
                    }
                });
    }


    /**
     * Builds the voting UI for the first question: the image, an answer list driven by
     * PollAnswersAdapter, and one radio button per answer.
     */
    public final void setQuestionsData() {
        // With no questions there is nothing to vote on, so a toast is shown and the activity
        // closes.
        if (pollModel.getListQuestions().size() == 0) {
            Utils.showToast(PollActivity.this, getString(R.string.something_wrong), 1, false);
            finish();
            return;
        }


        QuizQuestion quizQuestionData = pollModel.getListQuestions().get(0);
        // Share stays hidden until a vote succeeds or the poll is already applied.
        btnShare.setVisibility(View.GONE);

        tvQuestion.setText(quizQuestionData.getQuestion());

        if (quizQuestionData.getPhoto() == null) {
            ivQuestion.setImageResource(R.drawable.ic_placeholder_player);
        } else {
            Utils.setImageFromUrl(PollActivity.this, quizQuestionData.getPhoto(), ivQuestion, false, false,
                    -1, false, null, "", "question/");
            // The image height is 38% of the screen width using integer math; for example 1080 px
            // gives 41040 / 100 = 410 px.
            int questionHeight = ((getResources().getDisplayMetrics().widthPixels * 38) / 100);
            ivQuestion.getLayoutParams().height = questionHeight;
        }

        if (quizQuestionData.getListAnswers().size() > 0) {
            // The listener reads pollAnswersAdapter at click time, so registering it before the
            // adapter is assigned below is fine; each tap passes the row position to
            // onQuestionSelect, and btnVote later reads the adapter's selectedPos.
            recycleAnswers.addOnItemTouchListener(new OnItemClickListener() {
                @Override
                public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                    pollAnswersAdapter.onQuestionSelect(position);
                }
            });

            pollAnswersAdapter = new PollAnswersAdapter(PollActivity.this, pollModel.getListQuestions().get(0).getListAnswers());
            pollAnswersAdapter.isReadMode = false;
            recycleAnswers.setAdapter(pollAnswersAdapter);

            // The font is created once outside the loop and shared by every radio button.
            Typeface font = Typeface.createFromAsset(getAssets(), getString(R.string.font_sourcesans_pro_regular));

            for (int i = 0; i < quizQuestionData.getListAnswers().size(); i++) {
                QuizAnswer quizAnswer = quizQuestionData.getListAnswers().get(i);

                try {
                    RadioButton rdbtn = new RadioButton(PollActivity.this);
                    // Ids run from 1 to n, so the third answer (index 2) gets id 3; voting uses
                    // the adapter's selectedPos, not the group's checked id.
                    rdbtn.setId(i + 1);
                    rdbtn.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                    rdbtn.setTypeface(font);
                    rdbtn.setTextColor(ContextCompat.getColor(PollActivity.this, R.color.black_text));
                    rdbtn.setText(quizAnswer.getAnswer());
                    radioQuestion.addView(rdbtn);
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Toggles the empty view; when shown, it always uses the quiz/poll blank-state image and hides
     * the detail text, so only msg varies.
     */
    public final void emptyViewVisibility(boolean show, String msg) {
        if (!show) {
            viewEmpty.setVisibility(View.GONE);
        } else {
            viewEmpty.setVisibility(View.VISIBLE);
            ivImage.setImageResource(R.drawable.blankstate_quiz_poll);
            tvTitle.setText(msg);
            tvDetail.setVisibility(View.GONE);
        }
    }


    @OnClick(R.id.btnVote)
    public void btnVote(View view) {
        // A selectedPos of -1 means no row has been chosen, so an error bar is shown and nothing
        // is submitted.
        if (pollAnswersAdapter != null && pollAnswersAdapter.selectedPos == -1) {
            CommonUtilsKt.showBottomErrorBar(PollActivity.this, getString(R.string.error_select_answer_poll));
            return;
        }

        if (pollModel != null && pollAnswersAdapter != null) {
            // Every flag is cleared before the selected one is set, so exactly one answer carries
            // isAnswered = 1; with three answers and selectedPos 1 the flags become 0,1,0, and
            // submitQuizData reads answer_id from that flag.
            for (QuizAnswer answer : pollModel.getListQuestions().get(0).getListAnswers()) {
                answer.setIsAnswered(0);
            }
            QuizAnswer quizAnswer = pollModel.getListQuestions().get(0).getListAnswers().get(pollAnswersAdapter.selectedPos);
            quizAnswer.setIsAnswered(1);
            submitQuizData();
        }
    }

    @OnClick(R.id.btnShare)
    public void btnShare(View view) {
        // For example, a feedId of "12 3" produces a link ending in "12-3", because spaces are
        // replaced after the link is built.
        linkText = "https://sports.example/cricketfeed/" + feedId;
        linkText = linkText.replace(" ", "-");
        // The results layout is the view captured into the shared image.
        shareView(layResult);
    }

    @Override
    public void setTitle(CharSequence title) {
        // The custom typeface span covers the whole title; without an action bar the framework's
        // default title handling is used instead.
        ActionBar actionbar = getSupportActionBar();
        if (actionbar != null) {
            SpannableString s = new SpannableString(title);
            s.setSpan(new TypefaceSpan(PollActivity.this, getString(R.string.font_roboto_slab_regular)), 0, s.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            actionbar.setTitle(s);
            Utils.findTextViewTitle(s.toString(), actionbar, this);
        } else {
            super.setTitle(title);
        }
    }

    /**
     * Serialises the first question into a nested payload: a top-level object (survey id, type
     * "POLL", chosen answer_id, question_id) holding a one-element "answers" array with the
     * question, whose own "answers" array repeats the question fields on every answer entry
     * alongside its answer, id, isCorrect and isAnswered values.
     */
    public final void submitQuizData() {
        progressBar.setVisibility(View.VISIBLE);
        JSONObject jsonObjectResult = new JSONObject();
        JSONArray quizQuestionArray = new JSONArray();
        // Stays 0 if no answer is flagged; btnVote always flags one before calling this method.
        int answerId = 0;
        try {
            QuizQuestion quizQuestionDataObj = pollModel.getListQuestions().get(0);
            JSONObject questionJsonObject = new JSONObject();
            questionJsonObject.put("question_id", quizQuestionDataObj.getQuestionId());
            questionJsonObject.put("question", quizQuestionDataObj.getQuestion());
            questionJsonObject.put("photo", quizQuestionDataObj.getPhoto());

            JSONArray quizAnswerArray = new JSONArray();
            for (int j = 0; j < quizQuestionDataObj.getListAnswers().size(); j++) {

                QuizAnswer quizAnswerDataObj = quizQuestionDataObj.getListAnswers().get(j);

                JSONObject answerJsonObject = new JSONObject();
                answerJsonObject.put("question_id", quizQuestionDataObj.getQuestionId());
                answerJsonObject.put("question", quizQuestionDataObj.getQuestion());
                answerJsonObject.put("photo", quizQuestionDataObj.getPhoto());
                answerJsonObject.put("answer", quizAnswerDataObj.getAnswer());
                answerJsonObject.put("answer_id", quizAnswerDataObj.getAnswerId());
                answerJsonObject.put("isCorrect", quizAnswerDataObj.getIsCorrect());
                answerJsonObject.put("isAnswered", quizAnswerDataObj.getIsAnswered());
                // The id of the last flagged answer wins; because btnVote leaves exactly one flag
                // set, this is the chosen answer.
                if (quizAnswerDataObj.getIsAnswered() == 1) {
                    answerId = quizAnswerDataObj.getAnswerId();
                }
                quizAnswerArray.put(answerJsonObject);
            }

            questionJsonObject.put("answers", quizAnswerArray);
            quizQuestionArray.put(questionJsonObject);


            jsonObjectResult.put("user_survey_id", pollModel.getUserEngagementId());
            jsonObjectResult.put("type", "POLL");
            jsonObjectResult.put("answer_id", answerId);
            jsonObjectResult.put("question_id", quizQuestionDataObj.getQuestionId());
            jsonObjectResult.put("answers", quizQuestionArray);
        } catch (JSONException e) {
            // The exception is only logged, so whatever fields were filled before the failure are
            // still sent.
            e.printStackTrace();
        }
        Logger.json(jsonObjectResult.toString());

        Gson gson = new GsonBuilder().create();
        // The org.json payload is reparsed into a Gson JsonObject because the API call takes that
        // type.
        JsonObject objectJson = gson.fromJson(jsonObjectResult.toString(), JsonObject.class);
        ApiCallManager.enqueue("submit-quiz_data",
                NorviRex.apiClient.submitQuizData(Utils.udid(PollActivity.this), NorviRex.getApp().getAccessToken(), objectJson), new CallbackAdapter() {
                    @Override
                    public void onApiResponse(ErrorResponse errorResponse, BaseResponse baseResponse) {
                        progressBar.setVisibility(View.GONE);
                        // On error the spinner hides and the voting UI stays as it was, so the
                        // user can press Vote again.
                        if (errorResponse != null) {
                            Logger.d("err " + errorResponse);
                        } else {
                            try {
                                JSONObject jsonObject = baseResponse.getJsonObject();
                                Logger.d("jsonObject " + jsonObject.toString());
                                // The response rebuilds the model, and both flags come from its
                                // applied value; they feed the result returned on back or Up.
                                pollModel = new QuizModel(jsonObject, true, PollActivity.this);
                                isPollAttampted = pollModel.getIsApplied() == 1;
                                isSubmitted = pollModel.getIsApplied() == 1;

                                int totalVotes = jsonObject.optInt("total_votes");
                                tvVotes.setText(getString(R.string.votes, String.valueOf(totalVotes)));

                                String remainingTime = jsonObject.optString("remaining_time");
                                if (!Utils.isEmptyString((remainingTime.trim()))) {
                                    tvLeftTIme.setText(getString(R.string.time_left, remainingTime));
                                }

                                feedId = jsonObject.optString("newsfeed_id");

                                // Switches from the voting view to the results view, mirroring the
                                // already-attempted branch of getPollData.
                                layAnswer.setVisibility(View.GONE);
                                btnVote.setVisibility(View.GONE);
                                layResult.setVisibility(View.VISIBLE);
                                tvInfo.setVisibility(View.VISIBLE);
                                btnShare.setVisibility(View.VISIBLE);

                                // Results are bound from the response model, not from the locally
                                // flagged answers.
                                ArrayList<QuizAnswer> ansList = pollModel.getListQuestions().get(0).getListAnswers();
                                pollAnswersResultAdapter = new PollAnswersResultAdapter(PollActivity.this, ansList);
                                recycleAnswersResult.setAdapter(pollAnswersResultAdapter);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                });
    }

    public final void shareView(View view) {
        // Delegates directly to shareBitmap, with no other processing.
        shareBitmap(view);

    }

    public final void shareBitmap(View view) {
        try {
            ShareBottomSheetFragment shareBottomSheetFragment = ShareBottomSheetFragment.newInstance(shareText(view));
            Bundle bundle = new Bundle();
            bundle.putString("extra_share_type", "image/*");
            bundle.putString("dialog_title", "Share via");
            bundle.putString("extra_share_text", getString(R.string.poll_share_msg, tvQuestion.getText().toString()) + "\n" + linkText);
            bundle.putBoolean("extra_is_share", true);
            bundle.putString("extra_share_content_type", "Poll share");
            bundle.putString("extra_share_content_name", tvQuestion.getText().toString());
            shareBottomSheetFragment.setArguments(bundle);
            shareBottomSheetFragment.show(getSupportFragmentManager(), shareBottomSheetFragment.getTag());
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    // Stacks the logo, a title strip, the captured view and a website footer into one bitmap
    public final Bitmap shareText(View view) {
        try {
            // The bitmap is sized to the view's current width and height, so the view must already
            // be laid out; a zero size makes createBitmap throw, and the catch below returns null.
            Bitmap quizBitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvasQuiz = new Canvas(quizBitmap);
            view.draw(canvasQuiz);

            Resources res = getResources();
            Bitmap headerBitmap = BitmapFactory.decodeResource(res, R.drawable.norvirex_logo);

            int TEXTVIEW_TITLE_WIDTH = canvasQuiz.getWidth();
            // The title strip spans the full width and is 65 dp tall, with its centred text drawn
            // on a baseline 45 dp down.
            int TEXTVIEW_TITLE_HEIGHT = Utils.convertDp2Pixels(this, 65);
            Bitmap btexTitle = Bitmap.createBitmap(TEXTVIEW_TITLE_WIDTH, TEXTVIEW_TITLE_HEIGHT, Bitmap.Config.ARGB_8888);
            Canvas tempTitle = new Canvas(btexTitle);

            String answeredCorrectText = getString(R.string.cric_poll);
            Typeface tfTitle = Typeface.createFromAsset(getAssets(), getString(R.string.font_pacifico_regular));
            Paint paintTitle = new Paint();
            paintTitle.setColor(ContextCompat.getColor(PollActivity.this, R.color.dark_bold_text));
            paintTitle.setTextAlign(Paint.Align.CENTER);
            paintTitle.setTypeface(tfTitle);
            paintTitle.setTextSize(Utils.convertDp2Pixels(this, 36));

            tempTitle.drawColor(ContextCompat.getColor(PollActivity.this, R.color.background_color));
            tempTitle.drawText(answeredCorrectText, tempTitle.getWidth() / 2, Utils.convertDp2Pixels(PollActivity.this, 45), paintTitle);


            // The footer strip is 30 dp tall, with its centred text baseline 15 dp down, on a
            // different background colour from the title strip.
            int TEXTVIEW_HEIGHT = Utils.convertDp2Pixels(this, 30);
            int TEXTVIEW_WIDTH = quizBitmap.getWidth();
            Bitmap btex = Bitmap.createBitmap(TEXTVIEW_WIDTH, TEXTVIEW_HEIGHT, Bitmap.Config.ARGB_8888);
            Canvas temp = new Canvas(btex);

            String answeredFromText = getString(R.string.website_link);
            Typeface tf = Typeface.createFromAsset(getAssets(), getString(R.string.font_sourcesans_pro_regular));
            Paint paint = new Paint();
            paint.setColor(ContextCompat.getColor(PollActivity.this, R.color.color_72797f));
            paint.setTextAlign(Paint.Align.CENTER);
            paint.setTypeface(tf);
            paint.setTextSize(Utils.convertDp2Pixels(this, 14));

            temp.drawColor(ContextCompat.getColor(PollActivity.this, R.color.background_color_old));
            temp.drawText(answeredFromText, temp.getWidth() / 2, Utils.convertDp2Pixels(PollActivity.this, 15), paint);

            // The 20 px covers a 10 px gap above the logo and a 10 px gap below it; for example,
            // logo 120, title 130, view 600 and footer 60 give 120 + 130 + 600 + 60 + 20 = 930 px.
            int totalHeight = quizBitmap.getHeight() + btexTitle.getHeight() + headerBitmap.getHeight() + btex.getHeight() + 20;
            Bitmap combinedBitmap = Bitmap.createBitmap(quizBitmap.getWidth(), totalHeight, Bitmap.Config.ARGB_8888);
            Canvas combineCanvas = new Canvas(combinedBitmap);
            combineCanvas.drawColor(ContextCompat.getColor(PollActivity.this, R.color.white));
            // The logo is centred horizontally (1080 wide and 400 wide gives x = 540 − 200 = 340),
            // and each strip is then drawn at the running height, so in the example above the
            // title starts at 140, the view at 270 and the footer at 870, ending exactly at 930.
            combineCanvas.drawBitmap(headerBitmap, quizBitmap.getWidth() / 2 - headerBitmap.getWidth() / 2, 10, null);
            combineCanvas.drawBitmap(btexTitle, 0, headerBitmap.getHeight() + 20, null);
            combineCanvas.drawBitmap(quizBitmap, 0, headerBitmap.getHeight() + btexTitle.getHeight() + 20, null);
            combineCanvas.drawBitmap(btex, 0, headerBitmap.getHeight() + btexTitle.getHeight() + quizBitmap.getHeight() + 20, null);

            return combinedBitmap;
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Reached only after a failure; the caller then passes null to the share fragment.
        return null;
    }
}
