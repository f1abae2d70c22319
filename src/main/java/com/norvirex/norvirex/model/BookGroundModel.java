/*
 * Describes one entry in a listing of grounds or service providers, where commentators, scorers,
 * umpires and tournament organizers reuse the same fields as a ground. The JSONObject constructors
 * build a ground from a server object, while the set...Data methods copy a provider's keys into an
 * existing instance and leave the fields they do not name alone. writeToParcel and the Parcel
 * constructor move all fields between Android components and must agree on field order. The
 * instance also reports a view type for a multi-item list adapter, and equality, hashing and
 * ordering all depend on groundId alone.
 */
package com.norvirex.norvirex.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import org.json.JSONObject;

public class BookGroundModel implements Parcelable, MultiItemEntity, Comparable<BookGroundModel> {
    /**
     * View-type codes returned by getItemType; a new instance starts as DEFAULT, and any other
     * type has to be set through setItemType.
     */
    public static final int DEFAULT = 1;
    public static final int BANNER_AD = 2;

    /**
     * Android uses this creator to rebuild instances from a Parcel through the Parcel constructor
     * and to allocate arrays of the requested size.
     */
    public static final Creator<BookGroundModel> CREATOR = new Creator<BookGroundModel>() {
        @Override
        public BookGroundModel createFromParcel(Parcel in) {
            return new BookGroundModel(in);
        }

        @Override
        public BookGroundModel[] newArray(int size) {
            return new BookGroundModel[size];
        }
    };

    /**
     * Starts at DEFAULT and is written and read last in the Parcel, so a banner entry keeps its
     * type after crossing components.
     */
    private int itemType = DEFAULT;
    private String name;
    private int groundId;
    private String distance;
    private int cityId;
    private String cityName;
    private int isActive;
    private int isPublish;
    private int serviceId;
    private String type;
    private String profilePhoto;
    private String media;
    private String matchCount;
    private int createdBy;
    private String latitude;
    private String longitude;
    private String address;
    private String groundType;
    String pitchTypes;
    private String contactname;
    private String description;
    private String pMobile;
    private String sMobile;
    private String price;
    private String pricePerMatch;
    private String pricePerDay;
    private String experience;
    private String cities;
    private int totalRating;
    /**
     * Filled from optDouble, so it holds NaN rather than 0 when the JSON lacks a numeric rating
     * value.
     */
    float rating;
    private boolean isCheck;
    /**
     * The JSON carries these as integers; the loaders turn only the value 1 into true.
     */
    boolean isPromoted;
    boolean isPartner;
    private boolean isAllowContact;
    private String sponsoredUrl;
    /**
     * The int flags from here on keep the server's integers as received and fall to 0 when optInt
     * finds no key.
     */
    int isAvailableForBooking;
    int isBooked;
    int bookingAppGroundId;
    int certifiedUmpire;
    int isRegistered;
    int matchesScored;
    String sqsScore;
    int userId;
    String storyId;
    int isViewedStory;

    /**
     * Leaves every field at its Java default and itemType at DEFAULT, for callers that fill fields
     * afterwards through setters or the set...Data methods.
     */
    public BookGroundModel() {

    }

    /**
     * Builds a small entry with only id, name, media, description and city name; all other fields
     * keep their defaults.
     */
    public BookGroundModel(int groundId, String name, String media, String description, String cityName) {
        this.groundId = groundId;
        this.name = name;
        this.media = media;
        this.description = description;
        this.cityName = cityName;
    }

