/*
 * Renders a client binder as JavaScript that ties its parent control to a client-side data model.
 * encodeBegin registers the renderer with the nearest UIScriptCollector. contributeScript, the
 * IScriptContributor callback, chooses a script by the parent's class (select lists, checkbox,
 * text inputs, output text or images), emits a PropertyBinderEmitter, and writes converter setup
 * and a DataBind() call. Context, writer, binder and elUtil are kept in instance fields, so
 * contributeScript is synchronized and the private helpers work only inside it. encodeEnd passes
 * the binder's value binding to a BrowserFramework parent.
 */
package com.welvitor.common.faces.renderkit;

import com.sun.faces.util.Util;
import com.welvitor.common.faces.components.BrowserFramework;
import com.welvitor.common.faces.components.UIClientBinder;
import com.welvitor.common.faces.components.UIScriptCollector;
import com.welvitor.common.faces.helper.ContextHelper;
import com.welvitor.common.faces.helper.converter.MaskConverter;
import com.welvitor.common.faces.helper.converter.NumberConverterEx;
import com.welvitor.common.faces.util.ELUtil;
import com.welvitor.common.jrender.emitter.PropertyBinderEmitter;
import com.welvitor.common.jrender.emitter.WDO4JSEmitter;
import com.welvitor.common.jrender.jsl.JSLibraries;
import com.welvitor.common.jrender.mediator.ExportException;
import com.welvitor.common.jrender.util.IScriptContributor;
import com.welvitor.common.jrender.util.JSUtil;

import java.io.IOException;
import java.lang.reflect.Array;
import java.security.InvalidKeyException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import javax.faces.component.UIComponent;
import javax.faces.component.UIGraphic;
import javax.faces.component.UIInput;
import javax.faces.component.UIOutput;
import javax.faces.component.UISelectBoolean;
import javax.faces.component.UISelectMany;
import javax.faces.component.UISelectOne;
import javax.faces.component.UIViewRoot;
import javax.faces.context.FacesContext;
import javax.faces.context.ResponseWriter;
import javax.faces.convert.Converter;
import javax.faces.convert.DateTimeConverter;
import javax.faces.convert.NumberConverter;
import javax.faces.el.PropertyNotFoundException;
import javax.faces.el.ValueBinding;
import javax.faces.model.SelectItem;

import org.apache.commons.beanutils.BeanUtils;

