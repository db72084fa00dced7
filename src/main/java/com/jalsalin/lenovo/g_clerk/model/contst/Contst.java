/*
 * Holds the server endpoint addresses as public static string constants, each formed by appending
 * a fixed path to RootUrl, so all of them share one host and context path. The class has no
 * methods or state, and code reads the fields directly.
 */
package com.jalsalin.lenovo.g_clerk.model.contst;

/**
 * Changing RootUrl moves every endpoint at once, while the segment after /api (ji, jw, fl or none)
 * belongs to each path. Most field names equal the last path segment, but getWorkorderList points
 * to getWorkorderByStoreKeeper, getOrderDetail points to fl/showOrderDetailForManger and uploadImg
 * points to uploadFile, so search by path as well as by name.
 */
public class Contst {
    /**
     * 主域名
     */
    public static final String RootUrl = "https://www.api-host.example:8443/soms";
    /**
     * 用户注册接口
     */
    public static final String managerRegister =RootUrl+"/api/ji/engineerRegister";
    /**
     * 获取用户个人信息
     */
    public static final String showUserMessage = RootUrl+"/api/ji/showUserMessage";
    /**
     * 修改个人信息
     */
    public static final String setUserMessage = RootUrl+"/api/ji/setUserMessage";
    /**
     * 显示公司详细信息
     */
    public static final String showBranchMessage =RootUrl+"/api/ji/showBranchMessage";
    /**
     * 查询公司信息
     */
    public static final String selectBranchMessage = RootUrl+"/api/ji/selectBranchMessage";
    /**
     * 显示公司简介
     */
    public static final String showKnowledge = RootUrl+"/api/ji/showKnowledge";
    /**
     * 返回省份名称接口
     */
    public static final String selectProvinceName = RootUrl+"/api/ji/selectProvinceName";
    /**
     * 返回城市名称接口
     */
    public static final String selectCityName = RootUrl+"/api/ji/selectCityName";
    /**
     * 合同查询
     */
    public static final String getContractByUser = RootUrl+"/api/ji/getContractByUser";
    /**
     * 合同仪表盘
     */
    public static final String getContractDashboard = RootUrl+"/api/getContractDashboard";
    /**
     * 验证手机号是否已注册
     */
    public static final String validatePhone = RootUrl + "/api/ji/validatePhone";
    /**
     * 验证合同号是否已经注册过用户
     */
    public static final String validateContract = RootUrl + "/api/ji/validateContract";
    /**
     * 客户注册接口
     */
    public static final String storeKeeperRigister = RootUrl + "/api/ji/storeKeeperRigister";
    /*
    * 查询工单列表
    * */
    public static final String selectOrderList = RootUrl + "/api/ji/selectOrderList";
    /*
    * 进入发票界面
    * */
    public static final String getInvoiceByContract = RootUrl + "/api/getInvoiceByContract";
    /*
    * 进入签名界面
    * */
    public static final String getSignStatus = RootUrl + "/api/getSignStatus";
    /*
    * 发票查询界面
    * */
    public static final String getInvoiceDetail = RootUrl + "/api/getInvoiceDetail";
    /*
    * 获取单位
    * */
    public static final String getRepairParm = RootUrl + "/api/getRepairParm";
    /*
    * 提交报修单
    * */
    public static final String storeKeeperRepair = RootUrl + "/api/storeKeeperRepair";

//后台接口

    /*
    * 后台工单统计
    * */
    public static final String getAllWorkorderByContract = RootUrl + "/api/getAllWorkorderByContract";
    /*
    * 后台正在执行
    * */
    public static final String getExecutingWorkorderByContract = RootUrl + "/api/getExecutingWorkorderByContract";
    /*
    * 后台本月
    * */
    public static final String getMonthWorkorderByContract = RootUrl + "/api/getMonthWorkorderByContract";
    /*
    * 进入全部工单
    * */
    public static final String getWorkorderList = RootUrl + "/api/getWorkorderByStoreKeeper";
    /*
    * 工单详情
    * */
    public static final String getOrderDetail = RootUrl + "/api/fl/showOrderDetailForManger";
    /*
    * 本月统计
    * */
    public static final String getWorkorderStatistics = RootUrl + "/api/getWorkorderStatistics";
    /*
    * 工单电子表单
    * */
    public static final String getElecFormByWorkorder = RootUrl + "/api/getElecFormByWorkorder";
    /*
    * 分店信息地图
    * */
    public static final String getBranchAtlas = RootUrl + "/api/getBranchAtlas";

