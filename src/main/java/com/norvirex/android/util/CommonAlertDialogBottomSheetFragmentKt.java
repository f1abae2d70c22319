package com.norvirex.android.util;

import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.norvirex.android.R;

/**
 * A bottom sheet with a title, a description and two buttons: the positive one has the id
 * btnDone, the negative one btnCancel. Either closes the sheet and is passed to the listener.
 */
public class CommonAlertDialogBottomSheetFragmentKt extends BottomSheetDialogFragment {

    private String title = "";
    private String desc = "";
    private String btnPositive = "";
    private String btnNegative = "";
    private View.OnClickListener listener;

    public static CommonAlertDialogBottomSheetFragmentKt newInstance() {
        return new CommonAlertDialogBottomSheetFragmentKt();
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setBtnPositive(String btnPositive) {
        this.btnPositive = btnPositive;
    }

    public void setBtnNegative(String btnNegative) {
        this.btnNegative = btnNegative;
    }

    public void setListener(View.OnClickListener listener) {
        this.listener = listener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        int padding = Utils.convertDp2Pixels(getContext(), 20);
        LinearLayout root = new LinearLayout(getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(padding, padding, padding, padding);
        TextView tvTitle = new TextView(getContext());
        tvTitle.setText(title);
        tvTitle.setTextSize(18);
        tvTitle.setTypeface(Typeface.DEFAULT_BOLD);
        tvTitle.setTextColor(Color.BLACK);
        root.addView(tvTitle);
        TextView tvDesc = new TextView(getContext());
        tvDesc.setText(desc);
        tvDesc.setPadding(0, padding / 2, 0, padding);
        root.addView(tvDesc);
        LinearLayout buttons = new LinearLayout(getContext());
        buttons.setGravity(Gravity.END);
        buttons.addView(button(R.id.btnCancel, btnNegative));
        buttons.addView(button(R.id.btnDone, btnPositive));
        root.addView(buttons);
        return root;
    }

    private Button button(int id, String text) {
        Button button = new Button(getContext());
        button.setId(id);
        button.setText(text);
        button.setVisibility(Utils.isEmptyString(text) ? View.GONE : View.VISIBLE);
        button.setOnClickListener(v -> {
            dismiss();
            if (listener != null) {
                listener.onClick(v);
            }
        });
        return button;
    }
}
