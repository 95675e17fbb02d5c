/*
 * A merchant card row made of string details, label and function lists, a nested list of activity
 * groups, and a fixed item type. The fields have no setters, so values can only be set through
 * reflection, and unset getters return null.
 */
package com.alpha.gather.business.entity.index;

import com.alpha.gather.business.entity.ActivityListBean;
import com.alpha.gather.business.entity.MultipleItem;

import java.util.List;

/**
 * A nearby merchant card: name, score, address, labels, functions and activities.
 */
public class MerchantEntity extends MultipleItem {
    private String name;
    private String score;
    private String tradeNum;
    private String addressDetail;
    private String industryName;
    private String industryNameTwo;
    private List<String> featureLabels;
    private List<String> functionList;
    /**
     * Each inner list is one group of ActivityListBean. Neither the outer list nor the inner lists
     * are checked for null or emptiness here.
     */
    private List<List<ActivityListBean>> activityListList;
    /**
     * distanceStr is already a string; no distance is computed in this class.
     */
    private String distanceStr;
    private String pic;

    public String getName() {
        return name;
    }

    public String getScore() {
        return score;
    }

    public String getTradeNum() {
        return tradeNum;
    }

    public String getAddressDetail() {
        return addressDetail;
    }

    public String getIndustryName() {
        return industryName;
    }

    public String getIndustryNameTwo() {
        return industryNameTwo;
    }

    public List<String> getFeatureLabels() {
        return featureLabels;
    }

    public List<String> getFunctionList() {
        return functionList;
    }

    public List<List<ActivityListBean>> getActivityListList() {
        return activityListList;
    }

    public String getDistanceStr() {
        return distanceStr;
    }

    public String getPic() {
        return pic;
    }

    @Override
    public int getItemType() {
        return 4115;
    }
}
