/*
 * The constructor builds the whole model of a dynamic order form for the current JSF request: the
 * order header, one DataModel per attribute and one ViewModel per laid-out field. Request
 * parameters choose the path. With orderType, attributes are queried by order type; with only
 * formId, they are queried by form id; with neither, a result page of success or error rows is
 * built. A taskId loads stored instance values and marks the model as an update, and a
 * referworkorder parameter first resolves the form id through the page-module DAO. The session
 * keys flag, update, taskId and formId are cleared first and set again along the way.
 */
package com.welvitor.common.faces.components.model;

import com.zterc.uos.UOSException;
import com.zterc.uos.oaas.service.staffmanager.StaffManager;
import com.zterc.uos.oaas.vo.Staff;
import com.welvitor.common.faces.helper.ContextHelper;
import com.welvitor.eoms.common.component.myfaces.action.query.QryByOrderType;
import com.welvitor.eoms.common.component.myfaces.action.query.QryInsData;
import com.welvitor.eoms.common.component.myfaces.dao.pagemoduleins.PageModuleInsDAO;
import com.welvitor.eoms.common.dao.BaseDAOFactory;
import com.welvitor.eoms.exception.DataAccessException;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import javax.faces.context.FacesContext;
import javax.faces.model.SelectItem;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

public class RootModel implements Serializable {
    /**
     * serialVersionUID
     */
    private static final long serialVersionUID = 1L;
    private BaseOrderInfo baseInfo;
    private List dataModels;
    private List viewModels;
    /**
     * Mode chosen by the constructor: "referworkorder", "update" or "flow" for forms, or the
     * result-page values set in setRtpageData.
     */
    private String type;
    private String orderType;
    private String taskId;
    private String formId;
    private String flag;
    private String tachecode;
    private String title;
    
    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * Reads the current FacesContext, so it can only run during a JSF request. Session keys left
     * by an earlier form are removed before any parameter is read.
     */
    public RootModel() {
    	
        Map request   = FacesContext.getCurrentInstance().getExternalContext().getRequestParameterMap();
        FacesContext ctx = FacesContext.getCurrentInstance();
        HttpServletRequest httpRequest   = (HttpServletRequest) ctx.getExternalContext().getRequest();
        HttpSession session   = httpRequest.getSession();
        clearSession(session);
        String  requestParam  = (String)request.get("orderType");
        String  taskId 		  = (String)request.get("taskId");
        String  formId 		  = (String)request.get("formId");
        String  flag		  = (String)request.get("referworkorder");
        String  tachecode 	  = (String)request.get("tacheCode");
        String	title 		  = (String)request.get("title");
        String formtitle = (String)request.get("tableTile");
        // Filled only by the order-type reference lookup below; it names the table used later to
        // find the stored row for taskId.
        String tablename="";
        // Reference mode: the requested form id is replaced by one looked up in the page-module
        // instance data, by tache code when one is given and otherwise by order type.
        if(flag!=null) {
        	try {
        		if(tachecode!=null&&!tachecode.equalsIgnoreCase("")) {
        		Map tmp=new HashMap();
        		tmp.put("tacheCode",tachecode);
        		Map pageModuleInsMap=(Map)this.getPageModuleInsDAO().selByTacheCode(tmp);
        		// The DAO returns the id as a BigDecimal; toString turns it into digits that the
        		// later new Long(formId) can parse.
        		BigDecimal value=(BigDecimal)pageModuleInsMap.get("formId");
        		formId=value.toString();
        		}else {
        			Map paramMap=new HashMap();
        			paramMap.put("orderType",requestParam);
        			Map pageModuleInsMap=(Map)this.getPageModuleInsDAO().selByOrderType(paramMap);
        			BigDecimal value=(BigDecimal)pageModuleInsMap.get("formId");
            		formId=value.toString();
            		tablename=(String)pageModuleInsMap.get("tableName");
        		}
        		session.setAttribute("flag",flag);
        		// The parameters that open the reference form are the context of the reference.
        		ContextHelper.setSession("flag", new HashMap(request));
        		this.type="referworkorder";
        	}catch (DataAccessException e) {
        		e.printStackTrace();
        	}
        }
        QryByOrderType query = new QryByOrderType(); 
        QryInsData insquery  = new QryInsData();
        this.orderType = requestParam;
        this.taskId = taskId;
        this.formId = formId;
        this.flag = flag;
        this.tachecode = tachecode;
        this.title = title;
        List  attrs = null;
        List  views = null;
        // requestParam is parsed outside the try below, so a non-numeric orderType throws
        // NumberFormatException out of the constructor.
        if(requestParam != null){
            Long orderType = new Long(requestParam);
            baseInfo = new BaseOrderInfo();
            // The header gets the current time as its creation time; creator and content stay
            // unset.
            baseInfo.setOrderCreatime(new Date(System.currentTimeMillis()));
            baseInfo.setOrderType(requestParam);
            baseInfo.setOrderTitle(title);
            baseInfo.setFormtitle(formtitle);
            Map insDatas = new HashMap();
            try{
            	// When editing, the stored row is found by table name and task id. That row's ID
            	// column, not taskId itself, is then used as the key for the instance data and
            	// stored as the session's taskId.
            	if(taskId!=null&&!taskId.equalsIgnoreCase("")) {
            		Map insmap=(Map)this.getPageModuleInsDAO().selByTableNameAndOrderId(tablename,new Long(taskId));
            		BigDecimal Id=(BigDecimal)insmap.get("ID");
            		insDatas = (HashMap)insquery.selData(new Long(formId),new Long(Id.toString()));
            		 // Session keys are set only when instance data was found, but type becomes
            		 // "update" either way.
            		 if(insDatas!=null) {
                     	session.setAttribute("update","update");
                     	session.setAttribute("taskId",Id.toString());
                     	session.setAttribute("formId",formId);
         			}
            		this.type="update";
            	}
            	attrs = query.selAttrByOrderType(orderType); 
                views = query.selAttrRelaByOrderType(orderType);

                // Keeps "update" from above; otherwise the form is in "flow" mode, which also
                // replaces a "referworkorder" value.
                if(!"update".equals(this.type))
                    this.type="flow";
            }catch(Exception e){
                // On any failure the form is not built. A stale "result" attribute is removed so
                // that setRtpageData takes its error branch, using this exception's message, and
                // the constructor returns.
                e.printStackTrace();
                httpRequest.removeAttribute("result");
                httpRequest.setAttribute("error", e.getMessage());
                setRtpageData();
                return;
            }

            setShowForm(attrs,views,insDatas);
        }else if (formId != null && requestParam==null){
            // Parsed outside the try, so a non-numeric formId throws NumberFormatException out of
            // the constructor.
            Long Id = new Long(formId);
            Map insDatas = new HashMap();
            try{
            	 if(taskId!=null&&!taskId.equalsIgnoreCase("")) {
                     insDatas = (HashMap)insquery.selData(Id,new Long(taskId));
                     session.setAttribute("taskId", taskId);
                     if(insDatas!=null) {
     					session.setAttribute("update", "update");
                     }
                     this.type="update";
                }
				attrs = query.selAttrByFormId(Id);
	            views = query.selRelaByFormId(Id);
            	session.setAttribute("formId",formId);
            }catch(Exception e){
                e.printStackTrace();
                httpRequest.removeAttribute("result");
                httpRequest.setAttribute("error", e.getMessage());
                setRtpageData();
                return;
            }
            setShowForm(attrs,views,insDatas);
        }else {
            // With neither orderType nor formId there is no form to show, so only the result page
            // is built from request attributes.
            setRtpageData();
        }
    }

