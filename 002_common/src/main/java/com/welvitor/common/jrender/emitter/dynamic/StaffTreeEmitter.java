/*
 * Renders a staff picker for one data model: a hidden text input bound to the model's attrValue,
 * two treelist tables for available and selected staff, and a script that seeds a stafflist
 * variable from the stored value. The double-click handlers of both lists receive the hidden
 * input's client id. This ties the client-side add and delete calls to the field whose value is
 * bound back to the model. exportByStaffTree writes everything directly to the response writer and
 * returns that client id.
 */
package com.welvitor.common.jrender.emitter.dynamic;

import com.sun.faces.util.Util;
import com.welvitor.common.faces.components.UIClientBinder;
import com.welvitor.common.faces.components.model.DataModel;
import com.welvitor.common.faces.components.model.ViewModel;
import com.welvitor.common.faces.renderkit.ClientBinderRenderer;
import com.welvitor.common.jrender.emitter.BaseEmitter;
import com.welvitor.common.jrender.mediator.ExportException;
import com.welvitor.common.jrender.mediator.PageContext;

import java.io.IOException;
import java.io.Writer;

import javax.faces.component.UIForm;
import javax.faces.component.html.HtmlInputText;
import javax.faces.context.FacesContext;
import javax.faces.context.ResponseWriter;
import javax.faces.el.ValueBinding;

public class StaffTreeEmitter extends BaseEmitter {
  @Override
public void Export(Writer out, PageContext pagecontext)
      throws ExportException, IOException {
   
  }
  /**
   * 获取当前类实例
   * getInstance
   * @return 
   * StaffTreeEmitter    返回类型 
   */
  public static StaffTreeEmitter getInstance(){
    // Each call returns a new emitter instance.
    return new StaffTreeEmitter();
  }
  public String exportByStaffTree( DataModel dataModel,ViewModel viewModel,int indexPath,  UIForm form,
                                   FacesContext facesContext) throws IOException{
    ResponseWriter writer =facesContext.getResponseWriter();

    dataModel.getDataType();

    String textId = dataModel.getAttrId();
    HtmlInputText hiddenInput = new HtmlInputText();
    hiddenInput.setId(textId);
    // Setting the form as parent first gives the input a form-prefixed client id. That same id is
    // later written into both handlers and returned.
    hiddenInput.setParent(form);
    hiddenInput.setStyle("display:none");
    hiddenInput.encodeBegin(facesContext);

    UIClientBinder uibinder = new UIClientBinder();

    // With indexPath 0 this reads #{pc_DynamicPageJSF.root.dataModels[0].attrValue}, the same
    // model whose value seeds stafflist below.
    ValueBinding valueBinding =Util.
        getValueBinding(new StringBuffer("#{pc_DynamicPageJSF.root.dataModels[").append(indexPath)
                                .append("].attrValue}").toString());
    uibinder.setValueBinding("value", valueBinding);
    uibinder.setParent(hiddenInput);
    ClientBinderRenderer render = new ClientBinderRenderer();
    // The binder is encoded between the input's begin and end calls, so its output falls within
    // the hidden input's rendering.
    render.encodeBegin(facesContext, uibinder);
    render.encodeEnd(facesContext, uibinder);
    hiddenInput.encodeEnd(facesContext);

    writer.write("<table border='0' cellpadding='0' cellspacing='0' width='100%'>");

    writer.write("<tr><td><b>可选人员</b><font color='blue'>（双击添加）</font></td></tr>");

    writer.write("<tr><td>");

    // The Java-escaped double quotes produce a call such as addPerformStaff("f:staff") inside the
    // single-quoted attribute.
    writer.write(new StringBuffer("<WELVITOR:treelist id='tlStaff' class='treelist' height='150' width='100%' ").append(
                             "onItemDblClick='workOrderOper.addPerformStaff(\"").append( hiddenInput.getClientId( facesContext)).append("\")'>").toString() );

    writer.write("<WELVITOR:columns>");

    writer.write("<WELVITOR:column width='100%' display='true' displayText='人员' propertyName='staffName' />");

    writer.write(" <WELVITOR:column propertyName='staffId' />");

    writer.write("</WELVITOR:columns>");

    writer.write("</WELVITOR:treelist>");

    writer.write("</td></tr>");

    writer.write("<tr><td><b>已选人员</b><font color='blue'>（双击删除）</font></td></tr>");

    writer.write("<tr><td>");


    writer.write(new StringBuffer("<WELVITOR:treelist id='tlStaffSelected' class='treelist' height='160' width='100%' ").append(
                            "onItemDblClick='workOrderOper.delPerformStaff(\"").append( hiddenInput.getClientId( facesContext)).append("\")'>").toString() );

    writer.write("<WELVITOR:columns>");

    writer.write("<WELVITOR:column width='100%' display='true' displayText='人员' propertyName='staffName' />");

    writer.write("<WELVITOR:column propertyName='staffId' />");

    writer.write("</WELVITOR:columns>");

    writer.write("</WELVITOR:treelist>");

    writer.write("</td></tr></table>");


    // stafflist is always declared, so client code can test it; it stays undefined when attrValue
    // is null.
    writer.write("<script language = 'javascript'>var stafflist;" );

    if(dataModel.getAttrValue()!=null){ 
        
        // The null check above is required because escapeJsString dereferences its argument.
        writer.write(new StringBuffer("stafflist = '").append(escapeJsString(dataModel.getAttrValue())).append("';").toString());
    }


    writer.write("</script>");
    return hiddenInput.getClientId(facesContext);
  }

  // Escapes a value for use inside a single-quoted JavaScript string within an inline script block
  private static String escapeJsString(String value) {
    // Maps backslash, both quote kinds, CR and LF to JavaScript escapes, and '<' to \x3c so the
    // text cannot close the enclosing script element. For example, a'b</x becomes a\'b\x3c/x. An
    // empty input gives an empty result.
    StringBuffer sb = new StringBuffer(value.length());
    for (int i = 0; i < value.length(); i++) {
      char c = value.charAt(i);
      switch (c) {
        case '\\': sb.append("\\\\"); break;
        case '\'': sb.append("\\'"); break;
        case '"': sb.append("\\\""); break;
        case '\n': sb.append("\\n"); break;
        case '\r': sb.append("\\r"); break;
        case '<': sb.append("\\x3c"); break;
        default: sb.append(c);
      }
    }
    return sb.toString();
  }
}
