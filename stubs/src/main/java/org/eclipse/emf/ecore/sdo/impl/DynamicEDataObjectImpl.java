/*
 * Stand-in for EMF's SDO layer (org.eclipse.emf.ecore.sdo.impl), which no registry serves: a
 * dynamic EMF object that is also a commonj.sdo DataObject. The DataObject accessors by property
 * name read and write the EMF feature of that name, converting basic values the way SDO does; the
 * accessors by index or Property object, sequences, change summaries and object creation are not
 * used by this program and throw UnsupportedOperationException.
 */
package org.eclipse.emf.ecore.sdo.impl;

import commonj.sdo.ChangeSummary;
import commonj.sdo.DataGraph;
import commonj.sdo.DataObject;
import commonj.sdo.Property;
import commonj.sdo.Sequence;
import commonj.sdo.Type;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EClassifier;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.impl.DynamicEObjectImpl;
import org.eclipse.emf.ecore.impl.EFactoryImpl;
import org.eclipse.emf.ecore.sdo.EDataObject;
import org.eclipse.emf.ecore.util.EcoreUtil;

public class DynamicEDataObjectImpl extends DynamicEObjectImpl implements EDataObject {

  /** An EMF factory whose objects are DynamicEDataObjectImpl instances. */
  public static class FactoryImpl extends EFactoryImpl {
    public FactoryImpl() {
    }

    protected EObject basicCreate(EClass eClass) {
      return new DynamicEDataObjectImpl(eClass);
    }
  }

  /** The SDO view of an EMF class. */
  protected static class TypeImpl implements Type {
    protected EClassifier eClassifier;

    protected TypeImpl(EClassifier eClassifier) {
      this.eClassifier = eClassifier;
    }

    public String getName() { return eClassifier.getName(); }
    /**
     * Only getName and getProperties work in this stub, and getProperties builds new PropertyImpl
     * wrappers on every call. The other Type methods throw UnsupportedOperationException, unlike
     * the SDO types of EMF, which answer them from the model.
     */
    public List getProperties() {
      List properties = new ArrayList();
      for (Iterator i = ((EClass) eClassifier).getEAllStructuralFeatures().iterator(); i.hasNext(); )
        properties.add(new PropertyImpl((EStructuralFeature) i.next()));
      return properties;
    }
    public String getURI() { throw new UnsupportedOperationException(); }
    public Class getInstanceClass() { throw new UnsupportedOperationException(); }
    public boolean isInstance(Object object) { throw new UnsupportedOperationException(); }
    public Property getProperty(String propertyName) { throw new UnsupportedOperationException(); }
    public boolean isDataType() { throw new UnsupportedOperationException(); }
    public boolean isOpen() { throw new UnsupportedOperationException(); }
    public boolean isSequenced() { throw new UnsupportedOperationException(); }
    public boolean isAbstract() { throw new UnsupportedOperationException(); }
    public List getBaseTypes() { throw new UnsupportedOperationException(); }
    public List getDeclaredProperties() { throw new UnsupportedOperationException(); }
    public List getAliasNames() { throw new UnsupportedOperationException(); }
    public List getInstanceProperties() { throw new UnsupportedOperationException(); }
    public Object get(Property property) { throw new UnsupportedOperationException(); }
  }

  /** The SDO view of an EMF feature. */
  protected static class PropertyImpl implements Property {
    protected EStructuralFeature eFeature;

    protected PropertyImpl(EStructuralFeature eFeature) {
      this.eFeature = eFeature;
    }

    /**
     * Only getName works here; the other Property methods throw, while the EMF SDO implementation
     * answers them from the feature.
     */
    public String getName() { return eFeature.getName(); }
    public Type getType() { throw new UnsupportedOperationException(); }
    public boolean isMany() { throw new UnsupportedOperationException(); }
    public boolean isContainment() { throw new UnsupportedOperationException(); }
    public Type getContainingType() { throw new UnsupportedOperationException(); }
    public Object getDefault() { throw new UnsupportedOperationException(); }
    public boolean isReadOnly() { throw new UnsupportedOperationException(); }
    public Property getOpposite() { throw new UnsupportedOperationException(); }
    public List getAliasNames() { throw new UnsupportedOperationException(); }
    public boolean isNullable() { throw new UnsupportedOperationException(); }
    public boolean isOpenContent() { throw new UnsupportedOperationException(); }
    public List getInstanceProperties() { throw new UnsupportedOperationException(); }
    public Object get(Property property) { throw new UnsupportedOperationException(); }
  }

