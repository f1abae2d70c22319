/*
 * Fetches the FAQ list from the API, flattens it into section and question entries, and shows it
 * in a RecyclerView through HelpFAQsAdapter. onCreate binds the views and calls getFaqs, which
 * shows a progress dialog and enqueues a call tagged "get_faqs". The response either shows an
 * error message or fills dataList and calls setData. onStop cancels the tagged call and remembers
 * whether it was still running, and onRestart issues it again in that case, using loadPending,
 * reloadOnRestart and progressDialog as shared state.
 */
package com.norvirex.norvirex.faq;

import android.app.Dialog;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.norvirex.android.util.Utils;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.BaseActivity;
import com.norvirex.norvirex.NorviRex;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.api.ApiCallManager;
import com.norvirex.norvirex.api.CallbackAdapter;
import com.norvirex.norvirex.api.response.BaseResponse;
import com.norvirex.norvirex.api.response.ErrorResponse;
import com.norvirex.norvirex.model.FaqsQueAnsModel;
import com.norvirex.norvirex.model.FaqsSectionModel;
import com.google.gson.JsonArray;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class HelpFAQsActivity extends BaseActivity {
    @BindView(R.id.txtError)
    TextView txt_error;
    @BindView(R.id.rvFaqs)
    public RecyclerView rvFaqs;

    public ArrayList<MultiItemEntity> dataList = new ArrayList<>();

    private Dialog progressDialog;
    /**
     * True from enqueue until a response arrives or onStop cancels the call.
     */
    private boolean loadPending;
    /**
     * Set in onStop only when a load was cut off, and used once in onRestart.
     */
    private boolean reloadOnRestart;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setCustomTheme();
        setContentView(R.layout.activity_help_faqs);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // Must follow setContentView so the bound views exist; txt_error and rvFaqs are null
        // before this.
        ButterKnife.bind(this);
        setTitle(getString(R.string.help_faq));
        getFaqs();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home: {
                finish();
                break;
            }
        }
        // The up button finishes the activity, and the event is still passed on to the base class.
        return super.onOptionsItemSelected(item);
    }

    public final void setData() {
        // With no entries no adapter is attached, so an empty response leaves the list blank
        // without an error message.
        if (dataList.size() > 0) {
            // A new adapter is made on each call, so its isExpand flags start closed and are sized
            // to the current dataList.
            HelpFAQsAdapter adapter = new HelpFAQsAdapter(dataList);
            rvFaqs.setLayoutManager(new LinearLayoutManager(this));
            rvFaqs.setAdapter(adapter);
        }
    }

    @Override
    public void onStop() {
        // Cancels the request queued under the same "get_faqs" tag in getFaqs; it is started again
        // in onRestart.
        reloadOnRestart = loadPending;
        if (loadPending) {
            loadPending = false;
            Utils.hideProgress(progressDialog);
        }
        ApiCallManager.cancelCall("get_faqs");
        super.onStop();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        if (reloadOnRestart) {
            reloadOnRestart = false;
            getFaqs();
        }
    }
    public final void getFaqs() {
        // Replaced rather than cleared, so a reload does not append to entries from an earlier
        // response.
        dataList = new ArrayList<>();

        final Dialog dialog = Utils.showProgress(this, true);
        // Kept in a field so onStop can hide it when the call is cancelled.
        progressDialog = dialog;
        loadPending = true;
        ApiCallManager.enqueue("get_faqs", NorviRex.apiClient.getFaqs(), new CallbackAdapter() {
                    @Override
                    public void onApiResponse(ErrorResponse errorResponse, BaseResponse baseResponse) {
                        loadPending = false;
                        Utils.hideProgress(dialog);
                        if (errorResponse != null) {
                            Logger.d("err " + errorResponse);
                            txt_error.setText(errorResponse.getMessage());
                            txt_error.setVisibility(View.VISIBLE);
                        } else {
                            // Expects the data to be a Gson JsonArray; it is parsed again with
                            // org.json from its string form.
                            JsonArray json = (JsonArray) baseResponse.getData();
                            Logger.d("JSON " + json);

                            try {
                                JSONArray items = new JSONArray(json.toString());
                                for (int i = 0; i < items.length(); i++) {
                                    JSONObject item = items.getJSONObject(i);

                                    // Each section goes in before its questions, giving the order
                                    // the adapter shows, for example [section A, q1, q2, section
                                    // B, q3]. optString does not throw for a missing key, unlike
                                    // getJSONArray just below.
                                    FaqsSectionModel faqsSectionModel = new FaqsSectionModel(item.optString("section"));
                                    dataList.add(faqsSectionModel);

                                    JSONArray questions = item.getJSONArray("questions");
                                    for (int j = 0; j < questions.length(); j++) {
                                        JSONObject que = questions.getJSONObject(j);
                                        FaqsQueAnsModel queAnsModel = new FaqsQueAnsModel(que.optString("question"), que.optString("answer"));
                                        dataList.add(queAnsModel);
                                    }
                                }
                                setData();
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }

                        }
                    }
                }
        );

    }
}
