package com.alpha.gather.business.entity.event;

/**
 * EventBus event carrying the code of a finished WeChat authorisation.
 */
public class WechatLoginEvent {
    /**
     * Set only through the constructor; there is no setter.
     */
    private String code;

    public WechatLoginEvent(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }
}
