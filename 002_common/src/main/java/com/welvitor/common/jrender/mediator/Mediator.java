package com.welvitor.common.jrender.mediator;

import com.welvitor.common.faces.util.StringUtil;
import com.welvitor.common.jrender.mediator.ecore.EClassMap;
import com.welvitor.common.jrender.mediator.ecore.EPackageMap;
import com.welvitor.common.jrender.util.EMFHelper;

import commonj.sdo.DataObject;

import java.io.ByteArrayInputStream;
import java.io.Writer;
import java.util.Arrays;
import java.util.Collection;
import java.util.Date;
import java.util.Iterator;

import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.resource.Resource;

/**
 * Base for exporters that write model instances and their schema to a PageContext. Static helpers
 * look a mediator up by a key of the form complexName`eclass. When no mediator is registered, they
 * build a GernericWDOMediator from the EClassMap and use "," as its array delimiter.
 */
public abstract class Mediator
{
	/**
	 * Joins the type complex name and the eclass in mediator keys. The fallback paths split a key
	 * at the last occurrence of this character.
	 */
	public static final String _MEDIATOR_SEPERATOR = "`";
	protected String _VarBaseName;
	protected String _ArrayVarDelimiter;

	public Mediator()
	{
	}
	
	public Mediator(String varBaseName, String arrayVarDelimiter)
	{
		_VarBaseName = varBaseName;
		_ArrayVarDelimiter = arrayVarDelimiter;
	}
	
	public abstract String getSignature(Object instance, String style, boolean includeIndicies, int maxObjectSearchDepth);
	public abstract void Export(Writer out, PageContext pc, Object instance) throws ExportException;
	public abstract void Export(Writer out, PageContext pc, Object instance, String style, boolean includeIndicies, int maxObjectSearchDepth) throws ExportException;
	public abstract void ExportXMILoader(Writer out, PageContext pc) throws ExportException;
	
	/**
   * Exports the type structure for the given instance, after setting the
   * model name in the PageContext.
   */
	
	public static void ExportSchema(Writer out, PageContext pc, String fqTypeName, String modelName, Object instance) throws ExportException
	{
		// Locking pc keeps the model name set here in force for the export below when other
		// threads share the same PageContext.
		synchronized (pc)
		{
			//set the lastModelName in the PageContext so that things get exported with their own local names in any subsequent AddXXXExport calls
			pc.setModelName(modelName);
			ExportSchema(out, pc, fqTypeName, instance);
		}
	}
	
	/**
	 * Exports the type structure for the given instance.
	 */
	protected static void ExportSchema(Writer out, PageContext pc, String fqTypeName, Object instance) throws ExportException
	{
		MediatorFactory factory = MediatorFactory.getInstance();
		Mediator med = factory.getMediator(fqTypeName);
		if(med == null)
		{
		  // Precondition: fqTypeName must contain the separator, or substring gets -1 and throws.
		  // The complex name must also resolve to an EClassMap, or getExport() fails with
		  // NullPointerException.
		  String complexName = fqTypeName.substring(0, fqTypeName.lastIndexOf("`"));
		  // no mediator registered for this key: fall back to a generic mediator
		  // built from the EClassMap of the java complex name.
		  EClassMap ecorMap = factory.getUniverse().getEClassMapByJavaComplexName(complexName);
		  String arrayVarDelimiter = ",";
      String exportRange = ecorMap.getExport();
			med = new GernericWDOMediator(exportRange, arrayVarDelimiter, ecorMap);
		}
		
		// Only the call for which AddSchemaExport returns true writes the schema. It also records
		// the model name it was written under, so later calls can compare against it.
		if (pc.AddSchemaExport(fqTypeName))
		{
			pc.addExportedModelName(fqTypeName, pc.getLastModelName());
			pc.ExportSchema(out, med, instance);
		}
		else
		{
			//we need to see if we exported it under this model name
			if(!pc.getExportedModelName(fqTypeName).equals(pc.getLastModelName()))
			{
				//if not, we'll export an XMI loader for the other class
				pc.setSchemaExportName(pc.getExportedModelName(fqTypeName));
				// The export name is set first so that the loader refers to the model under which
				// the schema was actually written.
				pc.ExportXMILoader(out, med);
			}
		}
	}
	
