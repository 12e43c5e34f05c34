/*
 * Casts the Object results of service calls to the types callers expect; a value of another type
 * throws ClassCastException.
 */
package com.welvitor.common.dict;

import com.welvitor.common.util.PageModel;

import java.util.List;
import java.util.Map;

/**
 * Service results in the types the callers expect.
 */
public class DataTranslate {
	/**
	 * A null value throws NullPointerException on unboxing.
	 */
	public static boolean _boolean(Object value) {
		return ((Boolean) value).booleanValue();
	}

	public static PageModel _PageModel(Object value) {
		return (PageModel) value;
	}

	public static Map _Map(Object value) {
		return (Map) value;
	}

	public static List _List(Object value) {
		return (List) value;
	}
}
