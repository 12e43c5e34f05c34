/*
 * An interceptor builder: getProxyServer wraps a service, and getAppProxy exposes the proxy that
 * interceptors were registered on.
 */
package com.welvitor.common.application;

/**
 * 类拦截器 
 * <p>Title: AppCodeServerInterface   </p>
 */
public interface AppCodeServerInterface{
    public AppProxy getAppProxy();
    public Object execute();
    public Object getProxyServer(AppCodeInterface pInst,String pServiceName) throws Exception;
}
