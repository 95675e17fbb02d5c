/*
 * Product fields loaded for the edit form: text fields, a main picture and a picture list as
 * FileResponse, four rate strings and specification pairs. No setters exist, so values are only
 * read through the getters.
 */
package com.alpha.gather.business.entity.index;

import com.alpha.gather.business.entity.FileResponse;

import java.util.List;

/**
 * A store product as loaded for editing.
 */
public class ProductEditEntity {
    private String productName;
    private String price;
    /**
     * pic is a single picture kept apart from pics; nothing here checks whether pics contains it.
     */
    private FileResponse pic;
    private List<FileResponse> pics;
    private String introduction;
    private String unit;
    private String shelfStatus;
    /**
     * The four rates are strings returned unparsed, so they must be converted before any
     * arithmetic.
     */
    private String oneRate;
    private String twoRate;
    private String threeRate;
    private String leagueRate;
    private List<KeyValusEntity> specifications;

    public String getProductName() {
        return productName;
    }

    public String getPrice() {
        return price;
    }

    public FileResponse getPic() {
        return pic;
    }

    public List<FileResponse> getPics() {
        return pics;
    }

    public String getIntroduction() {
        return introduction;
    }

    public String getUnit() {
        return unit;
    }

    public String getShelfStatus() {
        return shelfStatus;
    }

    public String getOneRate() {
        return oneRate;
    }

    public String getTwoRate() {
        return twoRate;
    }

    public String getThreeRate() {
        return threeRate;
    }

    public String getLeagueRate() {
        return leagueRate;
    }

    public List<KeyValusEntity> getSpecifications() {
        return specifications;
    }
}
