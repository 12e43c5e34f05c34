/*
 * Turns an emap XML document, read through SAX callbacks, into package maps, class maps and
 * feature maps in the shared WDO4JSMappings universe. An EPackage element opens a current package
 * map that is added to the universe at once, an EClassMap inside it opens a current class map, and
 * EFeatureMap and CalculateAttribute elements add features to that class map, which enters the
 * universe only at its end tag. The caller sets the emap name and XML file source before parse,
 * since they are copied into every map built. Problems are counted as errors or warnings rather
 * than thrown, and parse returns false when any error was counted.
 */
package com.welvitor.common.jrender.mediator.gen;

import com.welvitor.common.faces.util.StringUtil;
import com.welvitor.common.jrender.mediator.ecore.CalculateAttribute;
import com.welvitor.common.jrender.mediator.ecore.EClassMap;
import com.welvitor.common.jrender.mediator.ecore.EFeatureMap;
import com.welvitor.common.jrender.mediator.ecore.EPackageMap;

import java.io.File;
import java.io.InputStream;

import org.xml.sax.AttributeList;
import org.xml.sax.SAXException;

public class MappingsParser extends SaxBase
{
	public static final String TAG_MAPPINGS = "mappings";
	public static final String TAG_EPACKAGE = "EPackage";
	public static final String TAG_ECLASSMAP = "EClassMap";
	public static final String TAG_EFEATUREMAP = "EFeatureMap";
	public static final String TAG_CALCULATE = "CalculateAttribute";

	public static final String ATTR_NAME = "name";
	public static final String ATTR_ROOT_ECLASSNAME = "root_eclass_name";
	public static final String ATTR_APPCLASS = "app_class";
	public static final String ATTR_ECLASS_NAME = "eclass_name";
	public static final String ATTR_EXPORT = "export";
	public static final String ATTR_EFEATURE_NAME = "efeature_name";
	public static final String ATTR_GET = "get";
	public static final String ATTR_SET = "set";
	public static final String ATTR_ID = "iD";
	public static final String ATTR_REFERENCE = "reference";
	public static final String ATTR_DIFF_REFRESH = "diff_on_refresh";
	public static final String ATTR_EXPRESSION = "expression";
	public static final String ATTR_ATTR_NAME = "attribute_name";
	public static final String ATTR_TYPE = "type";

	public MappingsParser(WDO4JSMappings universe)
	{
		_Universe = universe;
	}

	public boolean parse(File xmlFile) throws Exception
	{
		super.Parse(xmlFile.getPath());
		if (getError() > 0)
			return false;
		return true;
	}

	public boolean parse(InputStream inputStream) throws Exception
	{
		// The result reflects only SaxBase's error count after the parse; maps added to the
		// universe before an error stay there.
		super.Parse(inputStream);
		if (getError() > 0)
			return false;
		return true;
	}
	
	public WDO4JSMappings getMappings()
	{
		return _Universe;
	}
	
	public void setSourceEmapName(String sourceEmapName)
	{
		_SourceEmapName = sourceEmapName;
	}

	//
	//   SaxBase overrides
	//
	public void startElement(String name, AttributeList atts) throws SAXException
	{
		System.out.println("paresMapping started " + name);
		
		// Tag names match without regard to case. Elements out of nesting are ignored without
		// counting an error: an EPackage inside a class map, an EClassMap outside a package or
		// inside another class map, and features outside a class map.
		if (name.equalsIgnoreCase(TAG_MAPPINGS))
		{
			/* nothing to do yet - early hook for other tags if more elements are added*/
		}
		else if (name.equalsIgnoreCase(TAG_EPACKAGE))
		{
			if (_ECM != null) return; // out of context EPacakgeTag
			doEPackageTag(atts);
		}
		else if (name.equalsIgnoreCase(TAG_ECLASSMAP))
		{
			if (_ECM != null || _EPM == null) return; // out of context EClassMapTag
			doEClassMapTag(atts);
		}
		else if (name.equalsIgnoreCase(TAG_EFEATUREMAP))
		{
			if (_ECM == null) return; // out of context EFeatureTag
			doEFeatureMapTag(atts);
		}
		else if (name.equalsIgnoreCase(TAG_CALCULATE))
		{
			if (_ECM == null) return; // out of context CalculateAttributeTag
			doCalculateAttributeTag(atts);
		}
	}

	//
	//  Callback routine doing the "real work" of parsing the tag contents and
	//  doing the appropriate action including holders update ...
	//
	protected void doEPackageTag(AttributeList atts)
	{
		String ePackageName = CheckAttribute(atts, ATTR_NAME, null, true);
		String rootEClassName = CheckAttribute(atts, ATTR_ROOT_ECLASSNAME, null, false);

		_EPM = new EPackageMap(ePackageName);
		_EPM.setRootEClassMapName(rootEClassName);
		_EPM.setEMapResourceName(_SourceEmapName);
		_EPM.setEMapXMLFileName(_XmlFileSource);

		// The package joins the universe at its opening tag, before any of its class maps are
		// read.
		_Universe.addEPackageMap(_EPM, false);
		_EPM.setUniverse(_Universe);
	}

