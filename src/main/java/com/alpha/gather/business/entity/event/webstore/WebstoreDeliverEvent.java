package com.alpha.gather.business.entity.event.webstore;

import java.io.Serializable;

//完成收货后，更新订单
public class WebstoreDeliverEvent implements Serializable {
}
