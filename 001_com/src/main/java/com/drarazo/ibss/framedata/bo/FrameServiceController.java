package com.drarazo.ibss.framedata.bo;

import com.drarazo.ibss.framedata.vo.TfmServicesVO;
import com.drarazo.ibss.framework.DynamicDict;
import com.drarazo.ibss.framework.FrameException;
import com.drarazo.ibss.framework.IAction;
import com.welvitor.crm.business.common.query.SqlMapExe;
import com.welvitor.crm.sqls.SF;

import java.util.List;
import java.util.Map;

/**
 * Finds services by name in TFM_SERVICES / TFM_SERV_CLASS_DEF and calls them.
 */
public class FrameServiceController {
	private static FrameServiceController instance = new FrameServiceController();

	public static FrameServiceController getInstance() {
		return instance;
	}

	public TfmServicesVO getServiceByName(String serviceName) throws FrameException {
		List rows = SqlMapExe.getInstance().queryForMapListBySql(SF.frameworkSql("TFM_SERVICES_SQL_SELECT_KEY"),
				new String[] { serviceName });
		if (rows.isEmpty()) {
			throw new FrameException("service " + serviceName + " is not defined in TFM_SERVICES");
		}
		return new TfmServicesVO((Map) rows.get(0));
	}

	/**
	 * Makes an instance of the service's class and lets it perform the call; what the method
	 * throws reaches the caller wrapped in an InvocationTargetException.
	 */
	public void callService(TfmServicesVO service, DynamicDict dict) throws Exception {
		IAction action = (IAction) Class.forName(service.getClass_name()).getDeclaredConstructor().newInstance();
		action.perform(dict);
	}
}
