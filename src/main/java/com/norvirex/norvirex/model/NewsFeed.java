/*
 * Holds the two kinds of item the news feed lists, each able to travel between Android components
 * as a Parcelable. News copies its fields from a server JSON object without failing on missing
 * keys, and after that it is read-only through getters. Match carries no data at all. For both,
 * the Parcel constructor must read exactly what writeToParcel wrote, in the same order, because a
 * Parcel keeps no field names.
 */
package com.norvirex.norvirex.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONObject;

/**
 * The news feed's news and match items.
 */
public class NewsFeed {

    /**
     * A news story: title, text, picture, city and date.
     */
    public static class News implements Parcelable {
        /**
         * Read with optInt, so a missing or non-numeric news_id leaves 0 instead of throwing.
         */
        private int newsId;
        private String title;
        private String description;
        private String mediaUrl;
        private String cityName;
        private String date;
        private String newsUrl;
        /**
         * Only the two-argument constructor sets this; the JSON-only constructor leaves it false.
         */
        private boolean isTournamentNews;

        /**
         * Each field uses an opt getter, so an absent key gives the library's default instead of a
         * JSONException; nothing here checks that any key is present.
         */
        public News(JSONObject json) {
            newsId = json.optInt("news_id");
            title = json.optString("title");
            description = json.optString("description");
            mediaUrl = json.optString("media");
            cityName = json.optString("city_name");
            date = json.optString("date");
            newsUrl = json.optString("news_url");
        }

        /**
         * isTournamentNews is true for a tournament's news and false for an association's.
         */
        public News(JSONObject json, boolean isTournamentNews) {
            this(json);
            this.isTournamentNews = isTournamentNews;
        }

        /**
         * Reads the fields in the order writeToParcel writes them, so a new field has to be added
         * at the same place in both.
         */
        protected News(Parcel in) {
            newsId = in.readInt();
            title = in.readString();
            description = in.readString();
            mediaUrl = in.readString();
            cityName = in.readString();
            date = in.readString();
            newsUrl = in.readString();
            // The flag travels as one byte, written as 1 or 0, so any non-zero byte reads back as
            // true.
            isTournamentNews = in.readByte() != 0;
        }

        public int getNewsId() {
            return newsId;
        }

        public String getTitle() {
            return title;
        }

        public String getDescription() {
            return description;
        }

        public String getMediaUrl() {
            return mediaUrl;
        }

        public String getCityName() {
            return cityName;
        }

        public String getDate() {
            return date;
        }

        public String getNewsUrl() {
            return newsUrl;
        }

        public boolean isTournamentNews() {
            return isTournamentNews;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(newsId);
            dest.writeString(title);
            dest.writeString(description);
            dest.writeString(mediaUrl);
            dest.writeString(cityName);
            dest.writeString(date);
            dest.writeString(newsUrl);
            dest.writeByte((byte) (isTournamentNews ? 1 : 0));
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<News> CREATOR = new Creator<News>() {
            @Override
            public News createFromParcel(Parcel in) {
                return new News(in);
            }

            @Override
            public News[] newArray(int size) {
                return new News[size];
            }
        };
    }

    /**
     * A match card of the feed.
     */
    public static class Match implements Parcelable {

        /**
         * Match carries no state, so the Parcel constructor reads nothing and writeToParcel writes
         * nothing; if fields are added, both must be kept symmetric.
         */
        public Match() {
        }

        protected Match(Parcel in) {
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<Match> CREATOR = new Creator<Match>() {
            @Override
            public Match createFromParcel(Parcel in) {
                return new Match(in);
            }

            @Override
            public Match[] newArray(int size) {
                return new Match[size];
            }
        };
    }
}
