/*
 * Collects JavaScript snippets and library references from components during a request and writes
 * each to the response only once. A component finds a collector among its ancestors with find. It
 * then queues inline scripts into the top or bottom list and adds library blocks or URLs. The
 * write methods emit script markup through the current ResponseWriter and record what they emitted
 * in writtenScripts and writtenLibraries, so later requests for the same item are skipped. Saved
 * component state holds only the three method bindings, while the queued scripts and libraries
 * live in the instance until reset.
 */
package com.welvitor.common.faces.components;

import com.welvitor.common.jrender.util.IScriptContributor;
import com.welvitor.common.jrender.util.JavaScriptUtil;
import com.welvitor.common.jrender.util.LifecycleUtil;
import com.welvitor.common.jrender.util.ajaxutil.AjaxUtil;

import java.io.IOException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Vector;

import javax.faces.component.UIComponent;
import javax.faces.component.UIComponentBase;
import javax.faces.context.FacesContext;
import javax.faces.context.ResponseWriter;
import javax.faces.el.MethodBinding;

/**
 * The idea is to accumulate javascript references in pieces of the code(choosing the correct place for one)
 * and then stick them all in the right place when the page comes back.
 *
 */
public class UIScriptCollector  extends UIComponentBase {

	public static final String COMPONENT_TYPE = "com.welvitor.common.faces.ScriptCollector";
	
	public static final String COMPONENT_FAMILY = "com.welvitor.common.faces.ScriptCollector";

	/**
	 * Makes find stop at the first collector ancestor; any other value makes find keep climbing
	 * and return the outermost one.
	 */
	public static final int FIND_NEAREST = 1;

	public static final int FIND_TOPMOST = 2;

	/**
	 * Only this value selects scriptsTop; every other location, including ADD_AT_BOTTOM or an
	 * unknown number, goes to scriptsBottom.
	 */
	public static final int ADD_AT_TOP = 1;

	public static final int ADD_AT_BOTTOM = 2;

	private Vector scriptsTop = null;

	private Vector scriptsBottom = null;

	/**
	 * Maps each registered component to its contributor; registering the same component again
	 * replaces the earlier contributor.
	 */
	private HashMap contributors = null;

	/**
	 * Library name to full script block; getLibraries returns the keys and getLibraryBlocks the
	 * map itself.
	 */
	private HashMap libraries = null;

	/**
	 * Keys of libraries already written to the response, checked by the add and write methods so a
	 * library is emitted once.
	 */
	private Vector writtenLibraries = null;

	private Vector writtenScripts = null;

	private MethodBinding preRender = null;

	private MethodBinding postRender = null;

	private MethodBinding decode = null;

	/**
	 * References queued by addLibraryReference, resolved to URLs when a FacesContext was given;
	 * reset does not clear this list.
	 */
	private Vector libraryReferencesTop = null;

	public UIScriptCollector() {
		setRendererType("ScriptCollector");
		scriptsTop = new Vector();
		scriptsBottom = new Vector();
		contributors = new HashMap();
		libraries = new HashMap();
		writtenLibraries = new Vector();
		writtenScripts = new Vector();
		libraryReferencesTop = new Vector();
	}
	/* (non-Javadoc)
	 * @see javax.faces.component.UIComponent#getFamily()
	 */
	public String getFamily() {
		return COMPONENT_FAMILY;
	}

	public void addScript(String script, int location) {
		if (location == ADD_AT_TOP)
			scriptsTop.add(script);
		else
			scriptsBottom.add(script);
	}

	public void addScript(String script) {
		addScript(script, ADD_AT_BOTTOM);
	}

	/**
	 * do not put this script in when it has already been added to the page
	 * @param script
	 */
	public void addScriptOnce(String script) {
		addScriptOnce(script, ADD_AT_BOTTOM);
	}

	/**
	 * Any non-AJAX request counts as rendering; an AJAX request counts only when AjaxUtil reports
	 * that it is rendering.
	 */
	public boolean isRendering()
	{
		boolean isRendering = true;
		FacesContext context = FacesContext.getCurrentInstance();
		
		// an AJAX request only renders when the AJAX layer says so
		if(AjaxUtil.isAjaxRequest(context) == true)
		{
			if(!AjaxUtil.isRendering(context))
			{
				isRendering = false;
			}
		}
		
		return isRendering;
	}
	/**
	 * do not put this script in when it has already been added to the page
	 * @param script
	 */
	public void addScriptOnce(String script, int location) {
		// The duplicate check covers only the chosen list, so the same script can appear once in
		// the top list and once in the bottom list.
		Vector v = null;
		if (location == ADD_AT_TOP)
			v = scriptsTop;
		else
			v = scriptsBottom;

		for (int i = 0; i < v.size(); i++) {
			String s = (String) v.get(i);
			if (s.equals(script))
				return;
		}
		v.add(script);
	}

