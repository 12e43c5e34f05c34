/*
 * Stand-in for EMF's SDO layer (org.eclipse.emf.ecore.sdo.impl), which no registry serves: an EMF
 * factory whose package's objects are data objects, and which creates data graphs.
 */
package org.eclipse.emf.ecore.sdo.impl;

import org.eclipse.emf.ecore.sdo.EDataGraph;
import org.eclipse.emf.ecore.sdo.SDOFactory;

public class SDOFactoryImpl extends DynamicEDataObjectImpl.FactoryImpl implements SDOFactory {
  public EDataGraph createEDataGraph() {
    return new EDataGraphImpl();
  }
}
