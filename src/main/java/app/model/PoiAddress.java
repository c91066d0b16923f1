/*
 * Holds one search result that never changes after it is built: two coordinate strings, a title, a
 * snippet and the province, city and district. Every field is final and is set only by the
 * constructor. The getters return the stored strings as given, with no parsing, defaults or null
 * checks.
 */
package app.model;

/**
 * One place found by a map search: its position (as text), name, street address and region.
 */
public class PoiAddress {
    private final String longitude;
    private final String latitude;
    private final String title;
    private final String snippet;
    private final String province;
    private final String city;
    private final String district;

    /**
     * Arguments follow the field order. The coordinates stay text, so any number parsing is left
     * to the caller.
     */
    public PoiAddress(String longitude, String latitude, String title, String snippet,
                      String province, String city, String district) {
        this.longitude = longitude;
        this.latitude = latitude;
        this.title = title;
        this.snippet = snippet;
        this.province = province;
        this.city = city;
        this.district = district;
    }

    public String getLongitude() {
        return longitude;
    }

    public String getLatitude() {
        return latitude;
    }

    /** The place's name. */
    public String getDetailAddress() {
        return title;
    }

    /** The street address. */
    public String getText() {
        return snippet;
    }

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }

    public String getDistrict() {
        return district;
    }
}
