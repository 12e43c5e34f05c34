/*
 * Demonstrates interception. A static catalog maps "serviceName" to five entries, and main wraps
 * instances of this class in proxies, first through getProxyServerNoInterface and then through
 * getProxyServer. A three-element entry names a service, a class and a method run before it. A
 * four-element entry attaches a method to the interception of an earlier method. The print methods
 * are the targets that the catalog names.
 */
package com.welvitor.common.application;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * 用法可以参考本程序里的main
 * <p>Title: AppCodeExample   </p>
 */
public class AppCodeExample implements AppCodeInterface,Serializable {
	/**
	 * Shared by every instance, and getCodeCatalog hands out the stored list itself, so a change
	 * made through it is seen by every later proxy.
	 */
	private static HashMap code = null;
	static{
		 //模拟的调用目录结构
		 code =  new HashMap();
		 ArrayList codeList = new ArrayList();//多组调用目录结构
		 String[] codeVo1 = new String[3];
		 codeVo1[0] = "invoke";//serviceName 
		 codeVo1[1] = "com.welvitor.common.application.AppCodeExample";//classCode
		 codeVo1[2] = "bfprint2";//bfMethod 方法一
		 String[] codeVo2 = new String[3];
		 codeVo2[0] = "invoke";//serviceName 
		 codeVo2[1] = "com.welvitor.common.application.AppCodeExample";//classCode
		 codeVo2[2] = "afprint2";//bfMethod 方法二
		 String[] codeVo3 = new String[4];
		 codeVo3[0] = "com.welvitor.common.application.AppCodeExample/";//beforeMethodName
		 codeVo3[1] = "afprint2";//afterMethodName
		 codeVo3[2] = "com.welvitor.common.application.AppCodeExample";//mbi
		 codeVo3[3] = "aafprint2";//mbm
		 //模拟拦截自拦截的链
		 String[] codeVo4 = new String[4];
		 // At each level of nesting, the first element repeats the class name with a trailing "/"
		 // once more, and the second element names the method of the previous level.
		 codeVo4[0] = "com.welvitor.common.application.AppCodeExample/com.welvitor.common.application.AppCodeExample/";//beforeMethodName
		 codeVo4[1] = "aafprint2";//afterMethodName
		 codeVo4[2] = "com.welvitor.common.application.AppCodeExample";//mbi
		 codeVo4[3] = "aaafprint2";//mbm
		 //模拟拦截自拦截的链
		 String[] codeVo5 = new String[4];
		 codeVo5[0] = "com.welvitor.common.application.AppCodeExample/com.welvitor.common.application.AppCodeExample/com.welvitor.common.application.AppCodeExample/";//beforeMethodName
		 codeVo5[1] = "aaafprint2";//afterMethodName
		 codeVo5[2] = "com.welvitor.common.application.AppCodeExample";//mbi
		 codeVo5[3] = "aaaafprint2";//mbm
		 
		 codeList.add(codeVo1);
		 codeList.add(codeVo2);
		 codeList.add(codeVo3);
		 codeList.add(codeVo4);
		 codeList.add(codeVo5);
		 
		 code.put("serviceName", codeList);
	}
	public static void main(String[] args) throws Throwable{
		//测试1，目前invoke动态拦截参数必须是ArrayList，多参数必须是Object[]，而且invoke的参数只能是一个，即第0个。
		//getProxyServer不建议使用。因为使用接口，每次转化的时候都必须把目标类转换成接口。
		AppCodeExample test = new AppCodeExample();
		AppCodeServer ai = new AppCodeServer();
		AppProxy server = ai.getProxyServerNoInterface(test,"serviceName");
		// The outer array wraps the single argument of the method named "invoke", and that
		// argument is itself an Object[].
		server.invoke("invoke", new Object[]{new Object[]{"test"}});
		//测试2，使用接口的getProxyServer
		AppCodeExample test1 = new AppCodeExample();
		AppCodeServer ai1 = new AppCodeServer();
		AppCodeInterface server1 = ai1.getProxyServer(test1,"serviceName");
		server1.invoke(new Object[]{"test"});
	}
	
	/**
	 * Returns null for any service name other than "serviceName".
	 */
	public Object getCodeCatalog(String serviceName) {
		return code.get(serviceName);
	}
	
	public void bfprint2(AppProxy parentApx,AppProxy currApx,ArrayList params) throws Exception{
		System.out.println("bfprint2");
	}
	
	public void afprint2(AppProxy parentApx,AppProxy currApx,ArrayList params){
		System.out.println("afInterc2");
	}
	
	public void aafprint2(AppProxy parentApx,AppProxy currApx,ArrayList params) throws Exception{
		System.out.println("aafprint2");
	}
	public void aaafprint2(AppProxy parentApx,AppProxy currApx,ArrayList params) throws Exception{
		System.out.println("aaafprint2");
	}
	public void aaaafprint2(AppProxy parentApx,AppProxy currApx,ArrayList params) throws Exception{
		System.out.println("aaaafprint2");
	}
	public Object invoke(Object[] methodParam) {
		return null;
	}
}
