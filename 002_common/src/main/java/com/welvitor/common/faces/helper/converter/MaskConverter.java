package com.welvitor.common.faces.helper.converter;

import com.welvitor.common.jrender.util.ResourceHandler;

import java.lang.reflect.Constructor;
import java.text.MessageFormat;
import java.util.ResourceBundle;
import java.util.StringTokenizer;

import javax.faces.application.FacesMessage;
import javax.faces.component.StateHolder;
import javax.faces.component.UIComponent;
import javax.faces.context.FacesContext;
import javax.faces.convert.Converter;
import javax.faces.convert.ConverterException;
import javax.faces.el.EvaluationException;
import javax.faces.el.PropertyNotFoundException;
import javax.faces.el.ValueBinding;

/**
 * Mask Converter is extension for the Converter to provide the support for the
 * mask conversion ex. phone number , social security number, credit card,
 * userdefined etc.The converter provides the abstraction to apply the mask in
 * the output. The same converter can also be used to remove the mask to restore
 * the orignal value depending upon the use of 'asis' parameter. The orignal obj
 * type is maintained in the converter. Note : In case where orignal objectType
 * can not be derived from the valuebinding used inside the jsp by the
 * converter, you may need to add or extend this converter.
 */

public class MaskConverter implements Converter, StateHolder {
	private boolean transientFlag = false;

	/**
	 * Pattern where '?' stands for one letter, '#' for one digit, and any other character is a
	 * literal, e.g. "(###) ###-####".
	 */
	private String mask;

	/**
	 * When true getAsObject removes the mask from the submitted text; when false it keeps the text.
	 */
	private boolean asis;

	/**
	 * Class name of the last value rendered by getAsString; convertToOrignType rebuilds values
	 * through that class's public String constructor.
	 */
	private String sourceObjType;

	/**
	 * Convert the source string into the object from the same data type as it
	 * of the UIComponent's value
	 * 
	 * @param context
	 *            FacesContext for the request being processed
	 * @param component
	 *            UIComponent with which this model object value is associated
	 * @param value
	 *            String representation to be converted
	 */
	public Object getAsObject(FacesContext context, UIComponent component,
			String value) {
		if (context == null || component == null) {
			throw new NullPointerException(
					"FacesContext or UIComponent is null.");
		}

		// A null submitted value maps to a null model value without consulting the mask.
		if (value == null) {
			return null;
		}

		ResourceBundle rb = ResourceHandler.getBundle(context);

		if (asis == false) {
			// Removing mask not to be applied
			return value;
		}

		// A value that does not match the mask throws ConverterException with the mismatch message.
		String strippedValue = removeNonDataCharacter(value, mask, rb);

			try {
				if (sourceObjType == null) {
					ValueBinding vb = component.getValueBinding("value");
					if (vb != null) {
						Class c = vb.getType(context);
						if (c != null) {
							sourceObjType = c.getName();
						} else {
							throw new ConverterException(MessageFormat.format(
									ResourceHandler
											.getString(
													rb,
													"MaskConverter.Failed_to_convert___{0}___to_the_object_due_to_unknown_data_type._1"),
									new Object[] { value }

							));
						}
					} else {
						return removeNonDataCharacter(value, mask, rb);
					}
				}
			} catch (PropertyNotFoundException pnfe) {
				throw new ConverterException(pnfe);
			} catch (EvaluationException ee) {
				throw new ConverterException(ee);
			}

			return convertToOrignType(sourceObjType, strippedValue, rb);
	}

	/**
	 * Convert the source object to String
	 * 
	 * @param context
	 *            FacesContext for the request being processed.
	 * @param component
	 *            UIComponent with which the converted data is associated.
	 * @param value
	 *            model object data that should be converted to its String
	 *            representation for rendering.
	 */
	public String getAsString(FacesContext context, UIComponent component,
			Object value) {
		if (context == null || component == null) {
			throw new NullPointerException(
					"FacesContext or UIComponent is null.");
		}

		// A null model value renders as an empty string, not as the bare mask.
		if (value == null) {
			return "";
		}

		String val = null;
		if (value instanceof String) {
			val = (String) value;
		} else {
			val = value.toString();
		}

		// Remembered so that converting back can recreate the same type, e.g. java.lang.Long.
		sourceObjType = value.getClass().getName();

		ResourceBundle rb = ResourceHandler.getBundle(context);

		return getMaskedString(mask, val, rb, context, component);
	}

	/**
	 * Check if this object has transient state. This methods is used in the
	 * state saving process.
	 */
	public boolean isTransient() {
		return transientFlag;
	}

