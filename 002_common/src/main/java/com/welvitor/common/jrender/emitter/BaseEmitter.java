/*
 * Provides a base for emitters that write a component through the abstract Export and produce
 * JavaScript for the page. The constructor derives the script variable names from a base type, and
 * TestGuard uses page context variables to act only once per page. Metadata entries accumulate in
 * _metaDataArrayString through construcMetaDataStr, while constructMetaDataArrayString rebuilds
 * that string from the helpers in _attrArray. selectDataJs and writeActions return script text for
 * preselecting form values and for binding action functions to client events.
 */
package com.welvitor.common.jrender.emitter;

import com.welvitor.common.faces.components.model.ViewModel;
import com.welvitor.common.faces.util.StringUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Base HTML Emitter Class.
 */
public abstract class BaseEmitter
{
	// Variable name constants for commonly used Javascript variables. Subclasses have to prefix constant with baseType to
	// avoid variable collision.
	protected String type;
	
	/**
	 * Holds DynamicPageEmitterHelper objects; constructMetaDataArrayString casts every element to
	 * that type, so any other element type throws ClassCastException there.
	 */
	protected ArrayList _attrArray = new ArrayList();
	protected int _varIndex;	
		
	public BaseEmitter()
	{
		// getExportID returns this value unless a subclass assigns _varIndex.
		_varIndex = -666;
		// Only the page control name is set here; the other variable name fields stay null with
		// this constructor.
		this.PAGE_CONTROL_VAR = "PageControl";
	}
	
	public BaseEmitter(String baseType)
	{
		_varIndex = -666;
        // For example, baseType "Grid" gives "GridControlVar", "GridAdapterVar" and
        // "GridBinderVar", while COLUMN_VAR, NODE_ATTR_VAR and EVENT_HANDLER_VAR all become the
        // same "GridVar".
        this.CONTROL_VAR    = baseType + "ControlVar";
        this.ADAPTER_VAR    = baseType + "AdapterVar";
        this.BINDER_VAR     = baseType + "BinderVar";
        this.COLUMN_VAR     = baseType + "Var";
        this.NODE_ATTR_VAR  = baseType + "Var";
        this.EVENT_HANDLER_VAR = baseType + "Var";
        this.HTML_ELEMENT   = baseType;
        this.PAGE_CONTROL_VAR = "PageControl";
        
	}

	// abstract method Export. All subclasses must implement Export
	public abstract void Export(java.io.Writer out, com.welvitor.common.jrender.mediator.PageContext pageContext)
		throws com.welvitor.common.jrender.mediator.ExportException,
		java.io.IOException;
		
	public String CONTROL_VAR      ;
	public String ADAPTER_VAR      ;
	public String BINDER_VAR       ;
	public String COLUMN_VAR       ;
	public String NODE_ATTR_VAR    ;
	public String EVENT_HANDLER_VAR;
	public String HTML_ELEMENT     ;
	public String PAGE_CONTROL_VAR ;
	
	public int getExportID()
	{
		return _varIndex;
	}
	public void Export_Base(java.io.Writer out, com.welvitor.common.jrender.mediator.PageContext pageContext)
	{
	
	}
	
	private String overriddingId = null;
	/**
	 * @return the overriddingId
	 */
	public String getOverriddingId() {
		return overriddingId;
	}
	
	/**
	 * @param overriddingId to set.
	 */
	public void setOverriddingId(String overriddingId) {
		this.overriddingId = overriddingId;
	}
	
	/**
	 * Tests the guard condition for this class for the application.
	 *
	 * @return true/false If the value of guard variable is null, then false is returned and guard variable will be set to
	 * "YES". Also, if the value is not null, then, true is returned.
	 */
	public static boolean TestGuard(com.welvitor.common.jrender.mediator.PageContext pageContext, java.lang.String GuardVar)
	{
		// The first call for a guard name in a page context returns false and records "YES", and
		// later calls with that name return true, so callers can emit shared output only once per
		// page.
		if (pageContext.getContextVariable(GuardVar) != null)
		{				
			return true;
		}
		else
		{
			pageContext.addContextVariable(GuardVar, "YES");
			return false;
		}
	}
	