	protected void doEClassMapTag(AttributeList atts)
	{
		String appClass = CheckAttribute(atts, ATTR_APPCLASS, null, true);
		String eClassName = CheckAttribute(atts, ATTR_ECLASS_NAME, null, true);
		String export = CheckAttribute(atts, ATTR_EXPORT, null, true);
        boolean diffOnRefresh = CheckAttributeBool(atts, ATTR_DIFF_REFRESH, true /*defaults to on*/, false);

		// An unparsable app_class counts an error and leaves _ECM null, so the element's features
		// are ignored and its end tag counts one more error.
		if (EClassMap.ParseComplexName(appClass) == null)
		{
			_Error += 1;
		}
		else
			_ECM = new EClassMap(_EPM.getName(), eClassName, appClass, export, getXmlFileSource(), _SourceEmapName, diffOnRefresh);
	}

	protected void doEFeatureMapTag(AttributeList atts)
	{
		String featureName = CheckAttribute(atts, ATTR_EFEATURE_NAME, null, true);
		boolean iDAttr = CheckAttributeBool(atts, ATTR_ID, false, false);
		String get = CheckAttribute(atts, ATTR_GET, null, true);
		String set = CheckAttribute(atts, ATTR_SET, null, false);
		String export = CheckAttribute(atts, ATTR_EXPORT, null, false);
		if (export != null)
			System.out.println("The export attribute for EFeatureMaps is deprecated. The value will be ignored and the EFeature will be exported using its ogirinal name.");
		
		// Uses the same complex-name parse as app_class; a failure counts an error and drops only
		// this feature.
		if (EClassMap.ParseComplexName(featureName) == null)
		{
			_Error++;
		}
		else
		{
			EFeatureMap efm = new EFeatureMap(featureName, iDAttr, get, set, false);
			_ECM.addEFeatureMap(efm);
			// An ID feature goes into both the feature list and the ID list of the current class
			// map.
			if (iDAttr) _ECM.addEIdFeatureMap(efm);
		}
	}

	protected void doCalculateAttributeTag(AttributeList atts)
	{
		String attributeName = CheckAttribute(atts, ATTR_ATTR_NAME, null, true);
		boolean iDAttr = CheckAttributeBool(atts, ATTR_ID, false, false);
		String expression = CheckAttribute(atts, ATTR_EXPRESSION, null, true);
		expression = StringUtil.convertXMLEscapingtoJS(expression);
		String type = CheckAttribute(atts, ATTR_TYPE, null, false);
		String export = CheckAttribute(atts, ATTR_EXPORT, null, false);
		if (export != null)
			System.out.println("The export attribute for CalculateAttribute is deprecated. The value will be ignored and the EFeature will be exported using its ogirinal name.");
		
		// Unlike EFeatureMap, no name parse is done here, so every calculated attribute inside an
		// open class map is added.
		CalculateAttribute calc_attr = new CalculateAttribute(attributeName, iDAttr, expression, type);
		_ECM.addEFeatureMap(calc_attr);
		if (iDAttr) _ECM.addEIdFeatureMap(calc_attr);
	}

	public void endElement(String name) throws SAXException
	{
		if (name.equalsIgnoreCase(TAG_MAPPINGS))
		{
			return;
		}

		else if (name.equalsIgnoreCase(TAG_EPACKAGE))
		{
			if (_EPM == null) 
			{
				_Error ++;
				return;
			}
            // Clearing the package closes its scope, so a later EClassMap outside any package is
            // ignored by startElement.
            _EPM = null;
		}
		else if (name.equalsIgnoreCase(TAG_ECLASSMAP))
		{
			if (_ECM == null)
			{
				_Error ++;
				return;
			}
			// When the universe rejects the class map, its class maps are printed, an error is
			// counted and _ECM stays set.
			if ( ! _Universe.addEClassMap(_EPM, _ECM, false))
			{
				_Universe.PrintEClassMapByEcoreName();
				_Error++;
				return;
			}
            _ECM = null;
		}
		else if (!(name.equalsIgnoreCase(TAG_EFEATUREMAP) || name.equalsIgnoreCase(TAG_CALCULATE)))
		{
			// Other unknown end tags count a warning; feature end tags need no action because
			// features were added at their start tags.
			_Warning ++;
		}
		System.out.println("parseMapping ended " + name);
	}

	//
	//   Members holding the parsed info incl. EPackageMap, EClassMap
	//
	protected EPackageMap _EPM = null;
	protected EClassMap _ECM = null;
	protected String _SourceEmapName;
	protected WDO4JSMappings _Universe;

}
