/*
 * Holds service names as string constants, so callers refer to a service through one shared field
 * instead of repeating the literal text. Every member is static, and the only constructor is
 * private, so the class is never instantiated. Every field except MyService is a final
 * compile-time constant, so its text may be inlined into the classes that use it; a change here
 * reaches those classes only after they are recompiled. The values mix upper-case and mixed-case
 * spellings, and each one is the name exactly as written.
 */
package com.welvitor.common.dict;

/**
 * service 服务名称列表
 */
public class ServiceList {
	/**
	 * Private and empty, so no code outside this class can create an instance; the class only
	 * carries static names.
	 */
	private ServiceList()
	{}
	
	/**
	 * Unlike every other field, this one is neither final nor a constant. It starts as an empty
	 * string, and any code can reassign it. All callers in the same class loader read and write
	 * this one value, and nothing here synchronizes access to it.
	 */
	public static String MyService ="";
	
	/**
	 * The value ends in BO while the field name ends in Service, so the string, not the field
	 * name, is the text that identifies this service.
	 */
	public final static String FrameworkService = "FrameworkBO";                   //服务类
	
	/**
	 * 客户相关BO
	 */
	/*客户*/
    public final static String PARTYBO = "PartyBO";
    /*客户*/
    public final static String CustBO = "CustBO";
    /*客户身份验证*/
    public final static String IdCardVerifyBO = "IdCardVerifyBO";
    /*客户接待*/
    public final static String CustReceptionBO = "CustReceptionBO";
    /*客户账户*/
    public final static String AcctBO = "AcctBO";
    /*缴费计划*/
    public final static String PaymentPlanBO = "PaymentPlanBO";
    /*客户银行账户*/
    public final static String BankBO = "BankBO";
    /*联系人*/
    public final static String CustRelationBO = "CustRelationBO";

    /**
     * Follows the same pattern as FrameworkService: the field name ends in Service but the value
     * is "DcPublicBO".
     */
    public final static String DcPublicService = "DcPublicBO";

    /*客户信用账户*/
    public final static String CreditAcctBO = "CreditAcctBO";
    /*客户信用*/
    public final static String CreditBO = "CreditBO";
    /*客户信用规则*/
    public final static String CreditRuleBO = "CreditRuleBO";

    /*查询服务*/
    public final static String QueryInfoBO = "QueryInfoBO";

    /**
     * 外服务调用其他服务时的服务配置信息
     */
    public final static String QueryInfoConfigBO = "QueryInfoConfigBO";
    /**
     公共工具服务信息
     */
    public final static String CmParameterUtil = "CmParameterUtil";
    
    /**
     * 预处理BO
     */
    public final static String PreprocessBO = "PreprocessBO";
    
    /**
     * 员工临时授权BO
     */
    public final static String StaffTemporarilyPrivBO = "STAFFTEMPORARILYPRIVBO";

    
    /**
     * From here, several values are fully upper case even though their field names are mixed case,
     * for example ClubMemActBO holds "CLUBMEMACTBO"; the constant's text is the name to use.
     */
    public final static String ClubMemActBO = "CLUBMEMACTBO";//会员账户
    public final static String ChnResApplBO = "CHNRESAPPLBO";//CHN资源申请
    public final static String ChnResBackBO = "CHNRESBACKBO";//CHN资源回收
    /**
     * The four Collaborate constants keep the mixed-case spelling of their field names, unlike the
     * upper-case values just above them.
     */
    public final static String CollaborateOrderBO = "CollaborateOrderBO";
    public final static String CollaborateDelayApplyBO = "CollaborateDelayApplyBO";  // 协同中心申请阀值延时服务
    public final static String CollaborateSendOrderBO = "CollaborateSendOrderBO";   // 协同中心撤单阀值延时服务
    public final static String CollaborateDelayRecordBO = "CollaborateDelayRecordBO";   // 协同中心记录阀值延时服务
    public final static String AcctItemBagBO = "AcctItemBagBO";
    
