/*
 * Holds one custom message: a key plus its text in five languages. FBClientMessageData and
 * FBServerErrorMessageData read it as a list element. Each field is public and also has a getter
 * and setter, so a mapper can bind by either one.
 */
package com.telneren.www.randname.net.firebase.model;

import com.fasterxml.jackson.annotation.JsonCreator;

public class CustomMessageModel {

    public String key;

    public String ko;

    public String en;

    public String ja;

    public String zhRcn;

    public String zhRtw;

    @JsonCreator
    public CustomMessageModel(){

    }

    public String getEn() {
        return en;
    }

    public String getJa() {
        return ja;
    }

    public String getKey() {
        return key;
    }

    public String getKo() {
        return ko;
    }

    public String getZhRcn() {
        return zhRcn;
    }

    public String getZhRtw() {
        return zhRtw;
    }

    public void setEn(String en) {
        this.en = en;
    }

    public void setJa(String ja) {
        this.ja = ja;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public void setKo(String ko) {
        this.ko = ko;
    }

    public void setZhRcn(String zhRcn) {
        this.zhRcn = zhRcn;
    }

    public void setZhRtw(String zhRtw) {
        this.zhRtw = zhRtw;
    }
}
