/*
 * Shows a finished quiz's score and a result message, and lets the user share an image of the
 * result, view the answers or open the list of quizzes. onCreate binds the views, then
 * initControls reads the quiz model and share link from the launching intent. It fills the donut
 * with correct over total and picks one of up to three result texts by splitting the question
 * count into equal bands. Sharing renders the share layout plus a logo, text strips and a link
 * strip into one bitmap and hands it to a bottom sheet. Viewing the answers sets a flag that makes
 * onResume offer a share dialog once the user comes back.
 */
package com.norvirex.norvirex.quiz;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.norvirex.android.text.style.TypefaceSpan;
import com.norvirex.android.util.Utils;
import com.norvirex.android.view.Button;
import com.norvirex.android.view.DonutProgress;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.BaseActivity;
import com.norvirex.norvirex.FirebaseHelper;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.ShareBottomSheetFragment;
import com.norvirex.norvirex.model.QuizModel;
import com.orhanobut.logger.Logger;

public class QuizResultActivity extends BaseActivity {

    @BindView(R.id.tvResultTitle)
    TextView tvResultTitle;
    @BindView(R.id.tvResultDesc)
    TextView tvResultDesc;
    @BindView(R.id.tvViewAnswers)
    TextView tvViewAnswers;
    @BindView(R.id.donut_progress)
    DonutProgress donutProgress;
    @BindView(R.id.imgBg)
    ImageView imgBg;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    @BindView(R.id.layoutNoInternet)
    LinearLayout layoutNoInternet;
    @BindView(R.id.layoutEmptyView)
    View viewEmpty;
    @BindView(R.id.btnShare)
    Button btnShare;
    @BindView(R.id.llShare)
    LinearLayout llShare;
    @BindView(R.id.btnAllQuizzes)
    Button btnAllQuizzes;
    @BindView(R.id.layShare)
    LinearLayout layShare;
    @BindView(R.id.ivImage)
    ImageView ivImage;
    @BindView(R.id.tvDetail)
    TextView tvDetail;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    public QuizModel quizModel;
    public boolean isAnsViewed = false;
    public String quizShareLink = "";
    public String feedId, linkText;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setCustomTheme();
        FirebaseHelper.getInstance(this);
        setContentView(R.layout.activity_quiz_result);
        // setContentView must run before ButterKnife.bind, and binding must run before
        // initControls, because initControls writes to the bound views.
        ButterKnife.bind(this);

        layoutNoInternet.setVisibility(View.GONE);

        initControls();

