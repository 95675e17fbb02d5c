package com.alpha.gather.business.entity.event.webstore;

import java.io.Serializable;

//确定同意退款后，更新订单
public class WebstoreConfirmReturnEvent implements Serializable {
}
