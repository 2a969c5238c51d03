/*
 * Gson target for the base pay flow: BaseChannel.doPay parses the pay JSON into it and passes it
 * to the typed doPay overload. Field names are the case-sensitive JSON keys, so most keys are
 * capitalised, such as RoleId and CpFee, while productname and productid are lower-case.
 */
package com.oblarex.channel;

/**
 * 支付参数
 */
public class PayParam {

    // 玩家在游戏中的角色ID
    private String RoleId;
    // 玩家在游戏中的角色名
    private String RoleName;
    // 游戏中的区服ID
    private String ServerId;
    // 游戏中的区服名称
    private String ServerName;

    // 支付CP生成的订单号
    private String CpTradeNo;
    // 支付金额
    private String CpFee;
    // 此支付有关的扩展数据
    private String ExInfo;

    // 商品名称
    private String Subject;
    // 商品描述
    private String Body;
    // 商品名称，可选参数
    private String productname;
    // 充值项ID，可选参数
    private int productid;

    public String getBody() {
        return Body;
    }

    /**
     * Returns the fee exactly as the JSON gave it; this class does no numeric conversion.
     */
    public String getCpFee() {
        return CpFee;
    }

    public String getCpTradeNo() {
        return CpTradeNo;
    }

    public String getExInfo() {
        return ExInfo;
    }

    /**
     * Returns 0 when the key is absent, so a missing productid and an explicit 0 cannot be told
     * apart.
     */
    public int getProductid() {
        return productid;
    }

    public String getProductname() {
        return productname;
    }

    public String getRoleId() {
        return RoleId;
    }

    public String getRoleName() {
        return RoleName;
    }

    public String getServerId() {
        return ServerId;
    }

    public String getServerName() {
        return ServerName;
    }

    /**
     * The getters return the stored values as parsed, with null for any string key the JSON left
     * out.
     */
    public String getSubject() {
        return Subject;
    }

    public void setBody(String body) {
        Body = body;
    }

    public void setCpFee(String cpFee) {
        CpFee = cpFee;
    }

    public void setCpTradeNo(String cpTradeNo) {
        CpTradeNo = cpTradeNo;
    }

    public void setExInfo(String exInfo) {
        ExInfo = exInfo;
    }

    public void setProductid(int productid) {
        this.productid = productid;
    }

    public void setProductname(String productname) {
        this.productname = productname;
    }

    public void setRoleId(String roleId) {
        RoleId = roleId;
    }

    public void setRoleName(String roleName) {
        RoleName = roleName;
    }

    public void setServerId(String serverId) {
        ServerId = serverId;
    }

    public void setServerName(String serverName) {
        ServerName = serverName;
    }

    public void setSubject(String subject) {
        Subject = subject;
    }
}
