/*
 * Names four task tables as enum constants, each able to carry an attribute table name, a config
 * flag, a newest-table flag and a table type. All four constants use the no-argument constructor,
 * so for each of them attrTableName and tableType are null and both flags are false.
 */
package com.welvitor.crm.sqls;

/**
 * 表名备注：
 * 	提供字段名的小名，按照表的大小分
 */
public enum SimpleTables {
	/*任务主表定义*/
	INF_TASK_DEF,
	/*任务处理主表*/
	INF_TASK_HANDLE,
	/*任务处理相关表表*/
	INF_TASK_HANDLE_RELA,
	/*任务流水表*/
	INF_TASK_PROCESS_FLOW;
	
	// 属性表名
	public String attrTableName;
	// 是否需要配置表名
	public boolean needConfig = false;
    // 是否是新表
	public boolean isLatestTable = false;

	/**
	 * No default, so it stays null unless a constructor taking a table type sets it. These fields
	 * are public and not final, so any code can change them for the whole JVM.
	 */
	public String tableType;	
	
	private SimpleTables(){
	}
	private SimpleTables(String attrTableName) {
		this.attrTableName = attrTableName;
	}	

	private SimpleTables(boolean needConfig) {
		this.needConfig = needConfig;
	}

	private SimpleTables(String attrTableName,boolean needConfig) {
		this.attrTableName = attrTableName;
		this.needConfig = needConfig;
	}
	
	private SimpleTables(boolean needConfig,boolean isLatestTable) {
		this.needConfig = needConfig;
		this.isLatestTable = isLatestTable;
	}
	
	private SimpleTables(String attrTableName,boolean needConfig,boolean isLatestTable) {
		this.attrTableName = attrTableName;
		this.needConfig = needConfig;
		this.isLatestTable = isLatestTable;
	}
	
	private SimpleTables(boolean needConfig,boolean isLatestTable ,String tableType) {
		this.needConfig = needConfig;
		this.isLatestTable = isLatestTable;
		this.tableType = tableType;
	}
	
	private SimpleTables(String attrTableName,boolean needConfig,boolean isLatestTable ,String tableType) {
		this.attrTableName = attrTableName;
		this.needConfig = needConfig;
		this.isLatestTable = isLatestTable;
		this.tableType = tableType;
	}
	
	public final static String PROD = "PROD"; // 参与计费
	public final static String COMP = "COMP"; // 参与套餐
	public final static String COMM = "COMM"; // 公共

}
