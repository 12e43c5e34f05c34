package com.welvitor.common.faces.util;

import com.sun.faces.util.Util;
import com.welvitor.common.faces.components.UIClientData;
import com.welvitor.common.faces.helper.PathTokenizer;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import javax.faces.component.UIComponent;
import javax.faces.context.FacesContext;
import javax.faces.el.PropertyNotFoundException;
import javax.faces.el.ValueBinding;
import javax.servlet.ServletRequest;

/**
 * All logic that is related to the JSF model objects, i.e. where
 * they are located and how they are referenced should be in this class.
 * 
 */
public class ELUtil {
	private UIComponent component;

	private String originalBindingExpression;

	private PathTokenizer pathTokenizer;

	private static final String JDC_MODEL_MAP = "JDCModels";

	private String rootBindingExpression;

	private String modelName;

	private Object rootObject;

	private Object lastObject;

	private ValueBinding valueBinding;

	public ELUtil(UIComponent component) {
		this.component = component;
		// Only the "value" binding is read. Without one, no expression or tokenizer is set up, and
		// isListBinding returns false.
		createExpressionsAndTokenizers(this.component.getValueBinding("value"));
	}

	private void createExpressionsAndTokenizers(ValueBinding binding) {
		if (binding == null)
			return;
		valueBinding = binding;
		String expression = binding.getExpressionString();
		if (expression != null && !expression.equals("")) {
			// Only a #{...} expression is stripped, so the stored expression never carries the
			// delimiters that getObject adds back.
			if (Util.isVBExpression(expression)) {
				expression = PathTokenizer.getStrippedValueString(expression);
			}
		}
		originalBindingExpression = new String(expression);
		pathTokenizer = new PathTokenizer(originalBindingExpression);
	}

	/**
	 * Returns the root object of a binding expression like #{someBean} from
	 * #{someBean.someList}. This method will also store the root object in
	 * object cache.
	 * 
	 * @return Returns the root object of a binding expression like #{someBean}.
	 * @throws PropertyNotFoundException
	 *             Throws an PropertyNotFoundException if the root binding
	 *             expression did not resolve to an object.
	 */
	public Object getRootObject() throws PropertyNotFoundException {

		// getModelName fills rootBindingExpression as a side effect, so it has to run before the
		// lookup. A root that resolves to null is not cached and is looked up again on every call.
		if (rootObject == null) {
			getModelName();
			rootObject = getObject(rootBindingExpression);
		}
		return rootObject;
	}

	/**
	 * Resolves the entire binding expression to an object. i.e.
	 * #{someObject.someList} resolves to the someList object
	 * 
	 * @return the object
	 * @throws PropertyNotFoundException
	 */
	public Object resolveWholeExpressionToObject() throws PropertyNotFoundException {
		return getObject(originalBindingExpression);
	}

	/**
	 * Returns the last object from a binding expression like someList from
	 * #{someBean.someList}. If someList refers to a List object it is the list
	 * that is returned. If the last object has an array index like someBean.list[i],
	 * the last object is the array that list[i] is pointing to. This method
	 * will also store the last object in object cache.
	 * 
	 * @return Returns the last object from a binding expression like someList
	 *         from #{someBean.someList}
	 * @throws PropertyNotFoundException
	 *             Throws an PropertyNotFoundException if the binding expression
	 *             did not resolve to an object.
	 */
	public Object getLastObject() throws PropertyNotFoundException {

		// A last object that resolves to null is not cached and is looked up again on every call.
		if (lastObject == null) {
			getModelName();

			String path = pathTokenizer.getPathToLastObject();

			String bracketPath = null;
			if (path.endsWith("]")) {
				bracketPath = path.substring(0, path.lastIndexOf('['));
			}

			// Makes it possible to get the whole object as last object if currentExpression doesn't contain any root binding expression
			if (rootBindingExpression != null && path.indexOf(rootBindingExpression) == -1) {
				lastObject = getRootObject();
			} else {
				lastObject = getObject(path);
			}
		}

		return lastObject;
	}

	/**
	 * Returns the last token in the binding expression like someProp from
	 * #{someBean.someProp.someProp2} or someProp from #{someBean.someList[i].someProp}
	 * 
	 * @return Returns the last token in the binding expression like someProp
	 *         from #{someBean.someProp.someProp2} or someProp from
	 *         #{someBean.someList[i].someProp}
	 */
	public String getLastToken() {
		return pathTokenizer.getLastToken();
	}

	/**
	 * Get binding expression (without #{}).
	 * 
	 * @return the originalBindingExpression
	 */
	public String getOriginalBindingExpression() {
		return originalBindingExpression;
	}

	/**
	 * Returns the root binding expression
	 * 
	 * @return Returns the root binding expression if it exists. If it doesn't
	 *         exist, null is returned
	 */
	public String getRootBindingExpression() {
		if (rootBindingExpression == null) {
			getModelName();
		}
		return rootBindingExpression;
	}

