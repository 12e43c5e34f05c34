/*
 * Writes a data object's model schema and data instance into a page as client-side script, and
 * reads edited data back through DiffProcessor. Transformer normalizes the input: a list is
 * replaced by its owning object, and a data graph or EMF-backed data object by its root. The
 * result is then classed either as an SDO DataObject (base type commonj.sdo.DataObject plus an
 * extra name) or as a plain object (its class name). Init turns that pair and the export modes
 * into mediator type keys and sets up the generic mediators, so Init must run before Export,
 * ExportModel, ExportData or Import.
 */
package com.welvitor.common.jrender.emitter;

import com.welvitor.common.jrender.diff.DiffException;
import com.welvitor.common.jrender.diff.DiffProcessor;
import com.welvitor.common.jrender.mediator.DynamicMediator;
import com.welvitor.common.jrender.mediator.ExportException;
import com.welvitor.common.jrender.mediator.Mediator;
import com.welvitor.common.jrender.mediator.MediatorFactory;
import com.welvitor.common.jrender.mediator.PageContext;
import com.welvitor.common.jrender.mediator.ecore.EClassMap;
import com.welvitor.common.jrender.util.URLRewriter;

import commonj.sdo.DataGraph;
import commonj.sdo.DataObject;

import java.io.IOException;
import java.io.Writer;
import java.util.List;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.emf.ecore.sdo.EDataObject;
import org.eclipse.emf.ecore.util.EcoreEList;

public class WDO4JSEmitter extends BaseEmitter
{
  /**
   * Mediator type keys built in Init from base type, extra name and export mode; ExportModel uses
   * the model key and ExportData uses the data key.
   */
  protected String modelTypeKey;
  protected String dataTypeKey;

  protected Object _O;
  protected String _BaseType;
  protected String _ExtraName;
   
  protected String _ModelExportMode;
  protected String _DataExportMode;
  protected String _ModelName;
  protected PageContext _PageCtx;
  protected int _ExportCount;
  /**
   * Loaded on first need and then shared by all instances; it supplies the DataObject base type
   * name.
   */
  static Class dataEDataObjectClass;

  public static class Transformer {
  	public String _BaseType;
	public String _ExtraName;
	public Object _O;
	public String _ReferenceName;
	
	/**
	 * Throws Error, not an exception, on null and on any List that is not an EcoreEList, because
	 * only an EcoreEList can be traced back to an owning object.
	 */
	protected static final void CheckO(Object O)
	  {
	     if (O == null)
	     {
	       throw new Error("WDO4JSEmitter.Init(Object, ModelName) called with a null Object.");
	     }
	
	     if (O instanceof List &&
	         !(O instanceof EcoreEList))
	     {
	       throw new Error(
	          new StringBuffer("WDO4JSEmitter called with a generic List (type '")
	                             .append(O.getClass().getName())
	                             .append("'). A Root object must be supplied.").toString());
	     }
	
	  }

	/**
	 * Returns the name of the first reference of eClass, inherited ones included, whose type
	 * equals except, or null when none matches.
	 */
	public static String getReferenceName(EClass eClass,EClass except) {
			EList feaetures = eClass.getEAllReferences();
			for(int i = 0; i< feaetures.size(); ++i) {
				EReference ref = (EReference)feaetures.get(i);
				if(ref.getEType().equals(except)) {
					for(++i; i<feaetures.size(); ++i) {
						 EReference next = (EReference)feaetures.get(i);
				          if(next.getEType().equals(except)) {
				          	break;
				          }
					} 
					return ref.getName();
				}
			}
			
			return null;
		 }
	
	public Transformer(Object o) {
		CheckO(o);
		
		_O = o;
		
		 if(_O instanceof EcoreEList) {
		  	// Records the name of the type held by the list's feature, not the feature name; for a
		  	// list of Order objects this gives Order.
		  	_ReferenceName = (((EcoreEList)_O).getEObject().eClass().getEStructuralFeature(((EcoreEList)_O).getFeatureID())).getEType().getName();
		  	// The list is replaced by the object that owns it, and an EMF-backed data object by
		  	// its root, so the export covers the whole tree.
		  	_O = ((EcoreEList)_O).getEObject();
		  	if(_O instanceof EDataObject) {
		  		_O = ((DataObject)_O).getRootObject();
		  	}
		 }

   		if (_O instanceof DataGraph)
       		_O = ((DataGraph)o).getRootObject();       
   		
        // For SDO-based objects, we pass the common base type (DataObject) and the dynamic extra
        // name of the object's EClass, the key GenericSDO4JSMediatorGen registers under
        if (_O instanceof DataObject)
        {
          _ExtraName = DynamicMediator.MakeExtraName((EObject)_O);
          // Class.forName runs only for the first DataObject seen; a missing SDO class surfaces as
          // NoClassDefFoundError.
          if (dataEDataObjectClass == null )
          {
          	try {
				dataEDataObjectClass = Class
						.forName("commonj.sdo.DataObject");
			} catch (ClassNotFoundException e) {
				throw new NoClassDefFoundError(e.getMessage());
			}
          }
          _BaseType =  dataEDataObjectClass.getName();
        }
        else   // for WDOs, we pass the object Class type as the base type
        {
              _BaseType  = _O.getClass().getName();
      
              _ExtraName = null;  // WDO4JS & SDO context type is never concrete 
        }
		
	}
  	
  }
  
