/*
 * Binds the views of the activity_change_number layout to typed final fields, so callers reach
 * them without their own id lookups and casts. Callers either inflate the layout through one of
 * the inflate overloads, which forward the new root to bind, or call bind on a root they already
 * have. bind resolves 28 descendants in a fixed order and wraps the two included sub-layouts,
 * layoutNoInternet and viewSignup, in their own binding classes. Only then does it call the
 * constructor. A missing view at any step makes bind throw, reporting the first absent id in that
 * order.
 */
package com.norvirex.norvirex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.norvirex.android.view.Button;
import com.norvirex.android.view.EditText;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Holds references only: every field is assigned once in the constructor, and no method here
 * changes or refreshes them.
 */
public final class ActivityChangeNumberBinding {
    /**
     * The view handed to bind, narrowed to LinearLayout; getRoot returns it unchanged.
     */
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final Button btnDone;

    @NonNull
    public final Button btnLater;

    /**
     * Typed as TextView rather than Button, so only the TextView API is available through this
     * field; the same holds for btnPin and btnTryAgain.
     */
    @NonNull
    public final TextView btnLoginWithSMS;

    @NonNull
    public final Button btnPhoneNumber;

    @NonNull
    public final TextView btnPin;

    @NonNull
    public final TextView btnTryAgain;

    /**
     * EditText here is the imported com.norvirex.android.view class, not android.widget.EditText,
     * and so are Button and TextView in this class.
     */
    @NonNull
    public final EditText etEmail;

    @NonNull
    public final EditText etPhoneNumber;

    @NonNull
    public final TextInputLayout ilEmail;

    @NonNull
    public final TextInputLayout ilPhoneNumber;

    @NonNull
    public final LinearLayout layBottom;

    @NonNull
    public final LinearLayout layTimer;

    /**
     * A nested binding of an included layout, not a View; its fields reach that layout's children,
     * found under R.id.layoutNoInternet.
     */
    @NonNull
    public final RawNoInternetConnectionBinding layoutNoInternet;

    @NonNull
    public final LinearLayout layoutPhoneNumber;

    @NonNull
    public final LinearLayout layoutSignUp;

    @NonNull
    public final LinearLayout lnrCallVerify;

    @NonNull
    public final LottieAnimationView lottieAnim;

    @NonNull
    public final RelativeLayout relTop;

    @NonNull
    public final ScrollView scrollView;

    @NonNull
    public final AppCompatSpinner spCountryPicker;

    @NonNull
    public final TextView tvCallVerifyMessage;

    @NonNull
    public final TextView tvCountryCode;

    @NonNull
    public final TextView tvLoginBy;

    @NonNull
    public final TextView tvLoginOptions;

    @NonNull
    public final TextView tvMessage;

    @NonNull
    public final TextView tvTermOfService;

    @NonNull
    public final TextView tvTimer;

    /**
     * Binding of the included sign-up layout, built by RawSignupBinding.bind from the view under
     * R.id.viewSignup.
     */
    @NonNull
    public final RawSignupBinding viewSignup;

