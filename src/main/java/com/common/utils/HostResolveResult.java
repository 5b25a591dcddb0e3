package com.common.utils;

import b9.c_2;

import java.io.Serializable;
import java.util.List;

/**
 * Only a Status of 0 is accepted by the resolver, and each Answer's data is passed to
 * InetAddress.getByName.
 */
public class HostResolveResult implements Serializable {
    @c_2("Status")
    private int status;
    @c_2("Question")
    private List<Object> question;
    @c_2("Answer")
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
        @c_2("TTL")
        private int ttl;
        private String data;

        public String getData() {
            return data;
        }
    }
}
