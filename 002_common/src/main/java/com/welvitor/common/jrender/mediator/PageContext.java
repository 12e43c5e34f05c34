/*
 * Holds the state shared by one render export run: nesting counters for schema and data exports, a
 * map from object signatures to variable names that stops an instance from being registered twice,
 * a stack of array specs that collects element variable names, named context variables, and
 * bookkeeping for the schemas already exported. A caller sets a model name and then calls
 * ExportSchema or ExportData, which pass this context to a Mediator. The mediator calls back into
 * this context and may call the export methods again, so the counters tell the outermost call
 * apart from nested ones.
 */
package com.welvitor.common.jrender.mediator;

import java.util.HashMap;
import java.util.Iterator;

public class PageContext {
	
  protected String _ModelName;
  protected String _SchemaExportName;
  /**
   * Maps an exporter key to the model name recorded for it; adding the same key again replaces the
   * earlier name.
   */
  protected java.util.HashMap _ExportedModelNames = new java.util.HashMap();
  protected boolean exportDateEDataType=false;

  /**
   * Depth of ExportSchema and ExportXMILoader calls in progress; 0 means none is running and 1
   * marks the outermost call.
   */
  protected int _SchemaExportCount = 0;
  protected int _DataExportCount = -1; // -1 means no Data Export is happening

  protected java.util.ArrayList _ExportedSchemas = new java.util.ArrayList(10);

  /**
   * Shared counter that gives the numeric part of each generated instance variable name.
   */
  protected IntWrapper _InstanceCount = new IntWrapper(0);
  /**
   * Maps a signature from Mediator.getSignature to the variable name assigned to that instance.
   */
  protected HashMap _ExportedInstances = new HashMap(500);
  protected java.util.ArrayList _ArrayInstances = new java.util.ArrayList(20);
  /**
   * Counts completed ExportData calls and is passed to the mediator as the ordinal of the current
   * call.
   */
  protected int _Exportcount = 0;
  /**
   * Index of the top of the stack held in _ArrayInstances, with -1 meaning empty; slots above it
   * stay in the list so PushArrayType can reuse them.
   */
  protected int _ArrayInstanceIndex = -1;

  protected java.util.HashMap _ContextVariables = new java.util.HashMap();
  protected java.util.ArrayList _ExportedSignature ;
  protected java.util.ArrayList _ExportedSchemaList= new java.util.ArrayList(10);
  /**
   * Set by the caller and lowered by one on each addToExportedSchemaList call, so it reads how
   * many schemas are left.
   */
  protected int  _TotalSchemasToExport = 0;
  protected boolean _DiffExported=false;
  

  /**
   * One stack level: the element type of an array being written and the delimiter-joined variables
   * collected for it, which stay null until the first variable is added.
   */
  protected static class ArrayInstanceSpec {
    public String _ElementType;
    public StringBuffer _ElementVar;

    /**
     * Clears the variables so a reused slot carries nothing over from an earlier array.
     */
    public void Init(String elementType) {
      _ElementType = elementType;
      _ElementVar = null;
    }

    public ArrayInstanceSpec(String elementType) {
      Init(elementType);
    }
  }
  

  
  public PageContext() {
	this._ExportedSignature= new java.util.ArrayList();
  }


  /**
   * @return Returns the exportDateEDataType.
   */
  public boolean isExportDateEDataType() {
      return exportDateEDataType;
  }
  /**
   * @param exportDateEDataType The exportDateEDataType to set.
   */
  public void setExportDateEDataType(boolean exportDateEDataType) {
      this.exportDateEDataType = exportDateEDataType;
  }
  public String getExportedModelName(String exporter) {
    return (String) _ExportedModelNames.get(exporter);
  }

  public void addExportedModelName(String exporter, String modelName) {
    _ExportedModelNames.put(exporter, modelName);
  }

  public String getSchemaExportName() {
    return _SchemaExportName;
  }

  public void setSchemaExportName(String name) {
    _SchemaExportName = name;
  }

  public void setModelName(String newModelName) throws ExportException {
    // only allow changing the model if we are not in the middle of an export
    // which would be a situation of a partial Export
    if (_SchemaExportCount != 0) {
      throw new ExportException(
          "Trying to set a model name '"
              + newModelName
              + "' in the middle of a model export '"
              + _ModelName
              + "'. Model names can only be set before a model is exported.");
    }
    _ModelName = newModelName;
  }

