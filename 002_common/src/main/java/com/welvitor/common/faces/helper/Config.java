/*
 * Loads one Properties set when the class is initialized and serves typed lookups by PROPERTY key.
 * InternalInit reads PROPERTIES_FILE_NAME either as a class path resource through ClassLoadHelper
 * or as a file path. ChangePropertiesFileAndReInit switches that source and reloads. The getters
 * differ only in how they handle failure: plain ones throw, ones given a default print the stack
 * trace and return it, and getStringSilent returns null.
 */
package com.welvitor.common.faces.helper;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.MissingResourceException;
import java.util.Properties;

public class Config {
	 /**
     * Configuration properties
     */
    public static class PROPERTY {
        /**
         * _N holds the key string that toString passes to the Properties lookup; the constructor
         * is package-private, so keys can only be created in this package.
         */
        protected String _N;
        public String toString() {
            return _N;
        }
        PROPERTY(String name) {
            _N = name;
        }
    }
    public static final PROPERTY PROP_ECORE_FILES            = new PROPERTY("ECORE_FILES");
	public static final PROPERTY PROP_EMAP_FILES             = new PROPERTY("EMAP_FILES");
	public static final PROPERTY PROP_CLIENT_LOCALE          = new PROPERTY("CLIENT_LOCALE");
	public static final PROPERTY PROP_CLIENT_DEBUG_MODE      = new PROPERTY("CLIENT_DEBUG_MODE");
	public static final PROPERTY PROP_CLIENT_LOG_LEVEL       = new PROPERTY("CLIENT_LOG_LEVEL");
	public static final PROPERTY PROP_SERVER_LOG_LEVEL       = new PROPERTY("SERVER_LOG_LEVEL");
	public static final PROPERTY PROP_MEDIATOR_DEBUG_MODE    = new PROPERTY("MEDIATOR_DEBUG_MODE");
	public static final PROPERTY PROP_SERVER_LOG_FILENAME    = new PROPERTY("SERVER_LOG_FILENAME");
	public static final PROPERTY PROP_REQUEST_CLASS          = new PROPERTY("REQUEST_CLASS");
	public static final PROPERTY PROP_PROGRESSBAR            = new PROPERTY("PROGRESSBAR");
	public static final PROPERTY PROP_PATH_PREFIX            = new PROPERTY("PATH_PREFIX");
	public static final PROPERTY PROP_SYSTEM_ECORE_FILES     = new PROPERTY("SYSTEM_ECORE_FILES");

    protected static String PROPERTIES_FILE_NAME = "OdysseyBrowserFramework.properties";
    protected static boolean IS_RESOURCE = true;
    
    /**
     * Declared after PROPERTIES_FILE_NAME and IS_RESOURCE so their initializers run first; if
     * moved above them, InternalInit would see a null name and false.
     */
    protected static Properties _Props = InternalInit();

	protected static synchronized Properties InternalInit() {
		try {
            InputStream stream = null;
            if( IS_RESOURCE ) {
                stream = ClassLoadHelper.getResourceAsStream (PROPERTIES_FILE_NAME);
            }
            else
            {
                stream = new FileInputStream( PROPERTIES_FILE_NAME );
            }
            // A missing class path resource gives null rather than an exception, so it is turned
            // into FileNotFoundException to share the same failure path.
            if( stream == null ) {
                throw new FileNotFoundException( PROPERTIES_FILE_NAME );
            }
            Properties properties = new Properties();
            try {
                properties.load(stream);
            } finally {
                stream.close();
            }
            return properties;
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
		// Every load failure ends here after the stack trace is printed, so the caller gets null.
		return null;
	}
	
     /**
      * Both statics change before reloading, so later ReInit calls also use the new source; the
      * success flag from ReInit is not passed back.
      */
     public static void ChangePropertiesFileAndReInit( String fileName, boolean isResource ) {
        PROPERTIES_FILE_NAME = fileName;
        IS_RESOURCE = isResource;
        ReInit();
    }
    
    public static boolean ReInit(){
        // A failed load also replaces the earlier properties with null, and false is returned.
        _Props = InternalInit();
        if( _Props != null ) {
            return true;
        }
        return false;
    }
		
	/**
	 * Throws MissingResourceException for an absent key and NumberFormatException for text such as
	 * "12x".
	 */
	public final static int getInteger(PROPERTY property) throws MissingResourceException, NumberFormatException {
        String value = _Props.getProperty( property.toString() );
        if( value == null ) { throw new MissingResourceException( "Missing property", PROPERTIES_FILE_NAME , property.toString() ); }
        return Integer.parseInt( value );
	}

    public final static int getInteger(PROPERTY property,int defaultValue ) throws MissingResourceException, NumberFormatException{
        try {
            String value = _Props.getProperty(property.toString());
            if (value == null) {
                throw new MissingResourceException("Missing property", PROPERTIES_FILE_NAME, property.toString());
            }
            return Integer.parseInt(value);
        } catch (RuntimeException e ){
            e.printStackTrace();
            return defaultValue;
        }
    }

    public final static String getString( PROPERTY property ) throws MissingResourceException {
        String value = _Props.getProperty( property.toString() );
        if( value == null ) { throw new MissingResourceException( "Missing property", PROPERTIES_FILE_NAME , property.toString() ); }
        return value ;
	}
	
	public final static String getString(PROPERTY property, String defaultValue) throws MissingResourceException{
        try {     
            String value = _Props.getProperty( property.toString() );
            if( value == null ) { throw new MissingResourceException( "Missing property", PROPERTIES_FILE_NAME , property.toString() ); }
            return value;
        } catch( RuntimeException e ) {
            e.printStackTrace();
            return defaultValue;
        }
    }

    public final static String getStringDecrypted (PROPERTY property, String defaultValue) throws MissingResourceException {
        return getString( property );
    }

    protected final static int getIntegerSilent(PROPERTY property,int defaultValue  ){
        try {
            String value = _Props.getProperty(property.toString());
            if (value == null) {
                throw new MissingResourceException("Missing property", PROPERTIES_FILE_NAME, property.toString());
            }
            return Integer.parseInt(value);
        } catch (NumberFormatException e ) {
           e.printStackTrace();
           return defaultValue;
        }
    }

    public final static String getStringSilent( PROPERTY property ){
        try {
            String value = _Props.getProperty( property.toString() );
            if( value == null ) { throw new MissingResourceException( "Missing property", PROPERTIES_FILE_NAME , property.toString() ); }
            return value ;
        } catch( RuntimeException e ) {
            e.printStackTrace();
        }
        return null;
	}

}
