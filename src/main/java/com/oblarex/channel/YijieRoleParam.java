/*
 * Carries a role snapshot: server id and name, role id, name, level and VIP rank, total top-up,
 * guild name, an action label, and creation and update times. Unlike RoleParam, the server id,
 * level, VIP, top-up and both times are ints, so unset ones read as 0, while the string fields
 * stay null until set.
 */
package com.oblarex.channel;

public class YijieRoleParam
{

    /**
     * serverid : 服务器id
     * servername : 服务器名称
     * roleid : 角色id
     * cash : 累计充值
     * rolename : 角色名称
     * rolelevel : 角色等级
     * action : 角色操作
     * updatetime : 更新时间
     * createtime : 角色创建时间
     * rolevip : 角色vip
     * partyname : 帮派名称
     */

    private int serverid;
    private String servername;
    private String roleid;
    /**
     * Cash is a whole-number int, so a fractional top-up total cannot be held and a value above
     * 2147483647 does not fit.
     */
    private int cash;
    private String rolename;
    private int rolelevel;
    /**
     * Action is free text; no set of allowed values is enforced here.
     */
    private String action;
    /**
     * Both times are ints; the class neither states nor checks their unit and stores them exactly
     * as given.
     */
    private int updatetime;
    private int createtime;
    private int rolevip;

    private String partyname;

    public String getAction()
    {
        return action;
    }

    public int getCash()
    {
        return cash;
    }

    public int getCreatetime()
    {
        return createtime;
    }

    public String getPartyname()
    {
        return partyname;
    }

    public String getRoleid()
    {
        return roleid;
    }

    public int getRolelevel()
    {
        return rolelevel;
    }

    public String getRolename()
    {
        return rolename;
    }

    public int getRolevip()
    {
        return rolevip;
    }

    public int getServerid()
    {
        return serverid;
    }

    public String getServername()
    {
        return servername;
    }

    public int getUpdatetime()
    {
        return updatetime;
    }

    public void setAction(String action)
    {
        this.action = action;
    }

    public void setCash(int cash)
    {
        this.cash = cash;
    }

    public void setCreatetime(int createtime)
    {
        this.createtime = createtime;
    }

    public void setPartyname(String partyname)
    {
        this.partyname = partyname;
    }

    public void setRoleid(String roleid)
    {
        this.roleid = roleid;
    }

    public void setRolelevel(int rolelevel)
    {
        this.rolelevel = rolelevel;
    }

    public void setRolename(String rolename)
    {
        this.rolename = rolename;
    }

    public void setRolevip(int rolevip)
    {
        this.rolevip = rolevip;
    }

    public void setServerid(int serverid)
    {
        this.serverid = serverid;
    }

    public void setServername(String servername)
    {
        this.servername = servername;
    }

    public void setUpdatetime(int updatetime)
    {
        this.updatetime = updatetime;
    }

    @Override
    public String toString()
    {
        // Int fields print bare and string fields in single quotes, except partyname, which prints
        // unquoted; a null string prints as null.
        return "YijieRoleParam{" +
                "serverid=" + serverid +
                ", servername='" + servername + '\'' +
                ", roleid='" + roleid + '\'' +
                ", cash=" + cash +
                ", rolename='" + rolename + '\'' +
                ", rolelevel=" + rolelevel +
                ", action='" + action + '\'' +
                ", updatetime=" + updatetime +
                ", createtime=" + createtime +
                ", rolevip=" + rolevip +
                ", partyname=" + partyname +
                '}';
    }
}
