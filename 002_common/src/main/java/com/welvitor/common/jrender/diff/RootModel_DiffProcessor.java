/*
 * Applies a diff string to a RootModel. It builds a traverser for the RootModel_RootModel diff and
 * registers one handler under that class name. It then walks the diff and collects the created and
 * deleted objects from the shared Env map by key prefix.
 */
package com.welvitor.common.jrender.diff;

import com.welvitor.common.faces.components.model.RootModel;
import com.welvitor.common.jrender.mediator.ExportException;
import com.welvitor.common.jrender.mediator.Mediator;
import com.welvitor.common.jrender.mediator.MediatorFactory;

import java.util.HashMap;
import java.util.Map;

/**
 * DiffProcessor that applies a diff to a RootModel object.
 */
public class RootModel_DiffProcessor extends DiffProcessor
{
	protected Map _DiffHandlers = new HashMap(7);

        public DiffedObjectsLists handle(Object RootObject, String DiffStr)
	   throws DiffException
	{
		try
		{
         HashMap Env = new HashMap(101);
         DiffTraverser DT = new DiffTraverser("RootModel_RootModel", DiffStr);
         DiffHandler DH = new RootModel_RootModel_RootModel_DiffHandler((RootModel)RootObject, Env, Mediator.getEClassMapForJavaComplexName("com.welvitor.common.faces.components.model.RootModel"), MediatorFactory.getMediator_OnlyUseIfYouKnowWhatYouAreDoing("com.welvitor.common.faces.components.model.RootModel", "_wdo4js_js"));
         Env.put("DIFF+HANDLER==>RootModel_RootModel", DH);
         DT.addHandler("RootModel_RootModel", DH);
         DT.traverse();
         return DiffProcessor.getDiffedObjects(Env);
			
		}
	   catch (ExportException e)
	   {
	   	// An ExportException is rethrown as a DiffException that carries only its message.
	   	throw new DiffException(e.getMessage());
	   }
	   catch (Exception e)
	   {
	   	e.printStackTrace();
	   }		
		// Any other exception is printed, and null is returned instead of a result, so callers
		// must check for null.
		return null;
	}
	

}
