/*
 * Holds the settings of one data-grid column (alignment, heading, read-only, underline, width) and
 * keeps them across JSF requests. Each getter returns a value set through its setter first and
 * otherwise evaluates a value binding of the same name, so a literal value wins over an
 * expression. The two boolean settings each carry a companion _set flag because a primitive cannot
 * be null. saveState and restoreState share one eight-slot array layout.
 */
package com.welvitor.common.faces.components.html_extend;

import com.welvitor.common.faces.components.UIDataGridCol;

import javax.faces.context.FacesContext;
import javax.faces.el.ValueBinding;

public class HtmlDataGridCol extends UIDataGridCol{
    public static final String COMPONENT_TYPE = "cn.ccb.xmdc.faces.UIDataGridCol.HtmlDataGridCol" ; 
    private java.lang.String alignment;
    private java.lang.String colHead;
    private boolean readOnly=false;
    /**
     * Records that setReadOnly was called, so an explicit false can be told apart from the default
     * and is not overridden by a binding.
     */
    private boolean readOnly_set=false;
    private boolean underline=false;
    private boolean underline_set=false;
    private java.lang.String width;

	public HtmlDataGridCol(){
        super();
        setRendererType("DataGridCol") ; 
    }

	public java.lang.String getAlignment() {
		if (this.alignment != null) {
		    return this.alignment;
		  }
		  // Reached only when no literal was set; with no "alignment" binding either, the result
		  // is null.
		  ValueBinding _vb = getValueBinding("alignment");
		  if (_vb != null) {
		    return (java.lang.String) _vb.getValue(getFacesContext());
		  } else {
		    return null;
		  }
	}
	
	public void setAlignment(java.lang.String _alignment) {
		this.alignment = _alignment;
	}

	public java.lang.String getColHead() {
		if (this.colHead != null) {
		    return this.colHead;
		  }
		  ValueBinding _vb = getValueBinding("colHead");
		  if (_vb != null) {
		    return (java.lang.String) _vb.getValue(getFacesContext());
		  } else {
		    return null;
		  }
	  }

	public void setColHead(java.lang.String _colHead) {
		this.colHead = _colHead;
	}


	/**
	 * Resolves in order: an explicit setter value, then the "readOnly" binding (a null result
	 * counts as false), then the field default of false.
	 */
	public boolean isReadOnly() {
		if(readOnly_set) return readOnly;
		  ValueBinding _vb = getValueBinding("readOnly");
		  if (_vb != null) {
		    Object _result = _vb.getValue(getFacesContext());
		    if (_result == null) {
		      return false;
		    } else {
		      return ((Boolean) _result).booleanValue();
		    }
		  } else {
		    return readOnly;
		  }
	  }

	public void setReadOnly(boolean _readOnly) {
		this.readOnly = _readOnly;
	    readOnly_set=true;
	}
	
	/**
	 * Same three-step resolution as isReadOnly, using the "underline" binding.
	 */
	public boolean isUnderline() {
		if(underline_set) return underline;
		  ValueBinding _vb = getValueBinding("underline");
		  if (_vb != null) {
		    Object _result = _vb.getValue(getFacesContext());
		    if (_result == null) {
		      return false;
		    } else {
		      return ((Boolean) _result).booleanValue();
		    }
		  } else {
		    return underline;
		  }
	  }

	public void setUnderline(boolean _underline) {
		this.underline = _underline;
	    underline_set=true;
	}

	public java.lang.String getWidth() {
		if (this.width != null) {
		    return this.width;
		  }
		  ValueBinding _vb = getValueBinding("width");
		  if (_vb != null) {
		    return (java.lang.String) _vb.getValue(getFacesContext());
		  } else {
		    return null;
		  }
	  }

	public void setWidth(java.lang.String _width) {
		this.width = _width;
	}

	  /**
	   * Slot 0 holds the superclass state and slots 1 to 7 follow the field order, with the
	   * booleans boxed. restoreState reads the same indices, so a new field means growing the
	   * array and extending both methods together.
	   */
	  public Object saveState(FacesContext _context) {
	    Object values[] = new Object[8];
	    values[0] = super.saveState(_context);
	    values[1] = this.alignment;
	    values[2] = this.colHead;
	    values[3] = this.readOnly?Boolean.TRUE:Boolean.FALSE;
	    values[4] = this.readOnly_set?Boolean.TRUE:Boolean.FALSE;
	    values[5] = this.underline?Boolean.TRUE:Boolean.FALSE;
	    values[6] = this.underline_set?Boolean.TRUE:Boolean.FALSE;
	    values[7] = this.width;
	    return values;
	  }

	  /**
	   * Expects the array made by saveState. The _set flags are restored too, so an explicit value
	   * still overrides a binding after a postback.
	   */
	  public void restoreState(FacesContext _context, Object _state) {
	    Object values[] = (Object[]) _state;
	    super.restoreState(_context, values[0]);
	    this.alignment = (java.lang.String) values[1];
	    this.colHead = (java.lang.String) values[2];
	    this.readOnly = ((Boolean)values[3]).booleanValue();
	    this.readOnly_set = ((Boolean)values[4]).booleanValue();
	    this.underline = ((Boolean)values[5]).booleanValue();
	    this.underline_set = ((Boolean)values[6]).booleanValue();
	    this.width = (java.lang.String) values[7];
	  }
}
