package com.alpha.gather.business.entity.index;

/**
 * EventBus message between screens: either the screen kind that triggers a refresh or close, or a
 * printer state type ("1" connected, "2" connect failed, "3" link lost).
 */
public class ItemEvent {

    /**
     * The screen kinds that post or receive this event.
     */
    public enum ACTIVITY {
        ADD_GOODS_ACTIVITY, ADD_GOODS_LIST, YIYE_ACTIVITY, POI_ACTIVITY, DIAN_ACTIVITY, TABLE_ACTIVITY
    }

    /**
     * Null for events built from a type string; switching on a null enum throws
     * NullPointerException.
     */
    private ACTIVITY activity;
    /**
     * Empty for screen events, so subscribers that compare the type never see null.
     */
    private String type = "";

    public ItemEvent(ACTIVITY activity) {
        this.activity = activity;
    }

    /**
     * A null argument replaces the empty default with null.
     */
    public ItemEvent(String type) {
        this.type = type;
    }

    public ACTIVITY getActivity() {
        return activity;
    }

    public String getType() {
        return type;
    }
}
