/*
 * Writes an Ecore XML schema for a Java bean graph. Params turns command-line style arguments into
 * a base directory, a target .ecore file, a root class name, type mappings and include/exclude
 * rules. Process passes these to ClassGraphWalker and lets an ECoreWalker receive its callbacks.
 * ECoreWalker opens the target file when it is constructed and writes the package header in Begin.
 * Between ProcessClassBegin and ProcessClassEnd it collects one EClass per visited class in a
 * per-class buffer, and it writes the closing tag in End. Along the way it gives each Java class a
 * unique classifier name in _Types, which Process then publishes for one-time retrieval through
 * GetKnownTypesAndClear.
 */
package com.welvitor.common.jrender.mediator.gen;

import com.welvitor.common.faces.util.TypesUtil;
import com.welvitor.common.jrender.mediator.ClassGraphWalker;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * handle export of a schema from a class
 */

public class Bean2EcoreGen {
    /**
     * Parsed arguments for one generation run; a false return from Parse can leave the fields
     * partly filled.
     */
    public static class Params
    {
        public File _BasePath;
        public File _ECoreFile;
        public String _RootJavaClassName;
        
        public Map    _Mappings=new HashMap(17);
        public boolean     _Include=false;
        public Map    _IncludesExcludes=new HashMap(17);
		
        /**
         * Expects a base directory, an .ecore path relative to it and a root class name, then
         * optional pairs of mapping key and value, then optionally -include or -exclude (any case)
         * followed by pairs of class name and "C" or "P". Returns false on fewer than three
         * arguments, a missing base directory, a name without the .ecore suffix, a parent
         * directory that cannot be created, a dangling last argument or a kind other than C or P.
         * Example: base, x/s.ecore, com.Foo, com.Bar, Baz, -exclude, com.Q, C gives mappings
         * {com.Bar=Baz}, _Include false and {com.Q=C}.
         */
        public boolean Parse(String args[])
        {
            String str=null;
            int i;
            
            // Get base path
            if (args.length<3) return false;
            _BasePath=new File(args[0]);
            if (!_BasePath.isDirectory()) return false;

            // Get ecore path
            if (!args[1].endsWith(".ecore")) return false;
            // Both parts get the platform separator before joining, so '/' works in arguments on
            // any OS; the directory holding the file is created if it is absent.
            _ECoreFile=new File(args[0].replace('/',File.separatorChar)+File.separator+args[1].replace('/',File.separatorChar));
            File path=new File(_ECoreFile.getParent());
            if (!path.isDirectory() && !path.mkdirs())
            {
                return false;
            }
            
            // Get java class
            _RootJavaClassName=args[2];
        
            if (args.length==3) return true;
            
            // Parse mappings
            for (i=3; i<args.length; i+=2)
            {
                // Keys are read at every second position from index 3, so the flag is only
                // recognised where a key would start; the lowercased copy lets -INCLUDE match too,
                // while the stored keys keep their case.
                str=args[i].toLowerCase();
                
                if (str.equals("-include")
                    ||
                    str.equals("-exclude"))
                {
                    break;
                }
                
                if (i+1>=args.length)
                {
                    return false;
                }
                
                _Mappings.put(args[i],args[i+1]);
            }
            
            // Reached only when the loop ran to the end without meeting a flag; the
            // dangling-argument check above makes i equal the length exactly in that case.
            if (i==args.length) return true;
            
            // Get in/excludes
            _Include=str.equals("-include");
            
            // i points at the flag, so stepping past it starts the name/kind pairs.
            for (i++; i<args.length; i+=2)
            {
                if (i+1>=args.length)
                {
                    return false;
                }            
                
                str=args[i+1];
                if (!str.equals("C") && !str.equals("P"))
                {
                    return false;
                }
                
                _IncludesExcludes.put(args[i],args[i+1]);
            }

            return true;
        }
    }		
	
    /**
     * Receives walk callbacks and streams Ecore XML to the file opened in its constructor. Class
     * bodies are buffered per class name because a nested class can begin before its parent ends;
     * each buffer is either printed or commented out when its class ends.
     */
    public static class ECoreWalker implements ClassGraphWalker.Walker 
	{
	    
	    public boolean Begin(Class clazz)
	    {
	        String str;
	        
	        _Out.println("<?xml version=\"1.0\" encoding=\"UTF-8\"?>");
	        _Out.println("<ecore:EPackage xmi:version=\"2.0\" xmlns:xmi=\"http://www.omg.org/XMI\" xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\" xmlns:ecore=\"http://www.eclipse.org/emf/2002/Ecore\"");
	        
	        str=_ECoreFile.getName();
	        str=str.substring(0,str.indexOf(".ecore"));
	        _Out.println(new StringBuffer("                name=\"").append(str).append("\"").toString());
	        _PackageName=str;
	        
	        str=_ECoreFile.getPath().substring(_BasePath.getPath().length()+1).replace('\\','/');
	        _Out.println(new StringBuffer("                nsURI=\"http:///").append(str).append("\"").toString());
	        
	        str=str.substring(0,str.lastIndexOf(".ecore")).replace('/','.');
	        _Out.println(new StringBuffer("                nsPrefix=\"").append(str).append("\">").toString());
	        
	        return true;
	    }
	    