        // getSupportActionBar is dereferenced directly here, so the theme must provide an action
        // bar. This also means the setTitle override below takes its styled branch.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        setTitle(getString(R.string.title_quiz_result_activity));
    }

    public final void initControls() {
        Utils.setImageFromUrl(QuizResultActivity.this, "https://media.quizapp.example/android_resources/background_quiz_image.png", imgBg, false, false, -1, false, null, "", "");

        // getExtras must not be null, because the launching intent has to carry the quiz under
        // extra_quiz_data. The share link and feed id default to empty strings.
        quizModel = getIntent().getExtras().getParcelable("extra_quiz_data");
        quizShareLink = getIntent().getExtras().getString("share_link", "");
        feedId = getIntent().getExtras().getString("extra_news_feed_id","");
        // Max is total questions and progress is correct answers, so with 7 of 10 correct the ring
        // is 70 percent full and reads "7/10".
        donutProgress.setMax(quizModel.getTotalQuestions());
        donutProgress.setProgress(quizModel.getTotalCorrectQuestions());
        donutProgress.setText(quizModel.getTotalCorrectQuestions() + "/" + quizModel.getTotalQuestions());
        int resultCount = quizModel.getListResultData().size();
        // This is the integer width of one score band, and it is 0 when there are no results,
        // which avoids dividing by zero. For 10 questions and 3 results the bands are 0-3, 4-6 and
        // 7-10 correct, giving result 0, 1 or 2. For 10 questions and 2 results, 0-5 correct gives
        // result 0 and 6-10 gives result 1.
        int diff = resultCount > 0 ? quizModel.getTotalQuestions() / resultCount : 0;
        // With a single result it is shown whatever the score.
        if (quizModel.getListResultData().size() == 1) {
            tvResultTitle.setText(quizModel.getListResultData().get(0).getTitle());
            tvResultDesc.setText(quizModel.getListResultData().get(0).getDescription());
        } else if (quizModel.getListResultData().size() == 2) {
            if (quizModel.getTotalCorrectQuestions() <= diff) { // match the wrong result condition
                // The lower bands colour the title grey, while the top band keeps the layout's
                // title colour.
                tvResultTitle.setTextColor(ContextCompat.getColor(this, R.color.grey_unfinished));
                tvResultTitle.setText(quizModel.getListResultData().get(0).getTitle());
                tvResultDesc.setText(quizModel.getListResultData().get(0).getDescription());
            } else { // greater than wrong
                tvResultTitle.setText(quizModel.getListResultData().get(1).getTitle());
                tvResultDesc.setText(quizModel.getListResultData().get(1).getDescription());
            }
        } else if (quizModel.getListResultData().size() == 3) {
            if (quizModel.getTotalCorrectQuestions() <= diff) { // match the wrong result condition
                tvResultTitle.setTextColor(ContextCompat.getColor(this, R.color.grey_unfinished));
                tvResultTitle.setText(quizModel.getListResultData().get(0).getTitle());
                tvResultDesc.setText(quizModel.getListResultData().get(0).getDescription());
            } else if (quizModel.getTotalCorrectQuestions() <= diff * 2) { // average
                tvResultTitle.setTextColor(ContextCompat.getColor(this, R.color.grey_unfinished));
                tvResultTitle.setText(quizModel.getListResultData().get(1).getTitle());
                tvResultDesc.setText(quizModel.getListResultData().get(1).getDescription());
            } else { // greater than average
                tvResultTitle.setText(quizModel.getListResultData().get(2).getTitle());
                tvResultDesc.setText(quizModel.getListResultData().get(2).getDescription());
            }
        } else {
            // With no results or more than three, both texts are set empty.
            tvResultTitle.setText("");
            tvResultDesc.setText("");
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // Home finishes the screen with a bottom animation through Utils, and the item is
            // still passed to super.
            Utils.finishActivityBottom(this);
        }
        return super.onOptionsItemSelected(item);
    }

    public final void shareView(View v) {
        shareBitmap(v);
    }

    public final void shareBitmap(View v) {
        try {
            // shareText runs first and returns null if building the image threw, and that null is
            // still passed on to the sheet. Any exception in this method is printed and no sheet
            // is shown.
            ShareBottomSheetFragment fragmentDslog = ShareBottomSheetFragment.newInstance(shareText(v));
            Bundle bundleArgs = new Bundle();
            bundleArgs.putString("extra_share_type", "image/*");
            bundleArgs.putString("dialog_title", "Share via");
            // The share text is the formatted score message (correct, total, quiz title) followed
            // by a newline and the share link read in initControls, which is empty if the intent
            // had none.
            bundleArgs.putString("extra_share_text", getString(R.string.quiz_share_msg, String.valueOf(quizModel.getTotalCorrectQuestions()), String.valueOf(quizModel.getTotalQuestions()), quizModel.getTitle()) + "\n" + quizShareLink);

            bundleArgs.putBoolean("extra_is_share", true);
            bundleArgs.putString("extra_share_content_type", "Quiz Result Share");
            bundleArgs.putString("extra_share_content_name", quizModel.getTitle());
            fragmentDslog.setArguments(bundleArgs);
            fragmentDslog.show(getSupportFragmentManager(), fragmentDslog.getTag());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final Bitmap shareText(View v) {
        Bitmap finalMergedBitmap = null;
        try {
            // Setting a dark background before drawing gives the capture an opaque backing instead
            // of transparent pixels. It is cleared again after composing.
            v.setBackgroundResource(R.color.black_text);
            // The capture is exactly the view's current size, so the view must already be laid
            // out. A zero width or height makes createBitmap throw, which is caught below and
            // yields null.
            Bitmap bitmapQuiz = Bitmap.createBitmap(v.getWidth(), v.getHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvasWinnerTeam = new Canvas(bitmapQuiz);
            v.draw(canvasWinnerTeam);

            Bitmap logo = BitmapFactory.decodeResource(getResources(), R.drawable.norvirex_logo);
            Bitmap hashtag = BitmapFactory.decodeResource(getResources(), R.drawable.quiz_graphic);

            Bitmap bitmapTitle = Bitmap.createBitmap(canvasWinnerTeam.getWidth(), Utils.convertDp2Pixels(this, 65), Bitmap.Config.ARGB_8888);
            Canvas cTitle = new Canvas(bitmapTitle);

            // Text font style
            Typeface centuryGothicTitle = Typeface.createFromAsset(getAssets(), getString(R.string.font_pacifico_regular));

            Paint painTitle = new Paint();

            painTitle.setColor(ContextCompat.getColor(this, R.color.white));
            painTitle.setTextAlign(Paint.Align.CENTER);
            painTitle.setTypeface(centuryGothicTitle);
            painTitle.setTextSize(Utils.convertDp2Pixels(this, 36));

            cTitle.drawColor(ContextCompat.getColor(this, R.color.black_text));
            cTitle.drawText(getString(R.string.title_quiz_activity), cTitle.getWidth() / 2, Utils.convertDp2Pixels(this, 45), painTitle);

            Bitmap bitmapName = Bitmap.createBitmap(v.getWidth(), Utils.convertDp2Pixels(this, 60), Bitmap.Config.ARGB_8888);
            Canvas cName = new Canvas(bitmapName);

            // Text font style
            Typeface centuryGothicName = Typeface.createFromAsset(getAssets(), getString(R.string.font_sourcesans_pro_semibold));

            Paint painName = new Paint();

            painName.setColor(ContextCompat.getColor(this, R.color.white));
            painName.setTextAlign(Paint.Align.CENTER);
            painName.setTypeface(centuryGothicName);
            painName.setTextSize(Utils.convertDp2Pixels(this, 16));

            cName.drawColor(ContextCompat.getColor(this, R.color.black_text));
            // The quiz title is drawn on one line with no wrapping, so a title wider than the
            // strip is clipped at both edges.
            cName.drawText(quizModel.getTitle(), cName.getWidth() / 2, Utils.convertDp2Pixels(this, 52), painName);

            Bitmap bitmapDesc = Bitmap.createBitmap(v.getWidth(), Utils.convertDp2Pixels(this, 20), Bitmap.Config.ARGB_8888);
            Canvas cDesc = new Canvas(bitmapDesc);

            // Text font style
            Typeface centuryGothicDesc = Typeface.createFromAsset(getAssets(), getString(R.string.font_sourcesans_pro_regular));

            Paint painDesc = new Paint();

            painDesc.setColor(ContextCompat.getColor(this, R.color.white));
            painDesc.setTextAlign(Paint.Align.CENTER);
            painDesc.setTypeface(centuryGothicDesc);
            painDesc.setTextSize(Utils.convertDp2Pixels(this, 14));

            cDesc.drawColor(ContextCompat.getColor(this, R.color.black_text));
            cDesc.drawText(getString(R.string.quiz_share_desc), cDesc.getWidth() / 2, Utils.convertDp2Pixels(this, 10), painDesc);

            Bitmap bitmapDesc2 = Bitmap.createBitmap(v.getWidth(), Utils.convertDp2Pixels(this, 20), Bitmap.Config.ARGB_8888);
            Canvas cDesc2 = new Canvas(bitmapDesc2);

            // Text font style
            Typeface centuryGothicDesc2 = Typeface.createFromAsset(getAssets(), getString(R.string.font_sourcesans_pro_regular));

            Paint painDesc2 = new Paint();

            painDesc2.setColor(ContextCompat.getColor(this, R.color.white));
            painDesc2.setTextAlign(Paint.Align.CENTER);
            painDesc2.setTypeface(centuryGothicDesc2);
            painDesc2.setTextSize(Utils.convertDp2Pixels(this, 14));

            cDesc2.drawColor(ContextCompat.getColor(this, R.color.black_text));
            // cDesc and cDesc2 both take their width from the view, so this line is centred the
            // same way as the one above.
            cDesc2.drawText(getString(R.string.quiz_share_desc_2), cDesc.getWidth() / 2, Utils.convertDp2Pixels(this, 10), painDesc2);

            Bitmap bitmapLink = Bitmap.createBitmap(bitmapQuiz.getWidth(), Utils.convertDp2Pixels(this, 30), Bitmap.Config.ARGB_8888);
            Canvas cLink = new Canvas(bitmapLink);

            // Text font style
            Typeface centuryGothicLink = Typeface.createFromAsset(getAssets(), getString(R.string.font_sourcesans_pro_regular));

            Paint painLink = new Paint();

            painLink.setColor(ContextCompat.getColor(this, R.color.color_72797f));
            painLink.setTextAlign(Paint.Align.CENTER);
            painLink.setTypeface(centuryGothicLink);
            painLink.setTextSize(Utils.convertDp2Pixels(this, 14));

            cLink.drawColor(ContextCompat.getColor(this, R.color.background_color_old));
            cLink.drawText(getString(R.string.website_link), cLink.getWidth() / 2, Utils.convertDp2Pixels(this, 15), painLink);

            // The canvas height is the sum of all pieces plus the 20px top offset that the draw
            // positions below add to that sum.
            finalMergedBitmap = Bitmap.createBitmap(bitmapQuiz.getWidth(), bitmapQuiz.getHeight() + bitmapTitle.getHeight() + bitmapName.getHeight() + bitmapDesc.getHeight() + bitmapDesc2.getHeight() + logo.getHeight() + bitmapLink.getHeight() + 20, Bitmap.Config.ARGB_8888);
            Canvas compositeCanvas = new Canvas(finalMergedBitmap);
            // The white fill shows only in the 10 px above the logo, beside the logo and in the 10
            // px between logo and title, because every strip below covers the full width.
            compositeCanvas.drawColor(ContextCompat.getColor(this, R.color.white));
            // draw the logo centered at the top

            compositeCanvas.drawBitmap(logo, bitmapQuiz.getWidth() / 2 - logo.getWidth() / 2, 10, null);
            // Pieces are stacked top to bottom in this order: logo, title, captured view, name,
            // first and second description, link. Each piece starts where the heights above it
            // end, plus the 20 px offset. For example, with a 100 px logo and a 195 px title
            // strip, the capture starts at y = 315.
            compositeCanvas.drawBitmap(bitmapTitle, 0, logo.getHeight() + 20, null);
            compositeCanvas.drawBitmap(bitmapQuiz, 0, logo.getHeight() + bitmapTitle.getHeight() + 20, null);
            compositeCanvas.drawBitmap(bitmapName, 0, logo.getHeight() + bitmapQuiz.getHeight() + bitmapTitle.getHeight() + 20, null);

            compositeCanvas.drawBitmap(bitmapDesc, 0, logo.getHeight() + bitmapQuiz.getHeight() + bitmapTitle.getHeight() + bitmapName.getHeight() + 20, null);

            compositeCanvas.drawBitmap(bitmapDesc2, 0, logo.getHeight() + bitmapQuiz.getHeight() + bitmapTitle.getHeight() + bitmapName.getHeight() + bitmapDesc.getHeight() + 20, null);
            compositeCanvas.drawBitmap(bitmapLink, 0, logo.getHeight() + bitmapTitle.getHeight() + bitmapQuiz.getHeight() + bitmapName.getHeight() + bitmapDesc.getHeight() + bitmapDesc2.getHeight() + 20, null);

            // The graphic is drawn last so it sits on top of the captured view, 80 px from the
            // left edge and level with the capture's top.
            compositeCanvas.drawBitmap(hashtag, 80, (logo.getHeight() + bitmapTitle.getHeight() + 20), null);
            // Resource 0 removes the temporary background so the on-screen view looks as before.
            v.setBackgroundResource(0);
        } catch (Exception e) {
            e.printStackTrace();
            finalMergedBitmap = null;
        }
        return finalMergedBitmap;
    }

    @OnClick(R.id.tvViewAnswers)
    public void tvViewAnswers(View view) {
        // The flag makes onResume show the share dialog once the user returns from the answers
        // screen.
        isAnsViewed = true;
        Intent intent = new Intent(QuizResultActivity.this, QuizActivity.class);
        intent.putExtra("extra_quiz_data", quizModel);
        Logger.d("Data:"+quizModel);
        startActivity(intent);
        Utils.activityChangeAnimationSlide(QuizResultActivity.this, true);
        try {
            // Analytics failures are printed and ignored so they cannot undo the navigation
            // already started.
            FirebaseHelper.getInstance(this).logEvent("quiz_view_answers");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @OnClick(R.id.btnAllQuizzes)
    public void btnAllQuizzes(View view) {
        Intent intent = new Intent(QuizResultActivity.this, AllQuizPollActivityKt.class);
        intent.putExtra("extra_is_quiz", true);
        startActivity(intent);
        Utils.activityChangeAnimationSlide(QuizResultActivity.this, true);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (isAnsViewed) {
            // The flag is cleared before the dialog is shown, so the dialog appears once per visit
            // to the answers, not on every later resume.
            isAnsViewed = false;
            // The listener passed here receives the dialog's button clicks, and only its action
            // button leads to sharing.
            Utils.showAlertNew(this, getString(R.string.challange_friends), getString(R.string.challenge_friend_quiz_msg), "", Boolean.FALSE, 4, getString(R.string.share), getString(R.string.dialog_ask_later), listener, false);
        }
    }

    @OnClick(R.id.btnShare)
    public void btnShare(View view) {
        linkText = "https://www.quizapp.example/association-quiz" + feedId;
        linkText = (linkText.replace(" ", "-"));
        // The llShare layout is what gets captured into the shared image.
        shareView(llShare);
        try {
            FirebaseHelper.getInstance(this).logEvent("quiz_share_button");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public View.OnClickListener listener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Only the action button id is handled, and any other view id does nothing here.
            // Unlike btnShare, this path logs no analytics event.
            if (v.getId() == R.id.btnAction) { // if share clicked
                linkText = "https://www.quizapp.example/association-quiz" + feedId;
                linkText = (linkText.replace(" ", "-"));
                shareView(llShare);
            }
        }
    };

    @Override
    public void setTitle(CharSequence title) {
        if (getSupportActionBar() != null) {
            SpannableString s = new SpannableString(title);
            // The span covers the whole title, from 0 to its length, so every character gets the
            // font.
            s.setSpan(new TypefaceSpan(this, getString(R.string.font_roboto_slab_regular)), 0, s.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

            getSupportActionBar().setTitle(s);
            Utils.findTextViewTitle(s.toString(), getSupportActionBar(), this);
        } else {
            // Without an action bar the title is set unstyled through the framework.
            super.setTitle(title);
        }
    }
}
