/*
 * Lets the user pick a thumbnail frame from a local video and reports the choice to a listener.
 * onCreateDialog reads the file path and caller tag from the arguments, grabs a fixed set of
 * frames and shows them in a three-column grid with the first one preselected. OK passes back the
 * path and the selected bitmap. Cancel passes null, but only for the "videoAnalysis" caller, which
 * also gets other labels and no title field. setListener must be called before a button is
 * pressed, or no result is delivered.
 */
package com.norvirex.norvirex.scorecard;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.os.Bundle;
import android.view.View;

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
import com.norvirex.android.view.Button;
import com.norvirex.android.view.EditText;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;

import java.util.ArrayList;

public class VideoThumSelectionDialogFragment extends DialogFragment {

    @BindView(R.id.btnOk)
    Button btnOk;
    @BindView(R.id.tvMatchOver)
    TextView tvMatchOver;
    @BindView(R.id.tvSelectReason)
    TextView tvSelectReason;
    @BindView(R.id.btnCancel)
    Button btnCancel;
    @BindView(R.id.etVideoTitle)
    EditText etVideoTitle;
    @BindView(R.id.recycleThum)
    RecyclerView recycleThum;
    /**
     * Receives the result. It stays null unless setListener is called; in that case both buttons
     * only dismiss the dialog.
     */
    public ThumbSelection listener;
    public ArrayList<Bitmap> bArray = new ArrayList<>();
    public ThumbnailAdapter thumbnailAdapter;
    public String filePath, comeFrom;

    public static VideoThumSelectionDialogFragment newInstance(String filePath, String comeFrom) {
        VideoThumSelectionDialogFragment fragment = new VideoThumSelectionDialogFragment();
        Bundle args = new Bundle();
        args.putString("filePath", filePath);
        args.putString("comeFrom", comeFrom);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        View dialogLayout = getActivity().getLayoutInflater().inflate(R.layout.raw_dialog_fragment_video_thum, null);
        ButterKnife.bind(this, dialogLayout);
        String fp = getArguments().getString("filePath");
        this.filePath = fp;
        this.comeFrom = getArguments().getString("comeFrom");
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            // Cleared so that frames from an earlier creation of the dialog are not shown twice.
            bArray.clear();
            retriever.setDataSource(filePath);

            // The comparison ignores case. Any other value takes the else branch, which only hides
            // the reason text.
            if (comeFrom.equalsIgnoreCase("videoAnalysis")) {
                btnOk.setText(getString(R.string.save));
                btnCancel.setText(getString(R.string.btn_discard));
                etVideoTitle.setVisibility(View.GONE);
                tvMatchOver.setText(getString(R.string.title_save_video));
                tvMatchOver.setTextColor(getResources().getColor(R.color.red_link));
                tvSelectReason.setText(getString(R.string.select_video_thumb));
                tvSelectReason.setTextColor(getResources().getColor(R.color.pie_text));
                // Times are in microseconds. i takes the values 1000000, 4000000, 7000000,
                // 10000000 and 13000000, giving five frames at 1, 4, 7, 10 and 13 seconds, each
                // taken from the nearest sync frame.
                for (long i = 1000000; i < 15000000; i = i + 3000000) {
                    // getFrameAtTime can return null when no frame can be read. Nulls are kept in
                    // the list and drawn as placeholders.
                    Bitmap b = retriever.getFrameAtTime(i, MediaMetadataRetriever.OPTION_CLOSEST_SYNC);
                    bArray.add(b);
                }
            } else {
                tvSelectReason.setVisibility(View.GONE);
                for (long i = 1000000; i < 15000000; i = i + 3000000) {
                    Bitmap b = retriever.getFrameAtTime(i, MediaMetadataRetriever.OPTION_CLOSEST_SYNC);
                    bArray.add(b);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // The retriever is released in every case, including when setDataSource throws, which
            // leaves bArray empty.
            try {
                retriever.release();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        thumbnailAdapter = new ThumbnailAdapter(getActivity(), R.layout.raw_thumbnail, bArray);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 3);
        recycleThum.setLayoutManager(gridLayoutManager);
        recycleThum.setAdapter(thumbnailAdapter);
        // Preselects the first frame so OK works without a tap, provided that frame is not null.
        thumbnailAdapter.setSelection(0);

        recycleThum.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Tapping the selected thumbnail again deselects it, and OK then does nothing
                // until another one is picked.
                thumbnailAdapter.setSelection(position);
            }
        });

        btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no selection, or a selected frame that is null, OK neither dismisses the
                // dialog nor reports.
                if (thumbnailAdapter.selectedThum != null) {
                    getDialog().dismiss();
                    if (listener != null) {
                        listener.onThumbnailSelection(filePath, thumbnailAdapter.selectedThum);
                    }
                }
            }
        });

        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getDialog().dismiss();
                // For any other caller, Cancel only closes the dialog and the listener is not
                // told.
                if (comeFrom.equalsIgnoreCase("videoAnalysis")) {
                    if (listener != null) {
                        listener.onThumbnailSelection(filePath, null);
                    }
                }
            }
        });

        builder.setView(dialogLayout);
        return builder.create();
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        // Committing with state loss allowed lets the dialog be added even after the host has
        // saved its state.
        FragmentTransaction ft = manager.beginTransaction();
        ft.add(this, tag);
        ft.commitAllowingStateLoss();
    }

    public void setListener(ThumbSelection listener) {
        this.listener = listener;
    }

    /**
     * selectedThum is null when the videoAnalysis caller cancels; otherwise it is the chosen
     * frame.
     */
    public interface ThumbSelection {
        void onThumbnailSelection(String filePath, Bitmap selectedThum);
    }
}
