/*
 * Chooses a paging QueryFilter from the DATABASE_TYPE setting, which is read once when the class
 * loads and not reread.
 */
package com.welvitor.common.dao;

import com.welvitor.common.util.CrmParamsConfig;
import com.welvitor.common.util.PageModel;

public class QueryFilterFactory{

    private static String databaseType = CrmParamsConfig.getInstance().getParamValue("DATABASE_TYPE");
    
    public static QueryFilter getPageQueryFilter(PageModel pageModel){
        if("informix".equalsIgnoreCase(databaseType)){
            return new PageFilterJdbcImpl(pageModel);
        }else if("oracle".equalsIgnoreCase(databaseType)){
            return new PageFilterOracleImpl(pageModel);
        }
        // Any other or missing DATABASE_TYPE falls back to the JDBC filter, the same as informix.
        return new PageFilterJdbcImpl(pageModel);
    }
}
