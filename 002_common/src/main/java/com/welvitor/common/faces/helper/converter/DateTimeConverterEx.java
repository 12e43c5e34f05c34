/*
 * Wraps the standard JSF date/time converter and records, for each property, whether it was given
 * a value, so a caller can tell an explicitly configured date style, time style, time zone,
 * locale, pattern or type from the superclass default. Each public setter forwards to the
 * superclass and then updates its flag. The flags travel with the superclass state through
 * saveState and restoreState.
 */
package com.welvitor.common.faces.helper.converter;

import java.util.Locale;
import java.util.TimeZone;

import javax.faces.context.FacesContext;
import javax.faces.convert.DateTimeConverter;

/**
 * Extension of DateTimeConverter
 * to hold the state of the instance variables
 * 
 */		   
public class  DateTimeConverterEx extends DateTimeConverter
{
	/**
	 * Flags start false and become true only through the matching property setter or the setXxxSet
	 * methods; restoreState overwrites all six at once.
	 */
	private boolean dateStyleSet = false;
	private boolean timeStyleSet = false;
	private boolean timeZoneSet = false;
	private boolean localeSet = false;
	private boolean patternSet = false;
	private boolean typeSet = false;
	
	public String getDateStyle()
	{
		return super.getDateStyle();
	}
	
	public Locale getLocale()
	{
		return super.getLocale();
	}
	
	public String getPattern()
	{
		return super.getPattern();
	}
	
	public String getTimeStyle()
	{
		return super.getTimeStyle();
	}
	
	public TimeZone getTimeZone()
	{
		return super.getTimeZone();
	}
	
	public String getType()
	{
		return super.getType();
	}

	public void setDateStyle(String dateStyle)
	{
		super.setDateStyle(dateStyle);
		// A null or empty string is still passed to the superclass but clears the flag, so
		// setDateStyle("") after setDateStyle("short") turns dateStyleSet back to false.
		setDateStyleSet(dateStyle!=null&&dateStyle.length()>0);
	}
	
	public void setLocale(Locale locale)
	{
		super.setLocale(locale);
		// Unlike the string setters, any argument marks the locale as set, null included.
		setLocaleSet(true);
	}
	
	public void setPattern(String pattern)
	{
		super.setPattern(pattern);
		setPatternSet(pattern!=null&&pattern.length()>0);
	}

	public void setTimeStyle(String timeStyle)
	{
		super.setTimeStyle(timeStyle);
		setTimeStyleSet(timeStyle!=null&&timeStyle.length()>0);
	}

	public void setTimeZone(TimeZone timezone)
	{
		super.setTimeZone(timezone);
		setTimeZoneSet(true);
	}
	
	public void setType(String type)
	{
		super.setType(type);
		setTypeSet(type!=null&&type.length()>0);
	}
	 
	public boolean isDateStyleSet()
	{
		return dateStyleSet;
	}
	
	public boolean isLocaleSet()
	{
		return localeSet;
	}
	
	public boolean isPatternSet()
	{
		return patternSet;
	}
	
	public boolean isTimeStyleSet()
	{
		return timeStyleSet;
	}
	
	public boolean isTimeZoneSet()
	{
		return timeZoneSet;
	}
	
	public void setDateStyleSet(boolean b)
	{
		dateStyleSet = b;
	}
	
	public void setLocaleSet(boolean b)
	{
		localeSet = b;
	}
	
	public void setPatternSet(boolean b)
	{
		patternSet = b;
	}
	
	public void setTimeStyleSet(boolean b)
	{
		timeStyleSet = b;
	}
	
	public void setTimeZoneSet(boolean b)
	{
		timeZoneSet = b;
	}

	public boolean isTypeSet()
	{
		return typeSet;
	}

	public void setTypeSet(boolean b)
	{
		typeSet = b;
	}

	/**
	 * Element 0 is the superclass state and elements 1 to 6 are the flags, in the fixed order that
	 * restoreState reads by index.
	 */
	public Object saveState(FacesContext context)
	{
		return new Object[] {
			super.saveState(context),
			Boolean.valueOf(dateStyleSet),
			Boolean.valueOf(timeStyleSet),
			Boolean.valueOf(timeZoneSet),
			Boolean.valueOf(localeSet),
			Boolean.valueOf(patternSet),
			Boolean.valueOf(typeSet)
		};
	}

	public void restoreState(FacesContext context, Object state)
	{
		// Expects the seven-element array from saveState; a shorter array or a different element
		// type fails with an index or cast exception.
		Object[] values = (Object[]) state;
		super.restoreState(context, values[0]);
		dateStyleSet = ((Boolean) values[1]).booleanValue();
		timeStyleSet = ((Boolean) values[2]).booleanValue();
		timeZoneSet = ((Boolean) values[3]).booleanValue();
		localeSet = ((Boolean) values[4]).booleanValue();
		patternSet = ((Boolean) values[5]).booleanValue();
		typeSet = ((Boolean) values[6]).booleanValue();
	}

}