	/**
	 * Returns an object based on a valid binding expression. The object is
	 * retrived using a ValueBinding
	 * 
	 * @param expression
	 *            A valid JSF binding expression
	 * @return An object based on a valid binding expression. If the value is
	 *         null but its type can be determined, null is returned
	 * @throws PropertyNotFoundException
	 *             if the value is null and its type cannot be determined
	 */
	public static Object getObject(String expression) throws PropertyNotFoundException {

		// The expression is taken without delimiters and #{ and } are added here, so "bean.list"
		// is evaluated as #{bean.list}.
		ValueBinding valueBinding = FacesContext.getCurrentInstance().getApplication().createValueBinding(
				new StringBuffer("#{").append(expression).append("}").toString());

		Object value = valueBinding.getValue(FacesContext.getCurrentInstance());

		// A null value is only an error when the type cannot be determined either. A known
		// property that holds null returns null.
		if (value == null) {
			Class type = valueBinding.getType(FacesContext.getCurrentInstance());
			if (type == null) {
				throw new PropertyNotFoundException(new StringBuffer("The EL expression = ").append(expression).append(" did not resolve to an object.")
						.toString());
			}
		}

		return value;
	}

	/**
	 * Returns the name of the model that the component is bound to. If the
	 * models name already exist in the JDCModels request map, this name is
	 * reused. If not a new model name is created
	 * 
	 * @return Returns the name of the model
	 */
	public String getModelName() {

		// Nothing is cached while no key matches, so the search runs again on the next call.
		if (modelName == null) {
			if (!(component instanceof UIClientData)) {

				Map requestMap = getRequestMap(JDC_MODEL_MAP);

				int bestLength = -1;
				int length;
				String bestFoundSoFarKey = null;
				Iterator iterator = requestMap.keySet().iterator();

				while (iterator.hasNext()) {
					String key = (String) iterator.next();
					length = -1;

					// Keys are matched as prefixes of the expression and the longest one wins.
					// With keys bean and bean.rows, the expression bean.rows[i].name picks
					// bean.rows. On equal lengths the first key in map iteration order is kept.
					if (originalBindingExpression.indexOf(key) == 0) {
						length = key.length() - 1;
					}

					if (length > bestLength) {
						bestLength = length;
						bestFoundSoFarKey = key;
					}
				}

				if (bestFoundSoFarKey != null) {
					rootBindingExpression = bestFoundSoFarKey;
					// A one-character index right after the key belongs to the root. Key bean.rows
					// and expression bean.rows[i].name give the root bean.rows[i]. A longer index
					// such as [10] is not included.
					if (originalBindingExpression.length() >= bestFoundSoFarKey.length() + 3
							&& originalBindingExpression.charAt(bestFoundSoFarKey.length()) == '['
							&& originalBindingExpression.charAt(bestFoundSoFarKey.length() + 2) == ']') {
						rootBindingExpression = originalBindingExpression.substring(0, bestFoundSoFarKey.length() + 3);
					}
					modelName = (String) requestMap.get(bestFoundSoFarKey);
				}

			} else {
				// A UIClientData registers its own expression under its model name. Other
				// components whose expressions start with it then find the name through the prefix
				// search above.
				modelName = ((UIClientData) component).getModelName();
				if (modelName == null || modelName.equals("")) {
					modelName = createModelName(originalBindingExpression);
				}
				rootBindingExpression = originalBindingExpression;
				addModel(originalBindingExpression, modelName);
			}
		}

		return modelName;
	}

	/**
	 * Determines if the component is bound to an 'array' or java.util.List. If
	 * the value binding returns 'null' it is not possible to determine the
	 * type. In that case, true is returned.
	 * 
	 * @return true if the component is bound to an 'array' or
	 *         java.util.List, or if the type cannot be determined
	 */
	public boolean isListBinding() {
		boolean isList = false;

		if (valueBinding == null) {
			return false;
		}

		// A type that cannot be determined counts as a list.
		if (valueBinding.getType(FacesContext.getCurrentInstance()) == null) {
			return true;
		}

		try {
			// A type name that cannot be loaded is printed and treated as not a list.
			isList = TypesUtil.isGeneralList(valueBinding.getType(FacesContext.getCurrentInstance()).getName());

		} catch (ClassNotFoundException e) {
			e.printStackTrace();
		}

		return isList;
	}

	/**
	 * Add a model name to the request map
	 * 
	 * @param modelKey
	 * @param name
	 */
	public static void addModel(String modelKey, String name) {
		// A second model registered for the same key replaces the first.
		getRequestMap(JDC_MODEL_MAP).put(modelKey, name);
	}

	/**
	 * Returns a Map stored in the current request
	 * 
	 * @param attributeName
	 * @return The Map associated with the 'attributeName'
	 */
	private static Map getRequestMap(String attributeName) {
		// The map lives in a request attribute, so models registered during one request are not
		// seen by the next. The cast requires a servlet request.
		Object result = null;
		ServletRequest request = (ServletRequest) FacesContext.getCurrentInstance().getExternalContext().getRequest();

		if (request.getAttribute(attributeName) == null) {
			result = new HashMap();
			request.setAttribute(attributeName, result);
		} else {
			result = request.getAttribute(attributeName);
		}

		return (Map) result;
	}

	/**
	 * Tokens are joined with '_' and the brackets of an index are dropped. For example, tokens
	 * bean, rows[2], name give bean_rows2_name. Anything after the first ']' of a token is lost.
	 */
	public static String createModelName(String expression) {
		PathTokenizer tokenizer = new PathTokenizer(expression);

		String[] tokens = tokenizer.getTokens();
		StringBuffer result = new StringBuffer();

		for (int i = 0; i < tokens.length; i++) {
			if (i != 0)
				result.append('_');

			if (tokens[i].indexOf('[') != -1) {
				result.append(tokens[i].substring(0, tokens[i].indexOf('[')));
				result.append(tokens[i].substring(tokens[i].indexOf('[') + 1, tokens[i].indexOf(']')));
			} else {
				result.append(tokens[i]);
			}

		}

		return result.toString();
	}

}
