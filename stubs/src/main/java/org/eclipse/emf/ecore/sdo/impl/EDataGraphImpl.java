/*
 * Stand-in for EMF's SDO layer (org.eclipse.emf.ecore.sdo.impl), which no registry serves: a data
 * graph over its own ResourceSet; its root object is the first data object held by its resources.
 */
package org.eclipse.emf.ecore.sdo.impl;

import commonj.sdo.ChangeSummary;
import commonj.sdo.DataObject;
import commonj.sdo.Type;

import java.util.Iterator;

import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.resource.ResourceSet;
import org.eclipse.emf.ecore.resource.impl.ResourceSetImpl;
import org.eclipse.emf.ecore.sdo.EDataGraph;

public class EDataGraphImpl implements EDataGraph {
  protected transient ResourceSet resourceSet = new ResourceSetImpl();

  public ResourceSet getResourceSet() {
    return resourceSet;
  }

  public DataObject getRootObject() {
    for (Iterator r = resourceSet.getResources().iterator(); r.hasNext(); ) {
      for (Iterator c = ((Resource) r.next()).getContents().iterator(); c.hasNext(); ) {
        Object o = c.next();
        if (o instanceof DataObject) return (DataObject) o;
      }
    }
    return null;
  }

  public ChangeSummary getChangeSummary() {
    throw new UnsupportedOperationException();
  }

  public Type getType(String uri, String typeName) {
    throw new UnsupportedOperationException();
  }

  public DataObject createRootObject(String namespaceURI, String typeName) {
    throw new UnsupportedOperationException();
  }

  public DataObject createRootObject(Type type) {
    throw new UnsupportedOperationException();
  }
}
