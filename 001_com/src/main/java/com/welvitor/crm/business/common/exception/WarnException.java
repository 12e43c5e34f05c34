package com.welvitor.crm.business.common.exception;

import java.util.ArrayList;
import java.util.List;

/**
 * 
 * WarnException
 *
 */
public class WarnException extends BusiException {

	public WarnException(String errorMsg) {
		super(errorMsg);
	}
	private List warns = new ArrayList();
	/**
	 * @return the warns
	 */
	public List getWarns() {
		return warns;
	}
	/**
	 * @param warns the warns to set
	 */
	public void setWarns(List warns) {
		this.warns = warns;
	}
}
