/*
 * Shows a full-screen, swipeable intro for the insights feature, with pages built from two string
 * arrays and a fixed list of image names. Page changes restyle the bottom bar, red on the first
 * page and white after, and relabel Next with the go-pro text on the last page. Skip and Get
 * Started mark the intro done and log an analytics event. Unless the boolean "tag" extra is true,
 * they also open GoProActivityKt with this activity's extras forwarded. Next on the last page
 * opens it whatever tag says.
 */
package com.norvirex.norvirex;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import com.norvirex.android.util.AppConstants;
import com.norvirex.android.util.CircleIndicator;
import com.norvirex.android.util.PreferenceUtil;
import com.norvirex.android.util.Utils;
import com.norvirex.android.view.Button;
import com.norvirex.norvirex.insights.GoProActivityKt;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class InsightsIntroActivity extends Activity implements View.OnClickListener {

    public Button btnStarted;
    /**
     * Read once from the "tag" extra and false when absent. When true, Skip and Get Started only
     * close this screen and do not open the pro screen.
     */
    public boolean tag;
    public Button btnSkip;
    public Button btnNext;
    public RelativeLayout layBottom;
    public ViewPager viewPager;
    public IntroInsightsPagerAdapter adapter;
    public ImageView imgDivider;
    /**
     * These three default to empty strings and are overwritten only when the matching extra is
     * present.
     */
    public String tagForEvent="";
    public String couponCode="";
    public String isCallFrom="";
    public List<String> details = new ArrayList<>();
    public List<String> intro_title = new ArrayList<>();
    /**
     * Six image names handed to the adapter together with the title and detail arrays.
     */
    public String[] imgBgArray = { "intro_cover_image", "battting_insight_intro","bowling_insight_intro","team_insight_intro", "face_off_intro", "pro_user_intro"};
    public CircleIndicator circleIndicator;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature has to come before setContentView, or Android throws when the
        // content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        tag = getIntent().getBooleanExtra("tag", false);
        setContentView(R.layout.activity_intro_screen);
        initCompo();
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    public final void initCompo() {
        btnStarted = findViewById(R.id.btnGetStarted);
        btnStarted.setOnClickListener(this);

        btnSkip = findViewById(R.id.btnSkip);
        btnSkip.setOnClickListener(this);

        btnNext = findViewById(R.id.btnNext);
        btnNext.setOnClickListener(this);


        layBottom = findViewById(R.id.layBottom);

        viewPager = findViewById(R.id.viewPager);
        imgDivider = findViewById(R.id.imgDivider);
        circleIndicator = findViewById(R.id.indicator);
        // Arrays.asList returns a fixed-size view of the resource arrays, which replaces the empty
        // lists from the field initialisers.
        details = Arrays.asList(getResources().getStringArray(R.array.insights_intro_detail));
        intro_title = Arrays.asList(getResources().getStringArray(R.array.insights_intro_title));

        adapter = new IntroInsightsPagerAdapter(InsightsIntroActivity.this, details,intro_title,imgBgArray);
        viewPager.setAdapter(adapter);

        circleIndicator.setViewPager(viewPager);
        viewPager.setClipToPadding(false);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, final float positionOffset, final int positionOffsetPixels) {
                    // Runs repeatedly while dragging and keys off position, the page on the left
                    // edge. With 6 pages the label turns to go-pro only once position reaches 5,
                    // and onClick later reads this label as state.
                    if(adapter.getCount()-1==position)
                        btnNext.setText(getString(R.string.go_pro_caps));
                    else
                        btnNext.setText(getString(R.string.next).toUpperCase());
            }

            @Override
            public void onPageSelected(final int position) {
                // Only page 0 gets the red bottom bar with white text; every other page uses white
                // with grey and red text.
                if (position == 0) {
                    imgDivider.setBackgroundColor(ContextCompat.getColor(InsightsIntroActivity.this,
                            R.color.intro_line));
                    layBottom.setBackgroundColor(ContextCompat.getColor(InsightsIntroActivity.this, R.color.red_link));
                    btnSkip.setTextColor(ContextCompat.getColor(InsightsIntroActivity.this,
                            R.color.white));
                    btnNext.setTextColor(ContextCompat.getColor(InsightsIntroActivity.this, R.color.white));
                } else {
                    imgDivider.setBackgroundColor(ContextCompat.getColor(InsightsIntroActivity.this,
                            R.color.gray_divider));
                    layBottom.setBackgroundColor(ContextCompat.getColor(InsightsIntroActivity.this,
                            R.color.white));
                    btnSkip.setTextColor(ContextCompat.getColor(InsightsIntroActivity.this,
                            R.color.color_72797f));
                    btnNext.setTextColor(ContextCompat.getColor(InsightsIntroActivity.this,
                            R.color.red_link));
                }
            }

            @Override
            public void onPageScrollStateChanged(final int state) {

            }
        });

        if (getIntent().hasExtra("isProFromType")) {
            // The "player" default applies only when the key is present but mapped to null,
            // because the hasExtra check already rules out a missing key.
            isCallFrom = getIntent().getExtras().getString("isProFromType", "player");
        }

        if (getIntent().hasExtra("pro_from_tag")) {
            tagForEvent = getIntent().getExtras().getString("pro_from_tag");
        }

        if (getIntent().hasExtra("insights_promo_code")) {
            couponCode = getIntent().getExtras().getString("insights_promo_code");
        }

        try {
            // The analytics call is wrapped so any exception it throws is printed instead of
            // aborting onCreate.
            FirebaseHelper.getInstance(this).logEvent("ch_pro_intro_page_visit", "source", tagForEvent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View v) {
        // Built on every click. putExtras copies all of this activity's extras, including tag,
        // coupon and source values, to the next screen.
        Intent intent=new Intent(InsightsIntroActivity.this, GoProActivityKt.class);
        intent.putExtras(getIntent());

        switch (v.getId()) {
            case R.id.btnGetStarted:
                // Stores KEY_INSIGHTS_INTRO_DONE as true in the app preferences before leaving, on
                // both finishing paths.
                PreferenceUtil.getInstance(InsightsIntroActivity.this, AppConstants.APP_PREF).putBoolean(AppConstants.KEY_INSIGHTS_INTRO_DONE, true);
                if(!tag){
                    startActivity(intent);
                    Utils.activityChangeAnimationSlide(InsightsIntroActivity.this,true);
                }
                // finish runs whether or not the pro screen was started. The logging after it
                // still executes, because finish only schedules the close.
                finish();

                try {
                    FirebaseHelper.getInstance(InsightsIntroActivity.this).logEvent("ch_pro_intro_next_click", "completion", "Complete");
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case R.id.btnNext:
                // Relies on the label set in onPageScrolled, compared ignoring case. For example,
                // pressing Next on index 4 of 6 moves to index 5, and the next press opens the pro
                // screen, ignoring tag and logging nothing.
                if(btnNext.getText().toString().equalsIgnoreCase(getString(R.string.go_pro_caps))){
                    PreferenceUtil.getInstance(InsightsIntroActivity.this, AppConstants.APP_PREF).putBoolean(AppConstants.KEY_INSIGHTS_INTRO_DONE, true);
                    startActivity(intent);
                    Utils.activityChangeAnimationSlide(InsightsIntroActivity.this,true);
                    finish();
                }
                else {
                    // Advances one page; the pager keeps the index within its page count.
                    viewPager.setCurrentItem(viewPager.getCurrentItem() + 1);
                }

                break;
            case R.id.btnSkip:
                PreferenceUtil.getInstance(InsightsIntroActivity.this, AppConstants.APP_PREF).putBoolean(AppConstants.KEY_INSIGHTS_INTRO_DONE, true);
                if(!tag){
                    startActivity(intent);
                    Utils.activityChangeAnimationSlide(InsightsIntroActivity.this,true);
                }
                finish();

                try {
                    // Same event name as Get Started, told apart only by the "Skip" completion
                    // value.
                    FirebaseHelper.getInstance(InsightsIntroActivity.this).logEvent("ch_pro_intro_next_click", "completion", "Skip");
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;

        }
    }
}
