package com.welvitor.common.jrender.mediator;

import com.welvitor.common.faces.helper.ClassLoadHelper;
import com.welvitor.common.faces.util.TypesUtil;

import java.beans.BeanInfo;
import java.beans.Introspector;
import java.beans.PropertyDescriptor;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Walks the JavaBean properties of a root class depth-first, calling a Walker for each class and
 * property that passes the include/exclude filter. The types of nested bean, array and mapped List
 * properties are walked in turn.
 */
public class ClassGraphWalker {
    /**
     * The return values of Begin, End and ProcessClassBegin are ignored. A true result from a
     * property callback marks the owning class as processed. A false result from ProcessClassEnd
     * rejects the class for the rest of the walk.
     */
    public interface Walker {
        String COPYRIGHT = "Licensed Materials - Property of Example Vendor\n(c) Copyright Example Vendor 2003.\nAll Rights Reserved.";

        public boolean Begin(Class rootClass) throws Exception;
        public boolean ProcessClassBegin(String path, Class clazz, int level) throws Exception;
        public boolean ProcessBasicProperty(String path, Class clazz, String propName, String propType, boolean isArray, boolean isReadOnly, int level) 
            throws Exception;
        public boolean ProcessComplexProperty(String path, Class clazz, String propName, String propType, boolean isArray, boolean isReadOnly, boolean visited, int level)
            throws Exception;
        public boolean ProcessClassEnd(String path, Class clazz, boolean processed, int level) throws Exception;
        public boolean End(Class rootClass) throws Exception;
    }
    
    /**
     * Sample bean with array and collection getters, used by main.
     */
    public static class Test {
        public char[] getCharArray() {return new char[10];}
        public boolean[] getBooleanArray() {return new boolean[10];}
        public double[] getDoubleArray() {return new double[10];}
        public float[] getFloatArray() {return new float[10];}
        public int[] getIntArray() {return new int[10];}
        public long[] getLongArray() {return new long[10];}
        public short[] getShortArray() {return new short[10];}
        public byte[] getByteArray() {return new byte[10];}
        public Byte[] getByteObjectArray() {return new Byte[10];}
        public String[] getStringArray() {return new String[10];}
        public Iterator getStringIterator() {return new ArrayList().iterator();}
        public ArrayList getStringArrayList() {return new ArrayList();}
        public List getStringList() {return new ArrayList();}
        public Collection getStringCollection() {return new ArrayList();}
    }
    
    public static class TestWalker implements Walker {
        public TestWalker() {    
        }
        
        public boolean Begin(Class rootClass) {
            return true;
        }
        
        public boolean ProcessClassBegin(String path, Class clazz, int level) {
            Method[] methods = clazz.getMethods();
            for (int i = 0; i < methods.length; i++) {
                methods[i].getName();
                Class[] parameters = methods[i].getParameterTypes();
                for (int j = 0; j < parameters.length;j++) {
                    // Prints every parameter type except the first for each public method.
                    if (j != 0)
                        System.out.println(parameters[j].getName());
                }
            }
            return true;
        }
        
        public boolean ProcessBasicProperty(String path, Class clazz, String propName, String propType, boolean isArray, boolean isReadOnly, int level) {
            return true;
        }
        
        public boolean ProcessComplexProperty(String path, Class clazz, String propName, String propType, boolean isArray, boolean isReadOnly, boolean visited, int level) {
            return true;
        }
        
        public boolean ProcessClassEnd(String path, Class clazz, boolean processed, int level) {
            return true;
        }
        
        public boolean End(Class rootClass) {
            return true;
        }
    }

    
    public String _RootClassName;
    public Map _Mappings; // Map generic List properties to default types
    public Map _IncludesExcludes; // Map containing list of classes (all) and properties (selective) that
                                  // should be or shouldn't be included depending on _Include
    public boolean _Include; // Specifies whether the list in _IncludesExcludes represents the list of 
                             // items that should be included or should be excluded
    public Map _VisitedClasses = new HashMap(17); // Classes already visited prior to invoking Walker to handle
                                                  // the cycle may be processed or not. In either case, it
                                                  // is marked by placing it in this map.
                                                  // Classes currently being processed are marked with a !!! prefix
    
    public ClassGraphWalker.Walker _W;
    public int _Level;
    
    /**
     * These are the values in _IncludesExcludes. C applies to a class name, and P applies to an
     * owner.class.name.property key.
     */
    public static final String CLASS_FLAG = "C";
    public static final String PROPERTY_FLAG = "P";

