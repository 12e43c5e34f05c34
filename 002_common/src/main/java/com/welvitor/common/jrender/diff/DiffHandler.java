package com.welvitor.common.jrender.diff;

/** DiffHandler defines methods to create, add, remove, update or delete data represented by a DataGraphDiff.  
 * <p>
 * It uses a DiffInfo Object, containing descriptive information about the changes to some data, encapsulated within a DiffProcessor.
 * <p>
 * The DiffHandler uses the DiffInfo to perform the actual changes to a Data Asset (such as a database, file, or datastructure).
 * <p>
 * The DiffProcessor is meant to traverses the DataGraphDiff and invoke the DiffHandler for each xxxDataObject identified 
 * in the DataGraphDiff to be processed.
 * <p>
 * DiffHandler Implementors only need to provide their own implementation of the handle(DiffInfo) method.
 * <p>
 * Differences between the DataGraphs can easily be converted into a single DataGraphDiff with differences indicated 
 * as empty data (for no difference) or with values indicating that the difference is a create, add, remove, update or delete difference.
 */

public interface DiffHandler {
/**
 * DiffTraverser calls a handler once per object reached, and the DiffInfo's CRUD character selects
 * the action. Interface fields are implicitly public static final, so every implementing class
 * also exposes this constant.
 */
public static final String COPYRIGHT = 
   "Licensed Materials - Property of IBM\n"
      + "PID 5724-E76 and 5724-E77\n"
      + "(c) Copyright International Business Machines Corporation 2003.\n"
      + "All Rights Reserved.\n"
      + "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";
/**
 * Create, add, remove, update, or delete a data that is represented by the 
 * DiffInfo. Some notes on what each handle does:
 * <ul>
 * <li><b>create</b>  the current EObject represented in the DiffInfo
 * must be created in the Data Asset that is being synchronized with the Diff.
 * <li><b>add</b>  the current EObject represented in the DiffInfo
 * must be added to an 'add list' in the parent EObject on the Data Asset
 * side.  This add-list will later be used to inform the Data Asset that
 * it should take the items in the add list and add them to a domain
 * object.  This could be viewed as adding a join to a database table that
 * represents a join table.
 * <li><b>remove</b>  the current EObject represented in the DiffInfo
 * must be added to a 'remove list' in the parent EObject on the Data Asset
 * side.  This remove-list will later be used to inform the Data Asset that
 * it should take the items in the remove list and remove them to a domain
 * object.  This could be viewed as removing a join to a database table
 * that represents a join table.
 * <li><b>update</b>  the current EObject represented in the DiffInfo 
 * must be updated in the Data Asset that is being synchronized with the Diff.
 * <li><b>delete</b>  the current EObject represented in the DiffInfo 
 * must be delete from the Data Asset that is being synchronized with the Diff.
 * </ul>
 * <p>
 * @param diffInfo the diffInfo represents the current EObject to be processed 
 * (handled) and the original EObject to use to provide old values
 */

public abstract void handle(DiffInfo diffInfo) throws DiffException, Exception;

/**
 * If the DiffInfo corresponds to an update (or delete), a 
 * "find" of the obj may be required.  The diffInfo.current
 * is a dataobj that represents a new (or deleted) value, but
 * the thing that needs to be found is the thing that is being
 * updated (or deleted)...
 * <p>
 * @param diffInfo the diffInfo representing the EObject to be found
 * @return the EObject on the Data Asset (DBase, EJBs, Java Object) that is represented by the current and original EObjects in the DiffInfo
 */
public Object find(DiffInfo diffInfo) throws DiffException, Exception;

/**
 * Returns a string that identifies the EObject represented in the given diffInfo.
 * @param diffInfo a diffInfo representing a dataobject
 * @param isClassNameRequired a flag indicating whether or not the classname is
 * part of the formed id.
 * @return an Id that identifies the dataobject represented in the given DiffInfo
 */
public String getId(DiffInfo diffInfo, boolean isClassNameRequired);

}
