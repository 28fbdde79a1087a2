/*
 * Empty subclass of the JPush SDK's JCommonService, adding no behaviour of its own.
 */
package com.talrivex.huasheng.jpush;

import cn.jpush.android.service.JCommonService;

public class JPushService extends JCommonService {
}
