/*
 * Mutable record of contact, address and display fields, read and written through plain getters
 * and setters, plus a second layer of accessors that reuse the same fields under market-row names.
 * Because several names share one backing field, writing through one name changes what the others
 * return: setStockCode changes getFirstName, setDate changes getZip, and setBuy changes isActive.
 * Constructors fill fixed subsets of fields by argument position. Every field a constructor skips
 * keeps its default of null, zero or false until a setter runs.
 */
package model;

import java.util.ArrayList;

public class ContactProfile extends BaseModel {
    /**
     * Also returned by getValue4.
     */
    private String label;

    /**
     * Public, non-final and created empty for each instance, so callers add and read entries
     * directly and may replace the list; no method here touches it.
     */
    public ArrayList<String> choices = new ArrayList<>();

    /**
     * Same access pattern as choices; nothing in this class ties its length or order to that list.
     */
    public ArrayList<Integer> choiceIds = new ArrayList<>();

    private int rank;

    /**
     * Written by setStatus as well as setDescription, and read back only through getDescription.
     */
    private String description;

    /**
     * Returned by getClose as well as getNote.
     */
    private String note;

    private String tag;

    /**
     * Returned by getOpen as well as getCategory.
     */
    private String category;

    /**
     * Also returned by getTrendColor, which has no setter of its own, so setLevel is how that
     * value changes.
     */
    private int level;
    /**
     * Written by the ten-argument constructor from its address parameter and by the nine-argument
     * one from country; read by both getCountry and getChangePercent.
     */
    private String country;
    /**
     * Returned by getLast too; the four- and nine-argument constructors set it.
     */
    private String city;
    /**
     * Returned by getChange too.
     */
    private String state;
    /**
     * setZip, setDate and setTradeDate all write here, so whichever ran last decides what getZip
     * returns.
     */
    private String zip;
    /**
     * Only the ten-argument constructor writes street and line2, taking them from its body1 and
     * body2 parameters.
     */
    private String street;
    private String line2;
    private String header;
    private String footer;
    /**
     * Shared with getCompany and setCompany.
     */
    private String summary;

    private int size;
    private int index;
    private int weight;
    private int maxLength;
    private String caption;

    private int position;
    /**
     * Read by getArrowResource as well as getCost, with setCost as its writer.
     */
    private int cost;

    /**
     * Also returned by getValue1; getValue2 and getValue3 likewise read suffix and displayName.
     */
    private String prefix;
    /**
     * Also backs getCode, getStockCode and setStockCode. Every constructor except the no-argument
     * and ten-argument ones sets it.
     */
    private String firstName;
    /**
     * The nine-argument constructor fills this from its alias parameter, not from its middleName
     * parameter.
     */
    private String middleName;
    private String lastName;
    private String suffix;
    private String displayName;
    private String title;

    /**
     * The nine-argument constructor fills nickname from middleName and alias from lastName.
     */
    private String nickname;
    private String alias;
    /**
     * Seven getters read this field (getKey, getVolume, getQuantity, getQty, getTradeVolume,
     * getName and getNet), and three setters write it (setKey, setVolume and setLotText).
     */
    private String key;

    private String phone;
    private String altPhone;
    private String fax;
    /**
     * Also returned by getEmail2.
     */
    private String email;
    private String website;
    private String address;
    private String url;
    private String icon;
    private String image;
    private String color;
    /**
     * Also returned by getAverage.
     */
    private String subtitle;
    private String region;
    private String district;
    /**
     * Doubles as the price: setPriceText and setWard both write it, and getPrice and getWard both
     * read it.
     */
    private String ward;
    /**
     * Written by setValueText as well as setProvince.
     */
    private String province;

    private boolean visible;
    private boolean loading;
    /**
     * setBuy and setActive write the same flag, so a buy row also reads as active.
     */
    private boolean active;
    /**
     * setSell and setLocked write the same flag, and isLocked reads it back.
     */
    private boolean locked;
    private boolean expanded;
    private boolean hidden;
    /**
     * Shared with getLow and setLow.
     */
    private String extra;