	/**
	 * Clears the keys this class sets, so values from a previously opened form do not carry over
	 * into this one.
	 */
	private void clearSession(HttpSession session) {
	    session.removeAttribute("flag");
		session.removeAttribute("update");
		session.removeAttribute("taskId");
		session.removeAttribute("formId");
		session.removeAttribute("update");
    }
    
    /**
     * Builds the result page from the request attributes "result" and "error". "success" gives a
     * single success row; any other value, including null, gives a failure row plus a row holding
     * the error text, which may itself be null.
     */
    private void setRtpageData(){
        HttpServletRequest request = (HttpServletRequest)FacesContext.getCurrentInstance().
                                                                    getExternalContext().getRequest();
        String result = (String)request.getAttribute("result");
        String error  = (String)request.getAttribute("error");
        viewModels = new ArrayList();
        dataModels = new ArrayList();
        if ("success".equals(result)){
            DataModel data = new DataModel("result","提交结果","A01","成 功");
            ViewModel view = new ViewModel(1,1,null,"提交结果","result",1,0,30,30,"C01",null);
            dataModels.add(data);
            viewModels.add(view);
             
            type="sucess";
        }else {
            DataModel data = new DataModel("result","提交结果","A01","失 败");
            ViewModel view = new ViewModel(1,1,null,"提交结果","result",1,0,30,10,"C01",null);
            dataModels.add(data);
            viewModels.add(view) ;
            
            DataModel errordata = new DataModel("error","失败原因","A02",error);
            ViewModel errorview = new ViewModel(2,1,null,"失败原因","error",1,0,30,10,"C02",null);
            viewModels.add(errorview) ;
            dataModels.add(errordata);
            
            type="error";
        }
    }
    
