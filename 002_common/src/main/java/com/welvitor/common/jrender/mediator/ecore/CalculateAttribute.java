package com.welvitor.common.jrender.mediator.ecore;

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
	 * Fails when the expression or the type is null or blank. Each missing part adds one to
	 * mediatorVerify, so both missing adds two.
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
		return true;
	}
	
	/**
	 * Writes one self-closing element with iD always false. Attribute values are written with
	 * XML special characters escaped.
	 */
	public PrintWriter printXML(PrintWriter aWriter)
	{
		aWriter.println("      <CalculateAttribute attribute_name=\"" + escapeXml(_EFeatureName) + "\" "
                					+ "expression=\"" + escapeXml(_CalculateExpression) + "\" "
                					+ "type=\"" + escapeXml(_CalculatedType) + "\" "
                					+ "iD=\"false\" "
                					+ "/>");
		return aWriter;
	}

	private static String escapeXml(String s) {
		if (s == null)
			return null;
		StringBuilder sb = new StringBuilder(s.length());
		for (int i = 0; i < s.length(); i++) {
			char c = s.charAt(i);
			switch (c) {
				case '&': sb.append("&amp;"); break;
				case '<': sb.append("&lt;"); break;
				case '>': sb.append("&gt;"); break;
				case '"': sb.append("&quot;"); break;
				case '\'': sb.append("&apos;"); break;
				default: sb.append(c);
			}
		}
		return sb.toString();
	}
}
