/*
 * Holds pagination state for a list reply. The next and previous page numbers and a datetime are
 * pulled from the pageno and datetime query parameters of the next and previous URLs, and the
 * server time is kept as given. Two fromJson variants, one for Gson and one for org.json input,
 * return null instead of a Page when none of the three inputs is present. It is Parcelable,
 * writing four longs in a fixed order that the Parcel constructor reads back.
 */
package com.norvirex.norvirex.api.response;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import com.norvirex.android.util.Utils;
import com.google.gson.FieldNamingPolicy;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;

import org.json.JSONObject;

public class Page implements Parcelable {
    /**
     * Page numbers are 0 when no URL was given, -1 when the URL had no parseable pageno, and
     * otherwise the parsed number.
     */
    private long nextPage;
    private long previousPage;
    /**
     * Taken from the datetime query parameter; when both URLs exist, the previous URL's value is
     * the one kept.
     */
    private long datetime;
    private long serverdatetime;

    public long getServerdatetime() {
        return serverdatetime;
    }

    public void setServerdatetime(long serverdatetime) {
        this.serverdatetime = serverdatetime;
    }

    private static Gson gson = new GsonBuilder().setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES).create();

    /**
     * Example: a next URL ending ?pageno=3&datetime=1700 gives nextPage 3 and datetime 1700; a URL
     * lacking pageno passes null to Long.valueOf, which throws NumberFormatException and sets -1.
     */
    public Page(String nextPageUrl, String previousPageUrl, Long serverDateTimeValue) {

        // The next URL is skipped only when null, while the previous URL below is skipped when
        // null or empty.
        if(nextPageUrl != null){
            Uri uri  = Uri.parse(nextPageUrl);
            try {
                nextPage = Long.valueOf(uri.getQueryParameter("pageno"));
            }catch (NumberFormatException e){
                nextPage = -1;
            }catch (Exception e){

            }
            try {
                datetime = Long.valueOf(uri.getQueryParameter("datetime"));
            }catch (NumberFormatException e){
                datetime = -1;
            }catch (Exception e){

            }
        }
        if (!Utils.isEmptyString(previousPageUrl)) {
            Uri uri  = Uri.parse(previousPageUrl);
            try {
                previousPage = Long.valueOf(uri.getQueryParameter("pageno"));
            }catch (NumberFormatException e){
                previousPage = -1;
            }catch (Exception e){

            }
            // Runs after the next URL's block, so it overwrites datetime whenever a previous URL
            // is present.
            try {
                datetime = Long.valueOf(uri.getQueryParameter("datetime"));
            }catch (NumberFormatException e){
                datetime = -1;
            }
        }
        // A zero server time leaves serverdatetime at its default, which is also 0.
        if (serverDateTimeValue != 0)
            setServerdatetime(serverDateTimeValue);
    }

    /**
     * Must read in the same order writeToParcel writes: nextPage, previousPage, datetime,
     * serverdatetime.
     */
    public Page(Parcel in) {
        nextPage = in.readLong();
        previousPage = in.readLong();
        datetime = in.readLong();
        serverdatetime = in.readLong();
    }

    /**
     * A next or previous key holding JSON null counts as absent. Returns null when neither URL nor
     * a non-zero serverdatetime is found, so callers must handle a null Page.
     */
    public static Page fromJson(JsonObject jsonObject){
        String nextPage = null;
        if(jsonObject.has("next") && !jsonObject.get("next").isJsonNull()) {
            nextPage = jsonObject.get("next").getAsString();
        }

        String prviousePage = null;
        if(jsonObject.has("previous") && !jsonObject.get("previous").isJsonNull()) {
            prviousePage = jsonObject.get("previous").getAsString();
        }

        Long serverdatetime = 0L;
        if(jsonObject.has("serverdatetime")) {
            serverdatetime = jsonObject.get("serverdatetime").getAsLong();
        }


        return (nextPage != null || prviousePage != null || serverdatetime != 0) ? new Page(nextPage,prviousePage,serverdatetime) : null;
    }

    /**
     * Same contract as the Gson overload, but built on org.json's opt getters; only the presence
     * of each key is checked before it is read.
     */
    public static Page fromJson(JSONObject jsonObject){
        String nextPage = null;
        if(jsonObject.has("next")) {
            nextPage = jsonObject.optString("next");
        }

        String prviousePage = null;
        if(jsonObject.has("previous")) {
            prviousePage = jsonObject.optString("previous");
        }

        Long serverdatetime = 0L;
        if(jsonObject.has("serverdatetime")) {
            serverdatetime = jsonObject.optLong("serverdatetime");
        }


        return (nextPage != null || prviousePage != null || serverdatetime != 0) ? new Page(nextPage,prviousePage,serverdatetime) : null;
    }

    public long getNextPage() {
        return nextPage;
    }

    public long getPreviousPage() {
        return previousPage;
    }

    /**
     * Only positive numbers count, so both 0 (no URL) and -1 (unparseable pageno) read as no next
     * page.
     */
    public boolean hasNextPage(){
        return this.nextPage > 0;
    }

    public boolean hasPreviousPage(){
        return this.previousPage > 0;
    }

    public long getDatetime() {
        return datetime;
    }

    public String toString(){
        return gson.toJson(this);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeLong(nextPage);
        parcel.writeLong(previousPage);
        parcel.writeLong(datetime);
        parcel.writeLong(serverdatetime);
    }

    /**
     * Lets the platform rebuild Page instances from a Parcel, as the Parcelable contract requires.
     */
    public static final Creator<Page> CREATOR = new Creator<Page>() {
        @Override
        public Page createFromParcel(Parcel in) {
            return new Page(in);
        }

        @Override
        public Page[] newArray(int size) {
            return new Page[size];
        }
    };

}