    /**
     * Both lists are recreated, and views are built before attributes. An exception in either is
     * printed and leaves the lists only partly filled.
     */
    private void setShowForm(List attrs ,List views ,Map insData){
            viewModels = new ArrayList();
            dataModels = new ArrayList();
            try{
				setupView(views,insData);
				setupAttrs(attrs,insData);
            }catch(Exception e){
                e.printStackTrace();
            }
    }

    /**
     * Each element is a query map with the keys attrId, attrName, dataType, isFormData,
     * isPerformer and bindData, plus an optional list of source values under dataSrcValueMapList.
     */
    private void setupAttrs(List attrs ,Map insData) {
        if (attrs != null){
            for(int i =0;i<attrs.size();i++){
                Map element = (HashMap)attrs.get(i);
                DataModel data = new DataModel();
                String attrId = (String)element.get("attrId");
                String dataType = (String)element.get("dataType");
                data.setAttrId(attrId);
                data.setAttrName((String)element.get("attrName"));
                data.setDataType(dataType);
                data.setIsFormData((String)element.get("isFormData"));
                data.setIsPerformer((String)element.get("isPerformer"));
                data.setBindData((String)element.get("bindData"));
                List srcvalues = (LinkedList)element.get("dataSrcValueMapList");
                if (srcvalues!=null&& srcvalues.size()>0){
                    for (int j=0 ;j< srcvalues.size();j++ ){
                        Map   srcValueMap = (HashMap)srcvalues.get(j);
                        String srcKey = (String)srcValueMap.get("srcKey");
                        // A null key or one starting with "#" gives a label-only item with no
                        // value. Otherwise the key becomes the value: srcKey "1" with srcValue
                        // "Open" yields value "1" and label "Open".
                        if(srcKey!=null&&!srcKey.startsWith("#")){
                        	SelectItem  item = new SelectItem();
                            item.setLabel((String)srcValueMap.get("srcValue"));
                            item.setValue((String)srcValueMap.get("srcKey"));
                            data.addSelectItem(item);
                        }else {
                        	SelectItem  item = new SelectItem();
                            item.setLabel((String)srcValueMap.get("srcValue"));
                            data.addSelectItem(item);
                        }
                    }
                }else {
                    data.setBindData((String)element.get("bindData"));
                }

                	// Runs after bindData is set, because the staff-name conversion in setInsData
                	// reads it.
                	this.setInsData(insData,data,attrId,dataType);
                dataModels.add(data) ;
            }
        }
    }

    /**
     * Copies a stored value only when the key exists and its value is non-null, converting by
     * data-type code. A05 and A06 are read as Date and shown through toLocaleString. A03 and A04
     * are read as BigDecimal and turned into a staff name when bindData is "${STAFF}". Any other
     * code is taken as a String. For example, A03 value 1024 with "${STAFF}" becomes the name of
     * staff 1024, or null if there is none.
     */
    private void setInsData(Map insData, DataModel data, String attrId, String dataType) {
    	 if(insData!=null && insData.containsKey(attrId)){
             if(!dataType.equalsIgnoreCase("A05")&&!dataType.equalsIgnoreCase("A06")) {
             	     if(!dataType.equalsIgnoreCase("A03")&&!dataType.equalsIgnoreCase("A04")) {
             	    	 if(insData.get(attrId)!=null)
                             data.setAttrValue((String)insData.get(attrId));
             	     }else {
             	    	 if(insData.get(attrId)!=null) {
             		        	 if(data.getBindData()!=null&&data.getBindData().equalsIgnoreCase("${STAFF}")) {
             		        		 BigDecimal value=(BigDecimal)insData.get(attrId);
             		        		 // intValue drops any fraction and wraps values outside the
             		        		 // int range.
             		        		 String staffName=getStaffName(value.intValue());
             		        		 data.setAttrValue(staffName);
             		        	 }else {
             		        		 BigDecimal value=(BigDecimal)insData.get(attrId);
                                     data.setAttrValue(value.toString());
             		        	 }
                                 
             		           }
             	    	
             	     }
             	}else {
             		if(insData.get(attrId)!=null) {
             			Date  dateData=(Date)insData.get(attrId);
                     	data.setAttrValue(dateData.toLocaleString());
             		}
                 	
             	}
    	 }
	}
  
	/**
	 * Returns null both when no staff matches the key and when the lookup throws UOSException, so
	 * callers cannot tell the two cases apart.
	 */
	private String getStaffName(int value) {
	    try {
	    		StaffManager staffManage=new StaffManager();
	    		Staff staff=staffManage.findByKey(value);
	    		if(staff==null)
	    			return null;
	    		else
	    			return staff.getStaffName();
	    } catch (UOSException e) {
	        e.printStackTrace();
	    }
	    return null;
    }

