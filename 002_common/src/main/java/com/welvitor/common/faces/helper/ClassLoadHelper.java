package com.welvitor.common.faces.helper;

import java.io.InputStream;

/**
 * Provides methods through which the framework can access classes.
 * The class loader can be replaced to plug into different
 * class loading schemes
 * 
 */
public class ClassLoadHelper {
	 /**
     * Sets the classloader that classes and resources
     * are retrieved from
     */
    public static void setClassLoader (ClassLoader classloader) {
        // Static, so the new loader applies process-wide to every later class and resource lookup
        // here.
        _CL = classloader;
    }    /**
     * Gets the current classloader
     */
    public static ClassLoader getClassLoader () {
        return _CL;
    }    /**
     * Loads a class and returns the Class object
     */
    public static Class getClass (String s) throws ClassNotFoundException {
        return _CL.loadClass(s);
    }
    /**
     * Loads a new instance of named class
     */
    public static Object getClassInstance (String s) 
        throws ClassNotFoundException, 
               InstantiationException, 
               IllegalAccessException {
        // Needs an accessible no-argument constructor on the loaded class.
        return _CL.loadClass(s).newInstance();
    }

    public static InputStream getResourceAsStream (String s)
    {
        // Returns null when the loader finds no such resource.
        return _CL.getResourceAsStream (s);
    }   

   // resolves a class by name, as a class literal would
   static Class classLiteral (String s)
   {
       try
       {
           // Returns null instead of throwing when the class cannot be found.
           return Class.forName (s); 
       }
       catch(ClassNotFoundException e )
       {
           e.printStackTrace();
           return null;
       }
       
   }

  static Class classLiteralCache;
    /**
     * By default, the loader that loaded this class itself.
     */
    private static ClassLoader _CL =  (classLiteralCache != null ? classLiteralCache : (classLiteralCache = classLiteral ("com.welvitor.common.faces.helper.ClassLoadHelper")) ).getClassLoader();
}
