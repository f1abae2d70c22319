/*
 * Carries one country's master record through four forms: Gson fields, a JSONObject from the
 * server, a CountryMaster table row read from a Cursor or written as ContentValues, and a Parcel
 * for passing between Android components. Each path handles the same sixteen values in the same
 * order. Besides names and codes, the record keeps the allowed length range of a mobile number, a
 * display position and several int switches for login options.
 */
package com.norvirex.norvirex.model;

import android.content.ContentValues;
import android.database.Cursor;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.norvirex.norvirex.database.NorviRexContract;
import org.json.JSONObject;

/**
 * A country as the master data gives it, with its mobile number limits and login options.
 */
public class Country implements Parcelable {

    /**
     * The country's numeric id; getContentValue writes it first and the Cursor constructor reads
     * it first.
     */
    @SerializedName("country_id")
    @Expose
    public int pk_CountryId;

    @SerializedName("country_name")
    @Expose
    public String countryName;

    @SerializedName("country_short_name")
    @Expose
    public String countryShortName;

    /**
     * countryCode is a string, so whatever prefix characters the server sends are kept; nothing
     * here adds or strips them.
     */
    @SerializedName("country_code")
    @Expose
    public String countryCode;

    @SerializedName("currency_symbol")
    @Expose
    public String currencySymbol;

    /**
     * The minimum and maximum are stored as given. This class never compares them, so a minimum
     * above the maximum, or a 0 from a missing key, passes through unchanged.
     */
    @SerializedName("mobile_min_length")
    @Expose
    public int mobileMinLength;

    @SerializedName("mobile_max_length")
    @Expose
    public int mobileMaxLength;

    /**
     * isHavingState and the other is-fields are ints, not booleans. The class copies them and
     * never tests them, so whatever values the server sends reach the table and the parcel
     * unchanged.
     */
    @SerializedName("is_having_state")
    @Expose
    public int isHavingState;

    @SerializedName("is_active")
    @Expose
    public int isActive;

    /**
     * Stored as-is; this class does not sort by it.
     */
    @SerializedName("position")
    @Expose
    public int position;

    /**
     * These six switches are each read, stored, parcelled and written to the table separately.
     * Adding another needs changes in six places: the field, the JSON constructor, the Parcel
     * read, the Parcel write, the Cursor read and getContentValue.
     */
    @SerializedName("is_mobile_login_enabled")
    @Expose
    public int isMobileLoginEnabled;

    @SerializedName("is_email_login_enabled")
    @Expose
    public int isEmailLoginEnabled;

    @SerializedName("is_captcha_enabled")
    @Expose
    public int isCaptchaEnabled;

    @SerializedName("is_otpless_enabled")
    @Expose
    public int isOtplessEnabled;

    @SerializedName("is_verifykit_login_enabled")
    @Expose
    public int isVerifykitLoginEnabled;

    @SerializedName("is_default_pin_enabled")
    @Expose
    public int isDefaultPinEnabled;

    /**
     * Leaves every int at 0 and every string null; Gson can use it before setting the fields.
     */
    public Country() {
    }

    /**
     * Reads every key with optInt or optString, so a partial entry builds without an exception; a
     * missing number becomes 0, as mobileMaxLength does for an entry lacking mobile_max_length.
     */
    public Country(JSONObject json) {
        pk_CountryId = json.optInt("country_id");
        countryName = json.optString("country_name");
        countryShortName = json.optString("country_short_name");
        countryCode = json.optString("country_code");
        currencySymbol = json.optString("currency_symbol");
        mobileMinLength = json.optInt("mobile_min_length");
        mobileMaxLength = json.optInt("mobile_max_length");
        isHavingState = json.optInt("is_having_state");
        isActive = json.optInt("is_active");
        position = json.optInt("position");
        isMobileLoginEnabled = json.optInt("is_mobile_login_enabled");
        isEmailLoginEnabled = json.optInt("is_email_login_enabled");
        isCaptchaEnabled = json.optInt("is_captcha_enabled");
        isOtplessEnabled = json.optInt("is_otpless_enabled");
        isVerifykitLoginEnabled = json.optInt("is_verifykit_login_enabled");
        isDefaultPinEnabled = json.optInt("is_default_pin_enabled");
    }

    /**
     * Reads the id, then four strings, then eleven ints from mobileMinLength to
     * isDefaultPinEnabled, which is the exact order writeToParcel uses.
     */
    protected Country(Parcel in) {
        pk_CountryId = in.readInt();
        countryName = in.readString();
        countryShortName = in.readString();
        countryCode = in.readString();
        currencySymbol = in.readString();
        mobileMinLength = in.readInt();
        mobileMaxLength = in.readInt();
        isHavingState = in.readInt();
        isActive = in.readInt();
        position = in.readInt();
        isMobileLoginEnabled = in.readInt();
        isEmailLoginEnabled = in.readInt();
        isCaptchaEnabled = in.readInt();
        isOtplessEnabled = in.readInt();
        isVerifykitLoginEnabled = in.readInt();
        isDefaultPinEnabled = in.readInt();
    }

