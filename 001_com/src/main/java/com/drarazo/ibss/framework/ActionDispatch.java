/*
 * Runs a named service described by a DynamicDict inside a transaction. dispatch makes sure
 * configuration and a connection context are ready, then performDictMulti looks up the service
 * and, when its environment is of XA type, wraps the call in a UserTransaction. Otherwise it
 * commits or rolls back every connection held by the ConnectionContext. Connections are always
 * closed afterwards, and a failure from the call or from the commit is rethrown to the caller.
 */
package com.drarazo.ibss.framework;

import com.drarazo.ibss.framedata.bo.FrameServiceController;
import com.drarazo.ibss.framedata.vo.TfmServicesVO;
import com.drarazo.ibss.util.GlobalNames;
import com.drarazo.ibss.util.SysSet;
import com.welvitor.common.dao.ConnectionContext;
import com.welvitor.common.dao.ConnectionContextUtil;
import com.welvitor.common.util.CrmConstants;
import com.welvitor.common.util.CrmParamsConfig;

import java.lang.reflect.InvocationTargetException;

import javax.transaction.UserTransaction;

import org.apache.log4j.Logger;

/**
 * 负责事务,事务包括XA 事务和普通的事务
 */
public class ActionDispatch {
	private static Logger m_Logger = Logger.getLogger(ActionDispatch.class);
	public ActionDispatch() {
	}

	/**
	 * Loads the parameter config and calls SysSet.initSystem only while GlobalNames.CONFIG_LOADED
	 * is false. A connection context is created only when checkConnectionContext reports none. The
	 * same dict is returned after the service has run on it.
	 */
	public static DynamicDict dispatch(DynamicDict dict) throws Exception {
		if (!GlobalNames.CONFIG_LOADED) {
			CrmParamsConfig.getInstance().initParams(CrmConstants.WEB_INF_PATH);
			SysSet.initSystem(3);
		}
		if (!ConnectionContext.checkConnectionContext()) {
			ConnectionContextUtil.createConnectionContext();
		}
		return performDictMulti(dict);
	}

 	private static DynamicDict performDictMulti(DynamicDict dto) throws Exception {
 		// commit becomes true only once callService returns normally, and the finally block uses
 		// it to choose between commit and rollback.
 		boolean commit = false;
 		boolean bXAType = false;
 		String serviceName = null;
 		UserTransaction usTran = null;
 		Exception error = null;
 		try {
 			serviceName = dto.getServiceName();
 			FrameServiceController controller = FrameServiceController.getInstance();
 			TfmServicesVO service = controller.getServiceByName(serviceName);
 		    String method = (String) dto.getValueByName("execMethod");
 		    System.out.println(">>>>>>>>> serviceName="+serviceName+"  method = " + method);
 		    // The service's env_id decides whether the call runs under an XA UserTransaction or
 		    // under plain connection-level commit and rollback.
 		    bXAType = SysSet.isXAType(service.getEnv_id());
 			if (bXAType) {
 				usTran = SysSet.getUserTransaction();
 				SysSet.tpBegin(usTran);
 			}
 			controller.callService(service, dto);
 			commit = true;
 		} catch (InvocationTargetException ite) {
             // Reflective service calls wrap the real failure, so it is unwrapped before being
             // rethrown to the caller.
             error = handleInvocationTargetException(ite);
 		} catch (Exception e) {
 			error = e;
 		} catch (Throwable th) {
 			// Non-Exception throwables are wrapped so that the later throw of error keeps an
 			// Exception type.
 			error = new RuntimeException(th);
 		} finally {
 			// Errors from rollback or close are only printed; a commit failure is thrown to the caller.
 			try {
 				try {
 					if (commit) {
 						try {
 							if (bXAType) {
 								SysSet.tpCommit(usTran);
 							} else {
 								ConnectionContext.getContext().allCommit();
 							}
 						} catch (Exception ce) {
 							// A failed commit is handled like a failed call: resetting commit
 							// makes the exception be thrown below.
 							commit = false;
 							error = ce;
 						}
 					} else {
 						if (bXAType) {
 							SysSet.tpRollback(usTran);
 						} else {
 							ConnectionContext.getContext().allRollback();
 						}
 					}
 				} finally {
 					ConnectionContext.getContext().allCloseConnection();
 				}

 				if (usTran != null) {
 					m_Logger.debug("关闭UserTransaction");
 					usTran = null;
 				}
 			} catch (Exception e) {
 				e.printStackTrace();
 			}

 			// When commit is false, error was set either by a catch block or by the failed commit.
 			if (!commit) {
 				throw error;
 			}
 		}
 		return dto;
 	}

 	/**
 	 * Unwraps nested wrappers down to the first cause that is not an InvocationTargetException.
 	 * For example, an ITE wrapping an ITE that wraps a SQLException returns the SQLException. A
 	 * target that is not an Exception, such as an Error, comes back wrapped in a RuntimeException.
 	 */
 	private static Exception handleInvocationTargetException(InvocationTargetException ite) {
 	    Exception retException = null;//设置默认异常

 	    if(ite.getTargetException() instanceof Exception){
 	      Exception currentException = (Exception) ite.getTargetException();

 	      //获取InvocationTargetException中TargetException
 	      while (currentException instanceof InvocationTargetException) {
 	        InvocationTargetException ie = (InvocationTargetException)currentException;
 	        if (ie.getTargetException() instanceof Exception) {
 	          currentException = (Exception) ie.getTargetException();
 	        }
 	        else {
 	          currentException = new RuntimeException(ie.getTargetException());
 	        }
 	      }
 	      retException = currentException;
 	    }
 	    else{
 	      retException =new RuntimeException(ite);
 	    }
 	    return retException;
	  }


}
