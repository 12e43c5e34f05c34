package com.welvitor.common.jrender.util;

import java.lang.reflect.Array;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Turns the lists of a client DataObject into the arrays, and the iterators of a server object
 * into the lists, that the generated DiffHandlers hand to bean setters. A null input gives null.
 */
public class ListUtil {
	public static List toList(Iterator iterator) {
		if (iterator == null)
			return null;
		List list = new ArrayList();
		while (iterator.hasNext())
			list.add(iterator.next());
		return list;
	}

	public static boolean[] to_booleanArray(List list) { return (boolean[]) toArray(list, Boolean.TYPE); }
	public static byte[] to_byteArray(List list) { return (byte[]) toArray(list, Byte.TYPE); }
	public static char[] to_charArray(List list) { return (char[]) toArray(list, Character.TYPE); }
	public static short[] to_shortArray(List list) { return (short[]) toArray(list, Short.TYPE); }
	public static int[] to_intArray(List list) { return (int[]) toArray(list, Integer.TYPE); }
	public static long[] to_longArray(List list) { return (long[]) toArray(list, Long.TYPE); }
	public static float[] to_floatArray(List list) { return (float[]) toArray(list, Float.TYPE); }
	public static double[] to_doubleArray(List list) { return (double[]) toArray(list, Double.TYPE); }

	/** An array of the primitive type holding the list's values, unwrapped and widened. */
	protected static Object toArray(List list, Class primitiveType) {
		if (list == null)
			return null;
		Object array = Array.newInstance(primitiveType, list.size());
		for (int i = 0; i < list.size(); i++)
			Array.set(array, i, list.get(i));
		return array;
	}
}
