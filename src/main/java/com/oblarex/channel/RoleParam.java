/*
 * Holds one game role's profile and signing data as plain strings: app and user ids, token,
 * server, role name, job, level, VIP level, guild, balance, total top-up, creation time and a
 * signature with its type. Values enter only through setters and leave through getters or
 * toString. The class parses, validates and signs nothing, so every field stays null until its
 * setter is called.
 */
package com.oblarex.channel;

/**
 * 角色信息
 */
public class RoleParam
{
    // ===========================================================
    // 参数
    // ===========================================================

    //游戏的appid
    private String appid;

    //校验码
    private String token;

    //用户id
    private String userid;

    //服务器id
    private String serverid;

    //服务器名称
    private String servername;

    //角色id
    private String roleid;

    //角色名称
    private String rolename;

    //角色职业
    private String profession;

    //角色等级
    private String level;

    //VIP等级
    private String viplevel;

    //公会名称
    private String sociaty;

    //账户余额
    private String balance;

    //累计充值金额
    private String amount;

    //创建时间
    private String createtime;

    //签名方式
    private String signtype;

    //签名串
    private String sign;

    // ===========================================================
    // 方法
    // ===========================================================

    public String getAmount()
    {
        // Amount, balance, level and VIP level are stored as text, not numbers, so a value such as
        // "12.50" comes back exactly as set and any arithmetic needs the caller to parse it first.
        return amount;
    }

    /**
     * Each getter returns the field as stored, with no trimming, default value or null check.
     */
    public String getAppid()
    {
        return appid;
    }

    public String getBalance()
    {
        return balance;
    }

    public String getCreatetime()
    {
        return createtime;
    }

    public String getLevel()
    {
        return level;
    }

    public String getProfession()
    {
        return profession;
    }

    public String getRoleid()
    {
        return roleid;
    }

    public String getRolename()
    {
        return rolename;
    }

    public String getServerid()
    {
        return serverid;
    }

    public String getServername()
    {
        return servername;
    }

    public String getSign()
    {
        // The signature is only stored here; nothing in this class computes it or checks it
        // against the other fields or the sign type.
        return sign;
    }

    public String getSigntype()
    {
        return signtype;
    }

    public String getSociaty()
    {
        return sociaty;
    }

    public String getToken()
    {
        return token;
    }

    public String getUserid()
    {
        return userid;
    }

    public String getViplevel()
    {
        return viplevel;
    }

    /**
     * Setters accept any string, including null or empty, and a later call overwrites the earlier
     * value.
     */
    public void setAmount(String amount)
    {
        this.amount = amount;
    }

    public void setAppid(String appid)
    {
        this.appid = appid;
    }

    public void setBalance(String balance)
    {
        this.balance = balance;
    }

    public void setCreatetime(String createtime)
    {
        this.createtime = createtime;
    }

    public void setLevel(String level)
    {
        this.level = level;
    }

    public void setProfession(String profession)
    {
        this.profession = profession;
    }

    public void setRoleid(String roleid)
    {
        this.roleid = roleid;
    }

    public void setRolename(String rolename)
    {
        this.rolename = rolename;
    }

    public void setServerid(String serverid)
    {
        this.serverid = serverid;
    }

    public void setServername(String servername)
    {
        this.servername = servername;
    }

    public void setSign(String sign)
    {
        this.sign = sign;
    }

    public void setSigntype(String signtype)
    {
        this.signtype = signtype;
    }

    public void setSociaty(String sociaty)
    {
        this.sociaty = sociaty;
    }

    public void setToken(String token)
    {
        this.token = token;
    }

    public void setUserid(String userid)
    {
        this.userid = userid;
    }

    public void setViplevel(String viplevel)
    {
        this.viplevel = viplevel;
    }

    @Override
    public String toString()
    {
        // Builds one line of name='value' pairs with each value in single quotes, and a null field
        // prints as 'null'. The token and sign appear in full in this text, and sign is listed
        // before signtype.
        return "RoleParam{" +
                "appid='" + appid + '\'' +
                ", token='" + token + '\'' +
                ", userid='" + userid + '\'' +
                ", serverid='" + serverid + '\'' +
                ", servername='" + servername + '\'' +
                ", roleid='" + roleid + '\'' +
                ", rolename='" + rolename + '\'' +
                ", profession='" + profession + '\'' +
                ", level='" + level + '\'' +
                ", viplevel='" + viplevel + '\'' +
                ", sociaty='" + sociaty + '\'' +
                ", balance='" + balance + '\'' +
                ", amount='" + amount + '\'' +
                ", sign='" + sign + '\'' +
                ", signtype='" + signtype + '\'' +
                '}';
    }
}
