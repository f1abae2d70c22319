/*
 * Shows a dialog where the user gives a star rating and comment, or writes a reply, and sends it
 * to the server as a new rating or as an edit of an existing one. onCreate finds the listener to
 * notify, and onCreateDialog reads the fragment arguments to fill in and configure the views.
 * onClick validates the input and then calls giveRatingCall or updateRating, depending on isEdit.
 * On success each call closes the dialog and tells the listener, and onStop cancels both calls by
 * their tags. Arguments must be set before the dialog is shown, because onCreateDialog reads them
 * without a null check.
 */
package com.norvirex.norvirex.booking;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RatingBar;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.norvirex.android.flashbar.Flashbar;
import com.norvirex.android.util.Utils;
import com.norvirex.android.view.Button;
import com.norvirex.android.view.EditText;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.NorviRex;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.ReviewListener;
import com.norvirex.norvirex.api.ApiCallManager;
import com.norvirex.norvirex.api.CallbackAdapter;
import com.norvirex.norvirex.api.request.GiveRating;
import com.norvirex.norvirex.api.response.BaseResponse;
import com.norvirex.norvirex.api.response.ErrorResponse;
import com.norvirex.norvirex.model.RatingReviewModel;
import com.google.gson.JsonObject;
import com.orhanobut.logger.Logger;

import org.json.JSONObject;

public class WriteReviewFragment extends DialogFragment implements View.OnClickListener {

