/*
 * Shows a rating dialog with scores 1–6 in one grid row and 7–10 in another. Picking a score in
 * one row clears any selection in the other. A low score reveals a required message field, while a
 * high score hides and empties it. The OK button validates the choice and sends the score and
 * message through ApiCallManager under the tag "set_rating", which onStop cancels. On the
 * response, a score above 6 leads to a rate-the-app prompt, and other outcomes open a WhatsApp
 * share. Each finishing path writes the rating preferences and then dismisses the dialog.
 */
package com.norvirex.norvirex;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.norvirex.android.util.AppConstants;
import com.norvirex.android.util.PreferenceUtil;
import com.norvirex.android.util.Utils;
import com.norvirex.android.view.Button;
import com.norvirex.android.view.EditText;
import com.norvirex.norvirex.api.ApiCallManager;
import com.norvirex.norvirex.api.CallbackAdapter;
import com.norvirex.norvirex.api.response.BaseResponse;
import com.norvirex.norvirex.api.response.ErrorResponse;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;

public class RateNorvirexFragment extends DialogFragment implements View.OnClickListener {
    @BindView(R.id.btnPositive)
    Button btnOk;
    @BindView(R.id.btnNegative)
    Button btnCancel;
    /**
     * Static, so it is shared by every instance, and the last newInstance call decides its value.
     */
    public static String dialogTitle;

    @BindView(R.id.edtMsg)
    EditText edtMsg;
    @BindView(R.id.recycleRatting1)
    RecyclerView recycleRatting1;
    @BindView(R.id.recycleRatting2)
    RecyclerView recycleRatting2;
    /**
     * Read from the "match" argument. It is logged here and not used elsewhere in the class.
     */
    public int matchCount;

    public RattingOptionsAdapter optionsAdapter2;
    public RattingOptionsAdapter optionsAdapter1;
    public ArrayList<Integer> rateData2;
    public ArrayList<Integer> rateData1;

