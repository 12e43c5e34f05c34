/*
 * Stand-in for EMF's SDO layer (org.eclipse.emf.ecore.sdo), which no registry serves: a data object
 * that is both an EMF EObject and a commonj.sdo DataObject.
 */
package org.eclipse.emf.ecore.sdo;

import commonj.sdo.DataObject;

import org.eclipse.emf.ecore.EObject;

public interface EDataObject extends EObject, DataObject {
}