    @BindView(R.id.btnOk)
    Button btnOk;
    @BindView(R.id.btnCancel)
    Button btnCancel;
    @BindView(R.id.edtReviewMessage)
    EditText edtReviewMessage;
    @BindView(R.id.ratingBar)
    AppCompatRatingBar ratingBar;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvReviewTitle)
    TextView tvReviewTitle;
    @BindView(R.id.tvNote)
    TextView tvNote;
    @BindView(R.id.tvMatchNote)
    TextView tvMatchNote;

    /**
     * Set in onCreateDialog to 30% of the screen width, e.g. a 1080 px wide screen gives 1080 * 30
     * / 100 = 324.
     */
    public int width;
    /**
     * Static, so it is shared by every instance, and each newInstance call replaces the value for
     * all of them.
     */
    public static String dialogTitle;
    public ReviewListener reviewListener;
    public int ecosystemId;
    public String ecosystemType = "";
    /**
     * Set only by the is_tournament_edit argument; onClick uses it to choose updateRating over
     * giveRatingCall.
     */
    public boolean isEdit = false;
    public RatingReviewModel ratingReviewModel;
    /**
     * Stays 0 when the ratingId argument is absent; both server calls send it.
     */
    public int ratingId;
    public boolean isReply = false;

    public WriteReviewFragment() {
    }

    /**
     * Sets no arguments, so the caller must call setArguments before showing the dialog.
     */
    public static WriteReviewFragment newInstance(String title) {
        WriteReviewFragment frag;
        frag = new WriteReviewFragment();
        dialogTitle = title;
        return frag;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.DialogStyle);
        // The target fragment takes priority over the parent fragment, and the parent over the
        // activity; whichever is chosen must implement ReviewListener.
        try {
            if (getTargetFragment() != null) {
                reviewListener = (ReviewListener) getTargetFragment();
            } else if (getParentFragment() != null) {
                reviewListener = (ReviewListener) getParentFragment();
            } else {
                reviewListener = (ReviewListener) getActivity();
            }
        } catch (ClassCastException e) {
            throw new ClassCastException("Calling Fragment must implement InsightsFilter");
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        LayoutInflater inflater = getActivity().getLayoutInflater();
        View view = inflater.inflate(R.layout.raw_rate_review, null);
        // Fills the @BindView fields through WriteReviewFragment_ViewBinding, so it must run
        // before any of those views is used.
        ButterKnife.bind(this, view);

        final Bundle arg = getArguments();
        ecosystemId = arg.getInt("ecosystemId", 0);
        ecosystemType = arg.getString("ecosystemType", "");
        tvTitle.setText(arg.getString("dialog_title"));
        tvReviewTitle.setText(arg.getString("categoryName"));

        if (arg.containsKey("is_reply")) {
            isReply = arg.getBoolean("is_reply", false);
        }

        // Without the key, ratingId keeps its current value instead of taking the -1 default.
        if (arg.containsKey("ratingId")) {
            ratingId = arg.getInt("ratingId", -1);
        }

        // Any casing matches, e.g. "umpire" shows the match note.
        if (ecosystemType.toUpperCase().equalsIgnoreCase("UMPIRE") || ecosystemType.toUpperCase().equalsIgnoreCase("SCORER") || ecosystemType.toUpperCase().equalsIgnoreCase("COMMENTATOR") || ecosystemType.toUpperCase().equalsIgnoreCase("GROUND")) {
            tvMatchNote.setVisibility(View.VISIBLE);
        } else {
            tvMatchNote.setVisibility(View.GONE);
        }

        // Reply mode hides every rating view, and validate then skips the rating check.
        if (isReply) {
            tvMatchNote.setVisibility(View.GONE);
            tvReviewTitle.setVisibility(View.GONE);
            ratingBar.setVisibility(View.GONE);
            tvNote.setVisibility(View.GONE);

            edtReviewMessage.setHint(R.string.write_your_reply);
            btnOk.setText(R.string.btn_submit_reply);
        }

        // check if it's tournament edit review
        // fill the dialog with the existing review data
        if (arg.getBoolean("is_tournament_edit", false)) {
            tvMatchNote.setVisibility(View.GONE);
            isEdit = true;
            // A missing parcelable or null field is caught here, which leaves the fields empty
            // while isEdit stays true.
            try {
                ratingReviewModel = arg.getParcelable("extra_popup_data");

                // intValue truncates, e.g. a stored 4.5 shows as 4 stars.
                ratingBar.setRating(ratingReviewModel.getRating().intValue());

                edtReviewMessage.setText(ratingReviewModel.getComment());
                // Moves the cursor to the end of the prefilled text.
                edtReviewMessage.setSelection(edtReviewMessage.getText().length());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        btnOk.setOnClickListener(this);
        btnCancel.setOnClickListener(this);
        //dialog width as per 30% of screen width
        width = getActivity().getResources().getDisplayMetrics().widthPixels * 30 / 100;


        builder.setView(view);

        // Keeps at least one star, e.g. tapping down to 0 resets it to 1. Calling setRating again
        // re-enters this listener, but the rating is then 1, so it stops.
        ratingBar.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(RatingBar ratingBar, float v, boolean b) {
                if (ratingBar.getRating() < 1) {
                    ratingBar.setRating(1);
                }
            }
        });
        return builder.create();
    }

    /**
     * Commits with state loss allowed, so showing the dialog after the host saved its state does
     * not throw, but the dialog may be missing after a restore.
     */
    @Override
    public void show(FragmentManager fragmentManager, String tag) {
        FragmentTransaction ft = fragmentManager.beginTransaction();
        ft.add(this, tag);
        ft.commitAllowingStateLoss();
    }

    @Override
    public void onClick(View v) {
        // Hides the keyboard before either button acts.
        if (getActivity() != null) {
            Utils.hideKeyboard(getActivity(), edtReviewMessage);
        }

        switch (v.getId()) {
            case R.id.btnCancel:
                getDialog().dismiss();
                break;

            case R.id.btnOk:
                if (validate()) {
                    //save data server
                    if (isEdit) {
                        updateRating();
                    } else {
                        giveRatingCall();
                    }
                }
                break;
        }
    }

    /**
     * In reply mode the result depends on Utils.isEmpty for the message field. Otherwise the
     * rating must be above 0. Each failure shows a toast and returns false.
     */
    public final boolean validate() {

        if (isReply && !Utils.isEmpty(edtReviewMessage)) {
            Utils.showToast(getActivity(), "Please write comment", 1, true);
            return false;
        }

        if (!isReply && ratingBar.getRating() <= 0) {
            Utils.showToast(getActivity(), "Please give rating", 1, true);
            return false;
        }
        return true;
    }

    /**
     * The tags must match the ones passed to enqueue, so that no callback runs after the fragment
     * stops.
     */
    @Override
    public void onStop() {
        ApiCallManager.cancelCall("giveRate");
        ApiCallManager.cancelCall("updateRating");
        super.onStop();
    }

    public final void giveRatingCall() {
        final Dialog dialog = Utils.showProgress(getActivity(), true);
        // The comment is trimmed here, unlike in updateRating.
        GiveRating giveRating = new GiveRating(ratingBar.getRating(), ecosystemType, ecosystemId, ratingId, edtReviewMessage.getText().toString().trim(), -1);
        Logger.d("request " + giveRating.toString());

        ApiCallManager.enqueue("giveRate", NorviRex.apiClient.giveRate(Utils.udid(getActivity()), NorviRex.getApp().getAccessToken(), giveRating), new CallbackAdapter() {
            @Override
            public void onApiResponse(ErrorResponse errorResponse, BaseResponse response) {
                // Returns before touching any view when the fragment is no longer attached.
                if (!isAdded()) {
                    return;
                }
                Utils.hideProgress(dialog);
                if (errorResponse == null) {
                    Logger.d("giveRate " + response);
                    try {
                        // Closes the dialog before the listener is notified.
                        if (getDialog() != null) {
                            getDialog().dismiss();
                        }

                        // If the data is not a JsonObject or fails to parse, the catch skips the
                        // listener, but the dialog is already closed.
                        String data = ((JsonObject) response.getData()).toString();
                        JSONObject object = new JSONObject(data);

                        if (reviewListener != null) {
                            // isReply chooses which listener callback runs.
                            if (isReply) {
                                reviewListener.onSuccessfulReply();
                            } else {
                                reviewListener.onSuccessfulReview();
                            }
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                } else {
                    Logger.d("err " + errorResponse);
                    // On a server error the dialog closes and the message appears in a bottom
                    // snackbar for 5000 ms.
                    dismiss();
                    Utils.showSnackBar(getActivity(), Flashbar.Gravity.BOTTOM, 5000L, "", errorResponse.getMessage(), 1, true, "", null, "", null);
                }
            }
        });
    }

    /**
     * Sends only rating and comment in the body; ratingId and ecosystemType go as separate call
     * arguments.
     */
    public final void updateRating() {
        final Dialog dialog = Utils.showProgress(getActivity(), true);
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("rating", ratingBar.getRating());
        jsonObject.addProperty("comment", edtReviewMessage.getText().toString());

        ApiCallManager.enqueue("updateRating", NorviRex.apiClient.updateRating(Utils.udid(getActivity()), NorviRex.getApp().getAccessToken(), ratingId, ecosystemType, jsonObject), new CallbackAdapter() {
            @Override
            public void onApiResponse(ErrorResponse errorResponse, BaseResponse response) {
                Utils.hideProgress(dialog);
                if (errorResponse == null) {
                    Logger.d("updateRating " + response);
                    try {
                        if (getDialog() != null) {
                            getDialog().dismiss();
                        }

                        String data = ((JsonObject) response.getData()).toString();
                        JSONObject object = new JSONObject(data);

                        if (reviewListener != null) {
                            if (isReply) {
                                reviewListener.onSuccessfulReply();
                            } else {
                                reviewListener.onSuccessfulReview();
                            }
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                } else {
                    Logger.d("err " + errorResponse);
                    // On a server error the dialog stays open with a toast, so the user can try
                    // again.
                    Utils.showToast(getActivity(), errorResponse.getMessage(), 1, true);
                }
            }
        });
    }
}
