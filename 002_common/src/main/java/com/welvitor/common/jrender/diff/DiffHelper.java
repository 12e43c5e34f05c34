/*
 * Prints a diff EObject and searches it by its ODCid attribute. A diff holds a Current and an
 * Original EObject. printDiff dumps both of them, and getOriginalEObjectByXmiId walks the Original
 * graph depth-first. That walk follows each reference the EClass lists, sharing one visited list
 * so cycles end, and returns the first reachable object whose ODCid equals the given id.
 */
package com.welvitor.common.jrender.diff;

import com.welvitor.common.jrender.util.EMFHelper;

import java.util.ArrayList;
import java.util.Iterator;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.emf.ecore.util.EcoreEList;

/**
 * Provides a set of utility services that assist with the operation on
 * EMF EObjects that are part of a diff EObject...
 */
public class DiffHelper {
	/** The eclass name for the object that is the root of the diff */
	public static final String DIFF_ECLASS_NAME = "Diff";
	public static final String CLIENT_ROOT_ECLASS_NAME = "ClientRoot";
	/** The name of the 'current' efeature that is owned by all diffs */
	public static final String CURRENT_EFEATURE_NAME = "Current";
	/** The name of the 'original' efeature that is owned by all diffs */
	public static final String ORIGINAL_EFEATURE_NAME = "Original";
	
	
	/**
	 * Any exception raised while printing is printed as a stack trace rather than thrown. One
	 * example is a ClassCastException when a feature value is not an EObject.
	 */
	public static void printDiff(EObject diff) {
		try {
			System.out.println();
			System.out.println();
			System.out.println(
				"---- PRINTING DIFF EOBJECT --------------------------------------");
	
			System.out.println("<Diff>");
	
			Object obj;
			
			obj = EMFHelper.getEFeatureValue(diff, CURRENT_EFEATURE_NAME);
			EMFHelper.printEObject((EObject) obj, CURRENT_EFEATURE_NAME, "  ", new ArrayList());
	
			obj = EMFHelper.getEFeatureValue(diff, ORIGINAL_EFEATURE_NAME);
			EMFHelper.printEObject((EObject) obj, ORIGINAL_EFEATURE_NAME, "  ", new ArrayList());
			
			System.out.println("</Diff>");
	
			System.out.println(
				"---- END OF DIFF EOBJECT --------------------------------------");
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * A missing ODCid gives false, and so does a null id, because equals(null) is false.
	 */
	public static boolean compareIds(EObject eobject, String id) {
		String xmiId = (String) EMFHelper.getEFeatureValue(eobject, "ODCid");
		if ((xmiId != null) && (xmiId.equals(id)))
			return true;
		
		return false;
	}
	
	/**
	 * Nested lists are searched recursively. Each EObject element is compared first and then its
	 * own references are searched, so the first hit in list order wins.
	 */
	public static EObject getEObjectByXmiId(EcoreEList ecoreEList, String xmiId, ArrayList objectsProcessed)  throws Exception {
		EObject returnObj = null;

		for (Iterator iter = ecoreEList.iterator(); iter.hasNext();) {
			Object obj = iter.next();
			
			if (obj instanceof EcoreEList) {
				returnObj = getEObjectByXmiId((EcoreEList) obj, xmiId, objectsProcessed);
				if (returnObj != null)
					return returnObj;
				
			} else if (obj instanceof EObject) {
				if (compareIds((EObject) obj,xmiId)) {
					return (EObject)obj;
					
				} else {
					returnObj = getEObjectByXmiId((EObject)obj, xmiId, objectsProcessed);

					if (returnObj != null)
						return returnObj;
				}
			}
		}
		
		return returnObj;
	}
	/**
	 * The start object's own ODCid is never checked, only the objects reachable from it. An object
	 * already in objectsProcessed returns null at once, which stops cycles. The same list is
	 * passed through every recursive call.
	 */
	public static EObject getEObjectByXmiId(EObject eobject, String xmiId, ArrayList objectsProcessed)  throws Exception {
		EObject returnObj = null;

		if (objectsProcessed == null)
			objectsProcessed = new ArrayList();
		
		if (objectsProcessed.contains(eobject))
			return returnObj;
		else
			objectsProcessed.add(eobject);
		
		EClass eClass = eobject.eClass();
		EList eRefs = eClass.getEReferences();
		

		for (Iterator iter = eRefs.iterator(); iter.hasNext();) {

			EReference eReference = (EReference) iter.next();
			// Passing true resolves proxies before the value is tested.
			Object obj = eobject.eGet(eReference, true);

			if (obj == null) { // if there is no value for the field

				continue; // continue.

			} else if (obj instanceof EcoreEList) {
				returnObj = getEObjectByXmiId((EcoreEList) obj,xmiId,objectsProcessed);
				if (returnObj != null)
					return returnObj;

			} else if (obj instanceof EObject) {
				boolean matched = compareIds((EObject) obj, xmiId);
				if (matched) {
					return (EObject) obj;
				}
				returnObj = getEObjectByXmiId((EObject) obj, xmiId,objectsProcessed);
				if (returnObj != null)
					return returnObj;
				
			} else {
				// A reference value that is neither null, an EcoreEList nor an EObject ends the
				// whole search with an exception.
				throw new Exception("obj bind to EObject failed");
			}
		}

		return returnObj;
	}
	
	/**
	 * A null Original makes eClass() throw a NullPointerException. That exception, like any other
	 * from the search, is printed, and null is returned.
	 */
	public static EObject getOriginalEObjectByXmiId(EObject diff, String xmiId) {
		EObject returnObj = null;
		
		try {
			EObject originalEObject = (EObject) EMFHelper.getEFeatureValue(diff, ORIGINAL_EFEATURE_NAME);
			
			returnObj = getEObjectByXmiId(originalEObject, xmiId, new ArrayList());
			
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		return returnObj;
	}
}
