/*
 * Holds one limited-time offer entry read from JSON: colours, logo and image, title, code,
 * description, button text and colour, a redirection URL, a company name and an image flag. It can
 * also pass between Android components as a Parcelable. JSON keys are bound through the
 * @SerializedName annotations. Parcelling goes through writeToParcel and the Parcel constructor,
 * which must handle the eleven fields in the same order. The no-arg constructor leaves every field
 * null until setters or the JSON mapper fill it.
 */
package com.norvirex.norvirex.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class LimitedOfferDataModel implements Parcelable {

    /**
     * The platform calls this to rebuild instances: createFromParcel passes the Parcel to the
     * Parcel constructor, and newArray only sizes an empty typed array for bulk unparcelling.
     */
    public final static Parcelable.Creator<LimitedOfferDataModel> CREATOR = new Creator<LimitedOfferDataModel>() {

        @SuppressWarnings({
                "unchecked"
        })
        public LimitedOfferDataModel createFromParcel(Parcel in) {
            return new LimitedOfferDataModel(in);
        }

        public LimitedOfferDataModel[] newArray(int size) {
            return (new LimitedOfferDataModel[size]);
        }

    };
    /**
     * The JSON key differs from the field name, so renaming the field is harmless, but editing the
     * annotation changes which key is read.
     */
    @SerializedName("back_ground_color")
    @Expose
    private String backGroundColor;

    @SerializedName("logo")
    @Expose
    private String logo;

    @SerializedName("image")
    @Expose
    private String image;

    @SerializedName("title")
    @Expose
    private String title;

    @SerializedName("code")
    @Expose
    private String code;

    @SerializedName("description")
    @Expose
    private String description;

    @SerializedName("button_text")
    @Expose
    private String buttonText;

    @SerializedName("button_color")
    @Expose
    private String buttonColor;

    @SerializedName("redirection_url")
    @Expose
    private String redirectionUrl;

    @SerializedName("company_name")
    @Expose
    private String companyName;

    /**
     * Kept as a boxed Integer so that an absent value stays null rather than 0, and readValue can
     * return either null or a number.
     */
    @SerializedName("is_contain_image")
    @Expose
    private Integer isContainImage;

    /**
     * Reads fields in exactly the order writeToParcel writes them. readValue returns the stored
     * value or null, so a field that was null when written comes back null. Swapping two String
     * lines here but not in writeToParcel would fail silently, for example putting the logo into
     * backGroundColor.
     */
    public LimitedOfferDataModel(Parcel in) {
        this.backGroundColor = ((String) in.readValue((String.class.getClassLoader())));
        this.logo = ((String) in.readValue((String.class.getClassLoader())));
        this.image = ((String) in.readValue((String.class.getClassLoader())));
        this.title = ((String) in.readValue((String.class.getClassLoader())));
        this.code = ((String) in.readValue((String.class.getClassLoader())));
        this.description = ((String) in.readValue((String.class.getClassLoader())));
        this.buttonText = ((String) in.readValue((String.class.getClassLoader())));
        this.buttonColor = ((String) in.readValue((String.class.getClassLoader())));
        this.redirectionUrl = ((String) in.readValue((String.class.getClassLoader())));
        this.companyName = ((String) in.readValue((String.class.getClassLoader())));
        this.isContainImage = ((Integer) in.readValue((Integer.class.getClassLoader())));
    }

    public LimitedOfferDataModel() {
    }

    public String getBackGroundColor() {
        return backGroundColor;
    }

    public void setBackGroundColor(String backGroundColor) {
        this.backGroundColor = backGroundColor;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getButtonText() {
        return buttonText;
    }

    public void setButtonText(String buttonText) {
        this.buttonText = buttonText;
    }

    public String getButtonColor() {
        return buttonColor;
    }

    public void setButtonColor(String buttonColor) {
        this.buttonColor = buttonColor;
    }

    public String getRedirectionUrl() {
        return redirectionUrl;
    }

    public void setRedirectionUrl(String redirectionUrl) {
        this.redirectionUrl = redirectionUrl;
    }

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public Integer getIsContainImage() {
        return isContainImage;
    }

    public void setIsContainImage(Integer isContainImage) {
        this.isContainImage = isContainImage;
    }

    /**
     * writeValue tags each value with its type and accepts null, so the Parcel constructor can
     * read the fields back one by one in this same order; flags goes unused because no field is
     * itself a Parcelable.
     */
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(backGroundColor);
        dest.writeValue(logo);
        dest.writeValue(image);
        dest.writeValue(title);
        dest.writeValue(code);
        dest.writeValue(description);
        dest.writeValue(buttonText);
        dest.writeValue(buttonColor);
        dest.writeValue(redirectionUrl);
        dest.writeValue(companyName);
        dest.writeValue(isContainImage);
    }

    /**
     * Returns 0 because no field carries a file descriptor.
     */
    public int describeContents() {
        return 0;
    }

}
