package com.welvitor.common.jrender.diff;

import com.welvitor.common.faces.components.model.RootModel;
import com.welvitor.common.jrender.mediator.Mediator;
import com.welvitor.common.jrender.mediator.ecore.EClassMap;
import com.welvitor.common.jrender.util.EMFHelper;

import commonj.sdo.DataObject;

import java.util.Map;

/**
 * Diff Handler for class [RootModel_RootModel_RootModel_DiffHandler]
 */
public class RootModel_RootModel_RootModel_DiffHandler implements DiffHandler
{
	protected Object _Root;
	protected Mediator _M;
	protected Map _Env;
	protected EClassMap _ECM;
	
	/**
	 *
	 * Constructor for the class
	 */
	public RootModel_RootModel_RootModel_DiffHandler(Object oRoot, Map oEnv, EClassMap oECM, Mediator oM)
	{
		_Root = oRoot;
		_Env = oEnv;
		_ECM = oECM;
		_M = oM;
	}
	
	
	/**
	 *
	 * Handles the update originating from the client
	 */
	public void handle(DiffInfo oDiff)
		throws DiffException, Exception
	{
		// Find the server object
		RootModel oServerObj = (RootModel)find(oDiff);
		
		// Client Object
		DataObject oClientObj = oDiff.getCurrent();
		
		// Get the ODCId
		String sODCId = oClientObj.getString("ODCid");
		
		// CRUD Flag -> CREATE/DELETE/UPDATE
		char cFlag = oDiff.getCrud();
		
		// UPDATE
		if (cFlag == 'U')
		{
			// Check if the object exists
			if (oServerObj == null)
			{
				// Could not find
				throw new DiffException("Trying to update a '" + EMFHelper.getEClassName(oClientObj) +
					 "' object we could not find: " + getId(oDiff, true));
			}
			
			// Save the object for future use [if required]
			if (_Env.get("CLASS+UPDATE==>" + "RootModel" + "#" + sODCId) == null)
			{
				// The _Env key marks this ODCid as updated, so a repeated UPDATE for the same
				// ODCid in one pass skips the copy and the sync of Original.
				copy(oClientObj, oServerObj, false);
				SynchOriginal(oDiff);
				_Env.put("CLASS+UPDATE==>" + "RootModel" + "#" + sODCId, oServerObj);
			}
		}
		// CREATE
		else if (cFlag == 'C')
		{
			// Edge case
			if (oServerObj != null)
			{
				// Found an existing server object, make sure it is not the same as a client object [based on the ODCid]
				if (_Env.get("CLASS+CREATE==>" + "RootModel" + "#" + sODCId) == null)
				{
					// Already exists
					throw new DiffException("Trying to create a new '" + EMFHelper.getEClassName(oClientObj) +
						 "' object, but it already exists: " + getId(oDiff, true));
				}
			}
			
			// Create the new Object
			
			oServerObj = new RootModel();
			// Reached only when find returned null or a CREATE for this ODCid is already recorded
			// in _Env; otherwise the create throws.
			copy(oClientObj, oServerObj, true);
			_Env.put("CLASS+CREATE==>" + "RootModel" + "#" + sODCId, oServerObj);
			
			// Change the CRUD Flag to ADD for the CREATE Case
			cFlag = 'A';
						}
		// DELETE
		else if (cFlag == 'D')
		{
			// Check if the object exists
			if (oServerObj == null || _Env.get("CLASS+DELETE==>" + "RootModel" + "#" + sODCId) != null)
			{
				// Could not find
				throw new DiffException("Trying to delete a '" + EMFHelper.getEClassName(oClientObj) +
					 "' object we could not find: " + getId(oDiff, true));
			}
			
			// Save the object for future use [if required]
			_Env.put("CLASS+DELETE==>" + "RootModel" + "#" + sODCId, oServerObj);

			// Change the CRUD Flag to REMOVE
			cFlag = 'R';
		}
		
		
				// Add
		if (cFlag == 'A')
		{
			// Add follows only a CREATE and Remove only a DELETE; an UPDATE reaches neither
			// branch.
			AddRemove(oDiff, oServerObj, true);
		}
		// Remove
		else if (cFlag == 'R')
		{
			AddRemove(oDiff, oServerObj, false);
		}
				
	}
	
