/*
 * Gson target for the server-entry JSON in ChannelBusiness.doEnterGame, whose values are copied
 * into the SDK role data. Field names are the case-sensitive JSON keys, mixing lower-case keys
 * such as cash and rolevip with capitalised ones such as RoleId and Level.
 */
package com.oblarex.channel;

public class EnterGame {

    /**
     * Numeric fields stay 0 when their key is missing, so an absent cash or time is sent to the
     * SDK as "0".
     */
    private int cash;
    /**
     * The time fields are int; a JSON number outside int range makes Gson fail the whole parse.
     */
    private int createtime;
    /**
     * Level is a String, unlike rolevip; Gson accepts either a JSON string or a number here, so 12
     * and "12" both give "12".
     */
    private String Level;
    private String partyname;
    private String RoleId;
    private String RoleName;
    /**
     * Sent to the SDK as the vip value after conversion to text.
     */
    private int rolevip;
    private String ServerId;
    private String ServerName;
    private int updatetime;
    private String urlinfo;

    public int getCash() {
        return cash;
    }

    public void setCash(int cash) {
        this.cash = cash;
    }

    public int getCreatetime() {
        return createtime;
    }

    public void setCreatetime(int createtime) {
        this.createtime = createtime;
    }

    public String getLevel() {
        return Level;
    }

    public void setLevel(String level) {
        Level = level;
    }

    public String getPartyname() {
        return partyname;
    }

    public void setPartyname(String partyname) {
        this.partyname = partyname;
    }

    public String getRoleId() {
        return RoleId;
    }

    public void setRoleId(String roleId) {
        RoleId = roleId;
    }

    public String getRoleName() {
        return RoleName;
    }

    public void setRoleName(String roleName) {
        RoleName = roleName;
    }

    public int getRolevip() {
        return rolevip;
    }

    public void setRolevip(int rolevip) {
        this.rolevip = rolevip;
    }

    public String getServerId() {
        return ServerId;
    }

    public void setServerId(String serverId) {
        ServerId = serverId;
    }

    public String getServerName() {
        return ServerName;
    }

    public void setServerName(String serverName) {
        ServerName = serverName;
    }

    public int getUpdatetime() {
        return updatetime;
    }

    public void setUpdatetime(int updatetime) {
        this.updatetime = updatetime;
    }

    public String getUrlinfo() {
        return urlinfo;
    }

    public void setUrlinfo(String urlinfo) {
        this.urlinfo = urlinfo;
    }

    @Override
    public String toString() {
        // Builds the log text printed by doEnterGame. String fields are quoted, so a null shows as
        // 'null' and an empty value as ''.
        return "EnterGame{" + "urlinfo='" + urlinfo + '\'' +
                ", RoleId='" + RoleId + '\'' +
                ", RoleName='" + RoleName + '\'' +
                ", ServerId='" + ServerId + '\'' +
                ", ServerName='" + ServerName + '\'' +
                ", Level='" + Level + '\'' +
                ", rolevip=" + rolevip +
                ", partyname='" + partyname + '\'' +
                ", updatetime=" + updatetime +
                ", createtime=" + createtime + '}';
    }
}
