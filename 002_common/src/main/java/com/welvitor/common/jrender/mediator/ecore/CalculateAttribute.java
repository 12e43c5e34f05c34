/*
 * Represents an attribute whose value comes from an expression with a declared result type instead
 * of from a model feature; the expression and type are fields inherited from EFeatureMap. Verify
 * checks that both are present, resolveEType skips any type lookup, and printXML writes the
 * mapping out as one XML element.
 */
package com.welvitor.common.jrender.mediator.ecore;

import com.welvitor.common.faces.util.StringUtil;
import com.welvitor.common.jrender.mediator.IntWrapper;
import com.welvitor.common.jrender.mediator.gen.WDO4JSMappings;

import java.io.PrintWriter;

/**
 * Feature map for an attribute computed from an expression.
 */
public class CalculateAttribute extends EFeatureMap {

	public CalculateAttribute(String aName, boolean aIsContainer,
			String expression, String calculatedType) {
		super(aName, aIsContainer, expression, calculatedType);
	}

	/**
	 * The expression and the type each fail the check when null or only whitespace, and each
	 * failure adds one to mediatorVerify, so missing both adds 2; the success message prints only
	 * when both are given.
	 */
	public boolean Verify(EClassMap ec, WDO4JSMappings map, IntWrapper mediatorVerify) {
		boolean result = true;
		if ((this._CalculateExpression == null)
			|| (this._CalculateExpression.trim().equals(""))) {
			result = false;
			mediatorVerify.increment();
		}
		if ((this._CalculatedType == null)
			|| (this._CalculatedType.trim().equals(""))) {
			result = false;
			mediatorVerify.increment();
		}
		if (result)
			System.out.println(
				"Verified the CalculateAttribute '"
					+ this._EFeatureName
					+ "'': the expression is '"
					+ this._CalculateExpression
					+ "' ; the type is '"
					+ this._CalculatedType
					+ "'");
		return result;
	}

	// CalculateExpressions do not resolve any EClassifiers
	protected boolean resolveEType(
			EClassMap ec,
			WDO4JSMappings map,
			IntWrapper mediatorVerify) {
		// With no classifier to look up, resolution succeeds and adds nothing to mediatorVerify.
		return true;
	}
	
	/**
	 * Writes one self-closing element with iD always false. Attribute values are written with
	 * XML special characters escaped.
	 */
	public PrintWriter printXML(PrintWriter aWriter)
	{
		aWriter.println("      <CalculateAttribute attribute_name=" + StringUtil.QuoteDoubleAndEscapeForXML(_EFeatureName, false, true)
                					+ " expression=" + StringUtil.QuoteDoubleAndEscapeForXML(_CalculateExpression, false, true)
                					+ " type=" + StringUtil.QuoteDoubleAndEscapeForXML(_CalculatedType, false, true)
                					+ " iD=\"false\" "
                					+ "/>");
		return aWriter;
	}
}