    public ActivityChangeNumberBinding(@NonNull LinearLayout rootView, @NonNull Button btnDone,
            @NonNull Button btnLater, @NonNull TextView btnLoginWithSMS,
            @NonNull Button btnPhoneNumber, @NonNull TextView btnPin,
            @NonNull TextView btnTryAgain, @NonNull EditText etEmail,
            @NonNull EditText etPhoneNumber, @NonNull TextInputLayout ilEmail,
            @NonNull TextInputLayout ilPhoneNumber, @NonNull LinearLayout layBottom,
            @NonNull LinearLayout layTimer, @NonNull RawNoInternetConnectionBinding layoutNoInternet,
            @NonNull LinearLayout layoutPhoneNumber, @NonNull LinearLayout layoutSignUp,
            @NonNull LinearLayout lnrCallVerify, @NonNull LottieAnimationView lottieAnim,
            @NonNull RelativeLayout relTop, @NonNull ScrollView scrollView,
            @NonNull AppCompatSpinner spCountryPicker, @NonNull TextView tvCallVerifyMessage,
            @NonNull TextView tvCountryCode, @NonNull TextView tvLoginBy,
            @NonNull TextView tvLoginOptions, @NonNull TextView tvMessage,
            @NonNull TextView tvTermOfService, @NonNull TextView tvTimer,
            @NonNull RawSignupBinding viewSignup) {
        this.rootView = rootView;
        this.btnDone = btnDone;
        this.btnLater = btnLater;
        this.btnLoginWithSMS = btnLoginWithSMS;
        this.btnPhoneNumber = btnPhoneNumber;
        this.btnPin = btnPin;
        this.btnTryAgain = btnTryAgain;
        this.etEmail = etEmail;
        this.etPhoneNumber = etPhoneNumber;
        this.ilEmail = ilEmail;
        this.ilPhoneNumber = ilPhoneNumber;
        this.layBottom = layBottom;
        this.layTimer = layTimer;
        this.layoutNoInternet = layoutNoInternet;
        this.layoutPhoneNumber = layoutPhoneNumber;
        this.layoutSignUp = layoutSignUp;
        this.lnrCallVerify = lnrCallVerify;
        this.lottieAnim = lottieAnim;
        this.relTop = relTop;
        this.scrollView = scrollView;
        this.spCountryPicker = spCountryPicker;
        this.tvCallVerifyMessage = tvCallVerifyMessage;
        this.tvCountryCode = tvCountryCode;
        this.tvLoginBy = tvLoginBy;
        this.tvLoginOptions = tvLoginOptions;
        this.tvMessage = tvMessage;
        this.tvTermOfService = tvTermOfService;
        this.tvTimer = tvTimer;
        this.viewSignup = viewSignup;
    }

    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityChangeNumberBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses no parent and does not attach, so the inflater has no container to resolve the
        // root's layout attributes against.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityChangeNumberBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater always gets false so it returns the layout root itself; parent is passed
        // only so the root gets layout params suited to it, and attaching is left to the next
        // lines.
        View root = inflater.inflate(R.layout.activity_change_number, parent, false);
        // parent must be non-null whenever attachToParent is true, because addView is called on it
        // without a check.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after attaching, so a missing view throws while root is already inside parent.
        return bind(root);
    }

    @NonNull
    public static ActivityChangeNumberBinding bind(@NonNull View rootView) {
        // Kept outside the labeled block so the id being searched when a break happens is still
        // available for the error message.
        int id;
        // Each lookup sets id before searching, then either continues or breaks out. For example,
        // if btnDone through etEmail are found but etPhoneNumber is not, id holds
        // R.id.etPhoneNumber at the break, and the exception names it. The return inside the block
        // runs only after all 28 lookups succeed.
        missingId: {
            id = R.id.btnDone;
            // findChildViewById searches the descendants of rootView and returns null if no view
            // has this id; a view of a different class fails the implicit cast with a
            // ClassCastException rather than returning null.
            Button btnDone = ViewBindings.findChildViewById(rootView, id);
            if (btnDone == null) {
                break missingId;
            }

            id = R.id.btnLater;
            Button btnLater = ViewBindings.findChildViewById(rootView, id);
            if (btnLater == null) {
                break missingId;
            }

            id = R.id.btnLoginWithSMS;
            // Looked up as a TextView to match the field type; a layout Button would also pass,
            // since Button extends TextView in the platform widget classes.
            TextView btnLoginWithSMS = ViewBindings.findChildViewById(rootView, id);
            if (btnLoginWithSMS == null) {
                break missingId;
            }

            id = R.id.btnPhoneNumber;
            Button btnPhoneNumber = ViewBindings.findChildViewById(rootView, id);
            if (btnPhoneNumber == null) {
                break missingId;
            }

            id = R.id.btnPin;
            TextView btnPin = ViewBindings.findChildViewById(rootView, id);
            if (btnPin == null) {
                break missingId;
            }

            id = R.id.btnTryAgain;
            TextView btnTryAgain = ViewBindings.findChildViewById(rootView, id);
            if (btnTryAgain == null) {
                break missingId;
            }

            id = R.id.etEmail;
            EditText etEmail = ViewBindings.findChildViewById(rootView, id);
            if (etEmail == null) {
                break missingId;
            }

            id = R.id.etPhoneNumber;
            EditText etPhoneNumber = ViewBindings.findChildViewById(rootView, id);
            if (etPhoneNumber == null) {
                break missingId;
            }

            id = R.id.ilEmail;
            TextInputLayout ilEmail = ViewBindings.findChildViewById(rootView, id);
            if (ilEmail == null) {
                break missingId;
            }

            id = R.id.ilPhoneNumber;
            TextInputLayout ilPhoneNumber = ViewBindings.findChildViewById(rootView, id);
            if (ilPhoneNumber == null) {
                break missingId;
            }

            id = R.id.layBottom;
            LinearLayout layBottom = ViewBindings.findChildViewById(rootView, id);
            if (layBottom == null) {
                break missingId;
            }

            id = R.id.layTimer;
            LinearLayout layTimer = ViewBindings.findChildViewById(rootView, id);
            if (layTimer == null) {
                break missingId;
            }

            id = R.id.layoutNoInternet;
            // An include is first checked as a plain View, and its binding is created only if it
            // exists; RawNoInternetConnectionBinding.bind then validates the include's children
            // and may throw with one of their ids.
            View layoutNoInternet = ViewBindings.findChildViewById(rootView, id);
            if (layoutNoInternet == null) {
                break missingId;
            }
            RawNoInternetConnectionBinding binding_layoutNoInternet = RawNoInternetConnectionBinding.bind(layoutNoInternet);

            id = R.id.layoutPhoneNumber;
            LinearLayout layoutPhoneNumber = ViewBindings.findChildViewById(rootView, id);
            if (layoutPhoneNumber == null) {
                break missingId;
            }

            id = R.id.layoutSignUp;
            LinearLayout layoutSignUp = ViewBindings.findChildViewById(rootView, id);
            if (layoutSignUp == null) {
                break missingId;
            }

            id = R.id.lnrCallVerify;
            LinearLayout lnrCallVerify = ViewBindings.findChildViewById(rootView, id);
            if (lnrCallVerify == null) {
                break missingId;
            }

            id = R.id.lottieAnim;
            LottieAnimationView lottieAnim = ViewBindings.findChildViewById(rootView, id);
            if (lottieAnim == null) {
                break missingId;
            }

            id = R.id.relTop;
            RelativeLayout relTop = ViewBindings.findChildViewById(rootView, id);
            if (relTop == null) {
                break missingId;
            }

            id = R.id.scrollView;
            ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
            if (scrollView == null) {
                break missingId;
            }

            // AppCompatSpinner is the AndroidX spinner widget; the field only gives access to it,
            // and no adapter or selection is set here.
            id = R.id.spCountryPicker;
            AppCompatSpinner spCountryPicker = ViewBindings.findChildViewById(rootView, id);
            if (spCountryPicker == null) {
                break missingId;
            }

            id = R.id.tvCallVerifyMessage;
            TextView tvCallVerifyMessage = ViewBindings.findChildViewById(rootView, id);
            if (tvCallVerifyMessage == null) {
                break missingId;
            }

            id = R.id.tvCountryCode;
            TextView tvCountryCode = ViewBindings.findChildViewById(rootView, id);
            if (tvCountryCode == null) {
                break missingId;
            }

            id = R.id.tvLoginBy;
            TextView tvLoginBy = ViewBindings.findChildViewById(rootView, id);
            if (tvLoginBy == null) {
                break missingId;
            }

            id = R.id.tvLoginOptions;
            TextView tvLoginOptions = ViewBindings.findChildViewById(rootView, id);
            if (tvLoginOptions == null) {
                break missingId;
            }

            id = R.id.tvMessage;
            TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
            if (tvMessage == null) {
                break missingId;
            }

            id = R.id.tvTermOfService;
            TextView tvTermOfService = ViewBindings.findChildViewById(rootView, id);
            if (tvTermOfService == null) {
                break missingId;
            }

            id = R.id.tvTimer;
            TextView tvTimer = ViewBindings.findChildViewById(rootView, id);
            if (tvTimer == null) {
                break missingId;
            }

            id = R.id.viewSignup;
            // Last lookup in the order, so its absence is reported only if every earlier view was
            // found.
            View viewSignup = ViewBindings.findChildViewById(rootView, id);
            if (viewSignup == null) {
                break missingId;
            }
            // Any failure inside RawSignupBinding.bind propagates from here, and this class's own
            // message never names that id.
            RawSignupBinding binding_viewSignup = RawSignupBinding.bind(viewSignup);

            // The cast assumes the layout's outermost element is a LinearLayout; if it is not, a
            // ClassCastException is thrown here even though every lookup succeeded.
            return new ActivityChangeNumberBinding((LinearLayout) rootView, btnDone, btnLater,
                    btnLoginWithSMS, btnPhoneNumber, btnPin, btnTryAgain, etEmail, etPhoneNumber,
                    ilEmail, ilPhoneNumber, layBottom, layTimer, binding_layoutNoInternet,
                    layoutPhoneNumber, layoutSignUp, lnrCallVerify, lottieAnim, relTop, scrollView,
                    spCountryPicker, tvCallVerifyMessage, tvCountryCode, tvLoginBy, tvLoginOptions,
                    tvMessage, tvTermOfService, tvTimer, binding_viewSignup);
        }
        // Reached only by breaking out of the block. getResourceName turns the numeric id into its
        // package:type/entry form, for example naming the spinner rather than printing a raw
        // integer.
        String missingId = rootView.getResources().getResourceName(id);
        // A NullPointerException carrying the resource name, thrown instead of returning null, so
        // callers can rely on every field being set.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
