/*
 * Loads the choices for the player and team filter screen from an API reply into the owning
 * FilterPlayerTeamActivity. After the progress dialog is hidden, an error reply is shown in a
 * bottom error bar. Otherwise each choice list on the activity is emptied and refilled from the
 * matching JSON array, and most are passed through activity.getFinalSortedData before bindData
 * draws them. Each entry is a FilterModel whose isCheck is set when its id is among the
 * comma-separated ids already held on activity.filterValue, so earlier selections survive a
 * reload. The callback reads and writes the activity's lists, filterValue and filterCount
 * directly, so the lists it dereferences with !! must exist before a reply arrives.
 */
package com.norvirex.norvirex.filter

import android.app.Dialog
import com.norvirex.android.util.Utils
import com.norvirex.android.util.showBottomErrorBar
import com.norvirex.norvirex.api.CallbackAdapter
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.model.FilterModel
import com.orhanobut.logger.Logger
import org.json.JSONException

/**
 * dialog is the progress indicator to close when the reply comes in, and activity owns every list,
 * the filterValue selection and the filterCount that onApiResponse rewrites.
 */
class PlayerFilterDataCallback(val dialog: Dialog, val activity: FilterPlayerTeamActivity) : CallbackAdapter() {
    /**
     * Either err or response is expected to be set. A non-null err takes priority, and when err is
     * null the response is required, because it is dereferenced with !! below.
     */
    override fun onApiResponse(err: ErrorResponse?, response: BaseResponse?) {
        // Hiding the dialog before branching means it closes whichever branch runs.
        Utils.hideProgress(dialog)
        if (err != null) {
            Logger.d("err $err")
            // Only the server's message is shown. The lists, filterValue and filterCount are left
            // as they were, and bindData is not called.
            activity.showBottomErrorBar(err.message)
        } else {
            try {
                val jsonObject = response!!.jsonObject
                Logger.d("onApiResponse: $jsonObject")
                // Emptying every list before parsing makes a repeated reply replace the earlier
                // choices rather than append to them. A category whose key is missing from this
                // reply stays empty instead of keeping old entries.
                activity.tournaments!!.clear()
                activity.yearsList!!.clear()
                activity.teams!!.clear()
                activity.matchInningsList!!.clear()
                activity.oversList!!.clear()
                activity.ballTypesList!!.clear()
                activity.tournamentCategories!!.clear()
                activity.associations!!.clear()
                activity.grounds!!.clear()
                activity.opponentTeams!!.clear()
                activity.others!!.clear()
                activity.pitchTypes!!.clear()
                activity.matchCategories?.clear()
                // With no JSON body all lists stay empty and bindData below still runs, so the
                // screen shows no choices.
                if (jsonObject != null) {
                    val jsonArray = jsonObject.optJSONArray("tournaments")
                    if (jsonArray != null) {
                        for (i in 0 until jsonArray.length()) {
                            // getJSONObject throws JSONException for an element that is not an
                            // object. The catch at the end then prints the trace and skips
                            // bindData.
                            val associationId = jsonArray.getJSONObject(i).optString("association_id")
                            val associationYearId =
                                jsonArray.getJSONObject(i).optString("association_year_id")
                            val model = FilterModel()
                            model.id = jsonArray.optJSONObject(i).optString("tournament_id")
                            model.name = jsonArray.optJSONObject(i).optString("tournament_name")

                            // filterValue keeps each category as one comma-separated string. For
                            // example, tournamentIds "12,40" splits into ["12","40"], so a
                            // tournament with id "40" is checked while one with id "4" is not,
                            // because contains compares whole elements.
                            if (!Utils.isEmptyString(activity.filterValue?.tournamentIds)) {
                                val ids = activity.filterValue?.tournamentIds?.split(",")
                                if (ids!!.contains(model.id)) {
                                    model.isCheck = true
                                }
                            }
                            // Tournaments of the selected association and year are selected automatically
                            if (activity.associationYearId != null || activity.filterValue?.associationIds != null) {
                                if (associationId != null || associationYearId != null) {
                                    if (associationId.equals(
                                            activity.filterValue?.associationIds,
                                            true
                                        ) && associationYearId.equals(
                                            activity.associationYearId, true
                                        )
                                    ) {
                                        // Each newly auto-selected tournament raises filterCount
                                        // by one and appends its id. Example: with tournamentIds
                                        // empty, tournament "7" sets it to "7" and filterCount
                                        // goes from 0 to 1. A later match "9" makes it "7,9" and
                                        // filterCount 2.
                                        if (Utils.isEmptyString(activity.filterValue?.tournamentIds)
                                        ) {
                                            activity.filterCount = activity.filterCount + 1
                                            activity.filterValue?.tournamentIds = model.id
                                        } else {
                                            // The contains check keeps an id that is already in
                                            // tournamentIds from being appended or counted twice,
                                            // for instance when the same reply is processed again
                                            // after the id was added.
                                            if (activity.filterValue?.tournamentIds != null && !activity.filterValue?.tournamentIds!!.split(",").contains(
                                                    model.id
                                                )
                                            )
                                            {

                                                activity.filterCount = activity.filterCount + 1
                                                activity.filterValue?.tournamentIds =
                                                    activity.filterValue?.tournamentIds + "," + model.id
                                            }
                                        }
                                        // isCheck is set whether or not the id had to be added, so
                                        // a matching tournament always shows as chosen.
                                        model.isCheck = true
                                    }
                                }
                            }
                            // Every tournament is added, checked or not. There is no "-1"
                            // exclusion here, unlike most of the lists below.
                            activity.tournaments!!.add(model)
                        }
                        // The field is reassigned to getFinalSortedData's return value once, after
                        // the loop, so ordering is applied to the complete list.
                        activity.tournaments = activity.getFinalSortedData(activity.tournaments!!)
                    }


                    // Teams are read from team_id and team_name and checked against teamIds. No
                    // entry is dropped.
                    val jsonTeamsArray = jsonObject.optJSONArray("teams")
                    if (jsonTeamsArray != null) {
                        for (i in 0 until jsonTeamsArray.length()) {
                            val model = FilterModel()
                            model.id = jsonTeamsArray.optJSONObject(i).optString("team_id")
                            model.name = jsonTeamsArray.optJSONObject(i).optString("team_name")

                            if (!Utils.isEmptyString(activity.filterValue?.teamIds)) {
                                val ids = activity.filterValue?.teamIds?.split(",")
                                if (ids!!.contains(model.id)) {
                                    model.isCheck = true
                                }
                            }

                            activity.teams!!.add(model)
                        }
                        activity.teams = activity.getFinalSortedData(activity.teams!!)
                    }

                    // Overs arrive as an array of plain values, so the same string serves as both
                    // id and name.
                    val oversArray = jsonObject.optJSONArray("overs")
                    if (oversArray != null) {
                        for (i in 0 until oversArray.length()) {
                            val model = FilterModel()
                            model.id = oversArray.optString(i)
                            model.name = oversArray.optString(i)

                            if (!Utils.isEmptyString(activity.filterValue?.overs)) {
                                val ids = activity.filterValue?.overs?.split(",")
                                if (ids!!.contains(model.id)) {
                                    model.isCheck = true
                                }
                            }
                            // An entry equal to "-1" is left out of the list. The overs list is
                            // never passed to getFinalSortedData, so it keeps the order of the
                            // reply.
                            if (!model.id.equals("-1", true)) {
                                activity.oversList!!.add(model)
                            }
                        }

                    }

                    // Years are plain values like overs, checked against filterValue.years, and
                    // "-1" is excluded.
                    val yearsArray = jsonObject.optJSONArray("years")
                    if (yearsArray != null) {
                        for (i in 0 until yearsArray.length()) {
                            val model = FilterModel()
                            model.id = yearsArray.optString(i)
                            model.name = yearsArray.optString(i)

                            if (!Utils.isEmptyString(activity.filterValue?.years)) {
                                val ids = activity.filterValue?.years?.split(",")
                                if (ids!!.contains(model.id)) {
                                    model.isCheck = true
                                }
                            }
                            if (!model.id.equals("-1", true)) {
                                activity.yearsList!!.add(model)
                            }
                        }
                        // Unlike overs, years are sorted once the loop ends.
                        activity.yearsList = activity.getFinalSortedData(activity.yearsList!!)
                    }

                    // match_type objects supply id and text and fill matchInningsList, checked
                    // against matchFormats. This list is not sorted afterwards, so it stays in
                    // reply order.
                    val matchTypeArray = jsonObject.optJSONArray("match_type")
                    if (matchTypeArray != null) {
                        for (i in 0 until matchTypeArray.length()) {
                            val model = FilterModel()
                            model.id = matchTypeArray.optJSONObject(i).optString("id")
                            model.name = matchTypeArray.optJSONObject(i).optString("text")

                            if (!Utils.isEmptyString(activity.filterValue?.matchFormats)) {
                                val ids = activity.filterValue?.matchFormats?.split(",")
                                if (ids!!.contains(model.id)) {
                                    model.isCheck = true
                                }
                            }

                            if (!model.id.equals("-1", true)) {
                                activity.matchInningsList!!.add(model)
                            }
                        }
                    }

                    // Ball types are plain values that are checked against ballTypes. Every value
                    // is kept, including any "-1", and the list is then sorted.
                    val ballTypeArray = jsonObject.optJSONArray("ball_type")
                    if (ballTypeArray != null) {
                        for (i in 0 until ballTypeArray.length()) {
                            val model = FilterModel()
                            model.id = ballTypeArray.optString(i)
                            model.name = ballTypeArray.optString(i)

                            if (!Utils.isEmptyString(activity.filterValue?.ballTypes)) {
                                val ids = activity.filterValue?.ballTypes?.split(",")
                                if (ids!!.contains(model.id)) {
                                    model.isCheck = true
                                }
                            }
                            activity.ballTypesList!!.add(model)
                        }
                        activity.ballTypesList =
                            activity.getFinalSortedData(activity.ballTypesList!!)
                    }

                    // Tournament categories are plain values, checked against tournamentCategories
                    // on filterValue, with "-1" left out.
                    val tournamentCategoryArray = jsonObject.optJSONArray("tournament_category")
                    if (tournamentCategoryArray != null) {
                        for (i in 0 until tournamentCategoryArray.length()) {
                            val model = FilterModel()
                            model.id = tournamentCategoryArray.optString(i)
                            model.name = tournamentCategoryArray.optString(i)

                            if (!Utils.isEmptyString(activity.filterValue?.tournamentCategories)) {
                                val ids = activity.filterValue?.tournamentCategories?.split(",")
                                if (ids!!.contains(model.id)) {
                                    model.isCheck = true
                                }
                            }
                            if (!model.id.equals("-1", true)) {
                                activity.tournamentCategories?.add(model)
                            }
                        }
                        activity.tournamentCategories =
                            activity.getFinalSortedData(activity.tournamentCategories!!)
                    }

                    // associationIds on filterValue also drives the tournament auto-selection
                    // above, which has already run by the time associations are parsed.
                    val associationsArray = jsonObject.optJSONArray("associations")
                    if (associationsArray != null) {
                        for (i in 0 until associationsArray.length()) {
                            val model = FilterModel()
                            model.id =
                                associationsArray.optJSONObject(i).optString("association_id")
                            model.name =
                                associationsArray.optJSONObject(i).optString("association_name")

                            if (!Utils.isEmptyString(activity.filterValue?.associationIds)) {
                                val ids = activity.filterValue?.associationIds?.split(",")
                                if (ids!!.contains(model.id)) {
                                    model.isCheck = true
                                }
                            }
                            if (!model.id.equals("-1", true)) {
                                activity.associations!!.add(model)
                            }
                        }
                        activity.associations = activity.getFinalSortedData(activity.associations!!)
                    }

                    // matchCategories is among the lists emptied at the start of the parse.
                    // Entries from an earlier response do not remain before these are added.
                    val matchCategoryArray = jsonObject.optJSONArray("match_category")
                    if (matchCategoryArray != null) {
                        for (i in 0 until matchCategoryArray.length()) {
                            val model = FilterModel()
                            // Match categories use the match_category_id and match_category_name
                            // keys and are checked against matchCategories on filterValue.
                            model.id =
                                matchCategoryArray.optJSONObject(i).optString("match_category_id")
                            model.name =
                                matchCategoryArray.optJSONObject(i)
                                    .optString("match_category_name")

                            if (!Utils.isEmptyString(activity.filterValue?.matchCategories)) {
                                val ids = activity.filterValue?.matchCategories?.split(",")
                                if (ids!!.contains(model.id)) {
                                    model.isCheck = true
                                }
                            }
                            if (!model.id.equals("-1", true)) {
                                activity.matchCategories?.add(model)
                            }
                        }
                        activity.matchCategories =
                            activity.getFinalSortedData(activity.matchCategories!!)
                    }

                    // Grounds use ground_id and ground_name, are checked against groundIds, skip
                    // "-1" and are sorted.
                    val groundsArray = jsonObject.optJSONArray("grounds")
                    if (groundsArray != null) {
                        for (i in 0 until groundsArray.length()) {
                            val model = FilterModel()
                            model.id = groundsArray.optJSONObject(i).optString("ground_id")
                            model.name = groundsArray.optJSONObject(i).optString("ground_name")

                            if (!Utils.isEmptyString(activity.filterValue?.groundIds)) {
                                val ids = activity.filterValue?.groundIds?.split(",")
                                if (ids!!.contains(model.id)) {
                                    model.isCheck = true
                                }
                            }
                            if (!model.id.equals("-1", true)) {
                                activity.grounds!!.add(model)
                            }
                        }
                        activity.grounds = activity.getFinalSortedData(activity.grounds!!)
                    }

                    // Opponent teams use the same team_id and team_name keys as teams but are
                    // checked against opponentTeamIds. So one team can be selected in one list and
                    // not in the other.
                    val opponentArray = jsonObject.optJSONArray("opponent_teams")
                    if (opponentArray != null) {
                        for (i in 0 until opponentArray.length()) {
                            val model = FilterModel()
                            model.id = opponentArray.optJSONObject(i).optString("team_id")
                            model.name = opponentArray.optJSONObject(i).optString("team_name")

                            if (!Utils.isEmptyString(activity.filterValue?.opponentTeamIds)) {
                                val ids = activity.filterValue?.opponentTeamIds?.split(",")
                                if (ids!!.contains(model.id)) {
                                    model.isCheck = true
                                }
                            }
                            if (!model.id.equals("-1", true)) {
                                activity.opponentTeams!!.add(model)
                            }
                        }
                        activity.opponentTeams =
                            activity.getFinalSortedData(activity.opponentTeams!!)
                    }

                    // The others array uses the same id and text keys as match_type, is checked
                    // against otherIds and is sorted, unlike matchInningsList.
                    val otherArray = jsonObject.optJSONArray("others")
                    if (otherArray != null) {
                        for (i in 0 until otherArray.length()) {
                            val model = FilterModel()
                            model.id = otherArray.optJSONObject(i).optString("id")
                            model.name = otherArray.optJSONObject(i).optString("text")

                            if (!Utils.isEmptyString(activity.filterValue?.otherIds)) {
                                val ids = activity.filterValue?.otherIds?.split(",")
                                if (ids!!.contains(model.id)) {
                                    model.isCheck = true
                                }
                            }
                            if (!model.id.equals("-1", true)) {
                                activity.others!!.add(model)
                            }
                        }
                        activity.others = activity.getFinalSortedData(activity.others!!)
                    }

                    // Pitch types are plain values checked against pitchTypeIds. All are kept,
                    // with no "-1" exclusion, and then sorted.
                    val pitchTypeArray = jsonObject.optJSONArray("pitch_type")
                    if (pitchTypeArray != null) {
                        for (i in 0 until pitchTypeArray.length()) {
                            val model = FilterModel()
                            model.id = pitchTypeArray.optString(i)
                            model.name = pitchTypeArray.optString(i)

                            if (!Utils.isEmptyString(activity.filterValue?.pitchTypeIds)) {
                                val ids = activity.filterValue?.pitchTypeIds?.split(",")
                                if (ids!!.contains(model.id)) {
                                    model.isCheck = true
                                }
                            }

                            activity.pitchTypes!!.add(model)
                        }
                        activity.pitchTypes = activity.getFinalSortedData(activity.pitchTypes!!)
                    }

                }
                // bindData runs only after every list, filterValue and filterCount update above
                // has finished, so the screen is drawn from the complete parsed state.
                activity.bindData()
            } catch (e: JSONException) {
                e.printStackTrace()

            }
        }
    }
}
