package com.welvitor.common.jrender.diff;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public abstract class DiffProcessor
{
public static class DiffedObjectsLists
{
   /**
    * @return the list of created domain objects
    */
   public List getCreatedObjects()
   {
      return createdObjects;
   }

   /**
    * @return the list of deleted domain objects
    */
   public List getDeletedObjects()
   {
      return deletedObjects;
   }

   protected List createdObjects = new ArrayList();
   protected List deletedObjects = new ArrayList();
}


/**
 * Applies DiffStr to RootObject and reports the created and deleted objects.
 */
public abstract DiffedObjectsLists handle(Object RootObject, String DiffStr)
	throws DiffException;

/**
 * ModelRootName must be a registered complex name. Otherwise the factory returns null and the
 * handle call throws NullPointerException.
 */
public static DiffedObjectsLists Import(Object RootObject,
                                        String DiffStr,
                                        String ModelRootName)
	throws DiffException
{
      DiffProcessor DP = DiffProcessorFactory.getInstance().getDiffProcessor(ModelRootName);
      return DP.handle(RootObject, DiffStr);
}



/**
 * Every key in Env must be a String, or the cast throws. Entries whose keys have neither prefix
 * are ignored. The list order follows the map's iteration order.
 */
public static DiffedObjectsLists getDiffedObjects(Map Env)
{
    
   //return a list of all objects that are created or deleted,
   // taken from the entries of Env keyed by create/delete prefixes.
    
   DiffedObjectsLists DOL = new DiffedObjectsLists();
   
   for (Iterator it = Env.entrySet().iterator(); it.hasNext();)
   {
      Map.Entry E = (Map.Entry)it.next();
      String Key = (String)E.getKey();
      if (Key.startsWith("CLASS+CREATE==>"))
         DOL.createdObjects.add(E.getValue());
      else if (Key.startsWith("CLASS+DELETE==>"))
         DOL.deletedObjects.add(E.getValue());
         
   }
   return DOL;
}

}