	/**
	 * Each element supplies attrId, attrName and componentId, plus BigDecimal layout numbers; a
	 * missing number leaves that property as the no-argument ViewModel has it.
	 */
	private void setupView(List views ,Map insData) {
        if (views != null){
        	
            for (int i=0;i<views.size();i++){
                Map element = (HashMap)views.get(i);
                ViewModel view = new ViewModel();
                view.setAttrId((String)element.get("attrId"));
                view.setAttrName((String)element.get("attrName"));
                view.setComponentId((String)element.get("componentId"));
                BigDecimal cellId = (BigDecimal)element.get("cellId");
                if (cellId!=null)
                    view.setCellIndex(cellId.intValue());
                
                BigDecimal rowId = (BigDecimal)element.get("rowsId");
                if (rowId != null)
                    view.setRowIndex(rowId.intValue());
                
                BigDecimal height = (BigDecimal)element.get("height");
                if (height!= null)
                    view.setHeight(height.intValue());
                
                BigDecimal width  = (BigDecimal)element.get("width");
                if (width != null)
                    view.setWidth(width.intValue());
                
                BigDecimal isMust = (BigDecimal)element.get("isMust");
                if (isMust != null)
                    view.setIsMust(isMust.intValue());
                /**添加 如果showForm中的insData数据中有属性id对应内容的话 并且它的值不为空 ，则不显示默认值**/
               
                if(insData!=null&&insData.containsKey(view.getAttrId())) {
                	// The attribute is present in the instance data: the default is applied only
                	// when its stored value is null, so a default never hides a stored value.
                	if(insData.get(view.getAttrId())==null) {
                		view.setDefaultValue((String)element.get("defaultValue"));
                	}
                }else {
                	// The attribute is absent from the instance data: the default is applied only
                	// when it is non-null and not empty.
                	String defaultvalue="";
                	defaultvalue=(String)element.get("defaultValue");
                    if(defaultvalue!=null&&!defaultvalue.equalsIgnoreCase(""))
                         view.setDefaultValue((String)element.get("defaultValue"));
                }
                // The action list is passed as given and may be null.
                view.setActionList((List)element.get("relaActionList"));
                viewModels.add(view);
            }
        }
    }
    
    
    /**
     * Loads the implementation class by name once and caches it in the static field shared by all
     * instances, then asks BaseDAOFactory for an instance by that class name. A missing class is
     * rethrown as NoClassDefFoundError.
     */
    private PageModuleInsDAO getPageModuleInsDAO() {
        Class daoClass = pageModuleInsDAOImplClass;
        if (daoClass == null) {
            try {
                daoClass = Class.forName("com.welvitor.eoms.common.component.myfaces.dao.pagemoduleins.PageModuleInsDAOImpl");
            } catch (ClassNotFoundException e) {
                throw new NoClassDefFoundError(e.getMessage());
            }
            pageModuleInsDAOImplClass = daoClass;
        }
        String daoName = daoClass.getName();
        return (PageModuleInsDAO) BaseDAOFactory.getImplDAO(daoName);
    }
    
    static Class pageModuleInsDAOImplClass;
    

    /**
     * Returns a new array on each call.
     */
    public DataModel[] getDataModels() {
        return (DataModel[])dataModels.toArray(new DataModel[dataModels.size()]);
    }
    /**
     * Stores a fixed-size list backed by the given array, so later writes to that array show
     * through.
     */
    public void setDataModels(DataModel[] dataModels) {
        this.dataModels = Arrays.asList(dataModels);
    }
    public ViewModel[] getViewModels() {
        return (ViewModel[])viewModels.toArray(new ViewModel[viewModels.size()]);
    }
    public void setViewModels(ViewModel[] viewModels) {
        this.viewModels = Arrays.asList(viewModels);
    }
    public BaseOrderInfo getBaseInfo() {
        return baseInfo;
    }
    public void setBaseInfo(BaseOrderInfo baseInfo) {
        this.baseInfo = baseInfo;
    }
	public String getFlag() {
		return flag;
	}
	public void setFlag(String flag) {
		this.flag = flag;
	}
	public String getFormId() {
		return formId;
	}
	public void setFormId(String formId) {
		this.formId = formId;
	}
	/**
	 * @return Returns the orderType.
	 */
	public String getOrderType() {
		return orderType;
	}
	/**
	 * @param orderType The orderType to set.
	 */
	public void setOrderType(String orderType) {
		this.orderType = orderType;
	}

	/**
	 * @return Returns the tachecode.
	 */
	public String getTachecode() {
		return tachecode;
	}
	/**
	 * @param tachecode The tachecode to set.
	 */
	public void setTachecode(String tachecode) {
		this.tachecode = tachecode;
	}
	public String getTaskId() {
		return taskId;
	}
	public void setTaskId(String taskId) {
		this.taskId = taskId;
	}
	public String getTitle() {
		return title;
	}
	public void setTitle(String title) {
		this.title = title;
	}
   
}
