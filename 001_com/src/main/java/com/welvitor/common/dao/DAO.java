/*
 * Declares condition-driven record operations on VO objects: insert, update, delete, find and
 * count by a condition string.
 */
package com.welvitor.common.dao;

import com.welvitor.common.valueobject.VO;

import java.sql.ResultSet;
import java.util.List;

public interface DAO{

	public void insert(VO vo) throws DAOSystemException;

	public boolean update(String condition, VO vo) throws DAOSystemException;

	public long deleteByCond(String condition) throws DAOSystemException;

	public List findByCond(String condition) throws DAOSystemException;

	public long countByCond(String condition) throws DAOSystemException;

	public VO getEmptyVO();
 
	 /**
	  * The QueryFilter lets the caller rewrite the SQL and shape the returned list, for example
	  * for paging.
	  */
	 public List findByCond(String condition, QueryFilter queryFilter) throws DAOSystemException;
 
	 /**
	  * Maps the current ResultSet row to a VO; QueryFilter.doPostFilter receives the DAO and can
	  * build rows through it.
	  */
	 public VO populateCurrRecord(ResultSet rs) throws DAOSystemException;
}
