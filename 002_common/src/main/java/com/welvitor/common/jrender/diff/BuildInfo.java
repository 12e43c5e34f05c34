/*
 * Holds a notice text and a build level string as constants, and both static methods return that
 * same build level.
 */
package com.welvitor.common.jrender.diff;

public class BuildInfo {
	public static final String copyright = 
		"Licensed Materials -- Property of IBM\n" +
		"(c) Copyright International Business Machines Corporation, 2001,2004\n" +
		"US Government Users Restricted Rights - Use, duplication or disclosure restricted by " +
		"GSA ADP Schedule Contract with IBM Corp.";

   public static final String fgBuildLevel = "20041108_2040-WB300-AD-V60D-R5";

        public static String level() {
           return fgBuildLevel;
        }

	/**
	 * Returns exactly the same constant as level().
	 */
	public static String getWSABuildLevel() {
		return fgBuildLevel;
	}
}
