/*
 * Bean holding a single urlinfo string with its getter and setter.
 */
package com.oblarex.channel;

public class EntryGame {
    private String urlinfo;

    public String getUrlinfo() {
        return urlinfo;
    }

    public void setUrlinfo(String urlinfo) {
        this.urlinfo = urlinfo;
    }
}
