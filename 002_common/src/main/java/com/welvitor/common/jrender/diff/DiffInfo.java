package com.welvitor.common.jrender.diff;

import commonj.sdo.DataObject;

/**
 * DiffInfo is a simple object that describes a single EObject change in a Diff.
 * <p>
 * DiffInfo contains a member for the current EObject, or parent EObject in
 * the case (for add and remove), that is used to reference the EObject (on the
 * Data Asset, be it database or some other object) on which to take action,
 * a member for original EObject that can be used to find resources based on
 * xmiids (on the Data Asset side), the CRUD action and the EObject type name
 * in string form that informs the Data Asset side of what object is being acted
 * upon.
 * </p>
 * <p> Typically, instances of this class would be used as an argument to a
 * method processing a single EObject from a Diff EObject.
 * </p>
 */
public class DiffInfo
{
/**
 * Holds the EClass name, which is also the key DiffTraverser uses to pick the handler.
 */
protected String eClassName;
/**
 * One of 'C', 'A', 'R', 'U' or 'D'. BaseHandler ignores any other value.
 */
protected char crud;
protected DataObject current;
/**
 * DiffTraverser leaves this null for a create. For a delete it is the same object as current.
 */
protected DataObject original;
/**
 * Name of the reference through which this object was reached from its parent.
 */
protected String propertyName;
/**
 * Null for objects reached directly from the root Current object.
 */
protected DiffInfo parent;


public DiffInfo()
{}

public DiffInfo(String eClassName, char crud, DataObject current, DataObject original, DiffInfo parent, String propertyName )
{
   this.eClassName = eClassName;
   this.crud = crud;
   this.current = current;
   this.original = original;
   this.parent = parent;
   this.propertyName = propertyName;
}



/**
 * @return the CRUD (either 'C'reate, 'A'dd, 'R'emove, 'U'pdate or 'D'elete)
 */
public char getCrud()
{
   return crud;
}

/**
 * @return the 'current' DataObject
 */

public DataObject getCurrent()
{
   return current;
}


/**
 * @return the EClassName for the DataObjects represented in this DiffInfo
 */
public String getEClassName()
{
   return eClassName;
}


/**
 * @return the 'original' DataObject
 */

public DataObject getOriginal()
{
   return original;

}

/**
 * 
 * @param crud the CRUD (either 'C'reate, 'A'dd, 'R'emove, 'U'pdate or 'D'elete)
 */
public void setCrud(char crud)
{
   this.crud = crud;
}

/**
 * Sets the 'current' EObject
 */
 
 public void setCurrent(DataObject aCurrent)
{
   this.current = aCurrent;
}

public void setEClassName(String eClassName)
{
   this.eClassName = eClassName;
}

/**
 * Sets the 'original' EObject
 */

public void setOriginal(DataObject original)
{
   this.original = original;
}

/**
 * @return the property name for the DataObjects represented in this DiffInfo
 */
public String getPropertyName()
{
   return propertyName;
}

/**
 * @param propertyName the name of the property on which this dataobject partakes in a diff
 */
public void setPropertyName(String propertyName)
{
   this.propertyName = propertyName;
}

/**
 * @return the diff info for the parent data object (that relationship property that 
 * is a parent for the property on the related data object...).
 */
public DiffInfo getParent()
{
   return parent;
}

/**
 * @param parent the diff info that represents the parent data object
 */
public void setParent(DiffInfo parent) {
	this.parent = parent;
}

}