	private String _metaDataArrayString = "";
	public void construcMetaDataStr(javax.faces.context.FacesContext context,
			ViewModel table, String dataType,String clientId,String type)
	{  				
		// Nothing is added when type is null; otherwise one entry is appended, so calls with
		// ("a","id1") then ("b","id2") give "['a','id1',m1],['b','id2',m2]" with no outer
		// brackets.
		if(type != null)
		{
			if(_metaDataArrayString
					.equalsIgnoreCase("") )
	   		{
				_metaDataArrayString = "['"+dataType+"','"+ clientId+"','" 
                +table.getIsMust()+"']";
	   		}
	   		else
	   		{
	   			_metaDataArrayString = _metaDataArrayString + ","+
	   			"['"+dataType+"','"+ clientId+"','" 
                +table.getIsMust()+"']";
	   		}
		}
	}
	
	public void constructMetaDataArrayString() {
		// Replaces whatever construcMetaDataStr accumulated with the helpers' strings joined by ",
		// " inside brackets; an empty _attrArray gives "[]".
		String result = "[";
		for (int i = 0; i < _attrArray.size(); i++) {
			DynamicPageEmitterHelper datagridemitterhelper = (DynamicPageEmitterHelper) _attrArray.get(i);
			if (i == 0) {
				result += datagridemitterhelper.getMetaDataArrayString();
			} else {
				result += ", " + datagridemitterhelper.getMetaDataArrayString();
			}
		}
		result += "]";
		this._metaDataArrayString = result;
	}

	public String get_metaDataArrayString() {
		return _metaDataArrayString;
	}
	
	public String selectDataJs(javax.faces.context.FacesContext context,String attrValue,String attrId) throws java.io.IOException
	{
		// Only the value is escaped before it goes into the single-quoted literals; attrId is
		// written into the script as given.
		String jsValue = escapeJsString(attrValue);
		String jsfunction ="";
		jsfunction += "var "+attrId+" = document.getElementById"+ 
		   "('DynamicPageSubmit:"+attrId+"');\n";
		// The generated script first looks up the element by its prefixed id; if it has a type it
		// is treated as a select, the matching option is chosen and onchange fired, otherwise the
		// id is looked up as a radio group and the matching radio is checked and clicked.
		jsfunction +="if("+attrId+".type){";
		jsfunction +="if ("+attrId+".type == 'select-one' || "+
		  attrId+".type == 'select-many') {\n";
        jsfunction +="for (var i = 0; i < "+attrId+".options.length; i++) {\n"
        +"if ("+attrId+".options[i].value == '"+jsValue+"') {\n";
        jsfunction +=attrId+".selectedIndex = i;\n";
        jsfunction +=attrId+".fireEvent('onchange');\n";                               
        jsfunction +="break;\n}\n}\n}}else{";

        jsfunction +="var "+attrId+
         " = document.getElementById('DynamicPageSubmit')."+
           "all('DynamicPageSubmit:"+attrId+"');\n";
        jsfunction +="var leng = "+attrId+".length;\n";
        jsfunction +="for (var i = 0; i < leng; i++) {\n";
        jsfunction +="if("+attrId+"[i].type == 'radio')"+"{\n";
        jsfunction +="if("+attrId+"[i].value =='"+jsValue+"')"
        +"{"+attrId+"[i].checked = true;\n"
          +attrId+"[i].fireEvent('onclick');\n"
         +"}";
        jsfunction +="}\n}\n};\n";
        return jsfunction;
		
		
	}

