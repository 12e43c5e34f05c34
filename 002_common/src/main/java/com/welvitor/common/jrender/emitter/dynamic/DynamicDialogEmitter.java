/*
 * Renders a dialog-style field for a dynamic form entry: a visible text field showing a readable
 * label, a hidden text field carrying the stored value, and a "..." button. The hidden field gets
 * a client binder whose value binding points at the attrValue of dataModels[idx] on the page bean.
 * The button's onclick calls a script function named by the first select item's value. It passes
 * that function the hidden field's client id and the select item's label, after staff or
 * organization placeholders in the label are replaced from the session. Defaults are applied only
 * when no value is stored. Export itself writes nothing.
 */
package com.welvitor.common.jrender.emitter.dynamic;

import com.sun.faces.util.Util;
import com.zterc.uos.oaas.vo.Organization;
import com.zterc.uos.oaas.vo.Staff;
import com.welvitor.common.faces.components.UIClientBinder;
import com.welvitor.common.faces.components.model.DataModel;
import com.welvitor.common.faces.components.model.ViewModel;
import com.welvitor.common.faces.renderkit.ClientBinderRenderer;
import com.welvitor.common.jrender.emitter.BaseEmitter;
import com.welvitor.common.jrender.mediator.ExportException;
import com.welvitor.common.jrender.mediator.PageContext;

import java.io.IOException;
import java.io.Writer;
import java.util.Date;

import javax.faces.component.UIForm;
import javax.faces.component.html.HtmlCommandButton;
import javax.faces.component.html.HtmlInputText;
import javax.faces.context.FacesContext;
import javax.faces.el.ValueBinding;
import javax.faces.model.SelectItem;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

public class DynamicDialogEmitter extends BaseEmitter {
	public DynamicDialogEmitter() {
	}

	/**
	 * Writes nothing; all output for this emitter comes from exportByDialog.
	 */
	public void Export(Writer writer, PageContext pagecontext)
			throws ExportException, IOException {
	}
	
	
	public static DynamicDialogEmitter getInstance(){
		return new DynamicDialogEmitter();
	}
	
	/**
	 * Encodes the label field, the hidden field with its binder, and the button straight into the
	 * response through the components' own encode calls, and returns the hidden field's client id.
	 * idx must be this data model's position in the page bean's dataModels list, since it is built
	 * into the value binding.
	 */
	public String exportByDialog(int idx,DataModel datamodel,ViewModel viewmodel, UIForm myform,  FacesContext facesContext) throws IOException{
		
		javax.faces.context.ExternalContext externalContext = facesContext.getExternalContext();
		Object request = externalContext.getRequest();
		HttpServletRequest servletRequest = (HttpServletRequest) request;
		HttpSession session=servletRequest.getSession(); 
		
		
						
		String clientId = datamodel.getAttrId();
		
	    String attrValue =  datamodel.getAttrValue();
	    HtmlInputText labelField = new HtmlInputText();
	    // The visible field's id is the view model's attribute id plus "label"; the hidden field
	    // uses the data model's attribute id, so the two ids come from different models.
	    labelField.setId(new StringBuffer(String.valueOf(viewmodel.getAttrId())).append("label").toString());
	    labelField.setParent(myform);
	    // stored value has the form TYPE|id=name; the visible field shows the name
	    if(attrValue != null)
	    {
	        // Example: "ORG|7=Sales" splits into "ORG" and "7=Sales", so the field shows "Sales".
	        // A value without both '|' and '=' is shown as stored.
	        String parts[] = attrValue.split("\\|");	        
	        String idAndName[] = parts.length > 1 ? parts[1].split("=") : new String[0];
	        labelField.setValue(idAndName.length > 1 ? idAndName[1] : attrValue);
	    }
	    
	    
	    
	    HtmlInputText hiddenInput = new HtmlInputText();
	    hiddenInput.setId(clientId);
	    hiddenInput.setParent(myform);
	    hiddenInput.setStyle("display:none");
	    // Defaults are applied before either input is encoded, so they appear in the rendered
	    // markup. They apply only when no value is stored.
	    if(attrValue == null || attrValue.length() == 0)
	    setDefaulValue(viewmodel,myform,facesContext,clientId,labelField,hiddenInput);
	    labelField.encodeBegin(facesContext);
        labelField.encodeEnd(facesContext);       
        hiddenInput.encodeBegin(facesContext);
        // The binder is made a child of the hidden field and is encoded directly by a
        // ClientBinderRenderer instead of through the component tree.
        UIClientBinder clientBinder = new UIClientBinder();
        ValueBinding valueBinding =  Util.getValueBinding(new StringBuffer("#{pc_DynamicPageJSF.root.dataModels[").append(idx).append("].attrValue}").toString());
        clientBinder.setValueBinding("value", valueBinding);
        clientBinder.setParent(hiddenInput);
        
        ClientBinderRenderer renderer = new ClientBinderRenderer();        
        renderer.encodeBegin(facesContext, clientBinder);        
        renderer.encodeEnd(facesContext, clientBinder);  
        hiddenInput.encodeEnd(facesContext);
	    HtmlCommandButton cmd =  new HtmlCommandButton();
	    SelectItem item[] = datamodel.getSelectItems();
	    String value = "";
	    String functionName ="";
	    // With no select items, functionName and value stay empty, so onclick becomes
	    // "('id','');".
	    if(item != null && item.length >0){
	    	value = item[0].getLabel();
	    	// Replaces the placeholder "{#staff}" with the id of the Staff stored in session
	    	// attribute "staff". Example: label "pick?s={#staff}" with staff id 12 becomes
	    	// "pick?s=12". The check needs "#staff" at an index above 0, which holds when the
	    	// placeholder is written with its leading brace.
	    	if(value.indexOf("#staff")>0){	    		
	           Staff  staff = (Staff)session.getAttribute("staff");	    	
	           value = value.replace("{#staff}", new Integer(staff.getStaffId()).toString());	    		
	    	}
	    	// Same substitution for "{#org}", using the Organization in session attribute "org".
	    	if(value.indexOf("#org")>0){
	  	       Organization org = (Organization)servletRequest.getSession().getAttribute("org");
               value = value.replace("{#org}", new Integer(org.getOrgId()).toString());	    		
	    	}
	    	functionName = (String)item[0].getValue();
	    	
	    }
	    cmd.setValue("...");
	    cmd.setType("button");
	    // Example: function "openPicker", hidden id "f:a1" and value "pick?s=12" give onclick
	    // openPicker('f:a1','pick?s=12');. Only the arguments are escaped; the function name is
	    // inserted as given.
	    cmd.setOnclick(new StringBuffer(String.valueOf(functionName)).append("('").append(escapeJs(hiddenInput.getClientId(facesContext))).append("','").append(escapeJs(value)).append("');").toString());
	    cmd.encodeBegin(facesContext);
	    cmd.encodeEnd(facesContext);
	    return hiddenInput.getClientId(facesContext);
	}
		