  public void Init(Object O, 
                   String baseType,
                   String extraName,
                   boolean exportModelAsJS, 
                   boolean exportDataAsJS,
                   String modelName)
    {
       Transformer.CheckO(O);
       _O = O;
       _BaseType  = baseType;
       _ExtraName = extraName;

       // true selects the JavaScript form and false the XMI form, chosen separately for the model
       // and for the data.
       _ModelExportMode = exportModelAsJS ? "_wdo4js_js" : "_wdo4js_xmi";       

       _DataExportMode = exportDataAsJS ? "_wdo4js_js" : "_wdo4js_xmi";
  	 	 	 	
	   _ModelName = modelName;
       // Becomes the client variable name, for example WDO4JSModelRoot_Orders for model name
       // Orders; PropertyBinderEmitter writes the same prefix plus model name to look objects up
       // in it.
       CONTROL_VAR = new StringBuffer("WDO4JSModelRoot_").append(_ModelName).toString();
  		    
	   // A failed initialization of the generic mediators is thrown on, so no export runs
	   // without them.
	   try
       {
	   modelTypeKey = MediatorFactory.GenTypeKey(_BaseType,_ExtraName,
         	                      _ModelExportMode); 
			 dataTypeKey = MediatorFactory.GenTypeKey(_BaseType,_ExtraName,
				   	                  _DataExportMode); 
			 // The generic mediators are set up for both keys with this object before any export
			 // runs.
			 MediatorFactory.initGenericMediator(modelTypeKey, dataTypeKey, _O);
       } catch (ExportException e) {
       	throw new RuntimeException(e.getMessage(), e);
       }

     
	}   
   
   public void Init(Object O, String baseType,String extraName, String modelName)
    {
      Init(O, baseType, extraName, true, true, modelName);
	}
   
   public void Init(Object O, String baseType, String modelName)
    {
      Init(O, baseType, null, true, true, modelName);
	}
   
   public void Init(Object O, String modelName) {
   	 // Derives base type and extra name from the object itself; what gets stored is the root that
   	 // Transformer found, not O.
   	 Transformer trans = new Transformer(O);
   	 Init(trans._O, trans._BaseType, trans._ExtraName, true, true, modelName);
   }

   /**
    * Writes includes, then the model, then the data; ExportModel also starts with its own
    * exportIncludes call.
    */
   public void Export(Writer out, PageContext ctx) throws IOException, ExportException {
       exportIncludes(out, ctx);
       ExportModel(out, ctx);
       ExportData(out, ctx);
   }
   
   public void ExportModel(Writer out, PageContext ctx) throws IOException, ExportException {
       exportIncludes(out, ctx);
       try
       {
        // The schema export sits between two progress bar calls; if it throws, the end call is not
        // written.
        out.write(new StringBuffer("<SCRIPT> ODCProgressBar.startLoadModel(\"").append(_ModelName).append("\");</SCRIPT> \n").toString());
        Mediator.ExportSchema(out, ctx, modelTypeKey, _ModelName,_O);
        out.write(new StringBuffer("<SCRIPT> ODCProgressBar.endLoadModel(\"").append(_ModelName).append("\");</SCRIPT> \n").toString());
       } catch(ExportException expt) {
       	  // An ExportException passes through unchanged, while an IOException is wrapped with its
       	  // toString as the message.
       	  throw expt;
       } catch(IOException expt) {
          throw new ExportException(expt.toString());
                       
       }     
   }

   public void ExportData(Writer out, PageContext ctx) throws ExportException {       
        _PageCtx = ctx;
        // The count is the difference between NextInstanceCount before and after the data export,
        // less one for the extra call at the end: 5 before and 9 after give 9 - (5 + 1) = 3.
        _ExportCount = ctx.NextInstanceCount()+1;
        // Any non-null DEBUG_MODE context variable turns on debug mode here, unlike the == check
        // in exportIncludes.
        boolean debugMode = ctx.getContextVariable("DEBUG_MODE")!=null;
        try {
           out.write(new StringBuffer("<SCRIPT> ODCProgressBar.startLoadDataInstance(\"").append(_ModelName).append("\");</SCRIPT> \n").toString());
           Mediator.ExportData(out, 
                               ctx,
                               _O, //use the root object for the WDO4JS
                               dataTypeKey,
                               debugMode);
           _ExportCount = ctx.NextInstanceCount() - _ExportCount;
           out.write(new StringBuffer("<SCRIPT> ODCProgressBar.endLoadDataInstance(\"").append(_ModelName).append("\");</SCRIPT> \n").toString());
       
              
        } catch(IOException expt) {
           throw new ExportException(expt.toString());
        }    
   }
   
