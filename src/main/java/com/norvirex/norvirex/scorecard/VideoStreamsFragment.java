/*
 * Lists video streams in a dialog and, when one is tapped, asks the hosting activity to switch to
 * that position. newInstance stores the list in the arguments and onCreate reads it back.
 * onCreateDialog runs after onCreate; it inflates the layout, binds the views and fills the list.
 * Only three host activity types are recognised; with any other host a tap does nothing and the
 * dialog stays open.
 */
package com.norvirex.norvirex.scorecard;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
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
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.VideoYouTubePlayerActivity;
import com.norvirex.norvirex.model.StreamDetails;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;

public class VideoStreamsFragment extends DialogFragment implements View.OnClickListener {

    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.ivClose)
    ImageView ivClose;
    @BindView(R.id.recycleSteams)
    RecyclerView recycleSteams;
    /**
     * Starts empty so the adapter has a list even when no arguments were set. It is replaced by
     * the list read in onCreate.
     */
    public ArrayList<StreamDetails> videosData = new ArrayList<>();
    public Context mContext;
    public View rootView;
    public MatchYoutubeVideAdapter youtubeVideAdapter;

    public VideoStreamsFragment() {
        // Required empty public constructor
    }

    /**
     * The list travels as a parcelable array in the arguments, so it comes back when the fragment
     * is recreated.
     */
    public static VideoStreamsFragment newInstance(ArrayList<StreamDetails> videosData) {
        VideoStreamsFragment fragment = new VideoStreamsFragment();
        Bundle args = new Bundle();
        args.putParcelableArrayList("extra_video_ids", videosData);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // The key must match the one written in newInstance.
            videosData = getArguments().getParcelableArrayList("extra_video_ids");
        }
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        // Adds the dialog with commitAllowingStateLoss, so showing it after the host has saved its
        // state does not throw. Any other failure is printed, and the dialog is not added.
        try {
            FragmentTransaction ft = manager.beginTransaction();
            ft.add(this, tag);
            ft.commitAllowingStateLoss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
    }

    @Override
    public void onViewCreated(View v, Bundle savedInstanceState) {
        super.onViewCreated(v, savedInstanceState);
        setStyle(STYLE_NO_FRAME, R.style.DialogStyle);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        View dialogLayout = getActivity().getLayoutInflater().inflate(R.layout.raw_dialog_fragment_video_streams, null);
        Logger.d("onCreateDialog ");

        // Binding must come first, because the lines below use recycleSteams, ivClose and tvTitle.
        ButterKnife.bind(this, dialogLayout);
        youtubeVideAdapter = new MatchYoutubeVideAdapter(getActivity(), videosData, R.layout.raw_video_streams, false);
        recycleSteams.setLayoutManager(new LinearLayoutManager(getActivity()));
        recycleSteams.setAdapter(youtubeVideAdapter);
        ivClose.setOnClickListener(this);
        tvTitle.setText(getString(R.string.title_video_streams));
        rootView = dialogLayout;

        builder.setView(dialogLayout);

        // The tapped position is passed to the host unchanged, so it indexes the same videosData
        // list that the adapter shows.
        recycleSteams.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (getActivity() != null && getActivity() instanceof VideoYouTubePlayerActivity) {
                    ((VideoYouTubePlayerActivity) getActivity()).swichVideo(position);
                    getDialog().dismiss();
                } else if (getActivity() != null && getActivity() instanceof ScoreBoardActivity) {
                    ((ScoreBoardActivity) getActivity()).swichVideo(position);
                    getDialog().dismiss();
                }else if (getActivity() != null && getActivity() instanceof UpcomingMatchInfoActivityKt) {
                    ((UpcomingMatchInfoActivityKt) getActivity()).switchVideo(position);
                    getDialog().dismiss();
                }
            }
        });

        return builder.create();
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onClick(View v) {
        // ivClose is the only view given this listener, in onCreateDialog.
        if (v.getId() == R.id.ivClose) {
            getDialog().dismiss();
        }
    }
}
