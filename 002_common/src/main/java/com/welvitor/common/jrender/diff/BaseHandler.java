package com.welvitor.common.jrender.diff;

/**
 * Provides a default implementation of a DiffHandler.  Although it can be used as a generic DiffHandler, the default (do-nothing) methods 
 * will, of course, only simply display the action the method was invoked for.
 */
public class BaseHandler implements DiffHandler
{
/**
 * Dispatches on the CRUD character. Any value other than 'A', 'C', 'D', 'R' or 'U' matches no case
 * and is silently ignored.
 */
public void handle(DiffInfo DiffInfo) throws DiffException
{
   switch (DiffInfo.getCrud())
   {
   case 'A':
      handleAdd(DiffInfo);
      break;
   case 'C':
      handleCreate(DiffInfo);
      break;
   case 'D':
      handleDelete(DiffInfo);
      break;
   case 'R':
      handleRemove(DiffInfo);
      break;
   case 'U':
      handleUpdate(DiffInfo);
      break;

   }

}

/**
 * Subclasses override these per action. The defaults change nothing and only print the EClass
 * name.
 */
protected void handleCreate(DiffInfo DiffInfo) throws DiffException
{
   System.out.println("Default do-nothing handler invoked to create a " + DiffInfo.getEClassName());
}

protected void handleUpdate(DiffInfo DiffInfo) throws DiffException
{
   System.out.println("Default do-nothing handler invoked to update a " + DiffInfo.getEClassName());
}

protected void handleDelete(DiffInfo DiffInfo) throws DiffException
{
   System.out.println("Default do-nothing handler invoked to delete a " + DiffInfo.getEClassName());
}

protected void handleAdd(DiffInfo DiffInfo) throws DiffException
{
   System.out.println("Default do-nothing handler invoked to add a " + DiffInfo.getEClassName());
}

protected void handleRemove(DiffInfo DiffInfo) throws DiffException
{
    System.out.println(
        "Default do-nothing handler invoked to remove a " + DiffInfo.getEClassName());
}

	/*
	 * (non-Javadoc)
	 * 
	 * @see DiffHandler#find(DiffInfo)
	 */
public Object find(DiffInfo diffInfo) throws DiffException {
	// No lookup is done, so every caller gets null.
	return null;
}

/**
 * Returns a string that identifies the dataObject represented in the given DiffInfo.
 * @param	diffInfo a diffInfo representing a dataObject
 * @param	isClassNameRequired include the class name in the id?
 * @return	an Id that identifies the dataObject represented in the given DiffInfo
 */

public String getId(DiffInfo diffInfo, boolean isClassNameRequired) {

   // The flag is not consulted. The result is the class name plus a fixed suffix, e.g. "Customer:
   // BaseHandler", so all objects of one class share one id.
   return diffInfo.getEClassName() + ": BaseHandler";
}
}