    /*竞争者BO*/
    public final static String COMPETITORBO = "COMPETITORBO";
    /*渠道BO*/
    public final static String ChnBO = "CHNBO";
    /**
     * These three values are upper case; the field on the next line is also upper case, so field
     * name and value match there.
     */
    public final static String MktResAlarmRecordBO = "MKTRESALARMRECORDBO";
    public final static String MKTRESCHNGEVTDETABO   = "MKTRESCHNGEVTDETABO";
    public final static String MKTRESEVENTBO = "MKTRESEVENTBO";
    //客户群
    public final static String CustGrpServiceBO = "CustGrpServiceBO";
    //客户群成员
    public final static String CustGrpMemBO = "CustGrpMemBO";
    
    public final static String StorehouseBO = "StorehouseBO";
    
    //渠道BO
	public final static String PartnerBO = "PartnerBO";
    //渠道能力BO 
	public final static String PartnerServAbilityBO = "PartnerServAbilityBO";

    /**账单查询*/
	public final static String BillQueryBo="BillQueryBo";
	
	/*评级信息BO*/
	public final static String LevelBO = "LevelBO";
	
	/*账单校验BO*/
	public final static String BillCheckBO = "BillCheckBO";
	
	/*账单调整BO*/
	public final static String BillChangeBO = "BillChangeBO";

    /**
     * 工单服务类
     */
	public final static String WaTacheServiceBo = "WaTacheServiceBo";
	
    /**
     * 业务流程类
     */
	public final static String FlowTacheServiceBo = "FlowTacheServiceBo";
	/**
	 * The Teach group pairs each main entry with an AppendixBO entry named after it, for example
	 * TeachInfoBO and TeachInfoAppendixBO; each pair member is a separate string.
	 */
	public final static String TeachInfoBO = "TeachInfoBO";//公告信息
	public final static String TeachInfoAppendixBO = "TeachInfoAppendixBO";//公告附件
	public final static String TeachPlanBO = "TeachPlanBO";//培训信息
	public final static String TeachPlanAppendixBO = "TeachPlanAppendixBO";//培训附件
	
	public final static String TeachCourseBO = "TeachCourseBO";//培训课程（试卷）
	public final static String TeachCourseAppendixBO = "TeachCourseAppendixBO";//培训课程（试卷）附件
	public final static String TeachCheckBO = "TeachCheckBO";//考试检查
	public final static String TeachCheckAppendixBO = "TeachCheckAppendixBO";//考试检查附件
	
	public final static String TeachPlanFeedbackBO = "TeachPlanFeedbackBO";//培训计划反馈
	public final static String TeachCourseFeedbackBO = "TeachCourseFeedbackBO";//培训试卷反馈
	public final static String TeachInfoTypeBO = "TeachInfoTypeBO";//培训反馈信息类型
	
	
	public final static String AgEvaluateBO = "AgEvaluateBO";//渠道评价主表
	public final static String AgLevelMruleBO = "AgLevelMruleBO";//评价指标信息
	public final static String AgRefObjBO = "AgRefObjBO";//考核对象信息
	
	/**
	 * Has the same description as AgLevelMruleBO, but the two strings differ, so they name two
	 * separate entries.
	 */
	public final static String TcaAttrBO = "TcaAttrBO";//评价指标信息
	public final static String TcaCorpObjBO = "TcaCorpObjBO";
	
	public final static String AgEvaluateTaskBO = "AgEvaluateTaskBO";//评价对象待评指标信息
	public final static String AgCycleBO = "AgCycleBO";//渠道分级周期
	
	public final static String AgAppraiseRelaBO = "AgAppraiseRelaBO";//二次及之后考核指标信息
	public final static String AgAppraiseRuleRelaBO = "AgAppraiseRuleRelaBO";//二次及之后考核指标相关规则信息
	
	public final static String TcaAppraiseTypeBO = "TcaAppraiseTypeBO";//TCA_APPRAISE_TYPE表
	public final static String AgEvaluateRuleBO = "AgEvaluateRuleBO";//指标详细规则表
	
	public final static String AgFormulaDefnBO = "AgFormulaDefnBO";
	public final static String AgFormulaGrpBO = "AgFormulaGrpBO";
	public final static String AgForumlaVariableBO = "AgForumlaVariableBO";
	