	/**
	 * Applies the view model's default to the label field when it is non-empty. A default starting
	 * with "#" is read as a keyword between the second character and the last "}". For example,
	 * "#{TIME}" yields TIME, and "#{STAFF}" shows the staff name with stored value
	 * "STAFF|12=Name". The ORG keyword follows the same pattern. Any other default, including an
	 * unknown keyword such as "#{X}" shown as "X", leaves dbValue empty.
	 */
	private void setDefaulValue(ViewModel viewmodel,UIForm myform,FacesContext facesContext,String clientId,HtmlInputText labelField , HtmlInputText hiddenInput) throws IOException{
		  if (viewmodel.getDefaultValue()!=null && !viewmodel.getDefaultValue().equalsIgnoreCase("")){
	    	String dv =viewmodel.getDefaultValue();
	    	String dbValue ="";
	    	if(dv.startsWith("#")){
	    		dv = dv.substring(2,dv.lastIndexOf("}"));
	    		if(dv.equalsIgnoreCase("TIME")){
	    			
	    			// For TIME, the label and the stored value are the same locale-formatted
	    			// current time.
	    			dv = (new Date(System.currentTimeMillis())).toLocaleString();
	    			labelField.setValue(dv);
	    			dbValue = dv;
	    		}else if(dv.equalsIgnoreCase("STAFF")){
	    			javax.faces.context.ExternalContext externalContext = facesContext.getExternalContext();
	    			Object request = externalContext.getRequest();
	    			HttpServletRequest servletRequest = (HttpServletRequest) request;
	    			Staff  staff = (Staff)servletRequest.getSession().getAttribute("staff");
	    			labelField.setParent(myform);
	    			dv = staff.getStaffName();
	    			dbValue="STAFF|"+new Integer(staff.getStaffId()).toString()+"="+staff.getStaffName();
	    			
	    			
	    		}else if (dv.equalsIgnoreCase("ORG")){
	    			javax.faces.context.ExternalContext externalContext = facesContext.getExternalContext();
	    			Object request = externalContext.getRequest();
	    			HttpServletRequest servletRequest = (HttpServletRequest) request;
	    			Organization org = (Organization)servletRequest.getSession().getAttribute("org");
	    			labelField.setParent(myform);
	    			dv = org.getOrgName();
	    			dbValue ="ORG|"+new Integer(org.getOrgId()).toString()+"="+org.getOrgName();
	    			
	    		}
	    	}
	    	
	    	labelField.setValue(dv);
	    	// An onblur handler that passes the hidden field's client id and the stored value to
	    	// setDefaultValue is attached only when a keyword produced a stored value.
	    	if (dbValue!=""){
	    		labelField.setOnblur(new StringBuffer("javascipt:setDefaultValue('").append(escapeJs(hiddenInput.getClientId(facesContext))).append("','").append(escapeJs(dbValue)).append("')").toString());
	    	}
	    	
	    	
		}
	}

	private static String escapeJs(String s) {
		if (s == null)
			return null;
		StringBuffer sb = new StringBuffer(s.length());
		for (int i = 0; i < s.length(); i++) {
			char c = s.charAt(i);
			switch (c) {
				case '\\': sb.append("\\\\"); break;
				case '"': sb.append("\\\""); break;
				case '\'': sb.append("\\'"); break;
				case '\n': sb.append("\\n"); break;
				case '\r': sb.append("\\r"); break;
				case '<': sb.append("\\u003C"); break;
				case '>': sb.append("\\u003E"); break;
				default: sb.append(c);
			}
		}
		return sb.toString();
	}
}