    //获取维护分布图
    public static final String getWorkorderConditionByContract = RootUrl + "/api/getWorkorderConditionByContract";
    //获取医院工单
    public static final String getWorkorderByEngineer = RootUrl + "/api/getWorkorderByEngineer";
    //上传图片
    public static final String uploadImg = RootUrl + "/api/uploadFile";
    //修改状态
    public static final String changeInspectStatus = RootUrl + "/api/ji/changeInspectStatus";
    //获取工程师在线状态
    public static final String getEngineerStatus = RootUrl + "/api/getEngineerStatus";
    //设置工程师在线状态
    public static final String setEngineerStatus = RootUrl + "/api/setEngineerStatus";
    //设置用户签名
    public static final String userSign = RootUrl + "/api/userSign";
    //设置工单签名
    public static final String setWorkorderSign = RootUrl + "/api/setWorkorderSign";
    /**
     * Sits under /api/jw, unlike getWorkorderStatistics and the other workorder counters above,
     * which use bare /api paths, so these are separate server routes.
     */
    public static final String selectOrderStatistics = RootUrl + "/api/jw/selectOrderStatistics";//工单统计数量

    /**
     * V1系统集成
     */
    public static final String selectAllByTaskId = RootUrl + "/api/jw/selectAllByTaskId";//查询计划详情配件信息
    /**
     * From here down, every constant is an /api/jw path whose last segment is the same as the
     * field name.
     */
    public static final String updateOrderRemark = RootUrl + "/api/jw/updateOrderRemark";//修改本月计划签名
    public static final String saveImg = RootUrl + "/api/jw/saveImg";//修改工单签名
    /**
     * insertResult and insertSelective are two separate save routes, so which one a caller uses
     * decides which route stores the data.
     */
    public static final String insertResult = RootUrl + "/api/jw/insertResult";//负责人保存
    public static final String insertSelective = RootUrl + "/api/jw/insertSelective";//副手保存
    /**
     * selectAllOrder, selectWorkingOrder and selectWorkingOrderAndUser are three distinct routes,
     * and only the last is described as also returning the people on each order.
     */
    public static final String selectAllOrder = RootUrl + "/api/jw/selectAllOrder";//查询全部维修，配送工单
    public static final String selectWorkingOrder = RootUrl + "/api/jw/selectWorkingOrder";//查询正在执行的维修、配送
    public static final String selectWorkingOrderAndUser = RootUrl + "/api/jw/selectWorkingOrderAndUser";//查询正在执行的工单及人员
    /**
     * selectMonthOrderAndUser and selectAllPlan are both monthly plan queries that differ here
     * only by path, so the server decides what each returns.
     */
    public static final String selectMonthOrderAndUser = RootUrl + "/api/jw/selectMonthOrderAndUser";//查询本月计划
    public static final String selectAllPlan = RootUrl + "/api/jw/selectAllPlan";//查询全部本月计划
    public static final String selectInspectOrder = RootUrl + "/api/jw/selectInspectOrder";//是否有安装计划
    /**
     * This is not the same route as getOrderDetail, which points at
     * /api/fl/showOrderDetailForManger; both fetch order detail, so check which path a screen
     * uses.
     */
    public static final String selectOrderDetail = RootUrl + "/api/jw/selectOrderDetail";//根据订单id 查询巡检工单中心数据v1系统集成
    /**
     * selectLittleOrder and selectSomeOrder carry the same description yet are separate paths, so
     * swapping one for the other calls a different server route.
     */
    public static final String selectLittleOrder = RootUrl + "/api/jw/selectLittleOrder";//查询部分工单
    public static final String selectSomeOrder = RootUrl + "/api/jw/selectSomeOrder";//查询部分工单
    /**
     * selectScreening and selectWorkOrderScreening are likewise separate filter routes under
     * /api/jw.
     */
    public static final String selectScreening = RootUrl + "/api/jw/selectScreening";//筛选
    public static final String selectWorkOrderScreening = RootUrl + "/api/jw/selectWorkOrderScreening";//工单筛选

}
