/*
 * Wraps the standard JSF number converter, tracks whether each configurable property was assigned,
 * and adjusts parsed results to the type of the component's value binding. Setters forward to the
 * superclass and record a flag. String setters count only non-empty values, while the numeric,
 * boolean and locale setters count any call. getAsObject lets the superclass parse first, then
 * re-parses the text form through the application's converter for the bound type when that type is
 * more specific than the parsed object. The flags are appended to the superclass state by
 * saveState and read back in the same order by restoreState.
 */
package com.welvitor.common.faces.helper.converter;

import java.util.Locale;

import javax.faces.application.Application;
import javax.faces.component.UIComponent;
import javax.faces.context.FacesContext;
import javax.faces.convert.Converter;
import javax.faces.convert.NumberConverter;
import javax.faces.el.ValueBinding;

/**
 * Extension of NumberConvertter
 * to hold the state of the instance variables
 * 
 * 
 */
public class NumberConverterEx extends NumberConverter
{
	/**
	 * All eleven flags start false; each is set by its matching property setter or by the public
	 * setXxxSet methods, and overwritten by restoreState.
	 */
	private boolean currencyCodeSet = false;
	private boolean currencySymbolSet = false;
	private boolean localeSet = false;
	private boolean maxFractionDigitsSet = false; 
	private boolean maxIntegerDigitsSet = false; 
	private boolean minFractionDigitsSet = false;
	private boolean minIntegerDigitsSet = false; 
	private boolean patternSet = false;
	private boolean typeSet = false;
	private boolean integerOnlySet = false;
	private boolean groupingUsedSet =false;
	
	public String getCurrencyCode()
	{
		return super.getCurrencyCode();
	}

	public String getCurrencySymbol()
	{
		return super.getCurrencySymbol();
	}

	public Locale getLocale()
	{
		return super.getLocale();
	}

	public int getMaxFractionDigits()
	{
		return super.getMaxFractionDigits();
	}

	public int getMaxIntegerDigits()
	{
		return super.getMaxIntegerDigits();
	}

	public int getMinFractionDigits()
	{
		return super.getMinFractionDigits();
	}

	public int getMinIntegerDigits()
	{
		return super.getMinIntegerDigits();
	}

	public String getPattern()
	{
		return super.getPattern();
	}

	public String getType()
	{
		return super.getType();
	}

	public boolean isGroupingUsed()
	{
		return super.isGroupingUsed();
	}

	public boolean isIntegerOnly()
	{
		return super.isIntegerOnly();
	}

	public void setCurrencyCode(String currencyCode)
	{
		super.setCurrencyCode(currencyCode);
		// A null or empty code is still passed to the superclass but leaves currencyCodeSet false,
		// so it counts as not configured.
		setCurrencyCodeSet(currencyCode!=null&&currencyCode.length()>0);
	}

	public void setCurrencySymbol(String currencySymbol)
	{
		super.setCurrencySymbol(currencySymbol);
		setCurrencySymbolSet(currencySymbol!=null&&currencySymbol.length()>0);
	}

	public void setGroupingUsed(boolean groupingUsed)
	{
		super.setGroupingUsed(groupingUsed);
		// Boolean and int properties have no empty value, so any call, even one passing the
		// default, marks the property as set.
		setGroupingUsedSet(true);
	}

	public void setIntegerOnly(boolean integerOnly)
	{
		super.setIntegerOnly(integerOnly);
		setIntegerOnlySet(true);
	}

	public void setLocale(Locale locale)
	{
		super.setLocale(locale);
		setLocaleSet(true);
	}

	public void setMaxFractionDigits(int maxFractionDigits)
	{
		super.setMaxFractionDigits(maxFractionDigits);
		setMaxFractionDigitsSet(true);
	}

	public void setMaxIntegerDigits(int maxIntegerDigits)
	{
		super.setMaxIntegerDigits(maxIntegerDigits);
		setMaxIntegerDigitsSet(true);
	}

	public void setMinFractionDigits(int minFractionDigits)
	{
		super.setMinFractionDigits(minFractionDigits);
		setMinFractionDigitsSet(true);
	}

	public void setMinIntegerDigits(int minIntegerDigits)
	{
		super.setMinIntegerDigits(minIntegerDigits);
		setMinIntegerDigitsSet(true);
	}

	public void setPattern(String pattern)
	{
		super.setPattern(pattern);
		setPatternSet(pattern!=null && pattern.length()>0);
	}

	public void setType(String type)
	{
		super.setType(type);
		setTypeSet(type!=null&&type.length()>0);
	}

	public boolean isCurrencyCodeSet()
	{
		return currencyCodeSet;
	}

	public boolean isCurrencySymbolSet()
	{
		return currencySymbolSet;
	}

	public boolean isGroupingUsedSet()
	{
		return groupingUsedSet;
	}

	public boolean isIntegerOnlySet()
	{
		return integerOnlySet;
	}

	public boolean isLocaleSet()
	{
		return localeSet;
	}

	public boolean isMaxFractionDigitsSet()
	{
		return maxFractionDigitsSet;
	}

	public boolean isMaxIntegerDigitsSet()
	{
		return maxIntegerDigitsSet;
	}

	public boolean isMinFractionDigitsSet()
	{
		return minFractionDigitsSet;
	}

