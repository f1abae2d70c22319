/*
 * A Gson-mapped payment option holding four strings, each bound to the JSON key named in its
 * annotation. Because it is Serializable, a whole option can be passed as an Intent extra or kept
 * in a Bundle.
 */
package com.norvirex.norvirex.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * A bank or wallet the payment screen offers: its code for the gateway and how it is shown.
 */
public class PaymentDataModel implements Serializable {

    @SerializedName("code")
    @Expose
    public String code;

    @SerializedName("title")
    @Expose
    public String title;

    @SerializedName("name")
    @Expose
    public String name;

    /**
     * Stored exactly as the server sends it; nothing here loads or checks it.
     */
    @SerializedName("icon")
    @Expose
    public String icon;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }
}
