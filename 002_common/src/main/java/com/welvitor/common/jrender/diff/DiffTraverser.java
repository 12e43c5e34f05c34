package com.welvitor.common.jrender.diff;

import com.welvitor.common.jrender.mediator.Mediator;
import com.welvitor.common.jrender.util.EMFHelper;

import commonj.sdo.DataObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.emf.ecore.util.EcoreEList;

/**
 * DiffTraverser is a set of utility services used to traverse a diff EObject
 * and to provide handlers for performing actual CRUD operations on the
 * local data asset.  This could be a database, java objects, or any other
 * data storage mechanism.
 * <p>
 */
public class DiffTraverser
{
/**
 * Only diff is set by the constructors. current and original are filled in by traverse().
 */
protected EObject diff = null;
protected EObject current = null;
protected EObject original = null;
/**
 * Keyed by EClass name. A class without an entry falls back to a new BaseHandler.
 */
protected HashMap handlers = new HashMap(7);

/**
 * DiffTraverser constructor comment.
 * @param rootClassName the name of the class that is the root of the model
 * @param diffString the XML string that represents the diff
 */
public DiffTraverser(String rootClassName, String diffString) throws Exception {
   super();
   this.diff = (EObject) Mediator.getDiffDataObject(rootClassName,diffString);

	// A null result from the mediator becomes an exception here, so a traverser never holds a
	// missing diff from this constructor.
	if (this.diff == null)
	  throw new Exception("The Diff DataObject could not be obtained with the given parameters.  \nPlease validate your modelRootName and theDiffString and try again.");
}

/**
 * DiffTraverser constructor comment.
 * @param diffEObject the EObject that represents the diff
 */
public DiffTraverser(EObject diffEObject) {
   super();
   this.diff = diffEObject;
}

/**
 * DiffTraverser constructor comment.
 * @param theDiffDataObject the dataobject that represents the diff
 */
public DiffTraverser(DataObject theDiffDataObject) {
   super();
   // The DataObject must also be an EObject, or this cast throws ClassCastException.
   this.diff = (EObject) theDiffDataObject;
}

/**
 * adds a handler that will be used by the traverser to perform create, add, remove, update and delete actions.
 * @param key the className of the object to handle
 * @param handler the DiffHandler that will be used to perform any create, add, remove, update and delete actions required to make the Data Asset side look like the Client Side
 */
public void addHandler(String key, DiffHandler handler)
{
   handlers.put(key, handler);
}

/**
 * gets the named handler
 * @return DiffHandler the named DiffHandler that will be used to perform any create, add, remove, update and delete actions required to make the Data Asset side look like the Client Side
 */
public DiffHandler getHandler(String key)
{
  return (DiffHandler)handlers.get(key);
}


/**
* Starts traversing the diff: reads its current and original EObjects
* and walks the references of the current EObject, invoking the
* traverser's handlers for each EObject found.
*/
public void traverse() throws Exception {
   if (this.diff == null)
	  throw new Exception("Cannot process Diff.  The Diff EObject is null!");

   this.current = (EObject) EMFHelper.getEFeatureValue(this.diff,DiffHelper.CURRENT_EFEATURE_NAME);
   this.original = (EObject) EMFHelper.getEFeatureValue(this.diff,DiffHelper.ORIGINAL_EFEATURE_NAME);

   if (this.current == null)
	  throw new Exception("Diff's 'Current' EFeature cannot be null!");
   else
		this.traverseCurrentDiff();
}

/**
 * Walks only the references of the root Current object, and the root itself is never handed to a
 * handler. Top-level objects get a null parent DiffInfo. One visited list is shared across all
 * references, so an object reachable by several paths is handled once, under the first path found.
 */
public void traverseCurrentDiff() throws Exception {

  EClass eClass = this.current.eClass();
  EList eRefs = eClass.getEReferences();

	DiffInfo initialDi = null;
  
  ArrayList objectsProcessed = new ArrayList(7);
  
  for (Iterator iter = eRefs.iterator(); iter.hasNext();) {
	 EReference eRef = (EReference) iter.next();

		Object obj = this.current.eGet(eRef, true);
		if (obj == null) { // if there is no value for the field
			continue; // continue.
		} else if (obj instanceof EcoreEList) {
			this.handleEObjects((EcoreEList) obj, initialDi, objectsProcessed , eRef.getName());
		} else if (obj instanceof EObject) {
			this.handleEObject((EObject) obj,initialDi,objectsProcessed, eRef.getName());
		}
 }
}
   public
        void handleEObject(EObject eObject, DiffInfo di, ArrayList objectsProcessed, java.lang.String propertyName)
       throws Exception
   {
      if (eObject == null) return;
      if (objectsProcessed == null) objectsProcessed = new ArrayList(7);

      // This visited check runs before anything else, so cycles and shared objects are handled at
      // most once.
      if (objectsProcessed.contains(eObject)) return;
      else objectsProcessed.add(eObject);
      EClass eClass = eObject.eClass();

      // ODCstatus must be a non-null Character, otherwise this line throws.
      char co = ((Character)EMFHelper.getEFeatureValue(eObject,"ODCstatus"))
        .charValue();

        DiffHandler dh = this.getHandler(eClass.getName());

        String xmiId = (String) EMFHelper.getEFeatureValue(eObject,"ODCid");

        if (dh == null) 
        {
           dh = new BaseHandler();
        }

        EObject original;
        // Create has no original, and delete uses the object itself. Add, remove and update look
        // the original up in the Original tree by ODCid.
        if (co == 'C') {
            // original is null since it's a create
            original = null;
        } else if (co == 'D') {
            // both current & original are the same
            original = eObject;
        } else
        {
            original = DiffHelper.getOriginalEObjectByXmiId(this.diff, xmiId);
        }

        // Only updates require an original. Add and remove proceed even when the lookup returns
        // null.
        if (co == 'U' && original == null)
        {
             throw new Exception("The Original EObject for '" + eClass.getName() + "' with xmi:id '" + xmiId + "' IS NULL");
        }

        DiffInfo curDi = new DiffInfo(eClass.getName(), co, (DataObject)eObject, (DataObject)original, di, propertyName);
        // The handler runs before the references are visited, so a parent is always handled before
        // the objects it leads to.
        dh.handle(curDi); // curDi becomes the parent of the referenced objects
      
      
       
      // References are followed whatever the status, including for deleted objects.
      for (Iterator iter = eClass.getEReferences().iterator(); iter.hasNext(); )
       {

            EReference eReference = (EReference) iter.next();

				//always resolve the diffs if possible!
				Object obj = eObject.eGet(eReference, true);

 
 				   if (obj == null) 
				   { 
				   }
					else if (obj instanceof EcoreEList)
               		{
               	   handleEObjects((EcoreEList) obj, curDi, objectsProcessed, eReference.getName());
               	} else if (obj instanceof EObject)
               	{
                  	handleEObject((EObject) obj, curDi, objectsProcessed, eReference.getName());
			   }
		 }
   }
   
