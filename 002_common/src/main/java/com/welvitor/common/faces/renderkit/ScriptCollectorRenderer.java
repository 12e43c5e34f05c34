/*
 * Renders a script collector component as the page's gathered JavaScript. encodeBegin resets the
 * collector and runs an optional preRender method binding; during the rest of the render, other
 * renderers register library references, library blocks, scripts and script contributors on it.
 * encodeEnd then writes them in a fixed order: external script tags, library blocks, and one
 * inline script block holding top scripts, contributor output and bottom scripts, followed by the
 * optional postRender binding. decode only runs the optional decode binding.
 */
package com.welvitor.common.faces.renderkit;

import com.sun.faces.renderkit.html_basic.HtmlBasicRenderer;
import com.welvitor.common.faces.components.UIScriptCollector;
import com.welvitor.common.jrender.util.IScriptContributor;
import com.welvitor.common.jrender.util.JavaScriptUtil;
import com.welvitor.common.jrender.util.ajaxutil.AjaxUtil;

import java.io.IOException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Vector;

import javax.faces.component.UIComponent;
import javax.faces.context.FacesContext;
import javax.faces.context.ResponseWriter;
import javax.faces.el.MethodBinding;

public class ScriptCollectorRenderer extends HtmlBasicRenderer {

    /*
     * (non-Javadoc)
     * 
     * @see javax.faces.render.Renderer#encodeBegin(javax.faces.context.FacesContext, javax.faces.component.UIComponent)
     */
    public void encodeBegin(FacesContext context, UIComponent component) throws IOException {
        UIScriptCollector coll = (UIScriptCollector) component;
        // The reset runs before preRender, so whatever the preRender binding adds to the collector
        // is kept for encodeEnd.
        coll.reset();

        MethodBinding preRender = coll.getPreRender();
        if (preRender!= null)
            preRender.invoke(context, new Object[] {context});
    }

    /*
     * (non-Javadoc)
     * 
     * @see javax.faces.render.Renderer#encodeChildren(javax.faces.context.FacesContext, javax.faces.component.UIComponent)
     */
    public void encodeChildren(FacesContext context, UIComponent component) throws IOException {
        // it has no children to render
    }

    public void encodeEnd(FacesContext context, UIComponent component) throws IOException {

        //if the request is ajax request need set the rendering flag
        if(AjaxUtil.isAjaxRequest(context)) AjaxUtil.setRendering(context, true); 

        ResponseWriter writer = context.getResponseWriter();
        
        UIScriptCollector coll = (UIScriptCollector)component;
        HashMap librariesblock = coll.getLibraryBlocks();
        Vector libreference = coll.getLibraryReferencesTop();

        // First write additional library references.
        Iterator libit = libreference.iterator(); 
        // This newline is written even when there are no references or scripts.
        writer.write("\n");
        while (libit.hasNext()) {
            writer.write("<script type=\"text/javascript\" src=\"");
            String ref = (String)libit.next();
            writer.write(ref);
            writer.write("\"></script>");
            writer.write("\n");
        }
        
        // Second write the library block.
        Iterator blocks = librariesblock.entrySet().iterator();
        // Library blocks are kept in a HashMap, so they are written in hash order rather than the
        // order they were added; each key and value pair is handed to the collector to write.
        while(blocks.hasNext()) {
            Map.Entry entry = (Map.Entry)blocks.next();
            coll.writeLibraryReference(context, (String)entry.getKey(), (String)entry.getValue());
        }
        
        // Third, write scripts at top.
        Vector scriptstop = coll.getScriptsTop();
        Vector scriptsbottom = coll.getScriptsBottom();
        HashMap contributors = coll.getContributors();
        
        // When every list and map is empty, no script start or end tag is written, so an empty
        // collector produces no inline block.
        boolean hasScripts = scriptstop.size() > 0 || scriptsbottom.size() > 0 || contributors.size() > 0;
        
		if (hasScripts) {
		    writer.write("\n");
		    writer.write(JavaScriptUtil.getStartTag());

		    Iterator topit = scriptstop.iterator();
		    while (topit.hasNext()) {
			String script = (String) topit.next();
			coll.writeScriptOnce(script, context, false);
		    }
		    
		    // Outputs the scripts of each contributor
			if (contributors.size() > 0) {
			    // Keys are the registered components and values are their contributors; HashMap
			    // order decides which contributor writes first, and each one writes straight into
			    // the already opened script block.
			    Iterator contribit = contributors.keySet().iterator();
			    while (contribit.hasNext()) {
			        UIComponent contrib = (UIComponent)contribit.next();
			        IScriptContributor scriptContrib = (IScriptContributor)contributors.get(contrib);
			        // A null component or a null contributor is skipped rather than called.
			        if (scriptContrib != null && contrib != null) {
			            scriptContrib.contributeScript(context, contrib);
			        }
			    }
			}
		    
		    // Last write scripts at end.
		    Iterator bottomit = scriptsbottom.iterator();
		    while (bottomit.hasNext()) {
			String script = (String) bottomit.next();
			coll.writeScriptOnce(script, context, false);
		    }
		    
		    writer.write("\n");
		    writer.write(JavaScriptUtil.getEndTag());
		}

        // postRender is invoked only after all collected output, including the end tag when there
        // was one, has been written.
        MethodBinding postRender = coll.getPostRender();
        if (postRender != null)
            postRender.invoke(context, new Object[] {context});
    }

    public void decode(FacesContext context, UIComponent component) {
        UIScriptCollector scriptCollector = (UIScriptCollector)component;
        // Like the render bindings, the decode binding receives the FacesContext as its only
        // argument; with no binding nothing happens.
        MethodBinding methodBinding = scriptCollector.getDecode();
        if (methodBinding != null)
            methodBinding.invoke(context, new Object[] {context});
    }
    
}
