/*
 * Subclasses the JPush JCommonService without adding any code.
 */
package com.zenneto.app.services;

import cn.jpush.android.service.JCommonService;

public class XService extends JCommonService{
}
