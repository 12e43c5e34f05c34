/*
 * Stand-in for EMF's SDO layer (org.eclipse.emf.ecore.sdo), which no registry serves: the factory
 * of data graphs.
 */
package org.eclipse.emf.ecore.sdo;

import org.eclipse.emf.ecore.sdo.impl.SDOFactoryImpl;

public interface SDOFactory {
  SDOFactory eINSTANCE = new SDOFactoryImpl();

  EDataGraph createEDataGraph();
}
