package com.welvitor.crm.business.common.utils;

/**
 * StaticDataCode
 * Description: 静态数据的编码
 */
public class StaticDataCode {

    // 销售品根据范围
    public static final String BASED_ON_SALES_ITEMS = "10";
    // 销售品根据范围: 套餐
    public static final String BASED_PACKAGE = "11";
    // 销售品根据范围: 可选包
    public static final String OPTIONAL_PACKAGE = "12";

    // 销售品功能范围: 销售品功能
    public static final String FUNC_ON_SALES_ITEMS = "99";

    // 销售品状态: 有效
    public static final String SALES_ITEMS_VALID_STATE = "10";
    // 销售品状态: 无效
    public static final String SALES_ITEMS_INVALID_STATE = "11";

    // 产品属性状态: 有效
    public static final String PROD_ATTR_VALID_STATE = "10";
    // 产品属性状态: 无效
    public static final String PROD_ATTR_INVALID_STATE = "11";

    // 产品关系状态: 有效
    public static final String PROD_RELA_VALID_STATE = "10";
    // 产品关系状态: 无效
    public static final String PROD_RELA_INVALID_STATE = "11";

    // 产品状态: 有效
    public static final String PROD_VALID_STATE = "10";
    // 产品状态: 无效
    public static final String PROD_INVALID_STATE = "11";

    // 属性状态: 有效
    public static final String ATTR_VALID_STATE = "10";
    // 属性状态: 无效
    public static final String ATTR_INVALID_STATE = "11";

    // 属性值状态: 有效
    public static final String ATTR_VALUE_VALID_STATE = "10";
    // 属性值状态: 无效
    public static final String ATTR_VALUE_INVALID_STATE = "11";

    // 拆分是功能在销售品上
    public static final String SPLIT_ON_SALES_ITEMS = "98";
    // 套餐和可选包转换功能在销售品上
    public static final String PACKAGE_OPTIONAL_PACKAGE = "97";
    // 统付功能在销售品上
    public static final String ACCOUNT_ON_SALES_ITEMS = "96";
    // 联合功能在销售品上
    public static final String CUST_ON_SALES_ITEMS = "95";
    // 增值功能在销售品上
    public static final String ADD_ON_SALES_ITEMS = "94";
    // 品牌变更功能在销售品上
    public static final String TRANSITION_ON_SALES_ITEMS = "93";
    // 协议机功能在销售品上
    public static final String AGREEMENT_ON_SALES_ITEMS = "92";
    // 统付功能在功能上
    public static final String ACCOUNT_FUN_ON_SQLES_ITEMS = "91";
}
