/*
 * Gson target for the pay JSON read in ChannelBusiness.doPay. Field names are the JSON keys and
 * are case-sensitive, so the JSON must use capitalised keys such as "CpFee" and "ExInfo". doPay
 * reads the fee, body and extra info from it.
 */
package com.oblarex.channel;

/**
 * 自定义支付参数
 */
public class CqllPayParam {
    private String Subject;
    private String Body; // 商品名称
    /**
     * Kept as text; doPay converts it with Integer.parseInt, so it must be a whole number with no
     * decimal point or spaces.
     */
    private String CpFee; // 支付金额
    private String CpTradeNo; // 游戏CP订单号
    /**
     * Handed to the SDK pay call unchanged.
     */
    private String ExInfo; // 扩展信息，支付时透传
    private String ProductName;
    private String ProductDesc;
    private String ServerName;
    private String ServerId;
    private String RoleId;
    private String RoleName;

    /**
     * Supplies the item text argument of the SDK pay call.
     */
    public String getBody() {
        return Body;
    }

    public String getCpFee() {
        return CpFee;
    }

    public String getCpTradeNo() {
        return CpTradeNo;
    }

    public String getExInfo() {
        return ExInfo;
    }

    public String getProductDesc() {
        return ProductDesc;
    }

    public String getProductName() {
        return ProductName;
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

    public void setProductDesc(String productDesc) {
        ProductDesc = productDesc;
    }

    public void setProductName(String productName) {
        ProductName = productName;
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
