/*
 * Gives typed, final references to the views of the fragment_login_landing layout, so callers
 * avoid repeated ID lookups. A caller either uses inflate, which builds the layout and then
 * delegates to bind, or calls bind directly on a tree that is already inflated. bind resolves each
 * required child ID and either returns a fully populated instance or throws, naming the ID it
 * could not find. Every field is set once in the constructor, so an instance keeps pointing at the
 * same views for its whole life.
 */
package com.norvirex.norvirex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBindings;

import com.norvirex.android.view.Button;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;

/**
 * When built through bind, every field is non-null, because bind gives up at the first lookup that
 * returns null.
 */
public final class FragmentLoginLandingBinding {
    public final Button btnEmail;
    public final Button btnLater;
    public final Button btnMobile;
    public final Button btnWhatsApp;
    public final ImageView ivChLogo;
    public final ImageView ivFlag;
    public final ImageView ivLogo;
    public final LinearLayout layBottom;
    public final LinearLayout layCountry;
    public final RelativeLayout layEmail;
    public final LinearLayout layLogo;
    public final RelativeLayout layMobile;
    public final RelativeLayout layWhatsApp;
    public final LinearLayout lnrOrPart;
    public final TextView tvCountryName;
    public final TextView tvTermOfService;
    public final View viewBottom;
    /**
     * bind casts the root it is given to RelativeLayout, so the layout's top-level element must be
     * that type or binding fails with a ClassCastException.
     */
    public final RelativeLayout rootView;

    /**
     * Stores the references as given, without checking them. bind passes its arguments in this
     * exact order, so reordering the parameters means changing that call too.
     */
    public FragmentLoginLandingBinding(RelativeLayout rootView, Button btnEmail, Button btnLater, Button btnMobile, Button btnWhatsApp, ImageView ivChLogo, ImageView ivFlag, ImageView ivLogo, LinearLayout layBottom, LinearLayout layCountry, RelativeLayout layEmail, LinearLayout layLogo, RelativeLayout layMobile, RelativeLayout layWhatsApp, LinearLayout lnrOrPart, TextView tvCountryName, TextView tvTermOfService, View viewBottom) {
        this.rootView = rootView;
        this.btnEmail = btnEmail;
        this.btnLater = btnLater;
        this.btnMobile = btnMobile;
        this.btnWhatsApp = btnWhatsApp;
        this.ivChLogo = ivChLogo;
        this.ivFlag = ivFlag;
        this.ivLogo = ivLogo;
        this.layBottom = layBottom;
        this.layCountry = layCountry;
        this.layEmail = layEmail;
        this.layLogo = layLogo;
        this.layMobile = layMobile;
        this.layWhatsApp = layWhatsApp;
        this.lnrOrPart = lnrOrPart;
        this.tvCountryName = tvCountryName;
        this.tvTermOfService = tvTermOfService;
        this.viewBottom = viewBottom;
    }

    /**
     * The layout is inflated with attachToParent forced to false, so parent only supplies layout
     * params, and the root is then added by hand when asked. attachToParent true therefore needs a
     * non-null parent. addView runs before bind, so a bind failure leaves the root already
     * attached.
     */
    public static FragmentLoginLandingBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_login_landing, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Each required view is searched for below rootView with ViewBindings.findChildViewById, and
     * id is set before each search. The IDs are checked in alphabetical order of their names. If
     * several are missing, the message names the first in that order: with btnMobile and ivFlag
     * both absent, the break happens while id still holds R.id.btnMobile.
     */
    public static FragmentLoginLandingBinding bind(View rootView) {
        // id is declared outside the labeled block so its last value is still readable after a
        // break.
        int id;
        // Leaving the block by return is the success path; only a break reaches the throw below
        // it.
        missingId: {
            id = R.id.btnEmail;
            Button btnEmail = ViewBindings.findChildViewById(rootView, id);
            if (btnEmail == null) {
                break missingId;
            }

            id = R.id.btnLater;
            Button btnLater = ViewBindings.findChildViewById(rootView, id);
            if (btnLater == null) {
                break missingId;
            }

            id = R.id.btnMobile;
            Button btnMobile = ViewBindings.findChildViewById(rootView, id);
            if (btnMobile == null) {
                break missingId;
            }

            id = R.id.btnWhatsApp;
            Button btnWhatsApp = ViewBindings.findChildViewById(rootView, id);
            if (btnWhatsApp == null) {
                break missingId;
            }

            id = R.id.ivChLogo;
            ImageView ivChLogo = ViewBindings.findChildViewById(rootView, id);
            if (ivChLogo == null) {
                break missingId;
            }

            id = R.id.ivFlag;
            ImageView ivFlag = ViewBindings.findChildViewById(rootView, id);
            if (ivFlag == null) {
                break missingId;
            }

            id = R.id.ivLogo;
            ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
            if (ivLogo == null) {
                break missingId;
            }

            id = R.id.layBottom;
            LinearLayout layBottom = ViewBindings.findChildViewById(rootView, id);
            if (layBottom == null) {
                break missingId;
            }

            id = R.id.layCountry;
            LinearLayout layCountry = ViewBindings.findChildViewById(rootView, id);
            if (layCountry == null) {
                break missingId;
            }

            id = R.id.layEmail;
            RelativeLayout layEmail = ViewBindings.findChildViewById(rootView, id);
            if (layEmail == null) {
                break missingId;
            }

            id = R.id.layLogo;
            LinearLayout layLogo = ViewBindings.findChildViewById(rootView, id);
            if (layLogo == null) {
                break missingId;
            }

            id = R.id.layMobile;
            RelativeLayout layMobile = ViewBindings.findChildViewById(rootView, id);
            if (layMobile == null) {
                break missingId;
            }

            id = R.id.layWhatsApp;
            RelativeLayout layWhatsApp = ViewBindings.findChildViewById(rootView, id);
            if (layWhatsApp == null) {
                break missingId;
            }

            id = R.id.lnrOrPart;
            LinearLayout lnrOrPart = ViewBindings.findChildViewById(rootView, id);
            if (lnrOrPart == null) {
                break missingId;
            }

            id = R.id.tvCountryName;
            TextView tvCountryName = ViewBindings.findChildViewById(rootView, id);
            if (tvCountryName == null) {
                break missingId;
            }

            id = R.id.tvTermOfService;
            TextView tvTermOfService = ViewBindings.findChildViewById(rootView, id);
            if (tvTermOfService == null) {
                break missingId;
            }

            id = R.id.viewBottom;
            View viewBottom = ViewBindings.findChildViewById(rootView, id);
            if (viewBottom == null) {
                break missingId;
            }

            // This line is reached only after all seventeen lookups returned non-null views.
            return new FragmentLoginLandingBinding((RelativeLayout) rootView, btnEmail, btnLater,
                    btnMobile, btnWhatsApp, ivChLogo, ivFlag, ivLogo, layBottom, layCountry,
                    layEmail, layLogo, layMobile, layWhatsApp, lnrOrPart, tvCountryName,
                    tvTermOfService, viewBottom);
        }
        // Turns the numeric ID into its package-qualified resource name, so the message names the
        // view instead of showing a bare integer.
        String missingId = rootView.getResources().getResourceName(id);
        // A mismatched layout surfaces as a NullPointerException, so code that wants to handle it
        // must catch that type.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Returns the view created by inflate or passed to bind, not the parent it may have been added
     * to.
     */
    public RelativeLayout getRoot() {
        return rootView;
    }
}
