/*
 * Rewrites a query's SQL before execution and turns the ResultSet into a list afterwards,
 * optionally building rows through a DAO.
 */
package com.welvitor.common.dao;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;

public  interface QueryFilter{ 
	
	public String doPreFilter(String originalSQL); 
	
	public String doPreFilterWithoutFilterSQL(String originalSQL);
	
	public ArrayList doPostFilter(ResultSet rs,DAO dao)throws SQLException;
	
	public ArrayList doPostFilter(ResultSet rs)throws SQLException;
}