  public String getLastModelName() {
    return _ModelName;
  }

  public boolean isFirstSchemaExport() {
    if (_SchemaExportCount == 1)
      return true;
    else
      return false;
    }
   
    
  public void ExportSchema(java.io.Writer out, Mediator mediator, Object includedObj)
      throws ExportException {
    if (_ModelName == null)
      throw new ExportException(
          "Trying to export a model without a name. PageContext.setModel() was not called properly.");

    // Raised before the mediator runs, so any nested call it makes sees a depth above 1 and leaves
    // _SchemaExportName as the outermost call set it; setModelName is refused until the depth
    // returns to 0.
    _SchemaExportCount++;

    if (isFirstSchemaExport())
      _SchemaExportName = _ModelName;

    mediator.Export(out, this, includedObj);

    _SchemaExportCount--;
  }

  public boolean isFirstDataExport() {
    if (_DataExportCount == 0)
      return true;
    else
      return false;
  }

  public void ExportData(
      java.io.Writer out,
      Object obj,
      String pathName,
      Mediator mediator,
      boolean exportForData
      ) throws ExportException {
	
    // The counter starts at -1, so the outermost call raises it to 0 and isFirstDataExport is true
    // there and false in any nested call.
    _DataExportCount++;
    if (mediator == null)
      throw new ExportException("Export called with a null Mediator !!!");
    mediator.Export(out, this, obj, pathName, exportForData, _Exportcount);
    _DataExportCount--;
    // Raised after the mediator returns, so the first completed call passes 0, the second passes
    // 1, and so on.
    _Exportcount++;
  }

  public void ExportXMILoader(java.io.Writer out, Mediator mediator)
      throws ExportException {
    if (_ModelName == null)
      throw new ExportException(
          "Trying to export a model without a name. PageContext.setModel() was not called properly.");

    // Raised as in ExportSchema so setModelName is refused while the loader is written, but
    // _SchemaExportName is left unchanged here.
    _SchemaExportCount++;

    mediator.ExportXMILoader(out, this);
    _SchemaExportCount--;
  }
  /**
   * Adds a schema to the export list unless it is already there.
   * Returns false if the schema was already listed.
   */		
  public boolean AddSchemaExport(String schemaname) {
	  // Linear scan with equals, so the list keeps insertion order and holds each name at most
	  // once.
	  for (int i = 0; i < this._ExportedSchemas.size(); i++) {
		  if (schemaname.equals(this._ExportedSchemas.get(i)))
	        return false;
	    }
	    this._ExportedSchemas.add(schemaname);
	    return true;
  }

  public int NextInstanceCount() {
    _InstanceCount.increment();
    return _InstanceCount.getValue();
  }
  //update the new serial number for the new object
  public String AddInstanceExport(Object obj, Mediator mediator, boolean exportForData, String ownerPath)
      throws AlreadyOutputException {
    // The signature is the identity key, so two objects for which the mediator returns the same
    // signature count as one instance.
    String signature = mediator.getSignature(obj, ownerPath, true, 0);
    String exportedVarName = getInstanceExport(signature);

    if (exportedVarName != null) {
      throw new AlreadyOutputException(exportedVarName);
    }
    // Data exports use the mediator's variable base name and all other exports use "_"; for
    // example, if NextInstanceCount returns 3 and exportForData is false, the name is "_3".
    String ID = (exportForData ? mediator._VarBaseName : "_")
        + NextInstanceCount();

    _ExportedInstances.put(signature, ID);

    return ID;
  }
  
  public java.util.ArrayList get_ExportedSignature() {
    return _ExportedSignature;
  }

  public void set_ExportedSignature(java.util.ArrayList ExportedSignature) {
    _ExportedSignature = ExportedSignature;
  }


  /**
   * Looks up without registering, so a caller can test for an earlier export without catching
   * AlreadyOutputException.
   */
  public String getInstanceExport(Object obj, Mediator mediator, String ownerPath) {
    String signature = mediator.getSignature(obj, ownerPath, true, 0);
    return getInstanceExport(signature);
  }

