// Stand-in for the Play billing helper's IabResult: a response code and a message. The codes are
// this stand-in's own; no store answers here.
package com.tormetia.coffee.maker.util;

public class IabResult {
    public static final int OK = 0;
    /** The purchase flow was not paid. */
    public static final int NOT_PAID = 1;
    /** The purchase to consume is not owned. */
    public static final int NOT_OWNED = 2;

    private final int response;
    private final String message;

    IabResult(int response, String message) {
        this.response = response;
        this.message = message;
    }

    public boolean isSuccess() {
        return response == OK;
    }

    public boolean isFailure() {
        return !isSuccess();
    }

    @Override
    public String toString() {
        return "IabResult: " + message + " (response " + response + ")";
    }
}
