/*
 * Shared helpers for renderers that wire components to hX_5 client-side AJAX behaviors. Target ids
 * are resolved to client ids through the view root, falling back to the parent component. buildURL
 * assembles the request URL for a target from the ajax id, full or partial mode and the
 * component's UIParameter children, passes it through an AJAX URL encoder and drops any fragment.
 * ajaxReRendering puts that URL into a script that updates the matching behavior's href and hands
 * the script to the page's script collector. doAddLibraryAndInit registers the two client
 * libraries and has the collector initialize them.
 */
package com.welvitor.common.faces.renderkit.html_extend;

import com.welvitor.common.faces.components.UIScriptCollector;
import com.welvitor.common.faces.util.StringUtil;
import com.welvitor.common.jrender.jsl.JSLibraries;
import com.welvitor.common.jrender.util.ajaxutil.AjaxAwareExternalContext;
import com.welvitor.common.jrender.util.ajaxutil.AjaxUrlEncoder;
import com.welvitor.common.jrender.util.ajaxutil.AjaxUrlFactory;
import com.welvitor.common.jrender.util.ajaxutil.AjaxUtil;

import java.io.IOException;
import java.util.Iterator;

import javax.faces.application.Application;
import javax.faces.application.ViewHandler;
import javax.faces.component.UIComponent;
import javax.faces.component.UIParameter;
import javax.faces.component.UIViewRoot;
import javax.faces.context.ExternalContext;
import javax.faces.context.FacesContext;
import javax.faces.render.Renderer;

/**
 * It extends the plain Renderer and adds no encode methods of its own; subclasses call these
 * helpers from their own encode methods.
 */
public class AjaxBaseRenderer extends Renderer
{
	/**
	 * input component value's delimiter
	 */
	final protected char paramsdelimiter = ';';

	/**
	 * default action
	 */
	final protected String DEFAULTACTION = "LOCKED";

	/**
	 * Resolves the target id to a client id; without a target the parent's
	 * client id is used.
	 * 
	 * @param context
	 * @param component
	 * @param target
	 * @return target's client id
	 */
	protected String getTargetsClientId(FacesContext context,
			UIComponent component, String target)
	{
		String resolvedTarget = target;
		// If the lookup finds no component, the target text is returned exactly as given.
		if (target != null && target.trim().length() > 0)
		{
			UIViewRoot viewRoot = context.getViewRoot();
			UIComponent target_comp = RenderUtils.findComponent(viewRoot,target);
	        if (target_comp != null) {
	        	resolvedTarget = target_comp.getClientId(context);
	        }

		} else
		// go parent as default params string...
		{
			// A null or blank target falls back to the parent's client id, so the component must
			// have a parent here.
			UIComponent parent = component.getParent();
			resolvedTarget = parent.getClientId(context);
		}

		return resolvedTarget;
	}

	/**
	 * Builds the query string of the UIParameter children.
	 * 
	 * @param context
	 * @param component
	 * @param existingHref
	 * @return params to append to the url
	 */
	public String dofparams(FacesContext context, UIComponent component,
			String existingHref)
	{

		StringBuffer hrefBuff = new StringBuffer();

		Iterator children = component.getChildren().iterator();
		// first starts out false when the existing href already has a '?' after its first
		// character, so the first parameter is joined with '&'. For example, href
		// "/p.faces?$$ajaxid=f:t" with params a=1 and b=2 yields "&a=1&b=2", while an href with no
		// '?' yields "?a=1&b=2".
		boolean first = true;

		// If url already has a parameter
		if (existingHref.indexOf("?") > 0)
			first = false;

		while (children.hasNext())
		{
			UIComponent child = (UIComponent) children.next();
			// Only UIParameter children contribute; other children are skipped and leave the
			// separator state unchanged.
			if (child instanceof UIParameter)
			{
				// if adding the first parameter
				if (first)
				{
					hrefBuff.append("?");
					first = false;
				} else
				// not adding first, so separate it with a '&'
				{
					hrefBuff.append("&");
				}
				hrefBuff.append(((UIParameter) child).getName()).append("=")
						.append(((UIParameter) child).getValue());
			}

		}

		return hrefBuff.toString();
	}

	/**
	 * <<template>>try to extend it ,override by your self...
	 * 
	 * @return manipulated params string ...
	 */
	protected String manipulationParamsString(final FacesContext context,
			final UIComponent component, String params)
	{
		
		
		// Null or whitespace-only input returns null rather than an empty string.
		if (params == null || (params != null && params.trim().length() == 0))
		{
			return null;
		}
		

		String[] ps = StringUtil.splitToArray(params, paramsdelimiter);

		final String[] psr = new String[ps.length];

		for (int i = 0; i < ps.length; i++)
		{
			// Each piece is resolved like a single target, so a blank piece, if splitting yields
			// one, becomes the parent's client id.
			psr[i] = getTargetsClientId(context, component, ps[i]);
		}

		StringBuffer pbuff = new StringBuffer();

		// Rejoins the resolved ids with the same delimiter and puts none after the last one; for
		// example, "name;city" may become "form:name;form:city".
		for (int j = 0; j < psr.length; j++)
		{
			pbuff.append(psr[j]);

			if (psr.length > 1)
			{
				if (j < psr.length - 1)
				{
					pbuff.append(paramsdelimiter);
				}
			}
		}

		return pbuff.toString();
	}