  /**
   * Outputs the given instance along with its attribute data as Javascript.
   */
  public static String ExportData(Writer out, PageContext pc, Object instance, String fqTypeName, boolean inline) throws ExportException
  {
  	// A null instance yields the JS literal null without touching the factory or pc.
  	if (instance == null)
  		return "null";
    
    MediatorFactory factory = MediatorFactory.getInstance();
	Mediator med = factory.getMediator(fqTypeName);
	if(med == null)
	{
	  String complexName = fqTypeName.substring(0, fqTypeName.lastIndexOf("`"));
	  // no mediator registered for this key: fall back to a generic mediator
	  // built from the EClassMap of the java complex name.
	  EClassMap ecorMap = factory.getUniverse().getEClassMapByJavaComplexName(complexName);
	  String arrayVarDelimiter = ",";
      String exportRange = ecorMap.getExport();
	  med = new GernericWDOMediator(exportRange, arrayVarDelimiter, ecorMap);
	}
    // add to exported table if not already there
    
    String result;
    try {
      // AddInstanceExport and ExportData run under one lock on pc. This keeps registering and
      // writing an instance as a single step for threads sharing the context.
      synchronized(pc) {
    	result = pc.AddInstanceExport(instance, med, inline, pc.getLastModelName());
    	pc.ExportData(out, instance, result, med, inline);
      }
    }
    catch (AlreadyOutputException aoe) {
      // the exception carries the instance expression if not first usage
      result = aoe.getMessage();
    }
    
    // Either the new instance expression or the one carried by AlreadyOutputException, so callers
    // always get a reference to use.
    return result;
  }
  /**
   * Unlike the export paths, a missing EClassMap here raises ExportException instead of falling
   * back.
   */
  public static EClassMap getEClassMapForJavaComplexName(String mappingsName, String javaClassName) throws ExportException
  {
	  return getEClassMapForJavaComplexName(EClassMap.MakeComplexName(mappingsName, javaClassName));  
  }
  public static EClassMap getEClassMapForJavaComplexName(String javaComplexName) throws ExportException
  {
	  MediatorFactory factory = MediatorFactory.getInstance();
	  EClassMap result = factory.getUniverse().getEClassMapByJavaComplexName(javaComplexName);
	  if(result == null)
	  {
		  throw new ExportException("EClassMap for '" + javaComplexName + "' not found");
	  }
	  return result;
  }
  
  /**
   * Looks up the expression registered for instance under modelName; nothing is written.
   */
  public static String getExportID(PageContext pc, Object instance, String fqTypeName, String modelName) throws ExportException
  {
	  MediatorFactory factory = MediatorFactory.getInstance();
		Mediator med = factory.getMediator(fqTypeName);
		if(med == null)
		{
		  String complexName = fqTypeName.substring(0, fqTypeName.lastIndexOf("`"));
		  // no mediator registered for this key: fall back to a generic mediator
		  // built from the EClassMap of the java complex name.
		  EClassMap ecorMap = factory.getUniverse().getEClassMapByJavaComplexName(complexName);
		  String arrayVarDelimiter = ",";
	      String exportRange = ecorMap.getExport();
		  med = new GernericWDOMediator(exportRange, arrayVarDelimiter, ecorMap);
		}
	  return pc.getInstanceExport(instance, med, modelName);
  }
  
    /**
  	 * Outputs the given collection and its members along with its attribute data
  	 * as Javascript.
  	 */
  protected static void ExportData(Writer out, PageContext pc, Collection collection,String fqTypeName, boolean inline)
  		throws ExportException
  {
  	// A null collection is passed on as a null iterator, which still pushes the array type.
  	ExportData(out, pc, (collection != null ? collection.iterator() : null), fqTypeName, inline);
    }
  
