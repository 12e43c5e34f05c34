/*
 * Handles an action from a UIClientData component: its diff string is restored to XML, and the
 * children of Current/RootModel_RootModel become a list of attribute maps plus an order title and
 * order type. Session keys then choose the work. With neither formId nor taskId present it creates
 * a work order; with flag present it refers a work order; otherwise, if any attributes were read,
 * it updates the instance data. Outcomes reach the page as the request attributes "result" or
 * "error", and formId, taskId, flag and update are removed from the session on the paths that use
 * them.
 */
package com.welvitor.common.faces.listeners;

import com.zterc.uos.oaas.vo.Job;
import com.zterc.uos.oaas.vo.Organization;
import com.zterc.uos.oaas.vo.Staff;
import com.welvitor.common.faces.components.UIClientData;
import com.welvitor.common.faces.helper.ContextHelper;
import com.welvitor.common.faces.util.StringUtil;
import com.welvitor.eoms.common.component.myfaces.action.logic.CreateWorkOrderFlow;
import com.welvitor.eoms.common.component.myfaces.action.logic.ReferWorkorderAddFiles;
import com.welvitor.eoms.common.component.myfaces.action.logic.UpdatePageModuleInsData;
import com.welvitor.eoms.common.idproduct.TransactionManager;
import com.welvitor.eoms.flowmanager.dto.EtaskOrderDto;

import java.io.ByteArrayInputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.faces.component.UIComponent;
import javax.faces.context.FacesContext;
import javax.faces.event.AbortProcessingException;
import javax.faces.event.ActionEvent;
import javax.faces.event.ActionListener;
import javax.faces.event.PhaseId;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import org.dom4j.Document;
import org.dom4j.DocumentException;
import org.dom4j.Element;
import org.dom4j.io.SAXReader;
import org.xml.sax.SAXException;

/**
 * jDiff事件监听器
 */
public class DiffListener implements ActionListener {
	/**
	 * Set at the start of every processAction and read by updateIns and createFlow, so those
	 * helpers rely on processAction having stored it first.
	 */
	protected HttpSession session;
	public void processAction(ActionEvent event)
			throws AbortProcessingException {
		FacesContext fc = FacesContext.getCurrentInstance();
		HttpServletRequest request = (HttpServletRequest) fc.getExternalContext().getRequest();
		UIComponent component = event.getComponent();
		// The title and order type keep these values when no order header child is read, and
		// createFlow receives them unchanged.
		String title = "";
		Long orderType = null;
		this.session = request.getSession();
		// Each entry is a Map with the six keys read from one dataModels element; an attribute
		// that is absent is stored as a null value.
		List attrValueList = new ArrayList();
		// Any other component type leaves processAction without doing anything.
		if (component instanceof UIClientData) {
			// 获取jDiff差异字符串
			UIClientData data = (UIClientData) component;
			String diffStr = data.getDiffStr();
			// The encoded diff has to be turned back into well-formed XML before SAXReader can
			// parse it.
			diffStr = StringUtil.restoreEncodedDiffToValidXML(diffStr);
			System.out.println(diffStr);
			
				// 解析XML串
				ByteArrayInputStream bais = new ByteArrayInputStream(diffStr.getBytes());
				SAXReader reader = new SAXReader();
				try {
					// Makes the parser reject any DOCTYPE declaration; setFeature itself can throw
					// SAXException, which the third catch below handles.
					reader.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
					Document doc = reader.read(bais);
					Element root = doc.getRootElement();
					// The document is read as root > Current > RootModel_RootModel; when the model
					// element is absent, the update branch below is tried instead.
					Element elem = root.element("Current");
					Element model = elem.element("RootModel_RootModel");
					// With no model but an "update" marker in the session, the action counts as a
					// finished modification: success is reported and the marker is removed, and
					// the dispatch below still runs.
					if (model != null) {
						Iterator children = model.elementIterator();
							while(children.hasNext()){
    			        		Element child = (Element) children.next();
    			        		// The name is compared case-insensitively. Every other child is
    			        		// taken as the order header, so with several header children the
    			        		// last one wins; for example dataModels, dataModels, header gives
    			        		// two maps and the title from header.
    			        		if(child.getName().equalsIgnoreCase("dataModels")){
    			    	    			Map attrMap = new HashMap();
    			    	    			attrMap.put("isPerformer",child.attributeValue("isPerformer"));
    			    	    			attrMap.put("attrId",child.attributeValue("attrId"));
    			    	    			attrMap.put("attrValue",child.attributeValue("attrValue"));
    			    	    			attrMap.put("bindData",child.attributeValue("bindData"));
    			    	    			attrMap.put("isFormData",child.attributeValue("isFormData"));
    			    	    			attrMap.put("dataType",child.attributeValue("dataType"));
    			    	    			attrValueList.add(attrMap);
    			        		}else{
    			        			title = child.attributeValue("orderTitle");
    			        			// orderType must be decimal text. Non-numeric or missing text
    			        			// makes new Long throw NumberFormatException, so the maps
    			        			// already added are kept and the dispatch below still runs.
    			        			orderType = new Long(child.attributeValue("orderType"));
    			        		}		        		
    			        }
					} else if (session.getAttribute("update") != null) {
						// 修改流程
						request.setAttribute("result", "success");
						session.removeAttribute("update");
					}
				} catch (NumberFormatException ne) {
					// Parse errors are reported through the request "error" attribute but do not
					// stop the session-based dispatch that follows.
					ne.printStackTrace();
					request.setAttribute("error", ne.getMessage());
				} catch (DocumentException e) {
					e.printStackTrace();
					request.setAttribute("error", e.getMessage());
				} catch (SAXException e) {
					e.printStackTrace();
					request.setAttribute("error", e.getMessage());
				}
				// The order of the checks decides the work: creation first, then flag, then
				// update. Creation can run even after a parse error, with an empty list and a null
				// order type.
				try {
					// 新建流程
					if (session.getAttribute("formId") == null
							&& session.getAttribute("taskId") == null) {	
						// 创建工单
						createFlow(request, title, orderType, attrValueList);
					} else if (session.getAttribute("flag") != null) {
						// The flag path is reached only when formId or taskId is in the session.
						try {
							// 引用工单
							ReferWorkorderAddFiles referWorkOrder = new ReferWorkorderAddFiles();
							Map attrs = ContextHelper.getContextMap();
							String formId = (String)session.getAttribute("formId");
							String taskId = (String)session.getAttribute("taskId");
							Map param = null;
							// param is built only when taskId is present, and formId must then
							// also be numeric. A failed conversion lands in the catch below. With
							// no taskId, param stays null and formId stays in the session.
							if(taskId != null){
								param = new HashMap();
								param.put("formId",new Long(formId));
								param.put("id",new Long(taskId));
								param.put("attrList",attrValueList);
								session.removeAttribute("taskId");
								session.removeAttribute("formId");
							}
							referWorkOrder.referWorkorder(attrValueList, attrs, param);
							// flag is removed on both success and failure, so the next action is
							// not treated as a referral again.
							session.removeAttribute("flag");
							request.setAttribute("result", "success");
						} catch (Exception ex) {
							ex.printStackTrace();
							session.removeAttribute("flag");
							request.setAttribute("error", ex.getMessage());
						}

					} else if (attrValueList != null && attrValueList.size() > 0) {
						// 修改傻瓜流程
						updateIns(request, attrValueList);
					}
				} catch (Exception e) {
					// Exceptions from createFlow or updateIns are only printed here; updateIns has
					// already set "error" before rethrowing.
					e.printStackTrace();
				}		
		}
	}

