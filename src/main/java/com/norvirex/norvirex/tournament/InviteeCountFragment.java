/*
 * Shows a dialog reporting how many friends were invited for a campaign. The count and campaign
 * text come from the fragment arguments, which the caller must set because newInstance supplies
 * none. onCreateView binds the views and picks the success or empty wording from the count. Both
 * buttons only dismiss the dialog, and show commits its own transaction.
 */
package com.norvirex.norvirex.tournament;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.norvirex.android.util.Utils;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;

import java.util.ArrayList;

public class InviteeCountFragment extends DialogFragment {
  @BindView(R.id.tvDetail)
  TextView tvDetail;
  @BindView(R.id.tvCount)
  TextView tvCount;
  @BindView(R.id.tvTitle)
  TextView tvTitle;
  @BindView(R.id.tvInfo)
  TextView tvInfo;

  public int count;
  public String detail;

  public static InviteeCountFragment newInstance() {
    return new InviteeCountFragment();
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
  }


  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

    View view = inflater.inflate(R.layout.raw_dialog_invite_count, container);
    // A missing count falls back to 0, which selects the empty-state wording below.
    count = getArguments().getInt("extra_count_invite", 0);
    detail = getArguments().getString("campaign_detail");
    // Binding has to happen after inflation and before the text views below are used, or they are
    // still null.
    ButterKnife.bind(this, view);

    tvCount.setText(Utils.getTwoDigit(count));

    // Example: a count of 3 takes this branch, with both the count and the detail highlighted; 0
    // or a negative count takes the else branch, where only the detail is highlighted.
    if (count > 0) {
      tvTitle.setText(getString(R.string.awesome));
      String strMessage = getString(R.string.invite_msg, Utils.getTwoDigit(count), detail);

      ArrayList<String> arrTxt = new ArrayList<>();
      arrTxt.add(Utils.getTwoDigit(count));
      arrTxt.add(detail);
      tvDetail.setText(Utils.getSpanText(getActivity(), strMessage, arrTxt));
      tvInfo.setText(getString(R.string.invite_info_msg));
    } else {
      tvTitle.setText(getString(R.string.opps));
      tvDetail.setText(Utils.getSpanTextSingle(getActivity(), getString(R.string.invite_non_msg, detail), detail));
      tvInfo.setText(getString(R.string.invite_info_msg1));
    }

    return view;
  }

  @OnClick(R.id.btnClose)
  public void btnClose(View v) {
    getDialog().dismiss();
  }

  @OnClick(R.id.btnDone)
  public void btnDone(View v) {
    getDialog().dismiss();
  }

  @Override
  public void show(FragmentManager manager, String tag) {
    try {
      FragmentTransaction ft = manager.beginTransaction();
      ft.add(this, tag);
      // Committing while allowing state loss lets the dialog be added even after the host has
      // saved its state, instead of throwing; any other failure is printed and the dialog is
      // simply not shown.
      ft.commitAllowingStateLoss();
    } catch (Exception e) {
      e.printStackTrace();
    }
  }
}
