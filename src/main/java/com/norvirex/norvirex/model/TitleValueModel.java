/*
 * A general list item that Gson fills from the server's option lists and that list adapters show.
 * It implements MultiItemEntity so a multi-type adapter picks the row layout from itemType, and
 * Parcelable so an item can pass between screens with all twelve of its fields. The no-arg
 * constructor keeps the defaults spanSize 1 and itemType 2 when Gson finds no such key, and the
 * two-argument constructor builds items in code without JSON.
 */
package com.norvirex.norvirex.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A title with its value, as the server sends option lists (categories, tabs, stats).
 */
public class TitleValueModel implements Parcelable, MultiItemEntity {

    @SerializedName("id")
    @Expose
    public Integer id;

    @SerializedName("title")
    @Expose
    public String title;

    @SerializedName("value")
    @Expose
    public String value;

    @SerializedName("text")
    @Expose
    public String text;

    @SerializedName("image")
    @Expose
    public String image;

    @SerializedName("extra_note")
    @Expose
    public String extraNote;

    @SerializedName("text_color")
    @Expose
    public String textColor;

    @SerializedName("button_text")
    @Expose
    public String buttonText;

    @SerializedName("type")
    @Expose
    public String type;

    /**
     * A primitive boolean, so a missing "is_check" key reads as false rather than null.
     */
    @SerializedName("is_check")
    @Expose
    public boolean isCheck;

    /**
     * Grid columns the item spans, 1 or 2.
     */
    @SerializedName("span_size")
    @Expose
    public int spanSize = 1;

    /**
     * Row type for a multi-type list: 1 a player insight card, 2 a statement.
     */
    @SerializedName("item_type")
    @Expose
    public int itemType = 2;

    public TitleValueModel() {
    }

    /**
     * Option lists read the pair as title and value, the search tabs as text and type.
     */
    public TitleValueModel(String title, String value) {
        this.title = title;
        this.value = value;
        // text and type are copies made here, not links: a later setTitle or setValue leaves them
        // unchanged. For example, new TitleValueModel("Runs", "10") gives title and text "Runs",
        // value and type "10".
        this.text = title;
        this.type = value;
    }

    /**
     * Reads the fields in exactly the order writeToParcel writes them; id goes through readValue
     * so a null id survives, since readInt could not return null, and isCheck comes back from a
     * byte where any non-zero value means true.
     */
    protected TitleValueModel(Parcel in) {
        id = (Integer) in.readValue(Integer.class.getClassLoader());
        title = in.readString();
        value = in.readString();
        text = in.readString();
        image = in.readString();
        extraNote = in.readString();
        textColor = in.readString();
        buttonText = in.readString();
        type = in.readString();
        isCheck = in.readByte() != 0;
        spanSize = in.readInt();
        itemType = in.readInt();
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getExtraNote() {
        return extraNote;
    }

    public void setExtraNote(String extraNote) {
        this.extraNote = extraNote;
    }

    public String getTextColor() {
        return textColor;
    }

    public void setTextColor(String textColor) {
        this.textColor = textColor;
    }

    public String getButtonText() {
        return buttonText;
    }

    public void setButtonText(String buttonText) {
        this.buttonText = buttonText;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public boolean isCheck() {
        return isCheck;
    }

    public void setCheck(boolean isCheck) {
        this.isCheck = isCheck;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(id);
        dest.writeString(title);
        dest.writeString(value);
        dest.writeString(text);
        dest.writeString(image);
        dest.writeString(extraNote);
        dest.writeString(textColor);
        dest.writeString(buttonText);
        dest.writeString(type);
        // isCheck is stored as one byte, 1 or 0, matching the readByte() != 0 test on the read
        // side.
        dest.writeByte((byte) (isCheck ? 1 : 0));
        dest.writeInt(spanSize);
        dest.writeInt(itemType);
    }

    /**
     * Returns the row type the adapter uses to choose a layout; it is the itemType field, 2 unless
     * JSON or code set another value.
     */
    @Override
    public int getItemType() {
        return itemType;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<TitleValueModel> CREATOR = new Creator<TitleValueModel>() {
        @Override
        public TitleValueModel createFromParcel(Parcel in) {
            return new TitleValueModel(in);
        }

        @Override
        public TitleValueModel[] newArray(int size) {
            return new TitleValueModel[size];
        }
    };
}
