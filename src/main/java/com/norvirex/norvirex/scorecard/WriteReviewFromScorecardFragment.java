/*
 * Shows a dialog for rating and commenting on a match official, or for replying to a review, and
 * sends the result to the server. onCreate finds the ReviewListener to notify. onCreateDialog then
 * inflates and binds the layout, reads the official, mode flags and ids from the arguments, and
 * sets the view up for reply or edit mode. Tapping OK runs validate, then giveRatingCall for a new
 * rating or updateRating when editing; each enqueues a tagged API call that onStop cancels. On
 * success the dialog closes and the listener is told of a reply or a review, depending on isReply.
 */
package com.norvirex.norvirex.scorecard;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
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
import com.norvirex.android.view.CircleImageView;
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
import com.norvirex.norvirex.model.MatchOfficials;
import com.google.gson.JsonObject;
import com.orhanobut.logger.Logger;

import org.json.JSONObject;

public class WriteReviewFromScorecardFragment extends DialogFragment implements View.OnClickListener {

    /**
     * Static, so every instance shares it and each newInstance call overwrites it.
     */
    public static String dialogTitle;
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
    @BindView(R.id.lnrOfficialDetails)
    LinearLayout lnrOfficialDetails;
    @BindView(R.id.imgOfficial)
    CircleImageView imgOfficial;
    @BindView(R.id.tvOfficialName)
    TextView tvOfficialName;
    @BindView(R.id.tvOfficialType)
    TextView tvOfficialType;
    @BindView(R.id.tvMatchNote)
    TextView tvMatchNote;

    /**
     * The official being rated, read from the extra_popup_data argument; giveRatingCall and
     * updateRating return without sending anything when it is null.
     */
    public MatchOfficials matchOfficials;
    public ReviewListener reviewListener;
    /**
     * -1 means not supplied. ratingId comes from the ratingId argument, or from the official's
     * user rating id in edit mode, and is the id passed to updateRating. matchId comes from
     * match_id and goes only into the new-rating request.
     */
    public int ratingId = -1, matchId = -1;
    /**
     * isEdit is set only by the is_tournament_edit argument and sends OK to updateRating. isReply
     * hides the rating controls and selects the reply callback.
     */
    public boolean isEdit = false, isReply = false;

    /**
     * Returns a fragment with no arguments. Callers must set a Bundle holding the keys read in
     * onCreateDialog before showing it, because getArguments is used without a null check.
     */
    public static WriteReviewFromScorecardFragment newInstance(String title) {
        WriteReviewFromScorecardFragment frag = new WriteReviewFromScorecardFragment();
        dialogTitle = title;
        return frag;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setStyle(STYLE_NO_TITLE, R.style.DialogStyle);
        // Lookup order is target fragment, then parent fragment, then activity. The first non-null
        // host must implement ReviewListener, or creation fails with a ClassCastException carrying
        // a clearer message.
        try {
            if (getTargetFragment() != null) {
                reviewListener = (ReviewListener) getTargetFragment();
            } else if (getParentFragment() != null) {
                reviewListener = (ReviewListener) getParentFragment();
            } else {
                reviewListener = (ReviewListener) getActivity();
            }
        } catch (ClassCastException e) {
            throw new ClassCastException("Calling Fragment must implement ReviewListener");
        }
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(getActivity());
        LayoutInflater inflater = getActivity().getLayoutInflater();
        // Null root because the AlertDialog supplies the container through setView below.
        View view = inflater.inflate(R.layout.raw_rate_review, null);
        ButterKnife.bind(this, view);

        // Keys read here: extra_popup_data, dialog_title, is_reply, ratingId, match_id and
        // is_tournament_edit.
        Bundle b = getArguments();
        matchOfficials = b.getParcelable("extra_popup_data");
        tvTitle.setText(b.getString("dialog_title"));
        tvReviewTitle.setVisibility(View.GONE);


        //show officials details
        lnrOfficialDetails.setVisibility(View.VISIBLE);
        if (matchOfficials != null) {
            tvOfficialName.setText(matchOfficials.getName());
            tvOfficialType.setText(matchOfficials.getMatchServiceType());
            if (matchOfficials.getProfilePhoto() != null) {
                Utils.setImageFromUrl(getActivity(), matchOfficials.getProfilePhoto(), imgOfficial, false, false, -1, false, null, "s", "services_media/");
            } else {
                imgOfficial.setImageResource(com.norvirex.norvirex.R.drawable.ic_placeholder_player);
            }
        }

        tvMatchNote.setVisibility(View.GONE);

        // The containsKey checks keep the field defaults (false, -1) when a key is absent.
        if (b.containsKey("is_reply")) {
            isReply = b.getBoolean("is_reply", false);
        }

        if (b.containsKey("ratingId")) {
            ratingId = b.getInt("ratingId", -1);
        }
        if (b.containsKey("match_id")) {
            matchId = b.getInt("match_id", -1);
        }

        if (isReply) {
            tvReviewTitle.setVisibility(View.GONE);
            ratingBar.setVisibility(View.GONE);
            tvNote.setVisibility(View.GONE);

            edtReviewMessage.setHint(R.string.write_your_reply);
            btnOk.setText(R.string.btn_submit_reply);
        }

        //edit layout
        boolean isTournamentEdit = b.getBoolean("is_tournament_edit", false);
        if (isTournamentEdit) {
            isEdit = true;
            ratingId = matchOfficials.getUserRatingId();

            try {
                ratingBar.setRating(matchOfficials.getUserRating());
                edtReviewMessage.setText(matchOfficials.getUserComment());
                edtReviewMessage.setSelection(edtReviewMessage.getText().length());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }


        btnOk.setOnClickListener(this);
        btnCancel.setOnClickListener(this);
        dialogBuilder.setView(view);

        // keep the rating at a minimum of one star
        ratingBar.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(RatingBar ratingBar, float v, boolean b) {
                // This fires only when the rating changes, so a bar the user never touched can
                // still read 0, and validate catches that case. Example: a user change to 0 snaps
                // back to 1.
                if (ratingBar.getRating() < 1) {
                    ratingBar.setRating(1);
                }
            }
        });

