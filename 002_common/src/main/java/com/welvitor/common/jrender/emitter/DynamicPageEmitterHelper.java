/*
 * Holds the description of one cell of a dynamic page (attribute name, label, read-only flag,
 * alignment, width, type, row and cell position, and a converter creation script) and renders it
 * as a JavaScript array literal. The constructor hands everything to Init, which overwrites all
 * nine fields. The setters change single fields afterwards. getMetaDataArrayString reads the
 * fields at call time, so any change made before that call shows up in its output.
 */
package com.welvitor.common.jrender.emitter;

public class DynamicPageEmitterHelper
  {
    protected String _eAttributeName;
    protected String _displayLabel;
    protected boolean _readOnly;
    protected String _alignment;
    protected String _width;
    protected String _type; 
    /**
     * Null here, and also when Init receives null; getMetaDataArrayString then replaces it with an
     * empty string and keeps that value in the field.
     */
    protected String _converterCreationScript = null;
    protected int _rowIndex;
    protected int _cellIndex;
    /**
     * Holds the string most recently built by getMetaDataArrayString; neither Init nor the setters
     * reset it.
     */
    protected String _metaDataString = "";
        
        
    public DynamicPageEmitterHelper(String eAttributeName, 
                                    String displayLabel, 
                                    boolean readOnly, 
                                    String alignment, 
                                    String width,
                                    String type,
                                    String converterCreationScript,
                                    int rowIndex,
                                    int cellIndex
                                   )
     {
       Init(eAttributeName,  displayLabel, readOnly, alignment, width, type, converterCreationScript,rowIndex, cellIndex);
     }
     
    
     public void Init(String eAttributeName, 
                      String displayLabel, 
                      boolean readOnly, 
                      String alignment, 
                      String width,
                      String type,
                      String converterCreationScript,
                      int rowIndex, 
                      int cellIndex
                     )
     {
        _eAttributeName = eAttributeName;
        _displayLabel = displayLabel;
        _readOnly = readOnly;
        _alignment = alignment;
        _width = width;
        _type = type;
        _converterCreationScript = converterCreationScript;
        _rowIndex = rowIndex;
        _cellIndex = cellIndex;
     } 
     
     public void setAlignment(String alignment)
     {
        _alignment = alignment;
     }
     
     public void setDisplayLabel(String displayLabel)
     {
       _displayLabel = displayLabel;
     }
     
     public void setEAttributeName(String eAttributeName)
     {
        _eAttributeName = eAttributeName;
     }
     
     public void setReadOnly(boolean readOnly)
     {
       _readOnly = readOnly;
     }
     
     public void setWidth(String width)
     {
       _width = width;
     }
     public String getDisplayLabel()
     {
        return _displayLabel;
     }
     
     public void setRowIndex(int rowIndex)
     {
       _rowIndex = rowIndex;
     }
     
     public int getRowIndex()
     {
       return _rowIndex;
     }   
    
     public void setCellIndex(int cellIndex)
     {
       _cellIndex = cellIndex;
     }
     
     public int getCellIndex()
     {
       return _cellIndex;
     }     
    
     /**
      * Builds the literal from the current fields on every call. Trace with name qty, readOnly
      * true, alignment left, width 100, type int, row 2, cell 3 and no script: ["qty", [true,
      * "left", 100," int23"], ]. Width is written unquoted, and type, row and cell run together
      * inside one quoted string.
      */
     public String getMetaDataArrayString()
     {
       if (_converterCreationScript == null )
        _converterCreationScript = "";
       
     // [ [ "name1", [false, "right", "50%",“type”], < creation scripts omitted for generality >], . . .
     
        String metaData = "";
        metaData = new StringBuffer("[\"")
                      .append(_eAttributeName)
                      .append("\", ").append(  "[").append(_readOnly)
                        .append(", \"").append(_alignment).append("\", ").append(_width).append(",\" ")
                        .append(_type).append(_rowIndex).append(_cellIndex).append("\"], ")
                      .append(_converterCreationScript)
                      .append("]")
                      .toString();
          
         _metaDataString = metaData;
         return _metaDataString;
     }
    
 }
