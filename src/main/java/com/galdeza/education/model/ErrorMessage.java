/*
 * Common error fields of the response classes: string errorCode, errorMessage and int code.
 * Because it is Serializable, every subclass is serializable too.
 */
package com.galdeza.education.model;

import java.io.Serializable;

public class ErrorMessage implements Serializable {
    private String errorCode;
    private String errorMessage;
    private int code;

    public String getErrorCode() {
        return errorCode;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public int getCode() {
        return code;
    }
}
