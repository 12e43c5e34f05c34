/*
 * Client-side facade for operation-log records. Every public method packs its arguments into a Map
 * and passes it to ServiceManager.callJavaBeanService. The call uses the bean name held in
 * MLSYSTEMOPERATEBO and an operation string identical to the method's own name. The untyped reply
 * is then converted through the matching DataTranslate helper. No state is kept between calls, so
 * the methods can be called in any order.
 */
package com.welvitor.sysLog.service;

import com.welvitor.common.dict.DataTranslate;
import com.welvitor.common.dict.ServiceManager;
import com.welvitor.common.util.PageModel;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MlSystemOperateService {
    /**
     * Bean name shared by all six remote calls, so retargeting them means changing only this
     * value.
     */
    private static final String MLSYSTEMOPERATEBO = "MlSystemOperateBO";

    public boolean insertMlSystemOperate(HashMap MlSystemOperate) throws Exception {
        Map param = new HashMap();
        // The record map is nested under the single key MlSystemOperate rather than sent as the
        // parameter map itself, so the record travels one level down in what the bean receives.
        param.put("MlSystemOperate", MlSystemOperate);
        boolean result = DataTranslate._boolean(ServiceManager.callJavaBeanService(MLSYSTEMOPERATEBO, "insertMlSystemOperate", param));
        return result;
    }

    public boolean updateMlSystemOperate(HashMap MlSystemOperate) throws Exception {
        Map param = new HashMap();
        param.put("MlSystemOperate", MlSystemOperate);
        boolean result = DataTranslate._boolean(ServiceManager.callJavaBeanService(MLSYSTEMOPERATEBO, "updateMlSystemOperate", param));
        return result;
    }

    public PageModel searchMlSystemOperateData(Map map, int pageIndex, int pageSize) throws Exception {
        // Writes the paging values into the caller's own map, so a map reused for the next page
        // has its earlier pageIndex and pageSize overwritten; with pageIndex 2 and pageSize 20 the
        // map sent carries those two entries alongside the filter keys.
        map.put("pageIndex", new Integer(pageIndex));
        map.put("pageSize", new Integer(pageSize));
        PageModel result = DataTranslate._PageModel(ServiceManager.callJavaBeanService(MLSYSTEMOPERATEBO, "searchMlSystemOperateData", map));
        return result;
    }

    public Map getMlSystemOperateById(String systemid) throws Exception {
        Map param = this.getMlSystemOperateKeyMap(systemid);
        Map result = DataTranslate._Map(ServiceManager.callJavaBeanService(MLSYSTEMOPERATEBO, "getMlSystemOperateById", param));
        return result;
    }

    public List findMlSystemOperateByCond(String systemid) throws Exception {
        // Despite the broader name, the only condition sent is the systemid key, the same map the
        // by-id lookup and delete build.
        Map param = this.getMlSystemOperateKeyMap(systemid);
        List result = DataTranslate._List(ServiceManager.callJavaBeanService(MLSYSTEMOPERATEBO, "findMlSystemOperateByCond", param));
        return result;
    }

    public boolean deleteMlSystemOperateById(String systemid) throws Exception {
        Map param = this.getMlSystemOperateKeyMap(systemid);
        boolean result = DataTranslate._boolean(ServiceManager.callJavaBeanService(MLSYSTEMOPERATEBO, "deleteMlSystemOperateById", param));
        return result;
    }

    /**
     * Builds the one-entry key map {systemid: value} used by the get, find and delete calls; the
     * key spelling matches the systemid key that MlSystemOperateVO reads and writes.
     */
    private Map getMlSystemOperateKeyMap(String systemid) {
        Map param = new HashMap();
        param.put("systemid", systemid);
        return param;
    }
}
