/*
 * Shows a dialog with a compact profile of one player, built from a single profile request keyed
 * by the "playerId" argument and rendered into the view binding. The response handler fills in the
 * texts, photo, award styling, stats grid and theme, and stores isFollow, photo, awardLink and
 * shareMessage for the click handlers to use later. The handlers can follow or unfollow, share a
 * snapshot of the card, open chat, the full profile or insights, and close the dialog. Theme
 * choice combines the stored "app_base_theme" preference with an optional pro theme from the
 * response, and the same rule is repeated in the follow icon logic and in each stats cell.
 */
package com.norvirex.norvirex.login;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.GridLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norvirex.android.util.AppConstants;
import com.norvirex.android.util.CommonUtilsKt;
import com.norvirex.android.util.PositionedCropTransformation;
import com.norvirex.android.util.PreferenceUtil;
import com.norvirex.android.util.Utils;
import com.norvirex.norvirex.NorviRex;
import com.norvirex.norvirex.FirebaseHelper;
import com.norvirex.norvirex.GlideApp;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.ShareBottomSheetFragment;
import com.norvirex.norvirex.api.ApiCallManager;
import com.norvirex.norvirex.api.CallbackAdapter;
import com.norvirex.norvirex.api.request.PlayerIdRequest;
import com.norvirex.norvirex.api.response.BaseResponse;
import com.norvirex.norvirex.api.response.ErrorResponse;
import com.norvirex.norvirex.chat.ChatActivity;
import com.norvirex.norvirex.databinding.RawDialogMiniPlayerProfileBinding;
import com.norvirex.norvirex.insights.DevicesFragment;
import com.norvirex.norvirex.insights.player.PlayerInsighsActivity;
import com.norvirex.norvirex.model.AppThemeModel;
import com.norvirex.norvirex.model.StatesModel;
import com.norvirex.norvirex.model.User;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;

/**
 * Dialog fragment that reads its settings from the arguments bundle and must be shown with
 * arguments set, since onCreateView dereferences getArguments() directly.
 */
public class MiniPlayerProfileFragment extends DialogFragment {
  /**
   * Created once the statistics array has been parsed, in setBattingStates; it stays null when the
   * response has no stats.
   */
  public StatesAdapter adapter;

  /**
   * When true, closing the dialog through the close button or by cancelling also finishes the
   * hosting activity.
   */
  public boolean isFinishOnClose = false;
  public String photo;
  public RawDialogMiniPlayerProfileBinding binding;

  public String shareMessage;
  public String batterStyleInfo;
  /**
   * Holds 1 while the current user follows the player and 0 otherwise; it is set from "is_follow"
   * and flipped after a successful follow or unfollow call.
   */
  public int isFollow;
  /**
   * Only becomes true for a logged-in user viewing their own id; changeFollowStatus reads it to
   * hide follow and chat.
   */
  public boolean isMyProfile = false;
  /**
   * Parsed statistic entries are appended here, and the adapter is given this same list.
   */
  public List<StatesModel> stateList = new ArrayList<>();
  public String assoiciationId;
  public String associationYearId;
  /**
   * Together with isAwardWinner, decides whether tapping the award logo or the name opens a page.
   */
  public String awardLink = "";
  public boolean isAwardWinner;
  public int playerId;
  /**
   * Stays null unless the response contains "pro_theme_config"; every theme check tests it for
   * null before reading it.
   */
  public AppThemeModel appThemeModel;

  public static MiniPlayerProfileFragment newInstance() {
    return new MiniPlayerProfileFragment();
  }