	/**
	 * Restore the state of this object.
	 */
	public void restoreState(FacesContext context, Object state) {
		// The state must be the array built by saveState; transientFlag is not part of it and
		// keeps its current value.
		Object stateArray[] = (Object[]) state;

		mask = (String) stateArray[0];
		asis = ((Boolean) stateArray[2]).booleanValue();
		sourceObjType = (String) stateArray[3];
	}

	/**
	 * Return a state object that represents the state of this object.
	 */
	public Object saveState(FacesContext context) {
		// Slot 1 stays unused; restoreState reads slots 0, 2 and 3, so both methods must keep the
		// same layout.
		Object stateArray[] = new Object[4];
		stateArray[0] = mask;
		stateArray[2] = new Boolean(asis);
		stateArray[3] = sourceObjType;

		return stateArray;
	}

	/**
	 * Method to set the transient state of the object.
	 * 
	 * @param transientFlag
	 *            boolean value true or false .
	 */
	public void setTransient(boolean transientFlag) {
		this.transientFlag = transientFlag;
	}

	/**
	 * method will parse the string and extract all non-data characters from the
	 * String.
	 * 
	 * @param data
	 *            the masked input string.
	 * @param mask
	 *            the mask pattern.
	 * @param rb
	 *            resourcebundle of the locale.
	 */
	private String removeNonDataCharacter(String data, String mask,
			ResourceBundle rb) {
		// Data is valid only when it has exactly the mask's length, each '?' position holds a
		// letter, each '#' position a digit, and every other position the same literal; anything
		// else raises ConverterException.
		boolean validSourceString = true;

		char[] sourceArray = data.toCharArray();
		char[] patternArray = mask.toCharArray();
		// the data must match the mask character by character
		if (sourceArray.length == patternArray.length) {

			for (int i = 0; i < sourceArray.length; i++) {
				String patternCharacter = String.valueOf(patternArray[i]);

				if (patternCharacter.equals("?") || patternCharacter.equals("#")) {
					boolean valid = isValidType(patternCharacter,
							sourceArray[i]);

					if (!valid) {
						validSourceString = false;
					}
				} else {
					if (patternArray[i] != sourceArray[i]) {
						validSourceString = false;
					}
				}
			}
		} else {
			validSourceString = false;
		}

		if (validSourceString) {
			// replacing all # and ? into ' '
			mask = mask.replace('#', ' ').replace('?', ' ').trim();

			// What remains are the literal runs, split on blanks. For mask "(###) ###-####" the
			// tokens are "(", ")" and "-", so "(123) 456-7890" becomes "123 4567890"; a literal
			// space in the mask stays in the data.
			StringTokenizer st = new StringTokenizer(mask, " ");

			while (st.hasMoreTokens()) {
				String token = st.nextToken();
				data = removeString(token, data);
			}

			return data;
		}

		throw new ConverterException(
						ResourceHandler.getString(
										rb,
										"MaskConverter.Data_String_and_mask_pattern_are_mismatched._1"));

	}

	/**
	 * helper method will convert the unformated string into the orignal type.
	 * 
	 * @param sourceObjType
	 *            string value.
	 * @param unformattedString
	 *            the String value.
	 * @param rb
	 *            resourcebundle of the locale.
	 */
	private Object convertToOrignType(String sourceObjType,
			String unformattedString, ResourceBundle rb) {

		// String.class is cached in stringClass after first use. Any failure, such as a type with
		// no public String constructor, raises ConverterException.
		Class[] paraTypes = { (stringClass != null ? stringClass
				: (stringClass = classForName("java.lang.String"))) };
		Object[] param = { unformattedString };
		try {
			Class cls = Class.forName(sourceObjType);
			Constructor con = cls.getConstructor(paraTypes);
			return con.newInstance(param);
		} catch (Exception e) {
			throw new ConverterException(e);
		}
	}

	/**
	 * method will parse the string and extract token from the String.
	 * 
	 * @param token
	 *            to be removed from the input string .
	 * @param source
	 *            string value.
	 */
	private String removeString(String token, String source) {
		int sourceStringLength = source.length();
		int tokenLength = token.length();

		// The limit is fixed from the starting length; once the string shrinks, regionMatches
		// returns false past its end, so no index error occurs.
		int iterationLimit = sourceStringLength - tokenLength + 1;
		boolean flag = false;

		for (int i = 0; i < iterationLimit; i++) {
			boolean b = source.regionMatches(i, token, 0, token.length());

			if (b) {
				int index = i;

				StringBuffer sb = new StringBuffer();
				sb.append(source.substring(0, index));

				if (tokenLength == 1) {
					sb.append(source.substring((index + 1), source.length()));
				} else if (tokenLength > 1) {
					sb.append(source.substring((index + tokenLength), source
							.length()));
				}

				source = sb.toString();
			}
		}

		return source;
	}