  public String getInstanceExport(String signature) {
    return (String) _ExportedInstances.get(signature);
  }
  
  
  /**
   * Moves the top up one slot, grows the list when the top passes its end, and reuses any spec an
   * earlier pop left in that slot.
   */
  public void PushArrayType(String featureType) {
    _ArrayInstanceIndex++;
    if (_ArrayInstanceIndex >= _ArrayInstances.size())
      _ArrayInstances.add(null);

    ArrayInstanceSpec aInstance = (ArrayInstanceSpec) _ArrayInstances
        .get(_ArrayInstanceIndex);
    if (aInstance == null) {
      aInstance = new ArrayInstanceSpec(featureType);
      _ArrayInstances.add(_ArrayInstanceIndex, aInstance);
    } else {
      aInstance.Init(featureType);
    }
  }

  public void PushArrayVar(String featureType, String var, String delimiter)
      throws ExportException {
    boolean arrayFound = false;

    // Searches from the top of the stack down, so the variable goes to the innermost open array of
    // the given type.
    for (int i = _ArrayInstanceIndex; i >= 0; i--) {
      ArrayInstanceSpec aInstance = (ArrayInstanceSpec) _ArrayInstances.get(i);
      if (aInstance._ElementType.equals(featureType)) {
        arrayFound = true;
        if (aInstance._ElementVar == null)
          aInstance._ElementVar = new StringBuffer(127);
        // The delimiter is written before every variable, the first one included, and PopArrayVar
        // strips it.
        aInstance._ElementVar.append(delimiter).append(var);
        break;
      }
    }

    if (!arrayFound)
      throw new ExportException(
          "Cannot find an array definition of type '" 
              + featureType
              + "' to add the variable '" + var + "' to.");

  }

  /**
   * Returns the joined variables of the innermost array of the type, "" when none were added, and
   * null when no array of that type is open; for example, pushing "a" and then "b" with "," builds
   * ",a,b", which comes back as "a,b" because substring(1) drops exactly one leading character.
   */
  public String PopArrayVar(String featureType) {
    for (int i = _ArrayInstanceIndex; i >= 0; i--) {
      ArrayInstanceSpec aInstance = (ArrayInstanceSpec) _ArrayInstances.get(i);
      if (aInstance._ElementType.equals(featureType)) {
        _ArrayInstanceIndex--;

        if (aInstance._ElementVar == null
            || aInstance._ElementVar.length() == 0)
          return "";
        else
          return aInstance._ElementVar.substring(1);
      }
    }
    return null;
  }

  /**
   * HashMap.put returns the previous value, so when the name was already bound the second put
   * restores that value and returns the passed var, which keeps an existing binding in place; null
   * comes back when the name was free.
   */
  public Object addContextVariable(String name, Object var) {
    Object oldvar = _ContextVariables.put(name, var);

    if (oldvar == null)
      return null;
    else
      return _ContextVariables.put(name, oldvar);
  }

  public Object getContextVariable(String name) {
    return _ContextVariables.get(name);
  }

  public Object RemoveContextVariable(String name) {
    return _ContextVariables.remove(name);
  }
  
  /**
   Adds the name of a schema to _ExportedSchemaList
   and decreases _TotalSchemasToExport directly.
   */		
  public void addToExportedSchemaList(String schemaname){
    // There is no duplicate check, so adding the same name twice lists it twice and lowers the
    // remaining count by two.
    _ExportedSchemaList.add(schemaname);
    _TotalSchemasToExport--;
    
  }
  
  /**
   Checks whether the schema is listed in _ExportedSchemaList.
   */
  public boolean  isSchemaExported(String schemaname){	  
	  return _ExportedSchemaList.contains(schemaname);
  }
 
  /**The iterator for _ExportedSchemaList.
 */		
  public Iterator getExportedSchemaListIterator(){
  	return _ExportedSchemaList.iterator();  
  }  
    
  public int getExportedSchemaCount(){
  	return _ExportedSchemaList.size();
  }
  public int getTotalSchemasToExport(){
  	return _TotalSchemasToExport;
  }
  public void setTotalSchemasToExport(int total){
	  this._TotalSchemasToExport=total;
  }
	public boolean isDiffExported() {
		return _DiffExported;
	}
	public void setDiffExported(boolean exported) {
		this._DiffExported=exported;
	}    

}