   /**
    * Nested lists are flattened. Every element shares the same parent DiffInfo and property name.
    */
   public void handleEObjects(EcoreEList eList, DiffInfo diffInfo, ArrayList objectsProcessed, java.lang.String propertyName)
   throws Exception 
   {
	      for (Iterator iter = eList.iterator(); iter.hasNext(); ) {
	      
	         Object obj = iter.next();

	         if (obj instanceof EcoreEList)
			 {
				 handleEObjects((EcoreEList) obj, diffInfo, objectsProcessed, propertyName);
			 }
			 
			 else if (obj instanceof EObject) {
	            handleEObject((EObject) obj, diffInfo, objectsProcessed, propertyName);
	         }
	      }
   }

   
/**
 * @return the EObject that represents the current diff 
 */
public EObject getCurrent()
{
   return this.current;
}

/**
 * @return the EObject that represents the diff that is being traversed
 */
public EObject getDiff()
{
  return this.diff;
}

/**
 * @return the HashMap that contains all of the handlers for each EObject type in the diff
 */
public HashMap getHandlers()
{
  return this.handlers;
}


/**
 * @return the EObject that represents the original diff 
 */
public EObject getOriginal()
{
   return this.original;
}


/**
 * Replaces the map wholesale, so handlers added earlier are dropped.
 */
public void setHandlers(HashMap handlers)
{
   this.handlers = handlers;
}

public void setCurrent(EObject current)
{
   this.current = current;
}

/**
 * Sets the EObject that represents the original diff
 */
public void setOriginal(EObject original)
{
   this.original = original;
}

}
