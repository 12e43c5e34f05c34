package com.welvitor.common.jrender.util;

import com.welvitor.common.faces.util.StringUtil;
import com.welvitor.common.jrender.emitter.BaseEmitter;
import com.welvitor.common.jrender.mediator.PageContext;

import java.io.IOException;
import java.util.List;

import javax.faces.component.UIComponent;
import javax.faces.context.FacesContext;
import javax.faces.context.ResponseWriter;

/**
 * JSUtil contains utility methods to be used for generating Javascript code.
 *
 */
public class JSUtil {

    /**
     * buildQuotedString : takes an input string and create a String that
     * is fully wrapped in quotes and has all embedded double quotes escaped
     *
     * @param s String to quote and escape
     * @return A String containing the escaped input
     */
    public static String buildQuotedString(String s) {

        String result = s;
        result = StringUtil.QuoteDoubleAndEscape(result,true);
        result = result.substring(1,result.length()-2).concat(result.substring(result.length()-1));
        return result;

    }

    /**
     * buildOriginalOptionStrings : takes a List containing String objects and
     * create a String that looks like '"String1","String2","String3"' ...
     *
     * @param l List containing String objects
     * @return A String containing the escaped input
     */
    public static String buildOriginalOptionStrings(List l) {

        // An empty list gives an empty string. Every element must be a String, or the cast throws.
        String result = "";

        for(int i=0; i<l.size(); i++) {
            if (i!=0) {
                result = result.concat(",");
            }
            result=result.concat(buildQuotedString((String)l.get(i)));
        }

        return result;
    }

    /**
     * registerControl : outputs a block of javascript to register a control
     * with the ODCRegistry. This method can look up the id of the form
     * that the control resides on so subevents can also be registered
     *
     * @param context FacesContext of the request
     * @param component UIComponent being encoded
     * @param componentType Javascript Component type string
     */
    public static void registerControl(FacesContext context, UIComponent component, String componentType) throws IOException {

        // The view root's client id is used only when the view root has an id. Otherwise the
        // script receives a literal null as the form id.
        String formId = (context.getViewRoot().getId() == null ? null : context.getViewRoot().getClientId(context));

        ResponseWriter writer = context.getResponseWriter();

        if (formId == null) {
            // componentType is written unquoted, so callers pass a script expression rather than
            // plain text.
            writer.write(new StringBuffer().append("ODCRegistry.addElementInfo(null,'").append(component.getId()).append("','") .append(component.getClientId(context)) .append("',").append(componentType).append(");") .toString());
        } else {
            writer.write(new StringBuffer().append("ODCRegistry.addElementInfo('").append(formId).append("','") .append(component.getId()).append("','") .append(component.getClientId(context)) .append("',").append(componentType).append(");") .toString());
        }

    }

    /**
     * trimEventHandler : trims the javascript function from the event handler and
     * returns just function name and removes the return statement
     *
     * @param e String for the event handler
     * @return The trimmed eventHandler String
     */
    public static String trimEventHandler(String e) {

        // Example: " return doSave(this); " gives doSave. Null and empty input are returned
        // unchanged. Only a leading "return " with a single space is stripped.
        if (e == null || e.equals("")) {
            return e;
        }
        e = e.trim();
        if (e.startsWith("return ")) {
            e = e.substring(7, e.length());
        }
        if (e.indexOf("(") != -1) {
            e = e.substring(0, e.indexOf("("));
        }

        return e;
    }

    public static void registerDiffListener(
        UIComponent component,
        ResponseWriter writer,
        PageContext pageContext,
        String formId)
        throws IOException {

        String scriptGuard = new StringBuffer("FORM_AUTODIFF_EVENT").append(formId).toString();

        // If this block has already been added, don't generate it again
        if (!BaseEmitter.TestGuard(pageContext, scriptGuard)) {
            // Uses attachEvent on IE and addEventListener elsewhere. Either way, submitting the
            // form first saves every registered control into it.
            writer.startElement("script", component);
            writer.write("if(isIE()){\n");
            writer.write("document.getElementById('"+formId+"').attachEvent('onsubmit', function(){ODCRegistry.saveAllToForm(document.getElementById('"+formId + "'));});\n");
            writer.write("}\n");
            writer.write("else{\n");
            writer.write("document.getElementById('"+formId + "').addEventListener('submit', function(){ODCRegistry.saveAllToForm(document.getElementById('"+formId + "'));}, false);\n");
            writer.write("}\n");
            writer.endElement("script");
        }
    }

}