public class ClientBinderRenderer extends BaseFrameworkRenderer
		implements IScriptContributor {
	/**
	 * These three fields are stored by contributeScript and read by the private helpers during the
	 * same call.
	 */
	private FacesContext context;
	private ResponseWriter out;
	private UIClientBinder binder;
	/**
	 * Extra script strings written as they are, in list order, after the DataBind() call; null
	 * means none.
	 */
	private List actions;
	/**
	 * This field hides the inherited protected elUtil. contributeScript sets this one, while
	 * getELUtil in the base class returns the inherited one.
	 */
	ELUtil elUtil;
	/**
	 * Matching is by exact class name, so subclasses of these components do not match any of these
	 * lists.
	 */
	private static final List inputClasses = Arrays.asList(new String[] {
			"javax.faces.component.html.HtmlInputHidden",
			"javax.faces.component.html.HtmlInputSecret",
			"javax.faces.component.html.HtmlInputText",
			"javax.faces.component.html.HtmlInputTextarea", });
	private static final List selectOneClasses = Arrays.asList(new String[] {
			"javax.faces.component.html.HtmlSelectOneListbox",
			"javax.faces.component.html.HtmlSelectOneMenu",
			"javax.faces.component.html.HtmlSelectOneRadio", });
	private static final List selectManyClasses = Arrays.asList(new String[] {
			"javax.faces.component.html.HtmlSelectManyListbox",
			"javax.faces.component.html.HtmlSelectManyMenu",
			"javax.faces.component.html.HtmlSelectManyCheckbox", });
	/**
	 * These are matched by name only, so the second class does not have to be on the classpath.
	 */
	private static final List imageClasses = Arrays.asList(new String[] {
			"javax.faces.component.html.HtmlGraphicImage",
			"com.ibm.faces.component.html.HtmlGraphicImageEx" });

	/**
	 * A null context or component throws NullPointerException; when no UIScriptCollector is found,
	 * registration is skipped.
	 */
	public void encodeBegin(FacesContext context, UIComponent component)
			throws IOException {
		if (context != null && component != null) {
			super.encodeBegin(context, component);
			UIScriptCollector script = UIScriptCollector.find(component);
			if (script != null)
				script.register(this, component);
		} else {
			throw new NullPointerException();
		}
	}
	public void encodeEnd(FacesContext context, UIComponent component) throws IOException {
		super.encodeEnd(context, component);
		
		UIComponent parent = component.getParent();
		// Only a BrowserFramework parent receives the binding; any other parent is left alone.
		if(parent instanceof BrowserFramework)
		{
			((BrowserFramework) parent).setClientBinding(component.getValueBinding("value"));
		}

	}

	public synchronized void contributeScript(FacesContext context,
			UIComponent bindingComponent) throws IOException {
		if (context == null || bindingComponent == null)
			throw new NullPointerException();
		UIComponent parent = bindingComponent.getParent();
		// The parent must not carry its own "value" binding, otherwise an IOException stops
		// rendering.
		checkComponent(parent);
		elUtil = new ELUtil(bindingComponent);

		this.context = context;
		out = context.getResponseWriter();
		binder = (UIClientBinder) bindingComponent;
		String generatedScript = null;

		// Selects are tested first because UISelectOne and UISelectMany extend UIInput, a
		// UIOutput, and would otherwise fall into the branch below.
		if (((parent instanceof UISelectOne) && selectOneClasses
				.contains(parent.getClass().getName()))
				|| ((parent instanceof UISelectMany) && selectManyClasses
						.contains(parent.getClass().getName())))
			generatedScript = generateSelectScript((UIInput) parent);
		else if ((parent instanceof UIOutput)
				|| (parent instanceof UIGraphic)) {
			List bindingAttributes = getBindingAttributes(parent);
			// Exactly five entries come back only when every lookup succeeded: export id, client
			// id, model name, last token and component id. For example, a parent without an id
			// gives an empty list and nothing is written.
			if (bindingAttributes.size() != 5)
				return;
			// A checkbox binds its "checked" property and pushes changes on onclick.
			if ((parent instanceof UISelectBoolean)
					&& parent.getClass()
							.getName()
							.equals(
									"javax.faces.component.html.HtmlSelectBooleanCheckbox")

			)
				generatedScript = writeBinderScript(parent, (String) bindingAttributes
						.get(0), (String) bindingAttributes.get(1),
						(String) bindingAttributes.get(2),
						(String) bindingAttributes.get(3),
						(String) bindingAttributes.get(4), "onclick", "checked");
			else if (parent instanceof UIInput
					&& inputClasses.contains(parent.getClass().getName())) {
				// A text-type input binds "value" and pushes on onblur, then gets a matching
				// client-side converter.
				generatedScript = writeBinderScript(parent, (String) bindingAttributes
						.get(0), (String) bindingAttributes.get(1),
						(String) bindingAttributes.get(2),
						(String) bindingAttributes.get(3),
						(String) bindingAttributes.get(4), "onblur", "value");
				setConverter((UIOutput) parent, generatedScript);
			} else if ((parent instanceof UIOutput)
					&& parent.getClass().getName().equals(
							"javax.faces.component.html.HtmlOutputText")) {
				// Output text binds innerHTML and passes no event name.
				generatedScript = writeBinderScript(parent, (String) bindingAttributes
						.get(0), (String) bindingAttributes.get(1),
						(String) bindingAttributes.get(2),
						(String) bindingAttributes.get(3),
						(String) bindingAttributes.get(4), null, "innerHTML");
				setConverter((UIOutput) parent, generatedScript);
			} else if ((parent instanceof UIGraphic)
					&& imageClasses.contains(parent.getClass().getName()))
			{
				// An image binds its src property and gets no converter.
				generatedScript = writeBinderScript(parent, (String) bindingAttributes
						.get(0), (String) bindingAttributes.get(1),
						(String) bindingAttributes.get(2),
						(String) bindingAttributes.get(3),
						(String) bindingAttributes.get(4), null, "src");
			}
		}
		// The script is null when no branch matched, the binding lookup failed, or the emitter
		// export failed.
		if (generatedScript == null)
			return;
		// Calls DataBind() on the adapter variable whose name came back from the chosen branch.
		out.write((new StringBuffer(String.valueOf(generatedScript))).append(
				".DataBind();").toString());
		JSUtil.registerControl(context, parent, generatedScript);
		if (actions != null) {
			for (int i = 0; i < actions.size(); i++)
				out.write((String) actions.get(i));

		}
	}

	/**
	 * The list order is fixed because contributeScript reads entries by index 0 to 4. Any lookup
	 * failure returns an empty list instead of throwing.
	 */
	private List getBindingAttributes(UIComponent component) {
		ArrayList list = new ArrayList();
		Object root = null;
		WDO4JSEmitter emitter = null;
		try {
			// The root object is fetched only so that a missing root ends the lookup early.
			root = elUtil.getRootObject();
		} catch (PropertyNotFoundException e) {
			return list;
		}
		try {
			emitter = (WDO4JSEmitter) ContextHelper.getEmitter(context, elUtil
					.getModelName());
		} catch (InvalidKeyException e) {
			return list;
		}

		String exportID = null;
		try {
			exportID = emitter.getExportIDByObject(elUtil.getLastObject());
		} catch (ExportException e) {
			e.printStackTrace();
			return list;
		} catch (PropertyNotFoundException e) {
			e.printStackTrace();
			return list;
		}
		// A parent with a null or empty id yields an empty list even when every lookup succeeded.
		if (component.getId() != null && !component.getId().equals("")) {

			list.add(exportID);
			list.add(component.getClientId(context));
			list.add(elUtil.getModelName());
			list.add(elUtil.getLastToken());
			list.add(component.getId());
		}
		return list;
	}

	private String writeBinderScript(UIComponent component,
			String exportID, String controlId, String modelName,
			String terminalName, String componentId, String onEvent, String prop)
			throws IOException {
		PropertyBinderEmitter emitter = new PropertyBinderEmitter(exportID,
				controlId, true, modelName, terminalName, onEvent, prop);
		// The emitter is stored in the context under the component id before it is exported.
		ContextHelper.setEmitter(context, componentId, emitter);
		try {
			emitter.Export(out, ContextHelper.getPageContext(context));
		} catch (ExportException e) {
			return null;
		} catch (IOException e) {
			return null;
		}
		// The returned name is the emitter's ADAPTER_VAR joined to its export id; the DataBind()
		// and setConverter calls are made on that variable. Export failures return null instead.
		return (new StringBuffer(String.valueOf(emitter.ADAPTER_VAR))).append(
				emitter.getExportID()).toString();
	}

	private void setConverter(UIOutput component, String aName)
			throws IOException {
		// A null name means no binder variable exists, so no converter script is written.
		if (aName == null) {
			return;
		}

		Converter converter = component.getConverter();
		if (converter instanceof DateTimeConverter) {
			out.write((new StringBuffer(String.valueOf(aName))).append(
					".setConverter(").append(
					JSLibraries
							.buildJsDateTimeConverter((DateTimeConverter) converter))
					.append(");\n").toString());
			return;
		} else if (converter instanceof NumberConverter) {
			// A standard NumberConverter's properties are copied into the extended one.
			NumberConverterEx numberConv = new NumberConverterEx();
			// A failed property copy is only printed, and the NumberConverterEx is still turned
			// into script.
			try {
				BeanUtils.copyProperties(numberConv, converter);
			} catch (Exception e) {
				e.printStackTrace();
			}
			out.write((new StringBuffer(String.valueOf(aName))).append(
					".setConverter(").append(
					JSLibraries.buildJsNumberConverter(numberConv))
					.append(");\n").toString());
			return;
		} else if (converter instanceof MaskConverter) {
			MaskConverter maskConv = (MaskConverter) converter;
			// A mask converter flagged asis writes nothing, and so does any other converter type
			// or a missing converter.
			if (!maskConv.isAsis()) {
				out.write((new StringBuffer(String.valueOf(aName))).append(
						".setConverter(new MaskConverter('").append(
						maskConv.getMask()).append("'));\n").toString());
				return;
			}
		}

	}

	private String generateSelectScript(UIInput select) throws IOException {
		// The options come from the select component's own SelectItems, in the order they are
		// returned.
		Iterator selectItems = Util.getSelectItems(context, select);
		Object root = null;
		try {
			root = elUtil.getRootObject();
		} catch (PropertyNotFoundException e) {
			System.out.println((new StringBuffer(
					"Unable to find the root object for the binding expression = ")).append(
					elUtil.getOriginalBindingExpression())
					.toString());
			e.printStackTrace();
			return null;
		}
		WDO4JSEmitter rootEmitter = null;
		try {
			rootEmitter = (WDO4JSEmitter) ContextHelper.getEmitter(context,
					elUtil.getModelName());
		} catch (InvalidKeyException e) {
			e.printStackTrace();
			return null;
		}
		String exportID = null;
		try {
			exportID = rootEmitter.getExportIDByObject(elUtil.getLastObject());
		} catch (ExportException e) {
			e.printStackTrace();
			return null;
		} catch (PropertyNotFoundException e) {
			e.printStackTrace();
			return null;
		}
		ArrayList selectOptionIDs = new ArrayList();
		try {
			// Collects one export id per SelectItem in order; any ExportException abandons the
			// whole script with null.
			do {
				if (!selectItems.hasNext())
					break;
				SelectItem item = (SelectItem) selectItems.next();
				selectOptionIDs.add(rootEmitter.getExportIDByObject(item));
			} while (true);
		} catch (ExportException e) {
			e.printStackTrace();
			return null;
		}

		UIViewRoot parent = context.getViewRoot();
		String bindSelectValue = JSUtil.buildOriginalOptionStrings(selectOptionIDs);
		getValuesArrayForSelect();
		// The variable name comes from the view root's createUniqueId, so every select gets its
		// own JavaScript variable.
		String correctedControlID = (new StringBuffer("control")).append(
				parent.createUniqueId()).toString();
		// Declares the client-side Select with the control's client id, the model root, the option
		// export ids, the bound object's export id and the last token.
		out.write((new StringBuffer("var ")).append(correctedControlID).append(
				" = new Select(\"").append(select.getClientId(context)).append(
				"\", ").append("WDO4JSModelRoot_").append(
				elUtil.getModelName()).append(".Root").append(", [").append(
				bindSelectValue).append("], '").append(exportID).append("', '")
				.append(elUtil.getLastToken()).append("');\n").toString());
		// Unlike writeBinderScript, this passes false as the third argument and binds "value" on
		// onchange.
		PropertyBinderEmitter binderEmitter = new PropertyBinderEmitter(
				exportID, correctedControlID, false, elUtil.getModelName(),
				elUtil.getLastToken(), "onchange", "value");
		try {
			binderEmitter.Export(out, ContextHelper.getPageContext(context));
		} catch (ExportException e) {
			e.printStackTrace();
			return null;
		} catch (IOException e) {
			e.printStackTrace();
			return null;
		}
		return (new StringBuffer(String.valueOf(binderEmitter.ADAPTER_VAR)))
				.append(binderEmitter.getExportID()).toString();
	}

	private void checkComponent(UIComponent component) throws IOException {
		// Any "value" binding on the component counts as a server binding and is rejected.
		ValueBinding vb = component.getValueBinding("value");
		if (vb != null) {
			throw new IOException(
					(new StringBuffer("Component with id = ")).append(
							component.getId()).append(
							" cannot have both client and server bindings.\n")
							.toString());
		}
	}

	private String getValuesArrayForSelect() {
		Object value = binder.getValue();
		// A null value gives an empty JavaScript array.
		if (value == null)
			return "[]";
		ArrayList list = new ArrayList();
		Object values[] = null;
		// A class name beginning with '[' marks any Java array, primitive ones included, which are
		// read element by element through reflection.
		if (value.getClass().getName().charAt(0) == '[') {
			values = new Object[Array.getLength(value)];
			for (int i = 0; i < values.length; i++)
				values[i] = Array.get(value, i);
		} else if (value instanceof Collection) {
			values = ((Collection) value).toArray();
		} else {
			// A single non-array, non-collection value becomes a one-element list of its
			// toString().
			list.add(value.toString());
		}
		if (values != null) {
			for (int i = 0; i < values.length; i++)
				list.add(values[i].toString());

		}
		// For example, a List holding "a" and "b" becomes the list ["a", "b"], which is passed to
		// buildOriginalOptionStrings and wrapped in square brackets.
		return (new StringBuffer("["))
				.append(JSUtil.buildOriginalOptionStrings(list)).append("]")
				.toString();
	}

	public List getActions() {
		return actions;
	}

	/**
	 * Stores the given list reference itself, so later changes to that list show up in the script
	 * written afterwards.
	 */
	public void setActions(List list) {
		actions = list;
	}
}
