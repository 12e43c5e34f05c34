/*
 * Puts each argument under one fixed map key and prints it, so main's second call overwrites the
 * first value.
 */
package com.welvitor.common.faces.web.pagecode;

import java.util.HashMap;
import java.util.Map;

public class Tsset {

	 
	 private Map  test  = new HashMap();
	 
	 
	 public void test2(String test1)
	 {
		 
		test.put("test", test1);
		System.out.println(test.get("test"));
		
		
	 }
	
	 public static void main(String[] args) {
		 
		Tsset t = new Tsset();
		t.test2("test");
		t.test2("test23");
	}
	 
	


}
