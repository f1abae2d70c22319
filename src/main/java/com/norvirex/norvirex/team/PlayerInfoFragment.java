/*
 * Shows a profile summary in a fragment in one of two modes: player statistics through setData, or
 * team details with a scannable QR code through setTeamData. onCreateView inflates the layout and
 * ButterKnife fills the annotated view fields, so either setter must run after the view exists. In
 * team mode the QR card is drawn into a bitmap and passed to ShareBottomSheetFragment, or opened
 * full screen in ViewQRActivityKt. setData keeps the first non-null PlayerData and ignores later
 * calls, while setTeamData reapplies its fields each time it gets non-null team data.
 */
package com.norvirex.norvirex.team;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.norvirex.android.util.Utils;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.ShareBottomSheetFragment;
import com.norvirex.norvirex.model.PlayerData;
import com.norvirex.norvirex.model.Team;
import com.norvirex.norvirex.model.TeamData;
import com.norvirex.norvirex.model.TitleValueModel;
import com.norvirex.norvirex.user.ViewQRActivityKt;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import net.glxn.qrgen.android.QRCode;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PlayerInfoFragment extends Fragment {
  @BindView(R.id.tvMatches)
  TextView tvMatches;
  @BindView(R.id.tvRun)
  TextView tvRun;
  @BindView(R.id.tvWicket)
  TextView tvWicket;
  @BindView(R.id.tvCatches)
  TextView tvCatches;
  @BindView(R.id.tvLocation)
  TextView tvLocation;
  @BindView(R.id.tvDOB)
  TextView tvDOB;
  @BindView(R.id.tvEmail)
  TextView tvEmail;
  @BindView(R.id.tvBowlingStyle)
  TextView tvBowlingStyle;
  @BindView(R.id.tvBattingStyle)
  TextView tvBattingStyle;
  @BindView(R.id.tvPlayingRole)
  TextView tvPlayingRole;
  @BindView(R.id.tvTitleRun)
  TextView tvRunTitle;
  @BindView(R.id.tvTitleWicket)
  TextView tvWicketTitle;
  @BindView(R.id.tvTitleDOB)
  TextView tvTitleDOBTitle;
  @BindView(R.id.card_Catches)
  CardView cardCatch;
  @BindView(R.id.layoutBowlingStyle)
  LinearLayout layoutBowlingStyle;
  @BindView(R.id.layoutBattingStyle)
  LinearLayout layoutBattingStyle;
  @BindView(R.id.layoutPlayingRole)
  LinearLayout layoutPlayingRole;
  @BindView(R.id.lnr_top_match)
  LinearLayout lnrTopMatch;
  @BindView(R.id.main_linear)
  LinearLayout mainLinear;
  @BindView(R.id.rltInningsOf)
  RelativeLayout rltInningsOf;
  @BindView(R.id.rvInningsOf)
  RecyclerView rvInningsOf;
  /**
   * Set once by setData; while it is null a later setData call can still fill the views, and once
   * it is set further calls change nothing.
   */
  public PlayerData playerData;
  @BindView(R.id.cardQrCode)
  CardView cardQrCode;
  @BindView(R.id.ivFullScreen)
  ImageView ivFullScreen;
  @BindView(R.id.ivShare)
  ImageView ivShare;
  @BindView(R.id.ivQrCode)
  ImageView ivQrCode;

  /**
   * The framework recreates fragments through this no-argument constructor, so data has to arrive
   * through the setters rather than constructor arguments.
   */
  public PlayerInfoFragment() {
    // Required empty public constructor
  }

  @Nullable
  @Override
  public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
    // attachToRoot is false because the fragment manager adds the returned view to the container
    // itself.
    View view = inflater.inflate(R.layout.raw_player_profile_info, container, false);
    // Binding fills every @BindView field; the setters dereference these fields, so calling them
    // before onCreateView throws NullPointerException.
    ButterKnife.bind(this, view);
    return view;
  }

  public void setData(PlayerData playerData, JSONObject yearlyStory) {
    // A null argument leaves the field null, so a following call can still fill the views; a
    // non-null one locks in the first player shown.
    if (this.playerData == null) {
      this.playerData = playerData;
      if (playerData != null) {
        mainLinear.setVisibility(View.VISIBLE);
        lnrTopMatch.setVisibility(View.GONE);
        tvMatches.setText(this.playerData.getMatches());
        tvRun.setText(this.playerData.getRuns());
        tvWicket.setText(this.playerData.getWickets());
        tvCatches.setText(this.playerData.getCatches());
        tvLocation.setText(this.playerData.getCityName());
        // Optional fields fall back to a double dash when Utils.isEmptyString reports them empty,
        // so these rows never show blank.
        if (!Utils.isEmptyString(this.playerData.getDob())) {
          tvDOB.setText(this.playerData.getDob());
        } else {
          tvDOB.setText("--");
        }

        if (!Utils.isEmptyString(this.playerData.getBowlingStyle())) {
          tvBowlingStyle.setText(this.playerData.getBowlingStyle());
        } else {
          tvBowlingStyle.setText("--");
        }

        if (!Utils.isEmptyString(this.playerData.getBattingHand())) {
          tvBattingStyle.setText(this.playerData.getBattingHand());
        } else {
          tvBattingStyle.setText("--");
        }
        if (!Utils.isEmptyString(this.playerData.getPlayingRole())) {
          tvPlayingRole.setText(this.playerData.getPlayingRole());
        } else {
          tvPlayingRole.setText("--");
        }
        // yearlyStory must be non-null here, because setYearlyInning catches only JSONException.
        setYearlyInning(yearlyStory);
      }
    }
  }

  public void setTeamData(TeamData teamData, Team team,boolean isQrShow) {
    if (teamData != null) {

      mainLinear.setVisibility(View.VISIBLE);
      // With isQrShow false the QR card keeps the visibility the layout gave it; this method never
      // hides it.
      if(isQrShow)
      {
        cardQrCode.setVisibility(View.VISIBLE);
      }
      // The player-only rows for catches, bowling style, batting style and playing role are hidden
      // in team mode.
      cardCatch.setVisibility(View.GONE);
      layoutBowlingStyle.setVisibility(View.GONE);
      layoutBattingStyle.setVisibility(View.GONE);
      layoutPlayingRole.setVisibility(View.GONE);
      //For Team DOB is actually used for Since
      tvTitleDOBTitle.setText("SINCE");
      tvDOB.setText(Utils.changeDateformate(teamData.getDate(), "yyyy-MM-dd'T'HH:mm:ss", "dd MMM, yyyy"));
      tvLocation.setText(teamData.getCity());
      // getTeamId must hold a decimal integer string: Integer.parseInt throws
      // NumberFormatException otherwise, for example on an empty id, and this method does not
      // catch it.
      Bitmap bitmap = QRCode.from(Utils.getQrCodeUrl("team", Integer.parseInt(teamData.getTeamId()), teamData.getTeamName())).bitmap();
      if (bitmap != null) {
        ivQrCode.setImageBitmap(bitmap);
      }
      ivFullScreen.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View view) {
          Intent intent = new Intent(getActivity(), ViewQRActivityKt.class);
          intent.putExtra("barcodeScanType", "team");
          // The listener captures the team argument, so the activity receives the Team passed to
          // setTeamData, not one rebuilt from teamData.
          intent.putExtra("Selected Team", team);
          startActivity(intent);
          // Called right after startActivity so the zoom animations apply to this launch.
          getActivity().overridePendingTransition(R.anim.activity_zoom_in, R.anim.activity_zoom_out);
        }
      });
      ivShare.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View view) {
          // Each tap snapshots the card as it is currently drawn.
          shareView();
        }
      });
    }
  }

  public final void shareView() {
    shareBitmap();
  }

  /**
   * Any exception while building or showing the sheet is caught and logged, so a failed share
   * leaves the screen unchanged.
   */
  public final void shareBitmap() {
    try {
      ShareBottomSheetFragment shareFragment = ShareBottomSheetFragment.newInstance(getShareBitmap());
      Bundle extras = new Bundle();
      extras.putString("extra_share_type", "image/*");
      extras.putString("dialog_title", "Share via");

      // A share message is added only when the host is TeamDetailProfileActivity; optString yields
      // an empty string if share_message_qr is missing, and a null teamDetailJsonObject throws
      // into the catch below.
      if (getActivity() instanceof TeamDetailProfileActivity) {
        JSONObject object = ((TeamDetailProfileActivity) getActivity()).teamDetailJsonObject;
        extras.putString("extra_share_text", object.optString("share_message_qr"));
      }
      extras.putBoolean("extra_is_share", true);
      extras.putString("extra_share_content_type", "Player Scan Tag");
      extras.putString("extra_share_content_name", "");
      shareFragment.setArguments(extras);
      // The child fragment manager ties the sheet to this fragment's lifecycle.
      shareFragment.show(getChildFragmentManager(), shareFragment.getTag());
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * Renders cardQrCode at its current laid-out size into an ARGB_8888 bitmap. Before layout the
   * width or height is zero, createBitmap throws IllegalArgumentException, and the method returns
   * null.
   */
  public final Bitmap getShareBitmap() {
    try {
      Bitmap bitmap = Bitmap.createBitmap(cardQrCode.getWidth(), cardQrCode.getHeight(), Bitmap.Config.ARGB_8888);
      final Canvas canvas = new Canvas(bitmap);
      cardQrCode.draw(canvas);
      return bitmap;
    } catch (Exception e) {
      e.printStackTrace();
      return null;
    }
  }

  /**
   * Maps each player_year_story entry to a TitleValueModel with Gson, then hides the innings
   * section. If the key is missing or is not an array, getJSONArray throws JSONException, the
   * catch logs it, and the section keeps its current visibility.
   */
  public final void setYearlyInning(JSONObject playerCareerStory) {
    Gson gson = new Gson();
    List<TitleValueModel> list = new ArrayList<>();
    try {
      JSONArray jsonArray = playerCareerStory.getJSONArray("player_year_story");
      if (jsonArray != null && jsonArray.length() > 0) {
        for (int i = 0; i < jsonArray.length(); i++) {
          // Each entry is turned back into a JSON string so Gson can map it onto TitleValueModel.
          String playerJson = jsonArray.getJSONObject(i).toString();
          TitleValueModel inning = gson.fromJson(playerJson, TitleValueModel.class);
          list.add(inning);
        }
      }
      rltInningsOf.setVisibility(View.GONE);
    } catch (JSONException e) {
      e.printStackTrace();
    }
  }
}
