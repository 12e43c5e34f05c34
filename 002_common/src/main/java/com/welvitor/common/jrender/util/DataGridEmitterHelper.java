/*
 * Holds the display settings of one data grid column and renders them as a nested array literal
 * string. The constructor delegates to Init, which overwrites every field at once, while the
 * setters change single fields afterwards.
 */
package com.welvitor.common.jrender.util;

public class DataGridEmitterHelper {
	protected String _eAttributeName;
	protected String _displayLabel;
	protected boolean _readOnly;
	protected String _alignment;
	protected String _width;
	protected String _type;
	protected String _converterCreationScript = null;
	protected String _metaDataString = "";

	public DataGridEmitterHelper(String EAttributeName, String DisplayLabel,
			boolean ReadOnly, String Alignment, String Width, String Type,
			String ConverterCreationScriptString) {
		Init(EAttributeName, DisplayLabel, ReadOnly, Alignment, Width, Type,
				ConverterCreationScriptString);
	}

	public void Init(String EAttributeName, String DisplayLabel,
			boolean ReadOnly, String Alignment, String Width, String Type,
			String ConverterCreationScriptString) {

		_eAttributeName = EAttributeName;
		_displayLabel = DisplayLabel;
		_readOnly = ReadOnly;
		_alignment = Alignment;
		_width = Width;
		_type = Type;
		_converterCreationScript = ConverterCreationScriptString;
	}

	public String getDisplayLabel() {
		return _displayLabel;
	}

	public void setAlignment(String Alignment) {
		_alignment = Alignment;
	}

	public void setDisplayLabel(String DisplayLabel) {
		_displayLabel = DisplayLabel;
	}

	public void setEAttributeName(String EAttributeName) {
		_eAttributeName = EAttributeName;
	}

	public void setReadOnly(boolean ReadOnly) {
		_readOnly = ReadOnly;
	}

	public void setWidth(String Width) {
		_width = Width;
	}

	/**
	 * A null converter script is replaced by an empty string and kept that way, so a second call
	 * sees it as set. Name, alignment and type are wrapped in double quotes, but readOnly and
	 * width are appended bare, so width text lands in the output as written. Nothing is escaped.
	 * The result is also stored in _metaDataString.
	 */
	public String getMetaDataArrayString() {
		if (_converterCreationScript == null) {
			_converterCreationScript = "";
		}
		String metaData = "";
		metaData = new StringBuffer().append("[\"").append(_eAttributeName)
				.append("\", ").append("[").append(_readOnly).append(", \"")
				.append(_alignment).append("\", ").append(_width)
			.append(
					",\" ").append(_type)
					.append("\"], ").append(_converterCreationScript).append(
							"]").toString();
		_metaDataString = metaData;
		return _metaDataString;
	}
}
