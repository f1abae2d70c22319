/*
 * Runs a multiple-choice quiz one question at a time, then submits the chosen answers. The quiz
 * arrives either as a parcelable extra or, when that is absent, is fetched from the server by id
 * once the network is available. A fetched quiz that is already marked applied goes straight to
 * the result screen. setQuizData renders the question at currentQue; the next button marks the
 * selected answer on the shared quizModel, advances currentQue, and on the last question calls
 * submitQuizData. submitQuizData builds a JSON body from every question and answer, counts correct
 * picks, and on success opens the result screen and finishes.
 */
package com.norvirex.norvirex.quiz;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Spannable;
import android.text.SpannableString;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.norvirex.android.text.style.TypefaceSpan;
import com.norvirex.android.util.AppConstants;
import com.norvirex.android.util.CommonUtilsKt;
import com.norvirex.android.util.PreferenceUtil;
import com.norvirex.android.util.Utils;
import com.norvirex.android.view.Button;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.BaseActivity;
import com.norvirex.norvirex.NorviRex;
import com.norvirex.norvirex.FirebaseHelper;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.api.ApiCallManager;
import com.norvirex.norvirex.api.CallbackAdapter;
import com.norvirex.norvirex.api.response.BaseResponse;
import com.norvirex.norvirex.api.response.ErrorResponse;
import com.norvirex.norvirex.model.QuizAnswer;
import com.norvirex.norvirex.model.QuizModel;
import com.norvirex.norvirex.model.QuizQuestion;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.orhanobut.logger.Logger;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class QuizActivity extends BaseActivity {

    /**
     * Zero-based index into quizModel's question list; only the next button changes it, and only
     * by incrementing, so the quiz never moves backwards.
     */
    public int currentQue = 0;
    /**
     * True when the model reports getIsApplied() == 1. It makes taps on answers do nothing, puts
     * each adapter in read mode and makes the last button say done instead of submit.
     */
    public boolean isQuizAttampted = false;
    /**
     * Fallback id used when the intent carries no extra_quiz_id; initControls overwrites it.
     */
    public int quizId = 1;
    @BindView(R.id.layoutEmptyView)
    View viewEmpty;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvDetail)
    TextView tvDetail;
    @BindView(R.id.ivImage)
    ImageView ivImage;

    @BindView(R.id.ivQuestion)
    ImageView ivQuestion;
    @BindView(R.id.tvQuestion)
    TextView tvQuestion;
    @BindView(R.id.tvSource)
    TextView tvSource;
    @BindView(R.id.tvCount)
    TextView tvCount;
    @BindView(R.id.btnNextQue)
    Button btnNextQue;
    @BindView(R.id.layoutNoInternet)
    LinearLayout layoutNoInternet;
    @BindView(R.id.recycleAnswers)
    RecyclerView recycleAnswers;

    /**
     * Rebuilt for every question by setQuizData; btnNextQue treats its selectedPos of -1 as
     * nothing picked.
     */
    public QuizAnswersAdapter answersAdapter;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    @BindView(R.id.nestedScrollView)
    NestedScrollView nestedScrollView;

    /**
     * State shared by the whole flow: answers are flagged on it in place, totals are written to
     * it, and it is passed to the result screen.
     */
    public QuizModel quizModel;
    public String feedId;
    @BindView(R.id.layMain)
    LinearLayout layMain;
    /**
     * Set only from a fetched quiz's share_url, so it stays empty when the quiz came in as an
     * extra.
     */
    public String quizShareLink = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setCustomTheme();
        FirebaseHelper firebaseHelper = FirebaseHelper.getInstance(this);
        setContentView(R.layout.activity_quiz);
        // Binding must come after setContentView and before any view field is used below.
        ButterKnife.bind(this);
        layoutNoInternet.setVisibility(View.GONE);

        try {
            // A failed read leaves quizModel null, which selects the server fetch path below.
            quizModel = getIntent().getExtras().getParcelable("extra_quiz_data");
        } catch (Exception e) {
            e.printStackTrace();
        }

        feedId = getIntent().getExtras().getString("extra_news_feed_id", "");
        // No parcelled quiz: fetch one, but when offline show the no-internet layout, whose click
        // calls initControls to try again.
        if (quizModel == null) {
            if (!Utils.isNetworkAvailable(this)) {
                progressBar.setVisibility(View.GONE);
                loadNoInternetConnectionView(R.id.layoutNoInternet, R.id.layMain, new View.OnClickListener() {

                    @Override
                    public void onClick(View view) {
                        initControls();
                    }
                });
            } else {
                initControls();
            }
        } else {
            // A parcelled quiz is shown directly with no server call.
            isQuizAttampted = quizModel.getIsApplied() == 1;
            //setup the recycler view
            recycleAnswers.setLayoutManager(new LinearLayoutManager(this));
            recycleAnswers.addOnItemTouchListener(new OnItemClickListener() {
                @Override
                public void onSimpleItemClick(BaseQuickAdapter adapter, View view, final int position) {
                    // Once the quiz is attempted, taps are ignored so the recorded answers cannot
                    // change.
                    if (!isQuizAttampted) {
                        answersAdapter.onQuestionSelect(position, answersAdapter.getData().get(position));
                    }
                }
            });
            setQuizData();
        }

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // getQuizData may later replace this title with the fetched quiz's own title.
        if (getIntent().hasExtra("activity_title")) {
            setTitle("QUIZ: " + getIntent().getExtras().getString("activity_title"));
        } else {
            setTitle(getString(R.string.title_quiz_activity));
        }


        // The status bar follows the app config's colours only when a config has been loaded.
        if (NorviRex.getApp().getYourAppConfig() != null) {
            setStatusBarColor(this, NorviRex.getApp().getYourAppConfig().getColorPrimary(), NorviRex.getApp().getYourAppConfig().getColorPrimaryDark());
        }

    }

    public final void initControls() {
        // The id is re-read from the intent on each call, so a retry after a network failure asks
        // for the same quiz.
        quizId = getIntent().getExtras().getInt("extra_quiz_id", 1);

        //setup the recycler view
        recycleAnswers.setLayoutManager(new LinearLayoutManager(this));
        getQuizData();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        // Back, including the toolbar home arrow routed here by onOptionsItemSelected, always
        // shows a leave-quiz dialog instead of closing.
        askForConfirmation();
    }

    public final void askForConfirmation() {
        Utils.showAlertNew(this, getString(R.string.leave_quiz), getString(R.string.quiz_exit_message), "",
                false, 3, getString(R.string.yes_i_will_take_it_later), getString(R.string.no_let_me_try_now), listener, false);
    }

    /**
     * Only the dialog's btnAction view closes the activity; clicks on any other view leave the
     * quiz open.
     */
    public View.OnClickListener listener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (v.getId() == R.id.btnAction) {
                //confirm and exit
                Utils.finishActivitySlide(QuizActivity.this);
            }
        }
    };

    /**
     * Requests the quiz for quizId with the device id and access token; the progress bar is hidden
     * on every response before any branching.
     */
    public final void getQuizData() {
        progressBar.setVisibility(View.VISIBLE);
        ApiCallManager.enqueue("get-quiz_data", NorviRex.apiClient.getQuizData(Utils.udid(this), NorviRex.getApp().getAccessToken(), quizId), new CallbackAdapter() {
            @Override
            public void onApiResponse(ErrorResponse errorResponse, BaseResponse baseResponse) {

                progressBar.setVisibility(View.GONE);
                // An error hides the quiz body and shows the empty state with the server's
                // message.
                if (errorResponse != null) {
                    Logger.d("err " + errorResponse);
                    layMain.setVisibility(View.GONE);
                    emptyViewVisibility(true, errorResponse.getMessage());
                    return;
                }

                layMain.setVisibility(View.VISIBLE);
                emptyViewVisibility(false, "");
                try {
                    JSONObject object = baseResponse.getJsonObject();
                    Logger.d("jsonObject get quiz data " + object.toString());
                    Logger.d("Quiz Link:-" + object.optString("share_url"));
                    quizShareLink = object.optString("share_url");
                    quizModel = new QuizModel(object, false, QuizActivity.this);
                    // A quiz the user has already taken is not replayed: the result screen opens
                    // with the fetched data and this activity finishes with RESULT_OK.
                    isQuizAttampted = quizModel.getIsApplied() == 1;
                    feedId = object.optString("newsfeed_id");
                    setTitle("QUIZ: " + quizModel.getTitle());

                    if (isQuizAttampted) {
                        Intent intentResult = new Intent(QuizActivity.this, QuizResultActivity.class);
                        intentResult.putExtra("extra_quiz_data", quizModel);
                        intentResult.putExtra("extra_news_feed_id", feedId);
                        intentResult.putExtra("share_link", quizShareLink);
                        startActivity(intentResult);
                        // Here attempted is false, while submitQuizData sends true after a fresh
                        // submission.
                        intentResult.putExtra("attempted", false);
                        setResult(Activity.RESULT_OK, intentResult);
                        finish();
                    } else {
                        setQuizData();
                    }
                } catch (JSONException e) {
                    // A JSONException while reading the response shows the generic something-wrong
                    // empty state instead of the quiz.
                    e.printStackTrace();
                    layMain.setVisibility(View.GONE);
                    emptyViewVisibility(true, getString(R.string.something_wrong));
                }
            }
        });
    }

    /**
     * Renders the question at currentQue, and does nothing when there is no model or no questions.
     */
    public final void setQuizData() {
        if (quizModel != null && quizModel.getListQuestions().size() > 0) {
            // The counter is one-based: for example, currentQue 0 with 5 questions reads "1 of 5".
            tvCount.setText((currentQue + 1) + " of " + quizModel.getListQuestions().size());
            final QuizQuestion question = quizModel.getListQuestions().get(currentQue);
            tvQuestion.setText(question.getQuestion());
            // Source text is set only for questions that have a photo; questions without one get
            // the placeholder image.
            if (question.getPhoto() == null) {
                ivQuestion.setImageResource(R.drawable.ic_placeholder_player);
            } else {
                if (!Utils.isEmptyString(question.getSource())) {
                    tvSource.setText(getString(R.string.quiz_source_string, question.getSource()));
                } else {
                    tvSource.setText("");
                }

                // The image load is posted on a Handler to run 200 ms later.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        Utils.setImageFromUrl(QuizActivity.this, question.getPhoto(), ivQuestion, true, true, -1, false, null, "", "question/");
                    }
                }, 200);

                // The image box is 60% of screen width, computed with integer division: a 1080 px
                // wide screen gives 1080 * 60 / 100 = 648 px.
                int width = getResources().getDisplayMetrics().widthPixels;
                int height = (width * 60 / 100);

                ivQuestion.getLayoutParams().height = height;

            }
            // Each question gets a new adapter holding its own answers, in read mode when the quiz
            // was already attempted.
            answersAdapter = new QuizAnswersAdapter(QuizActivity.this, question.getListAnswers());
            answersAdapter.isReadMode = isQuizAttampted;
            recycleAnswers.setAdapter(answersAdapter);

            recycleAnswers.addOnItemTouchListener(new OnItemClickListener() {
                @Override
                public void onSimpleItemClick(BaseQuickAdapter adapter, View view, final int position) {
                    if (!isQuizAttampted) {
                        answersAdapter.onQuestionSelect(position, answersAdapter.getData().get(position));
                    }
                }
            });

        }
    }

    /**
     * Toggles the empty-state layout. When shown, it uses the quiz blank-state image, puts the
     * message in the title and hides the detail line.
     */
    public final void emptyViewVisibility(boolean visible, String message) {
        if (!visible) {
            viewEmpty.setVisibility(View.GONE);
        } else {
            viewEmpty.setVisibility(View.VISIBLE);
            ivImage.setImageResource(R.drawable.blankstate_quiz_poll);
            tvTitle.setText(message);
            tvDetail.setVisibility(View.GONE);
        }
    }

    /**
     * One button serves both modes: answer-and-advance then submit while unattempted, or plain
     * paging then done once attempted.
     */
    @OnClick(R.id.btnNextQue)
    public void btnNextQue(View view) {
        if (quizModel != null && quizModel.getListQuestions().size() > 0) {
            if (!isQuizAttampted) {
                // If an adapter exists but nothing is selected, an error bar appears and
                // currentQue stays where it is.
                if (answersAdapter != null && answersAdapter.selectedPos == -1) {
                    CommonUtilsKt.showBottomErrorBar(QuizActivity.this, getString(R.string.error_select_answer));
                    return;
                }

                // Flags the chosen answer with isAnswered 1 on the shared model; submitQuizData
                // later reads these flags to build and score the submission.
                if (quizModel != null)
                    quizModel.getListQuestions().get(currentQue).getListAnswers().get(answersAdapter.selectedPos).setIsAnswered(1);

                //check for the call API on last question
                if (quizModel != null && currentQue < quizModel.getListQuestions().size() - 1) {
                    // Not yet on the last question: scroll to the top, advance and render. On
                    // reaching the last index the button is relabelled; with 3 questions, moving
                    // from index 1 to 2 shows submit.
                    nestedScrollView.scrollTo(0, 0);
                    currentQue++;
                    setQuizData();

                    if (currentQue == quizModel.getListQuestions().size() - 1) {
                        btnNextQue.setText(getString(R.string.btn_submit));
                    }
                } else if (quizModel != null && currentQue == quizModel.getListQuestions().size() - 1) {
                    //call API
                    if (!Utils.isNetworkAvailable(this)) {
                        // Offline at the last question, nothing is sent and the no-internet layout
                        // is shown; the answers stay flagged in quizModel.
                        progressBar.setVisibility(View.GONE);
                        loadNoInternetConnectionView(R.id.layoutNoInternet, R.id.layMain, new View.OnClickListener() {

                            @Override
                            public void onClick(View view) {

                            }
                        });
                    } else {
                        submitQuizData();
                    }
                }
            } else {
                // Read mode only pages through the stored answers: the last question relabels the
                // button to done, and pressing it then closes the screen without a server call.
                if (quizModel != null && currentQue < quizModel.getListQuestions().size() - 1) {
                    nestedScrollView.scrollTo(0, 0);
                    currentQue++;
                    setQuizData();

                    if (currentQue == quizModel.getListQuestions().size() - 1) {
                        btnNextQue.setText(getString(R.string.btn_done));
                    }
                } else if (currentQue == quizModel.getListQuestions().size() - 1) {
                    Utils.finishActivitySlide(QuizActivity.this);
                }
            }
        }
    }

    /**
     * Every title set on this activity goes through here and gets a span with the font named by
     * font_roboto_slab_regular. Without a support action bar it falls back to the platform title.
     */
    @Override
    public void setTitle(CharSequence title) {
        if (getSupportActionBar() != null) {
            SpannableString spannableString = new SpannableString(title);
            spannableString.setSpan(new TypefaceSpan(this, getString(R.string.font_roboto_slab_regular)), 0, spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            getSupportActionBar().setTitle(spannableString);
            Utils.findTextViewTitle(spannableString.toString(), getSupportActionBar(), this);
        } else {
            super.setTitle(title);
        }
    }

    //region API call
    public final void submitQuizData() {
        // Builds one object per question holding all its answers; each answer repeats the question
        // fields and adds its isCorrect and isAnswered flags.
        progressBar.setVisibility(View.VISIBLE);
        int size = quizModel.getListQuestions().size();
        JSONObject inputBody = new JSONObject();
        // Incremented per answer that is both correct and answered; for example, 5 questions where
        // 3 picked answers have isCorrect 1 gives 3.
        int totalCorrectQues = 0;
        JSONArray answers = new JSONArray();
        try {
            for (int i = 0; i < size; i++) {
                QuizQuestion question = quizModel.getListQuestions().get(i);
                JSONObject questionObj = new JSONObject();
                questionObj.put("question_id", question.getQuestionId());
                questionObj.put("question", question.getQuestion());
                questionObj.put("photo", question.getPhoto());
                questionObj.put("source", question.getSource());

                JSONArray childAnswersArray = new JSONArray();
                for (int j = 0; j < question.getListAnswers().size(); j++) {
                    QuizAnswer quizAnswer = question.getListAnswers().get(j);
                    JSONObject answerObj = new JSONObject();
                    answerObj.put("question_id", question.getQuestionId());
                    answerObj.put("question", question.getQuestion());
                    answerObj.put("photo", question.getPhoto());
                    answerObj.put("answer", quizAnswer.getAnswer());
                    answerObj.put("answer_id", quizAnswer.getAnswerId());
                    answerObj.put("isCorrect", quizAnswer.getIsCorrect());
                    answerObj.put("isAnswered", quizAnswer.getIsAnswered());
                    childAnswersArray.put(answerObj);
                    if (quizAnswer.getIsCorrect() == 1 && quizAnswer.getIsAnswered() == 1) totalCorrectQues++;
                }
                questionObj.put("answers", childAnswersArray);
                answers.put(questionObj);
            }
            inputBody.put("user_survey_id", quizModel.getUserEngagementId());
            inputBody.put("type", "QUIZ");
            inputBody.put("total_question", size);
            inputBody.put("total_correct_question", totalCorrectQues);
            inputBody.put("answers", answers);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The totals are stored on the model, so they travel with it to the result screen.
        quizModel.setTotalQuestions(size);
        quizModel.setTotalCorrectQuestions(totalCorrectQues);
        Logger.json(inputBody.toString());
        // The org.json body is re-parsed into a Gson JsonObject, the type the submit API call
        // takes.
        JsonObject object = new GsonBuilder().create().fromJson(inputBody.toString(), JsonObject.class);

        ApiCallManager.enqueue("submit-quiz_data", NorviRex.apiClient.submitQuizData(Utils.udid(this), NorviRex.getApp().getAccessToken(), object), new CallbackAdapter() {
            @Override
            public void onApiResponse(ErrorResponse errorResponse, BaseResponse baseResponse) {

                progressBar.setVisibility(View.GONE);
                // On error the user stays on the last question with an error bar, and the submit
                // button is still there to press again.
                if (errorResponse != null) {
                    Logger.d("err " + errorResponse);
                    CommonUtilsKt.showBottomErrorBar(QuizActivity.this, errorResponse.getMessage());
                    return;
                }
                try {
                    JSONObject jsonObject = baseResponse.getJsonObject();
                    Logger.d("jsonObject Submit Quiz Data" + jsonObject.toString());
                    // Marks the local model applied before it is handed to the result screen.
                    quizModel.setIsApplied(1);
                    feedId = jsonObject.optString("newsfeed_id");

                    Logger.d("Share URL:-" + jsonObject.optString("share_url"));
                    Intent intentResult = new Intent(QuizActivity.this, QuizResultActivity.class);
                    intentResult.putExtra("extra_quiz_data", quizModel);
                    intentResult.putExtra("extra_news_feed_id", feedId);
                    // quizShareLink is whatever getQuizData stored, so a quiz that arrived as an
                    // extra sends an empty string.
                    intentResult.putExtra("share_link", quizShareLink);
                    startActivity(intentResult);
                    intentResult.putExtra("attempted", true);
                    setResult(Activity.RESULT_OK, intentResult);
                    finish();
                    Utils.activityChangeAnimationSlide(QuizActivity.this, true);

                    // A successful submission turns on the rating flag in the app preferences.
                    PreferenceUtil mPref = PreferenceUtil.getInstance(QuizActivity.this, AppConstants.APP_PREF);
                    mPref.putBoolean(AppConstants.KEY_RATING_ENABLE, true);

                    // Analytics logging is wrapped so that any exception it throws is only logged.
                    try {
                        FirebaseHelper firebaseHelper = FirebaseHelper.getInstance(QuizActivity.this);
                        firebaseHelper.logEvent("quiz_submit_button");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });

    }
    //endregion
}