    /**
     * Does not attach an arguments bundle. onCreateView needs one, so the caller must set
     * arguments before the fragment is shown.
     */
    public static RateNorvirexFragment newInstance(String title) {
        RateNorvirexFragment f = new RateNorvirexFragment();
        dialogTitle = title;
        return f;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.DialogStyle);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // getArguments() must be non-null here. A bundle without a "match" key yields 0.
        matchCount = getArguments().getInt("match");
        Logger.d("matchCount " + matchCount);
        return super.onCreateView(inflater, container, savedInstanceState);
    }


    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(getActivity());

        LayoutInflater inflater = getActivity().getLayoutInflater();
        View layout = inflater.inflate(R.layout.raw_rate_norvirex_fragmant, null);
        // Views are bound before any listener or adapter is set, because the fields below are null
        // until this call.
        ButterKnife.bind(this, layout);
        btnOk.setOnClickListener(this);
        btnCancel.setOnClickListener(this);

        // A span of 6 and a span of 4 let each row show all of its scores on a single line.
        GridLayoutManager layoutManager1 = new GridLayoutManager(getActivity(), 6);
        GridLayoutManager layoutManager2 = new GridLayoutManager(getActivity(), 4);
        recycleRatting1.setLayoutManager(layoutManager1);
        recycleRatting2.setLayoutManager(layoutManager2);

        rateData1 = new ArrayList<>();
        for (int i = 1; i <= 6; i++) {
            rateData1.add(i);
        }

        rateData2 = new ArrayList<>();
        for (int i = 7; i <= 10; i++) {
            rateData2.add(i);
        }


        optionsAdapter1 = new RattingOptionsAdapter(getActivity(), R.layout.raw_rate_options_buttons, rateData1);
        recycleRatting1.setAdapter(optionsAdapter1);

        recycleRatting1.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                optionsAdapter1.setSelectedPosition(position);
                optionsAdapter2.setSelectedPosition(-1);
                edtMsg.setVisibility(View.VISIBLE);
                btnOk.setText(getString(R.string.btn_whatsapp_now));
            }
        });

        optionsAdapter2 = new RattingOptionsAdapter(getActivity(), R.layout.raw_rate_options_buttons, rateData2);
        recycleRatting2.setAdapter(optionsAdapter2);
        recycleRatting2.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                optionsAdapter2.setSelectedPosition(position);
                optionsAdapter1.setSelectedPosition(-1);
                edtMsg.setVisibility(View.GONE);
                edtMsg.setText("");
                btnOk.setText(getString(R.string.btn_love_it));
            }
        });
        alertDialogBuilder.setView(layout);

        return alertDialogBuilder.create();
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        // Commits allowing state loss, so showing the dialog after the activity has saved its
        // state does not throw.
        FragmentTransaction ft = manager.beginTransaction();
        ft.add(this, tag);
        ft.commitAllowingStateLoss();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnNegative:
                // Cancelling stores the current time and disables the rating prompt, for use by
                // code that reads these keys.
                PreferenceUtil.getInstance(getActivity(), AppConstants.APP_PREF).putLong(AppConstants.KEY_RATING_DATE_FISRT_LAUNCH, System.currentTimeMillis());
                PreferenceUtil.getInstance(getActivity(), AppConstants.APP_PREF).putBoolean(AppConstants.KEY_RATING_ENABLE, false);
                getDialog().dismiss();
                break;
            case R.id.btnPositive:
                if (validate()) {
                    setUserRating();
                }
                break;
        }
    }

    /**
     * Returns false if no score is chosen in either row. It returns true for any high score
     * without checking the message. A low score passes only if its message is non-blank after
     * trimming.
     */
    public final boolean validate() {
        if (optionsAdapter1.getSelectedPosition() == -1 && optionsAdapter2.getSelectedPosition() == -1) {
            Utils.showToast(getActivity(), getString(R.string.error_select_ratting), 1, true);
            return false;
        } else if (optionsAdapter2.getSelectedPosition() != -1) {
            return true;
        } else if (Utils.isEmptyString(edtMsg.getText().toString().trim())) {
            Utils.showToast(getActivity(), getString(R.string.error_ratting_msg), 1, true);
            return false;
        }

        return true;
    }

    @Override
    public void onStop() {
        ApiCallManager.cancelCall("set_rating");
        super.onStop();
    }

    public final void setUserRating() {
        int userRatingID;
        // Maps the selected grid position back to a score. For example, position 2 in the second
        // row gives rateData2.get(2) = 9, and position 0 in the first row gives 1.
        if (optionsAdapter1.getSelectedPosition() == -1) {
            userRatingID = rateData2.get(optionsAdapter2.getSelectedPosition());
        } else {
            userRatingID = rateData1.get(optionsAdapter1.getSelectedPosition());
        }
        int rating = userRatingID;

        // The message is sent untrimmed, with "-" substituted when it is empty. Enqueuing under
        // "set_rating" is what lets onStop cancel the pending request.
        ApiCallManager.enqueue("set_rating", NorviRex.apiClient.setUserRattingForApp(Utils.udid(getActivity()), NorviRex.getApp().getAccessToken(), String.valueOf(userRatingID), Utils.isEmptyString(edtMsg.getText().toString()) ? "-" : edtMsg.getText().toString()),
                new CallbackAdapter() {
                    @Override
                    public void onApiResponse(ErrorResponse errorResponse, BaseResponse baseResponse) {
                        // The response can arrive after the fragment is detached, when
                        // getActivity() would be null, so it is dropped then.
                        if (!isAdded())
                            return;

                        if (errorResponse != null) {
                            Logger.d("err " + errorResponse);
                            Utils.showToast(getActivity(), errorResponse.getMessage(), 1, true);
                            // Even when the request fails, the rating is shared over WhatsApp and
                            // the prompt is disabled, just as on the low-score success path. The
                            // share text includes the score, the message, a fixed literal and the
                            // current date-time.
                            Utils.startShareWhatsAppStatus(getActivity(), getString(R.string.review_ratting_whatsapp_msg, String.valueOf(rating), edtMsg.getText().toString(), "24.11.1(7)", Utils.getMyCurrentDateTime()), getString(R.string.whatsapp_number, AppConstants.NPS_WHATSAPP_NUMBER));
                            PreferenceUtil.getInstance(getActivity(), AppConstants.APP_PREF).putBoolean(AppConstants.KEY_RATING_ENABLE, false);
                            PreferenceUtil.getInstance(getActivity(), AppConstants.APP_PREF).putLong(AppConstants.KEY_RATING_DATE_FISRT_LAUNCH, System.currentTimeMillis());
                            if (getDialog() != null)
                                getDialog().dismiss();

                            return;
                        }
                        try {
                            // Scores 7–10 skip the share and the preference writes here. Those
                            // writes happen only when a button in the follow-up prompt is pressed.
                            if (rating > 6) {
                                showRateAlert();
                                return;
                            }
                            Utils.startShareWhatsAppStatus(getActivity(), getString(R.string.review_ratting_whatsapp_msg, String.valueOf(rating), edtMsg.getText().toString(), "24.11.1(7)", Utils.getMyCurrentDateTime()), getString(R.string.whatsapp_number, AppConstants.NPS_WHATSAPP_NUMBER));
                            PreferenceUtil.getInstance(getActivity(), AppConstants.APP_PREF).putBoolean(AppConstants.KEY_RATING_ENABLE, false);
                            PreferenceUtil.getInstance(getActivity(), AppConstants.APP_PREF).putLong(AppConstants.KEY_RATING_DATE_FISRT_LAUNCH, System.currentTimeMillis());
                            if (getDialog() != null)
                                getDialog().dismiss();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    // show rating dialog
    public final void showRateAlert() {
        if (!isAdded())
            return;

        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.btnNegative:
                        if (!isAdded())
                            return;

                        PreferenceUtil.getInstance(getActivity(), AppConstants.APP_PREF).putLong(AppConstants.KEY_RATING_DATE_FISRT_LAUNCH, System.currentTimeMillis());
                        PreferenceUtil.getInstance(getActivity(), AppConstants.APP_PREF).putBoolean(AppConstants.KEY_RATING_ENABLE, false);
                        if (getDialog() != null)
                            getDialog().dismiss();
                        break;
                    case R.id.btnPositive:
                        if (!isAdded())
                            return;

                        PreferenceUtil.getInstance(getActivity(), AppConstants.APP_PREF).putBoolean(AppConstants.KEY_RATING_DONT_SHOW, true);
                        PreferenceUtil.getInstance(getActivity(), AppConstants.APP_PREF).putLong(AppConstants.KEY_RATING_DATE_FISRT_LAUNCH, System.currentTimeMillis());
                        PreferenceUtil.getInstance(getActivity(), AppConstants.APP_PREF).putBoolean(AppConstants.KEY_RATING_ENABLE, false);
                        Utils.rateApp(getActivity());
                        if (getDialog() != null)
                            getDialog().dismiss();
                        break;
                }
            }
        };
        // Hides rather than dismisses, so the rating dialog stays attached and can still be
        // dismissed from the prompt's buttons.
        getDialog().hide();
        Utils.ShowRateUsAlertCustom(getActivity(), R.drawable.rate_us_graphic, getString(R.string.rateus_title), getString(R.string.rate_us_msg), getString(R.string.sure), getString(R.string.btn_later), true, listener);
    }

}