    public ClassGraphWalker(String rootClassName, Map mappings, boolean include, Map includesExcludes) {
        _RootClassName = rootClassName;
        _Mappings = mappings;
        _Include = include;
        _IncludesExcludes = includesExcludes;
        // With no map, or with an empty map in include mode, everything is let through rather than
        // nothing.
        if (_IncludesExcludes == null) {
            _IncludesExcludes = new HashMap();
            _Include = false;
        }
        else if (_IncludesExcludes.size() == 0 && _Include)
            _Include = false;
    }
    
    public void Walk(ClassGraphWalker.Walker w) throws Exception {
        _W = w;
        Class rootClass = ClassLoadHelper.getClass(_RootClassName);
        _W.Begin(rootClass);
        // Paths start from the simple name. For example, a.b.Outer$Test becomes Outer$Test, and
        // its property x becomes Outer$Test.x.
        WalkInternal(
            _RootClassName.substring(_RootClassName.lastIndexOf('.') + 1), 
            rootClass, 
            0
        );
        _W.End(rootClass);
    }
    
    /**
     * The entry must equal key exactly. Include mode passes only matching entries, and exclude
     * mode passes everything else. For example, {"a.B":"C"} with _Include false rejects class a.B.
     */
    public final boolean isIn(String name, String key) {
        String spec = (String)_IncludesExcludes.get(name);
        boolean exact = (spec != null && spec.equals(key)); 
        return (_Include == true) ? exact : !exact;
    }
    
    /**
     * Returns true if the class is walked now or was walked before, and false if it is filtered
     * out or rejected by ProcessClassEnd.
     */
    public boolean WalkInternal(String name, Class clazz, int level) throws Exception {
        // Check whether this class should be processed.
        if (!isIn(clazz.getName(), CLASS_FLAG))
            return false;
        
        // Check whether this class was already visited/walked.
        if (_VisitedClasses.put(clazz.getName(), clazz) != null)
            return true; // walked, but flag it as "processed" so that caller can decide as to what to do.
            
        // Check whether this class is being currently visited.
        if (_VisitedClasses.put("!!!" + clazz.getName(), clazz) != null) {
            // A rejected class: take back the mark that the check above has just put again.
            _VisitedClasses.remove(clazz.getName());
            return false; // Not currently walking it, but flag it as "not processed" so that any references to
                          // to the class will be skipped.
        }
        
        _W.ProcessClassBegin(name, clazz, level);
        
        BeanInfo bi = Introspector.getBeanInfo(clazz);
        PropertyDescriptor[] pd = bi.getPropertyDescriptors();
        
        boolean shouldBeIncluded = false;

        for (int i = 0; i<pd.length; i++) {
            PropertyDescriptor pdi = pd[i];
            // Indexed-only properties have no type and are skipped.
            if (pdi.getPropertyType() != null) {
                shouldBeIncluded = ProcessProperty(
                    pdi.getName(),
                    pdi.getPropertyType().getName(),
                    pdi.getWriteMethod() == null,
                    shouldBeIncluded,
                    name,
                    level,
                    clazz
                );
            }
        }
        
        // On rejection the plain key is dropped and the !!! key kept, so later references skip
        // this class without walking it again.
        if (!_W.ProcessClassEnd(name, clazz, shouldBeIncluded, level)) {
            // Class should not be processed now even though it was being processed at the beginning.
            // (Keep the information about it in the map to inhibit needless processing.)
            _VisitedClasses.remove(clazz.getName());
            _VisitedClasses.put(
                "!!!" + clazz.getName(),
                clazz
            );
            return false;
        }
        
        return true;
    }
    
