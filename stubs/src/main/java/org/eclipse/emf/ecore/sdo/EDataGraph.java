/*
 * Stand-in for EMF's SDO layer (org.eclipse.emf.ecore.sdo), which no registry serves: a commonj.sdo
 * DataGraph whose objects live in the resources of one EMF ResourceSet.
 */
package org.eclipse.emf.ecore.sdo;

import commonj.sdo.DataGraph;

import org.eclipse.emf.ecore.resource.ResourceSet;

public interface EDataGraph extends DataGraph {
  ResourceSet getResourceSet();
}
