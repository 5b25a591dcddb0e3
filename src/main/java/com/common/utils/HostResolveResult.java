/*
 * Gson model of a JSON DNS response; the resolver reads only Status and Answer. Question stays as
 * untyped objects, and each answer's name, type and TTL are parsed, but only data has a getter.
 */
package com.common.utils;

import java.io.Serializable;
import java.util.List;

public class HostResolveResult implements Serializable {
    @com.google.gson.annotations.SerializedName("Status")
    private int status;
    @com.google.gson.annotations.SerializedName("Question")
    private List<Object> question;
    @com.google.gson.annotations.SerializedName("Answer")
    private List<Answer> answer;

    public List getAnswer() {
        return answer;
    }

    public int getStatus() {
        return status;
    }

    public static class Answer implements Serializable {
        private String name;
        private int type;
        @com.google.gson.annotations.SerializedName("TTL")
        private int ttl;
        private String data;

        public String getData() {
            return data;
        }
    }
}
