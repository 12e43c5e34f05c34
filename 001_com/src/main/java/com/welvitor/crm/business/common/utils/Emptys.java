/*
 * Shared, mutable empty list and map; anything one caller adds is seen by every other caller.
 */
package com.welvitor.crm.business.common.utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Emptys
 * 空的list引用
 */
public class Emptys {
	
	public static List list = new ArrayList();
	public static Map map = new HashMap();

}