	/**
	 * add ajax library to page header
	 */
	protected void doAddLibraryAndInit(final FacesContext context,
			UIComponent component)
	{
		final UIScriptCollector scriptCollector = UIScriptCollector.find(component);

		JSLibraries.addScriptLibrary("hxclient_be.js", component);
		JSLibraries.addScriptLibrary("hxclient_bc.js", component);

		JSLibraries.initJSLibraries(scriptCollector, context);

	}

	protected String buildURL(final FacesContext context,
			final UIComponent component, final String target, final boolean dopost)
	{
		String encodedUrl = null;
		final ExternalContext externalContext = context.getExternalContext();
		UIViewRoot viewRoot = context.getViewRoot();
        String viewId = viewRoot.getViewId();
        Application application = context.getApplication();
        ViewHandler viewHandler = application.getViewHandler();
        // The view handler's action URL for the current view, e.g. "/app/page.faces", is the base
        // to which "?$$ajaxid=<target>" is appended.
        String url = viewHandler.getActionURL(context, viewId);
        final StringBuffer hrefbuff = new StringBuffer(url);
        hrefbuff.append("?$$ajaxid=");//$NON-NLS-1$
        hrefbuff.append(target);

        // The mode parameter follows dopost: axfull for a post and axpartial otherwise;
        // ajaxReRendering uses the same flag to choose between the ajaxsubmit and ajaxget
        // behaviors.
        if (dopost)
        {
            hrefbuff.append("&$$ajaxmode=axfull");//$NON-NLS-1$
        }
        else
        {
            hrefbuff.append("&$$ajaxmode=axpartial");//$NON-NLS-1$
        }
        
        String extraparams = null;
     // gen the string <url>?$$ajaxid=<target.clientId>&p1=?&p2=?.....
        extraparams = dofparams(context, component, hrefbuff.toString());
        // Because the href passed in already holds a '?', UIParameter children are appended with
        // '&'.
        if (extraparams != null && extraparams.length() > 0)
        {
            hrefbuff.append(extraparams);
        }
        // An AJAX-aware external context encodes the URL itself; otherwise the encoder comes from
        // AjaxUrlFactory.
        if(externalContext instanceof AjaxAwareExternalContext)
        {
             encodedUrl = ((AjaxAwareExternalContext)externalContext).encodeAjaxUrl(
                     hrefbuff.toString());
        }
        else
        {
            AjaxUrlEncoder encoder = AjaxUrlFactory.getAjaxUrlEncoder(context);
            encodedUrl = encoder.encodeAjaxUrl(context, hrefbuff.toString());
        }

        // Everything from the last '#' onward is dropped, provided '#' is not the first character;
        // "/app/p.faces?$$ajaxid=f:t#top" becomes "/app/p.faces?$$ajaxid=f:t".
        if (encodedUrl != null && encodedUrl.lastIndexOf("#")>0){
            String trimmedUrl = encodedUrl.substring(0,encodedUrl.lastIndexOf("#"));
            return trimmedUrl;
        }
        
        return encodedUrl;
	}

	protected void ajaxReRendering(final FacesContext context,
			final UIComponent component, final boolean dopost, final boolean isparent) throws IOException
	{

		final UIScriptCollector scriptCollector = UIScriptCollector.find(component);

		String id = null;
		String title = null;

		String onStart = null;
		String onComplete = null;
		String onError = null;

		String target = null;
		String inprogress = null;
		String temp = null;
		// construct url string
		target = (String) component.getAttributes().get("target");
		
		// The target attribute is resolved to a client id before use, so the URL and the behavior
		// lookup both name the same id.
		target = getTargetsClientId(context, component, target);
		
		String href = buildURL(context, component, target,dopost);
		
		// build the script that sets the url as href attribute of the behavior
				 
		final StringBuffer ajaxScript = new StringBuffer();
		// The script guards the setAttribute call with the same getBehaviorById lookup, so nothing
		// is set when the behavior is missing. For a partial request it reads
		// if(hX_5.getBehaviorById("f:t", "ajaxget", "onget"))hX_5.getBehaviorById("f:t",
		// "ajaxget", "onget").setAttribute("href:<url>");
		ajaxScript.append("if(");
		ajaxScript.append("hX_5").append(".getBehaviorById(\"").append(target);
		if(dopost)
		{
			ajaxScript.append("\", \"ajaxsubmit\""); //$NON-NLS-1$
		}
		else
		{
			ajaxScript.append("\", \"ajaxget\""); //$NON-NLS-1$
		}
		ajaxScript.append(", \"onget\"))");//$NON-NLS-1$
		
		ajaxScript.append("hX_5").append(".getBehaviorById(\"").append(target);
		if(dopost)
		{
			ajaxScript.append("\", \"ajaxsubmit\"");//$NON-NLS-1$
		}
		else
		{
			ajaxScript.append("\", \"ajaxget\"");//$NON-NLS-1$
		}
		ajaxScript.append(", \"onget\").setAttribute(\"href:").append(href);//$NON-NLS-1$ //$NON-NLS-2$
		ajaxScript.append("\"");//$NON-NLS-1$
		ajaxScript.append(");\n");//$NON-NLS-1$ //$NON-NLS-2$
		
		
		// Unless isparent is true, the rendering flag is on only while the script is added to the
		// collector and is set to false right after.
		if (!isparent)
		{
			AjaxUtil.setRendering(context, true);
		}
		
		scriptCollector.addScript(ajaxScript.toString());
		
		if (!isparent)
		{
			AjaxUtil.setRendering(context, false);
		}
		
	}
}
