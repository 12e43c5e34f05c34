/*
 * Turns a child of an HtmlInputText into a date-time spinner by emitting JavaScript through the
 * page's script collector. encodeBegin writes no markup; when the parent is an HtmlInputText, it
 * registers this renderer as the component's script contributor and has the JS libraries
 * initialized. Later, while the collector writes its inline script block, it calls
 * contributeScript. That method writes the converter script built from the parent's
 * DateTimeConverter, then an hX_2.addComponent call naming the parent's client id, the converter
 * id and the hour, minute and second step sizes in seconds.
 */
package com.welvitor.common.faces.renderkit;

import com.sun.faces.renderkit.html_basic.HtmlBasicRenderer;
import com.sun.faces.util.Util;
import com.welvitor.common.faces.components.UIScriptCollector;
import com.welvitor.common.jrender.jsl.JSLibraries;
import com.welvitor.common.jrender.jsl.ScriptObject;
import com.welvitor.common.jrender.util.IScriptContributor;

import java.io.IOException;

import javax.faces.component.UIComponent;
import javax.faces.component.UIInput;
import javax.faces.component.html.HtmlInputText;
import javax.faces.context.FacesContext;
import javax.faces.context.ResponseWriter;
import javax.faces.convert.DateTimeConverter;

public class TimePickerRenderer extends HtmlBasicRenderer implements IScriptContributor {

    public TimePickerRenderer() {

    }

    public void encodeBegin(FacesContext context, UIComponent uicomponent) throws IOException {
        if (null == context || null == uicomponent) {
            throw new NullPointerException(
                    Util.getExceptionMessageString("com.sun.faces.NULL_PARAMETERS_ERROR"));
        }

        // If this component is not rendered, do nothing
        if (!uicomponent.isRendered()) {
            return;
        }
        
        // Find the related input component (the parent input text).
        if (uicomponent.getParent() != null && uicomponent.getParent() instanceof HtmlInputText) {
            // Registration happens only for an HtmlInputText parent, which contributeScript relies
            // on when it casts the parent to UIInput and reads its converter.
            UIScriptCollector coll = UIScriptCollector.find(uicomponent);
            coll.register(this, uicomponent);
            
            JSLibraries.initJSLibraries(coll, context);
        }
    }

    public void contributeScript(FacesContext context, UIComponent uicomponent)
            throws IOException {

        ResponseWriter responsewriter = context.getResponseWriter();

        ScriptObject converterScript = null;
        // The parent's converter must be a DateTimeConverter or null; any other converter type
        // fails the cast.
        converterScript = JSLibraries.buildJsDateConverter(context, (DateTimeConverter)
                ((UIInput)uicomponent.getParent()).getConverter());
        String converterid = converterScript.getId();
        String validatorid = null; // No validator is written

        // Without a converter id, neither the converter script nor the converter option is
        // written.
        if (converterid != null) {
            responsewriter.write("\n");
            responsewriter.write(converterScript.getScript());
        }

        // Each increment attribute must be an Integer or absent; a value of another type fails the
        // cast.
        Integer hourIncrement = (Integer)uicomponent.getAttributes().get("hourIncrement");
        Integer minuteIncrement = (Integer)uicomponent.getAttributes().get("minuteIncrement");
        Integer secondIncrement = (Integer)uicomponent.getAttributes().get("secondIncrement");

        // Opens the call, e.g. hX_2.addComponent("form:time", new hX_2.JSFSpinner("type:datetime";
        // the options below are appended as further string arguments, and the closing parentheses
        // come last.
        responsewriter.write(new StringBuffer().append("hX_2.addComponent(\"").append(
                uicomponent.getParent().getClientId(context)).append(
                "\", new hX_2.JSFSpinner(\"type:datetime\"").toString());

        if (converterid != null) {
            responsewriter.write(new StringBuffer().append(", \"converter:").append(converterid).append("\"").toString());
        }

        if (validatorid != null) {
            responsewriter.write(new StringBuffer().append(", \"validator:").append(validatorid).append("\"").toString());
        }
        
		// The defaults are written only when all three increments are absent or zero, and all of
		// them are in seconds.
		if ((hourIncrement == null || hourIncrement.intValue() == 0)
				&& (minuteIncrement == null || minuteIncrement.intValue() == 0)
				&& (secondIncrement == null || secondIncrement.intValue() == 0) ) {
			// default increments: one hour, one minute, one second
			responsewriter.write(", \"increment:3600\", \"increment1:60\", \"increment2:1\"");
		} else {
	        // Once any increment is set, each non-null one is written converted to seconds with
	        // its sign dropped, and null ones are left out. For example, hour 0, minute -15 and
	        // second null write "increment:0", "increment1:900" and no increment2.
	        if (hourIncrement != null) {
	            if (hourIncrement.intValue() > 0) {
	                responsewriter.write(new StringBuffer().append(", \"increment:").append(hourIncrement.intValue() * 3600).append("\"").toString());
	            } else {
	                responsewriter.write(new StringBuffer().append(", \"increment:").append(Math.abs(hourIncrement.intValue()) * 3600).append("\"").toString());
	            }
	        }
	        
	        if (minuteIncrement != null) {
	            if (minuteIncrement.intValue() > 0) {
	                responsewriter.write(new StringBuffer().append(", \"increment1:").append(minuteIncrement.intValue() * 60).append("\"").toString());
	            } else {
	                responsewriter.write(new StringBuffer().append(", \"increment1:").append(Math.abs(minuteIncrement.intValue()) * 60).append("\"").toString());
	            }
	        }
	        
	        if (secondIncrement != null) {
	            if (secondIncrement.intValue() > 0) {
	                responsewriter.write(new StringBuffer().append(", \"increment2:").append(secondIncrement.intValue()).append("\"").toString());
	            } else {
	                responsewriter.write(new StringBuffer().append(", \"increment2:").append(Math.abs(secondIncrement.intValue())).append("\"").toString());
	            }
	        }
		}
		
        // Closes both the JSFSpinner constructor and the addComponent call.
        responsewriter.write("));\n");
    }
    
    /* (non-Javadoc)
     * @see javax.faces.render.Renderer#encodeEnd(javax.faces.context.FacesContext, javax.faces.component.UIComponent)
     */
    public void encodeEnd(FacesContext context, UIComponent component) throws IOException {
    }

}
