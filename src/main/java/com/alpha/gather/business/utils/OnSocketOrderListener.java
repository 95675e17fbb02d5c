package com.alpha.gather.business.utils;

import com.alpha.gather.business.entity.index.DianCanDaYinEntity;

/**
 * 点餐打印的 监听接口
 */

public interface OnSocketOrderListener {
    /**
     * 收到点餐打印消息时回调
     */
    void OnSocketListener(DianCanDaYinEntity dianCanDaYinEntity);
}
