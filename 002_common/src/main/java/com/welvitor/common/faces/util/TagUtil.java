package com.welvitor.common.faces.util;

import javax.faces.component.UIComponent;
import javax.faces.context.FacesContext;
import javax.faces.el.ValueBinding;
import javax.faces.webapp.UIComponentTag;

/**
 * This class contains utility methods related to JSF tags, i.e. methods that
 * are related to how the model is accessed from the JSF components.
 */
public class TagUtil {

  /**
   * Gives access to the isValueReference() method of UIComponentTag
   */
  private static class UtilityUIComponentTag extends UIComponentTag {
    /**
     * The abstract methods are stubbed because this instance never creates a component. It is only
     * used through isValueRef.
     */
    public String getRendererType() {
      return null;
    }

    public String getComponentType() {
      return null;
    }

    boolean isValueRef(String value) {
      return isValueReference(value);
    }
  }

  private static final UtilityUIComponentTag UTILITY_TAG = new UtilityUIComponentTag();

  /**
   * Utility function to do the proper thing with a value reference, which is
   * that it should use setValueBinding(), not the property(String, Object)
   * version.
   * 
   * @param component
   * @param key
   * @param value
   */
  public static final void overrideProperty(UIComponent component, String key, Object value) {

    // A null value leaves any existing attribute or binding untouched.
    if (value == null) {
      return;
    }

    // Only a value-reference string becomes a binding. Every other value is stored as a literal
    // attribute.
    if (value instanceof String && UTILITY_TAG.isValueRef(value.toString())) {
      ValueBinding valueBinding = FacesContext.getCurrentInstance().getApplication().createValueBinding(value.toString());

      component.setValueBinding(key, valueBinding);
    } else {
      component.getAttributes().put(key, value);
    }
  }

  /**
   * As overrideProperty, but a literal is first turned into the type the component reads, Integer
   * or Boolean: "10" is stored as Integer 10 and "true" as Boolean.TRUE.
   */
  public static final void overrideProperty(UIComponent component, String key, String value, Class type) {
    if (value == null || UTILITY_TAG.isValueRef(value)) {
      overrideProperty(component, key, value);
    } else if (type == Integer.class) {
      overrideProperty(component, key, Integer.valueOf(value));
    } else {
      overrideProperty(component, key, Boolean.valueOf(value));
    }
  }

  /**
   * 根据表达式exp，获取值
   * @param exp 表达式
   * @return
   */
  public static Object getValueBindingValue(String exp) {
    // Anything that is not a value reference, including null, is returned unchanged.
    if (exp != null && exp.length() >= 1
        && UIComponentTag.isValueReference(exp)) {
      return getValueBinding(exp).getValue(FacesContext.getCurrentInstance());
    } else {
      return exp;
    }
  }

  /**
   * exp must include the #{ } delimiters, unlike the argument of ELUtil.getObject.
   */
  public static ValueBinding getValueBinding(String exp) {
    FacesContext context = javax.faces.context.FacesContext.getCurrentInstance();
    return context.getApplication().createValueBinding(exp);
  }
}
