/*
 * Emits a JSF select-one menu for one dynamic data model, writing markup straight to the current
 * response writer rather than keeping the menu in a component tree. exportBySelectOneMenu first
 * builds the client actions, then opens the menu. It then attaches options and a client binder
 * through value bindings into pc_DynamicPageJSF.root.dataModels[indexPath], and closes the menu.
 * The returned client id lets callers refer to the rendered select from script.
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
import java.util.List;

import javax.faces.component.UIForm;
import javax.faces.component.UISelectItems;
import javax.faces.component.html.HtmlSelectOneMenu;
import javax.faces.context.FacesContext;
import javax.faces.context.ResponseWriter;
import javax.faces.el.ValueBinding;

public class SelecOneMenuEmitter extends BaseEmitter {
  @Override
public void Export(Writer out, PageContext pagecontext)
      throws ExportException, IOException {

  }
  /**
   * 获取当前类实例
   * getInstance
   * @return 
   * SelecOneMenuEmitter    返回类型 
   */
  public static SelecOneMenuEmitter getInstance(){
    // Each call returns a fresh emitter, so no instance is shared between calls.
    return new SelecOneMenuEmitter();
  }
  /**
   * 生成html页面<select>部分
   * exportBySelectOneMenu
   * @param indexPath
   * @param form
   * @param fContext
   * @param viewModel
   * @param type
   * @return the select's client id
   * @throws IOException   
   */
  public String exportBySelectOneMenu(int indexPath, UIForm form,FacesContext fContext,
                  ViewModel viewModel,String type,DataModel dataModel) throws IOException {
    String strtmp="";
    ResponseWriter writer = fContext.getResponseWriter();
    HtmlSelectOneMenu menu = new HtmlSelectOneMenu();
    menu.setId(viewModel.getAttrId());
    // Setting the form as parent before getClientId gives the id the form's naming-container
    // prefix. The id passed to writeActions then matches the one rendered and returned.
    menu.setParent(form); 
    menu.setStyle("width=\"70%\"");
    List l =viewModel.getActionList();
    List lstAction = writeActions(fContext, writer, l, menu.getClientId(fContext),viewModel.getComponentId());
    // The stored data value wins over the view's default. When both are null or empty, strtmp
    // stays empty and that empty string is still appended to the actions.
    if (dataModel.getAttrValue()!=null && !dataModel.getAttrValue().equalsIgnoreCase("")){
      strtmp = selectDataJs(fContext, dataModel.getAttrValue(), dataModel.getAttrId());
    }else if (viewModel.getDefaultValue() !=null && !viewModel.getDefaultValue().equalsIgnoreCase("")){
      strtmp = selectDataJs(fContext, viewModel.getDefaultValue(), viewModel.getAttrId());
    }
    lstAction.add(strtmp);
    menu.encodeBegin(fContext);
    
    UISelectItems selectItems = new UISelectItems();
    // For indexPath 2 this resolves #{pc_DynamicPageJSF.root.dataModels[2].selectItems}, so the
    // options are read from that model when the expression is evaluated.
    ValueBinding valueBinding =Util.
              getValueBinding(new StringBuffer("#{pc_DynamicPageJSF.root.dataModels[").append(indexPath)
                                      .append("].selectItems}").toString());
    selectItems.setValueBinding("value", valueBinding);
    menu.getChildren().add(selectItems);
    
    UIClientBinder uibinder = new UIClientBinder();
   
    valueBinding=Util.
        getValueBinding(new StringBuffer("#{pc_DynamicPageJSF.root.dataModels[").append(indexPath)
                                .append("].attrValue}").toString());
    uibinder.setValueBinding("value", valueBinding);
    uibinder.setParent(menu);
    ClientBinderRenderer render = new ClientBinderRenderer();
    render.setActions(lstAction);
    // The binder is encoded after the menu's begin and before its end, so its output is written
    // inside the select markup.
    render.encodeBegin(fContext, uibinder);
    render.encodeEnd(fContext, uibinder);
    selectItems.encodeBegin(fContext);
    selectItems.encodeEnd(fContext);
    menu.encodeEnd(fContext);
    return menu.getClientId(fContext);
  }
  

}
