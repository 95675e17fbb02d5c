package com.alpha.gather.business.entity.index;

/**
 * Order info of a trading-area payment; the screens do not read its fields.
 */
public class BusinessCircleOrderInfoEntity {
}