    /**
     * Maps a ground's JSON object onto the fields. A missing key falls back to the org.json
     * default: optInt gives 0, optString gives an empty string and optDouble gives NaN. Fields
     * this constructor does not read, such as serviceId, type, pricePerMatch or userId, keep their
     * defaults.
     */
    public BookGroundModel(JSONObject object) {
        setGroundId(object.optInt("ground_id"));
        setCreatedBy(object.optInt("created_by"));
        setName(object.optString("name"));
        setMedia(object.optString("media"));
        setLatitude(object.optString("latitude"));
        setLongitude(object.optString("longitude"));
        setAddress(object.optString("address"));
        setGroundType(object.optString("ground_type"));
        setPitchTypes(object.optString("pitch_types"));
        setContactname(object.optString("contact_person_name"));
        setDescription(object.optString("description"));
        setpMobile(object.optString("primary_mobile"));
        setsMobile(object.optString("secondary_mobile"));
        setPrice(object.optString("price"));
        setCityId(object.optInt("city_id"));
        setIsActive(object.optInt("is_active"));
        setIsPublish(object.optInt("is_publish"));
        setCityName(object.optString("city_name"));
        // optDouble yields a double that is narrowed to float; a missing or non-numeric rating
        // becomes NaN.
        setRating((float) object.optDouble("rating"));
        setTotalRating(object.optInt("total_rating"));
        // Only an exact 1 turns the flag on: "is_promote": 1 gives true, while 0, 2 or a missing
        // key gives false.
        setPromoted(object.optInt("is_promote") == 1);
        setPartner(object.optInt("is_partner") == 1);
        setDistance(object.optString("distance"));
        setSponsoredUrl(object.optString("sponsored_url"));
        setIsAvailableForBooking(object.optInt("is_available_for_booking"));
        setIsBooked(object.optInt("is_booked"));
        setBookingAppGroundId(object.optInt("booking_app_ground_id"));
        // isRegistered is fed from the "book_ground" key.
        setIsRegistered(object.optInt("book_ground"));
        setMatchesScored(object.optInt("total_matches_scored"));
        setStoryId(object.optString("story_id"));
        setIsViewedStory(object.optInt("is_viewed_story"));
    }

    /**
     * Reads only id, name and media; every other field keeps its default.
     */
    public BookGroundModel(JSONObject object, boolean isRankData) {
        setGroundId(object.optInt("ground_id"));
        setName(object.optString("name"));
        setMedia(object.optString("media"));
    }

    /**
     * Reads in exactly the order writeToParcel writes: six ints, twenty strings, two boolean
     * bytes, then the mixed remaining fields ending with userId and itemType. Adding, removing or
     * reordering one read without the matching write shifts every later value into the wrong
     * field.
     */
    public BookGroundModel(Parcel in) {
        groundId = in.readInt();

        cityId = in.readInt();
        serviceId = in.readInt();
        createdBy = in.readInt();
        isActive = in.readInt();
        isPublish = in.readInt();

        name = in.readString();
        media = in.readString();
        type = in.readString();
        profilePhoto = in.readString();
        matchCount = in.readString();
        latitude = in.readString();
        longitude = in.readString();
        address = in.readString();
        groundType = in.readString();
        pitchTypes = in.readString();
        contactname = in.readString();
        description = in.readString();
        pMobile = in.readString();
        sMobile = in.readString();
        price = in.readString();
        pricePerMatch = in.readString();
        pricePerDay = in.readString();
        experience = in.readString();
        cityName = in.readString();
        cities = in.readString();
        // Booleans travel as single bytes, and any non-zero byte reads back as true, which matches
        // the 1 or 0 that writeToParcel writes.
        isCheck = in.readByte() != 0;
        isAllowContact = in.readByte() != 0;
        totalRating = in.readInt();
        rating = in.readFloat();
        isPromoted = in.readByte() != 0;
        isPartner = in.readByte() != 0;
        distance = in.readString();
        sponsoredUrl = in.readString();
        isAvailableForBooking = in.readInt();
        isBooked = in.readInt();
        bookingAppGroundId = in.readInt();
        certifiedUmpire = in.readInt();
        isRegistered = in.readInt();
        matchesScored = in.readInt();
        sqsScore = in.readString();
        storyId = in.readString();
        isViewedStory = in.readInt();
        userId = in.readInt();
        itemType = in.readInt();
    }

    public int getServiceId() {
        return serviceId;
    }