	/**
	 * helper method will Apply the mask pattern to the source value.
	 * 
	 * @param pattern
	 *            the mask pattern.
	 * @param value
	 *            string value.
	 * @param rb
	 *            the ResourceBundle
	 * @param context
	 *            FacesContext for the request being processed.
	 * @param component
	 *            UIComponent with which the converted data is associated.
	 * 
	 */
	private String getMaskedString(String pattern, String value,
			ResourceBundle rb, FacesContext context, UIComponent component) {
		// Walks the pattern, not the value. For pattern "###-####", both "1234567" and "123-4567"
		// give "123-4567": a literal is inserted before a letter or digit and consumes any other
		// character in its place. Value characters past the end of the pattern are not appended.
		StringBuffer bf = new StringBuffer();

		char[] mask = pattern.toCharArray();
		char[] val = value.toCharArray();

		int counter = 0;
		int len = val.length;
		int patternLength = mask.length;
		FacesMessage message = null;

		for (int i = 0; i < patternLength; i++) {
			String maskCharacter = String.valueOf(mask[i]);

			if (!(maskCharacter.equals("?") || maskCharacter.equals("#"))) {

				// Not masking character .Need no process.
				if (len > counter) {
					if (Character.isSpaceChar(val[counter])) {
						bf.append(mask[i]);
						counter++;
					} else if (Character.isLetterOrDigit(val[counter])) {
						bf.append(mask[i]);
					} else {
						bf.append(mask[i]);
						counter++;
					}
				} else {
					// Value exhausted. Appending the mask character.
					bf.append(mask[i]);
				}
			} else {
				// Masking character. Applying masking on it.
				if (len > counter) {
					// A letter or digit of the wrong kind queues an error message for the
					// component and returns the value unmasked.
					if (Character.isLetterOrDigit(val[counter])) {
						boolean isValidType = isValidType(maskCharacter,
								val[counter]);

						if (!isValidType) {
							message = new FacesMessage(
									FacesMessage.SEVERITY_ERROR,
									ResourceHandler
											.getString(
													rb,
													"MaskConverter.Conversion_Error__Source_string_is_unmatched_with_mask_pattern._3"),
									ResourceHandler
											.getString(
													rb,
													"MaskConverter.Conversion_Error__Source_string_is_unmatched_with_mask_pattern._3"));
							context.addMessage(component.getClientId(context),
									message);

							return value;
						}

						bf.append(val[counter]);
						counter++;
					} else {
						// A blank in a masked position returns the value unmasked without adding a
						// message.
						if (Character.isSpaceChar(val[counter])) {
							return value;
						} else {
							message = new FacesMessage(
									FacesMessage.SEVERITY_ERROR,
									ResourceHandler
											.getString(
													rb,
													"MaskConverter.Conversion_Error__Source_string_is_unmatched_with_mask_pattern._4"),
									ResourceHandler
											.getString(
													rb,
													"MaskConverter.Conversion_Error__Source_string_is_unmatched_with_mask_pattern._4"));
							context.addMessage(component.getClientId(context),
									message);

							return value;
						}
					}
				} else {
					// this condition if value is shorter than the mask pattern.
					return value;
				}
			}
		}

		return bf.toString();
	}

	/**
	 * method will return true if character at _position is of the defined type.
	 * 1) if mask character is "?" then it will check for alphabet Not worrying
	 * for the case e.g. aAbB etc. 2) if mask character is "#" then it will
	 * check for the number.
	 * 
	 * 
	 */
	private boolean isValidType(String maskCharacter, char character) {
		// Character.isLetter and isDigit accept any Unicode letter or digit, not only ASCII; a
		// mask character other than '?' or '#' never matches.
		if (maskCharacter.equals("?")) {
			return Character.isLetter(character);
		} else if (maskCharacter.equals("#")) {
			return Character.isDigit(character);
		}

		return false;
	}
	
		/**
		 * Filled on first use by convertToOrignType; classForName prints the trace and returns
		 * null if the class cannot be loaded.
		 */
		static Class stringClass;
		
		static Class classForName(String x0) {
			try {
				return Class.forName(x0);
			} catch (ClassNotFoundException x1) {
				x1.printStackTrace();
				return null;
			}
		}

	public boolean isAsis() {
		return asis;
	}

	public String getMask() {
		return mask;
	}

	public void setAsis(boolean asis) {
		this.asis = asis;
	}

	public void setMask(String mask) {
		this.mask = mask;
	}


	
}