		/**
		 * Starts this class's buffer with the EClass opening tag, named through MakeEClassifier,
		 * plus an eSigID integer attribute that every class gets.
		 */
		public boolean ProcessClassBegin(String parentClass, Class clazz, int level)
		{
		    StringBuffer propertiesBuffer=new StringBuffer(256);
		    
		    propertiesBuffer.append(new StringBuffer("   <eClassifiers xsi:type=\"ecore:EClass\" name=\"").append(MakeEClassifier(clazz.getName())).append("\">").toString());
		    propertiesBuffer.append(System.getProperty("line.separator")).append("      <eAttributes name=\"eSigID\" eType=\"ecore:EDataType http://www.eclipse.org/emf/2002/Ecore#//EInt\" lowerBound=\"1\" upperBound=\"1\"/>");
		    
		    _StringBuffers.put(clazz.getName(),propertiesBuffer);
		    return true;
		}
		
		/**
		 * WDODate and WDOBigDecimal point to their own namespaces, EJavaObject is written as
		 * EString, and any other name is placed under the Ecore namespace. Single values get
		 * bounds 1..1 and multi-valued ones 0..-1, where -1 means unbounded.
		 */
		public boolean ProcessBasicProperty(String parentClass, Class clazz, String propertyName, String propertyType, boolean isMultiValued, boolean isReadOnly, int level)
		{
	        StringBuffer propertiesBuffer=(StringBuffer)_StringBuffers.get(clazz.getName());
            String EPropertyType = TypesUtil.getEDataTypeFromJavaType(propertyType);
            
            if(EPropertyType.equals("WDODate"))
            	EPropertyType = "ecore:EDataType http://client-a.example/wdo#//WDODate";
            else if(EPropertyType.equals("WDOBigDecimal"))
            	EPropertyType = "ecore:EDataType http://client-b.example/wdo#//WDOBigDecimal";
            else if (EPropertyType.equals("EJavaObject"))
                EPropertyType = "ecore:EDataType http://www.eclipse.org/emf/2002/Ecore#//EString";
            else
            	EPropertyType = "ecore:EDataType http://www.eclipse.org/emf/2002/Ecore#//" + EPropertyType;
	        
	        propertiesBuffer.append(System.getProperty("line.separator")).append("      <eAttributes name=\"").append(propertyName).append("\" eType=\"").append(EPropertyType).append("\" lowerBound=\"").append(!isMultiValued?1:0).append("\" upperBound=\"").append(!isMultiValued?1:-1);
	        
			if (isReadOnly)
			{
	            propertiesBuffer.append("\" changeable=\"false");
			}
		    
	        propertiesBuffer.append("\"/>");
	        
		    return true;
		}
		
		/**
		 * Writes a non-containment reference only when the walker will recurse into the type;
		 * otherwise nothing is written and false is returned. MakeEClassifier returns the same
		 * name for the same class while its mapping is kept, so the reference matches the target's
		 * own EClass name. Also returns false when the property's type is the declaring class
		 * itself.
		 */
		public boolean ProcessComplexProperty(String parentClass, Class clazz, String propertyName, String propertyType, boolean isMultiValued, boolean isReadOnly, boolean willRecurse, int level)
		{
		    if (!willRecurse) return false;
		    
	        StringBuffer propertiesBuffer=(StringBuffer)_StringBuffers.get(clazz.getName());
	        
	        propertiesBuffer.append(System.getProperty("line.separator")).append("      <eReferences name=\"").append(propertyName).append("\" eType=\"#//").append(MakeEClassifier(propertyType)).append("\" lowerBound=\"0").append("\" upperBound=\"").append(!isMultiValued?1:-1).append("\" containment=\"false");
	        
	        if (isReadOnly)
	        {
	            propertiesBuffer.append("\" changeable=\"false");
	        }
	        
	        propertiesBuffer.append("\"/>");
		    
		    return !propertyType.equals(clazz.getName());
		}
		
		
		/**
		 * @see com.welvitor.common.jrender.mediator.ClassGraphWalker.Walker#ProcessClassEnd(java.lang.String, java.lang.Class, boolean, int)
		 */
		public boolean ProcessClassEnd(String parentClass, Class clazz, boolean processedClass, int level)
		{
			// Removing the buffer leaves _StringBuffers holding only classes that are still open.
			StringBuffer propertiesBuffer=(StringBuffer)_StringBuffers.remove(clazz.getName());
			
			if (processedClass)
			{
			    _Out.println();
				_Out.println(propertiesBuffer);
				_Out.println("   </eClassifiers>");
			}
			else
			{
	            // A class the walker did not process stays in the file only inside an XML comment,
	            // and its classifier name is released so another class can take it.
	            _Out.println();
	            _Out.print("<!--");
	            _Out.print(propertiesBuffer);
	            _Out.println("</eClassifiers>   -->");
                RemoveEClassifier(clazz.getName());
			}
            
			return processedClass;
		}
		
