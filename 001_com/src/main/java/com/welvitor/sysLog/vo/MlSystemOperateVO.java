/*
 * Value object for one row of the ML_SYSTEM_OPERATE table, holding twelve String columns behind
 * plain getters and setters. unloadToHashMap and loadFromHashMap convert between the object and a
 * HashMap keyed by the same lower-case column names, so a map produced by one can be fed back into
 * the other. Its systemid key is spelled the same as the key the service builds for lookups.
 * getTableName and getKeyFields supply table metadata through the ValueObject and VO contracts.
 */
package com.welvitor.sysLog.vo;

import com.drarazo.ibss.framework.Const;
import com.welvitor.common.valueobject.VO;
import com.welvitor.common.valueobject.ValueObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class MlSystemOperateVO extends ValueObject implements VO {
    /**
     * Every column, the operation time included, is held as a String; no parsing or format check
     * happens in this class.
     */
    private String systemid;
    private String lan_id;
    private String region_id;
    private String oper_id;
    private String oper_module;
    private String action_type;
    private String new_memo;
    private String smemo;
    private String tmemo;
    private String old_memo;
    private String somemo;
    private String oper_time;

    public MlSystemOperateVO() {
    }

    public String getSystemid() {
        return systemid;
    }

    public void setSystemid(String systemid) {
        this.systemid = systemid;
    }

    public String getLan_id() {
        return lan_id;
    }

    public void setLan_id(String lan_id) {
        this.lan_id = lan_id;
    }

    public String getRegion_id() {
        return region_id;
    }

    public void setRegion_id(String region_id) {
        this.region_id = region_id;
    }

    public String getOper_id() {
        return oper_id;
    }

    public void setOper_id(String oper_id) {
        this.oper_id = oper_id;
    }

    public String getOper_module() {
        return oper_module;
    }

    public void setOper_module(String oper_module) {
        this.oper_module = oper_module;
    }

    public String getAction_type() {
        return action_type;
    }

    public void setAction_type(String action_type) {
        this.action_type = action_type;
    }

    public String getNew_memo() {
        return new_memo;
    }

    public void setNew_memo(String new_memo) {
        this.new_memo = new_memo;
    }

    public String getSmemo() {
        return smemo;
    }

    public void setSmemo(String smemo) {
        this.smemo = smemo;
    }

    public String getTmemo() {
        return tmemo;
    }

    public void setTmemo(String tmemo) {
        this.tmemo = tmemo;
    }

    public String getOld_memo() {
        return old_memo;
    }

    public void setOld_memo(String old_memo) {
        this.old_memo = old_memo;
    }

    public String getSomemo() {
        return somemo;
    }

    public void setSomemo(String somemo) {
        this.somemo = somemo;
    }

    public String getOper_time() {
        return oper_time;
    }

    public void setOper_time(String oper_time) {
        this.oper_time = oper_time;
    }

    @Override
    public HashMap unloadToHashMap() {
        // Puts every field even when it is null, so the map always carries all twelve keys; a
        // fresh map is built on each call, so editing it does not change this object.
        HashMap hashMap = new HashMap();
        hashMap.put("systemid", this.systemid);
        hashMap.put("lan_id", this.lan_id);
        hashMap.put("region_id", this.region_id);
        hashMap.put("oper_id", this.oper_id);
        hashMap.put("oper_module", this.oper_module);
        hashMap.put("action_type", this.action_type);
        hashMap.put("new_memo", this.new_memo);
        hashMap.put("smemo", this.smemo);
        hashMap.put("tmemo", this.tmemo);
        hashMap.put("old_memo", this.old_memo);
        hashMap.put("somemo", this.somemo);
        hashMap.put("oper_time", this.oper_time);
        return hashMap;
    }

    @Override
    public void loadFromHashMap(HashMap hashMap) {
        // A null map leaves every field at its previous value instead of clearing it.
        if (hashMap != null) {
            // Each key read here is spelled exactly as in unloadToHashMap; adding a column means
            // adding it to both methods with identical names, or a round trip silently drops it.
            this.systemid = Const.getStrValue(hashMap, "systemid");
            this.lan_id = Const.getStrValue(hashMap, "lan_id");
            this.region_id = Const.getStrValue(hashMap, "region_id");
            this.oper_id = Const.getStrValue(hashMap, "oper_id");
            this.oper_module = Const.getStrValue(hashMap, "oper_module");
            this.action_type = Const.getStrValue(hashMap, "action_type");
            this.new_memo = Const.getStrValue(hashMap, "new_memo");
            this.smemo = Const.getStrValue(hashMap, "smemo");
            this.tmemo = Const.getStrValue(hashMap, "tmemo");
            this.old_memo = Const.getStrValue(hashMap, "old_memo");
            this.somemo = Const.getStrValue(hashMap, "somemo");
            this.oper_time = Const.getStrValue(hashMap, "oper_time");
        }

    }

    @Override
    public List getKeyFields() {
        // Returns a new empty list on every call, so no column, not even systemid, is declared as
        // a key field here.
        return new ArrayList();
    }

    @Override
    public String getTableName() {
        // Fixed table name reported for this object, the same on every call.
        return "ML_SYSTEM_OPERATE";
    }
}