    public int getPk_CountryId() {
        return pk_CountryId;
    }

    /**
     * Setters change only this object; the table row or a parcel reflects the change only when
     * getContentValue or writeToParcel runs again.
     */
    public void setPk_CountryId(int pk_CountryId) {
        this.pk_CountryId = pk_CountryId;
    }

    public String getCountryName() {
        return countryName;
    }

    public void setCountryName(String countryName) {
        this.countryName = countryName;
    }

    public String getCountryShortName() {
        return countryShortName;
    }

    public void setCountryShortName(String countryShortName) {
        this.countryShortName = countryShortName;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public String getCurrencySymbol() {
        return currencySymbol;
    }

    public void setCurrencySymbol(String currencySymbol) {
        this.currencySymbol = currencySymbol;
    }

    public int getMobileMinLength() {
        return mobileMinLength;
    }

    public void setMobileMinLength(int mobileMinLength) {
        this.mobileMinLength = mobileMinLength;
    }

    public int getMobileMaxLength() {
        return mobileMaxLength;
    }

    public void setMobileMaxLength(int mobileMaxLength) {
        this.mobileMaxLength = mobileMaxLength;
    }

    public int getIsHavingState() {
        return isHavingState;
    }

    public void setIsHavingState(int isHavingState) {
        this.isHavingState = isHavingState;
    }

    public int getIsActive() {
        return isActive;
    }

    public void setIsActive(int isActive) {
        this.isActive = isActive;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public int getIsMobileLoginEnabled() {
        return isMobileLoginEnabled;
    }

    public void setIsMobileLoginEnabled(int isMobileLoginEnabled) {
        this.isMobileLoginEnabled = isMobileLoginEnabled;
    }

    public int getIsEmailLoginEnabled() {
        return isEmailLoginEnabled;
    }

    public void setIsEmailLoginEnabled(int isEmailLoginEnabled) {
        this.isEmailLoginEnabled = isEmailLoginEnabled;
    }

    public int getIsCaptchaEnabled() {
        return isCaptchaEnabled;
    }

    public void setIsCaptchaEnabled(int isCaptchaEnabled) {
        this.isCaptchaEnabled = isCaptchaEnabled;
    }

    public int getIsOtplessEnabled() {
        return isOtplessEnabled;
    }

    public void setIsOtplessEnabled(int isOtplessEnabled) {
        this.isOtplessEnabled = isOtplessEnabled;
    }

    public int getIsVerifykitLoginEnabled() {
        return isVerifykitLoginEnabled;
    }

    public void setIsVerifykitLoginEnabled(int isVerifykitLoginEnabled) {
        this.isVerifykitLoginEnabled = isVerifykitLoginEnabled;
    }

    public int getIsDefaultPinEnabled() {
        return isDefaultPinEnabled;
    }

    public void setIsDefaultPinEnabled(int isDefaultPinEnabled) {
        this.isDefaultPinEnabled = isDefaultPinEnabled;
    }

    /**
     * Reads the cursor's current row, so the caller must move the cursor onto a row first. Each
     * column is found by name with getColumnIndex, which returns -1 for an absent column, and
     * getInt or getString then throws; the query must therefore select all sixteen columns.
     */
    public Country(Cursor cursor) {
        pk_CountryId = cursor.getInt(cursor.getColumnIndex(NorviRexContract.CountryMaster.C_PK_COUNTRYID));
        countryName = cursor.getString(cursor.getColumnIndex(NorviRexContract.CountryMaster.C_COUNTRYNAME));
        countryShortName = cursor.getString(cursor.getColumnIndex(NorviRexContract.CountryMaster.C_COUNTRYSHORTNAME));
        countryCode = cursor.getString(cursor.getColumnIndex(NorviRexContract.CountryMaster.C_COUNTRYCODE));
        currencySymbol = cursor.getString(cursor.getColumnIndex(NorviRexContract.CountryMaster.C_CURRENCY_SYMBOL));
        mobileMinLength = cursor.getInt(cursor.getColumnIndex(NorviRexContract.CountryMaster.C_MOBILEMINLENGTH));
        mobileMaxLength = cursor.getInt(cursor.getColumnIndex(NorviRexContract.CountryMaster.C_MOBILEMAXLENGTH));
        isHavingState = cursor.getInt(cursor.getColumnIndex(NorviRexContract.CountryMaster.C_IS_HAVING_STATE));
        isActive = cursor.getInt(cursor.getColumnIndex(NorviRexContract.CountryMaster.C_ISACTIVE));
        position = cursor.getInt(cursor.getColumnIndex(NorviRexContract.CountryMaster.C_POSITION));
        isMobileLoginEnabled = cursor.getInt(cursor.getColumnIndex(NorviRexContract.CountryMaster.C_IS_MOBILE_LOGIN_ENABLED));
        isEmailLoginEnabled = cursor.getInt(cursor.getColumnIndex(NorviRexContract.CountryMaster.C_IS_EMAIL_LOGIN_ENABLE));
        isCaptchaEnabled = cursor.getInt(cursor.getColumnIndex(NorviRexContract.CountryMaster.C_IS_CAPTCHA_ENABLED));
        isOtplessEnabled = cursor.getInt(cursor.getColumnIndex(NorviRexContract.CountryMaster.C_IS_OTPLESS_ENABLED));
        isVerifykitLoginEnabled = cursor.getInt(cursor.getColumnIndex(NorviRexContract.CountryMaster.C_IS_VERIFYKIT_LOGIN_ENABLED));
        isDefaultPinEnabled = cursor.getInt(cursor.getColumnIndex(NorviRexContract.CountryMaster.C_IS_DEFAULT_PIN_ENABLED));
    }

    /**
     * Writes the same sixteen columns that the Cursor constructor reads, so a row stored from this
     * object loads back into a Country with the same values; a mobileMaxLength of 10 reads back as
     * 10.
     */
    public ContentValues getContentValue() {
        ContentValues values = new ContentValues();
        values.put(NorviRexContract.CountryMaster.C_PK_COUNTRYID, pk_CountryId);
        values.put(NorviRexContract.CountryMaster.C_COUNTRYNAME, countryName);
        values.put(NorviRexContract.CountryMaster.C_COUNTRYSHORTNAME, countryShortName);
        values.put(NorviRexContract.CountryMaster.C_COUNTRYCODE, countryCode);
        values.put(NorviRexContract.CountryMaster.C_CURRENCY_SYMBOL, currencySymbol);
        values.put(NorviRexContract.CountryMaster.C_MOBILEMINLENGTH, mobileMinLength);
        values.put(NorviRexContract.CountryMaster.C_MOBILEMAXLENGTH, mobileMaxLength);
        values.put(NorviRexContract.CountryMaster.C_IS_HAVING_STATE, isHavingState);
        values.put(NorviRexContract.CountryMaster.C_ISACTIVE, isActive);
        values.put(NorviRexContract.CountryMaster.C_POSITION, position);
        values.put(NorviRexContract.CountryMaster.C_IS_MOBILE_LOGIN_ENABLED, isMobileLoginEnabled);
        values.put(NorviRexContract.CountryMaster.C_IS_EMAIL_LOGIN_ENABLE, isEmailLoginEnabled);
        values.put(NorviRexContract.CountryMaster.C_IS_CAPTCHA_ENABLED, isCaptchaEnabled);
        values.put(NorviRexContract.CountryMaster.C_IS_OTPLESS_ENABLED, isOtplessEnabled);
        values.put(NorviRexContract.CountryMaster.C_IS_VERIFYKIT_LOGIN_ENABLED, isVerifykitLoginEnabled);
        values.put(NorviRexContract.CountryMaster.C_IS_DEFAULT_PIN_ENABLED, isDefaultPinEnabled);
        return values;
    }

    /**
     * Must mirror the Parcel constructor exactly, with writeInt and writeString calls in the same
     * order and number, or every later field is read into the wrong slot.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(pk_CountryId);
        dest.writeString(countryName);
        dest.writeString(countryShortName);
        dest.writeString(countryCode);
        dest.writeString(currencySymbol);
        dest.writeInt(mobileMinLength);
        dest.writeInt(mobileMaxLength);
        dest.writeInt(isHavingState);
        dest.writeInt(isActive);
        dest.writeInt(position);
        dest.writeInt(isMobileLoginEnabled);
        dest.writeInt(isEmailLoginEnabled);
        dest.writeInt(isCaptchaEnabled);
        dest.writeInt(isOtplessEnabled);
        dest.writeInt(isVerifykitLoginEnabled);
        dest.writeInt(isDefaultPinEnabled);
    }

    /**
     * Returns 0 because none of the parcelled values is a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android finds this public static field by name when it unparcels a Country, for example from
     * an Intent extra; newArray only makes an empty array of the asked size.
     */
    public static final Creator<Country> CREATOR = new Creator<Country>() {
        @Override
        public Country createFromParcel(Parcel in) {
            return new Country(in);
        }

        @Override
        public Country[] newArray(int size) {
            return new Country[size];
        }
    };
}
