/*
 * Turns a JSON array of per-tournament stat blocks into a list of models. Each model holds the
 * tournament id and name, every title/value stat pair, and a one-line text built from the fifth
 * stat onward. loadFromJSON is called on an existing instance and uses that instance's otherData
 * and statsData as scratch space while it builds each new model.
 */
package com.norvirex.norvirex.model;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;

public class TournamentWiseStatModel {
    private String tournamentId = "";
    private String tournamentName = "";
    private String otherData = "";
    private ArrayList<TitleValueModel> statsData = new ArrayList<TitleValueModel>();
    private int statDataLength = 0;

    /**
     * Each array element must be an object with a stats array, and optString yields "" for a
     * missing id, name, title or value. If an element is not an object or lacks stats, the
     * JSONException is printed and that element is skipped, so the result can be shorter than the
     * input.
     */
    public ArrayList<TournamentWiseStatModel> loadFromJSON(JSONArray jsonArray) {
        ArrayList<TournamentWiseStatModel> pArray = new ArrayList<>();

        for (int i = 0; i < jsonArray.length(); i++) {
            try {
                TournamentWiseStatModel model = new TournamentWiseStatModel();
                model.setTournamentId(jsonArray.getJSONObject(i).optString("tournament_id"));
                model.setTournamentName(jsonArray.getJSONObject(i).optString("tournament_name"));

                JSONArray stateDataJsonArray = jsonArray.getJSONObject(i).getJSONArray("stats");
                // These are reset for every element so that one entry's stats and text do not
                // carry into the next. After the loop, the receiver keeps the last element's list,
                // text and count.
                otherData = "";
                statsData = new ArrayList<TitleValueModel>();
                setStatDataLength(stateDataJsonArray.length());
                for (int j = 0; j < stateDataJsonArray.length(); j++) {
                    TitleValueModel statModel = new TitleValueModel();
                    statModel.setTitle(stateDataJsonArray.getJSONObject(j).optString("title"));
                    statModel.setValue(stateDataJsonArray.getJSONObject(j).optString("value"));
                    statsData.add(statModel);

                    // Only stats at index 4 and later go into the summary text, with a separator
                    // added after every one except the last. With six stats it becomes "t4 : v4 |
                    // t5 : v5". With four or fewer, the model's otherData stays empty.
                    if (j >= 4 && j < stateDataJsonArray.length()) {
                        otherData += statsData.get(j).getTitle() + " : " + statsData.get(j).getValue();
                        if (j < stateDataJsonArray.length() - 1) {
                            otherData += " | ";
                        }

                        model.setOtherData(otherData);
                    }
                }

                model.setStatsData(statsData);
                pArray.add(model);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        return pArray;
    }

    public String getTournamentId() {
        return tournamentId;
    }

    public void setTournamentId(String tournamentId) {
        this.tournamentId = tournamentId;
    }

    public String getTournamentName() {
        return tournamentName;
    }

    public void setTournamentName(String tournamentName) {
        this.tournamentName = tournamentName;
    }

    public ArrayList<TitleValueModel> getStatsData() {
        return statsData;
    }

    public void setStatsData(ArrayList<TitleValueModel> statsData) {
        this.statsData = statsData;
    }

    public String getOtherData() {
        return otherData;
    }

    public void setOtherData(String otherData) {
        this.otherData = otherData;
    }

    public int getStatDataLength() {
        return statDataLength;
    }

    public void setStatDataLength(int statDataLength) {
        this.statDataLength = statDataLength;
    }
}