	/**
	 * Outputs the given array and its members along with its attribute data
	 * as Javascript.
	 */
  protected static void ExportData(Writer out, PageContext pc, Object[] instance, String fqTypeName, boolean inline) throws ExportException
  {		
  	ExportData(out, pc, (instance != null ? Arrays.asList(instance).iterator() : null), fqTypeName, inline);
  }
  
	/**
	 * Outputs the given iterator and its members along with its attribute data
	 * as Javascript.
	 */
  protected static void ExportData(Writer out, PageContext pc, Iterator instanceIterator, String fqTypeName, boolean inline) throws ExportException
  {
		// The array type is pushed before the null check, so a null collection still leaves an
		// array type entry with no members.
		pc.PushArrayType(fqTypeName);
				
		if (instanceIterator == null)
		{
			return;
		}
		
		Object instance;
		MediatorFactory factory = MediatorFactory.getInstance();
		Mediator med = factory.getMediator(fqTypeName);
		if(med == null)
		{
		  String complexName = fqTypeName.substring(0, fqTypeName.lastIndexOf("`"));
		  // no mediator registered for this key: fall back to a generic mediator
		  // built from the EClassMap of the java complex name.
		  EClassMap ecorMap = factory.getUniverse().getEClassMapByJavaComplexName(complexName);
		  String arrayVarDelimiter = ",";
      String exportRange = ecorMap.getExport();
		  med = new GernericWDOMediator(exportRange, arrayVarDelimiter, ecorMap);
		}
    // add to exported table if not already there
    String result;
    // Like the single-instance ExportData, each element is registered and written under a lock on pc.
    while (instanceIterator.hasNext())
    {
  		try 
	    {
    		instance = instanceIterator.next();
	      synchronized(pc) {
	        result = pc.AddInstanceExport(instance, med, inline, pc.getLastModelName());
	        pc.ExportData(out, instance, result, med, inline);
	      }
	    }
	    catch (AlreadyOutputException aoe) 
	    {
	      // the exception carries the instance expression if not first usage
	      result = aoe.getMessage();
	    }
	    
	    // Every element, including one already output, is pushed as an array member. The delimiter
	    // comes from the mediator, which is "," on the fallback path.
	    pc.PushArrayVar(fqTypeName, result, med._ArrayVarDelimiter);
    } // end while
  }

  /**
   * Type codes: 'D' gives epoch milliseconds (new Date(0) gives "0"); 'C' wraps in single quotes
   * and escapes backslashes and apostrophes; 'S' or ' ' quotes and escapes. Any other code uses toString(). With 'D' the
   * value must be a Date, or the cast throws.
   */
  public static String FormatBasicTypeOutput(Object value, char type)
  {
  	if (value == null)
  		return "null";
  	
  	if (type == 'D')
  	  return "" + ((Date)value).getTime();
  	
  	if (type == 'C')
  	  return "'" + value.toString().replace("\\", "\\\\").replace("'", "\\'") + "'";
  	
   	if (type == 'S' || type == ' ')
  	  return StringUtil.QuoteDoubleAndEscape(value.toString(), false);
  	
  	return value.toString();
  }
  
  public static String constructArrayString(Iterator iterator, char type)
  {
  	if (iterator == null)
  		return "null";
  	
  	// Each element is written with a leading comma, then the first comma is overwritten. For 1 and
  	// 2: ",1,2" becomes ",1,2]", then "[1,2]".
  	StringBuffer sb = new StringBuffer(128);
  	
  	while (iterator.hasNext())
  	  sb.append(",").append(FormatBasicTypeOutput(iterator.next(), type));

  	// No element was appended, so there is no leading comma to overwrite.
  	if (sb.length() == 0)
  		return "[]";

  	sb.append("]"); // insert now, replace leading comma below
  	sb.setCharAt(0, '[');
  	return sb.toString();
  }
  
  public static String constructArrayString(Collection collection, char type)
  {
  	return collection != null ? constructArrayString(collection.iterator(), type) : "null";
  }
  