	public boolean isMinIntegerDigitsSet()
	{
		return minIntegerDigitsSet;
	}

	public boolean isPatternSet()
	{
		return patternSet;
	}

	public boolean isTypeSet()
	{
		return typeSet;
	}

	public void setCurrencyCodeSet(boolean b)
	{
		currencyCodeSet = b;
	}

	public void setCurrencySymbolSet(boolean b)
	{
		currencySymbolSet = b;
	}

	public void setGroupingUsedSet(boolean b)
	{
		groupingUsedSet = b;
	}

	public void setIntegerOnlySet(boolean b)
	{
		integerOnlySet = b;
	}

	public void setLocaleSet(boolean b)
	{
		localeSet = b;
	}

	public void setMaxFractionDigitsSet(boolean b)
	{
		maxFractionDigitsSet = b;
	}

	public void setMaxIntegerDigitsSet(boolean b)
	{
		maxIntegerDigitsSet = b;
	}

	public void setMinFractionDigitsSet(boolean b)
	{
		minFractionDigitsSet = b;
	}

	public void setMinIntegerDigitsSet(boolean b)
	{
		minIntegerDigitsSet = b;
	}

	public void setPatternSet(boolean b)
	{
		patternSet = b;
	}

	public void setTypeSet(boolean b)
	{
		typeSet = b;
	}

	
	 // override getAsObject to identify the orignal type of UIcomponent's
		// value.
	public Object getAsObject(FacesContext context, UIComponent component,
			String value) {
		// The superclass does the parse, and any ConverterException it throws propagates
		// unchanged.
		Object obj = super.getAsObject(context,component,value);
		
		ValueBinding vb = component.getValueBinding("value");
		
		// When there is no parsed value or no value binding, the parsed object is returned as it
		// is.
		if(obj!=null && vb!=null)
		{ 
			Class objectType = vb.getType(context);
			Converter converter = null;
			
			// Re-conversion happens only when the bound type is known, differs from the parsed
			// object's class and is not Object. For example, a parsed Long with a binding of type
			// Integer goes on to the Integer converter, while a binding of type Long keeps the
			// Long.
			if(objectType!=obj.getClass() && objectType!=null 
				&& objectType != (objectClass != null ? objectClass : (objectClass = classForName("java.lang.Object"))))
			{
				try
				{
					Application application = context.getApplication();
					converter = application.createConverter(objectType);
				}catch(Exception e)
				{
					// Any exception from createConverter ends the conversion with null instead of
					// the parsed number.
					return null;
				}
				
				// When no converter is registered for the bound type, the superclass result is
				// kept.
				if(converter!=null)					
				{
					// The target converter receives the parsed number's toString, not the original
					// input, so locale formatting such as grouping separators is already gone.
					obj= converter.getAsObject(context,component,obj.toString());
				}
			}
		}else
		{
			return obj;	 	
		}
		
		return obj;
	}
	
	public Object saveState(FacesContext context)
	{
		// Element 0 holds the superclass state, followed by the eleven flags in the order
		// restoreState reads them back by index.
		return new Object[] {
			super.saveState(context),
			Boolean.valueOf(currencyCodeSet),
			Boolean.valueOf(currencySymbolSet),
			Boolean.valueOf(localeSet),
			Boolean.valueOf(maxFractionDigitsSet),
			Boolean.valueOf(maxIntegerDigitsSet),
			Boolean.valueOf(minFractionDigitsSet),
			Boolean.valueOf(minIntegerDigitsSet),
			Boolean.valueOf(patternSet),
			Boolean.valueOf(typeSet),
			Boolean.valueOf(integerOnlySet),
			Boolean.valueOf(groupingUsedSet)
		};
	}

	public void restoreState(FacesContext context, Object state)
	{
		// Indexes 1 to 11 must stay in step with saveState; reordering one list without the other
		// silently swaps flags.
		Object[] values = (Object[]) state;
		super.restoreState(context, values[0]);
		currencyCodeSet = ((Boolean) values[1]).booleanValue();
		currencySymbolSet = ((Boolean) values[2]).booleanValue();
		localeSet = ((Boolean) values[3]).booleanValue();
		maxFractionDigitsSet = ((Boolean) values[4]).booleanValue();
		maxIntegerDigitsSet = ((Boolean) values[5]).booleanValue();
		minFractionDigitsSet = ((Boolean) values[6]).booleanValue();
		minIntegerDigitsSet = ((Boolean) values[7]).booleanValue();
		patternSet = ((Boolean) values[8]).booleanValue();
		typeSet = ((Boolean) values[9]).booleanValue();
		integerOnlySet = ((Boolean) values[10]).booleanValue();
		groupingUsedSet = ((Boolean) values[11]).booleanValue();
	}

	/**
	 * Cached Class for java.lang.Object, filled lazily on first use by the comparison in
	 * getAsObject.
	 */
	static Class objectClass;

	/**
	 * Resolves a class by name; on ClassNotFoundException it prints the stack trace and returns
	 * null.
	 */
	static Class classForName(String x0) {
		try {
			return Class.forName(x0);
		} catch (ClassNotFoundException x1) {
			x1.printStackTrace();
			return null;
		}
	}
}
