/*
 * Renders a dynamic form page as a series of HTML tables and reads back its state string on
 * submit. encodeBegin attaches an emitter to the page and registers the renderer with the
 * enclosing script collector. encodeEnd then lays out the view models by row and cell index and
 * hands each cell to the emitter. It also records in a request-scoped flag map which script
 * features the page needs. contributeScript, called back by the collector, reads those flags to
 * emit the matching client script and then discards the map, so it relies on encodeEnd having run
 * earlier in the same request.
 */
package com.welvitor.common.faces.renderkit;

import com.welvitor.common.faces.components.UIDynamicPage;
import com.welvitor.common.faces.components.UIScriptCollector;
import com.welvitor.common.faces.components.model.BaseOrderInfo;
import com.welvitor.common.faces.components.model.DataModel;
import com.welvitor.common.faces.components.model.RootModel;
import com.welvitor.common.faces.components.model.ViewModel;
import com.welvitor.common.jrender.emitter.DynamicPageEmitter;
import com.welvitor.common.jrender.util.IScriptContributor;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import javax.faces.component.UIComponent;
import javax.faces.component.UIForm;
import javax.faces.context.FacesContext;
import javax.faces.context.ResponseWriter;

public class DynamicPageRenderer extends BaseFrameworkRenderer implements
		IScriptContributor {
	/**
	 * Request-map key under which the feature flags travel from encodeEnd to contributeScript;
	 * prefixing it with the class name keeps it apart from other request attributes.
	 */
	private static final String SCRIPT_FLAGS_KEY = DynamicPageRenderer.class.getName()
			+ ".contributeScript";

	/**
	 * Returns the request's flag map, creating and storing an empty one on first use, so callers
	 * always get a non-null map that is shared for the rest of the request.
	 */
	private Map scriptFlags(FacesContext context) {
		Map requestMap = context.getExternalContext().getRequestMap();
		Map flags = (Map) requestMap.get(SCRIPT_FLAGS_KEY);
		if (flags == null) {
			flags = new HashMap();
			requestMap.put(SCRIPT_FLAGS_KEY, flags);
		}
		return flags;
	}

	public void encodeBegin(FacesContext context, UIComponent uiComponent)
			throws IOException {
		if (context == null)
			throw new NullPointerException();
		super.encodeBegin(context, uiComponent);
		// This emitter is only stored on the component; encodeEnd builds and uses its own separate
		// instance.
		DynamicPageEmitter dpe = new DynamicPageEmitter();
		((UIDynamicPage) uiComponent).setModelemiter(dpe);

		// verify and register script contributor
		UIScriptCollector scriptCollector = UIScriptCollector.find(uiComponent);
		// Registration lets the collector call contributeScript later; with no collector found, no
		// page script is contributed.
		if (scriptCollector != null) {
			scriptCollector.register(this, uiComponent);
		}
	}

	public void encodeEnd(FacesContext context, UIComponent component)
			throws IOException {

		if (context == null)
			throw new NullPointerException();
		super.encodeEnd(context, component);
		UIForm form = findParentForm(component);

		UIScriptCollector scriptCollector = UIScriptCollector.find(component);
		DynamicPageEmitter DPEmitter = new DynamicPageEmitter();

		ResponseWriter writer = context.getResponseWriter();
		RootModel rootModel = new RootModel();
		DPEmitter.setType(rootModel.getType());
		DataModel[] dataModels = rootModel.getDataModels();
		ViewModel[] viewModels = rootModel.getViewModels();
		BaseOrderInfo baseOrderInfo = rootModel.getBaseInfo();
		if (baseOrderInfo != null) {
			DPEmitter.exportBaseInfo(writer, baseOrderInfo, form, context);
		}
		// Data models are indexed by attribute id so each view model can find its data model; if
		// two share an id, the later one wins.
		Map dataModelMap = new HashMap();
		Map contributeScript = scriptFlags(context);
		for (int i = 0; i < dataModels.length; i++) {
			dataModelMap.put(dataModels[i].getAttrId(), dataModels[i]);
		}
		for (int i = 0; i < viewModels.length; i++) {

			String componentId = viewModels[i].getComponentId();
			String defaultValue = viewModels[i].getDefaultValue();
			
			// A default value written as a request-parameter placeholder is replaced by that
			// parameter: "${orderId}" becomes the key "orderId", and the view model gets its
			// value, or null if the request lacks it.
			if(defaultValue!=null&&defaultValue.startsWith("$")){
				
				Map paramMap = FacesContext.getCurrentInstance().getExternalContext()
				.getRequestParameterMap();
				defaultValue = defaultValue.substring(2,defaultValue.lastIndexOf("}"));
				String paramValue = (String)paramMap.get(defaultValue);
				viewModels[i].setDefaultValue(paramValue);
			}
			
			// Only the presence of a key matters; the empty-string values are never read.
			if (componentId.equalsIgnoreCase("C09")) {
				contributeScript.put("ORGLIST", "");
			}
			if (componentId.equalsIgnoreCase("C10")) {
				contributeScript.put("STAFFLIST", "");
			}
			if (componentId.equalsIgnoreCase("C11")) {
				contributeScript.put("UPLOAD", "");
			}
		}

		int maxRow = 0;
		int maxCell = 1;
		int sumMaxCellLength = 50;
		// get max cell & row

		for (int i = 0; i < viewModels.length; i++) {
			// This test runs before maxCell is updated, so the width taken is that of the view
			// model that last raised the highest cell index; if no cell index exceeds 1 the
			// default of 50 stays.
			if (viewModels[i].getCellIndex() > maxCell) {
				sumMaxCellLength = viewModels[i].getWidth();
			}
			maxRow = viewModels[i].getRowIndex() > maxRow ? viewModels[i]
					.getRowIndex() : maxRow;
			maxCell = viewModels[i].getCellIndex() > maxCell ? viewModels[i]
					.getCellIndex() : maxCell;

		}
		if (maxCell > 1)
			sumMaxCellLength = (100 - sumMaxCellLength) / (maxCell - 1);
		int cellCount = 0;
		// Rows run from 1 to maxRow and cells from 1 to maxCell, so models with index 0 or below
		// are never emitted; each row gets its own table, even a row with no models.
		for (int i = 1; i <= maxRow; i++) {
			writer.write("<table width=\"100%\" class=\"tivoli_wpsTable\">");
			writer.write("<tr class=\"tivoli_wpsTableRow\">");
			for (int k = 0; k < viewModels.length; k++) {

				if (viewModels[k].getRowIndex() == i)
					cellCount++;

			}
			if (cellCount > 0) {
				// Integer arithmetic, e.g. sumMaxCellLength 30 and 2 cells gives (100 - 30 / 3 *
				// 2) / 2 = (100 - 20) / 2 = 40.
				int propWidth = (100 - (sumMaxCellLength / 3 * cellCount))
						/ cellCount;
				for (int j = 1; j <= maxCell; j++) {
					for (int k = 0; k < viewModels.length; k++) {
						if (viewModels[k].getRowIndex() == i
								&& viewModels[k].getCellIndex() == j) {
							DataModel dataModel = (DataModel) dataModelMap
									.get(viewModels[k].getAttrId());
							DPEmitter.generateJscriptByType(dataModel,
									viewModels[k], scriptCollector, k, form,
									context, sumMaxCellLength, propWidth);

						}
					}
				}

			}			
			writer.write("</tr>");
			writer.write("</table>");
			// Reset so each row counts only its own cells.
			cellCount = 0;
		}
		
		// export forward bottom navi bar
		if (rootModel.getType() != null) {
			DPEmitter.exportNaviBar(context, writer, rootModel.getType());
		}

	}

	public void decode(FacesContext context, UIComponent component) {
		if (context == null)
			throw new NullPointerException();
		String uis = null;
		Map map = context.getExternalContext().getRequestParameterMap();
		// The page's state comes from the parameter named client id plus "UIS", e.g. "form1:page"
		// gives "form1:pageUIS"; a missing parameter sets a null state string.
		uis = (String) map.get((new StringBuffer()).append(
				component.getClientId(context)).append("UIS").toString());
		UIDynamicPage udp = (UIDynamicPage) component;
		udp.setStateString(uis);

	}

	public void contributeScript(FacesContext context, UIComponent component)
			throws IOException {
		ResponseWriter resp = context.getResponseWriter();
		resp.write("var session1 = GetSession();");
		// Organisation and staff lists share one WorkOrderOper setup; each list is loaded only if
		// its flag was set during encodeEnd.
		Map contributeScript = scriptFlags(context);
		if (contributeScript.containsKey("ORGLIST")
				|| contributeScript.containsKey("STAFFLIST")) {
			resp.write("_import(\"BSCommon\");");
			resp.write("var workOrderOper =new WorkOrderOper();");
			resp.write("workOrderOper.init();");
			if (contributeScript.containsKey("ORGLIST")) {
				resp.write("if(orglist != null){workOrderOper.loadOrg(orglist);}");
			}
			if (contributeScript.containsKey("STAFFLIST")) {
				resp.write("if(stafflist != null){workOrderOper.loadStaff(stafflist);}");
			}
		}

		if (contributeScript.containsKey("UPLOAD")) {
			resp
					.write("var fileUpload = new FileUpload(\"fileUpload\");");
			resp.write("if(filelist != null){fileUpload.loadData(filelist);}");
			resp.write("if(clientid != null){fileUpload.clientid = clientid;}");
		}
		// Removing the flags means a later render in the same request starts with none set.
		context.getExternalContext().getRequestMap().remove(SCRIPT_FLAGS_KEY);
	}

}