  public static String constructArrayString(Object[] array, char type)
  {
  	if (array == null)
  		return "null";
    
  	// The empty case must return early, because setCharAt(0, ...) needs at least one appended
  	// element.
  	if (array.length == 0)
  		return "[]";
    
    StringBuffer sb = new StringBuffer(128);
    for (int i = 0; i < array.length; ++i)
      sb.append(",").append(FormatBasicTypeOutput(array[i], type));
  	
    sb.append("]"); // insert now, replace leading comma below
    sb.setCharAt(0, '[');
    return sb.toString();
  }
  
  /**
   * Convert an array of chars to a valid JS array literal
   */
  public static String constructArrayString(char[] array)
  {
  	if (array == null)
  		return "null";
    
  	if (array.length == 0)
  		return "[]";
    
    // The capacity is only an initial size; the buffer grows when elements are longer.
    StringBuffer sb = new StringBuffer(array.length * 2 + 2);
    // Characters are single-quoted, with backslashes and apostrophes escaped: {'a','b'} gives ['a','b'].
    for (int i = 0; i < array.length; ++i)
      sb.append(",").append(FormatBasicTypeOutput(Character.valueOf(array[i]), 'C'));

    sb.append("]"); // insert now, replace leading comma below
    sb.setCharAt(0, '[');
    return sb.toString();
  }
  
  /**
   * Convert an array of boolean to a valid JS array literal
   */
  public static String constructArrayString(boolean[] array)
  {
  	if (array == null)
  		return "null";
    
  	if (array.length == 0)
  		return "[]";
    
  	StringBuffer sb = new StringBuffer(array.length * 2 + 2);
    for (int i = 0; i < array.length; ++i)
      sb.append(",").append(array[i]);
  	
    sb.append("]"); // insert now, replace leading comma below
    sb.setCharAt(0, '[');
    return sb.toString();
  }
  
  /**
   * Convert an array of double to a valid JS array literal
   */
  public static String constructArrayString(double[] array)
  {
  	if (array == null)
  		return "null";
    
  	if (array.length == 0)
  		return "[]";
    
    StringBuffer sb = new StringBuffer(array.length * 2 + 2);
    for (int i = 0; i < array.length; ++i)
      sb.append(",").append(array[i]);

    sb.append("]"); // insert now, replace leading comma below
    sb.setCharAt(0, '[');
    return sb.toString();
  }
  
  /**
   * Convert an array of float to a valid JS array literal
   */
  public static String constructArrayString(float[] array)
  {
  	if (array == null)
  		return "null";
    
  	if (array.length == 0)
  		return "[]";
    
    StringBuffer sb = new StringBuffer(array.length * 2 + 2);
    for (int i = 0; i < array.length; ++i)
      sb.append(",").append(array[i]);

    sb.append("]"); // insert now, replace leading comma below
    sb.setCharAt(0, '[');
    return sb.toString();
  }
  
  /**
   * Convert an array of int to a valid JS array literal
   */
  public static String constructArrayString(int[] array)
  {
  	if (array == null)
  		return "null";
    
  	if (array.length == 0)
  		return "[]";
    
    StringBuffer sb = new StringBuffer(array.length * 2 + 2);
    for (int i = 0; i < array.length; ++i)
      sb.append(",").append(array[i]);

    sb.append("]"); // insert now, replace leading comma below
    sb.setCharAt(0, '[');
    return sb.toString();
  }
  
  /**
   * Convert an array of long to a valid JS array literal
   */
  public static String constructArrayString(long[] array)
  {
  	if (array == null)
  		return "null";
    
  	if (array.length == 0)
  		return "[]";
    
    StringBuffer sb = new StringBuffer(array.length * 2 + 2);
    for (int i = 0; i < array.length; ++i)
      sb.append(",").append(array[i]);

    sb.append("]"); // insert now, replace leading comma below
    sb.setCharAt(0, '[');
    return sb.toString();
  }
  
  /**
   * Convert an array of short to a valid JS array literal
   */
  public static String constructArrayString(short[] array)
  {
  	if (array == null)
  		return "null";
    
  	if (array.length == 0)
  		return "[]";
    
    StringBuffer sb = new StringBuffer(array.length * 2 + 2);
    for (int i = 0; i < array.length; ++i)
      sb.append(",").append(array[i]);

    sb.append("]"); // insert now, replace leading comma below
    sb.setCharAt(0, '[');
    return sb.toString();
  }
  