  @Override public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
  }

  @Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

    // A transparent window background lets the rounded layout of the card show instead of the
    // default dialog frame.
    Objects.requireNonNull(getDialog().getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

    binding = RawDialogMiniPlayerProfileBinding.inflate(inflater, container, false);
    RelativeLayout rootView = binding.getRoot();
    // A missing id falls back to 0, and 0 makes the dialog dismiss itself below without making a
    // request.
    playerId = getArguments().getInt("playerId", 0);
    if (getArguments().containsKey("association_id")) {
      assoiciationId = getArguments().getString("association_id", null);
    }

    if (getArguments().containsKey("associations_years")) {
      associationYearId = getArguments().getString("associations_years", null);
    }

    if (getArguments().containsKey("isFinishActivity")) {
      isFinishOnClose = getArguments().getBoolean("isFinishActivity", false);
    }

    // The insights button appears only when the app config exists, enables insights (flag 1), and
    // the viewer is a logged-in pro user; guests and non-pro users get it hidden.
    if (NorviRex.getApp().getYourAppConfig() != null && NorviRex.getApp().getYourAppConfig().isHavingInsights() == 1) {
      if (!NorviRex.getApp().isGuestUser() && NorviRex.getApp().getCurrentUser().getIsPro() == 1) {
        binding.btnViewInsights.setVisibility(View.VISIBLE);
      } else {
        binding.btnViewInsights.setVisibility(View.GONE);
      }
    } else {
      binding.btnViewInsights.setVisibility(View.GONE);
    }

    if (playerId != 0) {
      // Guests and users viewing themselves cannot follow or chat; changeFollowStatus repeats this
      // check once the response has been handled.
      if (NorviRex.getApp().isGuestUser() || (playerId == NorviRex.getApp().getCurrentUser().getUserId())) {
        binding.ivFollow.setVisibility(View.GONE);
        binding.ivChat.setVisibility(View.GONE);
      }

      getPlayerProfileApi();
    } else {
      getDialog().dismiss();
    }

    if (!NorviRex.getApp().isGuestUser()) {
      // Computed after the request is enqueued but before any response is handled, so
      // changeFollowStatus already sees the right value.
      isMyProfile = (playerId == NorviRex.getApp().getCurrentUser().getUserId());
    }

    bindWidgetEventHandler();
    return rootView;
  }

  /**
   * Connects each view to its handler; the player name shares the award logo handler, so tapping
   * either opens the award page for award winners.
   */
  public final void bindWidgetEventHandler() {
    binding.ivFollow.setOnClickListener(this::btnFollow);
    binding.ivShare.setOnClickListener(this::btnShare);
    binding.tvBatterStyle.setOnClickListener(this::tvBatterStyle);
    binding.tvBowlerStyle.setOnClickListener(this::tvBowlerStyle);
    binding.ivChat.setOnClickListener(this::ivChat);
    binding.btnViewProfile.setOnClickListener(this::btnViewProfile);
    binding.btnViewInsights.setOnClickListener(this::btnViewInsights);
    binding.btnClose.setOnClickListener(this::btnBack);
    binding.ivPlayerPhoto.setOnClickListener(this::ivPlayerPhoto);
    binding.ivAwardLogo.setOnClickListener(this::ivAwardLogo);
    binding.tvPlayerName.setOnClickListener(this::ivAwardLogo);
  }

  @Override public void onDestroyView() {
    super.onDestroyView();
    // Releasing the binding here is why both network callbacks return early when the fragment is
    // no longer added, since touching binding after this point would fail.
    binding = null;
  }

  /**
   * Does nothing for guests or when there is no player; unfollowing asks for confirmation first,
   * while following runs straight away.
   */
  public void btnFollow(View view) {
    if (playerId != 0 && !NorviRex.getApp().isGuestUser()) {
      if (isFollow == 1) {
        View.OnClickListener clickListener = new View.OnClickListener() {
          @Override public void onClick(View v) {
            // The alert reports clicks on both of its buttons, and only the action (confirm)
            // button should unfollow.
            if (v.getId() == R.id.btnAction) {
              followUnfollowPlayer();
              try {
                FirebaseHelper.getInstance(getActivity()).logEvent("player_mini_profile_activity", "actionType", "UnFollow");
              } catch (Exception e) {
                e.printStackTrace();
              }
            }
          }
        };
        Utils.showAlertNew(getActivity(), getString(R.string.following), getString(R.string.alert_msg_unfollow, binding.tvPlayerName.getText().toString()), "", Boolean.TRUE, 3, getString(R.string.yes_i_am_sure), getString(R.string.btn_cancel), clickListener, false);
      } else {
        followUnfollowPlayer();
        try {
          FirebaseHelper.getInstance(getActivity()).logEvent("player_mini_profile_activity", "actionType", "Follow");
        } catch (Exception e) {
          e.printStackTrace();
        }
      }
    }
  }

  public void btnShare(View view) {
    // The share icon and the bottom bar are hidden before the card is captured so that they stay
    // out of the image; shareBitmap shows them again on success and on failure.
    setShareViewVisibility(Boolean.FALSE);
    shareProfile();
    try {
      FirebaseHelper.getInstance(getActivity()).logEvent("player_mini_profile_activity", "actionType", "Share");
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  public void tvBatterStyle(View view) {
    // Reads a help URL saved in preferences and opens it in the in-app browser.
    String learnMoreInfoUrl = PreferenceUtil.getInstance(getActivity(), AppConstants.APP_PREF).getString("pref_key_batter_style_more_info_url");
    Utils.openInAppBrowser(getActivity(), learnMoreInfoUrl);
    try {
      FirebaseHelper.getInstance(getActivity()).logEvent("batter_tag_redirect", "source", "PLAYER_MINI_PROFILE");
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  public void tvBowlerStyle(View view) {
    String learnMoreInfoUrl = PreferenceUtil.getInstance(getActivity(), AppConstants.APP_PREF).getString("pref_key_batter_style_more_info_url");
    Utils.openInAppBrowser(getActivity(), learnMoreInfoUrl);
    try {
      FirebaseHelper.getInstance(getActivity()).logEvent("bowler_tag_redirect", "source", "PLAYER_MINI_PROFILE");
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  public void ivChat(View view) {
    if (NorviRex.getApp().isGuestUser()) {
      Utils.showToast(getActivity(), getString(R.string.please_login_msg), 3, false);
    } else {
      // The dialog is dismissed before chat opens so that it does not stay on screen on return.
      getDialog().dismiss();
      Intent intent = new Intent(getActivity(), ChatActivity.class);
      intent.putExtra("playerId", playerId);
      intent.putExtra("isFromSource", "mini_profile");
      startActivity(intent);
      try {
        FirebaseHelper.getInstance(getActivity()).logEvent("player_mini_profile_chat", "actionType", "Chat");
      } catch (Exception e) {
        e.printStackTrace();
      }
    }
  }

  public void btnViewProfile(View view) {
    getDialog().dismiss();
    Intent intent = new Intent(getActivity(), PlayerProfileActivity.class);
    // PlayerProfileActivity learns through "myProfile" whether it is showing the logged-in user,
    // and the association filters are passed on only when they were given to this dialog.
    if (!NorviRex.getApp().isGuestUser() && (playerId == NorviRex.getApp().getCurrentUser().getUserId())) {
      intent.putExtra("myProfile", true);
    } else {
      intent.putExtra("myProfile", false);
    }
    if (!Utils.isEmptyString(assoiciationId)) {
      intent.putExtra("association_id", assoiciationId);
    }

    if (!Utils.isEmptyString(associationYearId)) {
      intent.putExtra("associations_years", associationYearId);
    }
    intent.putExtra("playerId", playerId);
    startActivity(intent);
    Utils.activityChangeAnimationSlide(getActivity(), true);
    try {
      // The button's visible label is logged as the action type, so changing the label text also
      // changes the analytics value.
      FirebaseHelper.getInstance(getActivity()).logEvent("player_mini_profile_activity", "actionType", binding.btnViewProfile.getText().toString());
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * Pro users on a valid device and non-pro users both open the insights screen; a pro user on a
   * device not marked valid is shown the device list dialog as a child instead, and the dialog
   * stays open. The event is logged in every branch, guests included.
   */
  public void btnViewInsights(View view) {
    if (NorviRex.getApp().isGuestUser()) {
      Utils.showToast(getActivity(), getString(R.string.please_login_msg), 3, false);
    } else {
      User user = NorviRex.getApp().getCurrentUser();
      // These flags reflect the latest profile response, because the response handler writes
      // is_pro and is_valid_device back into the stored user.
      if (user.getIsPro() == 1) {
        if (user.getIsValidDevice() == 1) {
          Intent intent = new Intent(getActivity(), PlayerInsighsActivity.class);
          intent.putExtra("playerId", playerId);
          intent.putExtra("pro_from_tag", "MiniProfile");
          startActivity(intent);
          getDialog().dismiss();
        } else {
          FragmentManager fm = getChildFragmentManager();
          DevicesFragment devicesFragment = DevicesFragment.Companion.newInstance();
          devicesFragment.setStyle(DialogFragment.STYLE_NO_TITLE, 0);
          devicesFragment.setCancelable(true);
          devicesFragment.show(fm, "fragment_alert");
        }
      } else {
        Intent intent = new Intent(getActivity(), PlayerInsighsActivity.class);
        intent.putExtra("playerId", playerId);
        intent.putExtra("pro_from_tag", "MiniProfile");
        startActivity(intent);
        getDialog().dismiss();
      }
    }
    try {
      FirebaseHelper.getInstance(getActivity()).logEvent("player_mini_profile_activity", "actionType", "Insights");
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  public void btnBack(View view) {
    getDialog().dismiss();
    if (isFinishOnClose) {
      getActivity().finish();
    }
  }

  /**
   * Back press or an outside tap cancels the dialog, and this keeps that path in line with
   * btnBack.
   */
  @Override public void onCancel(DialogInterface dialog) {
    super.onCancel(dialog);
    if (isFinishOnClose) {
      getActivity().finish();
    }
  }

  public void ivPlayerPhoto(View view) {
    // With no photo URL the placeholder is showing, so a tap does nothing.
    if (!Utils.isEmptyString(photo)) {
      Utils.showFullImage(getActivity(), photo);
    }
  }

  public void ivAwardLogo(View view) {
    if (isAwardWinner && !Utils.isEmptyString(awardLink)) {
      Utils.openInAppBrowserWithOutActionbar(getActivity(), awardLink);
      try {
        FirebaseHelper.getInstance(getActivity()).logEvent("award_landing_page_visit", "source", "player_mini_profile");
      } catch (Exception e) {
        e.printStackTrace();
      }
    }
  }

  /**
   * Committing with state loss allowed lets the dialog be shown even after the host has saved its
   * state, which would otherwise throw; any other failure is printed and the dialog is not shown.
   */
  @Override public void show(FragmentManager manager, String tag) {
    try {
      FragmentTransaction ft = manager.beginTransaction();
      ft.add(this, tag);
      ft.commitAllowingStateLoss();
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  @Override public void onStop() {
    // Cancels the pending profile request by its tag so that no response arrives for a stopped
    // dialog; a follow request in flight is not cancelled here.
    ApiCallManager.cancelCall("get_player_profile_mini");
    super.onStop();
  }

  /**
   * Shows the progress bar and requests the profile with the device id, access token, player id
   * and, when the app config exists, its child association ids (null otherwise).
   */
  public final void getPlayerProfileApi() {
    binding.progressBar.setVisibility(View.VISIBLE);
    ApiCallManager.enqueue("get_player_profile_mini", NorviRex.apiClient.getPlayerProfileMini(Utils.udid(getActivity()),
    NorviRex.getApp().getAccessToken(), playerId, NorviRex.getApp().getYourAppConfig() != null ? NorviRex.getApp().getYourAppConfig().getChildAssociationIds() : null), new CallbackAdapter() {
      // Runs once per request: either an error is shown and the method returns, or the body is
      // parsed and every section of the card is filled in.
      @Override
    public void onApiResponse(ErrorResponse errorResponse, BaseResponse body) {
        if (!isAdded()) {
        return;
      }

        binding.progressBar.setVisibility(View.GONE);
        if (errorResponse != null) {
          // Locked association data and deleted users each close this dialog and show their own
          // alert; any other error is shown as a toast and leaves the dialog open with its empty
          // fields.
          if (CommonUtilsKt.isShowAssociationDataLockedDialog(getActivity(), errorResponse)) {
            dismiss();
            Utils.showAssociationDataLocked(getActivity(), errorResponse, false);
          } else if (CommonUtilsKt.isUserDeletedDialog(getActivity(), errorResponse)) {
            dismiss();
            View.OnClickListener clickListener = new View.OnClickListener() {
          @Override public void onClick(View view) {
        }
      };
            // The listener does nothing, so the OK button simply closes the alert.
            Utils.showAlertNew(getActivity(), getString(R.string.title_user_deleted), errorResponse.getMessage(), "", Boolean.FALSE, 1, getString(R.string.btn_ok), "", clickListener, false);
          } else {
            Logger.d("err " + errorResponse);
            Utils.showToast(getActivity(), errorResponse.getMessage(), 1, false);
          }
          return;
        }
        try {
          JSONObject jsonObject = body.getJsonObject();
          Logger.d("getPlayerProfileApi " + jsonObject);

          awardLink = jsonObject.optString("awards_link");
          // Award winners get a yellow name, white city and skills, the award logo and a dark
          // content background; the theme code further down can still override the text colours.
          isAwardWinner = jsonObject.optInt("is_award_winner") == 1;
          if (isAwardWinner) {
            binding.tvPlayerName.setTextColor(ContextCompat.getColor(getActivity(), R.color.color_F1E379));
            binding.tvCity.setTextColor(ContextCompat.getColor(getActivity(), R.color.white));
            binding.tvSkills.setTextColor(ContextCompat.getColor(getActivity(), R.color.white));
            binding.ivAwardLogo.setVisibility(View.VISIBLE);
            binding.layMainContent.setBackgroundResource(R.color.dark_bold_text);
          }

          binding.tvPlayerName.setText(jsonObject.optString("name"));
          shareMessage = jsonObject.optString("share_message");

          binding.tvBatterStyle.setVisibility(View.GONE);
          binding.tvBowlerStyle.setVisibility(View.GONE);
          batterStyleInfo = jsonObject.optString("batter_category_info");

          if (Utils.isEmptyString(jsonObject.optString("city_name"))) {
            binding.tvCity.setText("");
          } else {
            // A city of "Pune" becomes "(Pune)", and a missing city leaves the text empty.
            binding.tvCity.setText("(" + jsonObject.optString("city_name") + ")");
          }
          isFollow = jsonObject.optInt("is_follow", 0);

          // Updates the follow icon now that isFollow is known.
          changeFollowStatus();

          // Builds the skills text from role, batting hand and bowling style. For example, role
          // "Batter", hand "Right hand bat" and style "Off spin" give "Batter\nRight hand bat, Off
          // spin"; with no style the result is "Batter\nRight hand bat"; with only a style it is
          // just "Off spin".
          StringBuilder stringBuilder = new StringBuilder();
          stringBuilder.append(jsonObject.optString("playing_role"));
          // The line break after the role is added only when at least one of hand or style follows
          // it.
          if (!Utils.isEmptyString(stringBuilder.toString()) && !(Utils.isEmptyString(jsonObject.optString("batting_hand")) && Utils.isEmptyString(jsonObject.optString("bowling_style")))) {
            stringBuilder.append("\n");
          }
          stringBuilder.append(jsonObject.optString("batting_hand"));
          if (!Utils.isEmptyString(jsonObject.optString("batting_hand")) && !Utils.isEmptyString(jsonObject.optString("bowling_style"))) {
            stringBuilder.append(", ");
          }
          stringBuilder.append(jsonObject.optString("bowling_style"));
          // With all three fields empty the skills line is hidden rather than left blank.
          if (Utils.isEmptyString(stringBuilder.toString())) {
            binding.tvSkills.setVisibility(View.GONE);
          } else {
            binding.tvSkills.setText(stringBuilder.toString());
          }

          if (jsonObject.optInt("is_player_pro") == 1) {
            binding.ivProTag.setVisibility(View.VISIBLE);
          } else {
            binding.ivProTag.setVisibility(View.GONE);
          }

          if (!Utils.isEmptyString(jsonObject.optString("association_tag"))) {
            binding.tvAssociationTag.setVisibility(View.VISIBLE);
            binding.tvAssociationTag.setText(jsonObject.optString("association_tag"));
          } else {
            binding.tvAssociationTag.setVisibility(View.GONE);
            binding.tvAssociationTag.setText("");
          }
          photo = jsonObject.optString("profile_photo");
          // Writes the viewer's is_pro and is_valid_device from this response back into the stored
          // user and saves it again, so the insights button handler works from fresh values.
          if (!NorviRex.getApp().isGuestUser()) {
            User user = NorviRex.getApp().getCurrentUser();
            user.setIsPro(jsonObject.optInt("is_pro"));
            user.setIsValidDevice(jsonObject.optInt("is_valid_device"));
            NorviRex.getApp().loginUser(user.toJson());
          }
          if (!Utils.isEmptyString(photo)) {
            // The crop transformation keeps a vertical offset of 0.25 of the image, which favours
            // the top of the photo.
            GlideApp.with(getActivity())
                .load(photo)
                .transform(new PositionedCropTransformation(getContext(), 1, 0.25f))
                .into(binding.ivPlayerPhoto);
          } else {
            binding.ivPlayerPhoto.setImageResource(R.drawable.ic_placeholder_player);
          }


          // The pro theme is parsed with Gson straight from the nested JSON object.
          if (jsonObject.has("pro_theme_config")) {
            JSONObject proTheme = jsonObject.optJSONObject("pro_theme_config");
            appThemeModel = new Gson().fromJson(proTheme.toString(), AppThemeModel.class);
          }

          // On the classic base theme, the pro look is used only when the response carries a
          // non-classic pro theme, with #ad2112 as the colour when its primary colour is not valid
          // hex. Any other base theme always uses its own colorPrimary.
          if (PreferenceUtil.getInstance(requireActivity(), AppConstants.APP_PREF).getString("app_base_theme", "CLASSIC_NORVIREX").equalsIgnoreCase("CLASSIC_NORVIREX")) {
            if (appThemeModel != null && !appThemeModel.getThemeType().equalsIgnoreCase("CLASSIC_NORVIREX")) {
              int primaryColor = Utils.isValidHex(appThemeModel.getPrimaryColor()) ? Color.parseColor(appThemeModel.getPrimaryColor()) : Color.parseColor("#ad2112");
              applyProTheme(primaryColor);

              // Apply secondary color to specific elements
              if (Utils.isValidHex(appThemeModel.getSecondaryColor())) {
                binding.btnViewProfile.setTextColor(Color.parseColor(appThemeModel.getSecondaryColor()));
                binding.tvViewInsights.setTextColor(Color.parseColor(appThemeModel.getSecondaryColor()));
              }
            }
          } else {
            // Apply theme
            applyProTheme(CommonUtilsKt.resolveColorAttr(requireContext(), R.attr.colorPrimary));
          }

          // Each statistic is parsed separately, so an invalid entry is skipped while the others
          // are still shown; the grid is hidden when the array is missing or empty.
          JSONArray jsonArray = jsonObject.optJSONArray("statistics");
          if (jsonArray != null && jsonArray.length() > 0) {
            binding.recycleStats.setVisibility(View.VISIBLE);
            for (int j = 0; j < jsonArray.length(); j++) {
              try {
                StatesModel playerStates = new StatesModel(jsonArray.getJSONObject(j));
                stateList.add(playerStates);
              } catch (JSONException e) {
                e.printStackTrace();
              }
            }
            setBattingStates();
          } else {
            binding.recycleStats.setVisibility(View.GONE);
          }
        } catch (JSONException e) {
          e.printStackTrace();
        }
      }
    });
  }

  /**
   * Switches the header to the pro look: white text, transparent share and chat icons, and a
   * top-to-bottom gradient from a fixed dark colour to the given primary colour. It then refreshes
   * the follow icon, which picks its transparent variant under the same theme rules.
   */
  public final void applyProTheme(int primaryColor) {
    // Header Details
    binding.tvPlayerName.setTextColor(ContextCompat.getColor(requireContext(), R.color.white));
    binding.tvCity.setTextColor(ContextCompat.getColor(requireContext(), R.color.white));
    binding.tvSkills.setTextColor(ContextCompat.getColor(requireContext(), R.color.white));
    binding.ivShare.setImageResource(R.drawable.ic_share_circle_transparent);
    binding.ivChat.setImageResource(R.drawable.ic_message_circle_transparent);

    // Apply gradient background to layPlayerInfoStats
    int[] colors = {
        Color.parseColor("#14212A"),
        primaryColor   // Pro primary color
    };
    GradientDrawable gradientDrawable = CommonUtilsKt.createGradientDrawable(requireActivity(), colors, GradientDrawable.Orientation.TOP_BOTTOM, 0, 0);
    binding.layPlayerInfoStats.setBackground(gradientDrawable);

    changeFollowStatus();
  }

  /**
   * Chooses the follow or the unfollow endpoint from the current isFollow and only logs the follow
   * click event; isFollow itself changes only after a successful reply.
   */
  public final void followUnfollowPlayer() {
    PlayerIdRequest parameters = new PlayerIdRequest(String.valueOf(playerId));

    Call<JsonObject> loadFollowPlayer;
    if (isFollow == 0) {
      loadFollowPlayer = NorviRex.apiClient.followPlayer(Utils.udid(getActivity()), NorviRex.getApp().getAccessToken(), parameters);
      try {
        FirebaseHelper.getInstance(getActivity()).logEvent("global_follow_click", "destination", "player", "destinationId", String.valueOf(playerId));
      } catch (Exception e) {
        e.printStackTrace();
      }
    } else {
      loadFollowPlayer = NorviRex.apiClient.unFollowPlayer(Utils.udid(getActivity()), NorviRex.getApp().getAccessToken(), parameters);
    }

    ApiCallManager.enqueue("follow-player", loadFollowPlayer, new CallbackAdapter() {
      @Override
    public void onApiResponse(ErrorResponse errorResponse, BaseResponse body) {
        if (!isAdded()) {
        return;
      }

        // On an error the failure is only logged, so the icon and isFollow keep their old values.
        if (errorResponse != null) {
          Logger.d("err " + errorResponse);
        } else {
          JsonObject jsonObject = (JsonObject) body.getData();
          if (jsonObject != null) {
            Logger.d("jsonObject " + jsonObject.toString());
            // Toggles the state instead of reading it from the reply; a successful follow also
            // shows a toast and, when the helper allows it, the notification nudge.
            isFollow = isFollow == 1 ? 0 : 1;
            if (isFollow == 1) {
              Utils.showToast(getActivity(), getString(R.string.follow_player_msg), 2, true);
              if (Utils.isNotificationNudge(getActivity())) {
                showNotificationEnableNudge();
              }
            }
            changeFollowStatus();
          }
        }
      }
    });
  }

  /**
   * Asks the user to turn on notifications. Accepting opens the notification settings, and
   * declining stores the current time under the nudge preference key.
   */
  public final void showNotificationEnableNudge() {
    View.OnClickListener onClickListener = new View.OnClickListener() {
      @Override public void onClick(View v) {
        Intent intent = new Intent();
        switch (v.getId()) {
          case R.id.btnPositive:
            Utils.startNotiSettingsScreen(getActivity());
            break;
          case R.id.btnNegative:
            PreferenceUtil.getInstance(getActivity(), AppConstants.APP_PREF).putLong("key_last_notification_dialog_nudge_time", System.currentTimeMillis());
            break;
        }
      }
    };

    Utils.ShowPermissionAlertCustom(getActivity(), R.drawable.ic_notification_nudge, getString(R.string.get_notified), getString(R.string.notification_nudge_msg_follow_player, binding.tvPlayerName.getText().toString()), getString(R.string.sure), getString(R.string.not_now), onClickListener);
  }

  /**
   * Sets follow and chat visibility from guest status and isMyProfile, then picks the follow icon.
   * Transparent icons are used when a non-classic pro theme applies on the classic base theme or
   * when the base theme is not classic; solid icons are used otherwise.
   */
  public final void changeFollowStatus() {
    if (NorviRex.getApp().isGuestUser()) {
      binding.ivFollow.setVisibility(View.GONE);
      binding.ivChat.setVisibility(View.GONE);
    } else {
      binding.ivFollow.setVisibility(isMyProfile ? View.GONE : View.VISIBLE);
      binding.ivChat.setVisibility(isMyProfile ? View.GONE : View.VISIBLE);
    }

    if (PreferenceUtil.getInstance(requireActivity(), AppConstants.APP_PREF).getString("app_base_theme").equalsIgnoreCase("CLASSIC_NORVIREX")) {
      if (appThemeModel != null && !appThemeModel.getThemeType().equalsIgnoreCase("CLASSIC_NORVIREX")) {
        int primaryColor = Utils.isValidHex(appThemeModel.getPrimaryColor()) ? Color.parseColor(appThemeModel.getPrimaryColor()) : Color.parseColor("#ad2112");
        if (isFollow == 1) {
          binding.ivFollow.setImageResource(R.drawable.ic_following_circle_transparent);
        } else {
          binding.ivFollow.setImageResource(R.drawable.ic_follow_circle_trasparant);
        }
      } else {
        if (isFollow == 1) {
          binding.ivFollow.setImageResource(R.drawable.ic_following_circle);
        } else {
          binding.ivFollow.setImageResource(R.drawable.ic_follow_circle);
        }
      }
    } else {
      if (isFollow == 1) {
        binding.ivFollow.setImageResource(R.drawable.ic_following_circle_transparent);
      } else {
        binding.ivFollow.setImageResource(R.drawable.ic_follow_circle_trasparant);
      }
    }
  }

  /**
   * Shows the statistics in a grid of three columns, each cell using the raw_player_states layout.
   */
  public final void setBattingStates() {
    binding.recycleStats.setLayoutManager(new GridLayoutManager(getActivity(), 3));
    adapter = new StatesAdapter(getActivity(), R.layout.raw_player_states, stateList);
    binding.recycleStats.setAdapter(adapter);
  }

  /**
   * Binds each statistic's title and value into a card; the colour choice follows the same theme
   * rules as the header.
   */
  public class StatesAdapter extends BaseQuickAdapter<StatesModel, BaseViewHolder> {
    public boolean isSetMargin = false;
    public List<StatesModel> itemPlayer;

    public StatesAdapter(Context context, int layoutId, List<StatesModel> playerStatesList) {
      super(layoutId, playerStatesList);
      itemPlayer = playerStatesList;
    }

    @Override public void convert(BaseViewHolder viewHolder, StatesModel model) {
      viewHolder.setText(R.id.tvTitle, model.getTitle());
      viewHolder.setText(R.id.tvValue, model.getValue());
      // On the classic base theme without a pro theme the cell keeps its layout colours; otherwise
      // text turns white and the card takes the pro or theme primary colour.
      if (PreferenceUtil.getInstance(requireActivity(), AppConstants.APP_PREF).getString("app_base_theme").equalsIgnoreCase("CLASSIC_NORVIREX")) {
        if (appThemeModel != null && !appThemeModel.getThemeType().equalsIgnoreCase("CLASSIC_NORVIREX")) {
          int primaryColor = Utils.isValidHex(appThemeModel.getPrimaryColor()) ? Color.parseColor(appThemeModel.getPrimaryColor()) : Color.parseColor("#ad2112");
          viewHolder.setTextColor(R.id.tvTitle, ContextCompat.getColor(mContext, R.color.white));
          viewHolder.setTextColor(R.id.tvValue, ContextCompat.getColor(mContext, R.color.white));
          ((CardView) viewHolder.getView(R.id.cvPlayerStates)).setCardBackgroundColor(primaryColor);
        }
      } else {
        viewHolder.setTextColor(R.id.tvTitle, ContextCompat.getColor(mContext, R.color.white));
        viewHolder.setTextColor(R.id.tvValue, ContextCompat.getColor(mContext, R.color.white));
        ((CardView) viewHolder.getView(R.id.cvPlayerStates)).setCardBackgroundColor(CommonUtilsKt.resolveColorAttr(requireContext(), R.attr.colorPrimary));
      }
    }
  }

  /**
   * The captured area is the main content layout, which the award styling may have given a dark
   * background.
   */
  public final void shareProfile() {
    shareBitmap(binding.layMainContent);
  }

  /**
   * Renders the view at its current size into a bitmap, adds the logo and website strip, and opens
   * the share sheet with the share message and player name. A view of zero width or height makes
   * createBitmap throw, and that is caught here too, so the hidden share controls are always shown
   * again.
   */
  public final void shareBitmap(View view) {
    try {
      Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
      Canvas canvas = new Canvas(bitmap);
      view.draw(canvas);

      ShareBottomSheetFragment share = ShareBottomSheetFragment.newInstance(getLogoBitmap(bitmap));
      Bundle bundle = new Bundle();
      bundle.putString("extra_share_type", "image/*");
      bundle.putString("dialog_title", "Share via");
      bundle.putString("extra_share_text", shareMessage);
      bundle.putBoolean("extra_is_share", true);
      bundle.putString("extra_share_content_type", "Player Min Profile share");
      bundle.putString("extra_share_content_name", binding.tvPlayerName.getText().toString());
      share.setArguments(bundle);
      share.show(getActivity().getSupportFragmentManager(), share.getTag());
      setShareViewVisibility(Boolean.TRUE);
    } catch (Exception e) {
      e.printStackTrace();
      setShareViewVisibility(Boolean.TRUE);
    }
  }

  public final Bitmap getLogoBitmap(Bitmap bitmap) {
    // Builds the final share image with the logo on top, the captured card below it and a
    // 100-pixel strip with the website text at the bottom, all at the card's width. It returns
    // null when anything fails.
    try {
      // load logo bitmap
      Bitmap bitmapLogo = BitmapFactory.decodeResource(getResources(), R.drawable.norvirex_logo);
      // create website bitmap with height 100
      Bitmap bitmapWebsite = Bitmap.createBitmap(bitmap.getWidth(), 100, Bitmap.Config.ARGB_8888);
      // The website text is drawn centred horizontally at size 40 with its baseline 45 pixels down
      // the strip.
      Canvas canvasWebsite = new Canvas(bitmapWebsite);
      Typeface typeface = Typeface.createFromAsset(getActivity().getAssets(), getString(R.string.font_sourcesans_pro_regular));
      Paint paint = new Paint();
      paint.setColor(ContextCompat.getColor(getActivity(), R.color.black_text));
      paint.setTextAlign(Paint.Align.CENTER);
      paint.setTypeface(typeface);
      paint.setTextSize(40);
      canvasWebsite.drawColor(ContextCompat.getColor(getActivity(), R.color.background_color));
      canvasWebsite.drawText(getString(R.string.website_link), (float) canvasWebsite.getWidth() / 2, 45, paint);
      // result holds logo, main bitmap and website strip stacked vertically
      Bitmap resultBitmap = Bitmap.createBitmap(bitmap.getWidth(), bitmapLogo.getHeight() + bitmap.getHeight() + bitmapWebsite.getHeight() + 35, Bitmap.Config.ARGB_8888);
      // For a logo 120 tall and a card 800 tall, the logo sits at y 10, the card at y 140, the
      // strip at y 955, and the total height is 120 + 800 + 100 + 35 = 1055.
      Canvas canvas = new Canvas(resultBitmap);
      canvas.drawColor(ContextCompat.getColor(getActivity(), R.color.white));
      // draw bitmapLogo centered at the top
      canvas.drawBitmap(bitmapLogo, (float) bitmap.getWidth() / 2 - (float) bitmapLogo.getWidth() / 2, 10, null);
      // draw main bitmap below logo
      canvas.drawBitmap(bitmap, 0, bitmapLogo.getHeight() + 20, null);
      // in last draw bitmapWebsite
      canvas.drawBitmap(bitmapWebsite, 0, bitmapLogo.getHeight() + bitmap.getHeight() + 35, null);

      return resultBitmap;
    } catch (Exception e) {
      e.printStackTrace();
      setShareViewVisibility(Boolean.TRUE);
    }
    return null;
  }

  /**
   * Shows or hides the share icon and the bottom bar together, around a capture.
   */
  public final void setShareViewVisibility(Boolean visible) {
    if (!NorviRex.getApp().isGuestUser()) {
      NorviRex.getApp().getCurrentUser().getUserId();
    }
    binding.ivShare.setVisibility(visible.booleanValue() ? View.VISIBLE : View.GONE);
    binding.layBottom.setVisibility(visible.booleanValue() ? View.VISIBLE : View.GONE);
  }
}
