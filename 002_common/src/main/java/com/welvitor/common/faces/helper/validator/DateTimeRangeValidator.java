/*
 * Checks that a Date or Long value falls within optional minimum and maximum bounds. Each bound is
 * paired with a flag set by its setter. validate normalises the value to a Date and passes it to
 * calculateTimeAndPrintErrors. That method compares it against each set bound and records an error
 * message rather than throwing. saveState and restoreState carry both bounds and their flags in a
 * fixed four-slot array.
 */
package com.welvitor.common.faces.helper.validator;

import com.sun.faces.util.MessageFactory;

import java.text.SimpleDateFormat;
import java.util.Date;

import javax.faces.FacesException;
import javax.faces.application.FacesMessage;
import javax.faces.component.StateHolder;
import javax.faces.component.UIComponent;
import javax.faces.component.UIInput;
import javax.faces.context.FacesContext;
import javax.faces.validator.Validator;


public class DateTimeRangeValidator implements Validator, StateHolder {

	/**
	 * Used only to format the bounds shown in error messages, never to parse input.
	 */
	private String _globalDateFormat = "yyyy/MM/dd HH:mm:ss";

	public static final String MAXIMUM_MESSAGE_ID = "javax.faces.validator.LengthValidator.MAXIMUM";

	public static final String MINIMUM_MESSAGE_ID = "javax.faces.validator.LengthValidator.MINIMUM";

	private Date minimum = null;

	private Date maximum = null;

	private boolean minimumSet = false;

	private boolean maximumSet = false;

	private boolean transientValue = false;

	private static final String DATE_ATTR_TODAY = "today";

	private static final String DATE_ATTR_TOMORROW = "tomorrow";

	private static final String DATE_ATTR_YESTERDAY = "yesterday";

	private static final String TIME_ATTR_NOW = "now";

	public DateTimeRangeValidator() {
	}

	/**
	 * Sets only the upper bound, leaving the minimum unchecked.
	 */
	public DateTimeRangeValidator(Date date) {

		setMaximum(date);
	}

	/**
	 * The first argument is the maximum and the second the minimum.
	 */
	public DateTimeRangeValidator(Date date, Date date1) {

		setMaximum(date);
		setMinimum(date1);
	}

	public Date getMaximum() {

		// Returns null when unset. setMaximum(null) also yields null here, and then the maximum
		// check is skipped.
		return !isMaximumSet() ? null : maximum;
	}

	public void setMaximum(Date date) {

		maximum = date;
		maximumSet = true;
	}

	public boolean isMaximumSet() {

		return maximumSet;
	}

	public Date getMinimum() {

		return !isMinimumSet() ? null : minimum;
	}

	public void setMinimum(Date date) {

		minimum = date;
		minimumSet = true;
	}

	public boolean isMinimumSet() {

		return minimumSet;
	}

	public void validate(FacesContext facescontext, UIComponent uicomponent,
			Object obj) throws FacesException {

		if (facescontext == null || uicomponent == null)
			throw new NullPointerException();
		Date date = null;
		// A Long is read as milliseconds since the epoch. Any other type, such as a String, throws
		// FacesException instead of adding a message.
		if (obj != null) {
			if (obj instanceof Date)
				date = (Date) obj;
			else if (obj instanceof Long) {
				date = new Date(((Long) obj).longValue());
			} else {
				throw new FacesException(
						"Validation Error: Specified attribute cannot be converted to proper type.");
			}
			calculateTimeAndPrintErrors(date, facescontext,
					(UIInput) uicomponent);
		}
	}

	protected FacesMessage getMessage(FacesContext facescontext, String s) {

		return MessageFactory.getMessage(facescontext, s);
	}

	protected FacesMessage getMessage(FacesContext facescontext, String s,
			Object obj[]) {

		return MessageFactory.getMessage(facescontext, s, obj);
	}

	protected String stringValue(Object obj) {

		if (obj == null)
			return null;
		if (obj instanceof String)
			return (String) obj;
		else
			return obj.toString();
	}

	protected void calculateTimeAndPrintErrors(Date date,
			FacesContext facescontext, UIInput uiinput) {

		Date minDate = null;
		Date maxDate = null;

		if (isMinimumSet()) {
			minDate = getMinimum();
		}
		if (isMaximumSet()) {
			maxDate = getMaximum();
		}

		// A new formatter is created per call, so no instance is shared between threads.
		SimpleDateFormat simpledateformat = new SimpleDateFormat(
				_globalDateFormat);
		// The comparisons are strict, so a value equal to a bound passes. If the minimum is later
		// than the maximum, one value can fail both checks and get two messages.
		if (minDate != null) {
			if (date.before(minDate)) {
				String s = simpledateformat.format(minDate);
				// Reuses LengthValidator's minimum and maximum message ids, with the formatted
				// bound as the only parameter.
				FacesMessage facesmessage = getMessage(facescontext,
						"javax.faces.validator.LengthValidator.MINIMUM",
						new Object[] { s });
				facescontext.addMessage(uiinput.getClientId(facescontext),
						facesmessage);
				uiinput.setValid(false);
			}
		}
		if (maxDate != null) {
			if (date.after(maxDate)) {
				String maxText = simpledateformat.format(maxDate);
				FacesMessage maxMessage = getMessage(facescontext,
						"javax.faces.validator.LengthValidator.MAXIMUM",
						new Object[] { maxText });
				facescontext.addMessage(uiinput.getClientId(facescontext),
						maxMessage);
				uiinput.setValid(false);
			}
		}
	}


	public Object saveState(FacesContext facescontext) {

		// The slot order is maximum, its flag, minimum, its flag. restoreState reads the same
		// indices, so both must change together. The date pattern is not saved.
		Object obj[] = new Object[4];
		obj[0] = maximum;
		obj[1] = maximumSet ? Boolean.TRUE : Boolean.FALSE;
		obj[2] = minimum;
		obj[3] = minimumSet ? Boolean.TRUE : Boolean.FALSE;
		return ((obj));
	}

	public void restoreState(FacesContext facescontext, Object obj) {

		Object obj1[] = (Object[]) obj;
		maximum = (Date) obj1[0];
		maximumSet = ((Boolean) obj1[1]).booleanValue();
		minimum = (Date) obj1[2];
		minimumSet = ((Boolean) obj1[3]).booleanValue();
	}

	public boolean isTransient() {

		return transientValue;
	}

	public void setTransient(boolean flag) {

		transientValue = flag;
	}
}
