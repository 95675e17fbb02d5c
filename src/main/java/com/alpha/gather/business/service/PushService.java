/*
 * Service class that takes all of JPush's JCommonService behaviour unchanged.
 */
package com.alpha.gather.business.service;

import cn.jpush.android.service.JCommonService;

public class PushService extends JCommonService{}
