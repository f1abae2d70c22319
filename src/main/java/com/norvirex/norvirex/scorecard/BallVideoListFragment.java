/*
 * Shows a frameless dialog listing the videos for one ball, with its share text and over.ball
 * label taken from the arguments. onCreate reads the arguments and sets the style. onCreateDialog
 * inflates and binds the layout, fills the list through BallVideoAdapter and titles it with the
 * normalised ball label. Tapping a row opens VideoStreamingActivity with that video and the share
 * text, then dismisses the dialog. show is overridden to commit the transaction while allowing
 * state loss.
 */
package com.norvirex.norvirex.scorecard;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.norvirex.android.util.Utils;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.VideoStreamingActivity;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;

public class BallVideoListFragment extends DialogFragment implements View.OnClickListener {

  @BindView(R.id.tvTitle)
  TextView tvTitle;
  @BindView(R.id.ivClose)
  ImageView ivClose;

  @BindView(R.id.recycleSteams)
    RecyclerView recycleSteams;
    public Context mContext;
    /**
     * Replaced by the argument list in onCreate when arguments exist; the adapter displays this
     * same list and the click handler indexes it, so row positions line up with its entries.
     */
    public ArrayList<String> videosData = new ArrayList<>();
    public BallVideoAdapter ballVideoAdapter;
    public String commentary, ball;
    public View rootView;

    public BallVideoListFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The style must be set here, before onCreateDialog runs, for getTheme below to return
        // DialogStyle.
        setStyle(DialogFragment.STYLE_NO_FRAME, R.style.DialogStyle);
        if (getArguments() != null) {

            videosData = getArguments().getStringArrayList("extra_video_ids");
            commentary = getArguments().getString("extra_share_text");
            ball = getArguments().getString("extra_over_ball");
        }
    }
    @Override
    public void show(FragmentManager manager, String tag) {
        try {
            // commitAllowingStateLoss lets the dialog be added after the host has saved its state
            // without throwing; any other exception is printed and the dialog is simply not shown.
            FragmentTransaction ft = manager.beginTransaction();
            ft.add(this, tag);
            ft.commitAllowingStateLoss();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.mContext = context;
    }


    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), getTheme());
        LayoutInflater inflater = getActivity().getLayoutInflater();
        View v = inflater.inflate(R.layout.raw_dialog_fragment_video_streams, null);
        Logger.d("onCreateDialog ");
        // Binds against the view given to the dialog builder, since this fragment supplies its
        // content through onCreateDialog rather than onCreateView.
        ButterKnife.bind(this, v);

        ballVideoAdapter = new BallVideoAdapter(getActivity(),
                videosData,R.layout.raw_video_streams);
        recycleSteams.setLayoutManager(new LinearLayoutManager(getActivity()));
        recycleSteams.setAdapter(ballVideoAdapter);

        ivClose.setOnClickListener(this);
        // The ball argument must be present here, because getBall splits it and fails on null.
        tvTitle.setText(getBall(ball));

        rootView = v;
        builder.setView(v);

        recycleSteams.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(final BaseQuickAdapter adapter, final View view, final int position) {
               Intent playerIntent = new Intent(getActivity(), VideoStreamingActivity.class);
               // The position indexes videosData directly, which matches the displayed rows
               // because the adapter was built on this same list.
               playerIntent.putExtra("extra_video_url",videosData.get(position));
               playerIntent.putExtra("extra_is_share",true);
               playerIntent.putExtra("extra_share_text",commentary);
               startActivity(playerIntent);

               // The slide animation is applied after the player activity starts, and the list
               // dialog closes so that returning from the player does not show it again.
               Utils.activityChangeAnimationSlide(getActivity(),true);
                BallVideoListFragment.this.getDialog().dismiss();

            }
        });
        return builder.create();
    }
    /**
     * Rewrites a label whose ball part is 0 as the last ball of the previous over, so "5.0"
     * becomes "4.6". Labels without a dot, or with any other ball part such as "5.3", are returned
     * unchanged. A non-numeric over part before ".0" throws NumberFormatException.
     */
    public final String getBall(String ball) {
        String[] data = ball.split("\\.");
        if (data.length > 1) {
            if (data[1].equalsIgnoreCase("0")) {
                ball = (Integer.parseInt(data[0]) - 1) + ".6";
            }
        }
        return ball;
    }


    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onClick(View v) {
        // Only the close icon is registered with this listener, so it is the only view that
        // reaches this dismiss.
        if (v.getId() == R.id.ivClose) {
            getDialog().dismiss();
        }
    }
}