        return dialogBuilder.create();
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        // Committing with state loss allowed means showing after the host has saved its state does
        // not throw. The dialog may then be missing after the host is restored.
        FragmentTransaction ft = manager.beginTransaction();
        ft.add(this, tag);
        ft.commitAllowingStateLoss();
    }

    @Override
    public void onClick(View view) {
        // The keyboard is hidden before any branch, so it also closes on Cancel.
        if (getActivity() != null) {
            Utils.hideKeyboard(getActivity(), edtReviewMessage);
        }
        switch (view.getId()) {
            case R.id.btnOk:
                if (validate()) {
                    if (isEdit) {
                        updateRating();
                    } else {
                        giveRatingCall();
                    }
                }
                break;
            case R.id.btnCancel:
                getDialog().dismiss();
                break;
            default:
                break;
        }
    }

    /**
     * In reply mode this rejects the input with a toast when Utils.isEmpty(edtReviewMessage)
     * returns false. Otherwise it rejects a rating of 0 or less. It returns true only when neither
     * check fails.
     */
    public final boolean validate() {
        if (isReply) {
            if (!Utils.isEmpty(edtReviewMessage)) {
                Utils.showToast(getActivity(), "Please write comment", Toast.LENGTH_LONG, true);
                return false;
            }
        } else {
            if (ratingBar.getRating() <= 0) {
                Utils.showToast(getActivity(), "Please give rating", Toast.LENGTH_LONG, true);
                return false;
            }
        }
        return true;
    }

    @Override
    public void onStop() {
        // The tags match those passed to ApiCallManager.enqueue, so any pending request from this
        // dialog is cancelled when it stops.
        ApiCallManager.cancelCall("giveRate");
        ApiCallManager.cancelCall("updateRating");
        super.onStop();
    }

    public final void giveRatingCall() {
        if (matchOfficials == null) {
            return;
        }
        // The progress dialog is hidden inside the response callback on both the error and success
        // paths.
        final Dialog mDialog = Utils.showProgress(getActivity(), true);
        // The comment is trimmed before sending. ratingId and matchId are sent as they stand,
        // including -1 when their arguments were absent.
        GiveRating reply = new GiveRating(ratingBar.getRating(), matchOfficials.getMatchServiceType(), matchOfficials.getServiceId(), ratingId, edtReviewMessage.getText().toString().trim(), matchId);
        Logger.d("request  -- " + reply.toString());
        ApiCallManager.enqueue("giveRate", NorviRex.apiClient.giveRate(Utils.udid(getActivity()), NorviRex.getApp().getAccessToken(), reply), new CallbackAdapter() {
            @Override
            public void onApiResponse(ErrorResponse errorResponse, BaseResponse res) {
                // Returns before touching views or getActivity once the fragment is no longer
                // attached.
                if (!isAdded()) {
                    return;
                }
                Utils.hideProgress(mDialog);

                if (errorResponse != null) {
                    Logger.d("err " + errorResponse);
                    // On error the dialog closes before the snackbar, which is shown on the
                    // still-attached activity.
                    dismiss();
                    Utils.showSnackBar(getActivity(), Flashbar.Gravity.BOTTOM, 5000L, "", errorResponse.getMessage(), 1, true, "", null, "", null);
                } else {
                    Logger.d("giveRate " + res);
                    try {
                        if (getDialog() != null) {
                            getDialog().dismiss();
                        }

                        // The response data must be a JsonObject that parses as JSON. A failed
                        // cast or parse, or null data, lands in the catch, and then the listener
                        // is not notified.
                        JsonObject jsonObject = (JsonObject) res.getData();
                        new JSONObject(jsonObject.toString());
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
                }
            }
        });
    }

    /**
     * Sends the rating and the untrimmed comment as a JSON body, with ratingId and the official's
     * service type as separate arguments.
     */
    public final void updateRating() {
        if (matchOfficials == null) {
            return;
        }
        final Dialog mDialog = Utils.showProgress(getActivity(), true);
        JsonObject reply = new JsonObject();
        reply.addProperty("rating", ratingBar.getRating());
        reply.addProperty("comment", edtReviewMessage.getText().toString());
        ApiCallManager.enqueue("updateRating", NorviRex.apiClient.updateRating(Utils.udid(getActivity()), NorviRex.getApp().getAccessToken(), ratingId, matchOfficials.getMatchServiceType(), reply), new CallbackAdapter() {
            @Override
            public void onApiResponse(ErrorResponse errorResponse, BaseResponse res) {
                Utils.hideProgress(mDialog);

                // On error only a toast is shown and the dialog stays open, so the user can try
                // again.
                if (errorResponse != null) {
                    Logger.d("err " + errorResponse);
                    Utils.showToast(getActivity(), errorResponse.getMessage(), Toast.LENGTH_LONG, true);
                } else {
                    Logger.d("updateRating " + res);
                    try {
                        if (getDialog() != null) {
                            getDialog().dismiss();
                        }

                        JsonObject jsonObject = (JsonObject) res.getData();
                        new JSONObject(jsonObject.toString());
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
                }
            }
        });
    }
}