    public void setServiceId(int serviceId) {
        this.serviceId = serviceId;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getProfilePhoto() {
        return profilePhoto;
    }

    public void setProfilePhoto(String profilePhoto) {
        this.profilePhoto = profilePhoto;
    }

    /**
     * Kept as a string; it holds match_count for commentators, scorers and umpires, or
     * total_tournaments for organizers.
     */
    public String getMatchCount() {
        return matchCount;
    }

    public void setMatchCount(String matchCount) {
        this.matchCount = matchCount;
    }

    public int getGroundId() {
        return groundId;
    }

    public void setGroundId(int groundId) {
        this.groundId = groundId;
    }

    public int getCityId() {
        return cityId;
    }

    public void setCityId(int cityId) {
        this.cityId = cityId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getCreatedBy() {
        return createdBy;
    }

    public void setCreatedBy(int createdBy) {
        this.createdBy = createdBy;
    }

    public String getMedia() {
        return media;
    }

    public void setMedia(String media) {
        this.media = media;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getGroundType() {
        return groundType;
    }

    public void setGroundType(String groundType) {
        this.groundType = groundType;
    }

    public String getPitchTypes() {
        return pitchTypes;
    }

    public void setPitchTypes(String pitchTypes) {
        this.pitchTypes = pitchTypes;
    }

    public String getContactname() {
        return contactname;
    }

    public void setContactname(String contactname) {
        this.contactname = contactname;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    /**
     * The primary number comes from "primary_mobile" for grounds and most providers, but from
     * "mobile" in setTournamentData.
     */
    public String getpMobile() {
        return pMobile;
    }

    public void setpMobile(String pMobile) {
        this.pMobile = pMobile;
    }

    public String getsMobile() {
        return sMobile;
    }

    public void setsMobile(String sMobile) {
        this.sMobile = sMobile;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    /**
     * Among the JSON loaders only setTournamentData fills this, from the "cities" key.
     */
    public String getCities() {
        return cities;
    }

    public void setCities(String cities) {
        this.cities = cities;
    }

    public int getTotalRating() {
        return totalRating;
    }

    public void setTotalRating(int totalRating) {
        this.totalRating = totalRating;
    }

    public float getRating() {
        return rating;
    }

    public void setRating(float rating) {
        this.rating = rating;
    }

    public boolean isCheck() {
        return isCheck;
    }

    public void setCheck(boolean check) {
        isCheck = check;
    }

    public boolean isPromoted() {
        return isPromoted;
    }

    public void setPromoted(boolean promoted) {
        isPromoted = promoted;
    }

    public boolean isPartner() {
        return isPartner;
    }

    public void setPartner(boolean partner) {
        isPartner = partner;
    }

    public String getDistance() {
        return distance;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public int getIsActive() {
        return isActive;
    }

    public void setIsActive(int isActive) {
        this.isActive = isActive;
    }

    public boolean isAllowContact() {
        return isAllowContact;
    }

    public void setAllowContact(boolean allowContact) {
        isAllowContact = allowContact;
    }

    public int getIsPublish() {
        return isPublish;
    }

    public void setIsPublish(int isPublish) {
        this.isPublish = isPublish;
    }

    public String getSponsoredUrl() {
        return sponsoredUrl;
    }

    public void setSponsoredUrl(String sponsoredUrl) {
        this.sponsoredUrl = sponsoredUrl;
    }

    public String getPricePerMatch() {
        return pricePerMatch;
    }

    public void setPricePerMatch(String pricePerMatch) {
        this.pricePerMatch = pricePerMatch;
    }

    public String getPricePerDay() {
        return pricePerDay;
    }

    public void setPricePerDay(String pricePerDay) {
        this.pricePerDay = pricePerDay;
    }

    public String getExperience() {
        return experience;
    }

    public void setExperience(String experience) {
        this.experience = experience;
    }

    public int getIsAvailableForBooking() {
        return isAvailableForBooking;
    }

    public void setIsAvailableForBooking(int isAvailableForBooking) {
        this.isAvailableForBooking = isAvailableForBooking;
    }

    public int getIsBooked() {
        return isBooked;
    }

    public void setIsBooked(int isBooked) {
        this.isBooked = isBooked;
    }

    public int getBookingAppGroundId() {
        return bookingAppGroundId;
    }

    public void setBookingAppGroundId(int bookingAppGroundId) {
        this.bookingAppGroundId = bookingAppGroundId;
    }

    /**
     * Stays 0, or at its previous value, unless a provider object carried an is_certified key.
     */
    public int getCertifiedUmpire() {
        return certifiedUmpire;
    }

    public void setCertifiedUmpire(int certifiedUmpire) {
        this.certifiedUmpire = certifiedUmpire;
    }

    public int getIsRegistered() {
        return isRegistered;
    }

    public void setIsRegistered(int isRegistered) {
        this.isRegistered = isRegistered;
    }

    public int getMatchesScored() {
        return matchesScored;
    }

    public void setMatchesScored(int matchesScored) {
        this.matchesScored = matchesScored;
    }

    /**
     * Holds the raw sqs_percentage string from setScorerData, which is empty when the key is
     * missing.
     */
    public String getSqsScore() {
        return sqsScore;
    }

    public void setSqsScore(String sqsScore) {
        this.sqsScore = sqsScore;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public int getIsViewedStory() {
        return isViewedStory;
    }

    public void setIsViewedStory(int isViewedStory) {
        this.isViewedStory = isViewedStory;
    }

    public String getStoryId() {
        return storyId;
    }

    public void setStoryId(String storyId) {
        this.storyId = storyId;
    }

    /**
     * Serves the MultiItemEntity interface so a multi-item adapter can choose a layout per entry;
     * returns DEFAULT (1) unless setItemType changed it.
     */
    @Override
    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    /**
     * Writes the fields in the fixed order the Parcel constructor reads them, and turns booleans
     * into a byte of 1 or 0. A new field must be added here and at the same position in the Parcel
     * constructor.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeInt(groundId);
        parcel.writeInt(cityId);
        parcel.writeInt(serviceId);
        parcel.writeInt(createdBy);
        parcel.writeInt(isActive);
        parcel.writeInt(isPublish);

        parcel.writeString(name);
        parcel.writeString(media);
        parcel.writeString(type);
        parcel.writeString(profilePhoto);
        parcel.writeString(matchCount);
        parcel.writeString(latitude);
        parcel.writeString(longitude);
        parcel.writeString(address);
        parcel.writeString(groundType);
        parcel.writeString(pitchTypes);
        parcel.writeString(contactname);
        parcel.writeString(description);
        parcel.writeString(pMobile);
        parcel.writeString(sMobile);
        parcel.writeString(price);
        parcel.writeString(pricePerMatch);
        parcel.writeString(pricePerDay);
        parcel.writeString(experience);
        parcel.writeString(cityName);
        parcel.writeString(cities);
        parcel.writeByte((byte) (isCheck ? 1 : 0));
        parcel.writeByte((byte) (isAllowContact ? 1 : 0));
        parcel.writeInt(totalRating);
        parcel.writeFloat(rating);
        parcel.writeByte((byte) (isPromoted ? 1 : 0));
        parcel.writeByte((byte) (isPartner ? 1 : 0));
        parcel.writeString(distance);
        parcel.writeString(sponsoredUrl);
        parcel.writeInt(isAvailableForBooking);
        parcel.writeInt(isBooked);
        parcel.writeInt(bookingAppGroundId);
        parcel.writeInt(certifiedUmpire);
        parcel.writeInt(isRegistered);
        parcel.writeInt(matchesScored);
        parcel.writeString(sqsScore);
        parcel.writeString(storyId);
        parcel.writeInt(isViewedStory);
        parcel.writeInt(userId);
        parcel.writeInt(itemType);
    }

    @Override
    public int describeContents() {
        // No field holds a file descriptor, so no special contents flag is reported.
        return 0;
    }

    /**
     * Copies a commentator object into this instance using the ground fields. Each key it reads
     * overwrites its field, and missing keys reset to optInt or optString defaults. The exception
     * is is_certified, which is copied only when present, so an earlier value survives. groundId
     * is not touched.
     */
    public void setCommentatorData(JSONObject commentaryData) {
        setServiceId(commentaryData.optInt("service_id"));
        setName(commentaryData.optString("name"));
        setType(commentaryData.optString("type"));
        setAddress(commentaryData.optString("address"));
        setDescription(commentaryData.optString("description"));
        setpMobile(commentaryData.optString("primary_mobile"));
        setsMobile(commentaryData.optString("secondary_mobile"));
        setPrice(commentaryData.optString("price"));
        setPricePerMatch(commentaryData.optString("per_match_price"));
        setPricePerDay(commentaryData.optString("per_day_price"));
        setExperience(commentaryData.optString("experience"));
        setCityId(commentaryData.optInt("city_id"));
        setCityName(commentaryData.optString("city_name"));
        setProfilePhoto(commentaryData.optString("profile_photo"));
        setMatchCount(commentaryData.optString("match_count"));
        setRating((float) commentaryData.optDouble("rating"));
        setTotalRating(commentaryData.optInt("total_rating"));
        // The has() check keeps the current certifiedUmpire when the response lacks the key,
        // instead of forcing it to 0.
        if (commentaryData.has("is_certified")) {
            setCertifiedUmpire(commentaryData.optInt("is_certified"));
        }
    }

    /**
     * Maps an organizer's keys onto shared fields: tournament_organizer_id goes into serviceId,
     * "mobile" into pMobile, "photo" into profilePhoto and "total_tournaments" into matchCount.
     * Fields it does not set, such as type, address or certifiedUmpire, keep whatever they held.
     */
    public void setTournamentData(JSONObject object) {
        setServiceId(object.optInt("tournament_organizer_id"));
        setName(object.optString("name"));
        setDescription(object.optString("description"));
        setpMobile(object.optString("mobile"));
        setsMobile(object.optString("secondary_mobile"));
        setCityId(object.optInt("city_id"));
        setCityName(object.optString("city_name"));
        // Contact is allowed only when is_allow_contact equals 1; 0 or a missing key turns it off.
        setAllowContact(object.optInt("is_allow_contact") == 1);
        setCities(object.optString("cities"));
        setProfilePhoto(object.optString("photo"));
        setMatchCount(object.optString("total_tournaments"));
        setRating((float) object.optDouble("rating"));
        setTotalRating(object.optInt("total_rating"));
    }

    /**
     * Uses the same mapping as setCommentatorData plus two scorer keys: sqs_percentage is stored
     * as a string in sqsScore, and user_id fills userId.
     */
    public void setScorerData(JSONObject scorerData) {
        setServiceId(scorerData.optInt("service_id"));
        setName(scorerData.optString("name"));
        setType(scorerData.optString("type"));
        setAddress(scorerData.optString("address"));
        setDescription(scorerData.optString("description"));
        setpMobile(scorerData.optString("primary_mobile"));
        setsMobile(scorerData.optString("secondary_mobile"));
        setPrice(scorerData.optString("price"));
        setPricePerMatch(scorerData.optString("per_match_price"));
        setPricePerDay(scorerData.optString("per_day_price"));
        setExperience(scorerData.optString("experience"));
        setCityId(scorerData.optInt("city_id"));
        setCityName(scorerData.optString("city_name"));
        setProfilePhoto(scorerData.optString("profile_photo"));
        setMatchCount(scorerData.optString("match_count"));
        setRating((float) scorerData.optDouble("rating"));
        setTotalRating(scorerData.optInt("total_rating"));
        setSqsScore(scorerData.optString("sqs_percentage"));
        setUserId(scorerData.optInt("user_id"));
        if (scorerData.has("is_certified")) {
            setCertifiedUmpire(scorerData.optInt("is_certified"));
        }
    }

    /**
     * Applies the same keys and fallbacks as setCommentatorData to an umpire object, again copying
     * is_certified only when present.
     */
    public void setUmpireData(JSONObject umpireData) {
        setServiceId(umpireData.optInt("service_id"));
        setName(umpireData.optString("name"));
        setType(umpireData.optString("type"));
        setAddress(umpireData.optString("address"));
        setDescription(umpireData.optString("description"));
        setpMobile(umpireData.optString("primary_mobile"));
        setsMobile(umpireData.optString("secondary_mobile"));
        setPrice(umpireData.optString("price"));
        setPricePerMatch(umpireData.optString("per_match_price"));
        setPricePerDay(umpireData.optString("per_day_price"));
        setExperience(umpireData.optString("experience"));
        setCityId(umpireData.optInt("city_id"));
        setCityName(umpireData.optString("city_name"));
        setProfilePhoto(umpireData.optString("profile_photo"));
        setMatchCount(umpireData.optString("match_count"));
        setRating((float) umpireData.optDouble("rating"));
        setTotalRating(umpireData.optInt("total_rating"));
        if (umpireData.has("is_certified")) {
            setCertifiedUmpire(umpireData.optInt("is_certified"));
        }
    }

    /**
     * Orders by groundId ascending. Both ints are widened to float for Float.compare, so ids 3 and
     * 7 give a negative result and equal ids give 0. Entries filled only through the set...Data
     * methods keep groundId 0 and compare equal to one another.
     */
    @Override
    public int compareTo(BookGroundModel bookGroundModel) {
        return Float.compare(this.groundId, bookGroundModel.groundId);
    }

    /**
     * Two instances are equal when their groundId values match, whatever their other fields hold,
     * so collections treat entries sharing a groundId as one.
     */
    @Override
    public boolean equals(Object obj) {
        if (obj == this)
            return true;

        if (!(obj instanceof BookGroundModel))
            return false;

        BookGroundModel bookGroundModel = (BookGroundModel) obj;
        // The double negation reduces to comparing the two groundId values for equality.
        return !(this.groundId != bookGroundModel.groundId);
    }

    /**
     * Returns groundId itself, which matches equals: equal ids give equal hashes, so id 42 always
     * hashes to 42.
     */
    @Override
    public int hashCode() {
        return groundId;
    }
}
