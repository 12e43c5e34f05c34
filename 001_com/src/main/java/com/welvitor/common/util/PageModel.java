package com.welvitor.common.util;

import java.util.List;

/**
 * One page of a query: pageIndex counts from 1, pageSize rows a page; totalCount is the number of
 * rows of the whole query and list holds the page's rows.
 */
public class PageModel {
	private int pageIndex;
	private int pageSize;
	private int totalCount;
	private List list;

	public int getPageIndex() {
		return pageIndex;
	}

	public void setPageIndex(int pageIndex) {
		this.pageIndex = pageIndex;
	}

	public int getPageSize() {
		return pageSize;
	}

	public void setPageSize(int pageSize) {
		this.pageSize = pageSize;
	}

	public int getTotalCount() {
		return totalCount;
	}

	public void setTotalCount(int totalCount) {
		this.totalCount = totalCount;
	}

	public List getList() {
		return list;
	}

	public void setList(List list) {
		this.list = list;
	}
}
