package com.alpha.gather.business.entity.event;

import java.io.Serializable;

/**
 * 入驻费付款成功
 */

public class SettledFeePayEvent implements Serializable{
}