	private static String escapeJsString(String value) {
		// A null value becomes the text "null"; each listed character becomes a JavaScript escape,
		// so the value stays inside a quoted literal and yields no raw angle brackets or
		// ampersands.
		String s = String.valueOf(value);
		StringBuffer sb = new StringBuffer(s.length() + 16);
		for (int i = 0; i < s.length(); i++) {
			char c = s.charAt(i);
			switch (c) {
			case '\\': sb.append("\\\\"); break;
			case '\'': sb.append("\\'"); break;
			case '"': sb.append("\\\""); break;
			case '\n': sb.append("\\n"); break;
			case '\r': sb.append("\\r"); break;
			case '<': sb.append("\\u003C"); break;
			case '>': sb.append("\\u003E"); break;
			case '&': sb.append("\\u0026"); break;
			case '\u2028': sb.append("\\u2028"); break;
			case '\u2029': sb.append("\\u2029"); break;
			default: sb.append(c);
			}
		}
		return sb.toString();
	}
	/**
	 * Appends "function name(){...};" to actionScript, or returns actionScript unchanged when the
	 * map has no actionContent.
	 */
	private String getActionscript(String functionname,Map actionmap,String actionScript,String compType){
		StringBuffer actionBuffer = new StringBuffer();
		actionBuffer.append("function ").append(functionname).append("(){");
		String actioncontent =(String)actionmap.get("actionContent");
		if(actioncontent != null){
			// '|' separated content: the script comes first, the comma separated referenced attribute ids third;
			// each referenced id in the script is replaced by a DOM lookup
			if(actioncontent.indexOf("|")!=-1){
				// The content needs at least three '|' parts, since infos[2] is read; only
				// infos[0], the script, is emitted.
				String[] infos = StringUtil.splitToArray(actioncontent,"|".charAt(0));
				if(infos[2]!=null && !infos[2].equalsIgnoreCase("")){
					String[] refattrs = StringUtil.splitToArray(infos[2],",".charAt(0));
					for(int j = 0;j<refattrs.length;j++){
						if(refattrs[j]!=null){
							// A reference whose last occurrence follows ':' is taken as already
							// qualified and left alone; at position 0 only the first occurrence is
							// replaced; replaceAll and replaceFirst treat the id as a regular
							// expression.
							int attrindex = infos[0].lastIndexOf(refattrs[j]);
							// Component types CO5 and C12 resolve references through the form's
							// all(...) collection with the bare id, and other types use
							// getElementById with the prefixed id.
							if(!compType.equalsIgnoreCase("CO5") && !compType.equalsIgnoreCase("C12")){
								if(attrindex > 0 && infos[0].charAt(attrindex-1) != ":".charAt(0)){
									infos[0] = infos[0].replaceAll(refattrs[j],
											"document.getElementById('DynamicPageSubmit:"+refattrs[j]+"')");
								}else if(attrindex == 0){
									infos[0] = infos[0].replaceFirst(refattrs[j],
											"document.getElementById('DynamicPageSubmit:"+refattrs[j]+"')");
								}
							}else if(attrindex > 0 && infos[0].charAt(attrindex-1) != ":".charAt(0)){
								infos[0] = infos[0].replaceAll(refattrs[j],
										"document.getElementById('DynamicPageSubmit').all('"+refattrs[j]+"')");
							}else if(attrindex == 0){
								infos[0] = infos[0].replaceFirst(refattrs[j],
										"document.getElementById('DynamicPageSubmit').all('"+refattrs[j]+"')");
							}
						}
					}
				}
				actionBuffer.append(infos[0]);
				actionBuffer.append("};");
				actionScript += actionBuffer.toString();
			}else{
				actionBuffer.append(actioncontent);
				actionBuffer.append("};");
				actionScript += actionBuffer.toString();
			}
		}
		return actionScript;
	}
	
	/**
	 * 
	 * 
	 * writeActions
	 * 
	 * writeActions is public method, write out actions here.
	 * 
	 * @param context
	 * @param responseWriter
	 * @param actions
	 * @param id
	 * @param compType component type code
	 * @return actionScripts  js script's list
	 * @throws IOException
	 */
	public List writeActions(javax.faces.context.FacesContext context,
			javax.faces.context.ResponseWriter responseWriter,
			List actions,String id,String compType)
			throws java.io.IOException {
		
		// Takes the text after the last ':'; for "form:btn1" this is "btn1", giving function
		// "actionbtn1" and variable "btn1Obj", and an id without ':' is used whole.
		String actionId = id.substring(id.lastIndexOf(":")+1,id.length());
		String functionname = "action"+actionId;
		List actionScripts = new ArrayList();
		if (actions != null && actions.size() > 0) {					
			// Each action map yields its own script: the function definition, a lookup of the
			// element by its full id, and attachEvent for the event named by actionCode.
			for (int i = 0; i < actions.size(); i++) {
				Map actionmap = (Map) actions.get(i);			
				String actionScript = "";
				String actioncode = (String) actionmap.get("actionCode");
				String actionObj = actionId + "Obj";
				actionScript = getActionscript(functionname,actionmap,actionScript,compType);
				actionScript +="var "+actionObj+"= document.getElementById('"+escapeJsString(id)+"');\n";
				actionScript +=actionObj+".attachEvent('" + actioncode + "',"+functionname+");";
				actionScripts.add(actionScript);
			}	
			
			return actionScripts;			
			
		}
		return actionScripts;
	}

}