		/**
		 * Closes the package element and the writer, so nothing can be written after this.
		 */
		public boolean End(Class clazz)
		{
		    _Out.println();
		    _Out.println("</ecore:EPackage>");
		    
		    _Out.close();
		    return true;
		}
		
		
		
		/**
		 * Drops the first _Types entry whose value is the given Java class name. The loop stops
		 * right after the removal, because advancing the iterator over the changed map would fail.
		 */
		public final void RemoveEClassifier(String javaClassName)
		{
            String sr;
            Iterator iterator;
            Map.Entry mapEntry;
            
            iterator=_Types.entrySet().iterator();
            while (iterator.hasNext())
            {
                mapEntry=(Map.Entry)iterator.next();
                
                sr=(String)mapEntry.getValue();
                if (sr.equals(javaClassName))
                {
                    _Types.remove((String)mapEntry.getKey());
                    break;
                }
            }
        }
		
		/**
		 * Returns a classifier name that is unique within this walker and records it in _Types as
		 * name to Java class. It tries the simple name, then for nested classes Outer_Inner, then
		 * the whole name with '.' and '$' turned into '_'. Example for com.a.Outer$Inner: Inner if
		 * that is free or already its own; Outer_Inner if Inner belongs to another class;
		 * com_a_Outer_Inner if both are taken. A name with no '.' or '$' is used whole.
		 */
		public final String MakeEClassifier(String javaClassName)
		{
		    int saved;
		    boolean isInner;
		    String str,
		           rc,
		           saved2;
		    
            saved=javaClassName.lastIndexOf('$');
            if (saved==-1)
            {
                isInner=false;
                saved=javaClassName.lastIndexOf('.');
            }
            else
            {
                isInner=true;
            }
            
            str=javaClassName.substring(saved+1);
            rc=(String)_Types.get(str);
            if (rc==null)
            {
                _Types.put(str,javaClassName);
                return str;
            }
            
            if (rc.equals(javaClassName)) return str;
            
            if (isInner)
            {
                // Takes the text after the last '.', such as Outer$Inner, and turns it into
                // Outer_Inner.
                str=javaClassName.substring(javaClassName.lastIndexOf('.')+1).replace('$','_');
                saved2=(String)_Types.get(str);
                if (saved2==null)
                {
                    str=str.replace('$','_');
                    _Types.put(str,javaClassName);
                    return str;
                }
                
                if (saved2.equals(javaClassName)) return str.replace('$','_');
            }
            
            // Name clash: fall back to the fully qualified name with separators replaced
            str=javaClassName.replace('.','_').replace('$','_');
            // Calling again for the same class reaches this line again and returns the same name.
            _Types.put(str,javaClassName);
            return str;
		}
		
		/**
		 * Buffers of classes still open, keyed by Java class name.
		 */
		protected HashMap _StringBuffers=new HashMap(17);
		/**
		 * Classifier name to Java class name; MakeEClassifier uses it to detect clashes, and
		 * Process hands it out afterwards.
		 */
		protected HashMap _Types=new HashMap(17);
		
		protected String _JavaClassName;
		protected PrintWriter _Out;
		protected String _PackageName;
		protected File _BasePath;
		protected File _ECoreFile;
		
		
		public ECoreWalker(File basePath, File eCoreFile) throws Exception
		{
		    super();
		    
		    _BasePath=basePath;
		    _ECoreFile=eCoreFile;
		    // The output file is created or truncated as soon as the walker exists, and it is
		    // written as UTF-8 to match the declared encoding.
		    _Out=new PrintWriter(new OutputStreamWriter(new FileOutputStream(_ECoreFile), "UTF-8"));
		}
	}	
	
	/**
	 * The file is closed whether or not the walk succeeds, but _KnownTypes is only replaced when
	 * the walk returns normally.
	 */
	public static void Process(Params params) throws Exception
	{
	    ECoreWalker walker;
	    ClassGraphWalker classGraphWalker;
	    
	    walker=new ECoreWalker(params._BasePath,params._ECoreFile);
	    
	    try
	    {
	        classGraphWalker=new ClassGraphWalker(params._RootJavaClassName, params._Mappings, params._Include,params._IncludesExcludes);
	        classGraphWalker.Walk(walker);
	    }
	    finally
	    {
	        walker._Out.close();
	    }
	    
	    _KnownTypes=walker._Types;
	}
	
    /**
     * Hands over the map from the last successful Process and forgets it, so a second call, or a
     * call before any run, returns null.
     */
    public static HashMap GetKnownTypesAndClear()
	{
	    HashMap rc;
	    
        rc=_KnownTypes;
        
        _KnownTypes=null;
	    
	    return rc;
	}
	

	public static boolean _RETURN=true;
	
	/**
	 * Static, so it is shared by every run; each successful Process overwrites it.
	 */
	protected static HashMap _KnownTypes;
}
