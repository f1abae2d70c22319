package com.norvirex.norvirex.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * The representatives of an association, grouped under a key each (one tab per group).
 */
public class RepresentativeModel {

    @SerializedName("officials_data")
    @Expose
    public ArrayList<OfficialsData> officialsData;

    public static class OfficialsData {

        @SerializedName("key")
        @Expose
        public String key;

        @SerializedName("values")
        @Expose
        public ArrayList<RepresentativeListModel> values;
    }
}