  public DynamicEDataObjectImpl() {
  }

  public DynamicEDataObjectImpl(EClass eClass) {
    super(eClass);
  }

  /**
   * Takes path only as one feature name of this object's class and throws IllegalArgumentException
   * for any other text. The EMF SDO class resolves SDO path expressions, such as a/b or a[1],
   * through contained and referenced objects.
   */
  protected EStructuralFeature feature(String path) {
    EStructuralFeature feature = eClass().getEStructuralFeature(path);
    if (feature == null)
      throw new IllegalArgumentException("Class '" + eClass().getName() + "' has no feature '" + path + "'");
    return feature;
  }

  /** A basic value as a number: numbers as they are, text parsed, a char by its code, null as 0. */
  protected Number number(String path) {
    Object value = get(path);
    if (value instanceof Number) return (Number) value;
    if (value instanceof Character) return Integer.valueOf(((Character) value).charValue());
    return value == null ? Integer.valueOf(0) : new BigDecimal(value.toString());
  }

  public Object get(String path) { return eGet(feature(path)); }
  public void set(String path, Object value) { eSet(feature(path), value); }
  public boolean isSet(String path) { return eIsSet(feature(path)); }
  public void unset(String path) { eUnset(feature(path)); }

  public boolean getBoolean(String path) {
    Object value = get(path);
    return value instanceof Boolean ? ((Boolean) value).booleanValue() : value != null && Boolean.valueOf(value.toString()).booleanValue();
  }
  public byte getByte(String path) { return number(path).byteValue(); }
  public char getChar(String path) {
    Object value = get(path);
    if (value instanceof Character) return ((Character) value).charValue();
    return value == null || value.toString().length() == 0 ? 0 : value.toString().charAt(0);
  }
  public double getDouble(String path) { return number(path).doubleValue(); }
  public float getFloat(String path) { return number(path).floatValue(); }
  public int getInt(String path) { return number(path).intValue(); }
  public long getLong(String path) { return number(path).longValue(); }
  public short getShort(String path) { return number(path).shortValue(); }
  public byte[] getBytes(String path) { return (byte[]) get(path); }
  public BigDecimal getBigDecimal(String path) { return get(path) == null ? null : new BigDecimal(number(path).toString()); }
  public BigInteger getBigInteger(String path) { return get(path) == null ? null : getBigDecimal(path).toBigInteger(); }
  public DataObject getDataObject(String path) { return (DataObject) get(path); }
  public Date getDate(String path) {
    Object value = get(path);
    return value instanceof Number ? new Date(((Number) value).longValue()) : (Date) value;
  }
  public String getString(String path) {
    Object value = get(path);
    return value == null ? null : value.toString();
  }
  public List getList(String path) { return (List) get(path); }

  public void setBoolean(String path, boolean value) { set(path, Boolean.valueOf(value)); }
  public void setByte(String path, byte value) { set(path, Byte.valueOf(value)); }
  public void setChar(String path, char value) { set(path, Character.valueOf(value)); }
  public void setDouble(String path, double value) { set(path, Double.valueOf(value)); }
  public void setFloat(String path, float value) { set(path, Float.valueOf(value)); }
  public void setInt(String path, int value) { set(path, Integer.valueOf(value)); }
  public void setLong(String path, long value) { set(path, Long.valueOf(value)); }
  public void setShort(String path, short value) { set(path, Short.valueOf(value)); }
  public void setBytes(String path, byte[] value) { set(path, value); }
  public void setBigDecimal(String path, BigDecimal value) { set(path, value); }
  public void setBigInteger(String path, BigInteger value) { set(path, value); }
  public void setDataObject(String path, DataObject value) { set(path, value); }
  public void setDate(String path, Date value) { set(path, value); }
  public void setString(String path, String value) { set(path, value); }
  public void setList(String path, List value) { set(path, value); }