  /**
   * Convert an array of byte to a valid JS array literal
   */
  public static String constructArrayString(byte[] array)
  {
  	if (array == null)
  		return "null";
    
  	if (array.length == 0)
  		return "[]";
    
    StringBuffer sb = new StringBuffer(array.length * 2 + 2);
    for (int i = 0; i < array.length; ++i)
      sb.append(",").append(array[i]);

    sb.append("]"); // insert now, replace leading comma below
    sb.setCharAt(0, '[');
    return sb.toString();
  }
  
  /**
   * Convert an iterator of objects to a XMI elements of the given name.
   */
  public static String constructArrayStringAsXMI(String memberName, Iterator array)
  {
	  // array must not be null; unlike the Object[] overload, this one has no null check. Each
	  // element becomes "\n<memberName>value</memberName>", and null elements are written as
	  // "null".
	  String result = "";
	  while(array.hasNext())
	  {
		  Object o = array.next();
		  String s = o + "";
		  // Only strings are escaped; other values are written from toString() unchanged.
		  if(o instanceof String)
		  {
			  s = StringUtil.QuoteDoubleAndEscape(s, true);
			  //strip off the surrounding quote characters
			  if(s.length() > 3)
			  {
				  // Removes two characters from each end of the escaped text. Results of three
				  // characters or fewer are kept whole.
				  s = s.substring(2, s.length() - 2);
			  }
		  }
		  result += ("\n<" + memberName + ">" + s + "</" + memberName + ">");
	  }
	  return result;
  }
  
  /**
   * Convert an array of objects to a XMI elements of the given name.
   */
  public static String constructArrayStringAsXMI(String memberName, Object[] array)
  {
	  if(array == null)
	  {
		  return "";
	  }
	  String result = "";
	  for(int i=0; i<array.length; i++)
	  {
		  Object o = array[i];
		  String s = o + "";
		  if(o instanceof String)
		  {
			  s = StringUtil.QuoteDoubleAndEscape(s, true);
			  //strip off the surrounding quote characters
			  if(s.length() > 3)
			  {
				  s = s.substring(2, s.length() - 2);
			  }
		  }
		  result += ("\n<" + memberName + ">" + s + "</" + memberName + ">");
	  }
	  return result;
  }
  
  /**
   * Getter for an existing DataObject to be used in for a Diff operation
   * @param anExtent the export name of the EClassMap
   * @param serializedDO String, the XML serialized representation of the DataObject.
   */
  public static DataObject getDiffDataObject(String anExtent, String serializedDO) throws ExportException
  {
	  // Resolves the EClassMap by its export name, then its EPackage's client ecore resource, and
	  // loads serializedDO against it.
	  DataObject dataObject = null;
	  Resource resource = null;
	  try {
		  EClassMap ecorMap = MediatorFactory.getInstance().getUniverse().getEClassMapByExport(anExtent);
		  if(ecorMap == null)
		  {
			  throw new ExportException("EClassMap for exported class '" + anExtent + "' not found.");  
		  }
		  EPackageMap ePackageMap = MediatorFactory.getInstance().getUniverse().getEPackageMap(ecorMap.getEPackageName());
		  if(ePackageMap == null)
		  {
			  throw new ExportException("Client Resource for EClassMap with export '" + anExtent + "' in EPackage '" + ecorMap.getEPackageName() + "' not found.");
		  }
		  resource = ePackageMap.getClientECoreResource();
		  // getBytes() encodes with the platform default charset.
		  ByteArrayInputStream inputStream=new ByteArrayInputStream(serializedDO.getBytes());
		  // The first content of the client resource must be the EPackage, or the cast fails.
		  dataObject = EMFHelper.loadDataObject(inputStream, (EPackage)resource.getContents().get(0));
		  return dataObject;
	  } catch (Exception e) {
		  // Every failure, including the ExportExceptions thrown above, is rewrapped with the
		  // message from toString(), which puts the exception class name in front.
		  throw new ExportException(e.toString());
	  }
  } 

}