	/**
	 * 更新傻瓜流程数据
	 * 
	 * @param request
	 * @param attrValueList
	 * @throws Exception 
	 */
	private void updateIns(HttpServletRequest request, List attrValueList) throws Exception {
		// The update runs inside a TransactionManager transaction that is committed on success and
		// rolled back on any exception.
		TransactionManager tx = TransactionManager.getInstance();	
		tx.beginTransaction();	
		try{
		// Both ids must be numeric strings; a null or non-numeric value raises
		// NumberFormatException, which goes to the rollback branch.
		String formId = (String)session.getAttribute("formId");
		String taskId = (String)session.getAttribute("taskId");		
		UpdatePageModuleInsData updateIns = new UpdatePageModuleInsData();
		Map param = new HashMap();
		param.put("formId",new Long(formId));
		param.put("id",new Long(taskId));
		param.put("attrList",attrValueList);
		updateIns.updateInsData(param);
		// The ids are cleared on both success and failure, so they do not carry over into the next
		// request.
		session.removeAttribute("taskId");
		session.removeAttribute("formId");
		request.setAttribute("result", "success");
		tx.commitTransaction();
		}catch(Exception e){
			session.removeAttribute("taskId");
			session.removeAttribute("formId");
			request.setAttribute("error", e.getMessage());
			tx.rollbackTransaction();
			// Rethrown after the rollback so the caller's catch also sees the failure.
			throw e;
		}
	}

	/**
	 * 创建工单
	 * 
	 * @param request
	 * @param title
	 * @param orderType
	 * @param attrValueList
	 */
	private void createFlow(HttpServletRequest request, String title,
			Long orderType, List attrValueList) {
		// staff, org and job must all be in the session; request.getSession() returns the same
		// session held in this.session.
		Staff staff = (Staff) request.getSession().getAttribute("staff");
		Organization org = (Organization) this.session.getAttribute("org");
		Job job = (Job) this.session.getAttribute("job");
		// The current job and organisation are copied onto the Staff object stored in the session,
		// which is changed in place.
		staff.setJobId(job.getJobId());
		staff.setJobName(job.getJobName());
		staff.setOrgId(org.getOrgId());
		staff.setOrgName(org.getOrgName());

		EtaskOrderDto taskOrderDto = new EtaskOrderDto();
		taskOrderDto.setCreateStaffId(new Long(staff.getStaffId()));
		taskOrderDto.setUosAreaId(new Long(org.getAreaId()));
		taskOrderDto.setBelongOrgId(new Long(org.getOrgId()));
		try {
			taskOrderDto.setOrderTitle(title);
			// The same order type is used as both the order type and the source type.
			taskOrderDto.setOrderType(orderType);
			taskOrderDto.setSourceType(orderType);
			CreateWorkOrderFlow createFlow = new CreateWorkOrderFlow();
			createFlow.createFlow(staff, taskOrderDto, attrValueList);
			request.setAttribute("result", "success");
		} catch (Exception ex) {
			// Failures from creating the flow are reported on the request and not rethrown.
			request.setAttribute("error", ex.getMessage());
			ex.printStackTrace();
		}
	}

	public PhaseId getPhaseId() {
		return PhaseId.INVOKE_APPLICATION;
	}

}
