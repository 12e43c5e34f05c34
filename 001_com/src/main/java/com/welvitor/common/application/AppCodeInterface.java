/*
 * The catalog that getCodeCatalog supplies is read by the proxy builder to register interceptors.
 */
package com.welvitor.common.application;

/**
 * 
 * <p>Title: AppCodeInterface   </p>
 */
public interface AppCodeInterface {
	public Object invoke(Object[] methodParam);
	public Object getCodeCatalog(String serviceName);
}