    /**
     * Leaves all strings null, ints zero and flags false; only the two public lists are non-null.
     */
    public ContactProfile() {
    }

    /**
     * Sets firstName and lastName; middleName stays null.
     */
    public ContactProfile(String firstName, String lastName) {
        this.firstName = firstName;
        this.lastName = lastName;
    }

    public ContactProfile(String firstName, String lastName, String middleName) {
        this.firstName = firstName;
        this.lastName = lastName;
        this.middleName = middleName;
    }

    /**
     * Fills firstName and the address parts city, state and zip; lastName stays null.
     */
    public ContactProfile(String firstName, String city, String state, String zip) {
        this.firstName = firstName;
        this.city = city;
        this.state = state;
        this.zip = zip;
    }

    /**
     * Arguments land by position, not by name: address goes into country, body1 into street, body2
     * into line2, and the remaining ones into their like-named fields.
     */
    public ContactProfile(String address, String body1, String body2, String region,
                          String district, String ward, String province, boolean visible, boolean active, boolean locked) {
        this.country = address;
        this.street = body1;
        this.line2 = body2;
        this.region = region;
        this.district = district;
        this.ward = ward;
        this.province = province;
        this.visible = visible;
        this.active = active;
        this.locked = locked;
    }

    /**
     * Stores firstName, zip, city, state and country under their own names, but puts lastName into
     * alias, middleName into nickname and alias into middleName. For example, with lastName "B",
     * middleName "C" and alias "D", getAlias returns "B", getNickname returns "C" and
     * getMiddleName returns "D".
     */
    public ContactProfile(boolean active, String firstName, String lastName, String middleName, String zip, String city, String state, String country, String alias) {
        this.firstName = firstName;
        this.alias = lastName;
        this.nickname = middleName;
        this.zip = zip;
        this.city = city;
        this.state = state;
        this.country = country;
        this.middleName = alias;
    }

