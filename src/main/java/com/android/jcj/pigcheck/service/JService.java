/*
 * Push-messaging service that adds nothing to the JPush common service it extends.
 */
package com.android.jcj.pigcheck.service;

import cn.jpush.android.service.JCommonService;

public class JService extends JCommonService {

}
