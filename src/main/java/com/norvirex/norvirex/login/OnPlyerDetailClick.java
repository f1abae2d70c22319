package com.norvirex.norvirex.login;

import com.norvirex.norvirex.model.TeamPlayers;

/**
 * Host of a player detail sheet, told to verify or remove the player and when the sheet closes.
 */
public interface OnPlyerDetailClick {
    void verifyClick(TeamPlayers teamPlayers);

    void deletePlayer(int playerId, int position);

    void onDialogDismiss();
}
