package com.welvitor.common.jrender.emitter;

import com.welvitor.common.jrender.mediator.ExportException;
import com.welvitor.common.jrender.mediator.PageContext;

import java.io.IOException;
import java.io.Writer;

/**
 * Emits a script line that creates a client PropertyBinder linking an exported model object's
 * attribute to a page control.
 */
public class PropertyBinderEmitter extends BaseEmitter
{
  protected String exportId; 
  protected String controlId;
  protected String modelName;
  protected String attributeName;
  protected String controlChangeEvent;
  protected String controlProperty;
  protected boolean isHTMLControl;
  
  public PropertyBinderEmitter()
  {
    super("PropertyBinder");
  }

  public PropertyBinderEmitter(String export_id, 
                               String control_id, 
                               boolean html_control, 
                               String model_name,
                               String attribute_name, 
                               String control_change_event, 
                               String control_property)
  {
    this();
    Init(export_id, control_id, html_control, model_name, attribute_name, control_change_event, control_property);
  }
  
  
  public void Init(String export_id, 
                   String control_id, 
                   boolean html_control, 
                   String model_name, 
                   String attribute_name, 
                   String control_change_event, 
                   String control_property)
  {
    this.exportId = export_id;
    this.controlId = control_id;
    this.isHTMLControl = html_control;
    this.modelName = model_name;
    this.attributeName = attribute_name;
    this.controlChangeEvent  = control_change_event;
    this.controlProperty = control_property;
  }
  
  public void Export(Writer out, PageContext pageCtx) throws ExportException,
      IOException
  {
    // The page instance counter makes varName unique per page. With index 7, the name is the
    // ADAPTER_VAR text followed by 7.
    _varIndex = pageCtx.NextInstanceCount();
    String varName = new StringBuffer(String.valueOf(ADAPTER_VAR)).append(_varIndex).toString();
   
    String realControlId = null;
    
    //
    // If this is common HTML control, and / or we're being passed the name -
    // in this case assume it refers to a namespace var or something in that
    // vein (for IOM datbinding and the like), do not use the getElementById
    //
    if (isHTMLControl)
    {
      // controlId is placed inside single quotes without escaping, so it must not contain a quote.
      realControlId = new StringBuffer("document.getElementById('").append(controlId).append("')").toString(); 
    }
    else
    {
      // Here controlId is emitted as a raw JavaScript expression.
      realControlId = controlId;
    }
    // 
    // ...and write out the name of the control itself. Note that the control is
    // expected to register itself with the eobject (the 'controlChangeEvent'
    // may want to call eobject.setProperty() for trackign valueChanged
    // semantics. One more consideration; even though constructs such as
    // 
    // customerSearch.document.getElementById('ID')
    //
    // are supported in many circumstances (and in oddball these appear in
    // several contexts within the control-adapter framework), they should be
    // avoided as they do not appear on the default page in some browsers.
    //    
    out.write("var ");
    out.write(varName);
    out.write(" = ");  
    
    // WDO4JSModelRoot_<modelName> is the variable WDO4JSEmitter names in CONTROL_VAR, so that
    // model must be defined before this script runs. Model "M", export id "x1", attribute "name"
    // and HTML control "c1" give new
    // PropertyBinder(findEObjectByXMIID(WDO4JSModelRoot_M.Root,'x1'),'name',document.getElementById('c1').
    out.write(new StringBuffer("new PropertyBinder(findEObjectByXMIID(WDO4JSModelRoot_")
                                 .append(modelName)
                                 .append(".Root,'")
                                 .append(exportId)
                                 .append("')")
                                 .append(",'")
                                 .append(attributeName)
                                 .append("',")
                                 .append(realControlId)
                                 .toString());                           

    // controlProperty is always quoted, so a null value reaches the client as the string 'null'.
    // Only the event argument can become a real null.
    if (controlChangeEvent != null)
    {   
      // If the 'control property' has been passed in, pass it on to the property binder
      // as the 3rd arg. to the ctr.
        out.write(new StringBuffer(",'")
                                 .append(controlProperty)
                                 .append("', '")
                                 .append(controlChangeEvent)
                                 .append("');")
                                 .toString());                           

      // *** note that we might also want custom __proptable and __proptable.methods
      // variables in the context of the new adapter's context, from an add'l. property
      // passed in during construction. These would not be hard to do in the function
      // addPrototypeEvents(), Adapter.prototype.initCustomGuts(), etc.
    }
    else
    {
      // No event passed to adapter. If the control property has been passed in, pass
      // it on it over to the PropertyBinder as the 3rd arg. to the ctr..   
      
        out.write(new StringBuffer(",'")
                                 .append(controlProperty)
                                 .append("', ")
                                 .append("null);")
                                 .toString());
    }     
    
    out.write("\n");
  }

  
  public void setAttributeName(String it)
  {
    attributeName = it;
  }
  
  public void setControlChangeEvent(String it)
  {
    controlChangeEvent = it;
  }
  
  public void setControlId(String it)
  {
    controlId = it;
  }
  
  public void setControlProperty(String it)
  {
    controlProperty = it;
  }
  
  public void setExportId(String it)
  {
    exportId = it;
  }

  public void setModelName(String it)
  {
    modelName = it;
  }
}
