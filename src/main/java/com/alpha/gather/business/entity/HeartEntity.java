package com.alpha.gather.business.entity;

import java.util.Set;

/**
 * A message of the push socket: type is "beatTask" (data.interval in seconds until the next
 * heartbeat) or "sendOrderItem" (data.orderItemIdList, the desk orders to print).
 */
public class HeartEntity {
    private String type;
    private Data data;

    public String getType() {
        return type;
    }

    public Data getData() {
        return data;
    }

    /**
     * Payload of a push message.
     */
    public static class Data {
        private int interval;
        private Set<String> orderItemIdList;

        public int getInterval() {
            return interval;
        }

        public Set<String> getOrderItemIdList() {
            return orderItemIdList;
        }
    }
}