   public int getExportCount() {
   	 return _ExportCount;
   }
   
   /**
    * Normalizes O the same way Init does and uses the data export mode, so the key matches the one
    * the data was exported under. _PageCtx is null until ExportData has run.
    */
   public String getExportIDByObject(Object O) throws ExportException{
   	 Transformer trans = new Transformer(O);
     return Mediator.getExportID(_PageCtx,trans._O, MediatorFactory.GenTypeKey(trans._BaseType,trans._ExtraName,
         _DataExportMode), _ModelName);  
   }
   
   public String getExportIDByName(Object O, String basetype, String extraname) throws ExportException{
   	 return Mediator.getExportID(_PageCtx,O, MediatorFactory.GenTypeKey(basetype,extraname,_DataExportMode), _ModelName);  
   }
   
   public String getReferenceName(Object o, String defaultName) throws ExportException {
   	 Transformer trans = new Transformer(o);
   	 // Only an EcoreEList argument yields a reference name; anything else returns defaultName.
   	 return trans._ReferenceName != null ? trans._ReferenceName : defaultName;
   }
   
   /**
    * Static, so it needs no Init, only the base type and extra name that Transformer derives.
    */
   public static EClassMap getEClassMapByObject(Object O) throws ExportException{     
   	 Transformer trans = new Transformer(O);   	
   	 return Mediator.getEClassMapForJavaComplexName(trans._BaseType, trans._ExtraName);  
   }

   public static EClassMap getEClassMapByName(String basetype,String referenceType) throws ExportException{     
   	 return Mediator.getEClassMapForJavaComplexName(basetype, referenceType);  
   }   
   
   private void exportIncludes(Writer out, PageContext ctx) throws IOException,ExportException {
      // Needs InitializationEmitter.Export to have run on this context first, since that is where
      // the rewriter is stored under this key.
      URLRewriter rewriter = (URLRewriter)ctx.getContextVariable(InitializationEmitter._ID_URL_REWRITER);
      // Select proper client WDO includes, depending on whether we're on an
      // odyssey page with a core includeset or have had
      // the -d flag passed to do things in a debug mode.
      
      // ***** TODO: in the case of this being an odyssey page w/o debug turned
      // on, add'l. include might want to be added that makes the IE include
      // buildup unnessary? There would be no 'default' object defined for
      // WDO4JSModelRoot_XX, so lookups would fail when the model occurs
      // before the data.
      if (ctx.getContextVariable(InitializationEmitter._ID_DEBUG_MODE) == InitializationEmitter.DEBUG_YES)
      {
         // Reached only when the context holds the DEBUG_YES constant itself, compared by
         // reference; debug mode then loads five separate client files instead of the combined
         // one.
         out.write(new StringBuffer("\n<SCRIPT src=\"")
                                .append(rewriter.Rewrite("jsl/eclass.js"))
                                .append("\"></SCRIPT>")                          
                                .append("\n<SCRIPT src=\"")
                                .append(rewriter.Rewrite("jsl/ecreator.js"))
                                .append("\"></SCRIPT>")
                                .append("\n<SCRIPT src=\"")
                                .append(rewriter.Rewrite("jsl/eobject.js"))
                                .append("\"></SCRIPT>")
                                .append("\n<SCRIPT src=\"")
                                .append(rewriter.Rewrite("jsl/xmiHandler.js"))
                                .append("\"></SCRIPT>")
                                .append("\n<SCRIPT src=\"")
                                .append(rewriter.Rewrite("jsl/binder.js"))
                                .append("\"></SCRIPT>\n").toString());
      }
      else
      {
        out.write(new StringBuffer("<SCRIPT language=\"JavaScript\" src=\"")
                                 .append(rewriter.Rewrite("jsl/jsl_wdo4js_c.js"))
                                 .append("\"></SCRIPT>\n")
                                 .toString());
      }
   }
   
   public DiffProcessor.DiffedObjectsLists Import(String str) throws DiffException {
   	  // Diffs the incoming string against the stored root, keyed by the complex name made from the
   	  // base type and extra name set in Init.
   	  return DiffProcessor.Import(_O, str, EClassMap.MakeComplexName(_BaseType,_ExtraName));
   }   
}