	public final static String AnswerInfoAppendixBO = "AnswerInfoAppendixBO";//常见问答附件
	public final static String AnswerInfoBO = "AnswerInfoBO";//常见问答表
	public final static String AskInfoAppendixBO = "AskInfoAppendixBO";//在线提问附件
	public final static String AskInfoBO = "AskInfoBO";//在线提问表
	
	public final static String NPartnerBO = "NPartnerBO";//渠道信息BO
	public final static String AgFileAppendixBO = "AgFileAppendixBO";//考核范围/指标等附件信息表
	public final static String NComplainApplyBO = "NComplainApplyBO";//渠道申诉

	public final static String PartnerFlowInfoBO = "PartnerFlowInfoBO";//流程报表BO
	public final static String NPartnerContractBO = "NPartnerContractBO";//渠道合同信息BO
	public final static String NAgReconciliationApplyInfoBO = "NAgReconciliationApplyInfoBO";//渠道佣金核算
	public final static String NAgAjustApplyInfoBO = "NAgAjustApplyInfoBO";//渠道佣金核算调整
	public final static String NAgLevelModifyBO = "NAgLevelModifyBO";//渠道评级信息
	public final static String AgEvaluateAuditBO = "AgEvaluateAuditBO";//渠道评价审核
	/**
	 * Has the same description as NComplainApplyBO; the two values differ only by the leading N
	 * and are distinct names.
	 */
	public final static String ComplainApplyBO = "ComplainApplyBO";//渠道申诉
	public final static String PartnerAttrBO = "PartnerAttrBO";//渠道属性信息
	public final static String SelPartnerForAskInfoBO = "SelPartnerForAskInfoBO";//选择地市渠道
	
	public final static String PartnerContractExpireBO = "PartnerContractExpireBO";//合作协议到期提醒
	
	public final static String CommonAuditDescBO = "CommonAuditDescBO";//审核公共BO
	public final static String SettlementFirstBO = "SettlementFirstBO";//首笔结算
	public final static String NSettlementFirstBO = "NSettlementFirstBO";//首笔结算编辑（新）
	public final static String NSettlementFirstAppendixBO = "NSettlementFirstAppendixBO";//首笔结算审核附件表
	public final static String PartnerInfoBO = "PartnerInfoBO";//渠道明细信息表
	/**
	 * Shares its description with PartnerInfoBO above it; the values differ by the leading N, so
	 * each refers to its own entry.
	 */
	public final static String NPartnerInfoBO = "NPartnerInfoBO";//渠道明细信息表
	public final static String ContractTemplateBO = "ContractTemplateBO";//合同模板管理
	public final static String ContractTemplateVarBO = "ContractTemplateVarBO";//合同模板变量管理
	/**
	 * Shares its description with NPartnerBO, but the strings differ, so the two are not
	 * interchangeable.
	 */
	public final static String PartnerOperBO = "PartnerOperBO";//渠道信息BO
	/**
	 * Unlike most entries, this value does not end in BO; like CmParameterUtil, it is still used
	 * exactly as written.
	 */
	public final static String SPProductManager = "SPProductManager";//SP产品信息维护
	public final static String MobileMessageConfigBO = "MobileMessageConfigBO";//手机短信配置维护
    public final static String MobileMessageResBO = "MobileMessageResBO";//手机短信详情
	public final static String ValueConfigBO = "ValueConfigBO";
    /**
     * 物流BO
     */
    public final static String RouteGrpBO = "ROUTEGRPBO";
    /**
     * Upper-case value, like RouteGrpBO on the line above.
     */
    public final static String RouteInstInfoBO = "ROUTEINSTINFOBO";
    /**
     * Mixed-case value, although it sits between upper-case entries.
     */
    public final static String ActTemplateBO = "ActTemplateBO";
    /**
     * 终到服务
     */
    public final static String MbManageBo = "MBMANAGEBO";

    /**
     * Last entry, with an upper-case value like MbManageBo, whose field name ends in "Bo" while
     * its value ends in "BO".
     */
    public final static String LotteryInfoBO = "LOTTERYINFOBO";
}