    /**
     * Returns true once any callback accepts a property, and never turns a true shouldBeIncluded
     * back to false. The property's type name is filtered as a class, so excluding a class also
     * drops properties of that type.
     */
    public boolean ProcessProperty(String propertyName, String propertyTypeName, boolean isReadOnly, boolean shouldBeIncluded, String name, int level, Class clazz) throws Exception {
        if (!TypesUtil.isValidProperty(propertyName))
            return shouldBeIncluded;
        if (!isIn(propertyTypeName, CLASS_FLAG))
            return shouldBeIncluded;
        String propertyKey = clazz.getName() + "." + propertyName;
        if (!isIn(propertyKey, PROPERTY_FLAG))
            return shouldBeIncluded;

        // Process according to the datatype of the property:
        // 1. Basic Java types (primitives, String, etc.)
        // 2. Array of objects of basic Java types
        // 3. Array of objects of non-primitive Java types
        // 4. Generic Java object type (remapped and processed again)
        // 5. List object
        // 6. General/Other class object
        
        String elementTypeName;
        boolean childVisited;
        if (TypesUtil.isBasicJavaType(propertyTypeName)) {
            if (_W.ProcessBasicProperty(
                name + '.' + propertyName, 
                clazz, 
                propertyName, 
                propertyTypeName, 
                false, // Normal object; not an array
                isReadOnly, // True if the property has no PropertyDescriptor.writeMethod
                level
            ))
                shouldBeIncluded = true;
        }
        else if (TypesUtil.isArrayOfBasicJavaType(propertyTypeName)) {
            if ((elementTypeName = TypesUtil.getJavaTypeFromArrayType(propertyTypeName)) != null)
                if (_W.ProcessBasicProperty(
                    name + '.' + propertyName, 
                    clazz, 
                    propertyName, 
                    elementTypeName, 
                    true, // Array of objects of a basic Java type
                    isReadOnly,
                    level
                ))
                    shouldBeIncluded = true;
        }
        else if (TypesUtil.isArrayOfNonPrimitiveJavaType(propertyTypeName)) {
            // Strips the array prefix and suffix, so [Lcom.x.Foo; gives com.x.Foo. The element
            // class is walked one level down.
            elementTypeName = propertyTypeName.substring(2, propertyTypeName.length() - 1);
            childVisited = WalkInternal(name + '.' + propertyName, ClassLoadHelper.getClass(elementTypeName), level + 1);
            if (_W.ProcessComplexProperty(
                name + '.' + propertyName, 
                clazz, 
                propertyName, 
                elementTypeName, 
                true,
                isReadOnly,
                childVisited,
                level
            ))
                shouldBeIncluded = true;
        }
        else if (TypesUtil.isJavaObjectType(propertyTypeName, true)) {
            String ot = null;
            // A mapping keyed by owner.class.name.property is used only if it is not itself an
            // object type; otherwise String is assumed. Plain Object is retried as that type and
            // any other match as an array of it. The retry passes through the filters again.
            if ((ot = (String)_Mappings.get(propertyKey)) != null && !TypesUtil.isJavaObjectType(ot, true))
                shouldBeIncluded = ProcessProperty(
                    propertyName, 
                    (!propertyTypeName.equals(Object.class.getName())) ? "[L" + ot + ";" : ot,
                    isReadOnly,
                    shouldBeIncluded, 
                    name, 
                    level,
                    clazz
                );
            else
                shouldBeIncluded = ProcessProperty(
                    propertyName, 
                    (!propertyTypeName.equals(Object.class.getName())) ? "[Ljava.lang.String;" : "java.lang.String",
                    isReadOnly,
                    shouldBeIncluded, 
                    name, 
                    level,
                    clazz
                );
        }
        else if (TypesUtil.isGeneralListNoArrays(propertyTypeName)) {
            // A List property needs a mapping for its element type under
            // owner.class.name.property, and without one no callback is made. Mapped element
            // classes that are not basic types are walked one level down.
            String listElementTypeName;
            // List
            if ((listElementTypeName = (String)_Mappings.get(propertyKey)) != null) {
                if (TypesUtil.isBasicJavaType(listElementTypeName)) {
                    if (_W.ProcessBasicProperty(
                        name + '.' + propertyName,
                        clazz, 
                        propertyName, 
                        listElementTypeName, 
                        true, // Array containing objects of basic Java type
                        isReadOnly,
                        level
                    ))
                        shouldBeIncluded = true;
                }
                else {
                    childVisited = WalkInternal(name + '.' + propertyName, ClassLoadHelper.getClass(listElementTypeName), level + 1);
                    if (_W.ProcessComplexProperty(
                        name + '.' + propertyName,
                        clazz, 
                        propertyName, 
                        listElementTypeName, 
                        true, // Array containing objects of a non-primitive Java type
                        isReadOnly,
                        childVisited,
                        level
                    ))
                        shouldBeIncluded = true;
                }
            }
            // Mapping for List property has not been defined: skip property
        }
        else {
            childVisited = WalkInternal(name + '.' + propertyName, ClassLoadHelper.getClass(propertyTypeName), level + 1);
            if (_W.ProcessComplexProperty(
                name + '.' + propertyName, 
                clazz, 
                propertyName, 
                propertyTypeName, 
                false,
                isReadOnly,
                childVisited,
                level
            ))
                shouldBeIncluded = true;
        }
        return shouldBeIncluded;
    }
    
    public static void main(String[] args) {
        try {
            ClassGraphWalker.TestWalker w = new ClassGraphWalker.TestWalker();
            ClassGraphWalker cgw = new ClassGraphWalker(
                "com.welvitor.common.jrender.mediator.ClassGraphWalker$Test",
                new HashMap(),
                false,
                new HashMap()
            );
            cgw.Walk(w);
            cgw = new ClassGraphWalker(
                "java.lang.Class",
                new HashMap(),
                false,
                new HashMap()
            );
            cgw.Walk(w);
        }
        catch (Exception ex) {
            ex.printStackTrace();
        }
    }

}
