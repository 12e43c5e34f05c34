/*
 * Wraps a BusiError in CrmException, and each constructor builds the code and message its own way.
 * Most constructors that take a cause print its stack trace as soon as they are called.
 */
package com.welvitor.crm.business.common.exception;

import com.welvitor.common.exception.CrmException;

/**
 * 业务异常
 */

public class BusiException extends CrmException {
	public BusiException(String errorMsg){
		super(new BusiError(errorMsg));
	}

	public BusiException(String errorCode, Throwable cause){
		// The code is used as the message too.
		super(new BusiError(errorCode, errorCode),cause);
		// cause must not be null, because printStackTrace is called on it.
		cause.printStackTrace();
	}

	public BusiException(Throwable cause){
		super(new BusiError((String)null),cause);
		cause.printStackTrace();
	}
	public BusiException(BusiError error, Throwable cause){
		super(error,cause);
		cause.printStackTrace();
	}

	public BusiException(BusiError error){
		super(error);
	}
	public BusiException(BusiError error,Exception e){
		super(error,e);
		e.printStackTrace();
	}
	public BusiException(BusiError error,String msg){
		super(error,msg);
	}
	public BusiException(String errCode, String errMessage, Exception e) {
		// Code 99001 with message "fail" gives the message "fail[99001]". A null e is replaced by
		// a new Exception that carries the plain message.
		super(new BusiError(errCode, errMessage + "[" + errCode + "]"),e == null?new Exception(errMessage):e);
	}
	public BusiException(String errCode, String errMessage) {
		super(new BusiError(errCode, errMessage), errMessage);
	}
}