  public Type getType() { return new TypeImpl(eClass()); }
  public DataObject getRootObject() { return (DataObject) EcoreUtil.getRootContainer(this); }

  public Sequence getSequence(String path) { throw new UnsupportedOperationException(); }
  public DataObject createDataObject(String propertyName) { throw new UnsupportedOperationException(); }
  public DataObject createDataObject(String propertyName, String namespaceURI, String typeName) { throw new UnsupportedOperationException(); }
  public DataObject createDataObject(int propertyIndex, String namespaceURI, String typeName) { throw new UnsupportedOperationException(); }
  public DataObject createDataObject(Property property, Type type) { throw new UnsupportedOperationException(); }
  /**
   * getContainer, getContainmentProperty, delete, detach and getDataGraph throw in this stub,
   * although the EMF SDO class implements them. There getContainer gives the containing data
   * object and delete removes the object from its container.
   */
  public DataObject getContainer() { throw new UnsupportedOperationException(); }
  public void delete() { throw new UnsupportedOperationException(); }
  public void detach() { throw new UnsupportedOperationException(); }
  public Property getContainmentProperty() { throw new UnsupportedOperationException(); }
  public DataGraph getDataGraph() { throw new UnsupportedOperationException(); }
  public Sequence getSequence() { throw new UnsupportedOperationException(); }
  /**
   * The property lookups by name and the instance property list throw here too, where EMF SDO
   * returns the properties of the object's type.
   */
  public List getInstanceProperties() { throw new UnsupportedOperationException(); }
  public Property getInstanceProperty(String propertyName) { throw new UnsupportedOperationException(); }
  public Property getProperty(String propertyName) { throw new UnsupportedOperationException(); }
  public ChangeSummary getChangeSummary() { throw new UnsupportedOperationException(); }
  /**
   * Every accessor by index, down to createDataObject(int), throws in this stub; EMF SDO resolves
   * the index to a property of the object's type.
   */
  public Object get(int p) { throw new UnsupportedOperationException(); }
  public void set(int p, Object v) { throw new UnsupportedOperationException(); }
  public boolean isSet(int p) { throw new UnsupportedOperationException(); }
  public void unset(int p) { throw new UnsupportedOperationException(); }
  public boolean getBoolean(int p) { throw new UnsupportedOperationException(); }
  public void setBoolean(int p, boolean v) { throw new UnsupportedOperationException(); }
  public byte getByte(int p) { throw new UnsupportedOperationException(); }
  public void setByte(int p, byte v) { throw new UnsupportedOperationException(); }
  public char getChar(int p) { throw new UnsupportedOperationException(); }
  public void setChar(int p, char v) { throw new UnsupportedOperationException(); }
  public double getDouble(int p) { throw new UnsupportedOperationException(); }
  public void setDouble(int p, double v) { throw new UnsupportedOperationException(); }
  public float getFloat(int p) { throw new UnsupportedOperationException(); }
  public void setFloat(int p, float v) { throw new UnsupportedOperationException(); }
  public int getInt(int p) { throw new UnsupportedOperationException(); }
  public void setInt(int p, int v) { throw new UnsupportedOperationException(); }
  public long getLong(int p) { throw new UnsupportedOperationException(); }
  public void setLong(int p, long v) { throw new UnsupportedOperationException(); }
  public short getShort(int p) { throw new UnsupportedOperationException(); }
  public void setShort(int p, short v) { throw new UnsupportedOperationException(); }
  public byte[] getBytes(int p) { throw new UnsupportedOperationException(); }
  public void setBytes(int p, byte[] v) { throw new UnsupportedOperationException(); }
  public java.math.BigDecimal getBigDecimal(int p) { throw new UnsupportedOperationException(); }
  public void setBigDecimal(int p, java.math.BigDecimal v) { throw new UnsupportedOperationException(); }
  public java.math.BigInteger getBigInteger(int p) { throw new UnsupportedOperationException(); }
  public void setBigInteger(int p, java.math.BigInteger v) { throw new UnsupportedOperationException(); }
  public DataObject getDataObject(int p) { throw new UnsupportedOperationException(); }
  public void setDataObject(int p, DataObject v) { throw new UnsupportedOperationException(); }
  public java.util.Date getDate(int p) { throw new UnsupportedOperationException(); }
  public void setDate(int p, java.util.Date v) { throw new UnsupportedOperationException(); }
  public String getString(int p) { throw new UnsupportedOperationException(); }
  public void setString(int p, String v) { throw new UnsupportedOperationException(); }
  public java.util.List getList(int p) { throw new UnsupportedOperationException(); }
  public void setList(int p, java.util.List v) { throw new UnsupportedOperationException(); }
  public Sequence getSequence(int p) { throw new UnsupportedOperationException(); }
  public DataObject createDataObject(int p) { throw new UnsupportedOperationException(); }
  /**
   * The accessors by Property object throw likewise, while the EMF SDO class reads and writes the
   * feature behind the property.
   */
  public Object get(Property p) { throw new UnsupportedOperationException(); }
  public void set(Property p, Object v) { throw new UnsupportedOperationException(); }
  public boolean isSet(Property p) { throw new UnsupportedOperationException(); }
  public void unset(Property p) { throw new UnsupportedOperationException(); }
  public boolean getBoolean(Property p) { throw new UnsupportedOperationException(); }
  public void setBoolean(Property p, boolean v) { throw new UnsupportedOperationException(); }
  public byte getByte(Property p) { throw new UnsupportedOperationException(); }
  public void setByte(Property p, byte v) { throw new UnsupportedOperationException(); }
  public char getChar(Property p) { throw new UnsupportedOperationException(); }
  public void setChar(Property p, char v) { throw new UnsupportedOperationException(); }
  public double getDouble(Property p) { throw new UnsupportedOperationException(); }
  public void setDouble(Property p, double v) { throw new UnsupportedOperationException(); }
  public float getFloat(Property p) { throw new UnsupportedOperationException(); }
  public void setFloat(Property p, float v) { throw new UnsupportedOperationException(); }
  public int getInt(Property p) { throw new UnsupportedOperationException(); }
  public void setInt(Property p, int v) { throw new UnsupportedOperationException(); }
  public long getLong(Property p) { throw new UnsupportedOperationException(); }
  public void setLong(Property p, long v) { throw new UnsupportedOperationException(); }
  public short getShort(Property p) { throw new UnsupportedOperationException(); }
  public void setShort(Property p, short v) { throw new UnsupportedOperationException(); }
  public byte[] getBytes(Property p) { throw new UnsupportedOperationException(); }
  public void setBytes(Property p, byte[] v) { throw new UnsupportedOperationException(); }
  public java.math.BigDecimal getBigDecimal(Property p) { throw new UnsupportedOperationException(); }
  public void setBigDecimal(Property p, java.math.BigDecimal v) { throw new UnsupportedOperationException(); }
  public java.math.BigInteger getBigInteger(Property p) { throw new UnsupportedOperationException(); }
  public void setBigInteger(Property p, java.math.BigInteger v) { throw new UnsupportedOperationException(); }
  public DataObject getDataObject(Property p) { throw new UnsupportedOperationException(); }
  public void setDataObject(Property p, DataObject v) { throw new UnsupportedOperationException(); }
  public java.util.Date getDate(Property p) { throw new UnsupportedOperationException(); }
  public void setDate(Property p, java.util.Date v) { throw new UnsupportedOperationException(); }
  public String getString(Property p) { throw new UnsupportedOperationException(); }
  public void setString(Property p, String v) { throw new UnsupportedOperationException(); }
  public java.util.List getList(Property p) { throw new UnsupportedOperationException(); }
  public void setList(Property p, java.util.List v) { throw new UnsupportedOperationException(); }
  public Sequence getSequence(Property p) { throw new UnsupportedOperationException(); }
  public DataObject createDataObject(Property p) { throw new UnsupportedOperationException(); }
}
