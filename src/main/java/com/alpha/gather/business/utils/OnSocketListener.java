/*
 * Single callback method, named like the interface, that receives a HeartEntity.
 */
package com.alpha.gather.business.utils;

import com.alpha.gather.business.entity.HeartEntity;

public interface OnSocketListener {
    void OnSocketListener(HeartEntity heartEntity);
}