	/**
	 * Finds the server side object that corresponds to the IDs on the client side object located in oDiff
	 */
	public Object find(DiffInfo oDiff)
		throws DiffException, Exception
	{
		// The diff is ignored, so every lookup resolves to the root passed to the constructor.
		return _Root;
	}
	

	/**
	 *
	 * Copy values from the client side object to the server side object
	 */
	public static void copy(DataObject oClientObj, RootModel oServObj, boolean isNew)
		throws DiffException, Exception
	{
	}
		
	/**
	 *
	 * Overwrite data in Original with the data in Current
	 */
	public void SynchOriginal(DiffInfo oDiff)
		throws DiffException
	{
		DataObject oCurrent = oDiff.getCurrent();
		DataObject oOriginal = oDiff.getOriginal();
		// IDs, include them
		// text
		if (oCurrent.isSet("text"))
		{
			// Only properties set on Current are copied; an unset "text" keeps its value in
			// Original.
			oOriginal.set("text", oCurrent.get("text"));
		}
	}
		
	/**
	 *
	 * Returns a signature string based on Key
	 */
	public String getClientSignature(DataObject oObj)
	{
		// A null object gives an empty signature.
		if (oObj == null) return "";
		// A type mismatch is only logged; the signature is still built from the key.
		if (!EMFHelper.getEClassName(oObj).equals("RootModel_RootModel"))
		{
			System.out.println("DiffHandler.getSignature for 'RootModel' called for DataObject of type '" + 
				EMFHelper.getEClassName(oObj) + "'");
			System.out.println("Please make sure that the ecore and emap are defined correctly.");		
		}
		StringBuffer sbBuf = new StringBuffer();
		
		_ECM.getKeySignature(sbBuf, oObj, 0, null);
		
		// The result is "CLIENT_MODEL`RootModel" followed by whatever key text _ECM appended.
		return "CLIENT_MODEL`" + "RootModel" + sbBuf.toString();
	}
	
	/**
	 *
	 * Returns a signature string based on Key
	 */
	public String getSignature(Object oServObj)
	{
		return _M.getSignature(oServObj, "CLIENT_MODEL", true, 0);
	}

	/**
	 *
	 * Returns a string that identifies the DataObject
	 */
	public String getId(DiffInfo oDiff, boolean bOriginal)
	{
		StringBuffer oStr = new StringBuffer();
		
		oStr.append(oDiff.getEClassName()).append(": ");
	
		// With bOriginal the pre-change values are shown, which is what the error messages use; a
		// missing object prints "null".
		DataObject oClientObject = bOriginal ? oDiff.getOriginal() : oDiff.getCurrent();

		if (oClientObject == null)
		{
			oStr.append("null");
		}
		else
		{
			// IDs
			// text
			oStr.append("text").append("=").append(oClientObject.get("text")).append(";");
		}

		return oStr.toString();
	}
	
	/**
	 *
	 * Handles Add/Removal of the instance
	 */
	public void AddRemove(DiffInfo oDiff, RootModel oServObj, boolean bIsAdd)
		throws DiffException, Exception
	{
		// Handle Adds and Removals
		DiffInfo oParentDiff = oDiff.getParent();

		// Parent server object
		Object oParentServ = null;
		String sSig = null;
		
		DataObject oParentCV = null;
		
		if (oParentDiff == null)
		{
			// Adds and removals need a parent diff, so a root-level object cannot be created or
			// deleted.
			throw new DiffException("Trying to create/add a root Object which is not supported");
		}
		

		
		oParentCV = oParentDiff.getCurrent();
	
		// Get the DiffHandler registered for the parent's EClass
		DiffHandler oDH = (DiffHandler)_Env.get("DIFF+HANDLER==>" +  oParentDiff.getEClassName());
		// Every parent EClass needs a handler in _Env under "DIFF+HANDLER==>" plus its EClass
		// name.
		if (oDH == null)
		{
			throw new DiffException("Cannot locate the DiffHandler for client EClass '" + 
				oParentDiff.getEClassName() + "'.");			
		}
		
		// Use the parent handler to find the PARENT object on the server side
		oParentServ = oDH.find(oParentDiff);
	
		if (oParentServ == null)
		{
			throw new DiffException("Cannot find the parent server object '" + 
				oDH.getId(oParentDiff, true) + "' for '" + getId(oDiff, true) + "'.");			
		}
		
		// Parent type and property name are read, but nothing is added to or removed from the server object
		EMFHelper.getEClassName(oParentCV);
		oDiff.getPropertyName();
	
	}
}