	public Vector getScriptsTop() {
		return scriptsTop;
	}

	public Vector getScriptsBottom() {
		return scriptsBottom;
	}

	/**
	 * Empties queued scripts, contributors, library blocks and both written-records;
	 * libraryReferencesTop and the method bindings are kept.
	 */
	public void reset() {
		scriptsTop.clear();
		scriptsBottom.clear();
		contributors.clear();
		libraries.clear();
		writtenLibraries.clear();
		writtenScripts.clear();
	}

	public void register(IScriptContributor ic, UIComponent component) {
		contributors.put(component, ic);
	}

	public HashMap getContributors() {
		return contributors;
	}

	/**
	 * The search starts at the parent, so the given component never finds itself. Example: with
	 * outer collector A and inner collector B above it, FIND_NEAREST returns B and FIND_TOPMOST
	 * returns A; with no collector ancestor the result is null.
	 */
	public static UIScriptCollector find(UIComponent component, int precedence) {
		UIScriptCollector uisc = null;
		component = component.getParent();
		while (component != null) {
			if (component instanceof UIScriptCollector) {
				uisc = (UIScriptCollector) component;
				if (precedence == FIND_NEAREST)
					break;
			}

			component = component.getParent();
		}

		return uisc;
	}

	public static UIScriptCollector find(UIComponent component) {
		return find(component, FIND_TOPMOST);
	}

	/**
	 * Overwrites any block already stored under the same name.
	 */
	public void addLibrary(String libraryName, String libraryBlock) {
		libraries.put(libraryName, libraryBlock);
	}

	public void addLibrary(String libraryName) {
		// The default tag-pair block is built only when the name is absent, so a block stored
		// through the two-argument form is kept.
		if (!libraries.containsKey(libraryName)) {
			StringBuffer buf = new StringBuffer();
			buf.append(JavaScriptUtil.getStartTag(libraryName));
			buf.append(JavaScriptUtil.getEndTag());

			addLibrary(libraryName, buf.toString());
		}
	}

	/**
	 * A null key is ignored. With a FacesContext the key becomes the resource servlet path plus
	 * "/" plus the key, passed through encodeResourceURL; without one the key is kept as given.
	 */
	public void addLibraryReference(String libraryKey,FacesContext fc) {
		if(libraryKey != null){
			String rawKey = libraryKey;
			if (fc != null)
				libraryKey = fc.getExternalContext().encodeResourceURL(LifecycleUtil.getResourceServletContextPath(fc)+"/"+libraryKey);
			
			// Queued references are compared by their resolved form.
			Iterator iter = libraryReferencesTop.iterator();
			while (iter.hasNext()) {
				String key = (String) iter.next();
				if (key.equals(libraryKey))
					return;
			}

			// check to make sure that it's not in the written libraries list
			for (int i = 0; i < writtenLibraries.size(); i++) {
				String key = (String)writtenLibraries.get(i);
				// This check compares the unresolved key, because the write methods record keys as
				// they were given.
				if (key.equals(rawKey))
					return;
			}
			
			libraryReferencesTop.add(libraryKey);
		}
	}

	/**
	 * Emits a script tag whose source is the request context path plus "/" plus the library, for
	 * example "/app" and "js/x.js" give "/app/js/x.js"; it is skipped if the library is already
	 * recorded.
	 */
	public void writeLibraryReference(String library, FacesContext fc) {
        for (int i = 0; i < writtenLibraries.size(); i++) {
            String key = (String) writtenLibraries.get(i);
            if (key.equals(library)) 
                return;
        }
		ResponseWriter w = fc.getResponseWriter();
		StringBuffer buf = new StringBuffer();
		buf.append(fc.getExternalContext().getRequestContextPath());
		buf.append("/");
		buf.append(library);
		String libLoc = buf.toString();
		try {
			w.write(JavaScriptUtil.getStartTag(libLoc));
			w.write(JavaScriptUtil.getEndTag());
			w.write("\n");
		} catch (IOException e) {
			e.printStackTrace();
		}
		// The library is recorded even when the write threw, so later calls will not try it again.
		writtenLibraries.add(library);
	}
	
