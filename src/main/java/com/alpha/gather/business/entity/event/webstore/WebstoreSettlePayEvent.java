package com.alpha.gather.business.entity.event.webstore;

import java.io.Serializable;

/**
 * 商家购买网店入驻服务，付款成功
 */

public class WebstoreSettlePayEvent implements Serializable{
}