    public String getRegion() {
        return region;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public String getCategory() {
        return category;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public int getRank() {
        return rank;
    }

    public void setRegion(String region) {
        this.region = region;
    }

    public String getWard() {
        return ward;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public String getAlias() {
        return alias;
    }

    public void setRank(int rank) {
        this.rank = rank;
    }

    public String getUrl() {
        return url;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    public String getMiddleName() {
        return middleName;
    }

    public void setWard(String ward) {
        this.ward = ward;
    }

    public String getAddress() {
        return address;
    }

    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
    }

    public String getNickname() {
        return nickname;
    }

    public void setLocked(boolean locked) {
        this.locked = locked;
    }

    public String getTitle() {
        return title;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public int getIndex() {
        return index;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getFooter() {
        return footer;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getProvince() {
        return province;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getAltPhone() {
        return altPhone;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public String getFax() {
        return fax;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public String getEmail() {
        return email;
    }

    public void setFooter(String footer) {
        this.footer = footer;
    }

    public String getWebsite() {
        return website;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getSuffix() {
        return suffix;
    }

    public void setAltPhone(String altPhone) {
        this.altPhone = altPhone;
    }

    public String getIcon() {
        return icon;
    }

    public void setFax(String fax) {
        this.fax = fax;
    }

    public String getColor() {
        return color;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public boolean isLoading() {
        return loading;
    }

    public void setWebsite(String website) {
        this.website = website;
    }

    public boolean isActive() {
        return active;
    }

    public void setSuffix(String suffix) {
        this.suffix = suffix;
    }

    public boolean isVisible() {
        return visible;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public boolean isExpanded() {
        return expanded;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public boolean isLocked() {
        return locked;
    }

    public void setPrefix(String prefix) {
        this.prefix = prefix;
    }

    public String getPrefix() {
        return prefix;
    }

    public void setLoading(boolean loading) {
        this.loading = loading;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public int getSize() {
        return size;
    }

    public void setSize(int size) {
        this.size = size;
    }

    public String getDistrict() {
        return district;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public String getNote() {
        return note;
    }

    public void setHidden(boolean hidden) {
        this.hidden = hidden;
    }

    public String getImage() {
        return image;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public String getState() {
        return state;
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    public String getCountry() {
        return country;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getDisplayName() {
        return displayName;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getFirstName() {
        return firstName;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public int getLevel() {
        return level;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public String getZip() {
        return zip;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public String getExtra() {
        return extra;
    }

    public void setZip(String zip) {
        this.zip = zip;
    }

    public String getLabel() {
        return label;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public String getKey() {
        return key;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }

    public int getWeight() {
        return weight;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public String getCaption() {
        return caption;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getHeader() {
        return header;
    }

    public void setWeight(int weight) {
        this.weight = weight;
    }

    public String getSummary() {
        return summary;
    }

    public void setCaption(String caption) {
        this.caption = caption;
    }

    public int getCost() {
        return cost;
    }

    public void setHeader(String header) {
        this.header = header;
    }

    public String getCity() {
        return city;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public String getPhone() {
        return phone;
    }

    public void setCost(int cost) {
        this.cost = cost;
    }

    public int getMaxLength() {
        return maxLength;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getLastName() {
        return lastName;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getTag() {
        return tag;
    }

    public void setMaxLength(int maxLength) {
        this.maxLength = maxLength;
    }

    // The screens also call the key field the volume, quantity, lot text or net value.
    public String getVolume() {
        return key;
    }

    public void setVolume(String key) {
        this.key = key;
    }

    public String getQuantity() {
        return key;
    }

    public String getQty() {
        return key;
    }

    public String getTradeVolume() {
        return key;
    }

    public String getName() {
        return key;
    }

    public String getNet() {
        return key;
    }

    /**
     * Example: setKey("A") followed by setLotText("B") leaves getKey, getName and getQty all
     * returning "B".
     */
    public void setLotText(String key) {
        this.key = key;
    }

    // The level holds the row's colour.
    public int getTrendColor() {
        return level;
    }

    // The first name holds the stock code.
    public String getCode() {
        return firstName;
    }

    public String getStockCode() {
        return firstName;
    }

    /**
     * Overwrites firstName, so getFirstName and getCode return the new stock code afterwards.
     */
    public void setStockCode(String firstName) {
        this.firstName = firstName;
    }

    public String getLast() {
        return city;
    }

    public String getAverage() {
        return subtitle;
    }

    public String getOpen() {
        return category;
    }

    public String getClose() {
        return note;
    }

    public String getChange() {
        return state;
    }

    public String getChangePercent() {
        return country;
    }

    public String getValue1() {
        return prefix;
    }

    public String getValue2() {
        return suffix;
    }

    public String getValue3() {
        return displayName;
    }

    public String getValue4() {
        return label;
    }

    // The cost holds the arrow image resource.
    public int getArrowResource() {
        return cost;
    }

    public String getEmail2() {
        return email;
    }

    // The ward holds the price.
    public String getPrice() {
        return ward;
    }

    public void setPriceText(String ward) {
        this.ward = ward;
    }

    // Summary and extra hold a candle's high and low.
    public String getCompany() {
        return summary;
    }

    public void setCompany(String summary) {
        this.summary = summary;
    }

    public String getLow() {
        return extra;
    }

    public void setLow(String extra) {
        this.extra = extra;
    }

    // The zip holds the date of a row.
    public void setDate(String zip) {
        this.zip = zip;
    }

    public void setTradeDate(String zip) {
        this.zip = zip;
    }

    // Active and locked mark a buy and a sell row.
    public void setBuy(boolean active) {
        this.active = active;
    }

    public void setSell(boolean locked) {
        this.locked = locked;
    }

    public void setValueText(String province) {
        this.province = province;
    }

    public void setStatus(String description) {
        this.description = description;
    }
}