	/**
	 * The body is written verbatim after a newline; the key serves only for the duplicate check
	 * and the record.
	 */
	public void writeLibraryReference(FacesContext fc, String libraryKey, String libraryBody) {
        for (int i = 0; i < writtenLibraries.size(); i++) {
            String key = (String) writtenLibraries.get(i);
            if (key.equals(libraryKey)) 
                return;
        }
		ResponseWriter w = fc.getResponseWriter();
		StringBuffer buf = new StringBuffer();
		buf.append(fc.getExternalContext().getRequestContextPath());
		buf.append("/");
		buf.append(libraryKey);
		String libLoc = buf.toString();
		try {
			w.write("\n");
			w.write(libraryBody);
		} catch (IOException e) {
			e.printStackTrace();
		}
		writtenLibraries.add(libraryKey);
	}
	
	/**
	 * Skips when the key equals a queued top reference as stored, which is the resolved URL when
	 * addLibraryReference had a context, or when the key was already written.
	 */
	public void writeAjaxLibraryReference(FacesContext fc, String libraryKey, String libraryBody) {
        for (int i = 0; i < libraryReferencesTop.size(); i++) {
            String key = (String) libraryReferencesTop.get(i);
            if (key.equals(libraryKey)) 
                return;
        }
		if (writtenLibraries.contains(libraryKey))
			return;
		ResponseWriter w = fc.getResponseWriter();
		try {
			w.write("\n");
			w.write(libraryBody);
		} catch (IOException e) {
			e.printStackTrace();
		}
		writtenLibraries.add(libraryKey);
	}

	/**
	 * With wrap set, the script is placed between JavaScriptUtil start and end tags; without it
	 * the raw text is written. Duplicates are found by exact string in writtenScripts, separately
	 * from the scriptsTop and scriptsBottom queues.
	 */
	public void writeScriptOnce(String script, FacesContext context, boolean wrap) {
		//check to see if the script has already been written to the page. if so, ignore it. 
		for (int i = 0; i < writtenScripts.size(); i++) {
			String s = (String)writtenScripts.get(i);
			if (s.equals(script))
				return;
		}
		
		ResponseWriter w = context.getResponseWriter();
		try {
			if (wrap) {
				w.write("\n");
				w.write(JavaScriptUtil.getStartTag());
			}
			w.write("\n");
			w.write(script);
			if (wrap) {
				w.write("\n");
				w.write(JavaScriptUtil.getEndTag());
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
		writtenScripts.add(script);
	}

	/**
	 * Returns a new Vector of the names, so changing it leaves the map alone; the order follows
	 * HashMap iteration, not insertion.
	 */
	public Vector getLibraries() {
		return new Vector(libraries.keySet());
	}

	public HashMap getLibraryBlocks() {
		return libraries;
	}

	/**
	 * Index 0 holds the superclass state, 1 decode, 2 preRender and 3 postRender; restoreState
	 * reads the same indices, so both must change together.
	 */
	public Object saveState(FacesContext context) {
		return new Object[] { super.saveState(context), saveAttachedState(context, decode),
				saveAttachedState(context, preRender), saveAttachedState(context, postRender) };
	}

	public void restoreState(FacesContext context, Object state) {
		Object[] values = (Object[]) state;
		super.restoreState(context, values[0]);
		decode = (MethodBinding) restoreAttachedState(context, values[1]);
		preRender = (MethodBinding) restoreAttachedState(context, values[2]);
		postRender = (MethodBinding) restoreAttachedState(context, values[3]);
	}

	public MethodBinding getDecode() {
		return decode;
	}

	public MethodBinding getPostRender() {
		return postRender;
	}

	public MethodBinding getPreRender() {
		return preRender;
	}

	public void setDecode(MethodBinding binding) {
		decode = binding;
	}

	public void setPostRender(MethodBinding binding) {
		postRender = binding;
	}

	public void setPreRender(MethodBinding binding) {
		preRender = binding;
	}

	public Vector getLibraryReferencesTop() {
		return libraryReferencesTop;
	}

	/**
	 * Replaces the list that addLibraryReference and writeAjaxLibraryReference consult.
	 */
	public void setLibraryReferencesTop(Vector libraryReferencesTop) {
		this.libraryReferencesTop = libraryReferencesTop;
	}
	
}
