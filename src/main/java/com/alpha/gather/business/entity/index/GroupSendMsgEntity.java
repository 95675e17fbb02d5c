/*
 * Holds the send quotas for VIP and league messages, each as a sent count and a remaining count
 * string, plus a league flag. It also holds the message records, each with id, text, push type,
 * push status, creation and push time, and an immediate flag.
 */
package com.alpha.gather.business.entity.index;

import java.util.List;

/**
 * Group messages with the remaining send quotas.
 */
public class GroupSendMsgEntity {
    private String vipSendNum;
    /**
     * The remaining counts are stored apart from the sent counts; nothing here subtracts one from
     * the other.
     */
    private String vipSendRemain;
    private String leagueSendNum;
    private String leagueSendRemain;
    private boolean league;
    private List<MsgEntity> data;

    public String getVipSendNum() {
        return vipSendNum;
    }

    public String getVipSendRemain() {
        return vipSendRemain;
    }

    public String getLeagueSendNum() {
        return leagueSendNum;
    }

    public String getLeagueSendRemain() {
        return leagueSendRemain;
    }

    public boolean isLeague() {
        return league;
    }

    public List<MsgEntity> getData() {
        return data;
    }

    /**
     * One pushed message.
     */
    public static class MsgEntity {
        private String recordId;
        private String msg;
        /**
         * Each code string is paired with a Name string for display, and the two are stored
         * separately.
         */
        private String pushType;
        private String pushTypeName;
        private String pushStatus;
        private String pushStatusName;
        private String createAt;
        private String pushAt;
        private boolean atOnce;

        public String getRecordId() {
            return recordId;
        }

        public String getMsg() {
            return msg;
        }

        public String getPushType() {
            return pushType;
        }

        public String getPushTypeName() {
            return pushTypeName;
        }

        public String getPushStatus() {
            return pushStatus;
        }

        public String getPushStatusName() {
            return pushStatusName;
        }

        public String getCreateAt() {
            return createAt;
        }

        public String getPushAt() {
            return pushAt;
        }

        /**
         * Named getAtOnce rather than isAtOnce; it returns false when the flag was never set.
         */
        public boolean getAtOnce() {
            return atOnce;
        }
    }
}
