/*
 * Business error handed to CrmError. The constructors without a level use level 1, and the int
 * constructor passes a null code.
 */
package com.welvitor.crm.business.common.exception;

import com.welvitor.common.exception.CrmError;

/** 异常错误对象 */

public class BusiError extends CrmError{

	public BusiError(String errorMsg){
		super(null,errorMsg);
		this.setLevel(1);//错误级别，不再有提示错误，业务在外层处理
	}
	public BusiError(String errorCode,String errorMsg) {
		super(errorCode,errorMsg);
		this.setLevel(1);//错误级别，不再有提示错误，业务在外层处理
	}
	public BusiError(int level ,String errorMsg) {
		super(null,errorMsg);
		this.setLevel(level);
	}
	/**
	 * Empty override: for this type, initialize does nothing with the error code.
	 */
	@Override
	protected void initialize(String errorCode) {
	}
}
