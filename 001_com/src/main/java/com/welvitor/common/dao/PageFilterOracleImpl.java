package com.welvitor.common.dao;

import com.welvitor.common.util.PageModel;

/**
 * Pages in Oracle SQL: doPreFilter wraps the query in rownum bounds, the way F_SQLS qrySqlRow
 * does, so the result holds the page alone (each row with its my_rownum). doPreFilterWithoutFilterSQL
 * keeps the query as it is and leaves the paging to the post filter.
 */
public class PageFilterOracleImpl extends PageFilterJdbcImpl {

	public PageFilterOracleImpl(PageModel pageModel) {
		super(pageModel);
	}

	public String doPreFilter(String originalSQL) {
		sqlPaged = true;
		return "select * from (select my_table.*, rownum as my_rownum from ( " + originalSQL
				+ " ) my_table where rownum <= " + (firstRow + pageModel.getPageSize())
				+ ") where my_rownum > " + firstRow;
	}
}
